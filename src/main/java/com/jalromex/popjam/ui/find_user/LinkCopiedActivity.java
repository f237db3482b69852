/*
 * Confirms that a link was copied and hides the action bar content; its back button goes to
 * GetFollowersActivity rather than to the previous screen.
 */
package com.jalromex.popjam.ui.find_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.superawesome.popjamapac.R;

public final class LinkCopiedActivity extends JCActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.confirmation_link_copied);
        this.setTitleText(getString(R.string.link_copied_title));
        this.hideActionBarContent();

        final MCButton backButton = (MCButton) this.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackClick(v);
            }
        });
    }

    void onBackClick(final View view) {
        this.returnToGetFollowers();
    }

    /**
     * Finishes this screen and starts GetFollowersActivity with SINGLE_TOP, which reuses that
     * activity only if it is at the top of the task. The transition is overridden after
     * startActivity so the custom animations apply to this launch.
     */
    void returnToGetFollowers() {
        Intent backIntent = new Intent(getApplicationContext(), GetFollowersActivity.class);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        finish();
        startActivity(backIntent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }
}
