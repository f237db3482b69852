package tv.superawesome.pj.ui.common.utils

object UIUtils {
    /**
     * Each level's value is half the one above it: 608, 304, 152, 76.
     */
    enum class ImageDetailLevel(val value: Int) {
        ORIGINAL(608),
        HIGH(304),
        MEDIUM(152),
        LOW(76),
    }

    fun String?.withDetailLevel(atDetailLevel: ImageDetailLevel): String? {
        // The detail level is not applied; the URL is returned unchanged.
        return this
    }
}
