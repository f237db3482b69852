package tv.superawesome.pj.ui.feeditem.views

import tv.superawesome.pj.ui.feeditem.dataproviders.FeedItemProviderListener

/**
 * What a feed item view offers: it binds the item state its provider reports.
 */
interface FeedItemBinder : FeedItemProviderListener {
    var delegate: FeedItemViewDelegate?
}
