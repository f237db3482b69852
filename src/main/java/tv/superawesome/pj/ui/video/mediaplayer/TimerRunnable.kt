/*
 * Adapts a Kotlin function to a Runnable so that it can be posted to a Handler.
 */
package tv.superawesome.pj.ui.video.mediaplayer

internal class TimerRunnable(private val function: () -> Unit) : Runnable {

    override fun run() = function()
}
