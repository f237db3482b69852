package com.jalromex.popjam.server.new_structure.requests.users.relationships.cache;

import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserRelationship;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holds a cache read's outcome: relationships found, keyed by user id string, plus the ids still
 * to fetch. RelationshipLoader.mergeResults adds server results straight into mUsersInCache.
 */
public final class RelationshipCacheResult implements Serializable {

    public final Map<String, UserRelationship> mUsersInCache;
    public final List<UserId> mUsersNotInCache;

    public RelationshipCacheResult(Map<String, UserRelationship> pUsersInCache, List<UserId> pUsersNotInCache) {
        mUsersInCache    = pUsersInCache;
        mUsersNotInCache = pUsersNotInCache;
    }

}
