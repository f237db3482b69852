package com.jalromex.popjam.ui.new_structure.fragments.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.UiThreadResultCallback;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.new_structure.listeners.ContentListener;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.jalromex.popjam.ui.new_structure.adapters.search.SearchResultsHeaderAdapter;
import com.jalromex.popjam.ui.new_structure.utils.search.UserLookupTask;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Search fragment that type-ahead searches for users. When a user clicks on a search result,
 * it opens a profile activity.
 */
public final class UsernameSearchFragment extends BaseTransitionFragment implements AdapterView.OnItemClickListener, ContentListener {

    /**
     * Search results handling and display
     */
    private final Handler handler = new Handler();
    private SearchResultsHeaderAdapter resultsAdapter;
    private ListView resultsList;
    private final List<SearchResultModel> results = new ArrayList<>();

    /**
     * Shown while there are no results to display
     */
    private View searchForPostsContainer;
    /**
     * If the user has searched but no users found
     */
    private View noPostsFoundContainer;

    /**
     * A runnable posted with a delay, so that only the latest input is searched.
     */
    private UserLookupTask userSearchTask;

    /**
     * Set when the search is cleared, so a lookup already started does not show its result.
     */
    private boolean searchCleared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One task instance is reused for every keystroke, so removing it from the handler cancels
        // the search still waiting to run.
        userSearchTask = new UserLookupTask(new UiThreadResultCallback() {
            @Override
            protected void handleSuccess(Object users) {
                showUsers((Set<JCUser>) users);
            }

            protected void showUsers(Set<JCUser> usersFound) {
                // A non-empty set replaces the shown results; an empty set shows the no-results
                // view.
                if (!searchCleared) {
                    List<SearchResultModel> userSearchResults = new ArrayList<SearchResultModel>();
                    for (JCUser user : usersFound) {
                        userSearchResults.add(new SearchResultModel(user));
                    }
                    showResults(userSearchResults);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_username_search_content, container, false);

        resultsAdapter = new SearchResultsHeaderAdapter(getActivity(), results);
        resultsList = (ListView) contentView.findViewById(R.id.mResultsList);

        searchForPostsContainer = contentView.findViewById(R.id.mSearchForPostsContainer);

        resultsList.setAdapter(resultsAdapter);
        resultsList.setOnItemClickListener(this);

        searchForPostsContainer = contentView.findViewById(R.id.mSearchForPostsContainer);
        noPostsFoundContainer = contentView.findViewById(R.id.mNoPostsFoundContainer);

        return contentView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onTransitionComplete() {

    }

    /**
     * Called with the new search text
     *
     * @param content the new content
     */
    @Override
    public void onContent(String content) {
        // One or two characters neither search nor cancel a pending search. The length is checked
        // before '@' is stripped, so "@ab" searches for "ab", while "ab" does nothing.
        if (content.length() > 2) {
            // Remove old runnables
            handler.removeCallbacks(userSearchTask);

            //strip any @ symbols
            content = content.replace("@", "");
            userSearchTask.setUsername(content);
            searchCleared = false;
            // Each accepted keystroke restarts a 1000 ms wait, so fast typing produces a single
            // search for the final text.
            handler.postDelayed(userSearchTask, 1000);
        }
    }

    /**
     * Resets the view and cancels any pending search
     */
    @Override
    public void onClear() {
        searchForPostsContainer.setVisibility(View.VISIBLE);
        resultsList.setVisibility(View.INVISIBLE);
        noPostsFoundContainer.setVisibility(View.INVISIBLE);

        // This drops a queued run; the result of a lookup already started is ignored until a new
        // search is posted.
        handler.removeCallbacks(userSearchTask);
        searchCleared = true;

        results.clear();
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * Change view to a list of search results
     *
     * @param searchResults a list of {@link SearchResultModel}
     */
    private void showResults(List<SearchResultModel> searchResults) {
        // Show the list and hide the search placeholder
        resultsList.setVisibility(View.VISIBLE);
        searchForPostsContainer.setVisibility(View.INVISIBLE);

        // Check if there are any new results
        results.clear();
        // The list is cleared before refilling so results from an older query never remain; an
        // empty list shows the no-results view.
        if (searchResults.size() > 0) {
            noPostsFoundContainer.setVisibility(View.INVISIBLE);
            results.addAll(searchResults);
        } else {
            noPostsFoundContainer.setVisibility(View.VISIBLE);
        }
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * When a user search result is clicked, the user's profile is opened
     *
     * @param parent   the adapter view of the list items
     * @param view     the view of the adapter
     * @param position the position of the search result in the list
     * @param id       the row id of the item that was clicked
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Invoked when the user clicks on a search result item.
        if (position >= 0) {
            // Rows without a user are ignored, so only user rows open a profile.
            SearchResultModel result = resultsAdapter.getItem(position);
            if (result.getUserOptional().isPresent()) {
                JCUser user = result.getUserOptional().get();
                FriendProfileActivity.openProfile(getActivity(), user);
            }

        }
    }
}
