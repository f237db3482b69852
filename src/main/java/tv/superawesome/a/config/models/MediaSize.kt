package tv.superawesome.a.config.models

interface MediaSize{
    /**
     * Only a width is carried, with no height beside the MIME type.
     */
    val width: Int
    val mimeType: String
}
