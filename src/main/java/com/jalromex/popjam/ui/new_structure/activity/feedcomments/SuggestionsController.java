/*
 * Offers hashtag and user suggestions for the last word typed in a comment field. A text watcher
 * waits one second, then runs a tag lookup for words starting with # or a user lookup for words
 * starting with @. Results come back through a runnable on the UI thread. That runnable fills a
 * list shared with the adapter, which shows or hides the list view. Tapping a suggestion rewrites
 * the last word and adds a space. The trailing space makes the watcher clear the suggestions.
 */
package com.jalromex.popjam.ui.new_structure.activity.feedcomments;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.SearchForPopjamTagResponse;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.contracts.ResultCallback;
import com.jalromex.popjam.ui.custom.views.edit_text.JCEditText;
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel;
import com.jalromex.popjam.ui.new_structure.adapters.search.SearchResultsAdapter;
import com.jalromex.popjam.ui.new_structure.utils.search.PopjamTagLookupTask;
import com.jalromex.popjam.ui.new_structure.utils.search.UserLookupTask;
import com.jalromex.popjam.utils.UiUtils;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SuggestionsController {

    /**
     * Shared with the adapter; each change is followed by notifyDataSetChanged so the list view
     * stays in sync.
     */
    private final List<SearchResultModel> results = new ArrayList<>();
    private final PopjamTagLookupTask tagLookupTask;
    private final UserLookupTask userLookupTask;
    private final SearchResultsAdapter adapter;
    private final ListView listView;
    /**
     * new Handler() binds to the looper of the constructing thread, so this controller must be
     * built on a looper thread such as the UI thread.
     */
    private final Handler handler = new Handler();

    public SuggestionsController(Context context, ListView listView, final JCEditText editText) {
        this.listView = listView;

        adapter = new SearchResultsAdapter(context, results);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                SearchResultModel item = adapter.getItem(i);
                // For "nice @jo", tapping user john gives ["nice","@john"], and the text becomes
                // "nice @john " after the join.
                String[] commentWords = editText.getText().toString().split(" ");
                // An all-spaces comment splits into an empty array, so nothing is replaced then.
                if (commentWords.length > 0) {
                    // A tag model without a tag value falls through to the user branch; if neither
                    // is present, the last word stays unchanged.
                    if (item.isTag() && item.getTagOptional().isPresent()) {
                        commentWords[commentWords.length - 1] = "#" + item.getTagOptional().get();
                    } else if (item.getUserOptional().isPresent()) {
                        commentWords[commentWords.length - 1] = "@" + item.getUserOptional().get().getName();
                    }
                }
                // The trailing space makes afterTextChanged clear suggestions instead of starting
                // a new lookup.
                editText.setText(StringUtils.join(commentWords, " ") + " ");
                // The cursor moves to the end so typing continues after the inserted word.
                editText.setSelection(editText.length());
                clearSuggestions();
            }
        });

        tagLookupTask = new PopjamTagLookupTask(new RequestCallback<SearchForPopjamTagResponse>() {
            @Override
            public void onSuccess(SearchForPopjamTagResponse searchForPopjamTagResponse) {
                handleTagResponse(searchForPopjamTagResponse);
            }

            public void handleTagResponse(SearchForPopjamTagResponse searchForPopjamTagResponse) {
                postTagResults(searchForPopjamTagResponse);
            }
        });
        // A failed user lookup does nothing, so the list keeps what it last showed.
        userLookupTask = new UserLookupTask(new ResultCallback<Set<JCUser>>() {
            @Override
            public void onSuccess(Set<JCUser> jcUsers) {
                postUserResults(jcUsers);
            }

            @Override
            public void onError(Exception e) {

            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Do nothing.
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Do nothing.
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String comment = editable.toString();
                // A trailing space means the word is finished, so suggestions are cleared.
                if (!comment.endsWith(" ")) {
                    String[] commentWords = comment.split(" ");
                    // "" splits to [""], so lastWord is empty and the suggestions are cleared.
                    if (commentWords.length > 0) {
                        String lastWord = commentWords[commentWords.length - 1];
                        // The length includes the prefix: "#abc" (4 chars) starts a lookup for
                        // "abc", while "#ab" only clears.
                        if (lastWord.length() > 3) {
                            if (lastWord.startsWith("#")) {
                                // replace removes every #, not just the first: "#a#bc" looks up
                                // "abc".
                                String tag = lastWord.replace("#", "");
                                tagLookupTask.setTagValue(tag);
                                // The value is set first, then any pending run is cancelled and
                                // rescheduled, so only text left still for 1000 ms is looked up.
                                handler.removeCallbacks(tagLookupTask);
                                handler.postDelayed(tagLookupTask, 1000);
                            } else if (lastWord.startsWith("@")) {
                                String username = lastWord.replace("@", "");
                                userLookupTask.setUsername(username);
                                handler.removeCallbacks(userLookupTask);
                                handler.postDelayed(userLookupTask, 1000);
                            } else {
                                clearSuggestions();
                            }
                        } else {
                            clearSuggestions();
                        }
                    }
                } else {
                    clearSuggestions();
                }
            }
        });

    }

    public static SuggestionsController create(Context context, ListView listView, JCEditText editText) {
        return new SuggestionsController(context, listView, editText);
    }

    /**
     * INVISIBLE keeps the view's layout space while it hides the now-empty list.
     */
    private void hideResults() {
        listView.setVisibility(View.INVISIBLE);
        results.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Only lookups still waiting on the handler are cancelled; one already running can still
     * deliver results afterwards.
     */
    protected void clearSuggestions() {
        handler.removeCallbacks(tagLookupTask);
        handler.removeCallbacks(userLookupTask);
        hideResults();
    }

    private void postTagResults(SearchForPopjamTagResponse tagResponse) {
        // The lookup callback may run off the UI thread, so the list update is posted to it.
        UiUtils.runOnUiThread(TagResultsRunnable.create(this, tagResponse));
    }

    void showTagResults(SearchForPopjamTagResponse tagResponse) {
        results.clear();
        // The list is shown only when tags were set and at least one came back; otherwise it is
        // hidden with no entries.
        if (tagResponse.isSetPossiblePopjamTags() && tagResponse.getPossiblePopjamTags().size() > 0) {
            listView.setVisibility(View.VISIBLE);
            for (PopjamTag tag : tagResponse.getPossiblePopjamTags()) {
                SearchResultModel model = new SearchResultModel(tag.getValue());
                results.add(model);
            }
        } else {
            listView.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void postUserResults(Set<JCUser> userResponse) {
        UiUtils.runOnUiThread(UserResultsRunnable.create(this, userResponse));
    }

    void showUserResults(Set<JCUser> userResponse) {
        results.clear();
        // An empty set hides the list; each user becomes one model, in the set's iteration order.
        if (userResponse.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            for (JCUser user : userResponse) {
                SearchResultModel model = new SearchResultModel(user);
                results.add(model);
            }
        } else {
            listView.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();

    }
}
