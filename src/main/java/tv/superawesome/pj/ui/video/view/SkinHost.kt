package tv.superawesome.pj.ui.video.view

import tv.superawesome.pj.ui.video.skin.VideoSkin

/**
 * A screen that shows a video view inside a skin.
 */
interface SkinHost : RichVideoDelegate {
    fun applySkin(skin: VideoSkin)
}
