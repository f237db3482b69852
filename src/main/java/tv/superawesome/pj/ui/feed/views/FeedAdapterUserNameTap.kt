/*
 * Callback that passes a tapped user name to its FeedAdapter through the companion dispatcher.
 */
package tv.superawesome.pj.ui.feed.views

internal class FeedAdapterUserNameTap(private val adapter: FeedAdapter): Function1<String, Unit> {
    override fun invoke(userName: String) {
        return FeedAdapter.dispatchUserNameTap(adapter, userName)
    }

}
