/*
 * Callback for a stats send. If an error is given it logs it with the event names as an error, and
 * otherwise it logs a debug success line.
 */
package tv.superawesome.pj.ui.state.middlewares.stats.helpers

import android.util.Log

internal class StatsSendResult(private val eventNames: String) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            Log.e("SuperAwesome-Stats", "Send stat for $eventNames : $e")
        }
        else {
            Log.d("SuperAwesome-Stats", "Sent stat for $eventNames : Success!")
        }
    }
}
