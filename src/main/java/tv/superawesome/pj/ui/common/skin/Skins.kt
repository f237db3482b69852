/*
 * Default skins for the video, rich media and toolbar screens, each mapping layout and view ids
 * from R onto the properties of its screen's skin interface. Every id is a constructor parameter
 * with a default, so callers can swap single ids by named argument. Every class is open, so a
 * subclass can also override the getters, as BackToolbarSkin does.
 */
package tv.superawesome.pj.ui.common.skin

import tv.superawesome.pj.ui.R

/**
 * This class acts as a namespace for any skins used within the app.
 */
class Skins {
    /**
     * Has no members of its own; it only groups the skin classes.
     */
    class ActivitySkins {

        /**
         * This skin describes the default video player screen.
         */
        open class VideoSkin(override val skinResId: Int = R.layout.vanilla_skin_video_activity,
                             private val layoutResId: Int = R.id.FullscreenVideoContent,
                             private val userDetailsResId: Int = R.id.VideoUserDetails,
                             private val userIconResId: Int = R.id.VideoUserIcon,
                             private val userNameResId: Int = R.id.VideoUserName,
                             private val userBadgeResId: Int = R.id.VideoUserBadge) :
                tv.superawesome.pj.ui.video.skin.VideoSkin {
            override val videoPlaceholderId: Int
                get() = layoutResId
            /**
             * The fullscreen holder id comes from the user details parameter, by default
             * R.id.VideoUserDetails.
             */
            override val fullscreenHolderId: Int
                get() = userDetailsResId
            override val postingUserImageId: Int
                get() = userIconResId
            override val postingUserNameId: Int
                get() = userNameResId
            override val postingUserBadgeId: Int
                get() = userBadgeResId
        }

        /**
         * This skin describes the default rich media activity screen.
         */
        open class RichMediaSkin(override val skinResId: Int = R.layout.vanilla_skin_richmedia_activity,
                                 private val webViewResId: Int = R.id.MainWebView,
                                 private val toolbarResId: Int = R.id.WebViewToolbar,
                                 private val toolbarSkin: tv.superawesome.pj.ui.toolbars.skins.ToolbarSkin = Skins.ActivitySkins.ToolbarSkin.BackToolbarSkin())
            : tv.superawesome.pj.ui.richmedia.skin.RichMediaSkin {

            /**
             * Both getters return their constructor ids unchanged.
             */
            override val webViewId: Int
                get() = webViewResId

            override val toolbarId: Int
                get() = toolbarResId
        }

        /**
         * This skin describes the default rich media activity toolbar.
         */
        open class ToolbarSkin(override val skinResId: Int = R.layout.vanilla_skin_toolbar,
                               private val titleResId: Int = R.id.ToolbarTitle,
                               private val iconResId: Int = R.id.ToolbarIcon,
                               private val leftButtonResId: Int? = null,
                               private val rightButtonResId: Int? = null) :
                tv.superawesome.pj.ui.toolbars.skins.ToolbarSkin {

            /**
             * The interface's view ids map to title and icon: by default webViewId gives
             * R.id.ToolbarTitle and toolbarId gives R.id.ToolbarIcon.
             */
            override val webViewId: Int
                get() = titleResId

            override val toolbarId: Int
                get() = iconResId

            /**
             * Both colour properties return the optional button ids as they are, so with the
             * default null button ids, tintColor and accentColor are null.
             */
            override val tintColor: Int?
                get() = rightButtonResId

            override val accentColor: Int?
                get() = leftButtonResId

            /**
             * This class describes a toolbar with a back button.
             */
            open class BackToolbarSkin(private val backSkinResId: Int =
                                               R.layout.vanilla_skin_toolbar_back,
                                       private val backButtonResId: Int? =
                                               R.id.LeftButton) : ToolbarSkin() {
                /**
                 * Calls ToolbarSkin() with all defaults, then replaces the layout and accent
                 * getters; for example, BackToolbarSkin() yields skinResId
                 * R.layout.vanilla_skin_toolbar_back, accentColor R.id.LeftButton, tintColor null
                 * and webViewId R.id.ToolbarTitle.
                 */
                override val skinResId: Int
                    get() = backSkinResId
                override val accentColor: Int?
                    get() = backButtonResId
            }
        }
    }
}
