/*
 * Reads each requested user's relationship from the local cache and splits the ids into those
 * found and those missing. One cache load starts per id. The loads are combined so that a failed
 * load counts as a miss rather than failing the whole read. buildResult then pairs each result
 * with the id at the same position.
 */
package com.jalromex.popjam.server.new_structure.requests.users.relationships.cache;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.utils.singletons.MCCache;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RelationshipCacheReader {

    /**
     * The order matters: buildResult matches results to these ids by index.
     */
    private final List<UserId> userIds;

    public RelationshipCacheReader(List<UserId> pUserIds) {
        userIds = pUserIds;
    }

    /**
     * Fetches all relationships for the current user list and puts their status
     * in a map
     * @return a future that will resolve to the cached relationships and the users missing from cache
     */
    public ListenableFuture<RelationshipCacheResult> readAll() {
        // Lists.transform returns a lazy view, so each cache load starts when successfulAsList
        // reads the list.
        List<ListenableFuture<UserRelationship>> transactions = Lists.transform(userIds, new Function<UserId, ListenableFuture<UserRelationship>>() {
            @Override
            public ListenableFuture<UserRelationship> apply(UserId pRemoteUserId) {
                return readRelationship(pRemoteUserId);
            }
        });
        // successfulAsList keeps the input order and puts null in place of any load that failed or
        // was cancelled.
        ListenableFuture<List<UserRelationship>> futureRelationships = Futures.successfulAsList(transactions);

        return Futures.transform(futureRelationships, new Function<List<UserRelationship>, RelationshipCacheResult>() {
            @Override
            public RelationshipCacheResult apply(final List<UserRelationship> pUserRelationships) {
                return buildResult(pUserRelationships);
            }
        }, MCExecutors.network());
    }

    static ListenableFuture<UserRelationship> readRelationship(UserId pUserId) {
        Preconditions.checkNotNull(pUserId);
        return MCCache.getCacheReader().load(pUserId.getValue(), UserRelationship.class);
    }

    /**
     * A null entry, whether from a miss or a failed load, marks the id as absent. For ids [a,b,c]
     * and results [r1,null,r3], this gives present {a:r1, c:r3} and absent [b].
     */
    RelationshipCacheResult buildResult(List<UserRelationship> pUserRelationships) {
        Preconditions.checkNotNull(pUserRelationships);
        List<UserId> absentUsers = new ArrayList<>();
        HashMap<String, UserRelationship> presentUsers = new HashMap<>();

        // The index walks userIds in step with the results, and found users are keyed by the id's
        // string value.
        int localUserId = 0;
        for (UserRelationship userRelationship : pUserRelationships) {
            if (userRelationship == null) {
                absentUsers.add(userIds.get(localUserId));
            } else {
                String userIdAsString = userIds.get(localUserId).getValue();
                presentUsers.put(userIdAsString, userRelationship);
            }
            localUserId++;
        }

        return new RelationshipCacheResult(presentUsers, absentUsers);
    }

}
