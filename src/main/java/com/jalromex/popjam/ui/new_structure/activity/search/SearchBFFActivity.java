/*
 * Shows the best-friend search fragment in a full-screen container created in code, with a search
 * input in the action bar in place of the normal content. Cancel acts as the Back button. Callers
 * open the screen with start, which launches it for a result so the calling activity receives the
 * outcome under requestCode.
 */
package com.jalromex.popjam.ui.new_structure.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchInputActionbarView;
import com.jalromex.popjam.ui.new_structure.fragments.search.BffSearchFragment;
import com.jalromex.popjam.ui.new_structure.utils.ViewIdUtils;
import com.jalromex.popjam.utils.UiUtils;
import com.superawesome.popjamapac.R;

/**
 * Activity used to contain the BffSearchFragment.
 */
public final class SearchBFFActivity extends JCActivity {
    /**
     * Request code that start passes to startActivityForResult; the caller's onActivityResult
     * receives this value.
     */
    public static int requestCode = 1;
    private SearchInputActionbarView searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // main container that will hold the fragment
        RelativeLayout mContainerLayout = new RelativeLayout(this);
        // A generated id is required because the fragment transaction below addresses the
        // container by id.
        mContainerLayout.setId(ViewIdUtils.generateViewId());
        setContentView(mContainerLayout);

        this.hideActionBarContent();

        BffSearchFragment fragment = new BffSearchFragment();

        // The action-bar search input is created for the same fragment instance that is then
        // placed in the container.
        searchInput = this.createSearchActionbar(fragment);
        searchInput.setHint(getString(R.string.top_friend_search));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        // use always the same container and replace contents
        transaction.replace(mContainerLayout.getId(), fragment);
        transaction.commit();

        // The Cancel text is wired through a listener that calls onCancelClicked, so it behaves
        // like Back.
        searchInput.findViewById(R.id.mCancelTextView).setOnClickListener(SearchBFFCancelListener.create(this));
    }

    void onCancelClicked(View view) {
        this.onBackPressed();
    }

    public static void start(Context context) {
        Intent i = new Intent(context, SearchBFFActivity.class);
        // Only an Activity can start another for a result, so the hosting activity is resolved
        // from the context, and the result returns to that activity.
        UiUtils.getActivity(context).startActivityForResult(i, requestCode);
    }
}
