/*
 * Turns calls on the JellyChat Thrift client into asynchronous requests that return Guava
 * ListenableFutures. Most public methods are paired with an executeX method that makes the remote
 * call. The public method runs on the caller's thread and eagerly builds the key and any request
 * struct. The executeX method runs when execute invokes the lambda, with the ClientDetails and
 * client that execute supplies. Some server calls take the session token as a separate argument,
 * while others get only ClientDetails. A few executeX methods reshape replies or store tokens, and
 * getCurrentUser is the only public method that waits for a result.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import android.content.Context;
import android.location.Location;
import android.util.Pair;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.AnimatedStickerInfo;
import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.AppEventsLookup;
import com.jalromex.jellychat.BlockRequestResponse;
import com.jalromex.jellychat.BumpCoordinates;
import com.jalromex.jellychat.BumpUsersResponse;
import com.jalromex.jellychat.CheckTextOnImageResponse;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.ContactLookup;
import com.jalromex.jellychat.ContactLookupResult;
import com.jalromex.jellychat.CreateAnonymousAccountResponse;
import com.jalromex.jellychat.CreateNewIdentityUserResponse;
import com.jalromex.jellychat.DeleteCommentOnFeedItemResponse;
import com.jalromex.jellychat.DeleteMyFeedItemResponse;
import com.jalromex.jellychat.DownloadableContent;
import com.jalromex.jellychat.FeedBackgroundUpdate;
import com.jalromex.jellychat.FeedItemComment;
import com.jalromex.jellychat.FeedItemCommentLookup;
import com.jalromex.jellychat.FeedItemCommentLookupFromExisting;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemPostingOptions;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.FindUserResponse;
import com.jalromex.jellychat.FindUsersResponse;
import com.jalromex.jellychat.FollowTagResponse;
import com.jalromex.jellychat.FollowUserResponse;
import com.jalromex.jellychat.ForgotPasswordResponse;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.jellychat.GetAppEventsResponse;
import com.jalromex.jellychat.GetBadgeGroupResponse;
import com.jalromex.jellychat.GetBlacklistResponse;
import com.jalromex.jellychat.GetCurrentUserResponse;
import com.jalromex.jellychat.GetDailyChallengeResponse;
import com.jalromex.jellychat.GetDiscoveryGalleryResponse;
import com.jalromex.jellychat.GetEmailAddressResponse;
import com.jalromex.jellychat.GetFeedItemCommentsResponse;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.GetFeedItemsResponse;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.GetFilterPacksResponse;
import com.jalromex.jellychat.GetFollowersResponse;
import com.jalromex.jellychat.GetFollowingResponse;
import com.jalromex.jellychat.GetGameChallengesResponse;
import com.jalromex.jellychat.GetHomiesResponse;
import com.jalromex.jellychat.GetOpeningHoursResponse;
import com.jalromex.jellychat.GetPopjamTagResponse;
import com.jalromex.jellychat.GetSpecialUserResponse;
import com.jalromex.jellychat.GetTransparencyMaskResponse;
import com.jalromex.jellychat.GetUserLevelsResponse;
import com.jalromex.jellychat.GetUsersResponse;
import com.jalromex.jellychat.IsCompatibleResponse;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.MessageId;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.PostCollabToFeedResponse;
import com.jalromex.jellychat.PostFeedItemCommentResponse;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.ProfileBackgroundUpdate;
import com.jalromex.jellychat.ProfileBioUpdate;
import com.jalromex.jellychat.ProfileColourUpdate;
import com.jalromex.jellychat.ProfileImageUpdate;
import com.jalromex.jellychat.RenewSessionResponse;
import com.jalromex.jellychat.ReportFeedItemCommentResponse;
import com.jalromex.jellychat.ReportFeedItemResponse;
import com.jalromex.jellychat.ReportUserResponse;
import com.jalromex.jellychat.SearchForPopjamTagResponse;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.SetEmailAddressResponse;
import com.jalromex.jellychat.SetHomiesResponse;
import com.jalromex.jellychat.SpecialUser;
import com.jalromex.jellychat.TimezoneDetails;
import com.jalromex.jellychat.ToggleFeedItemCommentLikedResponse;
import com.jalromex.jellychat.ToggleFeedItemLikedResponse;
import com.jalromex.jellychat.UnfollowTagResponse;
import com.jalromex.jellychat.UnfollowUserResponse;
import com.jalromex.jellychat.UpdateBadgesAchievedResponse;
import com.jalromex.jellychat.UpdateFeedBackgroundResponse;
import com.jalromex.jellychat.UpdateProfileBackgroundResponse;
import com.jalromex.jellychat.UpdateProfileBioResponse;
import com.jalromex.jellychat.UpdateProfileColourResponse;
import com.jalromex.jellychat.UpdateProfileImageResponse;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.jellychat.UserLookupResult;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.jellychat.UsernamePasswordLoginResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.contracts.Lifecycle;
import com.jalromex.popjam.server.new_structure.contracts.SessionManager;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.utils.singletons.MCExecutors;

import app.logging.AppLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.thrift.TException;

/**
 * Each public method builds a string key and passes it to execute together with a lambda. The
 * lambda calls the matching executeX method with the ClientDetails and JellyChat.Client it
 * receives. Arguments are captured by reference. The key is built from them at call time, while
 * mutable arguments such as lookups, lists and byte arrays are read only when the lambda runs.
 */
public final class RequestService extends RequestServiceBase {

    /**
     * The base class is handed the executor returned by the static MCExecutors.network() and a
     * newly built ServerConfig, so each RequestService instance gets its own ServerConfig. The
     * application version, session manager and lifecycle are passed through unchanged.
     */
    public RequestService(String applicationVersion,
                          SessionManager sessionManager,
                          Lifecycle lifecycle) {
        super(MCExecutors.network(),
                new ServerConfig(),
                lifecycle,
                applicationVersion,
                sessionManager);
    }

    public final ListenableFuture<GetCurrentUserResponse> fetchCurrentUser() {
        // The key is the constant "CURRENT_USER_CALL_ID", so every current-user request made
        // through this method carries the same key whatever session is active.
        ListenableFuture<?> future = execute("CURRENT_USER_CALL_ID", (clientDetails, client) -> executeGetCurrentUser(clientDetails, client));
        // The cast from ListenableFuture<?> is unchecked because Java erases generic types. If the
        // lambda ever returned another type, the mismatch would surface only as a
        // ClassCastException where a caller reads the value. The other public wrappers below
        // follow the same pattern.
        return (ListenableFuture<GetCurrentUserResponse>) future;
    }

    /**
     * This method is static and reads no instance state, so it can be called with any
     * ClientDetails and client. The session token is read from clientDetails and sent twice: once
     * as its own argument and once inside clientDetails itself.
     */
    static GetCurrentUserResponse executeGetCurrentUser(ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        // A null token throws NullPointerException with this message before the server is
        // contacted, so this path never sends a request without a session token.
        Preconditions.checkNotNull(clientDetails.getSessionToken(), "Cannot get user null session token");
        return client.getCurrentUser(clientDetails.getSessionToken(), clientDetails);
    }

    /**
     * This is a blocking wrapper around fetchCurrentUser. Every exception it catches is logged and
     * turned into Optional.absent. It can hold the calling thread for up to 30 seconds, so it
     * should not run where such a wait is unacceptable, such as the Android main thread.
     */
    public final Optional<GetCurrentUserResponse> getCurrentUser() {
        try {
            // get with a timeout only stops waiting and does not cancel the request, so after a
            // TimeoutException the call may still complete in the background. A null result would
            // make Optional.of throw NullPointerException, and this catch does not cover that.
            return Optional.of(fetchCurrentUser().get(30, TimeUnit.SECONDS));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // Interrupted, failed and timed-out waits all end here, so callers cannot tell these
            // cases apart from the returned value alone.
            AppLogger.logError(e, "Can't get current user");
            return Optional.absent();
        }
    }

    public final ListenableFuture<Set<User>> findUsers(Set<ContactLookup> users) {
        // users.toString() is evaluated on the calling thread, so the key reflects the set's
        // contents at that moment. The key is "FIND_USERS_CALL_ID" followed directly by that
        // string, with no separator.
        ListenableFuture<?> future = execute("FIND_USERS_CALL_ID" + users.toString(), (clientDetails, client) -> executeFindUsers(users, clientDetails, client));
        return (ListenableFuture<Set<User>>) future;
    }

    static Set<User> executeFindUsers(Set<ContactLookup> contactLookups,
                                              ClientDetails clientDetails,
                                              JellyChat.Client client)
            throws TException {
        // The event session id is sent as its own argument, in addition to clientDetails, which
        // also carries it.
        FindUsersResponse response = client.findUsers(
                clientDetails.getSessionToken(),
                contactLookups,
                clientDetails.getEventSessionId(),
                clientDetails);
        // Only the response itself is checked here. getContactLookupResults() is then used without
        // a null check, so a response whose results collection is unset throws
        // NullPointerException on the next line.
        Preconditions.checkNotNull(response, " find users responded with null");
        // The returned set holds at most one User. An empty results collection gives an empty set.
        // With three results, the set holds one user, whichever the iterator yields first. If that
        // result's user is null, HashSet accepts it and the set contains null.
        Set<User> results = new HashSet<>();
        if (response.getContactLookupResults().size() > 0) {
            // Only the first lookup result is taken
            Iterator<ContactLookupResult> iterator = response.getContactLookupResults().iterator();
            if (iterator.hasNext()) {
                results.add(iterator.next().getUser());
            }
        }
        return results;
    }

    /**
     * The platform argument is fixed to "android", and only the version string varies. That
     * version comes from the caller of isCompatible, not from the applicationVersion given to the
     * constructor.
     */
    static IsCompatibleResponse executeIsCompatible(String applicationVersion,
                                                    ClientDetails clientDetails,
                                                    JellyChat.Client client)
            throws TException {
        return client.isCompatible(applicationVersion, "android", clientDetails);
    }

    public final ListenableFuture<IsCompatibleResponse> isCompatible(String applicationVersion) {
        // The key "isCompatible" leaves out applicationVersion, so compatibility checks for two
        // different versions carry the same key.
        ListenableFuture<?> future = execute("isCompatible",
                (clientDetails, client) -> executeIsCompatible(applicationVersion, clientDetails, client));
        return (ListenableFuture<IsCompatibleResponse>) future;
    }


    public final ListenableFuture<GetFeedResponse> getMyNewsFeed(FeedLookup feedLookup) {
        // This check runs on the calling thread, so a null feedLookup throws NullPointerException
        // from getMyNewsFeed itself, before execute is reached.
        Preconditions.checkNotNull(feedLookup, "Feedlookup cannot be null!");
        // The key is "getMyNewsFeed" followed directly by feedLookup.toString(), with no separator
        // between them.
        ListenableFuture<?> future = execute("getMyNewsFeed" + feedLookup.toString(), (clientDetails, client) -> executeGetMyNewsFeed(feedLookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    private static GetFeedResponse executeGetMyNewsFeed(FeedLookup feedLookup,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        // The token is passed separately as well as inside clientDetails, as executeGetCurrentUser
        // does.
        return client.getMyNewsFeed(clientDetails.getSessionToken(), feedLookup, clientDetails);
    }

    public final ListenableFuture<GetFeedResponse> getUserFeed(UserId userId,
                                                               FeedLookup lookup) {
        // For a userId whose getValue() prints as 42, the key is "getUserFeed_42_feedLookUp"
        // followed by the lookup's toString(). Both arguments are dereferenced while the key is
        // built, so a null userId or lookup throws NullPointerException here, on the calling
        // thread.
        ListenableFuture<?> future = execute("getUserFeed_" + userId.getValue() + "_feedLookUp" + lookup.toString(), (clientDetails, client) -> executeGetUserFeed(userId, lookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    static GetFeedResponse executeGetUserFeed(UserId userId,
                                                      FeedLookup lookup,
                                                      ClientDetails clientDetails,
                                                      JellyChat.Client client)
            throws TException {
        return client.getUserFeed(clientDetails.getSessionToken(), userId, lookup, clientDetails);
    }

    static PostFeedItemCommentResponse executePostFeedItemComment(FeedItemId feedItemId,
                                                                          FullMessage message,
                                                                          ClientDetails clientDetails,
                                                                          JellyChat.Client client)
            throws TException {
        return client.postFeedItemComment(clientDetails.getSessionToken(), feedItemId, message, clientDetails);
    }

    public final ListenableFuture<PostFeedItemCommentResponse> postFeedItemComment(FeedItemId feedItemId,
                                                                                   FullMessage message) {
        // feedItemId is concatenated through its toString(), not getValue(), and the message's
        // front-end id follows with no separator. If feedItemId printed as A and getFrontEndId()
        // returned B, the key would be "postFeedItemCommentAB".
        ListenableFuture<?> future = execute("postFeedItemComment" + feedItemId + message.getFrontEndId(), (clientDetails, client) -> executePostFeedItemComment(feedItemId, message, clientDetails, client));
        return (ListenableFuture<PostFeedItemCommentResponse>) future;
    }

    public final ListenableFuture<PostToFeedResponse> postCreation(FeedItemToPost feedItemToPost,
                                                                   boolean skipFeeds,
                                                                   boolean skipFollowerFeeds) {
        // The posting options are built on the calling thread from the two flags, so they are
        // fixed before execute is called. Neither flag enters the key, which is built from
        // feedItemToPost alone. Two postings of one creation with different flags therefore share
        // a key.
        FeedItemPostingOptions itemPostingOptions = new FeedItemPostingOptions();
        itemPostingOptions.setSkipFeeds(skipFeeds);
        itemPostingOptions.setSkipFollowerFeeds(skipFollowerFeeds);
        ListenableFuture<?> future = execute("postCreation" + feedItemToPost.toString(), (clientDetails, client) -> executePostCreation(feedItemToPost, itemPostingOptions, clientDetails, client));
        return (ListenableFuture<PostToFeedResponse>) future;
    }

    static PostToFeedResponse executePostCreation(FeedItemToPost feedItemToPost,
                                                          FeedItemPostingOptions itemPostingOptions,
                                                          ClientDetails clientDetails,
                                                          JellyChat.Client client) throws TException {
        // The options struct is sent last, after clientDetails, while the token leads the argument
        // list.
        return client.postCreation(clientDetails.getSessionToken(), feedItemToPost, clientDetails, itemPostingOptions);
    }

    static PostCollabToFeedResponse executePostCollabToFeed(FeedItemId feedItemId,
                                                                    FeedItemToPost feedItemToPost,
                                                                    ClientDetails clientDetails,
                                                                    JellyChat.Client client)
            throws TException {
        // Only clientDetails is sent, with no separate session token. The argument order differs
        // from the public method, which takes feedItemToPost first while this method takes
        // feedItemId first.
        return client.postCollabToFeed(clientDetails, feedItemId, feedItemToPost);
    }

    public final ListenableFuture<PostCollabToFeedResponse> postCollabToFeed(FeedItemToPost feedItemToPost,
                                                                             FeedItemId feedItemId) {
        // The key is built from feedItemToPost alone, so collab posts of the same creation onto
        // different feed items share a key.
        ListenableFuture<?> future = execute("postCollabToFeed" + feedItemToPost.toString(), (clientDetails, client) -> executePostCollabToFeed(feedItemId, feedItemToPost, clientDetails, client));
        return (ListenableFuture<PostCollabToFeedResponse>) future;
    }

    public final ListenableFuture<List<ChatMessage>> getFeedItemComments(MessageId messageId,
                                                                         FeedItemId feedItemId) {
        // The key includes only the feed item's value, so requests for different pages (different
        // messageId values) of one item carry the same key.
        ListenableFuture<?> future = execute("getFeedItemComments" + feedItemId.getValue(), (clientDetails, client) -> executeGetFeedItemComments(messageId, feedItemId, clientDetails, client));
        return (ListenableFuture<List<ChatMessage>>) future;
    }

    static List<ChatMessage> executeGetFeedItemComments(MessageId messageId,
                                                                FeedItemId feedItemId,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        FeedItemCommentLookup commandLookup = new FeedItemCommentLookup();
        // setLastSeenComment is called whether or not messageId is null. The lookup carries no
        // other field. In contrast, executeGetFeedItemCommentsBefore leaves its lookup empty when
        // no id is given.
        commandLookup.setLastSeenComment(messageId);
        GetFeedItemCommentsResponse response = client.getFeedItemComments(clientDetails.getSessionToken(),
                feedItemId,
                commandLookup,
                clientDetails);
        // Thrift-generated size getters report 0 when a list is unset, so an absent comment list
        // yields an empty result and the loop never reads the list. For three comments, the list
        // is presized to 3 and filled in the order the response lists them.
        List<ChatMessage> results = new ArrayList<>(response.getFeedItemCommentsSize());
        for (int i = 0; i < response.getFeedItemCommentsSize(); i++) {
            FeedItemComment feedItemComment = response.getFeedItemComments().get(i);
            // Each ChatMessage keeps only the comment's message and the feedItemId passed in.
            // Other fields of FeedItemComment are not carried over by this conversion.
            ChatMessage msg = new ChatMessage(
                    feedItemComment.getMessage(),
                    feedItemId);
            results.add(msg);
        }
        return results;
    }

    public final ListenableFuture<List<ChatMessage>> getFeedItemCommentsBefore(MessageId messageId,
                                                                               FeedItemId feedItemId) {
        // This key is the same string that getFeedItemComments builds for the same feedItemId, so
        // the two methods' requests for one item are not told apart by key.
        ListenableFuture<?> future = execute("getFeedItemComments" + feedItemId.getValue(), (clientDetails, client) -> executeGetFeedItemCommentsBefore(messageId, feedItemId, clientDetails, client));
        return (ListenableFuture<List<ChatMessage>>) future;
    }

    static List<ChatMessage> executeGetFeedItemCommentsBefore(MessageId messageId,
                                                                      FeedItemId feedItemId,
                                                                      ClientDetails clientDetails,
                                                                      JellyChat.Client client)
            throws TException {
        FeedItemCommentLookup commandLookup = new FeedItemCommentLookup();
        // With no messageId, the lookup is sent with nothing set. With one, the lookup points at
        // that comment through a FeedItemCommentLookupFromExisting.
        if (messageId != null) {
            FeedItemCommentLookupFromExisting lookupFromExisting = new FeedItemCommentLookupFromExisting();
            lookupFromExisting.setPriorComment(messageId);
            // With lookingForwards set to false, the page is not read forwards from priorComment.
            // Changing this flag changes which side of that comment the server returns.
            lookupFromExisting.setLookingForwards(false);
            commandLookup.setFromExisting(lookupFromExisting);
        }
        GetFeedItemCommentsResponse response = client.getFeedItemComments(clientDetails.getSessionToken(),
                feedItemId,
                commandLookup,
                clientDetails);
        // The conversion matches executeGetFeedItemComments: the same presizing, the same mapping
        // to ChatMessage, and the same empty result when the list is unset.
        List<ChatMessage> results = new ArrayList<>(response.getFeedItemCommentsSize());
        for (int i = 0; i < response.getFeedItemCommentsSize(); i++) {
            FeedItemComment feedItemComment = response.getFeedItemComments().get(i);
            ChatMessage msg = new ChatMessage(
                    feedItemComment.getMessage(),
                    feedItemId);
            results.add(msg);
        }
        return results;
    }

    static ToggleFeedItemLikedResponse executeToggleFeedItemLiked(FeedItemId feedItemId,
                                                                          boolean value,
                                                                          ClientDetails clientDetails,
                                                                          JellyChat.Client client)
            throws TException {
        // value is sent to the server as given. Despite the method name, this code neither reads
        // the current liked state nor flips it.
        return client.toggleFeedItemLiked(clientDetails.getSessionToken(), feedItemId, value, clientDetails);
    }

    public final ListenableFuture<ToggleFeedItemLikedResponse> toggleFeedItemLiked(FeedItemId feedItemId,
                                                                                   boolean value) {
        // The key holds only the feed item, so a like and an unlike of the same item carry the
        // same key.
        ListenableFuture<?> future = execute("toggleFeedItemLiked" + feedItemId, (clientDetails, client) -> executeToggleFeedItemLiked(feedItemId, value, clientDetails, client));
        return (ListenableFuture<ToggleFeedItemLikedResponse>) future;
    }

    static ToggleFeedItemCommentLikedResponse executeToggleFeedItemCommentLiked(FeedItemId feedItemId,
                                                                                        MessageId commentId,
                                                                                        boolean value,
                                                                                        ClientDetails clientDetails,
                                                                                        JellyChat.Client client)
            throws TException {
        return client.toggleFeedItemCommentLiked(clientDetails.getSessionToken(), feedItemId, commentId, value, clientDetails);
    }

    public final ListenableFuture<ToggleFeedItemCommentLikedResponse> toggleFeedItemCommentLiked(FeedItemId feedItemId,
                                                                                                 MessageId commentId,
                                                                                                 boolean toLike) {
        // Neither commentId nor toLike enters the key, so toggles on different comments of one
        // item share the key "toggleFeedItemCommentLiked" plus that item.
        ListenableFuture<?> future = execute("toggleFeedItemCommentLiked" + feedItemId, (clientDetails, client) -> executeToggleFeedItemCommentLiked(feedItemId, commentId, toLike, clientDetails, client));
        return (ListenableFuture<ToggleFeedItemCommentLikedResponse>) future;
    }

    public final ListenableFuture<GetAppEventsResponse> getAppEvents(AppEventId lastEventId) {
        // The key is a constant and ignores lastEventId, so requests from different positions in
        // the event stream share it.
        ListenableFuture<?> future = execute("GetAppEventsResponse", (clientDetails, client) -> executeGetAppEvents(lastEventId, clientDetails, client));
        return (ListenableFuture<GetAppEventsResponse>) future;
    }

    static GetAppEventsResponse executeGetAppEvents(AppEventId lastEventId,
                                                            ClientDetails clientDetails,
                                                            JellyChat.Client client)
            throws TException {
        // The lookup is built inside the lambda when execute runs it, and it carries only the last
        // seen event id.
        AppEventsLookup eventsLookup = new AppEventsLookup();
        eventsLookup.setLastSeenEventId(lastEventId);
        return client.getAppEvents(clientDetails.getSessionToken(), eventsLookup, clientDetails);
    }

    static ReportFeedItemResponse executeReportFeedItem(FeedItemId feedItemId,
                                                                String reason,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        return client.reportFeedItem(clientDetails.getSessionToken(), feedItemId, reason, clientDetails);
    }


    public final ListenableFuture<ReportFeedItemResponse> reportFeedItem(FeedItemId feedItemId,
                                                                         String reason) {
        // reason is left out of the key, and only the item's value is appended. Two reports of one
        // item with different reasons therefore share a key.
        ListenableFuture<?> future = execute("reportFeedItem" + feedItemId.getValue(), (clientDetails, client) -> executeReportFeedItem(feedItemId, reason, clientDetails, client));
        return (ListenableFuture<ReportFeedItemResponse>) future;
    }

    static ReportUserResponse executeReportUser(UserId userId,
                                                        String reason,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        return client.reportUser(clientDetails.getSessionToken(), userId, reason, clientDetails);
    }

    public final ListenableFuture<ReportUserResponse> reportUser(UserId userId,
                                                                 String reason) {
        // As in reportFeedItem, the reason is not part of the key, which ends with the user's
        // value.
        ListenableFuture<?> future = execute("reportUser" + userId.getValue(), (clientDetails, client) -> executeReportUser(userId, reason, clientDetails, client));
        return (ListenableFuture<ReportUserResponse>) future;
    }

    public final ListenableFuture<UpdateProfileBioResponse> updateProfileBio(String bio) {
        // The bio struct is built on the calling thread. The key "updateProfileBio" does not
        // include the text, so every bio update carries the same key.
        ProfileBioUpdate profileBioUpdate = new ProfileBioUpdate();
        profileBioUpdate.setBio(bio);
        ListenableFuture<?> future = execute("updateProfileBio", (clientDetails, client) -> executeUpdateProfileBio(profileBioUpdate, clientDetails, client));
        return (ListenableFuture<UpdateProfileBioResponse>) future;
    }

    static UpdateProfileBioResponse executeUpdateProfileBio(ProfileBioUpdate profileBioUpdate,
                                                                    ClientDetails clientDetails,
                                                                    JellyChat.Client client)
            throws TException {
        return client.updateProfileBio(clientDetails.getSessionToken(), profileBioUpdate, clientDetails);
    }

    private static UpdateFeedBackgroundResponse executeUpdateFeedBackground(SelectedSticker sticker,
                                                                            ClientDetails clientDetails,
                                                                            JellyChat.Client client)
            throws TException {
        // The update is built inside the lambda using the Thrift fluent setter, which returns the
        // struct. Only the sticker is set on it.
        return client.updateFeedBackground(clientDetails.getSessionToken(),
                new FeedBackgroundUpdate().setSticker(sticker),
                clientDetails);
    }

    public final ListenableFuture<UpdateFeedBackgroundResponse> updateFeedBackground(SelectedSticker sticker) {
        ListenableFuture<?> future = execute("updateFeedBackground", (clientDetails, client) -> executeUpdateFeedBackground(sticker, clientDetails, client));
        return (ListenableFuture<UpdateFeedBackgroundResponse>) future;
    }


    public final ListenableFuture<UpdateProfileBackgroundResponse> updateProfileBackground(byte[] bytes, boolean containsPhoto) {
        // The struct is built on the calling thread. The key "updateProfileBackground" is constant
        // and includes neither the image nor the photo flag.
        ProfileBackgroundUpdate profileBackgroundUpdate = new ProfileBackgroundUpdate();
        profileBackgroundUpdate.setImageData(bytes);
        profileBackgroundUpdate.setContainsPhoto(containsPhoto);
        ListenableFuture<?> future = execute("updateProfileBackground", (clientDetails, client) -> executeUpdateProfileBackground(profileBackgroundUpdate, clientDetails, client));
        return (ListenableFuture<UpdateProfileBackgroundResponse>) future;
    }

    static UpdateProfileBackgroundResponse executeUpdateProfileBackground(ProfileBackgroundUpdate profileBackgroundUpdate,
                                                                                  ClientDetails clientDetails,
                                                                                  JellyChat.Client client)
            throws TException {
        return client.updateProfileBackground(clientDetails.getSessionToken(), profileBackgroundUpdate, clientDetails);
    }


    public final ListenableFuture<UpdateProfileImageResponse> updateProfileImage(byte[] data,
                                                                                 boolean containsPhoto) {
        // The update object is built on the calling thread. containsPhoto is stored through
        // setContainsPhoto.
        ProfileImageUpdate profileImageUpdate = new ProfileImageUpdate();
        profileImageUpdate.setImageData(data);
        profileImageUpdate.setContainsPhoto(containsPhoto);
        // This is the same "updateProfileImage" key used by the sticker overload further down, so
        // image and sticker updates carry one key.
        ListenableFuture<?> future = execute("updateProfileImage", (clientDetails, client) -> executeUpdateProfileImage(profileImageUpdate, clientDetails, client));
        return (ListenableFuture<UpdateProfileImageResponse>) future;
    }

    static UpdateProfileImageResponse executeUpdateProfileImage(ProfileImageUpdate profileImageUpdate,
                                                                        ClientDetails clientDetails,
                                                                        JellyChat.Client client)
            throws TException {
        return client.updateProfileImage(clientDetails.getSessionToken(), profileImageUpdate, clientDetails);
    }

    static UpdateProfileColourResponse executeUpdateProfileColour(int profileColour,
                                                                          ClientDetails clientDetails,
                                                                          JellyChat.Client client)
            throws TException {
        // The int colour is wrapped in a ProfileColourUpdate built inside the lambda. No range or
        // format check is applied to it here.
        return client.updateProfileColour(clientDetails.getSessionToken(),
                new ProfileColourUpdate().setColour(profileColour),
                clientDetails);
    }

    public final ListenableFuture<UpdateProfileColourResponse> updateProfileColour(int profileColour) {
        ListenableFuture<?> future = execute("updateProfileColour", (clientDetails, client) -> executeUpdateProfileColour(profileColour, clientDetails, client));
        return (ListenableFuture<UpdateProfileColourResponse>) future;
    }

    static GetBlacklistResponse executeGetBlackList(ClientDetails clientDetails,
                                                    JellyChat.Client client) throws TException {
        return client.getBlackList(clientDetails.getSessionToken(), clientDetails);
    }

    public final ListenableFuture<GetBlacklistResponse> getBlackList() {
        // The key is constant, and the request carries nothing beyond the session details.
        ListenableFuture<?> future = execute("getBlackList", (clientDetails, client) -> executeGetBlackList(clientDetails, client));
        return (ListenableFuture<GetBlacklistResponse>) future;
    }

    public final ListenableFuture<UsernamePasswordLoginResponse> loginUsernamePassword(String username, String password, Context context) {
        // Username, password and the Android Context are captured by the lambda. The key
        // "loginUsernamePassword" contains neither credential. The method reference is to an
        // instance method, so the lambda also holds this RequestService.
        ListenableFuture<?> future = execute("loginUsernamePassword", (clientDetails, client) -> executeUsernamePasswordLogin(username, password, context, clientDetails, client));
        return (ListenableFuture<UsernamePasswordLoginResponse>) future;
    }

    /**
     * This is an instance method, not static, because it calls saveSession. Each token is
     * stored only when the response marks it as set, so a response with neither token leaves
     * stored state as it was. A null response throws NullPointerException before anything is
     * stored.
     */
    UsernamePasswordLoginResponse executeUsernamePasswordLogin(String username,
                                                                       String password,
                                                                       Context context,
                                                                       ClientDetails clientDetails,
                                                                       JellyChat.Client taskClient)
            throws TException {
        // No separate session token is sent with the login call; only the credentials and
        // clientDetails go to the server.
        UsernamePasswordLoginResponse response = taskClient.usernamePasswordLogin(username, password, clientDetails);
        Preconditions.checkNotNull(response);
        // The session token is saved before the KWS token is handled. If saveSession throws, the
        // KWS token is not stored and no response is returned.
        if (response.isSetSessionToken()) {
            saveSession(response.getSessionToken());
        }
        if (response.isSetKwsUserToken()) {
            // The Context captured by loginUsernamePassword is used here, on whichever thread runs
            // the lambda, to reach the KWS session manager.
            JCApp.getKwsSessionManager(context).setUserToken(response.getKwsUserToken());
        }
        return response;
    }

    private static DeleteMyFeedItemResponse executeDeleteMyFeedItem(FeedItemId feedItemId,
                                                                    ClientDetails clientDetails,
                                                                    JellyChat.Client client)
            throws TException {
        // Only clientDetails and the item id are sent, with clientDetails first and no separate
        // token argument.
        return client.deleteMyFeedItem(clientDetails, feedItemId);
    }

    public final ListenableFuture<DeleteMyFeedItemResponse> deleteMyFeedItem(FeedItemId feedItemId) {
        // The key "deleteMyFeedItem" leaves out feedItemId, so deletes of different items share
        // it.
        ListenableFuture<?> future = execute("deleteMyFeedItem", (clientDetails, client) -> executeDeleteMyFeedItem(feedItemId, clientDetails, client));
        return (ListenableFuture<DeleteMyFeedItemResponse>) future;
    }

    private static GetFeedResponse executeGetFeaturedFeed(FeedLookup feedLookup,
                                                          ClientDetails clientDetails,
                                                          JellyChat.Client client)
            throws TException {
        return client.getFeaturedFeed(clientDetails, feedLookup);
    }

    public final ListenableFuture<GetFeedResponse> getFeaturedFeed(FeedLookup feedLookup) {
        // The key is "getFeaturedFeed" followed by the lookup's toString(), computed on the
        // calling thread. A null feedLookup fails here with NullPointerException.
        ListenableFuture<?> future = execute("getFeaturedFeed" + feedLookup.toString(), (clientDetails, client) -> executeGetFeaturedFeed(feedLookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    private static SearchForPopjamTagResponse executeSearchTags(PopjamTag popjamTag,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        // The tag struct is sent exactly as the caller built it. executeSearchTagsAndUsers, by
        // contrast, builds one from a plain string.
        return client.searchForPopjamTag(clientDetails, popjamTag);
    }

    public final ListenableFuture<SearchForPopjamTagResponse> searchTags(PopjamTag popjamTag) {
        // The key is built from popjamTag.toString() on the calling thread, so a null tag fails
        // before execute is called.
        ListenableFuture<?> future = execute("searchTags" + popjamTag.toString(), (clientDetails, client) -> executeSearchTags(popjamTag, clientDetails, client));
        return (ListenableFuture<SearchForPopjamTagResponse>) future;
    }

    static FindUserResponse executeFindUser(String find_user_query,
                                            ClientDetails clientDetails,
                                            JellyChat.Client client)
            throws TException {
        return client.findUser(clientDetails, find_user_query);
    }

    public final ListenableFuture<FindUserResponse> findUser(String find_user_query) {
        // The raw query is appended to the key; for example, query "ann" gives "findUserann". A
        // null query is appended as the text "null" and does not throw here.
        ListenableFuture<?> future = execute("findUser" + find_user_query, (clientDetails, client) -> executeFindUser(find_user_query, clientDetails, client));
        return (ListenableFuture<FindUserResponse>) future;
    }

    public final ListenableFuture<Pair<SearchForPopjamTagResponse, FindUserResponse>> searchTagsAndUsers(String find_user_query) {
        // The key is "searchTagsAndUsers" plus the query. Both server calls below run inside one
        // lambda under this single key.
        ListenableFuture<?> future = execute("searchTagsAndUsers" + find_user_query, (clientDetails, client) -> executeSearchTagsAndUsers(find_user_query, clientDetails, client));
        return (ListenableFuture<Pair<SearchForPopjamTagResponse, FindUserResponse>>) future;
    }


    static Pair<SearchForPopjamTagResponse, FindUserResponse> executeSearchTagsAndUsers(String find_user_query,
                                                                                        ClientDetails clientDetails,
                                                                                        JellyChat.Client client)
            throws TException {
        // The query is wrapped in a new PopjamTag, and the tag search runs first. If it throws
        // TException, findUser is never called and no Pair is built.
        SearchForPopjamTagResponse tagResponse = client.searchForPopjamTag(clientDetails, new PopjamTag(find_user_query));
        FindUserResponse findResponse = client.findUser(clientDetails, find_user_query);
        // The Pair holds the tag response first and the user response second, both exactly as
        // returned, with no null checks.
        return new Pair<>(tagResponse, findResponse);
    }


    private static GetFeedResponse executeGetPopjamTagFeed(PopjamTag popjamTag,
                                                           FeedLookup feedLookup,
                                                           ClientDetails clientDetails,
                                                           JellyChat.Client client)
            throws TException {
        return client.getPopjamTagFeed(clientDetails, popjamTag, feedLookup);
    }

    public final ListenableFuture<GetFeedResponse> getPopjamTagFeed(PopjamTag popjamTag,
                                                                    FeedLookup feedLookup) {
        // The tag's and lookup's toString() results follow "getPopjamTagFeed" with no separator.
        // Both are dereferenced on the calling thread.
        ListenableFuture<?> future = execute("getPopjamTagFeed" + popjamTag.toString() + feedLookup.toString(), (clientDetails, client) -> executeGetPopjamTagFeed(popjamTag, feedLookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    static GetDiscoveryGalleryResponse executeGetDiscoverVideo(ClientDetails clientDetails,
                                                               JellyChat.Client client)
            throws TException {
        return client.getDiscoverVideo(clientDetails);
    }

    public final ListenableFuture<GetDiscoveryGalleryResponse> getDiscoverVideo() {
        // The key is constant, and the call takes no arguments beyond the session details.
        ListenableFuture<?> future = execute("getDiscoverVideo",
                (clientDetails, client) -> executeGetDiscoverVideo(clientDetails, client));
        return (ListenableFuture<GetDiscoveryGalleryResponse>) future;
    }

    public final ListenableFuture<User> getUser(UserId id) {
        // A null id fails fast on the calling thread with NullPointerException and this message,
        // before any key is built.
        Preconditions.checkNotNull(id, "Must have a UserId");
        ListenableFuture<?> future = execute("getUser" + id.getValue(), (clientDetails, client) -> executeGetUser(id, clientDetails, client));
        return (ListenableFuture<User>) future;
    }

    private static User executeGetUser(UserId id,
                                       ClientDetails clientDetails,
                                       JellyChat.Client client)
            throws TException {
        // Only the User inside the response is returned. A null response would throw
        // NullPointerException here rather than produce a null result.
        return client.getUser(clientDetails.getSessionToken(), id, clientDetails).getUser();
    }

    public final ListenableFuture<Map<String, UserRelationship>> getRelationships(List<UserId> userIds) {
        // ImmutableList.copyOf is used only to print the key. Guava rejects null elements, so a
        // list containing null throws NullPointerException here on the calling thread.
        ListenableFuture<?> future = execute("getRelationships" + ImmutableList.copyOf(userIds).toString(), (clientDetails, client) -> executeGetRelationships(userIds, clientDetails, client));
        return (ListenableFuture<Map<String, UserRelationship>>) future;
    }

    static Map<String, UserRelationship> executeGetRelationships(List<UserId> userIds,
                                                                 ClientDetails clientDetails,
                                                                 JellyChat.Client client)
            throws TException {
        // Copying into a HashSet drops duplicates and order. For example, ids [a, a, b] are sent
        // as {a, b}, while the key printed from the list still shows a twice. The returned map is
        // keyed by String, as the response gives it.
        Set<UserId> rels = new HashSet<>();
        rels.addAll(userIds);
        return client.getRelationships(clientDetails, rels).getRelationships();
    }

    public final ListenableFuture<BumpUsersResponse> bump(Location lastLocation) {
        // Latitude and longitude are read from lastLocation only when the lambda runs, so a null
        // Location fails at that point, not here. The key is the constant "bumpRequest" and holds
        // no coordinates.
        ListenableFuture<?> future = execute("bumpRequest", (clientDetails, client) -> executeBump(new BumpCoordinates(lastLocation.getLatitude(), lastLocation.getLongitude()), clientDetails, client));
        return (ListenableFuture<BumpUsersResponse>) future;
    }

    static BumpUsersResponse executeBump(BumpCoordinates lastLocation,
                                                 ClientDetails clientDetails,
                                                 JellyChat.Client client)
            throws TException {
        // The return value of this first call is discarded; only the second call's response is
        // returned to the caller.
        client.bump(clientDetails.getSessionToken(), lastLocation, clientDetails);
        try {
            // Wait before asking for the nearby users
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This call sends the same BumpCoordinates instance as the first call.
        BumpUsersResponse bumpUser = client.bumpUsers(clientDetails.getSessionToken(),
                                              lastLocation,
                                              clientDetails);
        // When the response has no nearby-user list set, checkArgument throws
        // IllegalArgumentException instead of returning the response. A null response throws
        // NullPointerException on this line.
        Preconditions.checkArgument(bumpUser.isSetNearbyUsers());
        return bumpUser;
    }

    private static FollowUserResponse executeFollowUser(UserId followee,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        // getEventSessionId().getValue() is dereferenced here, so ClientDetails must carry an
        // event session id or this throws NullPointerException. executeUnfollowUser and
        // executeBlockRequest do the same.
        return client.followUser(clientDetails.getSessionToken(), followee,
                clientDetails.getEventSessionId().getValue(), clientDetails);
    }

    public final ListenableFuture<FollowUserResponse> followUser(UserId followee) {
        // followee is appended through its toString(), not getValue() as the getUser key does, so
        // the two key styles differ for the same id.
        ListenableFuture<?> future = execute("followUser" + followee, (clientDetails, client) -> executeFollowUser(followee, clientDetails, client));
        return (ListenableFuture<FollowUserResponse>) future;
    }

    static UnfollowUserResponse executeUnfollowUser(UserId unfollowee,
                                                    ClientDetails clientDetails,
                                                    JellyChat.Client client)
            throws TException {
        return client.unfollowUser(clientDetails.getSessionToken(), unfollowee,
                clientDetails.getEventSessionId().getValue(), clientDetails);
    }

    public final ListenableFuture<UnfollowUserResponse> unfollowUser(UserId unfollowee) {
        // The key mirrors followUser with an "unfollowUser" prefix, so follow and unfollow
        // requests for one user never share a key.
        ListenableFuture<?> future = execute("unfollowUser" + unfollowee, (clientDetails, client) -> executeUnfollowUser(unfollowee, clientDetails, client));
        return (ListenableFuture<UnfollowUserResponse>) future;
    }


    public final ListenableFuture<UserLookupResult> getFollowing(UserId userId,
                                                                 UserIdLookup lookup) {
        // The lookup is left out of the key, so requests for different pages of one user's
        // following list share it.
        ListenableFuture<?> future = execute("getFollowing" + userId.getValue(), (clientDetails, client) -> executeGetFollowing(userId, lookup, clientDetails, client));
        return (ListenableFuture<UserLookupResult>) future;
    }

    private static UserLookupResult executeGetFollowing(UserId userId,
                                                        UserIdLookup lookup,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        GetFollowingResponse response = client.getFollowing(clientDetails.getSessionToken(),
                userId,
                lookup,
                clientDetails);
        // When the response carries no result, checkNotNull throws NullPointerException, so
        // callers never receive a null UserLookupResult. A null response also throws here.
        // executeGetFollowers behaves the same way.
        Preconditions.checkNotNull(response.getResult());
        return response.getResult();
    }

    public final ListenableFuture<UserLookupResult> getFollowers(UserId followee,
                                                                 UserIdLookup lookup) {
        // The key has the same shape as in getFollowing, with a "getFollowers" prefix, and the
        // lookup is again excluded.
        ListenableFuture<?> future = execute("getFollowers" + followee.getValue(), (clientDetails, client) -> executeGetFollowers(followee, lookup, clientDetails, client));
        return (ListenableFuture<UserLookupResult>) future;
    }

    private static UserLookupResult executeGetFollowers(UserId followee,
                                                        UserIdLookup lookup,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        GetFollowersResponse response = client.getFollowers(clientDetails.getSessionToken(),
                followee,
                lookup,
                clientDetails);
        Preconditions.checkNotNull(response.getResult());
        return response.getResult();
    }

    static BlockRequestResponse executeBlockRequest(UserId userId,
                                                    ClientDetails clientDetails,
                                                    JellyChat.Client client)
            throws TException {
        return client.blockRequest(clientDetails.getSessionToken(),
                userId,
                clientDetails.getEventSessionId().getValue(),
                clientDetails);
    }

    public final ListenableFuture<BlockRequestResponse> blockRequest(UserId userId) {
        // The key appends the user's value, so block requests for different users carry different
        // keys.
        ListenableFuture<?> future = execute("blockRequest" + userId.getValue(), (clientDetails, client) -> executeBlockRequest(userId, clientDetails, client));
        return (ListenableFuture<BlockRequestResponse>) future;
    }

    static UserStatsResponse executeGetUserStats(UserId userId,
                                                 ClientDetails clientDetails,
                                                 JellyChat.Client client)
            throws TException {
        return client.getUserStats(clientDetails.getSessionToken(), userId, clientDetails);
    }

    public final ListenableFuture<UserStatsResponse> getUserStats(UserId userId) {
        // userId is appended through its toString(), like the followUser key.
        ListenableFuture<?> future = execute("getUserStats" + userId, (clientDetails, client) -> executeGetUserStats(userId, clientDetails, client));
        return (ListenableFuture<UserStatsResponse>) future;
    }

    static DownloadableContent executeGetDownloadableContent(ClientDetails clientDetails,
                                                             JellyChat.Client client)
            throws TException {
        return client.getDownloadableContent(clientDetails.getSessionToken(), clientDetails);
    }

    public final ListenableFuture<DownloadableContent> getDownloadableContent() {
        // The key is constant, and only the session details are sent.
        ListenableFuture<?> future = execute("getDownloadableContent", (clientDetails, client) -> executeGetDownloadableContent(clientDetails, client));
        return (ListenableFuture<DownloadableContent>) future;
    }

    static GetDailyChallengeResponse executeGetDailyChallenge(ClientDetails clientDetails,
                                                              JellyChat.Client client)
            throws TException {
        return client.getDailyChallenge(clientDetails);
    }

    public final ListenableFuture<GetDailyChallengeResponse> getDailyChallenge() {
        // The key is constant. The server call takes clientDetails alone, with no separate token
        // argument.
        ListenableFuture<?> future = execute("getDailyChallenge", (clientDetails, client) -> executeGetDailyChallenge(clientDetails, client));
        return (ListenableFuture<GetDailyChallengeResponse>) future;
    }


    static GetFeedItemResponse executeGetFeedItem(FeedItemId feedItemId,
                                                          ClientDetails clientDetails,
                                                          JellyChat.Client client)
            throws TException {
        return client.getFeedItem(clientDetails.getSessionToken(), feedItemId, clientDetails);
    }

    public final ListenableFuture<GetFeedItemResponse> getFeedItem(FeedItemId feedItemId) {
        // The key is "getFeedItem" plus the item's value, so requests for one item share it.
        ListenableFuture<?> future = execute("getFeedItem" + feedItemId.getValue(), (clientDetails, client) -> executeGetFeedItem(feedItemId, clientDetails, client));
        return (ListenableFuture<GetFeedItemResponse>) future;
    }


    private static UpdateProfileImageResponse executeUpdateProfileImageSticker(SelectedSticker sticker,
                                                                               ClientDetails clientDetails,
                                                                               JellyChat.Client client)
            throws TException {
        // The sticker goes into a fresh ProfileImageUpdate with no image data or photo flag set.
        // It is sent through the same server method the byte-array overload uses.
        return client.updateProfileImage(clientDetails.getSessionToken(),
                new ProfileImageUpdate().setSticker(sticker),
                clientDetails);
    }

    public final ListenableFuture<UpdateProfileImageResponse> updateProfileImage(SelectedSticker sticker) {
        // This shares the key "updateProfileImage" with the byte-array overload above.
        ListenableFuture<?> future = execute("updateProfileImage", (clientDetails, client) -> executeUpdateProfileImageSticker(sticker, clientDetails, client));
        return (ListenableFuture<UpdateProfileImageResponse>) future;
    }

    static DeleteCommentOnFeedItemResponse executeDeleteCommentOnFeedItem(FeedItemId feedItemId,
                                                                           MessageId messageId,
                                                                           ClientDetails clientDetails,
                                                                           JellyChat.Client client)
            throws TException {
        // clientDetails is passed first and the two ids after it, with no separate token argument.
        return client.deleteCommentOnFeedItem(clientDetails, feedItemId, messageId);
    }

    public ListenableFuture<DeleteCommentOnFeedItemResponse> deleteCommentOnFeedItem(FeedItemId feedItemId,
                                                                                     MessageId messageId) {
        // The two values are appended with no separator. For example, ids printing as 12 and 3
        // give "deleteCommentOnFeedItem123".
        ListenableFuture<?> future = execute("deleteCommentOnFeedItem" +
                feedItemId.getValue() +
                messageId.getValue(), (clientDetails, client) -> executeDeleteCommentOnFeedItem(feedItemId, messageId, clientDetails, client));
        return (ListenableFuture<DeleteCommentOnFeedItemResponse>) future;
    }

    static ReportFeedItemCommentResponse executeReportFeedItemComment(FeedItemId feedItemId,
                                                                      MessageId commentId,
                                                                      ClientDetails clientDetails,
                                                                      JellyChat.Client client)
            throws TException {
        // A fixed empty string is sent as the reason argument, so callers of reportFeedItemComment
        // cannot supply reason text.
        return client.reportFeedItemComment(clientDetails.getSessionToken(), feedItemId, commentId, "", clientDetails);
    }

    public ListenableFuture<ReportFeedItemCommentResponse> reportFeedItemComment(FeedItemId feedItemId,
                                                                                 MessageId commentId) {
        // The key has the same shape as in deleteCommentOnFeedItem, with the
        // "reportFeedItemComment" prefix.
        ListenableFuture<?> future = execute("reportFeedItemComment" +
                feedItemId.getValue() + commentId.getValue(), (clientDetails, client) -> executeReportFeedItemComment(feedItemId, commentId, clientDetails, client));
        return (ListenableFuture<ReportFeedItemCommentResponse>) future;
    }

    public ListenableFuture<Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse>> deleteAndReportFeedItemComment(FeedItemId feedItemId,
                                                                                                                                 MessageId commentId) {
        // Both operations run in one lambda under one key, which has the same shape as the delete
        // and report keys.
        ListenableFuture<?> future = execute("deleteAndReportFeedItemComment" +
                feedItemId.getValue() + commentId.getValue(), (clientDetails, client) -> executeDeleteAndReportFeedItemComment(feedItemId, commentId, clientDetails, client));
        return (ListenableFuture<Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse>>) future;
    }

    private static Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse> executeDeleteAndReportFeedItemComment(FeedItemId feedItemId,
                                                                                                                              MessageId commentId,
                                                                                                                              ClientDetails clientDetails,
                                                                                                                              JellyChat.Client client)
            throws TException {
        // The report is made before the delete. If reporting throws, the comment is not deleted.
        // If deleting throws, the report has already been sent and its response is lost.
        ReportFeedItemCommentResponse reportFeedItemCommentResponse = client.reportFeedItemComment(clientDetails.getSessionToken(), feedItemId, commentId, "", clientDetails);
        DeleteCommentOnFeedItemResponse deleteCommentOnFeedItemResponse = client.deleteCommentOnFeedItem(clientDetails, feedItemId, commentId);
        // The Pair order is the reverse of the call order: first holds the delete response, second
        // the report response.
        return new Pair<>(deleteCommentOnFeedItemResponse, reportFeedItemCommentResponse);
    }

    static CheckTextOnImageResponse executeCheckTextOnImagePost(String post,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        // The text is sent as given. The key below contains the full text, so the key grows with
        // the length of the post.
        return client.checkTextOnImagePost(clientDetails, post);
    }

    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImagePost(String post) {
        ListenableFuture<?> future = execute("checkTextOnImagePost" +
                post, (clientDetails, client) -> executeCheckTextOnImagePost(post, clientDetails, client));
        return (ListenableFuture<CheckTextOnImageResponse>) future;
    }

    static CheckTextOnImageResponse executeCheckTextOnImageProfile(String profile,
                                                                   ClientDetails clientDetails,
                                                                   JellyChat.Client client)
            throws TException {
        // This matches the post check but goes to the profile-text server method, with the profile
        // text appended to the key.
        return client.checkTextOnImageProfile(clientDetails, profile);
    }

    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImageProfile(String profile) {
        ListenableFuture<?> future = execute("checkTextOnImageProfile" +
                profile, (clientDetails, client) -> executeCheckTextOnImageProfile(profile, clientDetails, client));
        return (ListenableFuture<CheckTextOnImageResponse>) future;
    }

    static CheckTextOnImageResponse executeCheckTextOnImageComment(String comment,
                                                                   ClientDetails clientDetails,
                                                                   JellyChat.Client client)
            throws TException {
        // This matches the post check but goes to the comment-text server method, with the comment
        // text appended to the key.
        return client.checkTextOnImageComment(clientDetails, comment);
    }

    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImageComment(String comment) {
        ListenableFuture<?> future = execute("checkTextOnImageComment" +
                comment, (clientDetails, client) -> executeCheckTextOnImageComment(comment, clientDetails, client));
        return (ListenableFuture<CheckTextOnImageResponse>) future;
    }


    public final ListenableFuture<CreateNewIdentityUserResponse> createNewIdentityUser(String username, String sessionTokenPassword, Context context) {
        // The key is a constant, so any two account-creation requests share it. The value named
        // sessionTokenPassword is forwarded as the password argument.
        ListenableFuture<?> future = execute("CREATE_USER_CALL_ID",
                (clientDetails, client) -> executeCreateNewIdentityUser(username, sessionTokenPassword, context, clientDetails, client));
        return (ListenableFuture<CreateNewIdentityUserResponse>) future;
    }

    /**
     * Creates an anonymous account first and writes its session token into clientDetails, so the
     * identity call that follows is made with that token. The token is passed to saveSession
     * only when response.isSuccess() is true. On failure, clientDetails still holds the anonymous
     * token but nothing is saved. This is an instance method, not static, because saveSession
     * is an instance member.
     */
    final CreateNewIdentityUserResponse executeCreateNewIdentityUser(String username,
                                                                     String password,
                                                                     Context context,
                                                                     ClientDetails clientDetails,
                                                                     JellyChat.Client taskClient)
            throws TException {
        CreateAnonymousAccountResponse anonResponse = taskClient
                .createAnonymousAccount(clientDetails);
        // If the anonymous account response has no session token, IllegalArgumentException is
        // thrown and createNewIdentityUser is never called.
        Preconditions.checkArgument(anonResponse.isSetSessionToken(), "Error creating Anonymous Account");
        // This writes into the ClientDetails instance handed to the lambda. The identity call on
        // the next line depends on that instance now carrying the anonymous token.
        clientDetails.setSessionToken(anonResponse.getSessionToken());
        CreateNewIdentityUserResponse response = taskClient.createNewIdentityUser(clientDetails, username, password);
        // The KWS token is stored whenever the response has one, even when isSuccess() returns
        // false.
        if (response.isSetKwsUserToken()) {
            JCApp.getKwsSessionManager(context).setUserToken(response.getKwsUserToken());
        }
        if (response.isSuccess()) {
            // The token saved is the anonymous account's, not any token from the identity
            // response.
            saveSession(anonResponse.getSessionToken());
            AppLogger.log("Create Session token");

        }
        return response;
    }

    static GetHomiesResponse executeGetHomies(UserId user,
                                              ClientDetails clientDetails,
                                              JellyChat.Client client)
            throws TException {
        // clientDetails is passed first. The key "getHomies" excludes user, so lookups for
        // different users share it.
        return client.getHomies(clientDetails, user);
    }

    public ListenableFuture<GetHomiesResponse> getHomies(UserId user) {
        ListenableFuture<?> future = execute("getHomies", (clientDetails, client) -> executeGetHomies(user, clientDetails, client));
        return (ListenableFuture<GetHomiesResponse>) future;
    }

    static SetHomiesResponse executeSetHomies(List<UserId> homies,
                                              ClientDetails clientDetails,
                                              JellyChat.Client client)
            throws TException {

        // The list is sent as given, with its order and any duplicates, unlike
        // executeGetRelationships, which deduplicates.
        return client.setHomies(clientDetails, homies);
    }

    public ListenableFuture<SetHomiesResponse> setHomies(List<UserId> homies) {
        // The key is constant and ignores the list contents.
        ListenableFuture<?> future = execute("setHomies", (clientDetails, client) -> executeSetHomies(homies, clientDetails, client));
        return (ListenableFuture<SetHomiesResponse>) future;
    }

    static GetBadgeGroupResponse executeGetBadgeGroup(String badgegroup,
                                                              UserId user,
                                                              ClientDetails clientDetails,
                                                              JellyChat.Client client)
            throws TException {
        // The public method takes (user, badgegroup), while this method and the server call take
        // (badgegroup, user). The key "getBadgeGroup" includes neither.
        return client.getBadgeGroup(clientDetails, badgegroup, user);
    }


    public ListenableFuture<GetBadgeGroupResponse> getBadgeGroup(UserId user, String badgegroup) {
        ListenableFuture<?> future = execute("getBadgeGroup", (clientDetails, client) -> executeGetBadgeGroup(badgegroup, user, clientDetails, client));
        return (ListenableFuture<GetBadgeGroupResponse>) future;
    }

    static UpdateBadgesAchievedResponse executeUpdateBadgesAchieved(Map<String, Map<String, List<String>>> badgegroups, ClientDetails clientDetails, JellyChat.Client client)
            throws TException {
        // The nested map is forwarded unchanged, with no validation of its keys or lists.
        return client.updateBadgesAchieved(clientDetails, badgegroups);
    }

    public ListenableFuture<UpdateBadgesAchievedResponse> updateBadgesAchieved(Map<String, Map<String, List<String>>> badgegroups) {
        // The key is constant, so badge updates with different contents share it.
        ListenableFuture<?> future = execute("updateBadgesAchieved", (clientDetails, client) -> executeUpdateBadgesAchieved(badgegroups, clientDetails, client));
        return (ListenableFuture<UpdateBadgesAchievedResponse>) future;
    }

    public final ListenableFuture<GetUsersResponse> getUsers(List<UserId> ids) {
        // A null list is rejected with NullPointerException on the calling thread. An empty list
        // passes this check and is sent.
        Preconditions.checkNotNull(ids, "Must have some UserIds");
        // ImmutableList.copyOf also throws NullPointerException for any null element, before
        // execute is called.
        ListenableFuture<?> future = execute("getUsers" + ImmutableList.copyOf(ids).toString(), (clientDetails, client) -> executeGetUsers(ids, clientDetails, client));
        return (ListenableFuture<GetUsersResponse>) future;
    }

    private static GetUsersResponse executeGetUsers(List<UserId> userIds,
                                                    ClientDetails clientDetails,
                                                    JellyChat.Client client)
            throws TException {
        // The ids go out as a list, so duplicates are not removed here.
        return client.getUsers(clientDetails, userIds);
    }

    static GetOpeningHoursResponse executeGetOpeningHours(TimezoneDetails timezoneDetails,
                                                                  ClientDetails clientDetails,
                                                                  JellyChat.Client client)
            throws TException {
        return client.getOpeningHours(clientDetails, timezoneDetails);
    }

    public final ListenableFuture<GetOpeningHoursResponse> getOpeningHours(TimezoneDetails
                                                                                   timezoneDetails) {
        // The key is constant and excludes timezoneDetails.
        ListenableFuture<?> future = execute("getOpeningHours", (clientDetails, client) -> executeGetOpeningHours(timezoneDetails, clientDetails, client));
        return (ListenableFuture<GetOpeningHoursResponse>) future;
    }

    public final ListenableFuture<GetSpecialUserResponse> getSpecialUser() {
        // The special user requested is always TUTORIAL; callers cannot choose another.
        SpecialUser specialUser = SpecialUser.TUTORIAL;
        ListenableFuture<?> future = execute("getSpecialUser", (clientDetails, client) -> executeGetSpecialUser(specialUser, clientDetails, client));
        return (ListenableFuture<GetSpecialUserResponse>) future;
    }

    static GetSpecialUserResponse executeGetSpecialUser(SpecialUser specialUser,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        return client.getSpecialUser(clientDetails, specialUser);
    }

    static GetEmailAddressResponse executeGetEmailAddress(ClientDetails clientDetails,
                                                          JellyChat.Client client)
            throws TException {
        return client.getEmailAddress(clientDetails);
    }

    public final ListenableFuture<GetEmailAddressResponse> getEmailAddress() {
        // The key is constant. The server call takes only clientDetails.
        ListenableFuture<?> future = execute("getEmailAddress", (clientDetails, client) -> executeGetEmailAddress(clientDetails, client));
        return (ListenableFuture<GetEmailAddressResponse>) future;
    }

    static SetEmailAddressResponse executeSetEmailAddress(String email,
                                                          ClientDetails clientDetails,
                                                          JellyChat.Client client)
            throws TException {
        return client.setEmailAddress(clientDetails, email);
    }

    public ListenableFuture<SetEmailAddressResponse> setEmailAddress(String email) {
        // The key is constant and does not include the address.
        ListenableFuture<?> future = execute("setEmailAddress", (clientDetails, client) -> executeSetEmailAddress(email, clientDetails, client));
        return (ListenableFuture<SetEmailAddressResponse>) future;
    }

    static ForgotPasswordResponse executeForgotPassword(String token, String email, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The server receives clientDetails, then token, then email, in the same relative order
        // the public method takes them.
        return client.forgotPassword(clientDetails, token, email);
    }

    public ListenableFuture<ForgotPasswordResponse> forgotPassword(String token, String email) {
        // The key is constant and includes neither the token nor the email.
        ListenableFuture<?> future = execute("forgotPassword", (clientDetails, client) -> executeForgotPassword(token, email, clientDetails, client));
        return (ListenableFuture<ForgotPasswordResponse>) future;
    }

    static RenewSessionResponse executeRenewSession(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // Only clientDetails is sent; the current session token travels inside it.
        return client.renewSession(clientDetails);
    }

    public final ListenableFuture<RenewSessionResponse> renewSession() {
        ListenableFuture<?> future = execute("renewSession", (clientDetails, client) -> executeRenewSession(clientDetails, client));
        return (ListenableFuture<RenewSessionResponse>) future;
    }

    static GetFeedItemsResponse executeGetFeedItems(ArrayList<FeedItemId> feedItemIds, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // Here the token is also sent as its own argument. The key "getFeedItems" below excludes
        // the ids.
        return client.getFeedItems(clientDetails.getSessionToken(), feedItemIds, clientDetails);
    }

    public final ListenableFuture<GetFeedItemsResponse> getFeedItems(ArrayList<FeedItemId> feedItemIds) {
        ListenableFuture<?> future = execute("getFeedItems", (clientDetails, client) -> executeGetFeedItems(feedItemIds, clientDetails, client));
        return (ListenableFuture<GetFeedItemsResponse>) future;
    }


    static GetTransparencyMaskResponse executeGetTransparencyMask(AnimatedStickerInfo stickerInfo, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The sticker info is forwarded as given, and the key is constant.
        return client.getTransparencyMask(clientDetails, stickerInfo);
    }

    public final ListenableFuture<GetTransparencyMaskResponse> getTransparencyMask(AnimatedStickerInfo stickerInfo) {
        ListenableFuture<?> future = execute("getTransparencyMask", (clientDetails, client) -> executeGetTransparencyMask(stickerInfo, clientDetails, client));
        return (ListenableFuture<GetTransparencyMaskResponse>) future;
    }


    static GetUserLevelsResponse executeGetUserLevels(ClientDetails clientDetails,
                                                      JellyChat.Client client)
            throws TException {
        return client.getUserLevels(clientDetails);
    }

    public final ListenableFuture<GetUserLevelsResponse> getUserLevels() {
        // The key is constant, and there are no arguments beyond the session details.
        ListenableFuture<?> future = execute("getUserLevels", (clientDetails, client) -> executeGetUserLevels(clientDetails, client));
        return (ListenableFuture<GetUserLevelsResponse>) future;
    }


    public final ListenableFuture<GetFeedResponse> getVideoFeed(UserId userId,
                                                                FeedLookup lookup) {
        // The key has the same shape as in getUserFeed. For example, a value of 42 gives
        // "getVideoFeed_42_feedLookUp" followed by the lookup string.
        ListenableFuture<?> future = execute("getVideoFeed_" + userId.getValue() + "_feedLookUp" + lookup.toString(), (clientDetails, client) -> executeGetVideoFeed(userId, lookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    static GetFeedResponse executeGetVideoFeed(UserId userId,
                                                       FeedLookup lookup,
                                                       ClientDetails clientDetails,
                                                       JellyChat.Client client)
            throws TException {
        return client.getVideoFeed(clientDetails.getSessionToken(), userId, lookup, clientDetails);
    }

    static GetGameChallengesResponse executeGetGameChallenges(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The key is constant, and only clientDetails is sent.
        return client.getGameChallenges(clientDetails);
    }

    public final ListenableFuture<GetGameChallengesResponse> getGameChallenges() {
        ListenableFuture<?> future = execute("getGameChallenges", (clientDetails, client) -> executeGetGameChallenges(clientDetails, client));
        return (ListenableFuture<GetGameChallengesResponse>) future;
    }


    static GetFilterPacksResponse executeGetFilterPacks(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The key is constant, and only clientDetails is sent.
        return client.getFilterPacks(clientDetails);
    }

    public final ListenableFuture<GetFilterPacksResponse> getFilterPacks() {
        ListenableFuture<?> future = execute("getFilterPacks", (clientDetails, client) -> executeGetFilterPacks(clientDetails, client));
        return (ListenableFuture<GetFilterPacksResponse>) future;
    }


    static GetPopjamTagResponse executeGetPopjamTag(String tag, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The string is wrapped in a new PopjamTag inside the lambda, so a null tag reaches the
        // PopjamTag constructor at that point.
        return client.getPopjamTag(clientDetails, new PopjamTag(tag));
    }

    public final ListenableFuture<GetPopjamTagResponse> getPopjamTag(String tag) {
        // The key prefix is spelled "getPopJamTag", with a capital J, followed by the tag.
        ListenableFuture<?> future = execute("getPopJamTag" + tag, (clientDetails, client) -> executeGetPopjamTag(tag, clientDetails, client));
        return (ListenableFuture<GetPopjamTagResponse>) future;
    }


    static FollowTagResponse executeFollowTag(String tag, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // The tag is wrapped in a new PopjamTag when the lambda runs.
        return client.followTag(clientDetails, new PopjamTag(tag));
    }

    public final ListenableFuture<FollowTagResponse> followTag(String tag) {
        // The key "followTag" excludes the tag, so follows of different tags share it.
        ListenableFuture<?> future = execute("followTag", (clientDetails, client) -> executeFollowTag(tag, clientDetails, client));
        return (ListenableFuture<FollowTagResponse>) future;
    }


    private static UnfollowTagResponse executeUnfollowTag(String tag, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // This mirrors executeFollowTag, using the unfollow server method.
        return client.unfollowTag(clientDetails, new PopjamTag(tag));
    }

    public final ListenableFuture<UnfollowTagResponse> unfollowTag(String tag) {
        // The key "unfollowTag" excludes the tag, so unfollows of different tags share it.
        ListenableFuture<?> future = execute("unfollowTag", (clientDetails, client) -> executeUnfollowTag(tag, clientDetails, client));
        return (ListenableFuture<UnfollowTagResponse>) future;
    }


}
