package com.jalromex.popjam.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.superawesome.popjamapac.R;

/**
 * Shown when the backend answers that this version is no longer compatible. It is a dead end:
 * back and connection changes are ignored, and the only action opens this app's store page.
 */
public class AppOutOfDateActivity extends JCActivity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_out_of_date);
        hideActionBarContent();
        setTitleText(getString(R.string.app_out_of_date_title));

        MCButton update = (MCButton) findViewById(R.id.updateAppButton);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage();
            }
        });
    }

    private void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web store
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected void onConnectionChanged(boolean hasConnection) {
        // do nothing
    }

    /**
     * Left empty so back cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
