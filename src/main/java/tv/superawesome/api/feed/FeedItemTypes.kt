/*
 * Declares a cloneable base feed item type and eleven nested kinds, each of which also carries a
 * posting user.
 */
package tv.superawesome.api.feed

import tv.superawesome.api.common.Owned
import tv.superawesome.api.common.Referenced

interface FeedItemTypes{
    fun clone(): Any
    /**
     * The video, image, link and ad kinds carry only an owner, while the other seven kinds also
     * carry a feed item id and a Profile reference.
     */
    interface FeedItemVideo: FeedItemTypes, Owned
    interface FeedItemImage: FeedItemTypes, Owned
    interface FeedItemText: FeedItemTypes, Referenced, Owned
    interface FeedItemLink: FeedItemTypes, Owned
    interface FeedItemPoll: FeedItemTypes, Referenced, Owned
    interface FeedItemQuiz: FeedItemTypes, Referenced, Owned
    interface FeedItemAd: FeedItemTypes, Owned
    interface FeedItemEvent: FeedItemTypes, Referenced, Owned
    interface FeedItemAlbum: FeedItemTypes, Referenced, Owned
    interface FeedItemLive: FeedItemTypes, Referenced, Owned
    interface FeedItemArticle: FeedItemTypes, Referenced, Owned
}
