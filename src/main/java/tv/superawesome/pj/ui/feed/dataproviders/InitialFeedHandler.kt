package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.protobufs.feed.models.IFeedItemWrapperModel

/**
 * Lets the provider's feed handler be passed as a callback, so results reach the store as Loaded.
 */
private class InitialFeedHandler(private val provider: FeedDataProvider) : (IFeedItemWrapperModel?, Throwable?) -> Unit {
    override fun invoke(feedResult: IFeedItemWrapperModel?, e: Throwable?) {
        provider.initialFeedHandler(feedResult, e)
    }
}
