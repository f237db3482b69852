/*
 * Shows the username search fragment in a full-screen container created in code, with a search
 * input in the action bar in place of the normal content. Cancel, wired through
 * SearchUsernameCancelListener, acts as Back.
 */
package com.jalromex.popjam.ui.new_structure.activity.search;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchInputActionbarView;
import com.jalromex.popjam.ui.new_structure.fragments.search.UsernameSearchFragment;
import com.jalromex.popjam.ui.new_structure.utils.ViewIdUtils;
import com.superawesome.popjamapac.R;

public final class SearchUsernameActivity extends JCActivity {
    /**
     * Has the same value 1 as SearchBFFActivity.requestCode.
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

        UsernameSearchFragment fragment = new UsernameSearchFragment();
        // The search input is created for the same fragment instance that is then placed in the
        // container, and its hint is set afterwards.
        searchInput = this.createSearchActionbar(fragment);
        searchInput.setHint(getString(R.string.top_friend_search));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        // use always the same container and replace contents
        transaction.replace(mContainerLayout.getId(), fragment);
        transaction.commit();

        searchInput.findViewById(R.id.mCancelTextView).setOnClickListener(SearchUsernameCancelListener.create(this));
    }

    /**
     * Package-private so that SearchUsernameCancelListener can call it.
     */
    void onCancelClicked(View view) {
        this.onBackPressed();
    }
}
