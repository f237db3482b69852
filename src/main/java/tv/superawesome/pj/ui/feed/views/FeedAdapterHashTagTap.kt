/*
 * Callback that passes a tapped hashtag string to its FeedAdapter through the companion
 * dispatcher.
 */
package tv.superawesome.pj.ui.feed.views

internal class FeedAdapterHashTagTap(private val adapter: FeedAdapter): Function1<String, Unit> {
    override fun invoke(hashTag: String) {
        return FeedAdapter.dispatchHashTagTap(adapter, hashTag)
    }

}
