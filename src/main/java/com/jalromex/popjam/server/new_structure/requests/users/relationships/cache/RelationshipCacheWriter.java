package com.jalromex.popjam.server.new_structure.requests.users.relationships.cache;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.utils.singletons.MCCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelationshipCacheWriter {

    /**
     * Inserts all passed relationships into the cache.
     * @param pUserRelationship the UserRelationship map to insert into the cache
     * This should be called whenever the result of a fetch is available
     * @return a future that resolves to the passed map when the inserts have completed.
     */
    public ListenableFuture<Map<String, UserRelationship>> writeAll(final Map<String, UserRelationship> pUserRelationship) {
        Set<Map.Entry<String, UserRelationship>> entries = pUserRelationship.entrySet();
        List<ListenableFuture<Integer>> operations = new ArrayList<>(entries.size());

        for (Map.Entry<String, UserRelationship> entry : entries) {
            operations.add(MCCache.getCacheWriter().save(entry.getKey(), entry.getValue()).savedToDisc);
        }

        ListenableFuture<List<Integer>> transactions = Futures.successfulAsList(operations);
        return Futures.transform(transactions, new Function<List<Integer>, Map<String, UserRelationship>>() {
            @Override
            public Map<String, UserRelationship> apply(List<Integer> pWrittenSizes) {
                return passThrough(pUserRelationship, pWrittenSizes);
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * The written sizes are ignored, so the caller always gets back the map it passed in, whatever
     * the writes reported.
     */
    static Map<String, UserRelationship> passThrough(
        Map<String, UserRelationship> pUserRelationshipMap,
        @SuppressWarnings("SameParameterValue") List<Integer> pWrittenSizes) {
        return pUserRelationshipMap;
    }

}
