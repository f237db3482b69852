/*
 * Turns a VideoState into display values for the video screen: texts, icons, visibility flags and
 * progress. Every property is computed on read from the held state, so reflecting a change needs a
 * new instance, for example a data class copy. User values go through a fresh UserViewModel each
 * time. Error text turns MediaPlayer codes into strings through the context's resources.
 */
package tv.superawesome.pj.ui.video.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import tv.superawesome.pj.ui.R
import tv.superawesome.pj.ui.common.state.RequestResult.ErrorResult
import tv.superawesome.pj.ui.common.state.RequestResult.Loading
import tv.superawesome.pj.ui.common.state.RequestResult.Pending
import tv.superawesome.pj.ui.common.state.RequestResult.Success
import tv.superawesome.pj.ui.common.state.TimerState.Expired
import tv.superawesome.pj.ui.common.state.TimerState.Running
import tv.superawesome.pj.ui.common.state.UserState
import tv.superawesome.pj.ui.common.state.VideoState
import tv.superawesome.pj.ui.common.utils.DurationFormatter
import tv.superawesome.pj.ui.user.viewmodel.UserViewModel
import tv.superawesome.pj.ui.video.mediaplayer.RichMediaThrowable

data class RichVideoViewModel(val context: Context, val state: VideoState = VideoState()) {

    /**
     * Built again on every read of userName, userImage or badgeVisibility; nothing is cached.
     */
    private fun createUserViewModel() = UserViewModel(UserState(state.postingUser))

    val userName: String
        get() = createUserViewModel().getName()

    val userImage: Any
        get() = createUserViewModel().getProfileImage()

    /**
     * Passes through UserViewModel's badge resource id unchanged.
     */
    val badgeVisibility: Int
        get() = createUserViewModel().getBadgeResId()

    val isFullscreen: Boolean
        get() = state.isFullscreen

    val fullscreenIcon: Int
        get() = if (isFullscreen) R.drawable.ico_smallcreen else R.drawable.ico_fullscreen

    val currentTimeText: String
        get() = DurationFormatter.formatMinutesSeconds(state.time)

    val durationText: String
        get() = DurationFormatter.formatMinutesSeconds(state.duration)

    val progress: Int
        get() = state.time

    /**
     * The when has no else branch, so it must cover every TimerState subtype; adding a subtype
     * breaks compilation here.
     */
    val controlsVisibility: Int
        get() = when (state.chromeState) {
            is Expired -> GONE
            is Running -> VISIBLE
        }

    /**
     * Pending maps to the pause button, Loading to play, and both ErrorResult and Success to
     * replay.
     */
    val playButtonResId: Int
        get() = when (state.playState) {
            is ErrorResult -> R.drawable.button_replay
            is Loading -> R.drawable.button_play
            is Pending -> R.drawable.button_pause
            is Success -> R.drawable.button_replay
        }

    /**
     * INVISIBLE rather than GONE keeps the error view's space in the layout when there is no
     * error.
     */
    val errorVisibility: Int get() = if (state.playState is ErrorResult) VISIBLE else INVISIBLE

    val errorMessage: String?
        get() = if (state.playState is ErrorResult) {
            // For media errors both codes are translated and joined by a space:
            // what=MEDIA_ERROR_UNKNOWN (1) with extra=MEDIA_ERROR_IO (-1004) gives the unknown
            // text followed by the IO text.
            if (state.playState.error is RichMediaThrowable) {
                "${getMediaErrorText(context, state.playState.error.what)} ${getMediaErrorText(context, state.playState.error.extra)}"
            } else {
                // Any other throwable shows its own message, which can be null.
                state.playState.error.message
            }
        } else {
            // With no error, a fixed string resource is returned instead of null.
            context.resources.getString(R.string.generic_empty_string)
        }

    // Maps a MediaPlayer error code to a readable message
    private fun getMediaErrorText(context: Context, errorCode: Int): String {
        // Codes not listed, including extra values that are not error constants, fall back to the
        // unknown-error string, so the joined message can show that text twice.
        val stringRes = when (errorCode) {
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> R.string.popjam_media_player_error_unsupported
            MediaPlayer.MEDIA_ERROR_MALFORMED -> R.string.popjam_media_player_error_malformed
            MediaPlayer.MEDIA_ERROR_IO -> R.string.popjam_media_player_error_io
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> R.string.popjam_media_player_error_timed_out
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> R.string.popjam_media_player_error_unknown
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> R.string.popjam_media_player_error_server_died
            MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK -> R.string.popjam_media_player_error_playback
            else -> R.string.popjam_media_player_error_unknown
        }
        return context.resources.getString(stringRes)
    }
}
