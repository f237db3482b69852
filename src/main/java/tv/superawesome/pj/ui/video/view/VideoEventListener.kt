package tv.superawesome.pj.ui.video.view

import android.view.SurfaceHolder
import android.widget.SeekBar
import tv.superawesome.pj.ui.video.control.PresenterEvent
import tv.superawesome.pj.ui.video.mediaplayer.PlayerListener

/**
 * Everything a video view listens to: its player, its surface and its seek bar.
 */
interface VideoEventListener : PlayerListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener, PresenterEvent
