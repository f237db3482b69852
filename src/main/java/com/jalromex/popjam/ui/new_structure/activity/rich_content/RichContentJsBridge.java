/*
 * Receives named calls from JavaScript running in rich content and routes each one to an action:
 * closing the content, posting a Base64 image to the feed, passing a giphy id to the callback,
 * opening a user profile, or reporting a badge award to the server. The host learns of closes and
 * giphy results only through the RichContentCallback listener; other work goes through app-wide
 * request helpers. The constructor picks the mode: the feed-post one sets feedPost, while the
 * challenge one sets challenge and challengeMode and leaves feedPost null, so a share request does
 * nothing in challenge mode.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import android.content.Context;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.common.base.CharMatcher;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.BadgeGroup;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.UpdateBadgesAchievedResponse;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.models.gamebadges.PJBadgeUtils;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.users.UserRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import app.logging.AppLogger;

public final class RichContentJsBridge {

    private final Context context;
    private final RichContentCallback listener;
    /**
     * Null when the bridge was built with a challenge; shareToFeed checks for this and returns
     * early.
     */
    private FeedPost feedPost;
    /**
     * Set to true only by the challenge constructor, together with challenge.
     */
    private boolean challengeMode;
    private GameChallenge challenge;

    public RichContentJsBridge(Context context, RichContentCallback listener, FeedPost feedPost) {
        this.context = context;
        this.listener = listener;
        this.feedPost = feedPost;
    }

    public RichContentJsBridge(Context context, RichContentCallback listener, GameChallenge gameChallege) {
        this.context = context;
        this.listener = listener;
        this.challenge = gameChallege;
        this.challengeMode = true;
    }
    /**
     * Called from the page's JavaScript on a WebView background thread rather than the UI thread.
     * Handler names that JSAPI.toEnum cannot map give an absent Optional and are ignored. String
     * parameters arrive JSON-quoted, so they pass through removeQuotes first. Badge parameters are
     * not stripped.
     */
    @JavascriptInterface
    public void callHandler(String handlerName, String params, String secretId) {
        DebugLog.logError("Show toast on Anrdoid Alex " +handlerName);
        Toast.makeText(context, handlerName, Toast.LENGTH_LONG).show();
        final Optional<JSAPI> optional = JSAPI.toEnum(handlerName);
        if (!optional.isPresent()) {
            return;
        }

        switch (optional.get()) {
            case CLOSE:
                close();
                break;
            case SHARE_TO_FEED:
                // Stripping turns a quoted payload such as "QUJD" into QUJD, which Base64 can
                // decode.
                shareToFeed(removeQuotes(params));
                break;
            case GET_GIPHY_ID:
                listener.setGiphyResult(removeQuotes(params));
                break;
            case SHOW_PROFILE_FOR_USER_WITH_ID:
                String userId = removeQuotes(params);
                showProfile(userId);
                break;
            case BADGE_AWARD_ID:
                // Passed unchanged because the params form a JSON object, and its quoted keys and
                // values must stay intact for JSONObject to parse them.
                awardBadge(params);
                break;
        }
    }

    /**
     * Decodes the Base64 payload to image bytes and posts them together with the post's external
     * content. The rich-content-shared event is sent only when the post has a feed item id. A
     * ServiceException from posting is logged. Invalid Base64, which Base64.decode reports as
     * IllegalArgumentException, drops the share without posting or sending an event.
     */
    private void shareToFeed(String value) {
        if (feedPost == null) {
            return;
        }
        try {
            byte[] imageBytes = Base64.decode(value, Base64.DEFAULT);
            JCApp.getFeedRequests(context).postWithImage(context, imageBytes, feedPost.getExternalContent());
            Optional<FeedItemId> feedItemId = feedPost.getFeedItemId();
            if (feedItemId.isPresent()) {
                Eventing.INSTANCE.richContentShared(feedItemId.get().getValue(), feedPost.getPostingUserId().getValue(), feedPost.getRichContentId());
            }
        } catch (ServiceException e) {
            e.isClosedForBusiness();
            e.printStackTrace();
            AppLogger.log("Can't share rich content to feed!");
        } catch (IllegalArgumentException e) {
            // malformed Base64 input is ignored
        }
    }

    /**
     * Reads the group id, badge id and level from the JSON, builds a BadgeGroup, and sends it
     * asynchronously through the thrift client. With directExecutor, the callback runs on
     * whichever thread completes the future, and on success it only logs. A missing field or
     * malformed JSON throws JSONException before any request is sent.
     */
    private void awardBadge(String badgeStr) {
        try {
            JSONObject badgeObj = new JSONObject(badgeStr);
            BadgeGroup badgeGroup = PJBadgeUtils.CreateBadgeGroup(
                    badgeObj.getString(PJBadgeUtils.FIELD_BADGE_GROUP_ID),
                    badgeObj.getString(PJBadgeUtils.FIELD_BADGE_ID),
                    badgeObj.getString(PJBadgeUtils.FIELD_BADGE_LEVEL));

            ListenableFuture<UpdateBadgesAchievedResponse> future = JCApp.getThriftClient().updateBadgesAchieved(PJBadgeUtils.getMapBadgeGroup(badgeGroup));

            Futures.addCallback(future, new RequestCallback<UpdateBadgesAchievedResponse>() {
                @Override
                public void onSuccess(UpdateBadgesAchievedResponse result) {
                    onBadgesAchieved(result);
                }

                public void onBadgesAchieved(UpdateBadgesAchievedResponse result) {
                    AppLogger.log("UpdateBadgesAchievedResponse success");
                }
            }, MoreExecutors.directExecutor());
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.log("Can't parse & UpdateBadgesAchievedResponse!");
        }

    }

    /**
     * Closes through finishOnUiThread, which is the route that can be used from the JavaScript
     * thread. Showing a profile uses notifyFinished instead.
     */
    private void close() {
        listener.finishOnUiThread();
    }

    private void notifyFinished() {
        listener.closeContent();
    }

    /**
     * Removes every double-quote character anywhere in the string, not just at the ends; for
     * example, a"b becomes ab.
     */
    private static String removeQuotes(String value) {
        return CharMatcher.is('"').removeFrom(value);
    }

    /**
     * Closes the content first, then fetches the user by id from the server and opens their
     * profile when the value arrives.
     */
    private void showProfile(String userId) {
        notifyFinished();
        UserRequest userRequest = new UserRequest(new UserId(userId));
        Observable.from(userRequest.fetchFromServerAsUi()).subscribe(new CallbackSubscriber<JCUser>() {
            @Override
            public void onValue(JCUser user) {
                // If the fetched user is the current user, no profile is opened; the content has
                // already been closed.
                if (!user.equals(CurrentUser.get())) {
                    FriendProfileActivity.openProfile(context, user);
                }
            }
        });
    }
}
