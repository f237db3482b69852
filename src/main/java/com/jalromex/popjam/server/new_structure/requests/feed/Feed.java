/*
 * Keeps one feed's items in memory and turns server pages into date-sorted lists of FeedPost.
 * refresh and loadMore build a FeedLookup for the subclass's requestFeed; toFeedPosts then saves
 * users, stats and each item, caches sub-items and replaces feedItems with the page's items,
 * newest first. feedPosts rebuilds the map from each rejammed id to its rejams and emits plain
 * posts, optional pending posts and one post per rejammed item. The sub-item maps and pending-post
 * list are static, so every Feed instance reads and overwrites the same data, while loadAround,
 * dropItems and trimFeed edit the list in place.
 */
package com.jalromex.popjam.server.new_structure.requests.feed;

import android.content.Context;

import app.logging.AppLogger;

import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.FeedLookupFromExisting;
import com.jalromex.jellychat.FeedUserDetails;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.users.UserRequest;
import com.jalromex.popjam.server.new_structure.requests.users.userstats.UserStatsRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.utils.singletons.MCCache;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * In-memory cache of a feed's items.
 */
public abstract class Feed {
    /**
     * Maps a rejammed item's id to the feed items that rejam it; rebuilt wholesale by each
     * feedPosts call of any instance and edited by loadAround and dropItems.
     */
    private static final Map<FeedItemId, Collection<FeedItem>> cachedSubItems = new HashMap<>();
    /**
     * Maps an item that lists sub-items to the matching additional items of a response, in the
     * order the response gave them; entries are overwritten by later responses but never removed.
     */
    private static final Map<FeedItemId, Collection<FeedItem>> cachedSubItemsInOrder =
            new LinkedHashMap<>();
    /**
     * Posts not yet confirmed by the server, shared by all feeds and shown only by feeds built
     * with includePending; an entry leaves when an item with the same front-end id arrives or
     * addPost receives its response.
     */
    private static final List<FeedItemToPost> pendingPosts = new ArrayList<>();
    /**
     * Holds the items of the last page received, newest first and unique by front-end id, until
     * loadAround, dropItems or trimFeed edit it.
     */
    private final List<FeedItem> feedItems;
    private final Context context;
    private final String feedName;
    private final boolean includePending;
    /**
     * True after refresh and false after loadMore; pending posts are merged only while it is true,
     * and it is read when the posts are built on subscription, not when the call is made.
     */
    private boolean fetchStarted;

    protected Feed(final Context context, final boolean includePending, final String feedName) {
        this.feedItems = new LinkedList<>();
        this.fetchStarted = false;
        this.context = context;
        this.includePending = includePending;
        this.feedName = feedName;
        // Each construction starts an asynchronous removal of any FeedData cached under this
        // feed's name.
        clearOldFeedData();
    }

    /**
     * Returns an immutable copy, so callers cannot alter the shared map; an unknown id gives an
     * empty list.
     */
    public static List<FeedItem> subItemsOf(final FeedItemId feedItemId) {
        return ImmutableList.copyOf(
            Optional.fromNullable(cachedSubItems.get(feedItemId)).or(Collections.<FeedItem>emptyList()));
    }

    /**
     * True only when a cached sub-item of the id was posted by the current user, not merely when
     * any sub-item is cached.
     */
    public static boolean hasSubItems(final FeedItemId feedItemId) {
        return firstSubItemId(feedItemId).isPresent();
    }

    /**
     * Scans sub-items in cached order and returns the id of the first one whose poster is the
     * current user, or absent when none matches or nothing is cached for the id.
     */
    public static Optional<FeedItemId> firstSubItemId(final FeedItemId feedItemId) {
        return FluentIterable.from(subItemsOf(feedItemId))
                             .firstMatch(Feed::isPostedByCurrentUser)
                             .transform(Feed::feedItemIdOf);
    }

    static boolean isPostedByCurrentUser(final FeedItem feedItem) {
        return feedItem.getPosterDetails().getPostingUser().equals(CurrentUser.get().getUserId());
    }

    static FeedItemId feedItemIdOf(final FeedItem feedItem) {
        return feedItem.getFeedItemId();
    }

    /**
     * Reads the ordered map filled from responses' additional items, unlike subItemsOf which reads
     * the map rebuilt from rejams; an unknown id gives an empty list.
     */
    public static List<FeedItem> subItemsInOrder(final FeedItemId feedItemId) {
        return ImmutableList.copyOf(
            Optional.fromNullable(cachedSubItemsInOrder.get(feedItemId)).or(Lists.newArrayList()));
    }

    public final Observable<List<FeedPost>> refresh() {
        // Set at call time, not on subscription; pendingPostsObservable checks it only when the
        // posts are built.
        fetchStarted = true;
        // With or without a cached item the same lookup is sent. retry(3) resubscribes the whole
        // chain on error, so the request and every save step in toFeedPosts can run up to four
        // times.
        return toFeedPosts(
            Observable.from(ImmutableList.copyOf(feedItems))
                      .subscribeOn(Schedulers.from(MCExecutors.pool()))
                      .observeOn(Schedulers.from(MCExecutors.pool()))
                      .take(1)
                      .map(Feed::lastSeenLookup)
                      .defaultIfEmpty(new FeedLookup().setLastSeenFeedItem(null))
                      .flatMap(this::fetchLookup)).retry(3L);
    }

    /**
     * The item is not read; every call yields a lookup with a null last-seen item.
     */
    static FeedLookup lastSeenLookup(FeedItem item) {
        return new FeedLookup().setLastSeenFeedItem(null);
    }

    private Observable<GetFeedResponse> fetchLookup(FeedLookup lookup) {
        // Observable.from on a Future blocks the subscribing pool thread until the response
        // arrives, and a failed future surfaces as onError for retry.
        return Observable.from(requestFeed(lookup));
    }

    public final Observable<List<FeedPost>> loadMore() {
        // Cleared so pages loaded this way carry no pending posts.
        fetchStarted = false;
        // Builds the lookup from the last, oldest cached item; with an empty cache no request is
        // made and an empty list flows on. The new page's items then replace feedItems rather than
        // being appended.
        return toFeedPosts(
            Observable.from(ImmutableList.copyOf(feedItems))
                      .subscribeOn(Schedulers.from(MCExecutors.pool()))
                      .observeOn(Schedulers.from(MCExecutors.pool()))
                      .takeLast(1)
                      .map(Feed::existingLookup)
                      .map(Feed::lookupFromExisting)
                      .map(this::requestFeed)
                      .flatMap(future -> Observable.from(future))).retry(3L);
    }

    static FeedLookupFromExisting existingLookup(FeedItem item) {
        return new FeedLookupFromExisting(item.getFeedItemId(), false);
    }

    static FeedLookup lookupFromExisting(FeedLookupFromExisting existing) {
        return new FeedLookup().setFromExisting(existing);
    }

    /**
     * The four doOnNext steps run in order on the main thread for each response: store users and
     * stats, cache sub-items, then save rejam and non-rejam items, so the two save steps together
     * save each result item once. Responses without result items are then dropped and the rest
     * flattened; toList still emits an empty list when nothing arrived, which empties feedItems.
     */
    private Observable<List<FeedPost>> toFeedPosts(final Observable<GetFeedResponse> original) {
        return original.subscribeOn(Schedulers.from(MCExecutors.pool()))
                       .observeOn(AndroidSchedulers.mainThread())
                       .doOnNext(Feed::processResponse)
                       .doOnNext(Feed::saveAdditionalItems)
                       .doOnNext(this::processFeedResponse)
                       .doOnNext(this::processPageResponse)
                       .filter(Feed::hasFeedItems)
                       .flatMap(Feed::feedItemStream)
                       .toList()
                       .flatMap(this::updateFeedItems);
    }

    /**
     * Each FeedUserDetails in the response saves its user and then its stats through separate
     * requests keyed by the user's id.
     */
    static void processResponse(GetFeedResponse response) {
        Observable.just(response)
                  .flatMap(getFeedResponse -> userDetailsOf(response, getFeedResponse))
                  .doOnNext(Feed::saveUser)
                  .doOnNext(Feed::saveUserStats)
                  .subscribe();
    }

    /**
     * Only the first argument is read; from processResponse both are the same response.
     */
    static Observable<FeedUserDetails> userDetailsOf(GetFeedResponse response, GetFeedResponse getFeedResponse) {
        return Observable.from(response.getUsersDetails());
    }

    static void saveUser(FeedUserDetails userDetails) {
        new UserRequest(userDetails.getUser().getUserId()).save(userDetails.getUser());
    }

    static void saveUserStats(FeedUserDetails userDetails) {
        new UserStatsRequest(userDetails.getUser().getUserId()).save(
            userDetails.getUserStats());
    }

    /**
     * Scans result items, when present, followed by the additional items, and for each one that
     * lists sub-items caches the additional items it names. Example: an item listing X and Y, with
     * additional items Y, Z, X, is stored with [Y, X].
     */
    static void saveAdditionalItems(GetFeedResponse response) {
        Observable.just(response)
                  .filter(Feed::hasResultItems)
                  .map(Feed::feedItemsOf)
                  .concatWith(Observable.just(response.getAdditionalFeedItems()))
                  .concatMap(items -> Observable.from(items))
                  .filter(Feed::hasSubItemsContent)
                  .doOnNext(item -> addAdditionalItem(response, item))
                  .subscribe();
    }

    static List<FeedItem> feedItemsOf(final GetFeedResponse response) {
        return response.getResult().getFeedItems();
    }

    static Boolean hasSubItemsContent(FeedItem item) {
        return item.getContents().isSetSubItems();
    }

    static void addAdditionalItem(GetFeedResponse response, FeedItem item) {
        addSubItems(item, response.getAdditionalFeedItems());
    }

    /**
     * Saves only result items that rejam another item, each wrapped with its rich content.
     */
    final void processFeedResponse(GetFeedResponse response) {
        Observable.just(response)
                  .filter(Feed::hasResultItems)
                  .map(Feed::feedItemsOf)
                  .flatMap(items -> Observable.from(items))
                  .filter(Feed::hasRejamId)
                  .map(itemToResponse(response))
                  .doOnNext(this::saveFeedItem)
                  .subscribe();
    }

    static Boolean hasRejamId(FeedItem item) {
        return item.getContents().isSetRejamId();
    }

    /**
     * Counterpart of processFeedResponse for result items without a rejam id.
     */
    final void processPageResponse(GetFeedResponse response) {
        Observable.just(response)
                  .filter(Feed::hasResultItems)
                  .flatMap(Feed::observeFeedItems)
                  .filter(Feed::lacksRejamId)
                  .map(itemToResponse(response))
                  .doOnNext(this::saveFeedItem)
                  .subscribe();
    }

    /**
     * Both the result and its item list must be set; a response lacking either adds nothing to the
     * page.
     */
    static Boolean hasFeedItems(GetFeedResponse response) {
        return response.isSetResult() && response.getResult().isSetFeedItems();
    }

    static Observable<FeedItem> feedItemStream(GetFeedResponse response) {
        return Observable.from(response.getResult().getFeedItems());
    }

    static Boolean lacksRejamId(FeedItem item) {
        return !item.getContents().isSetRejamId();
    }

    private static Boolean hasResultItems(GetFeedResponse response) {
        return response.isSetResult() && response.getResult().isSetFeedItems();
    }

    static Observable<FeedItem> observeFeedItems(GetFeedResponse response) {
        return Observable.from(response.getResult().getFeedItems());
    }

    /**
     * The chain runs synchronously on the calling thread, so feedItems is already replaced when
     * feedPosts takes its snapshot. Duplicates keep their first occurrence by front-end id, and
     * the survivors are sorted newest first.
     */
    Observable<List<FeedPost>> updateFeedItems(final List<FeedItem> items) {
        Observable.from(items)
                  .distinct(Feed::frontEndIdOf)
                  .toSortedList(Feed::compareByDateDesc)
                  .doOnNext(this::replaceFeedItems)
                  .subscribe();
        return feedPosts();
    }

    /**
     * Falls back to the feed item id's value when the item has no front-end id, so every item
     * still gets a key for distinct.
     */
    static String frontEndIdOf(FeedItem item) {
        return Optional.fromNullable(item.getFrontEndId())
            .or(item.getFeedItemId().getValue());
    }

    /**
     * Compares the second item's date to the first to get newest-first order; for dates 100 and
     * 200 the item dated 200 sorts first.
     */
    static Integer compareByDateDesc(FeedItem feedItem, FeedItem feedItem1) {
        return new Date(feedItem1.getDate()).compareTo(new Date(feedItem.getDate()));
    }

    /**
     * Pending posts whose front-end id now appears among the items are removed from the shared
     * pending list.
     */
    void replaceFeedItems(List items) {
        feedItems.clear();
        feedItems.addAll(items);
        removePendingMatching(items);
    }

    @SuppressWarnings("unchecked")
    private void removePendingMatching(final List<FeedItem> items) {
        // Each item rescans the whole pending list; an item with a null front-end id matches
        // nothing.
        for (final FeedItem item : items) {
            final String frontEndId = item.getFrontEndId();
            final Iterator<FeedItemToPost> iterator = getPendingPosts().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getFrontEndId().equals(frontEndId)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The copy is taken at call time, so later edits to feedItems do not affect this emission;
     * posts from refreshWith are sorted newest first by feed date.
     */
    private Observable<List<FeedPost>> feedPosts() {
        return Observable.just(ImmutableList.copyOf(feedItems))
                         .flatMap(this::refreshWith)
                         .toSortedList(Feed::compareByFeedDate);
    }

    Observable<FeedPost> refreshWith(ImmutableList<FeedItem> items) {
        // Must run before feedPostsOf because passesFilter checks cachedSubItems, which saveItems
        // has just rebuilt.
        saveItems(items);
        return feedPostsOf(items);
    }

    /**
     * Same newest-first ordering as compareByDateDesc, applied to posts.
     */
    static Integer compareByFeedDate(FeedPost feedPost, FeedPost feedPost1) {
        return new Date(feedPost1.getFeedDate()).compareTo(new Date(feedPost.getFeedDate()));
    }

    /**
     * Stores the wrapped item under its own feed item id.
     */
    void saveFeedItem(final GetFeedItemResponse feedItemResponse) {
        new FeedPostRequest(feedItemResponse.getFeedItem().getFeedItemId()).save(feedItemResponse);
    }

    /**
     * Rebuilt for each item that needs it; Maps.uniqueIndex throws IllegalArgumentException if two
     * entries share a rich content id.
     */
    private Map<RichContentId, RichIdAndContent> richContentById(
            final GetFeedResponse response) {
        final List<RichIdAndContent> richIdAndContents = response.getRichContentDetails();
        return Maps.uniqueIndex(richIdAndContents, RichIdAndContent::getRichContentId);
    }

    private rx.functions.Func1<FeedItem, GetFeedItemResponse> itemToResponse(
            final GetFeedResponse response) {
        return feedItem -> itemResponse(response, feedItem);
    }

    /**
     * Attaches rich content only when the item's external content names a rich content id, looked
     * up among the response's rich content details.
     */
    GetFeedItemResponse itemResponse(final GetFeedResponse response,
            final FeedItem feedItem) {
        final GetFeedItemResponse feedItemResponse = new GetFeedItemResponse();
        feedItemResponse.setFeedItem(feedItem);
        if (feedItem.getContents().isSetExternalContent()
            && feedItem.getContents().getExternalContent().isSetRichContentId()) {
            feedItemResponse.setRichContent(
                richContentById(response).get(
                    feedItem.getContents().getExternalContent().getRichContentId())
                                         .getRichContent());
        }
        return feedItemResponse;
    }

    // Groups rejammed items by the id of the item they rejam.
    private void saveItems(final ImmutableList<FeedItem> items) {
        // A map is emitted even when there are no rejams, so cachedSubItems is then emptied; since
        // the map is static, entries built by other Feed instances are lost as well.
        Observable.from(items)
                  .filter(Feed::isRejamItem)
                  .toMultimap(Feed::rejamIdOf)
                  .doOnNext(Feed::replaceSubItems)
                  .subscribe();
    }

    static Boolean isRejamItem(FeedItem item) {
        return item.isSetContents() && item.getContents().isSetRejamId();
    }

    static FeedItemId rejamIdOf(FeedItem item) {
        return item.getContents().getRejamId();
    }

    @SuppressWarnings("unchecked")
    static void replaceSubItems(final Map map) {
        // Clearing first means ids absent from the new map lose their entries instead of keeping
        // stale ones.
        cachedSubItems.clear();
        cachedSubItems.putAll(map);
    }

    /**
     * Writes an entry for the item even when no sub-item matches, replacing any earlier list with
     * an empty one.
     */
    public static void addSubItems(final FeedItem item, final List<FeedItem> moreNewSubItems) {
        final Observable<FeedItem> observable = Observable.from(moreNewSubItems);
        observable.filter(subItem -> containsSubItem(item, subItem))
                  .toList()
                  .doOnNext(list -> putSubItems(item, list))
                  .subscribe();
    }

    static Boolean containsSubItem(FeedItem item, FeedItem subItem) {
        return item.getContents().getSubItems().contains(subItem.getFeedItemId());
    }

    static void putSubItems(final FeedItem item, List<FeedItem> list) {
        cachedSubItemsInOrder.put(item.getFeedItemId(), list);
    }

    /**
     * Plain items and pending posts pass through passesFilter, while the rejam-derived posts from
     * toPosts are appended after it and never filtered; feedPosts sorts the result afterwards.
     */
    private Observable<FeedPost> feedPostsOf(ImmutableList<FeedItem> serverItems) {
        return Observable.from(serverItems)
                         .filter(Feed::isPlainFeedItem)
                         .flatMap(Feed::fetchItemPost)
                         .concatWith(pendingPostsObservable())
                         .filter(this::passesFilter)
                         .concatWith(toPosts(serverItems));
    }

    static Boolean isPlainFeedItem(FeedItem item) {
        return item.isSetFeedItemId() &&
               item.isSetContents() &&
               !item.getContents().isSetRejamId();
    }

    /**
     * Each plain item yields its stored post, read back through a FeedPostRequest on its own id.
     */
    static Observable<FeedPost> fetchItemPost(final FeedItem item) {
        return Observable.from(new FeedPostRequest(item.getFeedItemId()).fetch());
    }

    /**
     * Outside feeds whose name begins with friendProfileNewsFeed, a post whose item is rejammed in
     * the current list is dropped, since toPosts emits it once; a post without an id always
     * passes.
     */
    private Boolean passesFilter(final FeedPost post) {
        if (!feedName.startsWith("friendProfileNewsFeed")) {
            return post.getFeedItemId().transform(Feed::isNotCached).or(true);
        }
        return true;
    }

    static Boolean isNotCached(FeedItemId feedItemId) {
        return !cachedSubItems.containsKey(feedItemId);
    }

    // One post per rejammed item, however many rejams of it are in the feed.
    private Observable<FeedPost> toPosts(ImmutableList<FeedItem> items) {
        // toMap keeps only the last item per rejam id, which does not change the result because
        // only that id, the map key, is used for the fetch.
        return Observable.from(items)
                         .filter(Feed::isRejamItemPresent)
                         .toMap(Feed::rejamIdOfItem)
                         .flatMapIterable(map -> map.values())
                         .flatMap(Feed::fetchRejamItem);
    }

    private static Boolean isRejamItemPresent(FeedItem item) {
        return item.isSetContents() && item.getContents().isSetRejamId();
    }

    static FeedItemId rejamIdOfItem(FeedItem item) {
        return item.getContents().getRejamId();
    }

    /**
     * Fetches the post of the item being rejammed, not of the rejam itself.
     */
    static Observable<FeedPost> fetchRejamItem(FeedItem item) {
        return Observable.from(
            new FeedPostRequest(item.getContents().getRejamId()).fetch());
    }

    public final boolean trimFeed() {
        // Keeps the first ten items, the newest while the list stays sorted; with 15 items indices
        // 10 to 14 are removed and true is returned, while 10 or fewer leave the list untouched.
        if (feedItems.size() > 10) {
            feedItems.subList(10, feedItems.size()).clear();
            AppLogger.log("Trimmed Feed");
            return true;
        }
        return false;
    }

    public final Observable<List<FeedPost>> loadAround(
            final FeedItemId removedFeedItemId) {
        // Shortcut for a removal with no added item.
        return loadAround(removedFeedItemId, Optional.<FeedItemId>absent());
    }

    public final Observable<List<FeedPost>> loadAround(
            final FeedItemId removedFeedItemId, final Optional<FeedItemId> addedFeedItemId) {
        // Edits feedItems and the sub-item map synchronously before feedPosts takes its copy, so
        // the returned posts reflect the change.
        updateAfterChange(removedFeedItemId, addedFeedItemId);
        return feedPosts();
    }

    private void updateAfterChange(FeedItemId dropFeedItemId,
            Optional<FeedItemId> addFeedItemId) {
        // Must precede removeSubItems, which deletes the dropped id's entry that updateSubItems
        // checks for.
        updateSubItems(dropFeedItemId, addFeedItemId);
        removeSubItems(dropFeedItemId);
    }

    private void updateSubItems(FeedItemId dropFeedItemId, Optional<FeedItemId> addFeedItemId) {
        // Acts only when an added id is given and the dropped id has cached rejams: the added id
        // is taken out of that rejam list, an emptied list loses its key, and both the dropped and
        // the added item are removed from feedItems. Example: dropping D with rejams [A, B] and
        // adding A leaves [B] under D and removes D and A from the list.
        if (addFeedItemId.isPresent() && cachedSubItems.containsKey(dropFeedItemId)) {
            cachedSubItems.put(dropFeedItemId, FluentIterable.from(cachedSubItems.get(dropFeedItemId))
                    .filter(item -> differsFrom(addFeedItemId, item))
                    .toList());
            if (cachedSubItems.get(dropFeedItemId) != null &&
                cachedSubItems.get(dropFeedItemId).isEmpty()) {
                cachedSubItems.remove(dropFeedItemId);
            }
            removeFromFeed(dropFeedItemId);
            removeFromFeedById(addFeedItemId.get());
        }
    }

    private static boolean differsFrom(Optional<FeedItemId> addFeedItemId, FeedItem item) {
        // Compares id values as strings, whereas removeFromFeed compares FeedItemId objects with
        // equals.
        return !item.getFeedItemId().getValue().equals(addFeedItemId.get().getValue());
    }

    /**
     * Removes each remaining rejam of the id from feedItems by FeedItem equality, then the id's
     * cache entry and the item itself; continuing the example, B leaves the list and D's entry is
     * deleted.
     */
    private void removeSubItems(FeedItemId removedFeedItemId) {
        if (cachedSubItems.get(removedFeedItemId) != null) {
            Observable<FeedItem> observable = Observable.from(
                cachedSubItems.get(removedFeedItemId));
            observable.doOnNext(item -> feedItems.remove(item)).subscribe();
        }

        cachedSubItems.remove(removedFeedItemId);
        removeFromFeed(removedFeedItemId);
    }

    private static boolean isItem(final FeedItemId feedItemId, final FeedItem item) {
        return item.getFeedItemId().equals(feedItemId);
    }

    private void removeFromFeed(FeedItemId feedItemId) {
        Iterables.removeIf(feedItems, item -> isItem(feedItemId, item));
    }

    private static boolean hasId(final FeedItemId feedItemId, final FeedItem item) {
        return item.getFeedItemId().equals(feedItemId);
    }

    private void removeFromFeedById(final FeedItemId feedItemId) {
        Iterables.removeIf(feedItems, item -> hasId(feedItemId, item));
    }

    private void dropItem(final FeedItemId itemId) {
        // With no added id, updateSubItems does nothing and only removeSubItems runs.
        updateAfterChange(itemId, Optional.<FeedItemId>absent());
    }

    /**
     * Returns nothing, so callers see the change only through their next refresh, loadMore or
     * loadAround.
     */
    public final void dropItems(final List<FeedItemId> feedItemIds) {
        Observable.from(feedItemIds).doOnNext(id -> dropItem(id)).subscribe();
    }

    private static boolean sameFrontEndId(PostToFeedResponse response,
            FeedItemToPost itemToPost) {
        return itemToPost.getFrontEndId().equals(response.getFeedItem().getFrontEndId());
    }

    /**
     * The pending post is removed at call time, but the refresh runs only when the returned
     * Observable is subscribed.
     */
    public final Observable<List<FeedPost>> addPost(final PostToFeedResponse response) {
        Iterables.removeIf(pendingPosts, itemToPost -> sameFrontEndId(response, itemToPost));
        return refresh();
    }

    private Observable<FeedPost> pendingPostsObservable() {
        // The live shared list is iterated, and each pending item becomes a FeedPost through its
        // constructor.
        if (includePending && fetchStarted) {
            return Observable.from(pendingPosts).map(FeedPost::new);
        }
        return Observable.empty();
    }

    /**
     * Returns the shared list itself, so changes a caller makes are seen by every Feed.
     */
    public final List<FeedItemToPost> getPendingPosts() {
        return pendingPosts;
    }

    protected abstract ListenableFuture<GetFeedResponse> requestFeed(FeedLookup lookup);

    /**
     * Only its class object is used, as the type key for the cache removal in clearOldFeedData.
     */
    @Deprecated // Do not use
    private static class FeedData implements Serializable {
        private static final long serialVersionUID = 203375757123153213L;
        private final List<FeedItem> mServerFeedItemList = new LinkedList<>();
        private int mSendingItemsCount = 0;
    }

    private void clearOldFeedData() {
        // Removes the entry saved under this feed's name; with directExecutor the callback runs on
        // whichever thread completes the future, and it only logs the outcome, ignoring failures.
        ListenableFuture<Boolean> future = MCCache.getCacheWriter().remove(feedName, FeedData.class);
        // Fire and forget.
        Futures.addCallback(future, new FutureCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                onCleared(result);
            }

            @Override
            public void onFailure(Throwable t) {
                // Do nothing.
            }

            public void onCleared(Boolean success) {
                AppLogger.log("Old feed data cache cleared:" + success);
            }
        }, MoreExecutors.directExecutor());
    }
}
