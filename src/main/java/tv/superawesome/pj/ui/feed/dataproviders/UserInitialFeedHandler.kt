/*
 * A file-private function object that hands a user feed's result and error to the provider's
 * initialFeedHandler, which dispatches them.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.api.profile.ProfileList

private class UserInitialFeedHandler(private val provider: UserFeedDataProvider) : (ProfileList?, Throwable?) -> Unit {
    override fun invoke(feedResult: ProfileList?, e: Throwable?) {
        provider.initialFeedHandler(feedResult, e)
    }
}
