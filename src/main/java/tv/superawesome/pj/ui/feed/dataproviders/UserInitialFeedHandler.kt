package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.protobufs.feed.models.IFeedItemWrapperModel

/**
 * Forwards results to the shared base handler, which dispatches Loaded.
 */
private class UserInitialFeedHandler(private val provider: UserFeedDataProvider) : (IFeedItemWrapperModel?, Throwable?) -> Unit {
    override fun invoke(feedResult: IFeedItemWrapperModel?, e: Throwable?) {
        provider.initialFeedHandler(feedResult, e)
    }
}
