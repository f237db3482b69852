/*
 * Connects script running in a Crosswalk web view to the app. The extension registers a JavaScript
 * shim, and script calls arrive in onMessage as text of the form id:type:body. Each call is
 * dispatched by its JSAPI type to a handler, and replies go back through sendMessage as
 * id:content, so the shim can call the callback stored for that id. Handlers read the current
 * user, look up names and avatars, share images to the feed, award badges and fetch badge data;
 * the asynchronous ones reply later from future callbacks or from UsersCallback and
 * BadgeGroupCallback. One instance serves either a feed post or a game challenge, chosen by
 * constructor.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import com.google.common.base.CharMatcher;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalromex.jellychat.BadgeGroup;
import com.jalromex.jellychat.BinaryDataLocation;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.UpdateBadgesAchievedResponse;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.contact_book.JCUserCache;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.models.gamebadges.PJBadgeUtils;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.users.UserRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.challenge.ChallengeShareToFeedActivity;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.superawesome.popjamapac.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xwalk.core.XWalkExtension;

import rx.Observable;

import app.logging.AppLogger;

public final class RichContentBridge extends XWalkExtension
{
    /**
     * Package-visible so UsersCallback can load avatars and resolve sticker URLs with it;
     * shareGameResultToFeed also casts it to JCActivity to reach the UI thread.
     */
    final Context context;
    private final RichContentCallback bridgeListener;
    /**
     * Set only by the challenge constructor; null for a feed post bridge.
     */
    private GameChallenge challenge;
    /**
     * True only when built from a GameChallenge; it picks challenge sharing over feed post sharing
     * in the CHALLENGE_SHARE_TO_FEED case.
     */
    private boolean challengeMode = false;

    /**
     * Set only by the feed post constructor; when it is null, shareGameResultToFeed returns
     * without doing anything.
     */
    private FeedPost feedPost;

    public RichContentBridge(final Context context, RichContentCallback bridgeListener, FeedPost post)
    {
        // The script builds outgoing messages as counter:name:JSON and keeps each callback in
        // successCbs under its counter value. On a reply it takes the part before the first colon
        // as the id and rejoins the rest, so content may itself contain colons. A callback runs
        // once and is then deleted, and if postMessage throws, the callback gets null at once. For
        // example, callHandler('x', 'u1', cb) as the third call posts 3:x:"u1", and a reply of
        // 3:hello calls cb('hello').
        super("bridge",
                "function JsBridgeMessage(id, data) {"
                        + "this.id = id;"
                        + "this.data = data;"
                        + "}"
                        + "JsBridgeMessage.SEPARATOR = ':';"
                        + "JsBridgeMessage.prototype.toMessage = function (messageName) {"
                        + "return this.id + JsBridgeMessage.SEPARATOR + messageName + JsBridgeMessage.SEPARATOR + JSON.stringify(this.data);"
                        + "};"
                        + "JsBridgeMessage.fromRawMessage = function (rawMessage) {"
                        + "var components = rawMessage.split(JsBridgeMessage.SEPARATOR);"
                        + "var messageParts = [components.shift(), components.join(JsBridgeMessage.SEPARATOR)];"
                        + "return new JsBridgeMessage(messageParts[0], messageParts[1]);"
                        + "};"

                        + "var counter = 0;"
                        + "var successCbs = {};"
                        + "extension.setMessageListener(function (rawMessage) {"
                        + "console.log('got back from client', JSON.stringify(message));"
                        + "var message = JsBridgeMessage.fromRawMessage(rawMessage);"
                        + "var cb = successCbs[message.id];"
                        + "if (cb) {"
                        + "cb(message.data);"
                        + "delete successCbs[message.id];"
                        + "}});"
                        + "exports.callHandler = function (messageName, params, callback) {"
                        + "counter += 1;"
                        + "var message = new JsBridgeMessage(counter, params);"
                        + "var messageStr = message.toMessage(messageName);"
                        + "console.log('calling bridge method %s with id %s and params %s', messageName, counter, messageStr);"
                        + "try {"
                        + "successCbs[counter] = callback;"
                        + "extension.postMessage(messageStr);"
                        + "} catch (e) {"
                        + "callback(null);"
                        + "}};"
                        + "exports.echoSync = function (messageName, message) {"
                        + "counter += 1;"
                        + "var requestMessage = new JsBridgeMessage(counter, message);"
                        + "var requestMessageStr = requestMessage.toMessage(messageName);"
                        + "var responseMessageStr = extension.internal.sendSyncMessage(requestMessageStr);"
                        + "var responseMessage = JsBridgeMessage.fromRawMessage(responseMessageStr);"
                        + "return responseMessage.data;};"
        );

        this.context = context;
        this.bridgeListener = bridgeListener;
        this.feedPost = post;
    }

    public RichContentBridge(final Context context, RichContentCallback bridgeListener, GameChallenge challenge)
    {
        // Same script as the feed post constructor; only the stored fields differ.
        super("bridge",
                "function JsBridgeMessage(id, data) {"
                        + "this.id = id;"
                        + "this.data = data;"
                        + "}"
                        + "JsBridgeMessage.SEPARATOR = ':';"
                        + "JsBridgeMessage.prototype.toMessage = function (messageName) {"
                        + "return this.id + JsBridgeMessage.SEPARATOR + messageName + JsBridgeMessage.SEPARATOR + JSON.stringify(this.data);"
                        + "};"
                        + "JsBridgeMessage.fromRawMessage = function (rawMessage) {"
                        + "var components = rawMessage.split(JsBridgeMessage.SEPARATOR);"
                        + "var messageParts = [components.shift(), components.join(JsBridgeMessage.SEPARATOR)];"
                        + "return new JsBridgeMessage(messageParts[0], messageParts[1]);"
                        + "};"

                        + "var counter = 0;"
                        + "var successCbs = {};"
                        + "extension.setMessageListener(function (rawMessage) {"
                        + "console.log('got back from client', JSON.stringify(message));"
                        + "var message = JsBridgeMessage.fromRawMessage(rawMessage);"
                        + "var cb = successCbs[message.id];"
                        + "if (cb) {"
                        + "cb(message.data);"
                        + "delete successCbs[message.id];"
                        + "}});"
                        + "exports.callHandler = function (messageName, params, callback) {"
                        + "counter += 1;"
                        + "var message = new JsBridgeMessage(counter, params);"
                        + "var messageStr = message.toMessage(messageName);"
                        + "console.log('calling bridge method %s with id %s and params %s', messageName, counter, messageStr);"
                        + "try {"
                        + "successCbs[counter] = callback;"
                        + "extension.postMessage(messageStr);"
                        + "} catch (e) {"
                        + "callback(null);"
                        + "}};"
                        + "exports.echoSync = function (messageName, message) {"
                        + "counter += 1;"
                        + "var requestMessage = new JsBridgeMessage(counter, message);"
                        + "var requestMessageStr = requestMessage.toMessage(messageName);"
                        + "var responseMessageStr = extension.internal.sendSyncMessage(requestMessageStr);"
                        + "var responseMessage = JsBridgeMessage.fromRawMessage(responseMessageStr);"
                        + "return responseMessage.data;};"
        );

        this.context = context;
        this.bridgeListener = bridgeListener;
        this.challenge = challenge;
        this.challengeMode = true;
    }

    @Override
    public void onMessage(int instanceID, String message)
    {
        // The id is the script's counter value and must parse as an int, and the text needs at
        // least one colon or reading the type fails. For 5:name:{"a":"b:c"} the id is 5 and the
        // type is name.
        int id = Integer.parseInt(message.split(":")[0]);
        String messageType = message.split(":")[1];
        String messageBody = null;
        if (messageType != null) messageType = message.split(":")[1];
        // The body is everything after the second colon, kept whole by the limit of 3 so that
        // colons inside JSON survive; with only id:type the body stays null.
        if (message.split(":").length >= 3)
        {
            messageBody = message.split(":", 3)[2];
        }

        // Types that JSAPI.toEnum does not recognise fall to the else branch, which echoes the
        // whole raw message back as the reply content.
        Optional<JSAPI> eventAPI = JSAPI.toEnum(messageType);
        if (eventAPI.isPresent())
        {
            switch (eventAPI.get())
            {
                case CLOSE:
                {
                    // Finishing is requested through the listener, which does it on the UI thread;
                    // the empty reply that follows then releases the script's callback.
                    finishActivity();
                    sendMessage(instanceID, id, "");
                    break;
                }
                case GET_USERNAME:
                {
                    sendMessage(instanceID, id, getCurrentUsername());
                    break;
                }
                case GET_USER_ID:
                {
                    sendMessage(instanceID, id, getCurrentUserId());
                    break;
                }
                case GET_USERNAME_FOR:
                {
                    // A missing body throws NullPointerException here instead of looking up an
                    // empty ID.
                    Preconditions.checkNotNull(messageBody);
                    String userId = removeQuotes(messageBody);
                    String username = getUsernameFor(userId);
                    sendMessage(instanceID, id, username);
                    break;
                }
                case SHARE_TO_FEED:
                {
                    String arg = removeQuotes(messageBody);
                    // Does nothing when this bridge was built for a challenge, since feedPost is
                    // then null; the script still gets an empty reply.
                    shareGameResultToFeed(arg);
                    sendMessage(instanceID, id, "");
                    break;
                }
                case GET_GIPHY_ID:
                {
                    // Replies before handling, with the full raw message as content, so for
                    // 5:type:body the callback gets 5:type:body back; the unquoted body then goes
                    // to the listener's result setter.
                    sendMessage(instanceID, id, message);
                    String arg = removeQuotes(messageBody);
                    bridgeListener.setGiphyResult(arg);
                    break;
                }
                case BADGE_AWARD_ID:
                {
                    // The server request is only started here. The raw message is posted back at
                    // once with no added id prefix, so the script's callback receives type:body
                    // whatever the server later answers.
                    awardBadge(messageBody);
                    postMessage(instanceID, message);
                    break;
                }
                case REQUEST_PROFILE_IMAGE:
                {
                    // The reply may come later from a future callback; see sendProfileImage.
                    sendProfileImage(instanceID, id);
                    break;
                }
                case REQUEST_PROFILE_IMAGE_FOR_USERS:
                {
                    // The body must be a JSON array of user ID strings; the reply is a JSON array
                    // of avatar URLs in the same order.
                    requestProfileImages(instanceID, id, messageBody);
                    break;
                }
                case SHOW_PROFILE_FOR_USER_WITH_ID:
                {
                    String arg = removeQuotes(messageBody);
                    // No reply is sent for this request type.
                    showProfileForUser(arg);
                    break;
                }
                case REQUEST_BADGE_DATA:
                {
                    requestBadgeData(instanceID, id, messageBody);
                    break;
                }
                case EVENT_HANDLER:
                {
                    try
                    {
                        // The body must be an object with a string name and an object data; if
                        // either is missing, the error is printed and the event is not recorded.
                        // No reply is sent for this type.
                        JSONObject eventObjectJson = new JSONObject(messageBody);
                        String eventName = eventObjectJson.getString("name");
                        JSONObject eventData = eventObjectJson.getJSONObject("data");
                        Eventing.INSTANCE.videoEvent(eventName, eventData);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }
                case CHALLENGE_SHARE_TO_FEED:
                {
                    if (challengeMode)
                    {
                        // Base64 text never contains '?', so the first '?' marks where the
                        // submission ends and the query begins. For "data?x=1", args becomes ?x=1
                        // and the submission becomes data.
                        if (messageBody.contains("?"))
                        {
                            String args = messageBody.substring(messageBody.indexOf("?"), messageBody.length()).replace("\"", "");
                            messageBody = messageBody.substring(0, messageBody.indexOf("?"));
                            String arg = removeQuotes(messageBody.replace("\"", ""));
                            shareChallengeToFeed(arg, args);
                        }
                        else
                        {
                            String args = removeQuotes(messageBody);
                            shareChallengeToFeed(args, "");
                        }
                    }
                    else
                    {
                        String args = removeQuotes(messageBody);
                        shareFeedPostToFeed(args);
                    }
                    // Both branches finish the activity before this empty reply is posted.
                    sendMessage(instanceID, id, "");
                    break;
                }
                default:
                    // Recognised types without a case here are echoed in the same way as unknown
                    // ones.
                    sendMessage(instanceID, id, message);
                    break;
            }
        }
        else
        {
            sendMessage(instanceID, id, message);
        }
    }

    @Override
    public String onSyncMessage(int instanceID, String message)
    {
        // Echoes the request unchanged, so the shim's echoSync returns everything after the first
        // colon; for 3:ping:"x" it returns ping:"x".
        return message;
    }

    private String getCurrentUsername()
    {
        return CurrentUser.get().getName();
    }

    private String getCurrentUserId()
    {
        return CurrentUser.get().getUserId().getValue();
    }

    /**
     * Blocks the calling thread on JCUserCache.getUserBlocking. Null, empty or unknown IDs give an
     * empty string rather than null, so the reply is then the id followed by a bare colon.
     */
    private String getUsernameFor(final String userId)
    {
        if (userId != null && !userId.isEmpty())
        {
            Optional<JCUser> optionalUser = JCUserCache.getUserBlocking(new UserId(userId));
            if (optionalUser.isPresent())
            {
                return optionalUser.get().getName();
            }
        }
        return "";
    }

    /***
     * Shares a game result to the feed
     *
     * @param base64Image Base64 encoded image to be shared
     */
    private void shareGameResultToFeed(final String base64Image)
    {
        if (feedPost == null)
        {
            return;
        }
        try
        {
            ((JCActivity)context).runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(context, context.getString(R.string.share_game_result_to_feed), Toast.LENGTH_LONG).show();
                }
            });
            // Base64.decode throws IllegalArgumentException on malformed input; the catch below
            // logs it, and no post is made.
            final byte[] resultBytes = Base64.decode(base64Image, Base64.DEFAULT);
            JCApp.getFeedRequests(context).postWithImage(context, resultBytes, feedPost.getExternalContent());

            // The share event is recorded only when the post has a feed item ID.
            Optional<FeedItemId> optionalId = feedPost.getFeedItemId();
            if (optionalId.isPresent())
            {
                Eventing.INSTANCE.richContentShared(optionalId.get().getValue(),
                        feedPost.getPostingUserId().getValue(), feedPost.getRichContentId());
            }
        }
        catch (ServiceException | IllegalArgumentException e)
        {
            e.printStackTrace();
            AppLogger.log("Can't share game result to feed!");
            if (e instanceof ServiceException)
            {
                ((ServiceException) e).isClosedForBusiness();
            }
        }
    }

    /***
     * Shares the result of a challenge to the feed
     *
     * @param submissionExternalContent Base64 encoded submission
     * @param sharedText                the query part of the message, starting with "?", or empty when it has none
     */
    private void shareChallengeToFeed(String submissionExternalContent, String sharedText)
    {
        // On malformed Base64, decode throws IllegalArgumentException before either screen change,
        // and the exception propagates to onMessage.
        final byte[] resultBytes = Base64.decode(submissionExternalContent, Base64.DEFAULT);
        ChallengeShareToFeedActivity.startFromChallenge(context, challenge, resultBytes, sharedText);
        finishActivity();
    }

    /***
     * Shares the result of a post to the feed
     *
     * @param submissionExternalContent Base64 encoded submission
     */
    private void shareFeedPostToFeed(String submissionExternalContent)
    {
        // Uses the same decoding rule as shareChallengeToFeed. feedPost is null for a challenge
        // bridge, but this path is only taken when challengeMode is false.
        final byte[] resultBytes = Base64.decode(submissionExternalContent, Base64.DEFAULT);
        ChallengeShareToFeedActivity.startFromFeedPost(context, feedPost, resultBytes);
        finishActivity();
    }

    /***
     * Awards a badge to the current user and sends it to the server
     *
     * @param jsonData Data of the awarded badge, including its group and ID
     */
    private void awardBadge(String jsonData)
    {
        try
        {
            // The JSON needs string fields for the badge group ID, badge ID and level. A missing
            // field throws JSONException, which is logged below, and nothing is sent to the
            // server.
            final JSONObject jObject = new JSONObject(jsonData);
            BadgeGroup badgeGroup =
                    PJBadgeUtils.CreateBadgeGroup(jObject.getString(PJBadgeUtils.FIELD_BADGE_GROUP_ID),
                            jObject.getString(PJBadgeUtils.FIELD_BADGE_ID),
                            jObject.getString(PJBadgeUtils.FIELD_BADGE_LEVEL));

            // Because of directExecutor, the callback runs on whichever thread completes the
            // future; success is only logged.
            Futures.addCallback(JCApp.getThriftClient().updateBadgesAchieved(PJBadgeUtils.getMapBadgeGroup(badgeGroup)),
                    new RequestCallback()
            {
                @Override
                public void onSuccess(Object response)
                {
                    handleResponse((UpdateBadgesAchievedResponse) response);
                }

                public void handleResponse(UpdateBadgesAchievedResponse response)
                {
                    AppLogger.log("UpdateBadgesAchievedResponse success");
                }
            }, MoreExecutors.directExecutor());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            AppLogger.log("Can't parse & UpdateBadgesAchievedResponse!");
        }
    }

    /**
     * Asks the listener to finish the hosting screen on the UI thread; used after CLOSE and after
     * both share screens start.
     */
    private void finishActivity()
    {
        this.bridgeListener.finishOnUiThread();
    }

    /**
     * Used only before opening a friend profile; unlike finishActivity, it calls the listener's
     * closeContent.
     */
    private void notifyBridgeClosed()
    {
        this.bridgeListener.closeContent();
    }

    /***
     * Sends the profile image of the current user back to JavaScript
     *
     */
    private void sendProfileImage(final int instanceID, final int id)
    {
        User user = CurrentUser.get().getUser();
        // A sticker profile image has its avatar URL loaded asynchronously and resolved by
        // resolveStickerUrl; a failed load replies with an empty string.
        if (user.getProfileDetails().getProfileImage().isSetSticker())
        {
            JCUser jcUser = new JCUser(user);
            ListenableFuture<String> url = jcUser.loadAvatarUrl(context);

            FutureCallback<String> callback = new FutureCallback<String>()
            {
                @Override
                public void onSuccess(String url)
                {
                    String resolved = RichContentBridge.resolveStickerUrl(url, context);
                    sendMessage(instanceID, id, resolved);
                }

                @Override
                public void onFailure(Throwable t)
                {
                    sendMessage(instanceID, id, "");
                }
            };
            Futures.addCallback(url, callback, MoreExecutors.directExecutor());
        }
        else
        {
            // Other profile images reply at once with their stored location, and nothing is sent
            // when that location is null.
            BinaryDataLocation imageLocation = user.getProfileDetails().getProfileImage().getImageLocation();
            if (imageLocation != null)
            {
                sendMessage(instanceID, id, imageLocation.getLocation());
            }
        }
    }

    private void requestProfileImages(final int instanceID, final int id, final String messageBody)
    {
        // A TypeToken is needed so that Gson keeps the List<String> element type at runtime.
        java.lang.reflect.Type type = new TypeToken<List<String>>(){}.getType();
        List<String> ids = new Gson().fromJson(messageBody, type);

        // The UserId list keeps the order of ids, which UsersCallback relies on to return avatars
        // in request order.
        ImmutableList<UserId> userIds = FluentIterable.from(ids).transform(UserIdFunction.instance()).toList();

        Futures.addCallback(JCApp.getThriftClient().getUsers(userIds), new UsersCallback(this, ids, userIds, instanceID, id), MoreExecutors.directExecutor());
    }


    /**
     * Every reply goes out as id:content, the form the shim splits at its first colon; for id 7
     * and content abc the message is 7:abc.
     */
    final void sendMessage(int instanceID, int id, String content)
    {
        String message = id + ":" + content;
        AppLogger.log("Calling postMessage with instanceID: " + instanceID + " and message: " + message);
        postMessage(instanceID, message);
    }

    // Strips the double quotes that JavaScript puts around string arguments
    private static String removeQuotes(String content)
    {
        CharMatcher matcher = CharMatcher.is('"');
        return matcher.removeFrom(content);
    }

    /**
     * The content is closed before the user is fetched, and the profile opens only when the
     * fetched user differs from CurrentUser.get().
     */
    private void showProfileForUser(final String userId)
    {
        notifyBridgeClosed();
        UserId id = new UserId(userId);

        Observable.from(new UserRequest(id).fetch())
                .subscribe(new CallbackSubscriber<JCUser>()
                {
                    @Override
                    public void onValue(JCUser friend)
                    {
                        if (!friend.equals(CurrentUser.get()))
                        {
                            FriendProfileActivity.openProfile(context, friend);
                        }
                    }
                });

    }

    /** Handles external data request on a badge. */
    private void requestBadgeData(final int instanceID, final int id, final String jsonData)
    {
        try
        {
            // As in awardBadge, the body must hold string badge group ID and badge ID fields; a
            // parse error is logged and no reply is sent.
            final JSONObject jObject = new JSONObject(jsonData);
            String badgeGroupId = jObject.getString(PJBadgeUtils.FIELD_BADGE_GROUP_ID);
            String badgeId = jObject.getString(PJBadgeUtils.FIELD_BADGE_ID);

            // The badge group is fetched for the current user; BadgeGroupCallback sends the reply
            // later, and only when the badge is found.
            Futures.addCallback(JCApp.getThriftClient().getBadgeGroup(CurrentUser.get().getUserId(), badgeGroupId),
                    new BadgeGroupCallback(this, badgeId, badgeGroupId, instanceID, id), MoreExecutors.directExecutor());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            AppLogger.log("Can't parse requestBadgeData!");
        }
    }

    static String resolveStickerUrl(String sticker, Context context)
    {
        String resolved;
        if (sticker == null)
        {
            resolved = null;
        }
        else if (sticker.startsWith("file"))
        {
            String[] parts = sticker.split("/");
            String localName = parts[parts.length - 1];
            String rootUrl = context.getString(R.string.sticker_root_url);
            resolved = rootUrl + localName;
        }
        else
        {
            resolved = sticker;
        }
        return resolved;
    }
}
