/*
 * Carries MediaPlayer's what and extra error codes as a Throwable for PlayerListener.onError.
 */
package tv.superawesome.pj.ui.video.mediaplayer

class RichMediaThrowable(
        val what: Int,
        val extra: Int
) : Throwable()
