/*
 * Lists the rejams of one feed post. start checks that the post is non-null with a non-empty rejam
 * list, then passes it serialized under "JC_FEED_POST". onCreate reads it back, requires a feed
 * item id, and builds a RejamAdapter from getReJamsInFeed. The adapter is attached in onStart and
 * detached in onStop, so the list holds it only while the activity is visible.
 */
package com.jalromex.popjam.ui.new_structure.activity.rejam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.common.base.Preconditions;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.adapters.rejam.RejamAdapter;
import com.superawesome.popjamapac.R;

public final class RejamListActivity extends JCActivity {

    private RejamAdapter adapter;
    private ListView notificationList;
    private FeedPost feedPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the feed-notifications layout, which supplies the list view id used below.
        setContentView(R.layout.activity_feed_notifications);
        setTitleText(getString(R.string.rejams));
        feedPost = (FeedPost) getIntent().getSerializableExtra("JC_FEED_POST");
        // A missing extra fails here with Guava's NullPointerException, and an absent feed item id
        // fails with IllegalArgumentException.
        Preconditions.checkNotNull(feedPost, "Must pass in a feedpost!");
        Preconditions.checkArgument(feedPost.getFeedItemId().isPresent());

        notificationList = (ListView) findViewById(R.id.mNotificationList);
        adapter = new RejamAdapter(this, feedPost.getReJamsInFeed());
    }

    @Override
    protected void onStart() {
        super.onStart();
        notificationList.setAdapter(adapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart later reattaches the same adapter instance, which onCreate built only once.
        notificationList.setAdapter(null);
    }

    public static void start(Context context, FeedPost feedPost) {
        Preconditions.checkNotNull(feedPost, "Must pass in a feedpost!");
        // An empty rejam list throws IllegalArgumentException before any intent is built.
        Preconditions.checkArgument(feedPost.getReJamsInFeed().size() > 0, "If we are here, rejam list should not be "
                + "empty");
        Intent intent = new Intent(context, RejamListActivity.class);
        intent.putExtra("JC_FEED_POST", feedPost);
        context.startActivity(intent);
    }
}
