package tv.superawesome.api.common

interface Named{
    /**
     * The name may be null, and Settings2 and FeedItem2 both inherit it.
     */
    val name: String?
}
