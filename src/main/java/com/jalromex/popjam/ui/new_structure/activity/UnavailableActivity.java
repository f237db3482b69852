/*
 * Full-screen notice with the action bar hidden. Its only control is a button that fades in over
 * 500 ms and opens the URL from R.string.unavailable_region_url through an ACTION_VIEW intent.
 * Back presses and connection changes are overridden with empty bodies, so neither leaves nor
 * changes this screen.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.superawesome.popjamapac.R;

public class UnavailableActivity extends JCActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unavailable_region);
        getSupportActionBar().setTitle("");
        getSupportActionBar().hide();

        setTitleText(getString(R.string.unavailable_title));
        getWindow().setBackgroundDrawableResource(R.drawable.title_logo4_2);
        // The container is made transparent so the drawable set on the window just above shows
        // through behind the layout.
        findViewById(R.id.mainContainer).setBackgroundColor(Color.TRANSPARENT);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(500);
        // fillAfter holds the final alpha of 1 once the 500 ms run ends.
        fadeInAnimation.setFillAfter(true);
        MCButton website = (MCButton) findViewById(R.id.checkWebsiteButton);
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebsite(view);
            }
        });
        // The animation starts after the listener is set, so the button can be tapped while still
        // fading in.
        website.startAnimation(fadeInAnimation);
    }

    private void openWebsite(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.unavailable_region_url)));
        startActivity(i);
    }

    @Override
    protected void onConnectionChanged(boolean hasConnection) {
        // do nothing
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }
}
