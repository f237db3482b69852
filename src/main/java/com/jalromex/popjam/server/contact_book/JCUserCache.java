package com.jalromex.popjam.server.contact_book;

import android.content.Context;
import android.util.LruCache;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.ContactLookup;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.server.contact_book.exceptions.UserBlockedException;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.users.UserRequest;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.RelationshipLoader;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.popjam.utils.singletons.MCSingletons;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The type Jc user cache.
 */
public final class JCUserCache {

    private static final RequestService thriftClient = MCSingletons.getThriftClient();
    /**
     * At most 200 users, keyed by the string value of their UserId. The least recently used
     * entries are evicted first.
     */
    private static final LruCache<String, JCUser> userCache = new LruCache<>(200);

    /**
     * Fetch user jc user.
     *
     * @param userId the user id
     * @return the cached user
     */
    public static ListenableFuture<JCUser> fetchUser(final UserId userId) {
        // Every successful fetch overwrites the cache entry for this id.
        return Futures.transform(new UserRequest(userId).fetch(), CacheUserFunction.create(userId),
                MoreExecutors.directExecutor());
    }

    /**
     * Store user jc user.
     *
     * @param userId the user id
     * @param user   the user
     * @return the jc user
     */
    static JCUser storeUser(final UserId userId, final JCUser user) {
        userCache.put(userId.getValue(), user);
        return user;
    }

    /**
     * Refresh user jc user.
     *
     * @param userId the user id
     * @return the jc user
     */
    public static ListenableFuture<JCUser> refreshUser(final UserId userId) {
        // The refreshed result replaces the cached entry for this id.
        return Futures.transform(new UserRequest(userId).fetchFromServerAsUi(), CacheUserByIdFunction
                .create(userId), MoreExecutors.directExecutor());
    }

    /**
     * Cache user jc user.
     *
     * @param userId the user id
     * @param user   the user
     * @return the jc user
     */
    static JCUser cacheUser(final UserId userId, final JCUser user) {
        userCache.put(userId.getValue(), user);
        return user;
    }

    /**
     * Get user blocking cached user.
     *
     * @param userId the user id
     * @return the cached user
     */
    public static Optional<JCUser> getUserBlocking(final UserId userId) {
        try {
            final UserRequest userRequest = new UserRequest(userId);
            // Blocks the calling thread. The result is cast to JCUser and not written to
            // userCache. Interrupt or failure gives absent.
            final Object user = userRequest.fetch().get();
            return Optional.of((JCUser) user);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return Optional.absent();
        }
    }

    /**
     * Fetch user by lookup listenable future.
     *
     * @param lookupParams the lookup params
     * @return the listenable future
     */
    public static ListenableFuture<JCUser> fetchUserByLookup(final String lookupParams) {
        return Futures.transform(buildUserLookup(lookupParams), FirstUserFromSetFunction.getInstance(),
                MoreExecutors.directExecutor());
    }

    /**
     * To cached user jc user.
     *
     * @param users the users
     * @return the jc user
     */
    private static JCUser toCachedUser(final Set<User> users) {
        // An empty set gives null, so fetchUserByLookup can complete with null when nothing
        // matches. With several matches, the first in the set's iteration order is cached and
        // returned.
        if (!users.isEmpty()) {
            User jellyUser = (User) users.toArray()[0];
            final JCUser jcUser = new JCUser(jellyUser);
            userCache.put(jellyUser.getUserId().getValue(), jcUser);
            return jcUser;
        }
        return null;
    }

    private static ListenableFuture<Set<User>> buildUserLookup(final String lookupParams) {
        Set<ContactLookup> lookupSet = new HashSet<>();
        // The same string is sent as both a username and a usercode lookup, so a match on either
        // finds the user.
        lookupSet.add(new ContactLookup("username", lookupParams));
        lookupSet.add(new ContactLookup("usercode", lookupParams));
        return thriftClient.findUsers(lookupSet);
    }

    /**
     * Find cached user by name optional.
     *
     * @param name the name
     * @return the optional
     */
    public static Optional<JCUser> findCachedUserByName(final String name) {
        // Iterates a copy, so concurrent puts cannot disturb the loop. Matching uses getName and
        // ignores case, so a search for "error" also matches cached users with no name.
        Map<String, JCUser> snapshot = userCache.snapshot();

        for (JCUser user : snapshot.values()) {
            if (user.getName().equalsIgnoreCase(name)) {
                return Optional.of(user);
            }
        }

        return Optional.absent();
    }

    /**
     * Observe user observable.
     *
     * @param context the context
     * @param userId  the user id
     * @return the observable
     */
    public static Observable<Object> observeUser(final Context context, final UserId userId) {
        return Observable.create(BlockCheckCall.create(context, userId))
                .subscribeOn(Schedulers.from(MCExecutors.scheduledSingle())).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Check not blocked.
     *
     * @param context    the context
     * @param userId     the user id
     * @param subscriber the subscriber
     */
    static void checkNotBlocked(final Context context, final UserId userId,
                                final Subscriber subscriber) {
        // Nothing is emitted once the subscriber has unsubscribed. Otherwise this emits a single
        // null when the user is not blocked, or a UserBlockedException when blocked.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onStart();

            try {
                ListenableFuture<Map<String, UserRelationship>> relationLoader;
                RelationshipLoader localRelationshipLoader = new RelationshipLoader(context,
                        userId);
                relationLoader = localRelationshipLoader.fetchRelationships();
                // Blocks the current thread until relationships load, so this must not run on the
                // main thread.
                Map<String, UserRelationship> userRelations = relationLoader.get();
                boolean blocked = userRelations.get(userId.getValue()).isIsBlocked();

                if (!blocked) {
                    subscriber.onNext(null);
                } else {
                    subscriber.onError(new UserBlockedException("User is blocked"));
                }
            } catch (InterruptedException | ExecutionException e) {
                subscriber.onError(e);
            }

            subscriber.onCompleted();
        }
    }

    private static final class BlockCheckCall implements Observable.OnSubscribe {
        private final Context context;
        private final UserId userId;

        private BlockCheckCall(final Context context, final UserId userId) {
            this.context = context;
            this.userId = userId;
        }

        /**
         * Create function.
         *
         * @param context the context
         * @param userId  the user id
         * @return the function
         */
        public static Observable.OnSubscribe create(final Context context, final UserId userId) {
            return new BlockCheckCall(context, userId);
        }

        @Override
        public void call(final Object subscriber) {
            // The raw OnSubscribe passes the subscriber as Object, so it is cast back here.
            checkNotBlocked(context, userId, (Subscriber) subscriber);
        }
    }

    private static final class FirstUserFromSetFunction implements Function<Set<User>, JCUser> {
        private static final Function<Set<User>, JCUser> instance = new FirstUserFromSetFunction();

        private FirstUserFromSetFunction() {
        }

        /**
         * Gets instance.
         *
         * @return the instance
         */
        public static Function<Set<User>, JCUser> getInstance() {
            return instance;
        }

        @Override
        public JCUser apply(final Set<User> from) {
            return toCachedUser(from);
        }
    }

    private static final class CacheUserByIdFunction implements Function<JCUser, JCUser> {

        private final UserId userId;

        private CacheUserByIdFunction(final UserId userId) {
            this.userId = userId;
        }

        /**
         * Create function.
         *
         * @param userId the user id
         * @return the function
         */
        public static Function<JCUser, JCUser> create(final UserId userId) {
            return new CacheUserByIdFunction(userId);
        }

        @Override
        public JCUser apply(final JCUser from) {
            return cacheUser(userId, from);
        }
    }

    private static final class CacheUserFunction implements Function<JCUser, JCUser> {

        private final UserId userId;

        private CacheUserFunction(final UserId userId) {
            this.userId = userId;
        }

        /**
         * Create function.
         *
         * @param userId the user id
         * @return the function
         */
        public static Function<JCUser, JCUser> create(final UserId userId) {
            return new CacheUserFunction(userId);
        }

        @Override
        public JCUser apply(final JCUser from) {
            return storeUser(userId, from);
        }
    }

}
