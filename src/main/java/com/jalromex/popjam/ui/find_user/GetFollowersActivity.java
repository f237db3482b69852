/*
 * Offers three ways to gain followers: the shake search in JellyShakeActivity, a username search,
 * and an invite shared through another app. onCreate restyles the shared layout (white background,
 * visible "or" label, hidden description and image, plain invite button) and wires each button to
 * its handler. The invite flow builds a text/plain share intent and launches the system activity
 * picker with request code 1991. onActivityResult then logs a complete or cancel event, and on
 * completion starts the intent the user picked.
 */
package com.jalromex.popjam.ui.find_user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchUsernameActivity;
import com.superawesome.popjamapac.R;

import java.util.ArrayList;
import java.util.List;

public final class GetFollowersActivity extends JCActivity {

    private ImageView initialImage;

    private JCTextView descriptionText;
    private MCButton inviteButton;

    private int[] collabImageIds = {R.drawable.collab01,R.drawable.collab02,R.drawable.collab03,R.drawable.collab04,R.drawable.collab05,R.drawable.collab06};

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.get_followers);
        this.setTitleText(getString(R.string.get_followers_title));

        descriptionText = (JCTextView) findViewById(R.id.collab_desc);
        initialImage = (ImageView) findViewById(R.id.collab_initial_image);
        inviteButton = (MCButton) findViewById(R.id.main_feature_button);


        final MCButton shakeButton = (MCButton) this.findViewById(R.id.jellyShakeButton);
        shakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onJellyShakeClick(v);
            }
        });

        final MCButton searchButton = (MCButton) this.findViewById(R.id.mUserNameButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onSearchUserClick(v);
            }
        });

        final JCTextView orText = (JCTextView) this.findViewById(R.id.or_textview);
        final JCTextView findText = (JCTextView) this.findViewById(R.id.find_popjammer_textView);

        View mainView = this.findViewById(R.id.get_follower_main_view);
        mainView.setBackgroundColor(getResources().getColor(R.color.white_color));

        orText.setVisibility(View.VISIBLE);
        searchButton.setText(getResources().getString(R.string.search));
        findText.setTextColor(getResources().getColor(R.color.black));
        descriptionText.setVisibility(View.GONE);
        initialImage.setVisibility(View.GONE);

        inviteButton.setText(getResources().getString(R.string.invite_friends_caps));
        // Four nulls clear any drawables the layout gave the invite button.
        inviteButton.setCompoundDrawables(null,null,null,null);
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onInviteFriendsClick(v);
            }
        });


    }

    private void onJellyShakeClick(final View view) {
        this.openJellyShake();
    }

    private void onSearchUserClick(final View view) {
        openSearchUsername();
    }
    private void onInviteFriendsClick(final View view) {
        inviteFriends();
    }

    private void inviteFriends() {
        // The start event is logged first, so a start is recorded even when no app can take the
        // share and nothing opens.
        Eventing.INSTANCE.inviteFriendsEvent("get_followers","start","","","");

        // Each matching activity gets its own copy of the share intent, locked to that activity's
        // package with the same text, and these are passed to the picker as its initial entries.
        final List<Intent> shareIntents = new ArrayList<>();
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources()
                .getString(R.string.invite_prefilled_text) + " " + getResources().getString(R.string.jump_page));

        PackageManager pManager = this.getPackageManager();
        List<ResolveInfo> appsList = pManager.queryIntentActivities(intent, 0);
        // With no app able to handle text/plain, no picker is shown and no later event is logged.
        if (!appsList.isEmpty()) {
            for (ResolveInfo resolveInfo: appsList) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, intent.getStringExtra(android.content.Intent.EXTRA_TEXT));
                shareIntent.setPackage(resolveInfo.activityInfo.packageName);
                shareIntents.add(shareIntent);
            }
            // PICK_ACTIVITY returns the chosen target as a result instead of launching it, which
            // is why onActivityResult must start the returned intent itself.
            Intent realIntent = new Intent();
            realIntent.setAction("android.intent.action.PICK_ACTIVITY");
            realIntent.putExtra(Intent.EXTRA_TITLE, getResources().getText(R.string.share));
            realIntent.putExtra(Intent.EXTRA_INTENT, intent);
            realIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,shareIntents.toArray(new Intent[0]));
            // 1991 is the request code that onActivityResult matches.
            startActivityForResult(realIntent,1991);
        }

    }



    public void openJellyShake() {
        this.startActivityWithTransition(new Intent(this, JellyShakeActivity.class));
    }

    public void openSearchUsername() {
        this.startActivityWithTransition(new Intent(this, SearchUsernameActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 1991 are handled. A RESULT_OK without a component in data
        // is dropped, with no event and no launch.
        if(requestCode==1991&&resultCode==Activity.RESULT_OK) {
            if (data != null && data.getComponent() != null && !TextUtils.isEmpty(data.getComponent().flattenToShortString())) {
                String appName = data.getComponent().flattenToShortString();
                // One specific clipboard activity, compared case-insensitively by its short
                // component name, is logged under the copy_link channel. Any other choice is
                // logged under its own short component name, in the form package/.Activity.
                if(appName.equalsIgnoreCase("com.google.android.apps.docs/.drive.clipboard.SendTextToClipboardActivity")){
                    Eventing.INSTANCE.inviteFriendsEvent("get_followers","complete","copy_link",data.getStringExtra(Intent.EXTRA_TEXT),"");
                } else{
                    Eventing.INSTANCE.inviteFriendsEvent("get_followers","complete", appName,data.getStringExtra(Intent.EXTRA_TEXT),"");
                }
                // Launches the picked intent, which carries the share text built in inviteFriends.
                startActivity(data);
            }
        } else if(requestCode==1991&&resultCode==Activity.RESULT_CANCELED) {
            Eventing.INSTANCE.inviteFriendsEvent("get_followers","cancel","","","");
        }

    }
}
