// Stand-in for the maker's network library (tv.superawesome.samobilebase), which is not published:
// a small working replacement with only the members the Kotlin kit under tv/superawesome uses.
package tv.superawesome.samobilebase.common.result

/**
 * The outcome of a request or a parse: a value or an error.
 */
sealed class Result<out T> {

    class Success<out T>(val value: T) : Result<T>()

    class Failure(val error: Throwable) : Result<Nothing>()

    fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    fun <R> flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
        is Success -> transform(value)
        is Failure -> this
    }
}
