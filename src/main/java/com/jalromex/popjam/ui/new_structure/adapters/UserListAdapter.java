/*
 * Adapts user relationship controllers to follow cells that carry the follow/unfollow taxonomy,
 * and filters them by name prefix. The constructor's list is kept in users as the source for
 * filtering. Each pass copies it into filteredUsers and keeps entries whose lowercased name starts
 * with the lowercased query. publishResults then clears the adapter and adds the results.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;

import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.ui.new_structure.adapters.cells.follow.FollowWithTaxonomyCell;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;

import java.util.ArrayList;
import java.util.List;

public final class UserListAdapter extends BaseArrayAdapter<UserRelationshipController> {
    private final UserFollowedUnfollowedTaxonomy taxonomy;
    private final List<UserRelationshipController> users;
    /**
     * Scratch list rebuilt on each filtering pass, and returned as it is when the query is empty.
     */
    private final List<UserRelationshipController> filteredUsers = new ArrayList<>();

    public UserListAdapter(final Context context, final List<UserRelationshipController> objects, final UserFollowedUnfollowedTaxonomy taxonomy) {
        super(context, objects);
        this.users = objects;
        this.taxonomy = taxonomy;
    }

    @Override
    protected BaseCell<UserRelationshipController> createCell(final int position, final ViewGroup parent) {
        return new FollowWithTaxonomyCell(getContext(), parent, taxonomy);
    }

    @Override
    public final Filter getFilter() {
        // A new Filter object is created on every call. By Android's Filter contract,
        // performFiltering runs on a worker thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                clear();
                // Unchecked cast: values holds either filteredUsers or a fresh match list, and
                // both contain only UserRelationshipController entries.
                addAll((List<UserRelationshipController>) results.values);
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                filteredUsers.clear();
                filteredUsers.addAll(users);
                // When Strings.isNullOrEmpty returns true for the constraint, the full user
                // list is returned unfiltered.
                if (com.google.common.base.Strings.isNullOrEmpty((String) constraint)) {
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = filteredUsers.size();
                    filterResults.values = filteredUsers;
                    return filterResults;
                } else {
                    final List<UserRelationshipController> result = new ArrayList<>();
                    // Matching is a case-insensitive prefix test on the whole name: the query "ab"
                    // matches "Abc def" but not "xab".
                    final String filterPattern = constraint.toString().toLowerCase();
                    for (UserRelationshipController userController : filteredUsers) {
                        final JCUser user = userController.getUser();
                        final String fullName = user.getName().toLowerCase();
                        if (fullName.startsWith(filterPattern)) {
                            result.add(userController);
                        }
                    }
                    final FilterResults filterResults = new FilterResults();
                    filterResults.count = result.size();
                    filterResults.values = result;
                    return filterResults;
                }
            }
        };
    }
}
