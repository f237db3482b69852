/*
 * Describes what the rich media screen needs to load a page. It is Serializable so it can travel
 * in intent extras under NAME.
 */
package tv.superawesome.pj.ui.richmedia.viewmodel

import java.io.Serializable

interface IRichMediaViewModel : Serializable {

    companion object {
        val NAME: String = "RichMediaViewModel"
    }

    val url: String
    val title: String
    val base: String?
    val historyUrl: String?
    val htmlStringResource: Int
    val mimeType: String
    val encoding: String
}
