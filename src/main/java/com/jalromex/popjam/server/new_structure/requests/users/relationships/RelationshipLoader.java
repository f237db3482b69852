package com.jalromex.popjam.server.new_structure.requests.users.relationships;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.cache.RelationshipCacheReader;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.cache.RelationshipCacheResult;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.cache.RelationshipCacheWriter;

import java.util.List;
import java.util.Map;

/**
 * Loads relationships for a fixed list of users. It reads the local cache first and fills any gaps
 * from the server.
 */
public final class RelationshipLoader {

    private final Context           mContext;
    private final RequestService                    service;
    private final RelationshipCacheReader mCacheReader;
    private final RelationshipCacheWriter mCacheWriter;
    private final ImmutableList<UserId>             mUserIds;

    /**
     * Constructor.
     * @param pContext a context
     * @param pUserId the ids whose relationships we want to find out
     */
    public RelationshipLoader(Context pContext, List<UserId> pUserId) {
        Preconditions.checkNotNull(pContext, "pContext cannot be null");
        Preconditions.checkNotNull(pUserId, "pUserId cannot be null");

        mContext     = pContext;
        mCacheReader = new RelationshipCacheReader(pUserId);
        mCacheWriter = new RelationshipCacheWriter();
        service      = JCApp.getThriftClient();
        // copyOf takes a snapshot, so later changes to the caller's list do not alter mUserIds,
        // and it throws on null elements. The cache reader keeps the caller's list itself.
        mUserIds           = ImmutableList.copyOf(pUserId);
    }

    /**
     * Constructor.
     * @param pContext a context
     * @param pUserId the id whose relationship we want to find out
     */
    public RelationshipLoader(Context pContext, UserId pUserId) {
        Preconditions.checkNotNull(pContext, "pContext cannot be null");
        Preconditions.checkNotNull(pUserId, "pUserId cannot be null");

        mContext     = pContext;
        mCacheReader = new RelationshipCacheReader(Lists.newArrayList(pUserId));
        mCacheWriter = new RelationshipCacheWriter();
        service        = JCApp.getThriftClient();
        mUserIds           = ImmutableList.of(pUserId);
    }

    /***********************************************************************************************
     * ACCESS
     */

    /**
     * Returns a {@link ListenableFuture} that resolves to the loaded relationships when
     * the load completes.
     * This method first consults the local cache: if every user is found in the
     * local cache, the cached entries are returned.
     * If some users are not found in cache, then a fetch request is performed
     * against the server for those users and merged with the cached entries.
     * If any server fetch is performed, then these results are written back to
     * the local cache for future use.
     * @return a future that resolves to that map of loaded relationships
     */
    public ListenableFuture<Map<String, UserRelationship>> loadRelationships() {
        // Server work can only start once the cache read resolves, because the missing users are
        // not known before then.
        ListenableFuture<RelationshipCacheResult> usersInCache = mCacheReader.readAll();
        return Futures.transformAsync(usersInCache, new AsyncFunction<RelationshipCacheResult, Map<String, UserRelationship>>() {
            @Override
            public ListenableFuture<Map<String, UserRelationship>> apply(RelationshipCacheResult pCacheResult) throws Exception {
                return fetchMissing(pCacheResult);
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * Forcefully refreshes all
     * relationships from server (including those found in cache).
     * If the server returns any user entry, this entry is written to the local
     * cache for later use.
     * @return a future that resolves to the map of refreshed relationships
     */
    public ListenableFuture<Map<String, UserRelationship>> fetchRelationships() {
        // The cache is bypassed here. Every id in mUserIds goes to the server, and what comes back
        // replaces the cached entries.
        ListenableFuture<Map<String, UserRelationship>> serverFetchResults = service.getRelationships(mUserIds);
        AsyncFunction<Map<String, UserRelationship>, Map<String, UserRelationship>> postFetchTransform =
        new AsyncFunction<Map<String, UserRelationship>, Map<String, UserRelationship>>() {
            @Override
            public ListenableFuture<Map<String, UserRelationship>> apply(Map<String, UserRelationship> pFromServer) throws Exception {
                return writeToCache(pFromServer);
            }
        };
        return Futures.transformAsync(serverFetchResults, postFetchTransform, MoreExecutors.directExecutor());
    }

    /***********************************************************************************************
     * MACHINERY
     */

    private ListenableFuture<Map<String, UserRelationship>> fetchMissing(final RelationshipCacheResult pCacheResult) {
        final ListenableFuture<Map<String, UserRelationship>> result;

        // When every user was cached, or the list was empty, no server call is made and the cached
        // map is returned unchanged.
        if (pCacheResult.mUsersNotInCache.size() > 0) {
            result  = Futures.transform(service.getRelationships(pCacheResult.mUsersNotInCache), new Function<Map<String, UserRelationship>, Map<String, UserRelationship>>() {
                @Override
                public Map<String, UserRelationship> apply(final Map<String, UserRelationship> pUserRelationshipMap) {
                    return mergeResults(pCacheResult, pUserRelationshipMap);
                }
            }, MoreExecutors.directExecutor());
        }
        else {
            result = Futures.immediateFuture(pCacheResult.mUsersInCache);
        }

        return result;
    }

    /**
     * Server entries are added to the cached map in place, and on a duplicate key the server value
     * wins. Only the server results are written back, since the cached ones are already stored.
     * The write's future is not awaited, so the merged map returns before the writes finish.
     */
    Map<String, UserRelationship> mergeResults(RelationshipCacheResult pCacheResult, Map<String, UserRelationship> pResult) {
        pCacheResult.mUsersInCache.putAll(pResult);
        mCacheWriter.writeAll(pResult);
        return pCacheResult.mUsersInCache;
    }

    /**
     * Resolves to the same map that was passed in, once writeAll's future does.
     */
    private ListenableFuture<Map<String, UserRelationship>> writeToCache(Map<String, UserRelationship> pUserRelationships) throws Exception {
        return mCacheWriter.writeAll(pUserRelationships);
    }
}
