/*
 * Shows the general search fragment in a container created in code, with a search input in the
 * action bar, and records a "search" area view on every create. An optional starting query arrives
 * as the QUERY_TEXT extra set by startWithQuery. onCreate keeps that query only on a fresh launch.
 * onResume then writes it into the search input once and clears it, so later resumes leave the
 * user's own text alone.
 */
package com.jalromex.popjam.ui.new_structure.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchInputActionbarView;
import com.jalromex.popjam.ui.new_structure.fragments.search.SearchFragment;
import com.jalromex.popjam.ui.new_structure.utils.ViewIdUtils;
import com.superawesome.popjamapac.R;

/**
 * Activity used to contain the general SearchFragment.
 */
public final class SearchContentActivity extends JCActivity {

    private SearchInputActionbarView searchInput;
    /**
     * Pending query to show; it is non-null only from a fresh launch with an extra until the first
     * onResume.
     */
    private String queryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // main container that will hold the fragment
        RelativeLayout mContainerLayout;

        // setup the view containers: a relative layout is used as main content container, then a fragment is added inside
        mContainerLayout = new RelativeLayout(this);
        // A generated id is required because the transaction below addresses the container by id.
        mContainerLayout.setId(ViewIdUtils.generateViewId());
        setContentView(mContainerLayout);

        // hide main action bar content
        this.hideActionBarContent();

        SearchFragment fragment = new SearchFragment();

        searchInput = this.createSearchActionbar(fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // use always the same container and replace contents
        transaction.replace(mContainerLayout.getId(), fragment);
        transaction.commit();

        // Read only when savedInstanceState is null, so after the activity is recreated the launch
        // extra is ignored.
        if (savedInstanceState == null && getIntent().hasExtra("QUERY_TEXT")) {
            queryText = getIntent().getStringExtra("QUERY_TEXT");
        }
        // Cancel simply acts as Back here; no result is set.
        searchInput.findViewById(R.id.mCancelTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Fires on every onCreate, including re-creation after a configuration change.
        Eventing.INSTANCE.areaViewed("search");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The text is applied in onResume, after the fragment transaction has been committed, and
        // not in onCreate.
        if (queryText != null) {
            searchInput.setText(queryText);
            // Cleared so the query is applied once; without this, every return to the screen would
            // reset the input to the launch query.
            queryText = null;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchContentActivity.class);
        context.startActivity(intent);
    }

    /**
     * The QUERY_TEXT key must match the key that onCreate reads.
     */
    public static void startWithQuery(Context context, String query) {
        Intent intent = new Intent(context, SearchContentActivity.class);
        intent.putExtra("QUERY_TEXT", query);
        context.startActivity(intent);
    }
}
