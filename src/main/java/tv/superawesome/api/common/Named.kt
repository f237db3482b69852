package tv.superawesome.api.common

interface Named{
    /**
     * The name is non-null, and Settings2 and FeedItem2 both inherit it.
     */
    val name: String
}
