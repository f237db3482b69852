// Stand-in for the maker's network library (tv.superawesome.samobilebase), which is not published:
// a small working replacement with only the members the Kotlin kit under tv/superawesome uses.
package tv.superawesome.samobilebase.common.future

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CompletableFuture

/**
 * A value computed on a worker thread. map runs on the worker; onComplete delivers the value on the
 * main thread.
 */
class Future<T>(private val value: CompletableFuture<T>) {

    fun <R> map(transform: (T) -> R): Future<R> = Future(value.thenApply(transform))

    fun onComplete(callback: (T) -> Unit) {
        value.thenAccept { result -> Handler(Looper.getMainLooper()).post { callback(result) } }
    }
}
