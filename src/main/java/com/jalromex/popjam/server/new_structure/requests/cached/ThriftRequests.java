/*
 * Static wrappers that take one argument, or none, plus the caller's ClientDetails and turn them
 * into a single JellyChat.Client call whose response is returned unchanged. The *Call classes of
 * this package store the argument at creation and pass it here from execute, together with the
 * client details and client they are handed. A TException from the client leaves these methods
 * through their throws clause, and those classes rethrow it as is. No state is kept, so calls can
 * come in any order. Every method except bump calls the client directly.
 */
package com.jalromex.popjam.server.new_structure.requests.cached;

import com.jalromex.jellychat.AppEventsLookup;
import com.jalromex.jellychat.BlockRequestResponse;
import com.jalromex.jellychat.BumpCoordinates;
import com.jalromex.jellychat.BumpUsersResponse;
import com.jalromex.jellychat.CheckTextOnImageResponse;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.DeleteCommentOnFeedItemResponse;
import com.jalromex.jellychat.FeedBackgroundUpdate;
import com.jalromex.jellychat.FeedItemCommentLookup;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedLookup;
import com.jalromex.jellychat.FindUserResponse;
import com.jalromex.jellychat.FollowUserResponse;
import com.jalromex.jellychat.GetAppEventsResponse;
import com.jalromex.jellychat.GetCurrentUserResponse;
import com.jalromex.jellychat.GetFeedItemCommentsResponse;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.GetFollowersResponse;
import com.jalromex.jellychat.GetFollowingResponse;
import com.jalromex.jellychat.GetHomiesResponse;
import com.jalromex.jellychat.GetPopjamTagResponse;
import com.jalromex.jellychat.GetUserResponse;
import com.jalromex.jellychat.GetUsersResponse;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.MessageId;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.ReportFeedItemCommentResponse;
import com.jalromex.jellychat.SearchForPopjamTagResponse;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.SetEmailAddressResponse;
import com.jalromex.jellychat.UnfollowUserResponse;
import com.jalromex.jellychat.UpdateFeedBackgroundResponse;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;

import java.util.List;

import org.apache.thrift.TException;

/**
 * The calls the *Call classes of this package make. Each sends one service call with the
 * arguments given and the client details, on the client given; the session token and the event
 * session id come from the client details, as in RequestService.
 */
final class ThriftRequests {

	/**
	 * The private constructor keeps this a holder of static methods that is never instantiated.
	 */
	private ThriftRequests() {
	}

	static BlockRequestResponse blockUser(UserId id, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// Like followUser and unfollowUser, this sends the event session id value as well as the
		// token. getValue is called with no null check, so the client details must carry an event
		// session id.
		return client.blockRequest(clientDetails.getSessionToken(), id, clientDetails.getEventSessionId().getValue(), clientDetails);
	}

	/**
	 * The bump exchange as RequestService makes it: the bump, then the users bumped nearby.
	 */
	static BumpUsersResponse bump(BumpCoordinates coordinates, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// This delegates instead of calling the client, so any change to the two-step bump
		// sequence belongs in RequestService.executeBump.
		return RequestService.executeBump(coordinates, clientDetails, client);
	}

	static DeleteCommentOnFeedItemResponse deleteMessage(FeedItemId id, MessageId messageId, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// Here the client details go first and no separate token is passed. Argument order differs
		// between service methods, so each wrapper follows its own method's signature.
		return client.deleteCommentOnFeedItem(clientDetails, id, messageId);
	}

	static GetFeedItemResponse fetchFeedItem(FeedItemId id, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return client.getFeedItem(clientDetails.getSessionToken(), id, clientDetails);
	}

	static GetFeedResponse fetchFeed(FeedLookup lookup, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// The lookup is passed as received, so whoever built it decides which part of the feed
		// comes back.
		return client.getMyNewsFeed(clientDetails.getSessionToken(), lookup, clientDetails);
	}

	static GetFeedResponse fetchFeaturedFeed(FeedLookup lookup, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// The featured feed takes the client details first and the lookup last, with no session
		// token argument.
		return client.getFeaturedFeed(clientDetails, lookup);
	}

	static FollowUserResponse followUser(UserId id, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return client.followUser(clientDetails.getSessionToken(), id, clientDetails.getEventSessionId().getValue(), clientDetails);
	}

	/**
	 * No user is given, so the top friends asked for are those of the session's user.
	 */
	static GetHomiesResponse fetchFriends(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return client.getHomies(clientDetails, null);
	}

	static GetUsersResponse fetchUsers(List list, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// The raw list is passed on unchecked. Its elements must already be what getUsers expects,
		// because no element type is enforced here.
		return client.getUsers(clientDetails, list);
	}

	/**
	 * The comments of the feed item from the given one on.
	 */
	static GetFeedItemCommentsResponse fetchComments(FeedItemId id, MessageId messageId, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		FeedItemCommentLookup lookup = new FeedItemCommentLookup();
		// Only the last seen comment is set, and every other lookup field keeps its default.
		lookup.setLastSeenComment(messageId);
		return client.getFeedItemComments(clientDetails.getSessionToken(), id, lookup, clientDetails);
	}

	static CheckTextOnImageResponse checkTextOnImageProfile(String value, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// This is the profile variant. checkTextOnImagePost sends the same string to a different
		// service method, so keep the two apart.
		return client.checkTextOnImageProfile(clientDetails, value);
	}

	static FindUserResponse lookUpName(String value, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// The name is sent as given, with no trimming or empty check.
		return client.findUser(clientDetails, value);
	}

	/**
	 * An empty lookup, so the events are read from the first.
	 */
	static GetAppEventsResponse fetchNotifications(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// A fresh AppEventsLookup is built on every call, so no lookup state carries over between
		// calls.
		return client.getAppEvents(clientDetails.getSessionToken(), new AppEventsLookup(), clientDetails);
	}

	static GetCurrentUserResponse fetchOwnProfile(ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// Only the token and the client details are needed, because the user is the one the
		// session belongs to.
		return client.getCurrentUser(clientDetails.getSessionToken(), clientDetails);
	}

	static GetPopjamTagResponse fetchTag(PopjamTag tag, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return client.getPopjamTag(clientDetails, tag);
	}

	static GetFeedResponse fetchTagFeed(PopjamTag tag, FeedLookup lookup, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// The tag and the lookup come in that order, after the client details.
		return client.getPopjamTagFeed(clientDetails, tag, lookup);
	}

	/**
	 * Sent with an empty reason, as RequestService reports comments.
	 */
	static ReportFeedItemCommentResponse reportMessage(FeedItemId id, MessageId messageId, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return client.reportFeedItemComment(clientDetails.getSessionToken(), id, messageId, "", clientDetails);
	}

	static UpdateFeedBackgroundResponse sendSticker(SelectedSticker sticker, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// This builds an update that carries only the sticker. Thrift setters return the object
		// itself, so the update can be built inline.
		return client.updateFeedBackground(clientDetails.getSessionToken(), new FeedBackgroundUpdate().setSticker(sticker), clientDetails);
	}

	static SearchForPopjamTagResponse searchTags(String value, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// The search text is wrapped in a new PopjamTag with no normalising, so "Cats " and "cats"
		// are sent as different strings.
		return client.searchForPopjamTag(clientDetails, new PopjamTag(value));
	}

	static CheckTextOnImageResponse checkTextOnImagePost(String value, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return client.checkTextOnImagePost(clientDetails, value);
	}

	static SetEmailAddressResponse setEmailAddress(String value, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// The address is forwarded as given, with no format check in this code.
		return client.setEmailAddress(clientDetails, value);
	}

	static UnfollowUserResponse unfollowUser(UserId id, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// This mirrors followUser, with the same token, id and event session id arguments.
		return client.unfollowUser(clientDetails.getSessionToken(), id, clientDetails.getEventSessionId().getValue(), clientDetails);
	}

	static GetUserResponse fetchUser(UserId id, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return client.getUser(clientDetails.getSessionToken(), id, clientDetails);
	}

	/**
	 * The user's feed from its start: the lookup is empty.
	 */
	static GetFeedResponse fetchUserFeed(UserId id, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// A new FeedLookup is built on every call, so this method cannot page. Use a lookup-taking
		// call for later pages.
		return client.getUserFeed(clientDetails.getSessionToken(), id, new FeedLookup(), clientDetails);
	}

	static GetFollowingResponse fetchFollowing(UserId id, UserIdLookup lookup, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		// fetchFollowers takes the same arguments in the same order. The lookup goes through
		// unchanged.
		return client.getFollowing(clientDetails.getSessionToken(), id, lookup, clientDetails);
	}

	static GetFollowersResponse fetchFollowers(UserId id, UserIdLookup lookup, ClientDetails clientDetails, JellyChat.Client client) throws TException {
		return client.getFollowers(clientDetails.getSessionToken(), id, lookup, clientDetails);
	}
}
