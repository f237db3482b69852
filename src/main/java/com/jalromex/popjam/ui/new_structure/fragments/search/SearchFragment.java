package com.jalromex.popjam.ui.new_structure.fragments.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.SearchForPopjamTagResponse;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.cached.UiThreadResultCallback;
import com.jalromex.popjam.ui.custom.BaseTransitionFragment;
import com.jalromex.popjam.ui.new_structure.listeners.ContentListener;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.TagResultsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.jalromex.popjam.ui.new_structure.adapters.search.SearchResultsHeaderAdapter;
import com.jalromex.popjam.ui.new_structure.utils.search.PopjamTagLookupTask;
import com.jalromex.popjam.ui.new_structure.utils.search.SearchTask;
import com.jalromex.popjam.ui.new_structure.utils.search.UserLookupTask;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A Search fragment. Text starting with '#' searches for tags, text starting with '@' searches
 * for users and any other text runs a general search. When a user clicks on a search result,
 * it opens either the tag results or the profile activity - depending on the search match type.
 */
public final class SearchFragment extends BaseTransitionFragment implements AdapterView.OnItemClickListener, ContentListener {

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
     * If the user has searched but no results found
     */
    private View noPostsFoundContainer;

    /**
     * Runnables posted with a delay, so that only the latest input is searched.
     */
    private PopjamTagLookupTask tagSearchTask;
    private UserLookupTask userSearchTask;
    private SearchTask generalSearchTask;
    /**
     * Set when the search is cleared, so a lookup already started does not show its result.
     */
    private boolean searchCleared;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each search kind has its own Runnable so that every pending kind can be removed from the
        // handler independently.
        tagSearchTask = new PopjamTagLookupTask(new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                showTags((SearchForPopjamTagResponse) response);
            }

            public void showTags(SearchForPopjamTagResponse response) {
                // A response with no tag list set, or an empty one, leaves the current display
                // unchanged.
                if (response.isSetPossiblePopjamTags() && response.getPossiblePopjamTags().size() > 0) {
                    List<SearchResultModel> tagSearchResults = new ArrayList<SearchResultModel>();
                    for (PopjamTag tag : response.getPossiblePopjamTags()) {
                        // A tag row keeps only the tag's string value.
                        tagSearchResults.add(new SearchResultModel(tag.getValue()));
                    }
                    showResults(tagSearchResults);
                }
            }
        });

        userSearchTask = new UserLookupTask(new UiThreadResultCallback() {
            @Override
            protected void handleSuccess(Object users) {
                showUsers((Set<JCUser>) users);
            }

            protected void showUsers(Set<JCUser> usersFound) {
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

        // General results already arrive as SearchResultModel and are passed on as they are, so an
        // empty list here shows the no-results view, as the user search does, unlike the tag search.
        generalSearchTask = new SearchTask(new UiThreadResultCallback() {
            @Override
            protected void handleSuccess(Object searchModelList) {
                handleResults((List<SearchResultModel>) searchModelList);
            }

            protected void handleResults(List<SearchResultModel> searchModelList) {
                showResults(searchModelList);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_search_content, container, false);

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
        // unused by the search fragment
    }

    /**
     * Called with the new search text
     *
     * @param content the new content
     */
    @Override
    public void onContent(String content) {
        // Any non-empty text searches, unlike the three-character minimum on the username screens;
        // even a bare "#" or "@" starts a search with nothing after the prefix.
        if (content.length() >= 1) {
            // Remove old runnables
            handler.removeCallbacks(tagSearchTask);
            handler.removeCallbacks(userSearchTask);
            handler.removeCallbacks(generalSearchTask);
            searchCleared = false;

            if (content.startsWith("#")) {
                // its a tag, so search without '#'
                tagSearchTask.setTagValue(content.replace("#", ""));
                handler.postDelayed(tagSearchTask, 1000);
            } else if (content.startsWith("@")) {
                // it's a user
                userSearchTask.setUsername(content.replace("@", ""));
                // Each prefix posts the same 1000 ms delay, so only the last input typed within
                // that window runs.
                handler.postDelayed(userSearchTask, 1000);
            } else {
                // Plain text has both symbols removed anywhere in it, e.g. "pop#jam@" queries
                // "popjam".
                generalSearchTask.setQuery(content.replace("@", "").replace("#", ""));
                handler.postDelayed(generalSearchTask, 1000);
            }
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

        // Every kind is cancelled, since the pending search may be of any kind.
        handler.removeCallbacks(tagSearchTask);
        handler.removeCallbacks(userSearchTask);
        handler.removeCallbacks(generalSearchTask);
        // A lookup already started is ignored until a new search is posted.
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
        if (searchCleared) {
            return;
        }
        // Show the list and hide the search placeholder
        resultsList.setVisibility(View.VISIBLE);
        searchForPostsContainer.setVisibility(View.INVISIBLE);

        // Check if there are any new results
        results.clear();
        // The list is cleared before refilling so rows from a previous query or search kind never
        // mix with the new ones.
        if (searchResults.size() > 0) {
            noPostsFoundContainer.setVisibility(View.INVISIBLE);
            results.addAll(searchResults);
        } else {
            noPostsFoundContainer.setVisibility(View.VISIBLE);
        }
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * When one of the search results is clicked, the tag results are opened for a tag and the
     * profile is opened for a user
     *
     * @param parent   the adapter view of the list items
     * @param view     the view of the adapter
     * @param position the position of the search result in the list
     * @param id       the row id of the item that was clicked
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0) {
            SearchResultModel result = resultsAdapter.getItem(position);
            // Tag rows open the tag results; every other row falls through to the user check, and
            // rows holding neither a tag nor a user are ignored.
            if (result.isTag() && result.getTagOptional().isPresent()) {
                TagResultsActivity.launch(getActivity(), result.getTagOptional().get());
            } else {
                if (result.getUserOptional().isPresent()) {
                    FriendProfileActivity.openProfile(getActivity(), result.getUserOptional().get());
                }
            }
        }
    }
}
