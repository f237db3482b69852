/*
 * Skin contract supplying the view ids the video screen looks up: placeholder, fullscreen holder
 * and posting-user views.
 */
package tv.superawesome.pj.ui.video.skin

import android.support.annotation.IdRes
import tv.superawesome.pj.ui.common.skin.SkinResourceProvider

interface VideoSkin : SkinResourceProvider {

    @get:IdRes
    val videoPlaceholderId: Int

    @get:IdRes
    val fullscreenHolderId: Int

    @get:IdRes
    val postingUserImageId: Int

    @get:IdRes
    val postingUserNameId: Int

    @get:IdRes
    val postingUserBadgeId: Int

}
