/*
 * Serves and calls a chat service over Thrift by reflection instead of one class per call. METHODS
 * maps each Iface method name to its Method, and that Method's generic signature types an Args or
 * Result struct. Struct walks field ids from 0 to lastId and uses ttype, writeValue and readValue
 * to map Java types to wire types, recursing into containers. Client.call sends Args and decodes a
 * Result. Processor and AsyncProcessor build one function per METHODS entry and run the handler
 * through invoke. METHODS is filled once when the class initialises and is only read after that.
 */
package com.jalromex.jellychat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.ProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseAsyncProcessor;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TBaseProcessor;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TSerializer;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The JellyChat Thrift service (libthrift 0.9.3): the Iface with the calls the app makes, a Client,
 * and a Processor and an AsyncProcessor that serve an Iface.
 *
 * In place of one generated args and result class per method, one generic Args and Result struct
 * carry every call, typed by the Iface method: the arguments are fields 1..n in parameter order,
 * the result holds success as field 0 (of the method's return type) and serviceException as field
 * 1. Messages are CALL, REPLY and EXCEPTION under the method's name, as a generated peer sends
 * them, so either side talks to generated code over the same protocol.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JellyChat {

  // Parameter order fixes the field ids (the first parameter is field 1) and the method name is
  // the message name. Reordering parameters or renaming a method therefore changes the wire
  // format. Names must stay unique, because METHODS keeps only one method per name.
  public interface Iface {
    GetCurrentUserResponse getCurrentUser(SessionToken sessionToken, ClientDetails clientDetails) throws ServiceException, TException;
    FindUsersResponse findUsers(SessionToken sessionToken, Set<ContactLookup> contactLookups, EventSessionId eventSessionId, ClientDetails clientDetails) throws ServiceException, TException;
    IsCompatibleResponse isCompatible(String applicationVersion, String platform, ClientDetails clientDetails) throws ServiceException, TException;
    GetFeedResponse getMyNewsFeed(SessionToken sessionToken, FeedLookup feedLookup, ClientDetails clientDetails) throws ServiceException, TException;
    GetFeedResponse getUserFeed(SessionToken sessionToken, UserId userId, FeedLookup feedLookup, ClientDetails clientDetails) throws ServiceException, TException;
    PostFeedItemCommentResponse postFeedItemComment(SessionToken sessionToken, FeedItemId feedItemId, FullMessage message, ClientDetails clientDetails) throws ServiceException, TException;
    PostToFeedResponse postCreation(SessionToken sessionToken, FeedItemToPost feedItemToPost, ClientDetails clientDetails, FeedItemPostingOptions postingOptions) throws ServiceException, TException;
    PostCollabToFeedResponse postCollabToFeed(ClientDetails clientDetails, FeedItemId feedItemId, FeedItemToPost feedItemToPost) throws ServiceException, TException;
    GetFeedItemCommentsResponse getFeedItemComments(SessionToken sessionToken, FeedItemId feedItemId, FeedItemCommentLookup lookup, ClientDetails clientDetails) throws ServiceException, TException;
    /**
     * The boolean reaches Args boxed as a Boolean and is written as a BOOL field; a server that
     * gets no field 2 sees false.
     */
    ToggleFeedItemLikedResponse toggleFeedItemLiked(SessionToken sessionToken, FeedItemId feedItemId, boolean liked, ClientDetails clientDetails) throws ServiceException, TException;
    ToggleFeedItemCommentLikedResponse toggleFeedItemCommentLiked(SessionToken sessionToken, FeedItemId feedItemId, MessageId commentId, boolean liked, ClientDetails clientDetails) throws ServiceException, TException;
    GetAppEventsResponse getAppEvents(SessionToken sessionToken, AppEventsLookup lookup, ClientDetails clientDetails) throws ServiceException, TException;
    ReportFeedItemResponse reportFeedItem(SessionToken sessionToken, FeedItemId feedItemId, String reason, ClientDetails clientDetails) throws ServiceException, TException;
    ReportUserResponse reportUser(SessionToken sessionToken, UserId userId, String reason, ClientDetails clientDetails) throws ServiceException, TException;
    UpdateProfileBioResponse updateProfileBio(SessionToken sessionToken, ProfileBioUpdate update, ClientDetails clientDetails) throws ServiceException, TException;
    UpdateFeedBackgroundResponse updateFeedBackground(SessionToken sessionToken, FeedBackgroundUpdate update, ClientDetails clientDetails) throws ServiceException, TException;
    UpdateProfileBackgroundResponse updateProfileBackground(SessionToken sessionToken, ProfileBackgroundUpdate update, ClientDetails clientDetails) throws ServiceException, TException;
    UpdateProfileImageResponse updateProfileImage(SessionToken sessionToken, ProfileImageUpdate update, ClientDetails clientDetails) throws ServiceException, TException;
    UpdateProfileColourResponse updateProfileColour(SessionToken sessionToken, ProfileColourUpdate update, ClientDetails clientDetails) throws ServiceException, TException;
    GetBlacklistResponse getBlackList(SessionToken sessionToken, ClientDetails clientDetails) throws ServiceException, TException;
    UsernamePasswordLoginResponse usernamePasswordLogin(String username, String password, ClientDetails clientDetails) throws ServiceException, TException;
    DeleteMyFeedItemResponse deleteMyFeedItem(ClientDetails clientDetails, FeedItemId feedItemId) throws ServiceException, TException;
    GetFeedResponse getFeaturedFeed(ClientDetails clientDetails, FeedLookup feedLookup) throws ServiceException, TException;
    SearchForPopjamTagResponse searchForPopjamTag(ClientDetails clientDetails, PopjamTag tag) throws ServiceException, TException;
    FindUserResponse findUser(ClientDetails clientDetails, String query) throws ServiceException, TException;
    GetFeedResponse getPopjamTagFeed(ClientDetails clientDetails, PopjamTag tag, FeedLookup feedLookup) throws ServiceException, TException;
    GetDiscoveryGalleryResponse getDiscoverVideo(ClientDetails clientDetails) throws ServiceException, TException;
    GetUserResponse getUser(SessionToken sessionToken, UserId userId, ClientDetails clientDetails) throws ServiceException, TException;
    GetRelationshipsResponse getRelationships(ClientDetails clientDetails, Set<UserId> userIds) throws ServiceException, TException;
    /**
     * The only void method: its Result has no success field, so the client accepts an empty reply
     * and the server writes none.
     */
    void bump(SessionToken sessionToken, BumpCoordinates coordinates, ClientDetails clientDetails) throws ServiceException, TException;
    BumpUsersResponse bumpUsers(SessionToken sessionToken, BumpCoordinates coordinates, ClientDetails clientDetails) throws ServiceException, TException;
    FollowUserResponse followUser(SessionToken sessionToken, UserId followee, String eventSessionId, ClientDetails clientDetails) throws ServiceException, TException;
    UnfollowUserResponse unfollowUser(SessionToken sessionToken, UserId unfollowee, String eventSessionId, ClientDetails clientDetails) throws ServiceException, TException;
    GetFollowingResponse getFollowing(SessionToken sessionToken, UserId userId, UserIdLookup lookup, ClientDetails clientDetails) throws ServiceException, TException;
    GetFollowersResponse getFollowers(SessionToken sessionToken, UserId userId, UserIdLookup lookup, ClientDetails clientDetails) throws ServiceException, TException;
    BlockRequestResponse blockRequest(SessionToken sessionToken, UserId userId, String eventSessionId, ClientDetails clientDetails) throws ServiceException, TException;
    UserStatsResponse getUserStats(SessionToken sessionToken, UserId userId, ClientDetails clientDetails) throws ServiceException, TException;
    DownloadableContent getDownloadableContent(SessionToken sessionToken, ClientDetails clientDetails) throws ServiceException, TException;
    GetDailyChallengeResponse getDailyChallenge(ClientDetails clientDetails) throws ServiceException, TException;
    GetFeedItemResponse getFeedItem(SessionToken sessionToken, FeedItemId feedItemId, ClientDetails clientDetails) throws ServiceException, TException;
    DeleteCommentOnFeedItemResponse deleteCommentOnFeedItem(ClientDetails clientDetails, FeedItemId feedItemId, MessageId commentId) throws ServiceException, TException;
    ReportFeedItemCommentResponse reportFeedItemComment(SessionToken sessionToken, FeedItemId feedItemId, MessageId commentId, String reason, ClientDetails clientDetails) throws ServiceException, TException;
    CheckTextOnImageResponse checkTextOnImagePost(ClientDetails clientDetails, String text) throws ServiceException, TException;
    CheckTextOnImageResponse checkTextOnImageProfile(ClientDetails clientDetails, String text) throws ServiceException, TException;
    CheckTextOnImageResponse checkTextOnImageComment(ClientDetails clientDetails, String text) throws ServiceException, TException;
    CreateAnonymousAccountResponse createAnonymousAccount(ClientDetails clientDetails) throws ServiceException, TException;
    CreateNewIdentityUserResponse createNewIdentityUser(ClientDetails clientDetails, String username, String password) throws ServiceException, TException;
    GetHomiesResponse getHomies(ClientDetails clientDetails, UserId userId) throws ServiceException, TException;
    SetHomiesResponse setHomies(ClientDetails clientDetails, List<UserId> homies) throws ServiceException, TException;
    GetBadgeGroupResponse getBadgeGroup(ClientDetails clientDetails, String badgeGroup, UserId userId) throws ServiceException, TException;
    /**
     * Nested containers are typed from the generic signature. This becomes a MAP of STRING to a
     * MAP of STRING to a LIST of STRING, each level handled by recursion in writeValue and
     * readValue.
     */
    UpdateBadgesAchievedResponse updateBadgesAchieved(ClientDetails clientDetails, Map<String, Map<String, List<String>>> badgeGroups) throws ServiceException, TException;
    GetUsersResponse getUsers(ClientDetails clientDetails, List<UserId> userIds) throws ServiceException, TException;
    GetOpeningHoursResponse getOpeningHours(ClientDetails clientDetails, TimezoneDetails timezoneDetails) throws ServiceException, TException;
    GetSpecialUserResponse getSpecialUser(ClientDetails clientDetails, SpecialUser specialUser) throws ServiceException, TException;
    GetEmailAddressResponse getEmailAddress(ClientDetails clientDetails) throws ServiceException, TException;
    SetEmailAddressResponse setEmailAddress(ClientDetails clientDetails, String email) throws ServiceException, TException;
    ForgotPasswordResponse forgotPassword(ClientDetails clientDetails, String token, String email) throws ServiceException, TException;
    RenewSessionResponse renewSession(ClientDetails clientDetails) throws ServiceException, TException;
    GetFeedItemsResponse getFeedItems(SessionToken sessionToken, List<FeedItemId> feedItemIds, ClientDetails clientDetails) throws ServiceException, TException;
    GetTransparencyMaskResponse getTransparencyMask(ClientDetails clientDetails, AnimatedStickerInfo stickerInfo) throws ServiceException, TException;
    GetUserLevelsResponse getUserLevels(ClientDetails clientDetails) throws ServiceException, TException;
    GetFeedResponse getVideoFeed(SessionToken sessionToken, UserId userId, FeedLookup feedLookup, ClientDetails clientDetails) throws ServiceException, TException;
    GetGameChallengesResponse getGameChallenges(ClientDetails clientDetails) throws ServiceException, TException;
    GetFilterPacksResponse getFilterPacks(ClientDetails clientDetails) throws ServiceException, TException;
    GetPopjamTagResponse getPopjamTag(ClientDetails clientDetails, PopjamTag tag) throws ServiceException, TException;
    FollowTagResponse followTag(ClientDetails clientDetails, PopjamTag tag) throws ServiceException, TException;
    UnfollowTagResponse unfollowTag(ClientDetails clientDetails, PopjamTag tag) throws ServiceException, TException;
  }

  /**
   * Each call sends its arguments as one CALL message and blocks for the REPLY. A ServiceException
   * in the reply is thrown as is, an EXCEPTION message as TApplicationException.
   */
  public static class Client extends TServiceClient implements Iface {
    public Client(TProtocol prot) {
      // The same protocol object is used for input and output.
      super(prot, prot);
    }

    /**
     * A name with no Iface method throws IllegalArgumentException from method(name) before
     * anything is written.
     */
    private Object call(String name, Object... args) throws TException {
      Method method = method(name);
      // sendBase writes a CALL message under the method name with the next sequence id, followed
      // by the Args struct.
      sendBase(name, new Args(method, args));
      // The generic return type lets a List, Set or Map success value be decoded with its element
      // types.
      Result<Object> result = new Result<Object>(method.getGenericReturnType());
      // receiveBase throws an EXCEPTION message as TApplicationException; otherwise it reads the
      // reply body into result.
      receiveBase(result, name);
      // The exception is checked before success, so a reply that carries both fields throws.
      if (result.serviceException != null) {
        throw result.serviceException;
      }
      // For example, a getUser reply with neither field set raises MISSING_RESULT, while a bump
      // reply with neither returns null because void has no success field to miss.
      if (result.success == null && method.getReturnType() != void.class) {
        throw new TApplicationException(TApplicationException.MISSING_RESULT, name + " failed: unknown result");
      }
      return result.success;
    }

    public GetCurrentUserResponse getCurrentUser(SessionToken sessionToken, ClientDetails clientDetails) throws TException {
      // Each wrapper passes its arguments in Iface parameter order. A swapped pair would be
      // written under the other parameter's type and fail with a ClassCastException in writeValue,
      // or go out with the wrong field ids.
      return (GetCurrentUserResponse) call("getCurrentUser", sessionToken, clientDetails);
    }

    public FindUsersResponse findUsers(SessionToken sessionToken, Set<ContactLookup> contactLookups, EventSessionId eventSessionId, ClientDetails clientDetails) throws TException {
      return (FindUsersResponse) call("findUsers", sessionToken, contactLookups, eventSessionId, clientDetails);
    }

    public IsCompatibleResponse isCompatible(String applicationVersion, String platform, ClientDetails clientDetails) throws TException {
      return (IsCompatibleResponse) call("isCompatible", applicationVersion, platform, clientDetails);
    }

    public GetFeedResponse getMyNewsFeed(SessionToken sessionToken, FeedLookup feedLookup, ClientDetails clientDetails) throws TException {
      return (GetFeedResponse) call("getMyNewsFeed", sessionToken, feedLookup, clientDetails);
    }

    public GetFeedResponse getUserFeed(SessionToken sessionToken, UserId userId, FeedLookup feedLookup, ClientDetails clientDetails) throws TException {
      return (GetFeedResponse) call("getUserFeed", sessionToken, userId, feedLookup, clientDetails);
    }

    public PostFeedItemCommentResponse postFeedItemComment(SessionToken sessionToken, FeedItemId feedItemId, FullMessage message, ClientDetails clientDetails) throws TException {
      return (PostFeedItemCommentResponse) call("postFeedItemComment", sessionToken, feedItemId, message, clientDetails);
    }

    public PostToFeedResponse postCreation(SessionToken sessionToken, FeedItemToPost feedItemToPost, ClientDetails clientDetails, FeedItemPostingOptions postingOptions) throws TException {
      return (PostToFeedResponse) call("postCreation", sessionToken, feedItemToPost, clientDetails, postingOptions);
    }

    public PostCollabToFeedResponse postCollabToFeed(ClientDetails clientDetails, FeedItemId feedItemId, FeedItemToPost feedItemToPost) throws TException {
      return (PostCollabToFeedResponse) call("postCollabToFeed", clientDetails, feedItemId, feedItemToPost);
    }

    public GetFeedItemCommentsResponse getFeedItemComments(SessionToken sessionToken, FeedItemId feedItemId, FeedItemCommentLookup lookup, ClientDetails clientDetails) throws TException {
      return (GetFeedItemCommentsResponse) call("getFeedItemComments", sessionToken, feedItemId, lookup, clientDetails);
    }

    public ToggleFeedItemLikedResponse toggleFeedItemLiked(SessionToken sessionToken, FeedItemId feedItemId, boolean liked, ClientDetails clientDetails) throws TException {
      // liked is boxed to a Boolean by the varargs call.
      return (ToggleFeedItemLikedResponse) call("toggleFeedItemLiked", sessionToken, feedItemId, liked, clientDetails);
    }

    public ToggleFeedItemCommentLikedResponse toggleFeedItemCommentLiked(SessionToken sessionToken, FeedItemId feedItemId, MessageId commentId, boolean liked, ClientDetails clientDetails) throws TException {
      return (ToggleFeedItemCommentLikedResponse) call("toggleFeedItemCommentLiked", sessionToken, feedItemId, commentId, liked, clientDetails);
    }

    public GetAppEventsResponse getAppEvents(SessionToken sessionToken, AppEventsLookup lookup, ClientDetails clientDetails) throws TException {
      return (GetAppEventsResponse) call("getAppEvents", sessionToken, lookup, clientDetails);
    }

    public ReportFeedItemResponse reportFeedItem(SessionToken sessionToken, FeedItemId feedItemId, String reason, ClientDetails clientDetails) throws TException {
      return (ReportFeedItemResponse) call("reportFeedItem", sessionToken, feedItemId, reason, clientDetails);
    }

    public ReportUserResponse reportUser(SessionToken sessionToken, UserId userId, String reason, ClientDetails clientDetails) throws TException {
      return (ReportUserResponse) call("reportUser", sessionToken, userId, reason, clientDetails);
    }

    public UpdateProfileBioResponse updateProfileBio(SessionToken sessionToken, ProfileBioUpdate update, ClientDetails clientDetails) throws TException {
      return (UpdateProfileBioResponse) call("updateProfileBio", sessionToken, update, clientDetails);
    }

    public UpdateFeedBackgroundResponse updateFeedBackground(SessionToken sessionToken, FeedBackgroundUpdate update, ClientDetails clientDetails) throws TException {
      return (UpdateFeedBackgroundResponse) call("updateFeedBackground", sessionToken, update, clientDetails);
    }

    public UpdateProfileBackgroundResponse updateProfileBackground(SessionToken sessionToken, ProfileBackgroundUpdate update, ClientDetails clientDetails) throws TException {
      return (UpdateProfileBackgroundResponse) call("updateProfileBackground", sessionToken, update, clientDetails);
    }

    public UpdateProfileImageResponse updateProfileImage(SessionToken sessionToken, ProfileImageUpdate update, ClientDetails clientDetails) throws TException {
      return (UpdateProfileImageResponse) call("updateProfileImage", sessionToken, update, clientDetails);
    }

    public UpdateProfileColourResponse updateProfileColour(SessionToken sessionToken, ProfileColourUpdate update, ClientDetails clientDetails) throws TException {
      return (UpdateProfileColourResponse) call("updateProfileColour", sessionToken, update, clientDetails);
    }

    public GetBlacklistResponse getBlackList(SessionToken sessionToken, ClientDetails clientDetails) throws TException {
      return (GetBlacklistResponse) call("getBlackList", sessionToken, clientDetails);
    }

    public UsernamePasswordLoginResponse usernamePasswordLogin(String username, String password, ClientDetails clientDetails) throws TException {
      return (UsernamePasswordLoginResponse) call("usernamePasswordLogin", username, password, clientDetails);
    }

    public DeleteMyFeedItemResponse deleteMyFeedItem(ClientDetails clientDetails, FeedItemId feedItemId) throws TException {
      return (DeleteMyFeedItemResponse) call("deleteMyFeedItem", clientDetails, feedItemId);
    }

    public GetFeedResponse getFeaturedFeed(ClientDetails clientDetails, FeedLookup feedLookup) throws TException {
      return (GetFeedResponse) call("getFeaturedFeed", clientDetails, feedLookup);
    }

    public SearchForPopjamTagResponse searchForPopjamTag(ClientDetails clientDetails, PopjamTag tag) throws TException {
      return (SearchForPopjamTagResponse) call("searchForPopjamTag", clientDetails, tag);
    }

    public FindUserResponse findUser(ClientDetails clientDetails, String query) throws TException {
      return (FindUserResponse) call("findUser", clientDetails, query);
    }

    public GetFeedResponse getPopjamTagFeed(ClientDetails clientDetails, PopjamTag tag, FeedLookup feedLookup) throws TException {
      return (GetFeedResponse) call("getPopjamTagFeed", clientDetails, tag, feedLookup);
    }

    public GetDiscoveryGalleryResponse getDiscoverVideo(ClientDetails clientDetails) throws TException {
      return (GetDiscoveryGalleryResponse) call("getDiscoverVideo", clientDetails);
    }

    public GetUserResponse getUser(SessionToken sessionToken, UserId userId, ClientDetails clientDetails) throws TException {
      return (GetUserResponse) call("getUser", sessionToken, userId, clientDetails);
    }

    public GetRelationshipsResponse getRelationships(ClientDetails clientDetails, Set<UserId> userIds) throws TException {
      return (GetRelationshipsResponse) call("getRelationships", clientDetails, userIds);
    }

    public void bump(SessionToken sessionToken, BumpCoordinates coordinates, ClientDetails clientDetails) throws TException {
      // call returns null for a void method; nothing is cast or returned.
      call("bump", sessionToken, coordinates, clientDetails);
    }

    public BumpUsersResponse bumpUsers(SessionToken sessionToken, BumpCoordinates coordinates, ClientDetails clientDetails) throws TException {
      return (BumpUsersResponse) call("bumpUsers", sessionToken, coordinates, clientDetails);
    }

    public FollowUserResponse followUser(SessionToken sessionToken, UserId followee, String eventSessionId, ClientDetails clientDetails) throws TException {
      return (FollowUserResponse) call("followUser", sessionToken, followee, eventSessionId, clientDetails);
    }

    public UnfollowUserResponse unfollowUser(SessionToken sessionToken, UserId unfollowee, String eventSessionId, ClientDetails clientDetails) throws TException {
      return (UnfollowUserResponse) call("unfollowUser", sessionToken, unfollowee, eventSessionId, clientDetails);
    }

    public GetFollowingResponse getFollowing(SessionToken sessionToken, UserId userId, UserIdLookup lookup, ClientDetails clientDetails) throws TException {
      return (GetFollowingResponse) call("getFollowing", sessionToken, userId, lookup, clientDetails);
    }

    public GetFollowersResponse getFollowers(SessionToken sessionToken, UserId userId, UserIdLookup lookup, ClientDetails clientDetails) throws TException {
      return (GetFollowersResponse) call("getFollowers", sessionToken, userId, lookup, clientDetails);
    }

    public BlockRequestResponse blockRequest(SessionToken sessionToken, UserId userId, String eventSessionId, ClientDetails clientDetails) throws TException {
      return (BlockRequestResponse) call("blockRequest", sessionToken, userId, eventSessionId, clientDetails);
    }

    public UserStatsResponse getUserStats(SessionToken sessionToken, UserId userId, ClientDetails clientDetails) throws TException {
      return (UserStatsResponse) call("getUserStats", sessionToken, userId, clientDetails);
    }

    public DownloadableContent getDownloadableContent(SessionToken sessionToken, ClientDetails clientDetails) throws TException {
      return (DownloadableContent) call("getDownloadableContent", sessionToken, clientDetails);
    }

    public GetDailyChallengeResponse getDailyChallenge(ClientDetails clientDetails) throws TException {
      return (GetDailyChallengeResponse) call("getDailyChallenge", clientDetails);
    }

    public GetFeedItemResponse getFeedItem(SessionToken sessionToken, FeedItemId feedItemId, ClientDetails clientDetails) throws TException {
      return (GetFeedItemResponse) call("getFeedItem", sessionToken, feedItemId, clientDetails);
    }

    public DeleteCommentOnFeedItemResponse deleteCommentOnFeedItem(ClientDetails clientDetails, FeedItemId feedItemId, MessageId commentId) throws TException {
      return (DeleteCommentOnFeedItemResponse) call("deleteCommentOnFeedItem", clientDetails, feedItemId, commentId);
    }

    public ReportFeedItemCommentResponse reportFeedItemComment(SessionToken sessionToken, FeedItemId feedItemId, MessageId commentId, String reason, ClientDetails clientDetails) throws TException {
      return (ReportFeedItemCommentResponse) call("reportFeedItemComment", sessionToken, feedItemId, commentId, reason, clientDetails);
    }

    public CheckTextOnImageResponse checkTextOnImagePost(ClientDetails clientDetails, String text) throws TException {
      return (CheckTextOnImageResponse) call("checkTextOnImagePost", clientDetails, text);
    }

    public CheckTextOnImageResponse checkTextOnImageProfile(ClientDetails clientDetails, String text) throws TException {
      return (CheckTextOnImageResponse) call("checkTextOnImageProfile", clientDetails, text);
    }

    public CheckTextOnImageResponse checkTextOnImageComment(ClientDetails clientDetails, String text) throws TException {
      return (CheckTextOnImageResponse) call("checkTextOnImageComment", clientDetails, text);
    }

    public CreateAnonymousAccountResponse createAnonymousAccount(ClientDetails clientDetails) throws TException {
      return (CreateAnonymousAccountResponse) call("createAnonymousAccount", clientDetails);
    }

    public CreateNewIdentityUserResponse createNewIdentityUser(ClientDetails clientDetails, String username, String password) throws TException {
      return (CreateNewIdentityUserResponse) call("createNewIdentityUser", clientDetails, username, password);
    }

    public GetHomiesResponse getHomies(ClientDetails clientDetails, UserId userId) throws TException {
      return (GetHomiesResponse) call("getHomies", clientDetails, userId);
    }

    public SetHomiesResponse setHomies(ClientDetails clientDetails, List<UserId> homies) throws TException {
      return (SetHomiesResponse) call("setHomies", clientDetails, homies);
    }

    public GetBadgeGroupResponse getBadgeGroup(ClientDetails clientDetails, String badgeGroup, UserId userId) throws TException {
      return (GetBadgeGroupResponse) call("getBadgeGroup", clientDetails, badgeGroup, userId);
    }

    public UpdateBadgesAchievedResponse updateBadgesAchieved(ClientDetails clientDetails, Map<String, Map<String, List<String>>> badgeGroups) throws TException {
      return (UpdateBadgesAchievedResponse) call("updateBadgesAchieved", clientDetails, badgeGroups);
    }

    public GetUsersResponse getUsers(ClientDetails clientDetails, List<UserId> userIds) throws TException {
      return (GetUsersResponse) call("getUsers", clientDetails, userIds);
    }

    public GetOpeningHoursResponse getOpeningHours(ClientDetails clientDetails, TimezoneDetails timezoneDetails) throws TException {
      return (GetOpeningHoursResponse) call("getOpeningHours", clientDetails, timezoneDetails);
    }

    public GetSpecialUserResponse getSpecialUser(ClientDetails clientDetails, SpecialUser specialUser) throws TException {
      return (GetSpecialUserResponse) call("getSpecialUser", clientDetails, specialUser);
    }

    public GetEmailAddressResponse getEmailAddress(ClientDetails clientDetails) throws TException {
      return (GetEmailAddressResponse) call("getEmailAddress", clientDetails);
    }

    public SetEmailAddressResponse setEmailAddress(ClientDetails clientDetails, String email) throws TException {
      return (SetEmailAddressResponse) call("setEmailAddress", clientDetails, email);
    }

    public ForgotPasswordResponse forgotPassword(ClientDetails clientDetails, String token, String email) throws TException {
      return (ForgotPasswordResponse) call("forgotPassword", clientDetails, token, email);
    }

    public RenewSessionResponse renewSession(ClientDetails clientDetails) throws TException {
      return (RenewSessionResponse) call("renewSession", clientDetails);
    }

    public GetFeedItemsResponse getFeedItems(SessionToken sessionToken, List<FeedItemId> feedItemIds, ClientDetails clientDetails) throws TException {
      return (GetFeedItemsResponse) call("getFeedItems", sessionToken, feedItemIds, clientDetails);
    }

    public GetTransparencyMaskResponse getTransparencyMask(ClientDetails clientDetails, AnimatedStickerInfo stickerInfo) throws TException {
      return (GetTransparencyMaskResponse) call("getTransparencyMask", clientDetails, stickerInfo);
    }

    public GetUserLevelsResponse getUserLevels(ClientDetails clientDetails) throws TException {
      return (GetUserLevelsResponse) call("getUserLevels", clientDetails);
    }

    public GetFeedResponse getVideoFeed(SessionToken sessionToken, UserId userId, FeedLookup feedLookup, ClientDetails clientDetails) throws TException {
      return (GetFeedResponse) call("getVideoFeed", sessionToken, userId, feedLookup, clientDetails);
    }

    public GetGameChallengesResponse getGameChallenges(ClientDetails clientDetails) throws TException {
      return (GetGameChallengesResponse) call("getGameChallenges", clientDetails);
    }

    public GetFilterPacksResponse getFilterPacks(ClientDetails clientDetails) throws TException {
      return (GetFilterPacksResponse) call("getFilterPacks", clientDetails);
    }

    public GetPopjamTagResponse getPopjamTag(ClientDetails clientDetails, PopjamTag tag) throws TException {
      return (GetPopjamTagResponse) call("getPopjamTag", clientDetails, tag);
    }

    public FollowTagResponse followTag(ClientDetails clientDetails, PopjamTag tag) throws TException {
      return (FollowTagResponse) call("followTag", clientDetails, tag);
    }

    public UnfollowTagResponse unfollowTag(ClientDetails clientDetails, PopjamTag tag) throws TException {
      return (UnfollowTagResponse) call("unfollowTag", clientDetails, tag);
    }
  }

  /**
   * Serves an Iface on the calling thread of a blocking or half-sync server. A ServiceException from
   * the handler goes back in the REPLY; other TExceptions become an INTERNAL_ERROR EXCEPTION.
   */
  public static class Processor<I extends Iface> extends TBaseProcessor<I> {
    public Processor(I iface) {
      super(iface, Processor.<I>functions());
    }

    /**
     * TBaseProcessor looks up the incoming message name in this map, so every name in METHODS is
     * served and any other name gets the library's unknown-method handling.
     */
    private static <I extends Iface> Map<String, ProcessFunction<I, ? extends TBase>> functions() {
      Map<String, ProcessFunction<I, ? extends TBase>> map = new HashMap<String, ProcessFunction<I, ? extends TBase>>();
      for (final Method method : METHODS.values()) {
        // Each loop variable is final, so each anonymous function holds its own Method.
        map.put(method.getName(), new ProcessFunction<I, Args>(method.getName()) {
          // No method is oneway, so even bump gets a REPLY that the client waits for.
          protected boolean isOneway() {
            return false;
          }

          // A fresh Args per request starts with primitive parameters at their defaults, in case
          // the peer omits those fields.
          public Args getEmptyArgsInstance() {
            return new Args(method);
          }

          public TBase getResult(I iface, Args args) throws TException {
            // The result is typed by the method's generic return type. For bump this is
            // void.class, so its success field is never written.
            Result<Object> result = new Result<Object>(method.getGenericReturnType());
            try {
              // For a void method invoke returns null, leaving success unset.
              result.success = invoke(iface, args);
            } catch (ServiceException e) {
              // Only ServiceException is caught here. Other TExceptions leave getResult, and a
              // RuntimeException from the handler is not caught in this method.
              result.serviceException = e;
            }
            return result;
          }
        });
      }
      return map;
    }
  }

  /**
   * Serves an Iface on a nonblocking server (TNonblockingServer, THsHaServer): the handler runs
   * and its outcome is written back on the frame buffer. The calls that have a Callback class of
   * their own reply through it; the others through AsyncFunction's.
   */
  public static class AsyncProcessor<I extends Iface> extends TBaseAsyncProcessor<I> {
    /**
     * Used only when a reply or an error reply cannot be written to the frame buffer.
     */
    static final Logger LOGGER = LoggerFactory.getLogger(AsyncProcessor.class.getName());

    public AsyncProcessor(I iface) {
      super(iface, AsyncProcessor.<I>functions());
    }

    private static <I extends Iface> Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> functions() {
      Map<String, AsyncProcessFunction<I, ? extends TBase, ?>> map = new HashMap<String, AsyncProcessFunction<I, ? extends TBase, ?>>();
      // Registers a generic function for every Iface method first.
      for (String name : METHODS.keySet()) {
        map.put(name, new AsyncFunction<I, Object>(name));
      }
      // The named functions are put afterwards so that they replace the generic entries under the
      // same names. Doing this before the loop above would let the generic functions overwrite
      // them.
      for (AsyncFunction<I, ?> function : Arrays.<AsyncFunction<I, ?>>asList(new renewSession<I>(), new reportFeedItem<I>(),
          new reportFeedItemComment<I>(), new reportUser<I>(), new searchForPopjamTag<I>(), new setEmailAddress<I>(),
          new setHomies<I>())) {
        map.put(function.getMethodName(), function);
      }
      return map;
    }

    /**
     * R is the success type handed to the result handler; it is unchecked, because start casts
     * through erasure.
     */
    public static class AsyncFunction<I extends Iface, R> extends AsyncProcessFunction<I, Args, R> {
      public AsyncFunction(String name) {
        super(name);
      }

      protected boolean isOneway() {
        return false;
      }

      public Args getEmptyArgsInstance() {
        // The Method is looked up by name per request; a name with no Iface method throws
        // IllegalArgumentException here.
        return new Args(method(getMethodName()));
      }

      /**
       * The handler runs here. What it throws goes to the result handler's onError, since
       * TBaseAsyncProcessor lets an exception from start close the connection unanswered.
       */
      public void start(I iface, Args args, AsyncMethodCallback<R> resultHandler) throws TException {
        // The cast to R is erased at runtime, so a handler value of another type is not caught
        // here.
        R success;
        try {
          success = (R) invoke(iface, args);
        } catch (Exception e) {
          resultHandler.onError(e);
          return;
        }
        // onComplete is called outside the try, so an exception thrown while replying is not
        // reported a second time through onError.
        resultHandler.onComplete(success);
      }

      /**
       * The frame buffer and sequence id are captured so that the reply goes back on the
       * connection and under the id of the request.
       */
      public AsyncMethodCallback<R> getResultHandler(final AsyncFrameBuffer fb, final int seqid) {
        return new AsyncMethodCallback<R>() {
          public void onComplete(R o) {
            // A fresh Result per reply, typed by the generic return type; for a void method
            // success stays null and is not written.
            Result<R> result = new Result<R>(method(getMethodName()).getGenericReturnType());
            result.success = o;
            reply(result);
          }

          public void onError(Exception e) {
            // A ServiceException is a declared outcome, so it goes back as a normal REPLY in field
            // 1, the same as in Processor.
            if (e instanceof ServiceException) {
              Result<R> result = new Result<R>(method(getMethodName()).getGenericReturnType());
              result.serviceException = (ServiceException) e;
              reply(result);
              return;
            }
            try {
              TProtocol oprot = fb.getOutputProtocol();
              // Any other exception becomes an EXCEPTION message under the method name and request
              // sequence id, which the client throws as TApplicationException.
              oprot.writeMessageBegin(new TMessage(getMethodName(), TMessageType.EXCEPTION, seqid));
              // The message is e.getMessage(), which may be null for an exception built without
              // one.
              new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage()).write(oprot);
              oprot.writeMessageEnd();
              oprot.getTransport().flush();
              // Marks the response as ready so the server sends what was written.
              fb.responseReady();
            } catch (Exception ex) {
              LOGGER.error("Exception writing to internal frame buffer", ex);
              fb.close();
            }
          }

          private void reply(Result<R> result) {
            try {
              // sendResponse writes the REPLY message with the result and hands it to the frame
              // buffer.
              sendResponse(fb, result, TMessageType.REPLY, seqid);
            } catch (Exception e) {
              // A write failure closes the frame buffer after logging, as in onError.
              LOGGER.error("Exception writing to internal frame buffer", e);
              fb.close();
            }
          }
        };
      }
    }

    public static class renewSession<I extends Iface> extends AsyncFunction<I, RenewSessionResponse> {
      /**
       * Registered under "renewSession", so it replaces the generic function for that call.
       */
      public renewSession() {
        super("renewSession");
      }

      /**
       * Returns a new RenewSessionCallback carrying the frame buffer, the sequence id and this
       * function, set as both frameCall and outer, instead of AsyncFunction's handler.
       */
      public AsyncMethodCallback<RenewSessionResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        RenewSessionCallback callback = new RenewSessionCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class reportFeedItem<I extends Iface> extends AsyncFunction<I, ReportFeedItemResponse> {
      /**
       * Replaces the generic entry for "reportFeedItem" in the processor map.
       */
      public reportFeedItem() {
        super("reportFeedItem");
      }

      /**
       * Sets up a ReportFeedItemCallback the same way renewSession does: frame buffer, sequence
       * id, and this function as frameCall and outer.
       */
      public AsyncMethodCallback<ReportFeedItemResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        ReportFeedItemCallback callback = new ReportFeedItemCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class reportFeedItemComment<I extends Iface> extends AsyncFunction<I, ReportFeedItemCommentResponse> {
      /**
       * Replaces the generic entry for "reportFeedItemComment".
       */
      public reportFeedItemComment() {
        super("reportFeedItemComment");
      }

      /**
       * A fresh callback per request, filled with this request's frame buffer and sequence id.
       */
      public AsyncMethodCallback<ReportFeedItemCommentResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        ReportFeedItemCommentCallback callback = new ReportFeedItemCommentCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class reportUser<I extends Iface> extends AsyncFunction<I, ReportUserResponse> {
      /**
       * Replaces the generic entry for "reportUser".
       */
      public reportUser() {
        super("reportUser");
      }

      /**
       * Same setup as the other callbacks: frame buffer, sequence id, and this function twice.
       */
      public AsyncMethodCallback<ReportUserResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        ReportUserCallback callback = new ReportUserCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class searchForPopjamTag<I extends Iface> extends AsyncFunction<I, SearchForPopjamTagResponse> {
      /**
       * Replaces the generic entry for "searchForPopjamTag".
       */
      public searchForPopjamTag() {
        super("searchForPopjamTag");
      }

      /**
       * Same callback setup, giving a SearchForPopjamTagCallback.
       */
      public AsyncMethodCallback<SearchForPopjamTagResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        SearchForPopjamTagCallback callback = new SearchForPopjamTagCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class setEmailAddress<I extends Iface> extends AsyncFunction<I, SetEmailAddressResponse> {
      /**
       * Replaces the generic entry for "setEmailAddress".
       */
      public setEmailAddress() {
        super("setEmailAddress");
      }

      /**
       * Same callback setup, giving a SetEmailAddressCallback.
       */
      public AsyncMethodCallback<SetEmailAddressResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        SetEmailAddressCallback callback = new SetEmailAddressCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class setHomies<I extends Iface> extends AsyncFunction<I, SetHomiesResponse> {
      /**
       * Replaces the generic entry for "setHomies".
       */
      public setHomies() {
        super("setHomies");
      }

      /**
       * Same callback setup, giving a SetHomiesCallback.
       */
      public AsyncMethodCallback<SetHomiesResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        SetHomiesCallback callback = new SetHomiesCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    /*
     * The six functions below have Callback classes but no Iface method: the app never calls them,
     * so their arguments are unknown and the processor does not serve them.
     */

    public static class reportUserTopicComment<I extends Iface> extends AsyncFunction<I, ReportUserTopicCommentResponse> {
      public reportUserTopicComment() {
        // No Iface method has this name, so getEmptyArgsInstance would throw
        // IllegalArgumentException if this function were ever asked for its arguments.
        super("reportUserTopicComment");
      }

      /**
       * Builds a ReportUserTopicCommentCallback with the usual four fields.
       */
      public AsyncMethodCallback<ReportUserTopicCommentResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        ReportUserTopicCommentCallback callback = new ReportUserTopicCommentCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class requestFriends<I extends Iface> extends AsyncFunction<I, RequestFriendResponse> {
      /**
       * The function name is requestFriends, while its success type is RequestFriendResponse.
       */
      public requestFriends() {
        super("requestFriends");
      }

      /**
       * Builds a RequestFriendsCallback with the usual four fields.
       */
      public AsyncMethodCallback<RequestFriendResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        RequestFriendsCallback callback = new RequestFriendsCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class resetPassword<I extends Iface> extends AsyncFunction<I, ResetPasswordResponse> {
      /**
       * Named resetPassword; no Iface method of that name exists.
       */
      public resetPassword() {
        super("resetPassword");
      }

      /**
       * Builds a ResetPasswordCallback with the usual four fields.
       */
      public AsyncMethodCallback<ResetPasswordResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        ResetPasswordCallback callback = new ResetPasswordCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class sendCollabRequest<I extends Iface> extends AsyncFunction<I, SendCollabResponse> {
      /**
       * Named sendCollabRequest, with SendCollabResponse as its success type.
       */
      public sendCollabRequest() {
        super("sendCollabRequest");
      }

      /**
       * Builds a SendCollabRequestCallback with the usual four fields.
       */
      public AsyncMethodCallback<SendCollabResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        SendCollabRequestCallback callback = new SendCollabRequestCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class sendPhoneVerificationMessage<I extends Iface> extends AsyncFunction<I, SendPhoneVerificationMessageResponse> {
      /**
       * Named sendPhoneVerificationMessage; no Iface method of that name exists.
       */
      public sendPhoneVerificationMessage() {
        super("sendPhoneVerificationMessage");
      }

      /**
       * Builds a SendPhoneVerificationMessageCallback with the usual four fields.
       */
      public AsyncMethodCallback<SendPhoneVerificationMessageResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        SendPhoneVerificationMessageCallback callback = new SendPhoneVerificationMessageCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }

    public static class serverCheck<I extends Iface> extends AsyncFunction<I, ServerCheckResponse> {
      /**
       * Named serverCheck; no Iface method of that name exists.
       */
      public serverCheck() {
        super("serverCheck");
      }

      /**
       * Builds a ServerCheckCallback with the usual four fields.
       */
      public AsyncMethodCallback<ServerCheckResponse> getResultHandler(AsyncFrameBuffer fb, int seqid) {
        ServerCheckCallback callback = new ServerCheckCallback();
        callback.frameBuffer = fb;
        callback.seqId = seqid;
        callback.frameCall = this;
        callback.outer = this;
        return callback;
      }
    }
  }

  /*
   * The named results that the Callback classes fill.
   */

  public static class renewSession_result extends Result<RenewSessionResponse> {
    /**
     * A plain Class is given as the success type, which typeOf returns for field 0, so success
     * reads and writes as that struct.
     */
    public renewSession_result() {
      super(RenewSessionResponse.class);
    }
  }

  public static class reportFeedItem_result extends Result<ReportFeedItemResponse> {
    /**
     * Field 0 is typed ReportFeedItemResponse and field 1 ServiceException, as in every Result.
     */
    public reportFeedItem_result() {
      super(ReportFeedItemResponse.class);
    }
  }

  public static class reportFeedItemComment_result extends Result<ReportFeedItemCommentResponse> {
    /**
     * Success type ReportFeedItemCommentResponse.
     */
    public reportFeedItemComment_result() {
      super(ReportFeedItemCommentResponse.class);
    }
  }

  public static class reportUser_result extends Result<ReportUserResponse> {
    /**
     * Success type ReportUserResponse.
     */
    public reportUser_result() {
      super(ReportUserResponse.class);
    }
  }

  public static class reportUserTopicComment_result extends Result<ReportUserTopicCommentResponse> {
    /**
     * Success type ReportUserTopicCommentResponse.
     */
    public reportUserTopicComment_result() {
      super(ReportUserTopicCommentResponse.class);
    }
  }

  public static class requestFriends_result extends Result<RequestFriendResponse> {
    /**
     * Success type RequestFriendResponse.
     */
    public requestFriends_result() {
      super(RequestFriendResponse.class);
    }
  }

  public static class resetPassword_result extends Result<ResetPasswordResponse> {
    /**
     * Success type ResetPasswordResponse.
     */
    public resetPassword_result() {
      super(ResetPasswordResponse.class);
    }
  }

  public static class searchForPopjamTag_result extends Result<SearchForPopjamTagResponse> {
    /**
     * Success type SearchForPopjamTagResponse.
     */
    public searchForPopjamTag_result() {
      super(SearchForPopjamTagResponse.class);
    }
  }

  public static class sendCollabRequest_result extends Result<SendCollabResponse> {
    /**
     * Success type SendCollabResponse.
     */
    public sendCollabRequest_result() {
      super(SendCollabResponse.class);
    }
  }

  public static class sendPhoneVerificationMessage_result extends Result<SendPhoneVerificationMessageResponse> {
    /**
     * Success type SendPhoneVerificationMessageResponse.
     */
    public sendPhoneVerificationMessage_result() {
      super(SendPhoneVerificationMessageResponse.class);
    }
  }

  public static class serverCheck_result extends Result<ServerCheckResponse> {
    /**
     * Success type ServerCheckResponse.
     */
    public serverCheck_result() {
      super(ServerCheckResponse.class);
    }
  }

  public static class setEmailAddress_result extends Result<SetEmailAddressResponse> {
    /**
     * Success type SetEmailAddressResponse.
     */
    public setEmailAddress_result() {
      super(SetEmailAddressResponse.class);
    }
  }

  public static class setHomies_result extends Result<SetHomiesResponse> {
    /**
     * Success type SetHomiesResponse.
     */
    public setHomies_result() {
      super(SetHomiesResponse.class);
    }
  }

  /**
   * The Iface methods by name. Thrift has no overloading, so a name is one method.
   */
  static final Map<String, Method> METHODS = new HashMap<String, Method>();

  static {
    // getMethods on the interface gives its public methods; each is stored under its simple name.
    for (Method method : Iface.class.getMethods()) {
      METHODS.put(method.getName(), method);
    }
  }

  // The single lookup used by Client, Args construction and AsyncFunction. An unknown name fails
  // fast with IllegalArgumentException rather than returning null.
  static Method method(String name) {
    Method method = METHODS.get(name);
    if (method == null) {
      throw new IllegalArgumentException("JellyChat has no method " + name);
    }
    return method;
  }

  /**
   * Calls the handler with the arguments read. What the handler throws leaves as thrown; a checked
   * exception outside TException cannot come from an Iface method.
   */
  static Object invoke(Object iface, Args args) throws TException {
    try {
      // values must have one entry per parameter, with boxed non-null values for primitives.
      // Args(Method) ensures this for boolean, int, long and double, and a null there would make
      // Method.invoke throw IllegalArgumentException.
      return args.method.invoke(iface, args.values);
    } catch (InvocationTargetException e) {
      // The handler's own exception is unwrapped, so callers see a ServiceException, not
      // InvocationTargetException.
      Throwable cause = e.getCause();
      if (cause instanceof TException) {
        // TExceptions, ServiceException among them when it is one, keep their type, so Processor
        // can catch ServiceException and AsyncFunction's onError can tell it apart.
        throw (TException) cause;
      }
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      // Any other checked cause is wrapped so that the method can keep declaring only TException.
      throw new TException(cause);
    } catch (IllegalAccessException e) {
      // Thrown if the handler's class or method cannot be reached by reflection.
      throw new TException(e);
    }
  }

  /**
   * A field's id and name, for the TBase methods that take a field.
   */
  public static final class Field implements TFieldIdEnum {
    private final short id;
    private final String name;

    Field(int id, String name) {
      // Ids here are parameter positions, 0 or 1 for Result, so the short cast keeps them intact.
      this.id = (short) id;
      this.name = name;
    }

    public short getThriftFieldId() {
      return id;
    }

    public String getFieldName() {
      return name;
    }
  }

  /**
   * A struct whose fields are known by id and Java type. Unset (null) fields are not written; a
   * field read with an unknown id or another wire type is skipped, as generated structs do.
   */
  abstract static class Struct<T extends Struct<T>> implements TBase<T, Field> {
    /**
     * Used both as the TStruct name on the wire and as the toString prefix.
     */
    abstract String name();

    /** The field's type, or null for an id the struct does not have. */
    abstract Type typeOf(int id);

    /**
     * Only asked for ids whose typeOf is non-null, or which are set in toString.
     */
    abstract String fieldName(int id);

    /**
     * The highest id, inclusive; loops run from 0 up to it, so an id with no field must give a
     * null type.
     */
    abstract int lastId();

    /**
     * Null means unset; write skips it and isSet reports false.
     */
    abstract Object get(int id);

    abstract void set(int id, Object value);

    /**
     * A new instance of the same shape (same Method or success type), used by deepCopy and clear.
     */
    abstract T empty();

    public void write(TProtocol prot) throws TException {
      prot.writeStructBegin(new TStruct(name()));
      // Starts at 0 because Result's success is field 0. Args has no field 0, so typeOf(0) is null
      // there and it is skipped.
      for (int id = 0; id <= lastId(); id++) {
        Type type = typeOf(id);
        Object value = get(id);
        // A null value is not written, so an unset field is simply absent on the wire; a void
        // success is skipped through its null type.
        if (type != null && value != null) {
          prot.writeFieldBegin(new TField(fieldName(id), ttype(type), (short) id));
          writeValue(prot, type, value);
          prot.writeFieldEnd();
        }
      }
      // The stop marker ends the struct, so the reader stops at it rather than at a field count.
      prot.writeFieldStop();
      prot.writeStructEnd();
    }

    public void read(TProtocol prot) throws TException {
      prot.readStructBegin();
      // Fields may come in any order and may repeat; a later copy of an id overwrites the earlier
      // one.
      for (TField field = prot.readFieldBegin(); field.type != TType.STOP; field = prot.readFieldBegin()) {
        Type type = typeOf(field.id);
        // A field is taken only if this struct has the id and the wire type matches. For example,
        // a field 1 that arrives as I32 where a struct is expected is skipped and keeps its
        // previous value.
        if (type != null && ttype(type) == field.type) {
          set(field.id, readValue(prot, type));
        } else {
          // Skipping by wire type consumes the whole value, nested containers included, so the
          // next field header is read in the right place.
          TProtocolUtil.skip(prot, field.type);
        }
        // Fields absent from the message keep whatever they held before read, which is why each
        // call reads into a fresh Args or Result.
        prot.readFieldEnd();
      }
      prot.readStructEnd();
    }

    public Field fieldForId(int id) {
      // A new Field per call; ids without a type, such as Args id 0, give null.
      return typeOf(id) == null ? null : new Field(id, fieldName(id));
    }

    public boolean isSet(Field field) {
      // Set means non-null; a defaulted false or 0 in Args therefore counts as set.
      return get(field.getThriftFieldId()) != null;
    }

    public Object getFieldValue(Field field) {
      return get(field.getThriftFieldId());
    }

    public void setFieldValue(Field field, Object value) {
      set(field.getThriftFieldId(), value);
    }

    public T deepCopy() {
      T copy = empty();
      try {
        // Copies by a round trip through the default binary protocol, so everything the struct
        // holds, containers and nested structs included, is rebuilt rather than shared.
        new TDeserializer().deserialize(copy, new TSerializer().serialize(this));
      } catch (TException e) {
        // Serialization of the struct itself is not expected to fail, so a TException here becomes
        // unchecked.
        throw new IllegalStateException(e);
      }
      return copy;
    }

    public void clear() {
      // Resets each field to what a new instance holds, so Args primitives go back to false or 0
      // rather than null.
      T empty = empty();
      for (int id = 0; id <= lastId(); id++) {
        set(id, empty.get(id));
      }
    }

    /** Field by field in id order; an unset field sorts first. */
    public int compareTo(T other) {
      // Compares ids 0 through this struct's lastId. Args.get gives null past its length, so Args
      // of a shorter method sorts before a longer one once the shared fields are equal.
      for (int id = 0; id <= lastId(); id++) {
        Object mine = get(id);
        Object theirs = other.get(id);
        // Boolean.compare(false, true) is -1, so an unset field sorts before a set one; two unset
        // fields compare as 0 and the loop goes on.
        int comparison = mine == null || theirs == null
            ? Boolean.compare(mine != null, theirs != null) : TBaseHelper.compareTo(mine, theirs);
        if (comparison != 0) {
          return comparison;
        }
      }
      return 0;
    }

    @Override
    public String toString() {
      // Lists only set fields by name, for example "getUser_args(arg1:..., arg3:...)" when arg2 is
      // null.
      StringBuilder sb = new StringBuilder(name()).append('(');
      for (int id = 0; id <= lastId(); id++) {
        if (get(id) != null) {
          // The separator is left out while the last character is still the opening parenthesis,
          // that is, before the first field.
          sb.append(sb.charAt(sb.length() - 1) == '(' ? "" : ", ").append(fieldName(id)).append(':').append(get(id));
        }
      }
      return sb.append(')').toString();
    }
  }

  /**
   * The arguments of one call: field i holds parameter i (from 1). Primitive parameters start at
   * 0 or false, as generated args do.
   */
  public static final class Args extends Struct<Args> {
    /**
     * Transient because a Method is not serializable; values holds the call's arguments boxed,
     * index i for field i+1.
     */
    final transient Method method;
    final Object[] values;

    /**
     * Used by Client: the varargs array becomes values, one entry per parameter in Iface order.
     */
    Args(Method method, Object... values) {
      this.method = method;
      this.values = values;
    }

    Args(Method method) {
      // Used when reading a request: an array sized by the parameter count, filled with null, then
      // primitives set below.
      this(method, new Object[method.getParameterTypes().length]);
      Class<?>[] types = method.getParameterTypes();
      for (int i = 0; i < types.length; i++) {
        // Primitive parameters start at their Java default, so a request that omits, say, liked
        // still reaches the handler as false instead of failing in Method.invoke.
        if (types[i] == boolean.class) {
          values[i] = false;
        } else if (types[i] == int.class) {
          values[i] = 0;
        } else if (types[i] == long.class) {
          values[i] = 0L;
        } else if (types[i] == double.class) {
          values[i] = 0d;
        }
      }
    }

    String name() {
      // For example "getUser_args".
      return method.getName() + "_args";
    }

    Type typeOf(int id) {
      // Generic parameter types keep the element types; for setHomies field 2 is List<UserId>,
      // which typeArgument can open.
      return id >= 1 && id <= values.length ? method.getGenericParameterTypes()[id - 1] : null;
    }

    String fieldName(int id) {
      // Names appear only in TField descriptors and toString; the binary and compact protocols put
      // only the id on the wire.
      return "arg" + id;
    }

    int lastId() {
      // The last field id equals the parameter count, because ids start at 1.
      return values.length;
    }

    Object get(int id) {
      // Ids out of range read as unset instead of throwing.
      return id >= 1 && id <= values.length ? values[id - 1] : null;
    }

    void set(int id, Object value) {
      // Ids out of range are ignored, which matches typeOf returning null for them.
      if (id >= 1 && id <= values.length) {
        values[id - 1] = value;
      }
    }

    Args empty() {
      // Same Method, primitive defaults reset.
      return new Args(method);
    }
  }

  /**
   * The outcome of one call: success (field 0) or the ServiceException (field 1). A void method
   * has no success field.
   */
  public static class Result<T> extends Struct<Result<T>> {
    /**
     * Public so that client and server code read and set the outcome directly.
     */
    public T success;
    public ServiceException serviceException;
    /**
     * Transient because a Type is not serializable; it types field 0, and void.class marks a
     * method with no success.
     */
    private final transient Type successType;

    public Result(Type successType) {
      this.successType = successType;
    }

    /**
     * Only false has an effect: it clears the exception. Passing true leaves the field as it is.
     */
    public void setServiceExceptionIsSet(boolean value) {
      if (!value) {
        serviceException = null;
      }
    }

    /**
     * Every call's result has the same struct name on the wire.
     */
    String name() {
      return "result";
    }

    Type typeOf(int id) {
      // Field 0 has the success type unless the method is void; field 1 is always the
      // ServiceException; any other id is unknown and skipped on read.
      return id == 0 ? (successType == void.class ? null : successType) : id == 1 ? ServiceException.class : null;
    }

    String fieldName(int id) {
      // Any id other than 0 is named serviceException; only ids 0 and 1 reach this method.
      return id == 0 ? "success" : "serviceException";
    }

    int lastId() {
      return 1;
    }

    Object get(int id) {
      // Ids other than 0 and 1 read as unset.
      return id == 0 ? success : id == 1 ? serviceException : null;
    }

    void set(int id, Object value) {
      // Any id other than 0 lands in serviceException; read and clear only pass 0 and 1.
      if (id == 0) {
        success = (T) value;
      } else {
        serviceException = (ServiceException) value;
      }
    }

    Result<T> empty() {
      // Keeps the success type so that a copy or a cleared result types field 0 the same way.
      return new Result<T>(successType);
    }
  }

  private static Class<?> raw(Type type) {
    // Reduces a type to its class, for example List<UserId> to List. A wildcard or type variable
    // is neither case and fails the cast.
    return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
  }

  private static Type typeArgument(Type type, int index) {
    // Index 0 is a List or Set element or a Map key; index 1 is a Map value.
    return ((ParameterizedType) type).getActualTypeArguments()[index];
  }

  /**
   * The wire type of a Java type: TBase structs, String, bool, byte, i16, i32, i64, double,
   * byte[] and ByteBuffer as binary, TEnum as i32, and List, Set and Map of these.
   */
  static byte ttype(Type type) {
    // Checks go from scalars to containers to structs. A TEnum is matched before the struct check,
    // and any class that matches nothing reaches the throw below.
    Class<?> c = raw(type);
    if (c == boolean.class || c == Boolean.class) {
      return TType.BOOL;
    } else if (c == byte.class || c == Byte.class) {
      return TType.BYTE;
    } else if (c == short.class || c == Short.class) {
      return TType.I16;
    } else if (c == int.class || c == Integer.class || TEnum.class.isAssignableFrom(c)) {
      return TType.I32;
    } else if (c == long.class || c == Long.class) {
      return TType.I64;
    } else if (c == double.class || c == Double.class) {
      return TType.DOUBLE;
    } else if (c == String.class || c == byte[].class || ByteBuffer.class.isAssignableFrom(c)) {
      return TType.STRING;
    } else if (List.class.isAssignableFrom(c)) {
      return TType.LIST;
    } else if (Set.class.isAssignableFrom(c)) {
      return TType.SET;
    } else if (Map.class.isAssignableFrom(c)) {
      return TType.MAP;
    } else if (TBase.class.isAssignableFrom(c)) {
      return TType.STRUCT;
    }
    // For example, a float parameter has no Thrift type and fails here when it is written or read.
    throw new IllegalArgumentException("No Thrift type for " + type);
  }

  static void writeValue(TProtocol prot, Type type, Object value) throws TException {
    // The wire type comes from the declared type, not from the value. The value must match it and
    // must be non-null, or the cast or unboxing below throws.
    switch (ttype(type)) {
      case TType.BOOL:
        prot.writeBool((Boolean) value);
        break;
      case TType.BYTE:
        prot.writeByte((Byte) value);
        break;
      case TType.I16:
        prot.writeI16((Short) value);
        break;
      case TType.I32:
        // Either an enum constant's number or a plain Integer.
        prot.writeI32(value instanceof TEnum ? ((TEnum) value).getValue() : (Integer) value);
        break;
      case TType.I64:
        prot.writeI64((Long) value);
        break;
      case TType.DOUBLE:
        prot.writeDouble((Double) value);
        break;
      case TType.STRING:
        if (value instanceof String) {
          prot.writeString((String) value);
        } else {
          // byte[] is wrapped without copying; a ByteBuffer is written as given.
          prot.writeBinary(value instanceof byte[] ? ByteBuffer.wrap((byte[]) value) : (ByteBuffer) value);
        }
        break;
      case TType.LIST: {
        // The element type comes from the generic argument and is written once in the list header;
        // each item is then written with that type.
        Type element = typeArgument(type, 0);
        prot.writeListBegin(new TList(ttype(element), ((List) value).size()));
        for (Object item : (List) value) {
          writeValue(prot, element, item);
        }
        prot.writeListEnd();
        break;
      }
      case TType.SET: {
        Type element = typeArgument(type, 0);
        // Set order is the iteration order of the given set, so two equal sets may be written in
        // different orders.
        prot.writeSetBegin(new TSet(ttype(element), ((Set) value).size()));
        for (Object item : (Set) value) {
          writeValue(prot, element, item);
        }
        prot.writeSetEnd();
        break;
      }
      case TType.MAP: {
        Type keyType = typeArgument(type, 0);
        Type valueType = typeArgument(type, 1);
        // The header carries the key type, the value type and the entry count; then each key is
        // written followed by its value.
        prot.writeMapBegin(new TMap(ttype(keyType), ttype(valueType), ((Map) value).size()));
        for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
          writeValue(prot, keyType, entry.getKey());
          writeValue(prot, valueType, entry.getValue());
        }
        prot.writeMapEnd();
        break;
      }
      // Only STRUCT reaches default, so the value is a TBase that writes itself.
      default:
        ((TBase) value).write(prot);
    }
  }

  static Object readValue(TProtocol prot, Type type) throws TException {
    // Decodes by the declared Java type; the wire type was already checked against it for
    // top-level fields in Struct.read.
    Class<?> c = raw(type);
    switch (ttype(type)) {
      case TType.BOOL:
        return prot.readBool();
      case TType.BYTE:
        return prot.readByte();
      case TType.I16:
        return prot.readI16();
      case TType.I32: {
        // A plain int field returns here; only TEnum classes go on to the constant search.
        int value = prot.readI32();
        if (!TEnum.class.isAssignableFrom(c)) {
          return value;
        }
        // An enum value this side does not know reads as null, as findByValue gives.
        for (Object constant : c.getEnumConstants()) {
          if (((TEnum) constant).getValue() == value) {
            return constant;
          }
        }
        return null;
      }
      case TType.I64:
        return prot.readI64();
      case TType.DOUBLE:
        return prot.readDouble();
      case TType.STRING:
        if (c == String.class) {
          return prot.readString();
        }
        ByteBuffer buffer = prot.readBinary();
        // byte[] parameters get a copied array; a ByteBuffer type gets the buffer the protocol
        // returned.
        return c == byte[].class ? TBaseHelper.byteBufferToByteArray(buffer) : buffer;
      case TType.LIST: {
        TList list = prot.readListBegin();
        // Presized to the declared count; lists always come back as ArrayList.
        List<Object> items = new ArrayList<Object>(list.size);
        for (int i = 0; i < list.size; i++) {
          items.add(readValue(prot, typeArgument(type, 0)));
        }
        prot.readListEnd();
        return items;
      }
      case TType.SET: {
        TSet set = prot.readSetBegin();
        // A capacity of twice the count keeps the set below the 0.75 load factor, so it does not
        // rehash while filling. For example, 10 elements ask for 20, which rounds up to 32 with a
        // threshold of 24.
        Set<Object> items = new HashSet<Object>(2 * set.size);
        for (int i = 0; i < set.size; i++) {
          items.add(readValue(prot, typeArgument(type, 0)));
        }
        prot.readSetEnd();
        return items;
      }
      case TType.MAP: {
        TMap map = prot.readMapBegin();
        // Same sizing as the set; maps come back as HashMap, and a repeated key keeps its last
        // value.
        Map<Object, Object> entries = new HashMap<Object, Object>(2 * map.size);
        for (int i = 0; i < map.size; i++) {
          Object key = readValue(prot, typeArgument(type, 0));
          entries.put(key, readValue(prot, typeArgument(type, 1)));
        }
        prot.readMapEnd();
        return entries;
      }
      default:
        try {
          // Needs a no-argument constructor that reflection can reach. A nested struct's fields
          // are read by its own read, and any reflection failure becomes a TException naming the
          // class.
          TBase struct = (TBase) c.getDeclaredConstructor().newInstance();
          struct.read(prot);
          return struct;
        } catch (ReflectiveOperationException e) {
          throw new TException("Cannot make a " + c.getName(), e);
        }
    }
  }
}
