/*
 * Keeps a capped, time-limited list of ad feed posts in memory and saves it as JSON in app
 * preferences. restore creates the list, so it must run before addAd, getAdsBetween or clear. It
 * loads the saved entries, drops those over the count cap or the 12-hour age limit, then asks the
 * server which feed items still exist and removes the rest when the answer arrives. addAd replaces
 * any entry for the same feed item, copies the ad's event URLs into the entry so they survive
 * serialization, trims and saves. load rebuilds each entry's feed item and post from a fresh
 * server fetch and puts the saved payload and URLs back on it.
 */
package com.jalromex.popjam.ui.new_structure.utils.ads;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.common.reflect.TypeToken;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.GetFeedItemsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.utils.AppPreferences;

import java.util.ArrayList;

import org.json.JSONException;

public class FeedPostAdCache {

    /**
     * Cap on stored entries; trim removes from the front, which holds the earliest-added entries
     * because addAd appends.
     */
    private int maxAds = 10;
    /**
     * 12 hours, that is 43,200,000 ms; trim removes an entry only once its age is strictly greater
     * than this.
     */
    private long maxAgeMillis = 12 * DateUtils.HOUR_IN_MILLIS;
    /**
     * Stays null until restore runs.
     */
    private ArrayList<FeedPostAdData> ads;

    public void restore(Context c) {
        ads = new ArrayList<>();
        // If load throws, for example on malformed JSON, ads keeps the empty list created just
        // above.
        try {
            ads = load(c);
        } catch (Exception e) {/*pass*/}
        // trim runs before pruneStaleAds, so the server lookup covers only entries that passed the
        // cap and age checks.
        trim();
        pruneStaleAds();
    }

    public FeedPostAdData addAd(Context c, FeedItem fi, FeedPost fp, JsonObject payload, int placementID, int lineItemID, int creativeID) {
        // Removing first leaves at most one entry per feed item id after this call.
        removeAdsFor(fi.getFeedItemId());
        // The creation time set here drives both age expiry in trim and the range filter in
        // getAdsBetween.
        FeedPostAdData data = new FeedPostAdData(fi.getFeedItemId(), payload, System.currentTimeMillis());
        data.setCachedFeedItem(fi);
        data.setCachedFeedPost(fp);
        data.setPlacementId(placementID);
        data.setLineItemId(lineItemID);
        data.setCreativeId(creativeID);
        // URLs are taken by fixed index: 0 heart, 1 comment, 2 avatar, 3 unheart, 4 canvas, 5
        // action button, 6 view, 7 follow, 8 unfollow, 9 story swipe; load copies them back onto
        // the rebuilt payload.
        data.setCustomEventUrlHeart(fp.getAdPayload().getCustomEventURL(0));
        data.setCustomEventUrlAvatar(fp.getAdPayload().getCustomEventURL(2));
        data.setCustomEventUrlComment(fp.getAdPayload().getCustomEventURL(1));
        data.setCustomEventUrlUnheart(fp.getAdPayload().getCustomEventURL(3));
        data.setCustomEventUrlActionButton(fp.getAdPayload().getCustomEventURL(5));
        data.setCustomEventUrlCanvas(fp.getAdPayload().getCustomEventURL(4));
        data.setCustomEventUrlView(fp.getAdPayload().getCustomEventURL(6));
        data.setCustomEventUrlFollow(fp.getAdPayload().getCustomEventURL(7));
        data.setCustomEventUrlUnfollow(fp.getAdPayload().getCustomEventURL(8));
        data.setCustomEventUrlStorySwipe(fp.getAdPayload().getCustomEventURL(9));
        // Append, then trim, then save, so the saved list matches the trimmed one; with 10 entries
        // already stored, adding an 11th removes index 0, the earliest.
        ads.add(data);
        trim();
        save(c);
        return data;
    }

    private void removeAdsFor(FeedItemId feedItemId) {
        if (ads.size() > 0) {
            // Walking backward means a removal never shifts an element that has not been visited
            // yet.
            for (int i = ads.size() - 1; i >= 0; i--) {
                if (ads.get(i).isDuplicateOf(feedItemId)) {
                    ads.remove(i);
                }
            }
        }
    }

    private void trim() {
        while (ads.size() > maxAds) {
            ads.remove(0);
        }
        // The age pass also walks backward for the same reason as removeAdsFor.
        for (int i = ads.size() - 1; i >= 0; i--) {
            if (System.currentTimeMillis() - ads.get(i).getTimestamp() > maxAgeMillis) {
                ads.remove(i);
            }
        }
    }

    /**
     * Copies entries whose timestamp falls in the half-open range [startTime, endTime) and that
     * have a feed item, in stored order; for a range of 1000 to 2000, 1000 is included and 2000 is
     * not.
     */
    public ArrayList<FeedPostAdData> getAdsBetween(long startTime, long endTime) {
        ArrayList<FeedPostAdData> ads = new ArrayList<>();
        for (int i = 0; i < this.ads.size(); i++) {
            FeedPostAdData data = this.ads.get(i);
            long timestamp = data.getTimestamp();
            if (data.getFeedItem() != null && timestamp >= startTime && timestamp < endTime) {
                ads.add(this.ads.get(i));
            }
        }
        return ads;
    }

    private void pruneStaleAds() {
        if (ads.size() > 0) {
            // Every cached id goes into one getFeedItems request.
            final ArrayList<FeedItemId> feedItemIds = new ArrayList<>();
            for (int i = 0; i < ads.size(); i++) {
                feedItemIds.add(ads.get(i).getFeedItemID());
            }
            // With the direct executor the callback runs on whichever thread completes the future,
            // so ads is changed after restore has already returned.
            Futures.addCallback(JCApp.getThriftClient().getFeedItems(feedItemIds), new RequestCallback() {

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Object result) {
                    handleResponse((GetFeedItemsResponse) result);
                }

                public void handleResponse(GetFeedItemsResponse response) {
                    ArrayList<GetFeedItemResponse> items = (ArrayList<GetFeedItemResponse>) response.getResults();
                    // Any ad whose id value is absent from the results is removed; ids are
                    // compared by getValue, so separate FeedItemId objects with the same value
                    // match.
                    for (int j = ads.size() - 1; j >= 0; j--) {
                        boolean found = false;
                        for (int i = 0; i < items.size(); i++) {
                            FeedItemId fid = items.get(i).getFeedItem().getFeedItemId();
                            if (ads.get(j).getFeedItemID().getValue().equals(fid.getValue())) {
                                found = true;
                            }
                        }
                        if (!found) {
                            ads.remove(j);
                        }
                    }
                }
            }, MoreExecutors.directExecutor());
        }
    }

    /**
     * Saves the whole list; only addAd and clear call this, so removals from restore reach storage
     * on the next save.
     */
    private void save(Context c) {
        AppPreferences.setAdCache(c, new Gson().toJson(ads));
    }

    private ArrayList<FeedPostAdData> load(final Context c) throws JSONException {
        // The list is returned right away, and the per-entry fetches below fill in its entries
        // later.
        final ArrayList<FeedPostAdData> cached = (new Gson()).fromJson(AppPreferences.getAdCache(c), (new TypeToken<ArrayList<FeedPostAdData>>() {
        }).getType());
        for (int i = 0; i < cached.size(); i++) {
            Futures.addCallback(JCApp.getThriftClient().getFeedItem(cached.get(i).getFeedItemID()), new RequestCallback() {

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(Object result) {
                    handleResponse((GetFeedItemResponse) result);
                }

                public void handleResponse(GetFeedItemResponse response) {
                    FeedPost fp = new FeedPost(response);
                    FeedItem fi = response.getFeedItem();
                    FeedItemId fid = fi.getFeedItemId();
                    int index = -1;
                    // There is no break, so if an id appears more than once the last matching
                    // index is used.
                    for (int j = 0; j < cached.size(); j++) {
                        if (cached.get(j).getFeedItemID().getValue().equals(fid.getValue())) {
                            index = j;
                        }
                    }
                    if (index > -1) {
                        FeedPostAdData data = cached.get(index);
                        JsonObject payload = data.getPayload();
                        // Entries without a saved payload get no cached feed item or post.
                        if (payload != null) {
                            JsonObject contentPayload = (JsonObject) payload.get("data");
                            String type = payload.get("type").getAsString();
                            // Maps the payload's "type" string to an action type: none 0,
                            // findOutMore 1, follow 2, playRichContent 3, appInstall 4; any other
                            // string keeps 0.
                            int actionType = 0;
                            if (type.equals("none")) {
                                actionType = 0;
                            } else if (type.equals("findOutMore")) {
                                actionType = 1;
                            } else if (type.equals("follow")) {
                                actionType = 2;
                            } else if (type.equals("playRichContent")) {
                                actionType = 3;
                            } else if (type.equals("appInstall")) {
                                actionType = 4;
                            }
                            data.setCachedFeedItem(fi);
                            data.setCachedFeedPost(fp);
                            // The ad payload is set up from the saved "data" object and ids, and
                            // then the event URLs saved by addAd are copied onto it.
                            data.getFeedPost().setUpAdPayload(actionType, contentPayload, data.getPlacementId(), data.getLineItemId(), data.getCreativeId());
                            data.getFeedPost().getAdPayload().setCustomActionUrlHeart(data.getCustomEventUrlHeart());
                            data.getFeedPost().getAdPayload().setCustomActionUrlComment(data.getCustomEventUrlComment());
                            data.getFeedPost().getAdPayload().setCustomActionUrlAvatar(data.getCustomEventUrlAvatar());
                            data.getFeedPost().getAdPayload().setCustomActionUrlUnheart(data.getCustomEventUrlUnheart());
                            data.getFeedPost().getAdPayload().setCustomActionUrlCanvas(data.getCustomEventUrlCanvas());
                            data.getFeedPost().getAdPayload().setCustomActionUrlActionButton(data.getCustomEventUrlActionButton());
                            data.getFeedPost().getAdPayload().setCustomActionUrlView(data.getCustomEventUrlView());
                            data.getFeedPost().getAdPayload().setCustomActionUrlFollow(data.getCustomEventUrlFollow());
                            data.getFeedPost().getAdPayload().setCustomActionUrlUnfollow(data.getCustomEventUrlUnfollow());
                            data.getFeedPost().getAdPayload().setCustomActionUrlStorySwipe(data.getCustomEventUrlStorySwipe());
                        }
                    }
                }
            }, MoreExecutors.directExecutor());
        }
        return cached;
    }

    /**
     * Empties the list and saves at once, so a later restore finds no entries.
     */
    public void clear(Context c) {
        ads.clear();
        save(c);
    }

}
