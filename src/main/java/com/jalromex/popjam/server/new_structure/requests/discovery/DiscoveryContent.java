/*
 * Loads the discovery gallery through the CachedRequest base and turns one named section of it
 * into an immutable list of FeedPost. fetchFromServer asks the RequestService for the whole
 * gallery, whatever the section. convertToUi then indexes the response's rich content by id and
 * picks the section whose name matches this instance's ESection. It maps each feed item through
 * FeedPostMapper, which calls back into toFeedPost. Each converted item is also saved as its own
 * FeedPostRequest, keyed by its feed item id.
 */
package com.jalromex.popjam.server.new_structure.requests.discovery;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.DiscoveryGallerySection;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.GetDiscoveryGalleryResponse;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.CachedRequest;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;

import java.util.Map;

/**
 * Request for getting the list of posts in one section of the discovery gallery.
 * <p/>
 * There is one section per {@link ESection} (GAMES / VIDEOS / MIXED)
 */
public final class DiscoveryContent extends CachedRequest<ImmutableList<FeedPost>, GetDiscoveryGalleryResponse> {

    private ESection section;
    /**
     * Set in the constructor from JCApp.getThriftClient().
     */
    private RequestService loader;

    @Override
    protected ListenableFuture<GetDiscoveryGalleryResponse> fetchFromServer() {
        return loader.getDiscoverVideo();
    }

    @Override
    protected ListenableFuture<ImmutableList<FeedPost>> convertToUi(GetDiscoveryGalleryResponse response) {
        Preconditions.checkNotNull(response);

        // Maps.uniqueIndex throws IllegalArgumentException if two entries share a RichContentId,
        // and NullPointerException on a null id.
        ImmutableMap<RichContentId, RichIdAndContent> richContentMap = Maps.uniqueIndex(
                response.getRichContentDetails(),
                RichIdExtractor.getInstance());

        for (DiscoveryGallerySection discoverySection : response.getSections()) {
            // The match uses String.equals, so it is case-sensitive. For example, MIXED matches
            // only a server section named exactly "Mixed". The first matching section wins.
            if (section.mSectionName.equals(discoverySection.getSection())) {
                // A matching section that is unset or empty fails with IllegalStateException
                // rather than producing an empty list.
                Preconditions.checkState(discoverySection.isSetFeedItems(), "no feed items set");
                Preconditions.checkState(!discoverySection.getFeedItems().isEmpty(),
                        "no feed items in array");

                // Lists.transform is a lazy view. copyOf applies the mapper once per item, so
                // every toFeedPost call, and its save, happens here.
                return Futures.immediateFuture(ImmutableList.copyOf(Lists.transform(discoverySection.getFeedItems(),
                        FeedPostMapper.create(richContentMap))));
            }
        }
        // Reached when no section matches, so the result is a failed future rather than an
        // exception thrown from this method.
        return Futures.<ImmutableList<FeedPost>>immediateFailedFuture(new Exception("cant find section"));
    }

    /**
     * Transform a {@link FeedItem} to a {@link GetFeedItemResponse} and then a {@link FeedPost}
     * Also save the result in a {@link FeedPostRequest}
     */
    static FeedPost toFeedPost(Map<RichContentId, RichIdAndContent> richContentMap, FeedItem feedItem) {
        GetFeedItemResponse response = buildResponse(feedItem, richContentMap);
        // Saving the built response also stores it in the cache for that single item's request.
        new FeedPostRequest(feedItem.getFeedItemId()).save(response);
        return new FeedPost(response);
    }

    private static GetFeedItemResponse buildResponse(FeedItem feedItem, Map<RichContentId, RichIdAndContent> richContentMap) {
        GetFeedItemResponse response = new GetFeedItemResponse().setFeedItem(feedItem);
        // Rich content is looked up only when the item carries external content with a rich
        // content id. Otherwise the response holds the feed item alone.
        if (feedItem.getContents().isSetExternalContent()
                && feedItem.getContents().getExternalContent().isSetRichContentId()) {
            response.setRichContent(richContentMap.get(feedItem.getContents().getExternalContent().getRichContentId()).getRichContent());
        }
        return response;
    }

    public DiscoveryContent(ESection section) {
        // The string and response class are passed to the CachedRequest base.
        super("DiscoveryContent", GetDiscoveryGalleryResponse.class);
        this.section = section;
        this.loader = JCApp.getThriftClient();
    }

    public enum ESection {

        /**
         * Each display name is compared with DiscoveryGallerySection.getSection in convertToUi.
         */
        GAMES("Games"),
        VIDEOS("Videos"),
        MIXED("Mixed");

        private final String mSectionName;

        ESection(String sectionName) {
            mSectionName = sectionName;
        }
    }
}
