/*
 * Toolbar skin: two integer ids plus nullable tint and accent values.
 */
package tv.superawesome.pj.ui.toolbars.skins

import tv.superawesome.pj.ui.common.skin.SkinResourceProvider

interface ToolbarSkin : SkinResourceProvider {
    val webViewId: Int
    val toolbarId: Int
    val tintColor: Int?
    val accentColor: Int?
}
