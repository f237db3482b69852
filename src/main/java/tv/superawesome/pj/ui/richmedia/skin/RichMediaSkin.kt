/*
 * Supplies a layout plus the ids of its web view and toolbar.
 */
package tv.superawesome.pj.ui.richmedia.skin

import tv.superawesome.pj.ui.common.skin.SkinResourceProvider

interface RichMediaSkin: SkinResourceProvider {
    val webViewId: Int
    val toolbarId: Int
}
