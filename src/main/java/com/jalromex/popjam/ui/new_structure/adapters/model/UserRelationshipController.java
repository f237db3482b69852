/*
 * Changes how the current user relates to one given user (follow, unfollow, block) with an
 * optimistic update. Each action first flips the flags on that user's UserRelationship entry in
 * the caller's map, then sends the request through the app's Thrift client. On success the flags
 * are set again and the entry is written to the relationship cache, and follow and unfollow also
 * send an event. On failure the flags go back to their earlier values. Every method expects the
 * map to already hold an entry under the user's id value.
 */
package com.jalromex.popjam.ui.new_structure.adapters.model;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.BlockRequestResponse;
import com.jalromex.jellychat.FollowUserResponse;
import com.jalromex.jellychat.UnfollowUserResponse;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.cache.RelationshipCacheWriter;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import java.util.HashMap;
import java.util.Map;

public final class UserRelationshipController {
    private final JCUser user;
    private final UserFollowedUnfollowedTaxonomy taxonomy;
    /**
     * Receives single relationship entries through updateCache after the server confirms a change.
     */
    private RelationshipCacheWriter relationshipCache;

    public UserRelationshipController(final JCUser user, final UserFollowedUnfollowedTaxonomy taxonomy) {
        this.user = user;
        this.taxonomy = taxonomy;
        relationshipCache = new RelationshipCacheWriter();
    }

    /**
     * Reads straight from this user's map entry; if the entry is missing, a NullPointerException
     * is thrown instead of false being returned.
     */
    public boolean isFollowed(final Map<String, UserRelationship> relationshipMap) {
        return relationshipMap.get(user.getUserId().getValue()).isIsFollowed();
    }

    public boolean isBlocked(final Map<String, UserRelationship> relationshipMap) {
        return relationshipMap.get(user.getUserId().getValue()).isIsBlocked();
    }

    /**
     * Returns the client's request future. Its callback runs on the UI executor, so the cache
     * write and the event happen there, while the map entry has already changed by the time this
     * method returns.
     */
    public ListenableFuture<FollowUserResponse> followUser(final Context context, final Map<String, UserRelationship> relationshipMap) {
        final UserRelationship relationship = relationshipMap.get(user.getUserId().getValue());
        // The earlier flags are captured before the optimistic change so that onFailure can
        // restore them; following also clears any block.
        final boolean wasFollowed = relationship.isIsFollowed();
        final boolean wasBlocked = relationship.isIsBlocked();
        relationship.setIsFollowed(true);
        relationship.setIsBlocked(false);

        final ListenableFuture<FollowUserResponse> future = JCApp.getThriftClient().followUser(user.getUserId());

        Futures.addCallback(future, new RequestCallback<FollowUserResponse>() {
            @Override
            public void onSuccess(final FollowUserResponse followResponse) {
                onFollowed(followResponse);
            }

            public void onFollowed(final FollowUserResponse followResponse) {
                // Setting the flags again makes the entry match the confirmed state even if
                // something changed it while the request was pending.
                relationship.setIsFollowed(true);
                relationship.setIsBlocked(false);
                // The cache entry is keyed by this user's id.
                updateCache(user.getUserId().getValue(), relationship);
                user.sendFollowEvent(context, taxonomy.mValue);
            }

            @Override
            public void onFailure(final Throwable t) {
                // Restores exactly the captured flags; for example, a user who was blocked and not
                // followed goes back to blocked after a failed follow.
                super.onFailure(t);
                relationship.setIsFollowed(wasFollowed);
                relationship.setIsBlocked(wasBlocked);
            }
        }, MCExecutors.UI());

        return future;
    }

    /**
     * Same flow as followUser; only the event label differs, a fixed "feed" instead of the
     * taxonomy value.
     */
    public ListenableFuture<FollowUserResponse> followUserFromFeed(final Context context, final Map<String, UserRelationship> relationshipMap) {
        final UserRelationship relationship = relationshipMap.get(user.getUserId().getValue());
        final boolean wasFollowed = relationship.isIsFollowed();
        final boolean wasBlocked = relationship.isIsBlocked();
        relationship.setIsFollowed(true);
        relationship.setIsBlocked(false);

        final ListenableFuture<FollowUserResponse> future = JCApp.getThriftClient().followUser(user.getUserId());

        Futures.addCallback(future, new RequestCallback<FollowUserResponse>() {
            @Override
            public void onSuccess(final FollowUserResponse followResponse) {
                onFollowed(followResponse);
            }

            public void onFollowed(final FollowUserResponse followResponse) {
                relationship.setIsFollowed(true);
                relationship.setIsBlocked(false);
                updateCache(user.getUserId().getValue(), relationship);
                user.sendFollowEvent(context, "feed");
            }

            @Override
            public void onFailure(final Throwable t) {
                super.onFailure(t);
                relationship.setIsFollowed(wasFollowed);
                relationship.setIsBlocked(wasBlocked);
            }
        }, MCExecutors.UI());

        return future;
    }

    /**
     * Unfollow clears both flags optimistically; on success it writes the cache and sends an
     * unfollow event labelled with the taxonomy value.
     */
    public ListenableFuture<UnfollowUserResponse> unfollowUser(final Context context, final Map<String, UserRelationship> relationshipMap) {
        final UserRelationship relationship = relationshipMap.get(user.getUserId().getValue());
        final boolean wasFollowed = relationship.isIsFollowed();
        final boolean wasBlocked = relationship.isIsBlocked();
        relationship.setIsFollowed(false);
        relationship.setIsBlocked(false);

        final ListenableFuture<UnfollowUserResponse> future = JCApp.getThriftClient().unfollowUser(user.getUserId());

        Futures.addCallback(future, new RequestCallback<UnfollowUserResponse>() {
            @Override
            public void onSuccess(final UnfollowUserResponse followResponse) {
                onUnfollowed(followResponse);
            }

            public void onUnfollowed(final UnfollowUserResponse unfollowResponse) {
                relationship.setIsFollowed(false);
                relationship.setIsBlocked(false);
                updateCache(user.getUserId().getValue(), relationship);
                user.sendUnfollowEvent(context, taxonomy.mValue);
            }

            @Override
            public void onFailure(final Throwable t) {
                super.onFailure(t);
                relationship.setIsFollowed(wasFollowed);
                relationship.setIsBlocked(wasBlocked);
            }
        }, MCExecutors.UI());

        return future;
    }

    /**
     * Block sets blocked, clears followed, and sends no event. Its callback uses a direct
     * executor, so it runs on whichever thread completes the future rather than on the UI
     * executor, and it changes the map entry from that thread.
     */
    public ListenableFuture<BlockRequestResponse> blockUser(final Map<String, UserRelationship> relationshipMap) {
        final UserRelationship relationship = relationshipMap.get(user.getUserId().getValue());
        final boolean wasFollowed = relationship.isIsFollowed();
        final boolean wasBlocked = relationship.isIsBlocked();
        relationship.setIsFollowed(false);
        relationship.setIsBlocked(true);

        final ListenableFuture<BlockRequestResponse> future = JCApp.getThriftClient().blockRequest(user.getUserId());

        Futures.addCallback(future, new RequestCallback<BlockRequestResponse>() {
            @Override
            public void onSuccess(final BlockRequestResponse blockUserResponse) {
                onBlocked(blockUserResponse);
            }

            public void onBlocked(final BlockRequestResponse blockUserResponse) {
                relationship.setIsFollowed(false);
                relationship.setIsBlocked(true);
                updateCache(user.getUserId().getValue(), relationship);
            }

            @Override
            public void onFailure(final Throwable t) {
                super.onFailure(t);
                relationship.setIsFollowed(wasFollowed);
                relationship.setIsBlocked(wasBlocked);
            }
        }, MoreExecutors.directExecutor());

        return future;
    }

    /**
     * Wraps the one entry in a fresh single-entry map, since the cache writer takes a map; the
     * entry passed in is the same object held in the caller's map.
     */
    private void updateCache(final String userId, final UserRelationship relationship) {
        final Map<String, UserRelationship> relationshipMap = new HashMap<>();
        relationshipMap.put(userId, relationship);
        relationshipCache.writeAll(relationshipMap);
    }

    public JCUser getUser() {
        return user;
    }
}
