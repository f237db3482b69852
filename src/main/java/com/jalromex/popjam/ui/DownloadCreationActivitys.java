package com.jalromex.popjam.ui;

import android.os.Bundle;

import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.fragments.profile.DownloadableCreationsFragment;
import com.superawesome.popjamapac.R;

/**
 * Picks creations of the profile user (the "JC_USER" extra) to save on the device. Hosts the
 * creations grid in selection mode (profile tab 4), whose cancel and download buttons sit in the
 * activity's container layout; the title shows "chosen/total".
 */
public class DownloadCreationActivitys extends JCActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_creations);

        JCUser user = (JCUser) getIntent().getSerializableExtra("JC_USER");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, DownloadableCreationsFragment.newInstance(user, 4))
                    .commitAllowingStateLoss();
        }
    }

    public void updateChosenCount(String chosenCount) {
        setTitleText(chosenCount);
    }
}
