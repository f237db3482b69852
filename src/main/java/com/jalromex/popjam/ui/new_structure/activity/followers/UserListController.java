package com.jalromex.popjam.ui.new_structure.activity.followers;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.jellychat.UserIdLookupFromExisting;
import com.jalromex.jellychat.UserLookupResult;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.RelationshipLoader;
import com.jalromex.popjam.ui.new_structure.adapters.UserListAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Pages through one user's followers or followed users. Each page is a user lookup followed by a
 * relationship request for those users, and the resulting rows are appended to items, which backs
 * the adapter.
 */
public final class UserListController {

    private final List<UserRelationshipController> items = new ArrayList<>();

    private final UserListAdapter adapter;
    private final Map<String, UserRelationship> relationships;
    private final Mode mode;
    private final Context context;
    private final RequestService relationshipRequester;
    private final UserId userId;

    /**
     * The running load, cleared on the UI thread once its rows are added (or it failed). A new page
     * is requested only after that: a load that is done but whose rows are not yet added would ask
     * for the same page again.
     */
    private Optional<ListenableFuture<List<UserRelationshipController>>> pendingLoad = Optional.absent();

    public UserListController(final Context context, final Mode mode,
                              final UserId userId,
                              final Map<String, UserRelationship> relationships) {

        this.context = context;
        this.mode = mode;
        this.adapter = new UserListAdapter(context, items, UserFollowedUnfollowedTaxonomy.FOLLOWERS_LIST);
        this.relationshipRequester = JCApp.getThriftClient();
        this.relationships = relationships;
        this.userId = userId;
    }

    private ListenableFuture<UserLookupResult> fetchUsers() {
        if (this.mode == Mode.FOLLOWERS) {
            return relationshipRequester.getFollowers(userId, buildLookup());
        } else {
            return relationshipRequester.getFollowing(userId, buildLookup());
        }
    }

    /**
     * Starts loading the next page unless a load is still running.
     *
     * @return the current load of the next items, absent if none was started
     */
    public Optional<ListenableFuture<List<UserRelationshipController>>> loadNextPage() {
        // Prevents fetching the same page twice: the next lookup starts after the last row, and
        // rows are only added when the running load completes.
        if (!pendingLoad.isPresent()) {
            final ListenableFuture<UserLookupResult> serverRequest = fetchUsers();
            final ListenableFuture<List<UserRelationshipController>> next
                    = Futures.transformAsync(serverRequest, LookupResultFunction.create(this), MoreExecutors.directExecutor());

            // Rows are appended on the UI executor because items backs the adapter. A failed load
            // adds nothing, so the next call requests the page again.
            Futures.addCallback(next, new FutureCallback<List<UserRelationshipController>>() {
                @Override
                public void onSuccess(final List<UserRelationshipController> result) {
                    addItems(result);
                    pendingLoad = Optional.absent();
                }

                @Override
                public void onFailure(final Throwable t) {
                    pendingLoad = Optional.absent();
                }

                private void addItems(final List<UserRelationshipController> result) {
                    items.addAll(result);
                    adapter.notifyDataSetChanged();
                }
            }, MCExecutors.UI());

            pendingLoad = Optional.of(next);
        }
        return pendingLoad;
    }

    /**
     * Second step of a page: fetches relationships for every user the lookup returned, then turns
     * them into rows.
     */
    ListenableFuture<List<UserRelationshipController>> loadRelationships(final UserLookupResult lookupResult)
            throws Exception {

        Preconditions.checkArgument(lookupResult.isSetUsers());
        // No users were found: complete at once with an empty list
        if (lookupResult.getUsers().isEmpty()) {
            return Futures.immediateFuture(ImmutableList.<UserRelationshipController>of());
        }

        // A lazy view, so ids are read from the lookup result only when the loader uses them.
        final List<UserId> userIds = Lists.transform(lookupResult.getUsers(), UserIdFunction.getInstance());
        final RelationshipLoader loader = new RelationshipLoader(this.context, userIds);
        final ListenableFuture<Map<String, UserRelationship>> entries
                = loader.loadRelationships();

        return Futures.transform(entries,
                                       MergeRelationshipsFunction.create(this, lookupResult), MoreExecutors.directExecutor());
    }

    /**
     * Stores the page's relationships in the map shared with the other tab before building rows.
     * copyOf turns the lazy transform into a list built once, in server order.
     */
    ImmutableList<UserRelationshipController> buildItems(final UserLookupResult result,
                                                         final Map<String, UserRelationship> relationshipData) {

        relationships.putAll(relationshipData);
        final Iterable<UserRelationshipController> newItems
                = Lists.transform(result.getUsers(), ListItemFunction.getInstance());

        return ImmutableList.copyOf(newItems);
    }

    /**
     * With no rows yet the lookup has no starting point, so the first page is fetched. Otherwise
     * it pages forwards from the last row's user.
     */
    private UserIdLookup buildLookup() {
        final UserIdLookup lookup = new UserIdLookup();
        final Optional<UserId> lastUserId = lastUserId();
        if (lastUserId.isPresent()) {
            final UserIdLookupFromExisting fromExisting = new UserIdLookupFromExisting();
            fromExisting.setLookingForwards(true);
            fromExisting.setPriorUserId(lastUserId.orNull());
            lookup.setFromExisting(fromExisting);
        }
        return lookup;
    }

    /**
     * If we have items in the list then we can extract the last item to see its ID,
     * and then use that later on so that we only page after it, rather than from the start.
     *
     * @return an absent value if there aren't any items.
     */
    private Optional<UserId> lastUserId() {
        if (adapter.getCount() > 0) {
            return Optional.of(adapter.getItem(items.size() - 1).getUser().getUser().getUserId());
        } else {
            return Optional.absent();
        }
    }

    /**
     * Ordinals match the header tab positions and the FOLLOW_MODE extra.
     */
    public enum Mode {
        FOLLOWERS("follow"), FOLLOWING("following");

        public final String mString;

        private Mode(final String s) {
            mString = s;
        }
    }

    public UserListAdapter getAdapter() {
        return this.adapter;
    }

    static UserId toUserId(final User user) {
        return user.getUserId();
    }

    /**
     * Rows carry the FOLLOWERS_LIST tag in both modes.
     */
    static UserRelationshipController toListItem(final User user) {
        final JCUser jcUser = new JCUser(user);
        return new UserRelationshipController(jcUser, UserFollowedUnfollowedTaxonomy.FOLLOWERS_LIST);
    }

}
