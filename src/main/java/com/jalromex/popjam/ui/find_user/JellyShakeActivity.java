/*
 * Finds nearby users when the phone is shaken or the shake button is tapped, and lists them so
 * their profiles can be opened. A ShakeDetector listens only between onResume and onPause. Both
 * triggers end in searchNearbyUsers, which runs only while connected and when no search is in
 * flight. The search chains the server bump call into fetchNearbyUsers, which loads relationships
 * and wraps each user in a UserRelationshipController. The final callback runs on MCExecutors.UI()
 * and fills the users list behind the adapter, while onConnectionChanged sets the isConnected flag
 * and toggles the button, text and animation.
 */
package com.jalromex.popjam.ui.find_user;

import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.BumpUsersResponse;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.RelationshipLoader;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.adapters.UserListAdapter;
import com.jalromex.popjam.ui.new_structure.adapters.model.UserRelationshipController;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.squareup.seismic.ShakeDetector;
import com.superawesome.popjamapac.R;
import app.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JellyShakeActivity extends JCActivity implements ShakeDetector.Listener {

    private RequestService requestService;
    private Location location;
    private MCButton shakeButton;
    private JCTextView shakeText;
    private ListView resultsList;
    private ImageView shakeImage;
    private UserListAdapter adapter;
    private Animation shakeAnimation;
    private ShakeDetector shakeDetector;
    /**
     * Set true when a search starts and cleared on success, failure or a lost connection; while
     * set, another shake or tap cannot send a second bump request.
     */
    private boolean isSearching;
    /**
     * Starts false, so no search runs until onConnectionChanged(true) arrives.
     */
    private boolean isConnected;
    /**
     * Shared with the adapter: the list is changed in place and the adapter is then notified, so
     * the instance must never be replaced.
     */
    private final List<UserRelationshipController> users = new ArrayList<>();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestService = JCApp.getThriftClient();
        this.shakeDetector = new ShakeDetector(this);

        // location is only assigned here and is never null afterwards, so the null checks in
        // startSearchFromButton and hearShake always pass.
        this.location = new Location("FAKED");
        this.isSearching = false;

        this.setContentView(R.layout.activity_jelly_shake);
        this.setTitleText(getString(R.string.jelly_shake_title));

        this.shakeImage = (ImageView) findViewById(R.id.mShakeImage);
        this.shakeButton = (MCButton) findViewById(R.id.jelly_shake_button);
        this.shakeText = (JCTextView) findViewById(R.id.shake_text);

        this.resultsList = (ListView) findViewById(R.id.jellyShakeResults);
        this.resultsList.setOnItemClickListener(this::onResultClick);

        this.shakeButton.setOnClickListener(this::onShakeButtonClick);
        // Stays disabled until a connection is reported; onConnectionChanged(true) enables it.
        this.shakeButton.setEnabled(false);

        this.adapter = new UserListAdapter(this, this.users,
                UserFollowedUnfollowedTaxonomy.JELLY_SHAKE);
        this.resultsList.setAdapter(this.adapter);

        this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
    }

    final void onResultClick(AdapterView parent, View view, int position, long id) {
        this.openProfile(position);
    }
    void onShakeButtonClick(final View view) {
        startSearchFromButton();
    }
    @Override
    protected final void onResume() {
        super.onResume();
        // The sensor is registered only while resumed and released again in onPause.
        this.shakeDetector.start((SensorManager) getSystemService(SENSOR_SERVICE));
    }

    @Override
    protected final void onPause() {
        super.onPause();
        this.shakeDetector.stop();
    }

    @Override
    protected void onConnectionChanged(final boolean connected) {
        if (connected) {
            this.isConnected = true;
            this.shakeButton.setText(this.getString(R.string.shake));
            this.shakeImage.clearAnimation();
            this.shakeText.setText(R.string.shake_phone_with_friends);
            this.shakeText.setVisibility(View.VISIBLE);
            this.shakeButton.setVisibility(View.VISIBLE);
            this.shakeButton.setEnabled(true);
        } else {
            AppLogger.log("lost connection");
            this.isConnected = false;
            // Clearing isSearching lets a new search start after reconnecting even if the old
            // request is still pending; that request's callback still updates the list when it
            // completes.
            this.isSearching = false;
            this.shakeImage.setImageResource(R.drawable.jellyshake03_front);
            this.shakeImage.clearAnimation();
            this.shakeButton.setEnabled(false);
            this.shakeButton.setVisibility(View.INVISIBLE);
            this.shakeText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The position indexes straight into users, because the adapter was built on that same list.
     */
    private void openProfile(final int position) {
        FriendProfileActivity
                .openProfile(this, this.users.get(position).getUser());
    }

    private void startSearchFromButton() {
        // The prompt text is shown before any check, so it appears even when searchNearbyUsers
        // then returns early.
        this.shakeText.setVisibility(View.VISIBLE);
        if (this.location != null) {
            searchNearbyUsers();
        }
    }

    @Override
    public final void hearShake() {
        if (this.location != null) {
            searchNearbyUsers();
        }
    }

    private void searchNearbyUsers() {
        if (!this.isConnected || this.isSearching) {
            // not connected or a search is already running
            return;
        }
        this.isSearching = true;
        this.shakeImage.setVisibility(View.VISIBLE);
        this.shakeImage.startAnimation(this.shakeAnimation);
        // Old results are removed from the list before the request, but the adapter is only
        // notified later, in onSuccess.
        this.users.clear();

        this.shakeButton.setVisibility(View.INVISIBLE);
        this.shakeText.setVisibility(View.VISIBLE);
        this.shakeText.setText(this.getString(R.string.searching_for_friends));
        // transformAsync passes the bump response to fetchNearbyUsers on directExecutor, so
        // relationship loading starts on the thread that completed the bump.
        final ListenableFuture<List<UserRelationshipController>> nearbyUsers = Futures
                .transformAsync(this.requestService.bump(this.location),
                        this::fetchNearbyUsers, MoreExecutors.directExecutor());

        Futures.addCallback(nearbyUsers,
                new FutureCallback<List<UserRelationshipController>>() {

                    @Override
                    public void onFailure(final Throwable throwable) {
                        // The button comes back only if still connected, because a lost connection
                        // has already hidden it and it must stay hidden.
                        if (JellyShakeActivity.this.isConnected) {
                            JellyShakeActivity.this.shakeButton.setVisibility(View.VISIBLE);
                        }
                        JellyShakeActivity.this.isSearching = false;
                        JellyShakeActivity.this.shakeImage.clearAnimation();
                    }

                    @Override
                    public void onSuccess(final
                            List<UserRelationshipController> results) {
                        Preconditions.checkNotNull(results, "Bump response null");

                        JellyShakeActivity.this.users.clear();
                        // With results, the prompt and image are hidden and the list is shown.
                        // With none, the "couldn't find" text and a re-enabled button invite
                        // another try.
                        if (results.size() > 0) {
                            JellyShakeActivity.this.users.addAll(results);
                            JellyShakeActivity.this.shakeText
                                    .setVisibility(View.INVISIBLE);
                            JellyShakeActivity.this.shakeImage
                                    .setVisibility(View.INVISIBLE);
                            JellyShakeActivity.this.resultsList
                                    .setVisibility(View.VISIBLE);
                        } else {
                            JellyShakeActivity.this.shakeText
                                    .setText(JellyShakeActivity.this
                                            .getString(R.string.couldnt_find_anybody));
                            JellyShakeActivity.this.shakeImage
                                    .setVisibility(View.VISIBLE);
                            JellyShakeActivity.this.shakeButton.setVisibility(View.VISIBLE);
                            JellyShakeActivity.this.shakeButton.setEnabled(true);
                        }

                        JellyShakeActivity.this.isSearching = false;
                        JellyShakeActivity.this.adapter.notifyDataSetChanged();
                    }
                }, MCExecutors.UI());
    }

    /**
     * A null response throws NullPointerException here, which fails the chained future and leads
     * to onFailure. The copied user list serves both the id lookup and the final conversion.
     * userIds is a lazy Guava view, so toUserId runs only when RelationshipLoader reads it.
     */
    ListenableFuture<List<UserRelationshipController>> fetchNearbyUsers(BumpUsersResponse response) throws Exception {
        Preconditions.checkNotNull(response);
        final ArrayList<User> nearbyUsers = Lists
                .newArrayList(response.getNearbyUsers());
        // Load the relationships of the nearby users, then convert them to list entries
        List<UserId> userIds = Lists.transform(nearbyUsers,
                JellyShakeActivity::toUserId);
        return Futures.transform(
                new RelationshipLoader(this, userIds).loadRelationships(),
                availableUsers -> convertUsers(nearbyUsers, availableUsers), MoreExecutors.directExecutor());

    }

    /**
     * Rejects a null user with NullPointerException before reading its id.
     */
    static UserId toUserId(final User nearbyUser) {
        Preconditions.checkNotNull(nearbyUser);
        return nearbyUser.getUserId();
    }

    /**
     * Maps each nearby user to a controller, in response order. The result is a lazy view over
     * nearbyUsers, so toFeedUser runs again on every read.
     */
    static List<UserRelationshipController> convertUsers(ArrayList<User> nearbyUsers,
            Map availableUsers) {
        return Lists.transform(nearbyUsers, JellyShakeActivity::toFeedUser);
    }

    /**
     * Each entry carries the same JELLY_SHAKE taxonomy the adapter was given.
     */
    static UserRelationshipController toFeedUser(
            User user) {
        return new UserRelationshipController(
                new JCUser(user),
                UserFollowedUnfollowedTaxonomy.JELLY_SHAKE);
    }

}
