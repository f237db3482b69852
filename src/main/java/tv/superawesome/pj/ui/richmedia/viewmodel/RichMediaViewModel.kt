/*
 * Only url and title are taken. The container resource, text/html in UTF-8, and the null base and
 * history URLs are fixed, so data-class equality ignores them.
 */
package tv.superawesome.pj.ui.richmedia.viewmodel

import tv.superawesome.pj.ui.AppResources

data class RichMediaViewModel(
    override val url: String,
    override val title: String
) : IRichMediaViewModel {
    override val base: String? = null
    override val historyUrl: String? = null
    override val htmlStringResource: Int = AppResources.StringResources.generic_rich_media_container
    override val mimeType: String = "text/html"
    override val encoding: String = "UTF-8"
}
