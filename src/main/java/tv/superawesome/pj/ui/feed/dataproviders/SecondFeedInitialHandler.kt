/*
 * Callback object that hands the initial profile list and error pair to the second provider's
 * initialFeedHandler unchanged.
 */
package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.api.profile.ProfileList

internal class SecondFeedInitialHandler(private val receiver: SecondFeedDataProvider): Function2<ProfileList?, Throwable?, Unit> {
    override fun invoke(data: ProfileList?, ex: Throwable?) {
        return receiver.initialFeedHandler(data, ex)
    }

}
