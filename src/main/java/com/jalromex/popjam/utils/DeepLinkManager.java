/*
 * Turns an incoming link or install referrer into one pending action and runs it later.
 * handleIntent parses the action and its ids into fields. dispatchAction, also called from
 * onActivityResumed, runs the matching handler only when the user is logged in, so the action
 * waits until then. Every handler clears the pending action, and most log an event before opening
 * a screen, either directly or after fetching a feed item or user. Link images are used only when
 * their host ends with an allowed suffix, and images are loaded with Glide on the UI thread before
 * the create or comments screen opens.
 */
package com.jalromex.popjam.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.contact_book.JCUserCache;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ViewUtils;

import java.util.List;

public class DeepLinkManager {

    /**
     * NONE means no link is pending. dispatchAction does nothing for it, and resetAction returns
     * to it after every handler.
     */
    private enum DeepLinkAction {
        NONE,
        FOLLOW,
        LAUNCH_CREATION,
        COLLABORATE,
        VIEW_PROFILE,
        VIEW_FEED_ITEM,
        LAUNCH_RICH_MEDIA,
    }

    /**
     * Action names are matched case-sensitively against the first action query value. A value
     * matching none of them leaves the previous action in place.
     */
    private String followAction = "follow";
    private String launchCreationAction = "launchCreation";
    private String collaborateAction = "collaborate";
    private String viewProfileAction = "viewProfile";
    private String viewFeedItemAction = "viewFeedItem";
    private String launchRichMediaAction = "launchRichMedia";

    /**
     * There is only one pending action. A later handleIntent overwrites it, so only the most
     * recent recognised link runs.
     */
    private DeepLinkAction action = DeepLinkAction.NONE;

    /**
     * Values parsed from the link persist across resetAction. An action overwrites only the
     * parameters it reads.
     */
    private String feedId = null;
    private String feedItemId = null;
    private String imageUrl = null;
    /**
     * Filled by the feed item fetches before launchFromFeedItem or viewComments reads it.
     * handleIntent clears it for creation links.
     */
    private FeedPost feedPost = null;

    /**
     * Set when an image-based launch is queued. It is read through getBusy and cleared only
     * through setBusy.
     */
    private boolean busy = false;

    // ONLY ADD GLOBAL SUFFIXES HERE
    private String[] hostWhitelist = {
        ".appsite.example",
        "prod-cdn.appsite-media.example",
        "preprod-bucket.appsite-storage.example"
    };

    public void handleIntent(Intent intent) {

        Uri uri = intent.getData();
        // The referrer extra is the fallback when the intent carries no URI, and it is used only
        // if it contains an action.
        String referrer = intent.getStringExtra("referrer");

        if (uri == null && referrer != null && referrer.contains("action=")) {
            // Turns a path-style referrer into a query string, so the parsing below handles both
            // sources. For example, action=follow/feedID=42 becomes action=follow&feedID=42.
            referrer = referrer.replace("/", "&");
            uri = Uri.parse("https://origin-sdk.appsite.example/v1/web/templates/deeplink.html?" + referrer);
        }

        if (uri != null) {
            // Only the first action value counts.
            List<String> actionArray = uri.getQueryParameters("action");
            String subcampaign = uri.getQueryParameter("subcampaign");

            if (actionArray != null && actionArray.size() > 0) {
                String actionString = actionArray.get(0);

                if (actionString.equals(followAction)) {
                    action = DeepLinkAction.FOLLOW;
                    feedId = uri.getQueryParameter("feedID");
                } else if (actionString.equals(launchCreationAction)) {
                    action = DeepLinkAction.LAUNCH_CREATION;
                    feedPost = null;

                    feedItemId = uri.getQueryParameter("feedItemID");
                    imageUrl = uri.getQueryParameter("imageUrl");
                } else if (actionString.equals(collaborateAction)) {
                    action = DeepLinkAction.COLLABORATE;
                    feedItemId = uri.getQueryParameter("feedItemID");

                } else if (actionString.equals(viewProfileAction)) {
                    action = DeepLinkAction.VIEW_PROFILE;
                    feedId = uri.getQueryParameter("feedID");

                } else if (actionString.equals(viewFeedItemAction)) {
                    action = DeepLinkAction.VIEW_FEED_ITEM;
                    feedItemId = uri.getQueryParameter("feedItemID");

                } else if (actionString.equals(launchRichMediaAction)) {
                    action = DeepLinkAction.LAUNCH_RICH_MEDIA;
                }
            } else if ("43067".equalsIgnoreCase(subcampaign)) {
                Eventing.INSTANCE.deepLinkFollowActioned("");
            }
        }
    }

    public void dispatchAction(Context context) {
        // When logged out nothing runs and the action stays pending, so the next onActivityResumed
        // tries again.
        if (JCApp.getLoginState(context).isLoggedIn()) {
            if (action == DeepLinkAction.FOLLOW) {
                followUser(context);
            } else if (action == DeepLinkAction.LAUNCH_CREATION) {
                launchCreation(context);
            } else if (action == DeepLinkAction.COLLABORATE) {
                collaborate(context);
            } else if (action == DeepLinkAction.VIEW_PROFILE) {
                viewProfile(context);
            } else if (action == DeepLinkAction.VIEW_FEED_ITEM) {
                viewFeedItem(context);
            } else if (action == DeepLinkAction.LAUNCH_RICH_MEDIA) {
                launchRichMedia(context);
            }
        }
    }

    /**
     * Follows the user named by feedId and logs both events. It then opens that user's profile
     * only while the tutorial has not been shown.
     */
    private void followUser(Context context) {
        Eventing.INSTANCE.deepLinkFollowActioned(feedId);

        UserId userToFollow = new UserId(feedId);

        JCApp.getThriftClient().followUser(userToFollow);

        Eventing.INSTANCE.userFollowed(userToFollow.getValue(), UserFollowedUnfollowedTaxonomy.DEEPLINK_INTENT.mValue);

        if (!JCApp.getLoginState(context).isTutorialShown()) {
            openFriendProfile(context, userToFollow);
        }

        resetAction();

    }

    private void launchCreation(Context context) {
        Eventing.INSTANCE.deepLinkCreationActioned(feedItemId,imageUrl);
        // The action is cleared before the possibly asynchronous fetch, so a resume during the
        // fetch does not start a second launch.
        resetAction();

        // With a feedItemID, the post is fetched first and launchFromFeedItem runs in its callback
        // with feedPost set. Otherwise feedPost is still null from handleIntent.
        if (feedItemId != null) {
            fetchFeedItemAndLaunch(feedItemId, context);
        } else {
            launchFromFeedItem(context);
        }
    }

    private void launchFromFeedItem(Context context) {
        // A link image from a host outside the whitelist is dropped, so it falls through to the
        // no-image branches.
        if (imageUrl != null && !isAllowedHost(imageUrl)) {
            imageUrl = null;
        }
        // There are four outcomes. Image and post open comments with the link image. Image only
        // opens creation with it. Post only opens comments with the post's own image. Neither
        // opens an empty creation screen.
        if (imageUrl != null) {
            if (feedPost != null) {
                loadImageAndShowComments(context);
            } else {
                loadImageAndCreate(context);
            }
        } else {
            if (feedPost != null) {
                loadFeedImageComments(context);
            } else {

                openCreateActivity(context);
            }
        }

        // Clears again because this also runs from fetchFeedItemAndLaunch's callback.
        resetAction();
    }

    private void collaborate(Context context) {
        Eventing.INSTANCE.deepLinkCollaboration(feedItemId);
        // Fetches the post to collaborate on. Its image, loaded at 608 by 608, is handed to the
        // collab launch.
        ListenableFuture<GetFeedItemResponse> getFeedItem = JCApp.getThriftClient().getFeedItem(new FeedItemId(feedItemId));

        // The direct executor runs the callback on whichever thread completes the future. That is
        // why it hops to the UI thread before using Glide.
        Futures.addCallback(getFeedItem, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                onFeedItemLoaded((GetFeedItemResponse) result);
            }

            public void onFeedItemLoaded(GetFeedItemResponse response) {
                FeedPost post = new FeedPost(response);
                String postImageUrl = post.getImageUrl();

                ViewUtils.runOnUiThread(() -> loadImageAndCreate(context, postImageUrl));
            }

            void loadImageAndCreate(Context context, String imageUrl) {
                Glide.with(context)
                        .load(imageUrl)
                        .asBitmap()
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(608, 608) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                                // The context must be an Activity, or this cast fails.
                                CreateActivity.launchCollab((Activity) context, bitmap, Optional.of(false), false, false);
                            }
                        });
            }
        }, MoreExecutors.directExecutor());
        // Cleared right after the request is sent, before its response arrives.
        resetAction();
    }

    /**
     * Returns the last parsed feed item id, which resetAction does not clear.
     */
    public String getFeedItemId() { return feedItemId; }

    /**
     * A pending deep link action runs once an activity of the app is in front.
     */
    public void onActivityResumed(Activity activity) {
        dispatchAction(activity);
    }

    private void viewProfile(Context context) {
        Eventing.INSTANCE.deepLinkViewProfileActioned(feedId);
        // The user is looked up through the cache, and the profile opens on the UI executor once
        // the user arrives.
        ListenableFuture<JCUser> getUser =  JCUserCache.fetchUser(new UserId(feedId));

        Futures.addCallback(getUser, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                onUserLoaded((JCUser) result);
            }

            public void onUserLoaded(JCUser user) {
                FriendProfileActivity.openProfile(context, user);
            }
        }, MCExecutors.UI());

        resetAction();
    }

    private void viewFeedItem(Context context) {
        Eventing.INSTANCE.deepLinkFeedItemActioned(feedItemId);
        // Cleared before fetching, for the same reason as in launchCreation.
        resetAction();
        fetchFeedItemAndShowComments(feedItemId, context);
    }

    /**
     * Needs feedPost already set. It is called only from fetchFeedItemAndShowComments, after the
     * post is stored.
     */
    private void viewComments(Context context) {

        FeedItemCommentsActivity.open(context, feedPost);
        resetAction();
    }

    /**
     * Only clears the pending action. No screen opens for this action.
     */
    private void launchRichMedia(Context context) {
        resetAction();
    }

    // Helpers

    private void openCreateActivity(Context context) {
        // Opens creation with request code 400, the same code launchCreateWithImage uses. The
        // context must be an Activity.
        CreateActivity.launchForResult((Activity) context, 400, ECreateCaller.FEED_POST);
    }

    private void loadImageAndCreate(Context context) {
        // Copies the URL into a final local because the lambda runs later on the UI thread, after
        // the field may have changed.
        final String url = imageUrl;

        // Flag a creation launch as pending
        busy = true;
        ViewUtils.runOnUiThread(() -> launchCreateWithImage(context, url));
    }

    private void launchCreateWithImage(Context context, String imageUrl) {
        // The image is decoded as a bitmap sized 608 by 608, and creation opens only once it is
        // ready. A failed load opens nothing.
        Glide.with(context)
            .load(imageUrl)
            .asBitmap()
            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(608, 608) {
                @Override
                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                    CreateActivity.launchWithBitmap((Activity) context, bitmap, 400, Optional.of(false), false);
                }
            });
    }

    private void loadImageAndShowComments(Context context) {
        final String url = imageUrl;
        // Both URL and post are captured now, since the fields may change before the UI thread
        // runs the lambda.
        final FeedPost post = feedPost;

        // Flag a creation launch as pending
        busy = true;
        ViewUtils.runOnUiThread(() -> showCommentsWithImage(context, url, post));
    }

    void showCommentsWithImage(Context context, String imageUrl, FeedPost post) {
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(608, 608) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                        FeedItemCommentsActivity.openWithBitmap(context, post, bitmap);
                    }
                });
    }

    private void loadFeedImageComments(Context context) {
        final FeedPost post = feedPost;

        // Uses the post's own image location when the post has a feed item and the location is
        // set. Otherwise comments open at once with no bitmap.
        if (post.getFeedItem().isPresent() && post.getFeedItem().get().getContents().getImageLocation() != null) {
            final String imageUrl = post.getFeedItem().get().getContents().getImageLocation().getLocation();

            ViewUtils.runOnUiThread(() -> showCommentsWithPreview(context, imageUrl, post));
        } else {
            FeedItemCommentsActivity.openWithBitmap(context, post, null);
        }
    }

    void showCommentsWithPreview(Context context, String imageUrl, FeedPost post) {
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(608, 608) {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                        FeedItemCommentsActivity.openWithBitmap(context, post, bitmap);
                    }
                });
    }

    private void openFriendProfile(Context context, UserId friend) {
        FriendProfileActivity.openProfile(context, friend);
    }

    private void fetchFeedItemAndLaunch(String feedItemId, Context context) {
        ListenableFuture<GetFeedItemResponse> getFeedItem = JCApp.getThriftClient().getFeedItem(new FeedItemId(feedItemId));

        Futures.addCallback(getFeedItem, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                onFeedItemLoaded((GetFeedItemResponse) result);
            }

            public void onFeedItemLoaded(GetFeedItemResponse response) {
                FeedPost post = new FeedPost(response);

                // Stored in the field because launchFromFeedItem reads feedPost rather than taking
                // the post as an argument.
                feedPost = post;

                // Runs on the callback thread. launchFromFeedItem hops to the UI thread only for
                // the image-loading branches.
                launchFromFeedItem(context);
            }
        }, MoreExecutors.directExecutor());
    }

    private void fetchFeedItemAndShowComments(String feedItemId, Context context) {
        ListenableFuture<GetFeedItemResponse> getFeedItem = JCApp.getThriftClient().getFeedItem(new FeedItemId(feedItemId));

        Futures.addCallback(getFeedItem, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                onFeedItemLoaded((GetFeedItemResponse) result);
            }

            public void onFeedItemLoaded(GetFeedItemResponse response) {
                FeedPost post = new FeedPost(response);

                // viewComments reads feedPost, so the field is set first.
                feedPost = post;

                viewComments(context);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
            }
        }, MoreExecutors.directExecutor());
    }

    private void resetAction() {
        // Only the action is cleared. Ids, image URL, post and busy keep their values.
        action = DeepLinkAction.NONE;
    }

    private boolean isAllowedHost(String url) {
        Uri url_uri = Uri.parse(url);

        // A URL without a host, such as a bare path, is never allowed.
        if (url_uri.getHost() == null) {
            return false;
        }

        // The host must end with one of the whitelisted suffixes
        for (String host : hostWhitelist) {
            int end = host.length();
            // Compares the tail of the host that has the suffix's length. For cdn.appsite.example
            // (19 chars) against .appsite.example (16), it starts at index 3 and matches. A
            // shorter host is compared whole, so appsite.example fails for lack of the leading
            // dot.
            int start = url_uri.getHost().length() - end;

            if (start < 0) {
                start = 0;
            }

            String matchHost = url_uri.getHost().substring(start);

            if (host.equals(matchHost)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reports the flag set by the image-based launches.
     */
    public boolean getBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
