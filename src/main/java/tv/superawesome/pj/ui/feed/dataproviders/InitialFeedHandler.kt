/*
 * A file-private function object that forwards a feed result and error to the provider's
 * initialFeedHandler.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.api.profile.ProfileList

private class InitialFeedHandler(private val provider: FeedDataProvider) : (ProfileList?, Throwable?) -> Unit {
    override fun invoke(feedResult: ProfileList?, e: Throwable?) {
        provider.initialFeedHandler(feedResult, e)
    }
}
