package com.jalromex.popjam.ui.new_structure.fragments.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.UiThreadResultCallback;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.find_user.GetFollowersActivity;
import com.jalromex.popjam.ui.new_structure.listeners.ContentListener;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.jalromex.popjam.ui.new_structure.adapters.search.SearchResultsHeaderAdapter;
import com.jalromex.popjam.ui.new_structure.utils.search.UserLookupTask;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Search fragment that searches for users as the user is typing. Selecting a search result
 * returns the user to the activity as its result.
 */
public final class BffSearchFragment extends BaseTransitionFragment implements AdapterView.OnItemClickListener, ContentListener {

    /**
     * Intent extra key under which the chosen JCUser is returned to the calling activity; the
     * caller must read the result with this same key.
     */
    public static String EXTRA_BFF_UID = "BFF_UID";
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
     * Button that opens the get followers screen
     */
    private Button inviteFriendsButton;

    /**
     * A runnable posted with a delay, so that only the latest input is searched.
     */
    private UserLookupTask searchRunnable;
    /**
     * True after the search is cleared, until a new search is posted
     */
    private boolean searchCleared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One task instance is reused for every keystroke, so removing it from the handler drops
        // whichever search is still waiting to run.
        searchRunnable = new UserLookupTask(new UiThreadResultCallback() {
            @Override
            protected void handleSuccess(Object users) {
                showUsers((Set<JCUser>) users);
            }

            protected void showUsers(Set<JCUser> usersFound) {
                if (searchCleared) {
                    return;
                }
                // A non-empty set replaces the shown results; an empty set shows the no-results
                // view.
                if (usersFound.size() > 0) {
                    List<SearchResultModel> userSearchResults = new ArrayList<SearchResultModel>();
                    for (JCUser user : usersFound) {
                        userSearchResults.add(new SearchResultModel(user));
                    }
                    showResults(userSearchResults);
                } else {
                    showResults(new ArrayList<SearchResultModel>());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_bff_search_content, container, false);

        resultsAdapter = new SearchResultsHeaderAdapter(getActivity(), results);
        resultsList = (ListView) contentView.findViewById(R.id.mResultsList);

        searchForPostsContainer = contentView.findViewById(R.id.mSearchForPostsContainer);

        resultsList.setAdapter(resultsAdapter);
        resultsList.setOnItemClickListener(this);

        searchForPostsContainer = contentView.findViewById(R.id.mSearchForPostsContainer);
        noPostsFoundContainer = contentView.findViewById(R.id.mNoPostsFoundContainer);

        inviteFriendsButton = (Button) contentView.findViewById(R.id.mInviteFriendsBtn);
        inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), GetFollowersActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getContext().startActivity(i);
                // RESULT_CANCELED is set so the caller receives no user if this activity later
                // finishes without a selection replacing the result.
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
        });

        return contentView;
    }

    /**
     * Called with the new search text
     *
     * @param content the new content
     */
    @Override
    public void onContent(String content) {
        // One or two characters neither search nor cancel a pending search. The length is checked
        // before '@' is stripped, so "@ab" passes and searches for "ab", while "ab" is skipped.
        if (content.length() > 2) {
            // Remove old runnables
            handler.removeCallbacks(searchRunnable);

            //strip any @ symbols
            content = content.replace("@", "");
            searchRunnable.setUsername(content);
            // Each accepted keystroke restarts a 1000 ms wait, so typing "abcd" quickly produces a
            // single search for "abcd".
            searchCleared = false;
            handler.postDelayed(searchRunnable, 1000);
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

        // This drops a queued run; a result from a lookup that has already started is ignored.
        searchCleared = true;
        handler.removeCallbacks(searchRunnable);

        results.clear();
        resultsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onTransitionComplete() {
        // unused by the BFF search
    }

    /**
     * Change view to a list of search results
     *
     * @param searchResults a list of {@link SearchResultModel}
     */
    private void showResults(List<SearchResultModel> searchResults) {
        // Show the list and hide the search placeholder
        resultsList.setVisibility(View.VISIBLE);
        // The list is cleared before refilling so rows from an older query never mix with new
        // ones; an empty list shows the no-results view instead.
        searchForPostsContainer.setVisibility(View.INVISIBLE);

        // Check if there are any new results
        results.clear();
        if (searchResults.size() > 0) {
            noPostsFoundContainer.setVisibility(View.INVISIBLE);
            results.addAll(searchResults);
        } else {
            noPostsFoundContainer.setVisibility(View.VISIBLE);
        }
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * When a user search result is clicked, the user is set as the activity's result and the
     * activity goes back
     *
     * @param parent   the adapter view of the list items
     * @param view     the view of the adapter
     * @param position the position of the search result in the list
     * @param id       the row id of the item that was clicked
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows holding a user produce a result; any other row is ignored and the screen stays
        // open.
        if (position >= 0) {
            SearchResultModel result = resultsAdapter.getItem(position);
            if (result.getUserOptional().isPresent()) {
                JCUser user = result.getUserOptional().get();

                Intent data = new Intent().putExtra(EXTRA_BFF_UID, user);
                // The result is set before going back so it is already in place if going back
                // finishes the activity.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().onBackPressed();
            }

        }
    }
}
