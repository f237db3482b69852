package tv.superawesome.pj.ui.feed.dataproviders

import tv.superawesome.protobufs.feed.models.IFeedItemWrapperModel

/**
 * Passes both nullable arguments unchanged, keeping the provider reachable while this handler
 * lives.
 */
internal class SecondFeedInitialHandler(private val receiver: SecondFeedDataProvider): Function2<IFeedItemWrapperModel?, Throwable?, Unit> {
    override fun invoke(data: IFeedItemWrapperModel?, ex: Throwable?) {
        return receiver.initialFeedHandler(data, ex)
    }

}
