/*
 * Runs a combined tag-and-user search for a query set through setQuery. It builds one flat list
 * for the caller: a header row and then one row per unique user, followed by a header row and then
 * one row per tag. The result is delivered through the callback on the thread that completes the
 * request.
 */
package com.jalromex.popjam.ui.new_structure.utils.search;

import android.util.Pair;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.FindUserResponse;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.SearchForPopjamTagResponse;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final public class SearchTask implements Runnable {
    private final ResultCallback<List<SearchResultModel>> callback;
    /**
     * Absent until setQuery is called; run does nothing while it is absent, and the callback is
     * never invoked.
     */
    private Optional<String> query = Optional.absent();

    /**
     * Constructor
     *
     * @param callback Callback to invoke when search is complete.
     */
    public SearchTask(ResultCallback<List<SearchResultModel>> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.query.isPresent()) {
            final String queryString = query.get();
            final List<SearchResultModel> results = new ArrayList<>();
            // The direct executor runs the handler on the thread that completes the request, not
            // necessarily the UI thread.
            Futures.addCallback(JCApp.getThriftClient().searchTagsAndUsers(queryString), new RequestCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleResponse((Pair<SearchForPopjamTagResponse, FindUserResponse>) result);
                }
                public void handleResponse(Pair<SearchForPopjamTagResponse, FindUserResponse> response) {
                    // The users section is built only when the user half of the response has at
                    // least one user, and it always comes before the tags section.
                    if (response != null && response.second != null && response.second.getUsers().size() > 0) {
                        results.add(SearchResultModel.createPopJammerHeaderRow());
                        // LinkedHashSet removes duplicates by JCUser equality while keeping
                        // first-seen order; for users A, B, A the rows are header, A, B.
                        Set<JCUser> uniqueUsers = new LinkedHashSet<>();
                        for (final User user : response.second.getUsers()) {
                            uniqueUsers.add(new JCUser(user));
                        }
                        for (final JCUser user : uniqueUsers) {
                            results.add(new SearchResultModel(user));
                        }
                    }
                    if (response != null && response.first != null && response.first.getPossiblePopjamTags().size() > 0) {
                        results.add(SearchResultModel.createTagHeaderRow());
                        for (final PopjamTag tag : response.first.getPossiblePopjamTags()) {
                            results.add(new SearchResultModel(tag.getValue()));
                        }
                    }
                    // Called even when the response is null or both sections are empty, so the
                    // caller may receive an empty list.
                    callback.onSuccess(results);
                }
            }, MoreExecutors.directExecutor());
        }
    }

    public void setQuery(String query) {
        this.query = Optional.of(query);
    }
}
