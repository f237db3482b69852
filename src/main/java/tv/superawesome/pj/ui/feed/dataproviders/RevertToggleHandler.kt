/*
 * Completion handler for an item request. On error it dispatches Failed with the profile id, feed
 * path, item id and position; on success it does nothing.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.pj.ui.common.state.FeedRequestState

private class RevertToggleHandler(private val provider: AbstractFeedDataProvider,
                                  private val feedItemId: String,
                                  private val position: Int) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        e?.let {
            provider.store.dispatch(FeedRequestState.Failed(provider.profileId, provider.feedType.path, feedItemId, position, it))
        }
    }
}
