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
 * Each public method builds a string key and passes it to cached together with a lambda. The
 * lambda calls the matching executeX method with the ClientDetails and JellyChat.Client it
 * receives. Arguments are captured by reference. The key is built from them at call time, while
 * mutable arguments such as lookups, lists and byte arrays are read only when the lambda runs.
 */
public final class RequestService extends CachedRequest {

    /**
     * Every instance is given MCExecutors.network() and a ServerConfig of its own.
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
        ListenableFuture<?> future = cached("CURRENT_USER_CALL_ID", (clientDetails, client) -> executeGetCurrentUser(clientDetails, client));
        // The cast is unchecked: generics are erased, so it never fails here. A value of another
        // type would only throw ClassCastException where the caller uses the result. Every public
        // method below uses the same cast.
        return (ListenableFuture<GetCurrentUserResponse>) future;
    }

    /**
     * The session token is checked before the remote call. A null token throws
     * NullPointerException with the message below, and no request is made.
     */
    static GetCurrentUserResponse executeGetCurrentUser(ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        Preconditions.checkNotNull(clientDetails.getSessionToken(), "Cannot get user null session token");
        return client.a(clientDetails.getSessionToken(), clientDetails);
    }

    /**
     * Blocks the calling thread for up to 30 seconds. Interruption, a failure inside the request
     * and a timeout are each logged and all become Optional.absent(), so the caller cannot tell
     * them apart.
     */
    public final Optional<GetCurrentUserResponse> getCurrentUser() {
        try {
            return Optional.of(fetchCurrentUser().get(30, TimeUnit.SECONDS));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            AppLogger.logError(e, "Can't get current user");
            return Optional.absent();
        }
    }

    public final ListenableFuture<Set<User>> findUsers(Set<ContactLookup> users) {
        ListenableFuture<?> future = cached("FIND_USERS_CALL_ID" + users.toString(), (clientDetails, client) -> executeFindUsers(users, clientDetails, client));
        return (ListenableFuture<Set<User>>) future;
    }

    /**
     * Returns at most one user, the first one the response's result iterator yields. An empty
     * result collection gives an empty set. A null response throws NullPointerException with the
     * message below.
     */
    private static Set<User> executeFindUsers(Set<ContactLookup> contactLookups,
                                              ClientDetails clientDetails,
                                              JellyChat.Client client)
            throws TException {
        // Unlike follow, unfollow and block, this passes the event session id object itself, not
        // its getValue().
        FindUsersResponse response = client.a(
                clientDetails.getSessionToken(),
                contactLookups,
                clientDetails.getEventSessionId(),
                clientDetails);
        Preconditions.checkNotNull(response, " find users responded with null");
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

    static IsCompatibleResponse executeIsCompatible(String applicationVersion,
                                                    ClientDetails clientDetails,
                                                    JellyChat.Client client)
            throws TException {
        // The platform is always sent as the literal "android", alongside the version the caller
        // supplies.
        return client.a(applicationVersion, "android", clientDetails);
    }

    public final ListenableFuture<IsCompatibleResponse> isCompatible(String applicationVersion) {
        ListenableFuture<?> future = cached("isCompatible",
                (clientDetails, client) -> executeIsCompatible(applicationVersion, clientDetails, client));
        return (ListenableFuture<IsCompatibleResponse>) future;
    }


    public final ListenableFuture<GetFeedResponse> getMyNewsFeed(FeedLookup feedLookup) {
        Preconditions.checkNotNull(feedLookup, "Feedlookup cannot be null!");
        // The null check comes first so that a null lookup fails with this message rather than
        // inside toString() on the next line. The key uses feedLookup.toString() at call time, so
        // changes made to feedLookup afterwards can alter what is sent but not the key.
        ListenableFuture<?> future = cached("getMyNewsFeed" + feedLookup.toString(), (clientDetails, client) -> executeGetMyNewsFeed(feedLookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    private static GetFeedResponse executeGetMyNewsFeed(FeedLookup feedLookup,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), feedLookup, clientDetails);
    }

    public final ListenableFuture<GetFeedResponse> getUserFeed(UserId feedLookup,
                                                               FeedLookup lookup) {
        // Example: a user id whose value prints as 42 gives "getUserFeed_42_feedLookUp" followed
        // by lookup.toString(). Both arguments are dereferenced here, so a null one throws on the
        // calling thread.
        ListenableFuture<?> future = cached("getUserFeed_" + feedLookup.getValue() + "_feedLookUp" + lookup.toString(), (clientDetails, client) -> executeGetUserFeed(feedLookup, lookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    private static GetFeedResponse executeGetUserFeed(UserId userId,
                                                      FeedLookup lookup,
                                                      ClientDetails clientDetails,
                                                      JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), userId, lookup, clientDetails);
    }

    private static PostFeedItemCommentResponse executePostFeedItemComment(FeedItemId feedItemId,
                                                                          FullMessage message,
                                                                          ClientDetails clientDetails,
                                                                          JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), feedItemId, message, clientDetails);
    }

    public final ListenableFuture<PostFeedItemCommentResponse> postFeedItemComment(FeedItemId feedItemId,
                                                                                   FullMessage message) {
        // The key uses feedItemId's toString() and message.getFrontEndId(). A null message throws
        // here, before anything is submitted.
        ListenableFuture<?> future = cached("postFeedItemComment" + feedItemId + message.getFrontEndId(), (clientDetails, client) -> executePostFeedItemComment(feedItemId, message, clientDetails, client));
        return (ListenableFuture<PostFeedItemCommentResponse>) future;
    }

    public final ListenableFuture<PostToFeedResponse> postCreation(FeedItemToPost feedItemToPost,
                                                                   boolean wallFeed,
                                                                   boolean includeOnFollowerFeeds) {
        FeedItemPostingOptions itemPostingOptions = new FeedItemPostingOptions();
        itemPostingOptions.setSkipFeeds(wallFeed);
        itemPostingOptions.setSkipFollowerFeeds(includeOnFollowerFeeds);
        // The posting options are built on the calling thread. The key depends only on
        // feedItemToPost.toString().
        ListenableFuture<?> future = cached("postCreation" + feedItemToPost.toString(), (clientDetails, client) -> executePostCreation(feedItemToPost, itemPostingOptions, clientDetails, client));
        return (ListenableFuture<PostToFeedResponse>) future;
    }

    private static PostToFeedResponse executePostCreation(FeedItemToPost feedItemToPost,
                                                          FeedItemPostingOptions itemPostingOptions,
                                                          ClientDetails clientDetails,
                                                          JellyChat.Client client) throws TException {
        return client.a(clientDetails.getSessionToken(), feedItemToPost, clientDetails, itemPostingOptions);
    }

    private static PostCollabToFeedResponse executePostCollabToFeed(FeedItemId feedItemId,
                                                                    FeedItemToPost feedItemToPost,
                                                                    ClientDetails clientDetails,
                                                                    JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, feedItemId, feedItemToPost);
    }

    public final ListenableFuture<PostCollabToFeedResponse> postCollabToFeed(FeedItemToPost feedItemToPost,
                                                                             FeedItemId feedItemId) {
        ListenableFuture<?> future = cached("postCollabToFeed" + feedItemToPost.toString(), (clientDetails, client) -> executePostCollabToFeed(feedItemId, feedItemToPost, clientDetails, client));
        return (ListenableFuture<PostCollabToFeedResponse>) future;
    }

    public final ListenableFuture<List<ChatMessage>> getFeedItemComments(MessageId messageId,
                                                                         FeedItemId feedItemId) {
        ListenableFuture<?> future = cached("getFeedItemComments" + feedItemId.getValue(), (clientDetails, client) -> executeGetFeedItemComments(messageId, feedItemId, clientDetails, client));
        return (ListenableFuture<List<ChatMessage>>) future;
    }

    /**
     * Returns one ChatMessage per comment, in response order. Each message is tagged with the
     * feedItemId passed in, not with anything read from the response. An empty response gives an
     * empty list. messageId is set as the last seen comment exactly as given, including null.
     */
    private static List<ChatMessage> executeGetFeedItemComments(MessageId messageId,
                                                                FeedItemId feedItemId,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        FeedItemCommentLookup commandLookup = new FeedItemCommentLookup();
        commandLookup.setLastSeenComment(messageId);
        GetFeedItemCommentsResponse response = client.a(clientDetails.getSessionToken(),
                feedItemId,
                commandLookup,
                clientDetails);
        // Presized to the comment count so the list does not grow while it is filled.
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

    public final ListenableFuture<List<ChatMessage>> getFeedItemCommentsBefore(MessageId messageId,
                                                                               FeedItemId feedItemId) {
        ListenableFuture<?> future = cached("getFeedItemComments" + feedItemId.getValue(), (clientDetails, client) -> executeGetFeedItemCommentsBefore(messageId, feedItemId, clientDetails, client));
        return (ListenableFuture<List<ChatMessage>>) future;
    }

    /**
     * A null messageId sends a lookup with no fromExisting part. Otherwise messageId becomes the
     * prior comment with lookingForwards set to false. The results are mapped as in
     * executeGetFeedItemComments.
     */
    private static List<ChatMessage> executeGetFeedItemCommentsBefore(MessageId messageId,
                                                                      FeedItemId feedItemId,
                                                                      ClientDetails clientDetails,
                                                                      JellyChat.Client client)
            throws TException {
        FeedItemCommentLookup commandLookup = new FeedItemCommentLookup();
        if (messageId != null) {
            FeedItemCommentLookupFromExisting lookupFromExisting = new FeedItemCommentLookupFromExisting();
            lookupFromExisting.setPriorComment(messageId);
            lookupFromExisting.setLookingForwards(false);
            commandLookup.setFromExisting(lookupFromExisting);
        }
        GetFeedItemCommentsResponse response = client.a(clientDetails.getSessionToken(),
                feedItemId,
                commandLookup,
                clientDetails);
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

    private static ToggleFeedItemLikedResponse executeToggleFeedItemLiked(FeedItemId feedItemId,
                                                                          boolean value,
                                                                          ClientDetails clientDetails,
                                                                          JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), feedItemId, value, clientDetails);
    }

    public final ListenableFuture<ToggleFeedItemLikedResponse> toggleFeedItemLiked(FeedItemId feedItemId,
                                                                                   boolean value) {
        ListenableFuture<?> future = cached("toggleFeedItemLiked" + feedItemId, (clientDetails, client) -> executeToggleFeedItemLiked(feedItemId, value, clientDetails, client));
        return (ListenableFuture<ToggleFeedItemLikedResponse>) future;
    }

    private static ToggleFeedItemCommentLikedResponse executeToggleFeedItemCommentLiked(FeedItemId feedItemId,
                                                                                        MessageId commentId,
                                                                                        boolean value,
                                                                                        ClientDetails clientDetails,
                                                                                        JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), feedItemId, commentId, value, clientDetails);
    }

    public final ListenableFuture<ToggleFeedItemCommentLikedResponse> toggleFeedItemCommentLiked(FeedItemId feedItemId,
                                                                                                 MessageId commentId,
                                                                                                 boolean toLike) {
        ListenableFuture<?> future = cached("toggleFeedItemCommentLiked" + feedItemId, (clientDetails, client) -> executeToggleFeedItemCommentLiked(feedItemId, commentId, toLike, clientDetails, client));
        return (ListenableFuture<ToggleFeedItemCommentLikedResponse>) future;
    }

    public final ListenableFuture<GetAppEventsResponse> getAppEvents(AppEventId lastEventId) {
        ListenableFuture<?> future = cached("GetAppEventsResponse", (clientDetails, client) -> executeGetAppEvents(lastEventId, clientDetails, client));
        return (ListenableFuture<GetAppEventsResponse>) future;
    }

    private static GetAppEventsResponse executeGetAppEvents(AppEventId lastEventId,
                                                            ClientDetails clientDetails,
                                                            JellyChat.Client client)
            throws TException {
        AppEventsLookup eventsLookup = new AppEventsLookup();
        // lastEventId is passed through unchecked, null included.
        eventsLookup.setLastSeenEventId(lastEventId);
        GetAppEventsResponse response = client.a(clientDetails.getSessionToken(), eventsLookup, clientDetails);
        return response;
    }

    private static ReportFeedItemResponse executeReportFeedItem(FeedItemId feedItemId,
                                                                String reason,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), feedItemId, reason, clientDetails);
    }


    public final ListenableFuture<ReportFeedItemResponse> reportFeedItem(FeedItemId feedItemId,
                                                                         String reason) {
        ListenableFuture<?> future = cached("reportFeedItem" + feedItemId.getValue(), (clientDetails, client) -> executeReportFeedItem(feedItemId, reason, clientDetails, client));
        return (ListenableFuture<ReportFeedItemResponse>) future;
    }

    private static ReportUserResponse executeReportUser(UserId userId,
                                                        String reason,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        return client.c(clientDetails.getSessionToken(), userId, reason, clientDetails);
    }

    public final ListenableFuture<ReportUserResponse> reportUser(UserId userId,
                                                                 String reason) {
        ListenableFuture<?> future = cached("reportUser" + userId.getValue(), (clientDetails, client) -> executeReportUser(userId, reason, clientDetails, client));
        return (ListenableFuture<ReportUserResponse>) future;
    }

    public final ListenableFuture<UpdateProfileBioResponse> updateProfileBio(String bio) {
        ProfileBioUpdate profileBioUpdate = new ProfileBioUpdate();
        profileBioUpdate.setBio(bio);
        ListenableFuture<?> future = cached("updateProfileBio", (clientDetails, client) -> executeUpdateProfileBio(profileBioUpdate, clientDetails, client));
        return (ListenableFuture<UpdateProfileBioResponse>) future;
    }

    private static UpdateProfileBioResponse executeUpdateProfileBio(ProfileBioUpdate profileBioUpdate,
                                                                    ClientDetails clientDetails,
                                                                    JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), profileBioUpdate, clientDetails);
    }

    private static UpdateFeedBackgroundResponse executeUpdateFeedBackground(SelectedSticker sticker,
                                                                            ClientDetails clientDetails,
                                                                            JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(),
                new FeedBackgroundUpdate().setSticker(sticker),
                clientDetails);
    }

    public final ListenableFuture<UpdateFeedBackgroundResponse> updateFeedBackground(SelectedSticker sticker) {
        ListenableFuture<?> future = cached("updateFeedBackground", (clientDetails, client) -> executeUpdateFeedBackground(sticker, clientDetails, client));
        return (ListenableFuture<UpdateFeedBackgroundResponse>) future;
    }


    public final ListenableFuture<UpdateProfileBackgroundResponse> updateProfileBackground(byte[] bytes, boolean b) {
        ProfileBackgroundUpdate profileBackgroundUpdate = new ProfileBackgroundUpdate();
        profileBackgroundUpdate.setImageData(bytes);
        profileBackgroundUpdate.setContainsPhotoIsSet(b);
        ListenableFuture<?> future = cached("updateProfileBackground", (clientDetails, client) -> executeUpdateProfileBackground(profileBackgroundUpdate, clientDetails, client));
        return (ListenableFuture<UpdateProfileBackgroundResponse>) future;
    }

    private static UpdateProfileBackgroundResponse executeUpdateProfileBackground(ProfileBackgroundUpdate profileBackgroundUpdate,
                                                                                  ClientDetails clientDetails,
                                                                                  JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), profileBackgroundUpdate, clientDetails);
    }


    public final ListenableFuture<UpdateProfileImageResponse> updateProfileImage(byte[] data,
                                                                                 boolean containsFaces) {
        // The update object is built on the calling thread. containsFaces is stored through
        // setContainsPhoto.
        ProfileImageUpdate profileImageUpdate = new ProfileImageUpdate();
        profileImageUpdate.setImageData(data);
        profileImageUpdate.setContainsPhoto(containsFaces);
        ListenableFuture<?> future = cached("updateProfileImage", (clientDetails, client) -> executeUpdateProfileImage(profileImageUpdate, clientDetails, client));
        return (ListenableFuture<UpdateProfileImageResponse>) future;
    }

    private static UpdateProfileImageResponse executeUpdateProfileImage(ProfileImageUpdate profileImageUpdate,
                                                                        ClientDetails clientDetails,
                                                                        JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), profileImageUpdate, clientDetails);
    }

    private static UpdateProfileColourResponse executeUpdateProfileColour(int profileColour,
                                                                          ClientDetails clientDetails,
                                                                          JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(),
                new ProfileColourUpdate().setColour(profileColour),
                clientDetails);
    }

    public final ListenableFuture<UpdateProfileColourResponse> updateProfileColour(int profileColour) {
        ListenableFuture<?> future = cached("updateProfileColour", (clientDetails, client) -> executeUpdateProfileColour(profileColour, clientDetails, client));
        return (ListenableFuture<UpdateProfileColourResponse>) future;
    }

    static GetBlacklistResponse executeGetBlackList(ClientDetails clientDetails,
                                                    JellyChat.Client client) throws TException {
        return client.e(clientDetails.getSessionToken(), clientDetails);
    }

    public final ListenableFuture<GetBlacklistResponse> getBlackList() {
        ListenableFuture<?> future = cached("getBlackList", (clientDetails, client) -> executeGetBlackList(clientDetails, client));
        return (ListenableFuture<GetBlacklistResponse>) future;
    }

    public final ListenableFuture<UsernamePasswordLoginResponse> loginUsernamePassword(String username, String password, Context context) {
        ListenableFuture<?> future = cached("loginUsernamePassword", (clientDetails, client) -> executeUsernamePasswordLogin(username, password, context, clientDetails, client));
        return (ListenableFuture<UsernamePasswordLoginResponse>) future;
    }

    /**
     * This is an instance method, not static, because it calls saveSessionToken. Each token is
     * stored only when the response marks it as set, so a response with neither token leaves
     * stored state as it was. A null response throws NullPointerException before anything is
     * stored.
     */
    private UsernamePasswordLoginResponse executeUsernamePasswordLogin(String username,
                                                                       String password,
                                                                       Context context,
                                                                       ClientDetails clientDetails,
                                                                       JellyChat.Client taskClient)
            throws TException {
        UsernamePasswordLoginResponse pair = taskClient.c(username, password, clientDetails);
        Preconditions.checkNotNull(pair);
        if (pair.isSetSessionToken()) {
            saveSessionToken(pair.getSessionToken());
        }
        if (pair.isSetKwsUserToken()) {
            JCApp.getAppStateManager(context).setKwsUserToken(pair.getKwsUserToken());
        }
        return pair;
    }

    private static DeleteMyFeedItemResponse executeDeleteMyFeedItem(FeedItemId feedItemId,
                                                                    ClientDetails clientDetails,
                                                                    JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, feedItemId);
    }

    public final ListenableFuture<DeleteMyFeedItemResponse> deleteMyFeedItem(FeedItemId feedItemId) {
        ListenableFuture<?> future = cached("deleteMyFeedItem", (clientDetails, client) -> executeDeleteMyFeedItem(feedItemId, clientDetails, client));
        return (ListenableFuture<DeleteMyFeedItemResponse>) future;
    }

    private static GetFeedResponse executeGetFeaturedFeed(FeedLookup feedLookup,
                                                          ClientDetails clientDetails,
                                                          JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, feedLookup);
    }

    public final ListenableFuture<GetFeedResponse> getFeaturedFeed(FeedLookup feedLookup) {
        ListenableFuture<?> future = cached("getFeaturedFeed" + feedLookup.toString(), (clientDetails, client) -> executeGetFeaturedFeed(feedLookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    private static SearchForPopjamTagResponse executeSearchTags(PopjamTag popjamTag,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, popjamTag);
    }

    public final ListenableFuture<SearchForPopjamTagResponse> searchTags(PopjamTag popjamTag) {
        ListenableFuture<?> future = cached("searchTags" + popjamTag.toString(), (clientDetails, client) -> executeSearchTags(popjamTag, clientDetails, client));
        return (ListenableFuture<SearchForPopjamTagResponse>) future;
    }

    static FindUserResponse executeFindUser(String find_user_query,
                                            ClientDetails clientDetails,
                                            JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, find_user_query);
    }

    public final ListenableFuture<FindUserResponse> findUser(String find_user_query) {
        ListenableFuture<?> future = cached("findUser" + find_user_query, (clientDetails, client) -> executeFindUser(find_user_query, clientDetails, client));
        return (ListenableFuture<FindUserResponse>) future;
    }

    public final ListenableFuture<Pair<SearchForPopjamTagResponse, FindUserResponse>> searchTagsAndUsers(String find_user_query) {
        ListenableFuture<?> future = cached("searchTagsAndUsers" + find_user_query, (clientDetails, client) -> executeSearchTagsAndUsers(find_user_query, clientDetails, client));
        return (ListenableFuture<Pair<SearchForPopjamTagResponse, FindUserResponse>>) future;
    }


    /**
     * Sends the same query twice, one after the other on the same client: first wrapped as a
     * PopjamTag, then as a user query. If the tag search throws, the user search is not made. The
     * pair is (tag result, user result).
     */
    static Pair<SearchForPopjamTagResponse, FindUserResponse> executeSearchTagsAndUsers(String find_user_query,
                                                                                        ClientDetails clientDetails,
                                                                                        JellyChat.Client client)
            throws TException {
        SearchForPopjamTagResponse tagResponse = client.a(clientDetails, new PopjamTag(find_user_query));
        FindUserResponse findResponse = client.a(clientDetails, find_user_query);
        return new Pair<>(tagResponse, findResponse);
    }


    private static GetFeedResponse executeGetPopjamTagFeed(PopjamTag popjamTag,
                                                           FeedLookup feedLookup,
                                                           ClientDetails clientDetails,
                                                           JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, popjamTag, feedLookup);
    }

    public final ListenableFuture<GetFeedResponse> getPopjamTagFeed(PopjamTag popjamTag,
                                                                    FeedLookup feedLookup) {
        ListenableFuture<?> future = cached("getPopjamTagFeed" + popjamTag.toString() + feedLookup.toString(), (clientDetails, client) -> executeGetPopjamTagFeed(popjamTag, feedLookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    static GetDiscoveryGalleryResponse executeGetDiscoverVideo(ClientDetails clientDetails,
                                                               JellyChat.Client client)
            throws TException {
        return client.i(clientDetails);
    }

    public final ListenableFuture<GetDiscoveryGalleryResponse> getDiscoverVideo() {
        ListenableFuture<?> future = cached("getDiscoverVideo",
                (clientDetails, client) -> executeGetDiscoverVideo(clientDetails, client));
        return (ListenableFuture<GetDiscoveryGalleryResponse>) future;
    }

    public final ListenableFuture<User> getUser(UserId id) {
        // The id is checked on the calling thread, so a null id fails with this message before the
        // key calls getValue().
        Preconditions.checkNotNull(id, "Must have a UserId");
        ListenableFuture<?> future = cached("getUser" + id.getValue(), (clientDetails, client) -> executeGetUser(id, clientDetails, client));
        return (ListenableFuture<User>) future;
    }

    private static User executeGetUser(UserId id,
                                       ClientDetails clientDetails,
                                       JellyChat.Client client)
            throws TException {
        // The response is dereferenced directly, so a null response throws NullPointerException
        // rather than yielding a null user.
        return client.a(clientDetails.getSessionToken(), id, clientDetails).getUser();
    }

    public final ListenableFuture<Map<String, UserRelationship>> getRelationships(List<UserId> userIds) {
        // ImmutableList.copyOf throws NullPointerException for a null list or any null element,
        // before the key is built or anything is submitted.
        ListenableFuture<?> future = cached("getRelationships" + ImmutableList.copyOf(userIds).toString(), (clientDetails, client) -> executeGetRelationships(userIds, clientDetails, client));
        return (ListenableFuture<Map<String, UserRelationship>>) future;
    }

    /**
     * Copying into a HashSet drops duplicate ids and the list order before the call. The key in
     * getRelationships is built from the list as given, so [a, b] and [b, a] give different keys
     * for the same set sent.
     */
    static Map<String, UserRelationship> executeGetRelationships(List<UserId> userIds,
                                                                 ClientDetails clientDetails,
                                                                 JellyChat.Client client)
            throws TException {
        Set<UserId> rels = new HashSet<>();
        rels.addAll(userIds);
        return client.a(clientDetails, rels).getRelationships();
    }

    public final ListenableFuture<BumpUsersResponse> bump(Location lastLocation) {
        // BumpCoordinates is built inside the lambda, so latitude and longitude are read from
        // lastLocation only when the lambda runs. A null lastLocation throws there, not in this
        // method.
        ListenableFuture<?> future = cached("bumpRequest", (clientDetails, client) -> executeBump(new BumpCoordinates(lastLocation.getLatitude(), lastLocation.getLongitude()), clientDetails, client));
        return (ListenableFuture<BumpUsersResponse>) future;
    }

    /**
     * Makes two calls with the same coordinates and a fixed 5000 ms sleep between them. The thread
     * running the lambda is held for at least five seconds on every bump.
     */
    private static BumpUsersResponse executeBump(BumpCoordinates lastLocation,
                                                 ClientDetails clientDetails,
                                                 JellyChat.Client client)
            throws TException {
        client.a(clientDetails.getSessionToken(), lastLocation, clientDetails);
        try {
            // Wait before asking for the nearby users
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BumpUsersResponse bumpUser = client.c(clientDetails.getSessionToken(),
                                              lastLocation,
                                              clientDetails);
        Preconditions.a(bumpUser.isSetNearbyUsers());
        return bumpUser;
    }

    private static FollowUserResponse executeFollowUser(UserId followee,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        // getEventSessionId().getValue() dereferences the event session id. A null one throws
        // NullPointerException inside the lambda, before the remote call. The same holds in
        // executeUnfollowUser and executeBlockRequest.
        return client.e(clientDetails.getSessionToken(), followee,
                clientDetails.getEventSessionId().getValue(), clientDetails);
    }

    public final ListenableFuture<FollowUserResponse> followUser(UserId followee) {
        // This key uses followee's toString(), not getValue() as most other keys do. unfollowUser
        // does the same.
        ListenableFuture<?> future = cached("followUser" + followee, (clientDetails, client) -> executeFollowUser(followee, clientDetails, client));
        return (ListenableFuture<FollowUserResponse>) future;
    }

    static UnfollowUserResponse executeUnfollowUser(UserId unfollowee,
                                                    ClientDetails clientDetails,
                                                    JellyChat.Client client)
            throws TException {
        return client.g(clientDetails.getSessionToken(), unfollowee,
                clientDetails.getEventSessionId().getValue(), clientDetails);
    }

    public final ListenableFuture<UnfollowUserResponse> unfollowUser(UserId unfollowee) {
        ListenableFuture<?> future = cached("unfollowUser" + unfollowee, (clientDetails, client) -> executeUnfollowUser(unfollowee, clientDetails, client));
        return (ListenableFuture<UnfollowUserResponse>) future;
    }


    public final ListenableFuture<UserLookupResult> getFollowing(UserId userLookup,
                                                                 UserIdLookup lookup) {
        ListenableFuture<?> future = cached("getFollowing" + userLookup.getValue(), (clientDetails, client) -> executeGetFollowing(userLookup, lookup, clientDetails, client));
        return (ListenableFuture<UserLookupResult>) future;
    }

    private static UserLookupResult executeGetFollowing(UserId userLookup,
                                                        UserIdLookup lookup,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        GetFollowingResponse response = client.c(clientDetails.getSessionToken(),
                userLookup,
                lookup,
                clientDetails);
        // A response without a result throws NullPointerException rather than returning null.
        // executeGetFollowers does the same.
        Preconditions.checkNotNull(response.getResult());
        return response.getResult();
    }

    public final ListenableFuture<UserLookupResult> getFollowers(UserId followee,
                                                                 UserIdLookup lookup) {
        ListenableFuture<?> future = cached("getFollowers" + followee.getValue(), (clientDetails, client) -> executeGetFollowers(followee, lookup, clientDetails, client));
        return (ListenableFuture<UserLookupResult>) future;
    }

    private static UserLookupResult executeGetFollowers(UserId followee,
                                                        UserIdLookup lookup,
                                                        ClientDetails clientDetails,
                                                        JellyChat.Client client)
            throws TException {
        GetFollowersResponse response = client.a(clientDetails.getSessionToken(),
                followee,
                lookup,
                clientDetails);
        Preconditions.checkNotNull(response.getResult());
        return response.getResult();
    }

    static BlockRequestResponse executeBlockRequest(UserId request,
                                                    ClientDetails clientDetails,
                                                    JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(),
                request,
                clientDetails.getEventSessionId().getValue(),
                clientDetails);
    }

    public final ListenableFuture<BlockRequestResponse> blockRequest(UserId request) {
        ListenableFuture<?> future = cached("blockRequest" + request.getValue(), (clientDetails, client) -> executeBlockRequest(request, clientDetails, client));
        return (ListenableFuture<BlockRequestResponse>) future;
    }

    static UserStatsResponse executeGetUserStats(UserId something,
                                                 ClientDetails clientDetails,
                                                 JellyChat.Client client)
            throws TException {
        return client.c(clientDetails.getSessionToken(), something, clientDetails);
    }

    public final ListenableFuture<UserStatsResponse> getUserStats(UserId something) {
        ListenableFuture<?> future = cached("getUserStats" + something, (clientDetails, client) -> executeGetUserStats(something, clientDetails, client));
        return (ListenableFuture<UserStatsResponse>) future;
    }

    static DownloadableContent executeGetDownloadableContent(ClientDetails clientDetails,
                                                             JellyChat.Client client)
            throws TException {
        return client.c(clientDetails.getSessionToken(), clientDetails);
    }

    public final ListenableFuture<DownloadableContent> getDownloadableContent() {
        ListenableFuture<?> future = cached("getDownloadableContent", (clientDetails, client) -> executeGetDownloadableContent(clientDetails, client));
        return (ListenableFuture<DownloadableContent>) future;
    }

    static GetDailyChallengeResponse executeGetDailyChallenge(ClientDetails clientDetails,
                                                              JellyChat.Client client)
            throws TException {
        return client.e(clientDetails);
    }

    public final ListenableFuture<GetDailyChallengeResponse> getDailyChallenge() {
        ListenableFuture<?> future = cached("getDailyChallenge", (clientDetails, client) -> executeGetDailyChallenge(clientDetails, client));
        return (ListenableFuture<GetDailyChallengeResponse>) future;
    }


    private static GetFeedItemResponse executeGetFeedItem(FeedItemId feedItemId,
                                                          ClientDetails clientDetails,
                                                          JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), feedItemId, clientDetails);
    }

    public final ListenableFuture<GetFeedItemResponse> getFeedItem(FeedItemId feedItemId) {
        ListenableFuture<?> future = cached("getFeedItem" + feedItemId.getValue(), (clientDetails, client) -> executeGetFeedItem(feedItemId, clientDetails, client));
        return (ListenableFuture<GetFeedItemResponse>) future;
    }


    private static UpdateProfileImageResponse executeUpdateProfileImageSticker(SelectedSticker sticker,
                                                                               ClientDetails clientDetails,
                                                                               JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(),
                new ProfileImageUpdate().setSticker(sticker),
                clientDetails);
    }

    /**
     * This overload sends a sticker instead of image bytes, but it uses the same
     * "updateProfileImage" key as the byte-array overload.
     */
    public final ListenableFuture<UpdateProfileImageResponse> updateProfileImage(SelectedSticker sticker) {
        ListenableFuture<?> future = cached("updateProfileImage", (clientDetails, client) -> executeUpdateProfileImageSticker(sticker, clientDetails, client));
        return (ListenableFuture<UpdateProfileImageResponse>) future;
    }

    static DeleteCommentOnFeedItemResponse executeDeleteCommentOnFeedItem(FeedItemId feedItemId,
                                                                           MessageId messageId,
                                                                           ClientDetails clientDetails,
                                                                           JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, feedItemId, messageId);
    }

    public ListenableFuture<DeleteCommentOnFeedItemResponse> deleteCommentOnFeedItem(FeedItemId feedItemId,
                                                                                     MessageId messageId) {
        // Because the leading literal is a String, the ids are appended as text, never added, even
        // if getValue() is numeric. The parts are joined with no separator: ids 12 and 3 give
        // "deleteCommentOnFeedItem123", the same string as 1 and 23. The same joining is used by
        // the two methods below.
        ListenableFuture<?> future = cached("deleteCommentOnFeedItem" +
                feedItemId.getValue() +
                messageId.getValue(), (clientDetails, client) -> executeDeleteCommentOnFeedItem(feedItemId, messageId, clientDetails, client));
        return (ListenableFuture<DeleteCommentOnFeedItemResponse>) future;
    }

    static ReportFeedItemCommentResponse executeReportFeedItemComment(FeedItemId feedItemId,
                                                                      MessageId commentId,
                                                                      ClientDetails clientDetails,
                                                                      JellyChat.Client client)
            throws TException {
        return client.a(clientDetails.getSessionToken(), feedItemId, commentId, "", clientDetails);
    }

    public ListenableFuture<ReportFeedItemCommentResponse> reportFeedItemComment(FeedItemId feedItemId,
                                                                                 MessageId commentId) {
        ListenableFuture<?> future = cached("reportFeedItemComment" +
                feedItemId.getValue() + commentId.getValue(), (clientDetails, client) -> executeReportFeedItemComment(feedItemId, commentId, clientDetails, client));
        return (ListenableFuture<ReportFeedItemCommentResponse>) future;
    }

    public ListenableFuture<Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse>> deleteAndReportFeedItemComment(FeedItemId feedItemId,
                                                                                                                                 MessageId commentId) {
        ListenableFuture<?> future = cached("deleteAndReportFeedItemComment" +
                feedItemId.getValue() + commentId.getValue(), (clientDetails, client) -> executeDeleteAndReportFeedItemComment(feedItemId, commentId, clientDetails, client));
        return (ListenableFuture<Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse>>) future;
    }

    /**
     * The report is sent before the delete. If the report call throws, the delete is never
     * attempted. The returned pair lists the delete response first, which is the reverse of call
     * order.
     */
    private static Pair<DeleteCommentOnFeedItemResponse, ReportFeedItemCommentResponse> executeDeleteAndReportFeedItemComment(FeedItemId feedItemId,
                                                                                                                              MessageId commentId,
                                                                                                                              ClientDetails clientDetails,
                                                                                                                              JellyChat.Client client)
            throws TException {
        // No reason text comes from the caller; executeReportFeedItemComment uses the same
        // literal.
        ReportFeedItemCommentResponse reportFeedItemCommentResponse = client.a(clientDetails.getSessionToken(), feedItemId, commentId, "", clientDetails);
        DeleteCommentOnFeedItemResponse deleteCommentOnFeedItemResponse = client.a(clientDetails, feedItemId, commentId);
        return new Pair<>(deleteCommentOnFeedItemResponse, reportFeedItemCommentResponse);
    }

    static CheckTextOnImageResponse executeCheckTextOnImagePost(String post,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        return client.c(clientDetails, post);
    }

    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImagePost(String post) {
        ListenableFuture<?> future = cached("checkTextOnImagePost" +
                post, (clientDetails, client) -> executeCheckTextOnImagePost(post, clientDetails, client));
        return (ListenableFuture<CheckTextOnImageResponse>) future;
    }

    static CheckTextOnImageResponse executeCheckTextOnImageProfile(String profile,
                                                                   ClientDetails clientDetails,
                                                                   JellyChat.Client client)
            throws TException {
        return client.g(clientDetails, profile);
    }

    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImageProfile(String profile) {
        ListenableFuture<?> future = cached("checkTextOnImageProfile" +
                profile, (clientDetails, client) -> executeCheckTextOnImageProfile(profile, clientDetails, client));
        return (ListenableFuture<CheckTextOnImageResponse>) future;
    }

    static CheckTextOnImageResponse executeCheckTextOnImageComment(String comment,
                                                                   ClientDetails clientDetails,
                                                                   JellyChat.Client client)
            throws TException {
        return client.e(clientDetails, comment);
    }

    public ListenableFuture<CheckTextOnImageResponse> checkTextOnImageComment(String comment) {
        ListenableFuture<?> future = cached("checkTextOnImageComment" +
                comment, (clientDetails, client) -> executeCheckTextOnImageComment(comment, clientDetails, client));
        return (ListenableFuture<CheckTextOnImageResponse>) future;
    }


    public final ListenableFuture<CreateNewIdentityUserResponse> createNewIdentityUser(String username, String sessionTokenPassword, Context context) {
        ListenableFuture<?> future = cached("CREATE_USER_CALL_ID",
                (clientDetails, client) -> executeCreateNewIdentityUser(username, sessionTokenPassword, context, clientDetails, client));
        return (ListenableFuture<CreateNewIdentityUserResponse>) future;
    }

    /**
     * Creates an anonymous account first and writes its session token into clientDetails, so the
     * identity call that follows is made with that token. The token is passed to saveSessionToken
     * only when response.isSuccess() is true. On failure, clientDetails still holds the anonymous
     * token but nothing is saved. This is an instance method, not static, because saveSessionToken
     * is an instance member.
     */
    final CreateNewIdentityUserResponse executeCreateNewIdentityUser(String username,
                                                                     String password,
                                                                     Context context,
                                                                     ClientDetails clientDetails,
                                                                     JellyChat.Client taskClient)
            throws TException {
        CreateAnonymousAccountResponse anonResponse = taskClient
                .a(clientDetails);
        Preconditions.a(anonResponse.isSetSessionToken(), "Error creating Anonymous Account");
        // This must come before the identity call on the next line, which reads the token from
        // clientDetails.
        clientDetails.setSessionToken(anonResponse.getSessionToken());
        CreateNewIdentityUserResponse response = taskClient.a(clientDetails, username, password);
        // The KwsUserToken is stored whenever the response has one, whether or not isSuccess() is
        // true.
        if (response.isSetKwsUserToken()) {
            JCApp.getAppStateManager(context).setKwsUserToken(response.getKwsUserToken());
        }
        if (response.isSuccess()) {
            // The token saved here is the anonymous account's token, the one set on clientDetails
            // above.
            saveSessionToken(anonResponse.getSessionToken());
            AppLogger.log("Create Session token");

        }
        return response;
    }

    static GetHomiesResponse executeGetHomies(UserId user,
                                              ClientDetails clientDetails,
                                              JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, user);
    }

    public ListenableFuture<GetHomiesResponse> getHomies(UserId user) {
        ListenableFuture<?> future = cached("getHomies", (clientDetails, client) -> executeGetHomies(user, clientDetails, client));
        return (ListenableFuture<GetHomiesResponse>) future;
    }

    static SetHomiesResponse executeSetHomies(List<UserId> homies,
                                              ClientDetails clientDetails,
                                              JellyChat.Client client)
            throws TException {

        return client.c(clientDetails, homies);
    }

    public ListenableFuture<SetHomiesResponse> setHomies(List<UserId> homies) {
        ListenableFuture<?> future = cached("setHomies", (clientDetails, client) -> executeSetHomies(homies, clientDetails, client));
        return (ListenableFuture<SetHomiesResponse>) future;
    }

    private static GetBadgeGroupResponse executeGetBadgeGroup(String badgegroup,
                                                              UserId user,
                                                              ClientDetails clientDetails,
                                                              JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, badgegroup, user);
    }


    /**
     * The lambda reorders the arguments: executeGetBadgeGroup takes badgegroup before user.
     */
    public ListenableFuture<GetBadgeGroupResponse> getBadgeGroup(UserId user, String badgegroup) {
        ListenableFuture<?> future = cached("getBadgeGroup", (clientDetails, client) -> executeGetBadgeGroup(badgegroup, user, clientDetails, client));
        return (ListenableFuture<GetBadgeGroupResponse>) future;
    }

    private static UpdateBadgesAchievedResponse executeUpdateBadgesAchieved(Map<String, Map<String, List<String>>> badgegroups, ClientDetails clientDetails, JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, badgegroups);
    }

    public ListenableFuture<UpdateBadgesAchievedResponse> updateBadgesAchieved(Map<String, Map<String, List<String>>> badgegroups) {
        ListenableFuture<?> future = cached("updateBadgesAchieved", (clientDetails, client) -> executeUpdateBadgesAchieved(badgegroups, clientDetails, client));
        return (ListenableFuture<UpdateBadgesAchievedResponse>) future;
    }

    public final ListenableFuture<GetUsersResponse> getUsers(List<UserId> ids) {
        Preconditions.checkNotNull(ids, "Must have some UserIds");
        // The key keeps list order and duplicates. Unlike getRelationships, the ids are sent as
        // the same list, not deduplicated.
        ListenableFuture<?> future = cached("getUsers" + ImmutableList.copyOf(ids).toString(), (clientDetails, client) -> executeGetUsers(ids, clientDetails, client));
        return (ListenableFuture<GetUsersResponse>) future;
    }

    private static GetUsersResponse executeGetUsers(List<UserId> userIds,
                                                    ClientDetails clientDetails,
                                                    JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, userIds);
    }

    private static GetOpeningHoursResponse executeGetOpeningHours(TimezoneDetails timezoneDetails,
                                                                  ClientDetails clientDetails,
                                                                  JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, timezoneDetails);
    }

    public final ListenableFuture<GetOpeningHoursResponse> getOpeningHours(TimezoneDetails
                                                                                   timezoneDetails) {
        ListenableFuture<?> future = cached("getOpeningHours", (clientDetails, client) -> executeGetOpeningHours(timezoneDetails, clientDetails, client));
        return (ListenableFuture<GetOpeningHoursResponse>) future;
    }

    public final ListenableFuture<GetSpecialUserResponse> getSpecialUser() {
        SpecialUser specialUser = SpecialUser.findByValue(0);
        ListenableFuture<?> future = cached("getSpecialUser", (clientDetails, client) -> executeGetSpecialUser(specialUser, clientDetails, client));
        return (ListenableFuture<GetSpecialUserResponse>) future;
    }

    private static GetSpecialUserResponse executeGetSpecialUser(SpecialUser specialUser,
                                                                ClientDetails clientDetails,
                                                                JellyChat.Client client)
            throws TException {
        return client.a(clientDetails, specialUser);
    }

    static GetEmailAddressResponse executeGetEmailAddress(ClientDetails clientDetails,
                                                          JellyChat.Client client)
            throws TException {
        return client.k(clientDetails);
    }

    public final ListenableFuture<GetEmailAddressResponse> getEmailAddress() {
        ListenableFuture<?> future = cached("getEmailAddress", (clientDetails, client) -> executeGetEmailAddress(clientDetails, client));
        return (ListenableFuture<GetEmailAddressResponse>) future;
    }

    static SetEmailAddressResponse executeSetEmailAddress(String email,
                                                          ClientDetails clientDetails,
                                                          JellyChat.Client client)
            throws TException {
        return client.i(clientDetails, email);
    }

    public ListenableFuture<SetEmailAddressResponse> setEmailAddress(String email) {
        ListenableFuture<?> future = cached("setEmailAddress", (clientDetails, client) -> executeSetEmailAddress(email, clientDetails, client));
        return (ListenableFuture<SetEmailAddressResponse>) future;
    }

    private static ForgotPasswordResponse executeForgotPassword(String token, String email, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return client.c(clientDetails, token, email);
    }

    public ListenableFuture<ForgotPasswordResponse> forgotPassword(String token, String email) {
        ListenableFuture<?> future = cached("forgotPassword", (clientDetails, client) -> executeForgotPassword(token, email, clientDetails, client));
        return (ListenableFuture<ForgotPasswordResponse>) future;
    }

    static RenewSessionResponse executeRenewSession(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return client.c(clientDetails);
    }

    public final ListenableFuture<RenewSessionResponse> renewSession() {
        ListenableFuture<?> future = cached("renewSession", (clientDetails, client) -> executeRenewSession(clientDetails, client));
        return (ListenableFuture<RenewSessionResponse>) future;
    }

    /**
     * The ArrayList is passed through as given, without copying.
     */
    private static GetFeedItemsResponse executeGetFeedItems(ArrayList<FeedItemId> feedItemIds, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return client.a(clientDetails.getSessionToken(), feedItemIds, clientDetails);
    }

    public final ListenableFuture<GetFeedItemsResponse> getFeedItems(ArrayList<FeedItemId> feedItemIds) {
        ListenableFuture<?> future = cached("getFeedItems", (clientDetails, client) -> executeGetFeedItems(feedItemIds, clientDetails, client));
        return (ListenableFuture<GetFeedItemsResponse>) future;
    }


    private static GetTransparencyMaskResponse executeGetTransparencyMask(AnimatedStickerInfo stickerInfo, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return client.a(clientDetails, stickerInfo);
    }

    public final ListenableFuture<GetTransparencyMaskResponse> getTransparencyMask(AnimatedStickerInfo stickerInfo) {
        ListenableFuture<?> future = cached("getTransparencyMask", (clientDetails, client) -> executeGetTransparencyMask(stickerInfo, clientDetails, client));
        return (ListenableFuture<GetTransparencyMaskResponse>) future;
    }


    static GetUserLevelsResponse executeGetUserLevels(ClientDetails clientDetails,
                                                      JellyChat.Client client)
            throws TException {
        return client.m(clientDetails);
    }

    public final ListenableFuture<GetUserLevelsResponse> getUserLevels() {
        ListenableFuture<?> future = cached("getUserLevels", (clientDetails, client) -> executeGetUserLevels(clientDetails, client));
        return (ListenableFuture<GetUserLevelsResponse>) future;
    }


    public final ListenableFuture<GetFeedResponse> getVideoFeed(UserId feedLookup,
                                                                FeedLookup lookup) {
        ListenableFuture<?> future = cached("getVideoFeed_" + feedLookup.getValue() + "_feedLookUp" + lookup.toString(), (clientDetails, client) -> executeGetVideoFeed(feedLookup, lookup, clientDetails, client));
        return (ListenableFuture<GetFeedResponse>) future;
    }

    private static GetFeedResponse executeGetVideoFeed(UserId userId,
                                                       FeedLookup lookup,
                                                       ClientDetails clientDetails,
                                                       JellyChat.Client client)
            throws TException {
        return client.c(clientDetails.getSessionToken(), userId, lookup, clientDetails);
    }

    static GetGameChallengesResponse executeGetGameChallenges(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return client.g(clientDetails);
    }

    public final ListenableFuture<GetGameChallengesResponse> getGameChallenges() {
        ListenableFuture<?> future = cached("getGameChallenges", (clientDetails, client) -> executeGetGameChallenges(clientDetails, client));
        return (ListenableFuture<GetGameChallengesResponse>) future;
    }


    static GetFilterPacksResponse executeGetFilterPacks(ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return client.o(clientDetails);
    }

    public final ListenableFuture<GetFilterPacksResponse> getFilterPacks() {
        ListenableFuture<?> future = cached("getFilterPacks", (clientDetails, client) -> executeGetFilterPacks(clientDetails, client));
        return (ListenableFuture<GetFilterPacksResponse>) future;
    }


    static GetPopjamTagResponse executeGetPopjamTag(String tag, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        // Each call wraps the raw tag string in a new PopjamTag. followTag and unfollowTag do the
        // same.
        return client.g(clientDetails, new PopjamTag(tag));
    }

    public final ListenableFuture<GetPopjamTagResponse> getPopjamTag(String tag) {
        ListenableFuture<?> future = cached("getPopJamTag" + tag, (clientDetails, client) -> executeGetPopjamTag(tag, clientDetails, client));
        return (ListenableFuture<GetPopjamTagResponse>) future;
    }


    private static FollowTagResponse executeFollowTag(String tag, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return client.c(clientDetails, new PopjamTag(tag));
    }

    public final ListenableFuture<FollowTagResponse> followTag(String tag) {
        ListenableFuture<?> future = cached("followTag", (clientDetails, client) -> executeFollowTag(tag, clientDetails, client));
        return (ListenableFuture<FollowTagResponse>) future;
    }


    private static UnfollowTagResponse executeUnfollowTag(String tag, ClientDetails clientDetails, JellyChat.Client client) throws TException {
        return client.e(clientDetails, new PopjamTag(tag));
    }

    public final ListenableFuture<UnfollowTagResponse> unfollowTag(String tag) {
        ListenableFuture<?> future = cached("unfollowTag", (clientDetails, client) -> executeUnfollowTag(tag, clientDetails, client));
        return (ListenableFuture<UnfollowTagResponse>) future;
    }


}
