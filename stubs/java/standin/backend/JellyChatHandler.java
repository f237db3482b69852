// Stand-in for the app's backend, not the real server: the JellyChat service, served from memory.
package standin.backend;

import com.jalromex.jellychat.AnimatedStickerInfo;
import com.jalromex.jellychat.AnonymousDeviceId;
import com.jalromex.jellychat.AppEvent;
import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.AppEventsLookup;
import com.jalromex.jellychat.BlacklistedFeedItem;
import com.jalromex.jellychat.BlacklistedItem;
import com.jalromex.jellychat.BlacklistedItemDetails;
import com.jalromex.jellychat.BlockRequestResponse;
import com.jalromex.jellychat.BumpCoordinates;
import com.jalromex.jellychat.BumpUsersResponse;
import com.jalromex.jellychat.CheckTextOnImageResponse;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.ContactLookup;
import com.jalromex.jellychat.ContactLookupResult;
import com.jalromex.jellychat.CreateAnonymousAccountResponse;
import com.jalromex.jellychat.CreateNewIdentityUserResponse;
import com.jalromex.jellychat.DailyChallenge;
import com.jalromex.jellychat.DeleteCommentOnFeedItemResponse;
import com.jalromex.jellychat.DeleteMyFeedItemResponse;
import com.jalromex.jellychat.DiscoveryGallerySection;
import com.jalromex.jellychat.DownloadableContent;
import com.jalromex.jellychat.EventSessionId;
import com.jalromex.jellychat.EventUpdates;
import com.jalromex.jellychat.FeedBackgroundUpdate;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemComment;
import com.jalromex.jellychat.FeedItemCommentLookup;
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
import com.jalromex.jellychat.GameChallenge;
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
import com.jalromex.jellychat.GetRelationshipsResponse;
import com.jalromex.jellychat.GetSpecialUserResponse;
import com.jalromex.jellychat.GetTransparencyMaskResponse;
import com.jalromex.jellychat.GetUserLevelsResponse;
import com.jalromex.jellychat.GetUserResponse;
import com.jalromex.jellychat.GetUsersResponse;
import com.jalromex.jellychat.IsCompatibleResponse;
import com.jalromex.jellychat.JellyChat;
import com.jalromex.jellychat.MessageId;
import com.jalromex.jellychat.NameRelatedErrors;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.PopjamTagInfo;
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
import com.jalromex.jellychat.ServiceException;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.jellychat.SetEmailAddressResponse;
import com.jalromex.jellychat.SetHomiesResponse;
import com.jalromex.jellychat.ShakeEvent;
import com.jalromex.jellychat.SpecialUser;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.jellychat.StoreInfo;
import com.jalromex.jellychat.TimeOfDay;
import com.jalromex.jellychat.TimeOfDayBounds;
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
import com.jalromex.jellychat.UserFollowedYouEvent;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserIdLookup;
import com.jalromex.jellychat.UserLikedYourPostCommentEvent;
import com.jalromex.jellychat.UserLikedYourPostEvent;
import com.jalromex.jellychat.UserLookupResult;
import com.jalromex.jellychat.UserMadeYouTopHomieEvent;
import com.jalromex.jellychat.UserRejammedYourPostEvent;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.jellychat.UserRepliedToYourPostEvent;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.jellychat.UsernamePasswordLoginResponse;
import com.jalromex.jellychat.Winner;

import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.thrift.TBaseHelper;

/**
 * Every call of the service, doing its work on the Store. The session is the one named by the
 * call's session token argument, else by the client details; a call that needs a user answers an
 * unknown or missing session with authFailure and a suspended account with userDisabled, as the
 * app's callbacks read them. Bad arguments are answered with badRequest and its details; posting
 * while the doors are closed with closedForBusiness.
 */
final class JellyChatHandler implements JellyChat.Iface {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int MAX_HOMIES = 5;
    private static final int MAX_EVENTS = 100;
    private static final int MAX_RESULTS = 20;

    private final Store store;
    private final Structs structs;

    JellyChatHandler(Store store) {
        this.store = store;
        this.structs = new Structs(store);
    }

    // ---- the answers for failures

    static ServiceException authFailure() {
        return new ServiceException(true);
    }

    static ServiceException userDisabled() {
        ServiceException e = new ServiceException(false);
        e.setUserDisabled(true);
        return e;
    }

    static ServiceException badRequest(String details) {
        ServiceException e = new ServiceException(false);
        e.setBadRequest(true);
        e.setBadRequestDetails(details);
        return e;
    }

    static ServiceException closedForBusiness() {
        ServiceException e = new ServiceException(false);
        e.setClosedForBusiness(true);
        return e;
    }

    // ---- sessions

    private static String token(SessionToken sessionToken, ClientDetails clientDetails) {
        if (sessionToken != null && sessionToken.getToken() != null) {
            return sessionToken.getToken();
        }
        if (clientDetails != null && clientDetails.getSessionToken() != null) {
            return clientDetails.getSessionToken().getToken();
        }
        return null;
    }

    /** The session's account, or null without a session; an unknown session or suspended account throws. */
    private Model.Account viewer(SessionToken sessionToken, ClientDetails clientDetails) throws ServiceException {
        String token = token(sessionToken, clientDetails);
        if (token == null) {
            return null;
        }
        Model.Account account = store.sessionAccount(token);
        if (account == null) {
            throw authFailure();
        }
        if (store.isSuspended(account)) {
            throw userDisabled();
        }
        return account;
    }

    private Model.Account user(SessionToken sessionToken, ClientDetails clientDetails) throws ServiceException {
        Model.Account account = viewer(sessionToken, clientDetails);
        if (account == null) {
            throw authFailure();
        }
        return account;
    }

    private Model.Account user(ClientDetails clientDetails) throws ServiceException {
        return user(null, clientDetails);
    }

    private Model.Account existing(UserId userId) throws ServiceException {
        Model.Account account = store.account(userId);
        if (account == null) {
            throw badRequest("no such user: " + (userId == null ? null : userId.getValue()));
        }
        return account;
    }

    private Model.Post existing(FeedItemId feedItemId) throws ServiceException {
        Model.Post post = store.post(feedItemId);
        if (post == null) {
            throw badRequest("no such feed item: " + (feedItemId == null ? null : feedItemId.getValue()));
        }
        return post;
    }

    private Model.Post live(FeedItemId feedItemId) throws ServiceException {
        Model.Post post = existing(feedItemId);
        if (!post.isLive()) {
            throw badRequest("feed item removed: " + post.id);
        }
        return post;
    }

    private void requireOpen() throws ServiceException {
        if (!isOpenNow()) {
            throw closedForBusiness();
        }
    }

    private boolean isOpenNow() {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        return store.settings.isOpenAt(now.getHour() * 60 + now.getMinute());
    }

    // ---- accounts and sessions

    @Override
    public IsCompatibleResponse isCompatible(String applicationVersion, String platform, ClientDetails clientDetails) {
        String minimum = store.settings.getMinVersion().trim();
        boolean compatible = minimum.isEmpty() || compareVersions(applicationVersion, minimum) >= 0;
        return new IsCompatibleResponse().setIsCompatible(compatible);
    }

    /**
     * Compares dotted versions number by number ("2.10" is after "2.9"); a version that is not
     * numbers and dots sorts before every minimum, since it cannot be shown to be new enough.
     */
    static int compareVersions(String version, String minimum) {
        if (version == null || !version.trim().matches("\\d+(\\.\\d+)*")) {
            return -1;
        }
        String[] a = version.trim().split("\\.");
        String[] b = minimum.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i]) : 0;
            long y = i < b.length ? parseOrZero(b[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    private static long parseOrZero(String number) {
        try {
            return Long.parseLong(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public CreateAnonymousAccountResponse createAnonymousAccount(ClientDetails clientDetails) {
        Model.Account account = store.createAccount("Guest", false);
        CreateAnonymousAccountResponse response = new CreateAnonymousAccountResponse();
        response.setAnonymousDeviceId(new AnonymousDeviceId(store.token()));
        response.setSessionToken(new SessionToken(store.newSession(account)));
        return response;
    }

    /**
     * Names the session's anonymous account. A taken name, or one that is refused (a bad word, not
     * 3 to 30 letters, digits, '_', '.' or '-', or what looks like a real name), is answered with
     * NameRelatedErrors and names to pick instead.
     */
    @Override
    public CreateNewIdentityUserResponse createNewIdentityUser(ClientDetails clientDetails, String username, String password)
            throws ServiceException {
        Model.Account account = user(clientDetails);
        CreateNewIdentityUserResponse response = new CreateNewIdentityUserResponse();
        if (account.identity) {
            return response.setSuccess(false).setUserAlreadyCreated(true);
        }
        String name = username == null ? "" : username.trim();
        if (isDisallowedName(name)) {
            return response.setSuccess(false)
                    .setNameRelatedErrors(new NameRelatedErrors().setNameDisallowed(true))
                    .setSuggest(generatedNames(3));
        }
        if (store.isNameTaken(name)) {
            return response.setSuccess(false)
                    .setNameRelatedErrors(new NameRelatedErrors().setNameNotUnique(true))
                    .setSuggest(namesLike(name, 3));
        }
        if (password == null || password.length() < 5 || password.length() > 50) {
            throw badRequest("the password must have 5 to 50 characters");
        }
        account.identity = true;
        account.name = name;
        store.setPassword(account, password);
        return response.setSuccess(true)
                .setSessionToken(new SessionToken(token(null, clientDetails)))
                .setKwsUserToken(account.kwsUserToken);
    }

    static boolean isDisallowedName(String name) {
        if (!Store.NAME.matcher(name).matches() || Catalog.containsBadWord(name)) {
            return true;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String first : Catalog.FIRST_NAMES) {
            if (lower.equals(first)) {
                return true;
            }
            if (lower.startsWith(first) && name.length() >= first.length() + 3
                    && name.substring(first.length()).matches("_?[A-Z][a-z]+")) {
                return true;
            }
        }
        return false;
    }

    private List<String> generatedNames(int count) {
        Set<String> names = new LinkedHashSet<>();
        int attempts = 0;
        while (names.size() < count && attempts++ < 100) {
            String name = Catalog.ADJECTIVES.get(Math.floorMod(store.token().hashCode(), Catalog.ADJECTIVES.size()))
                    + Catalog.ANIMALS.get(Math.floorMod(store.token().hashCode(), Catalog.ANIMALS.size()))
                    + (10 + Math.floorMod(store.token().hashCode(), 90));
            if (!store.isNameTaken(name)) {
                names.add(name);
            }
        }
        return new ArrayList<>(names);
    }

    private List<String> namesLike(String name, int count) {
        List<String> names = new ArrayList<>();
        String stem = name.length() > 27 ? name.substring(0, 27) : name;
        for (int i = 1; names.size() < count && i < 1000; i++) {
            String candidate = stem + (i < 10 ? "0" + i : String.valueOf(i));
            if (!store.isNameTaken(candidate)) {
                names.add(candidate);
            }
        }
        return names;
    }

    /**
     * A wrong name or password is answered with no session token, which the app reads as "no
     * match". A suspended account logs in, and its first call answers userDisabled.
     */
    @Override
    public UsernamePasswordLoginResponse usernamePasswordLogin(String username, String password, ClientDetails clientDetails) {
        Model.Account account = store.accountByName(username);
        UsernamePasswordLoginResponse response = new UsernamePasswordLoginResponse();
        if (account != null && store.checkPassword(account, password)) {
            response.setSessionToken(new SessionToken(store.newSession(account)));
            response.setKwsUserToken(account.kwsUserToken);
        }
        return response;
    }

    @Override
    public GetCurrentUserResponse getCurrentUser(SessionToken sessionToken, ClientDetails clientDetails) throws ServiceException {
        return new GetCurrentUserResponse().setUser(structs.user(user(sessionToken, clientDetails)));
    }

    @Override
    public RenewSessionResponse renewSession(ClientDetails clientDetails) throws ServiceException {
        return new RenewSessionResponse().setKwsUserToken(user(clientDetails).kwsUserToken);
    }

    @Override
    public GetEmailAddressResponse getEmailAddress(ClientDetails clientDetails) throws ServiceException {
        Model.Account account = user(clientDetails);
        GetEmailAddressResponse response = new GetEmailAddressResponse();
        if (account.email != null) {
            response.setEmailAddress(account.email);
        }
        return response;
    }

    @Override
    public SetEmailAddressResponse setEmailAddress(ClientDetails clientDetails, String email) throws ServiceException {
        Model.Account account = user(clientDetails);
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw badRequest("not an email address");
        }
        account.email = email.trim();
        return new SetEmailAddressResponse();
    }

    /**
     * Sends (keeps, see Store.outbox) a reset mail to the account with that email; the token, when
     * given, names the account. No such account is a bad request.
     */
    @Override
    public ForgotPasswordResponse forgotPassword(ClientDetails clientDetails, String token, String email) throws ServiceException {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw badRequest("not an email address");
        }
        Model.Account match = null;
        for (Model.Account account : store.accounts.values()) {
            boolean named = token == null || token.trim().isEmpty() || account.name.equalsIgnoreCase(token.trim());
            if (account.identity && named && email.trim().equalsIgnoreCase(account.email)) {
                match = account;
                break;
            }
        }
        if (match == null) {
            throw badRequest("no account with that email");
        }
        store.sendResetMail(match);
        return new ForgotPasswordResponse();
    }

    // ---- users and follows

    @Override
    public GetUserResponse getUser(SessionToken sessionToken, UserId userId, ClientDetails clientDetails) throws ServiceException {
        viewer(sessionToken, clientDetails);
        return new GetUserResponse().setUser(structs.user(existing(userId)));
    }

    @Override
    public GetUsersResponse getUsers(ClientDetails clientDetails, List<UserId> userIds) throws ServiceException {
        viewer(null, clientDetails);
        List<User> users = new ArrayList<>();
        for (UserId id : userIds == null ? new ArrayList<UserId>() : userIds) {
            Model.Account account = store.account(id);
            if (account != null) {
                users.add(structs.user(account));
            }
        }
        return new GetUsersResponse().setUsers(users);
    }

    /** Looks users up by exact name ("username") or by id ("usercode"). */
    @Override
    public FindUsersResponse findUsers(SessionToken sessionToken, Set<ContactLookup> contactLookups, EventSessionId eventSessionId,
            ClientDetails clientDetails) throws ServiceException {
        Model.Account viewer = viewer(sessionToken, clientDetails);
        Map<String, ContactLookupResult> results = new LinkedHashMap<>();
        for (ContactLookup lookup : contactLookups == null ? new HashSet<ContactLookup>() : contactLookups) {
            Model.Account found = "usercode".equals(lookup.getType()) ? store.account(lookup.getValue())
                    : store.accountByName(lookup.getValue());
            if (found != null && found.identity && (viewer == null || !viewer.blocked.contains(found.id))) {
                results.put(found.id, new ContactLookupResult().setUser(structs.user(found)));
            }
        }
        return new FindUsersResponse().setContactLookupResults(new ArrayList<>(results.values()));
    }

    /** Users whose names contain the query, those starting with it first. */
    @Override
    public FindUserResponse findUser(ClientDetails clientDetails, String query) throws ServiceException {
        Model.Account viewer = viewer(null, clientDetails);
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (q.startsWith("@")) {
            q = q.substring(1);
        }
        List<Model.Account> starts = new ArrayList<>();
        List<Model.Account> contains = new ArrayList<>();
        for (Model.Account account : store.accounts.values()) {
            String name = account.name.toLowerCase(Locale.ROOT);
            if (!account.identity || q.isEmpty() || store.isSuspended(account)
                    || viewer != null && viewer.blocked.contains(account.id)) {
                continue;
            }
            if (name.startsWith(q)) {
                starts.add(account);
            } else if (name.contains(q)) {
                contains.add(account);
            }
        }
        starts.addAll(contains);
        List<User> users = new ArrayList<>();
        for (Model.Account account : starts.subList(0, Math.min(MAX_RESULTS, starts.size()))) {
            users.add(structs.user(account));
        }
        return new FindUserResponse().setUsers(users);
    }

    @Override
    public GetRelationshipsResponse getRelationships(ClientDetails clientDetails, Set<UserId> userIds) throws ServiceException {
        Model.Account viewer = user(clientDetails);
        Map<String, UserRelationship> relationships = new HashMap<>();
        for (UserId id : userIds == null ? new HashSet<UserId>() : userIds) {
            Model.Account other = store.account(id);
            if (other != null) {
                relationships.put(other.id, structs.relationship(viewer, other));
            }
        }
        return new GetRelationshipsResponse().setRelationships(relationships);
    }

    @Override
    public UserStatsResponse getUserStats(SessionToken sessionToken, UserId userId, ClientDetails clientDetails) throws ServiceException {
        viewer(sessionToken, clientDetails);
        return structs.stats(existing(userId));
    }

    @Override
    public FollowUserResponse followUser(SessionToken sessionToken, UserId followee, String eventSessionId, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account follower = user(sessionToken, clientDetails);
        Model.Account target = existing(followee);
        if (target.id.equals(follower.id)) {
            throw badRequest("cannot follow yourself");
        }
        if (store.follow(follower, target)) {
            store.addEvent(target.id, new EventUpdates().setUserFollowedYouEvent(
                    new UserFollowedYouEvent().setUser(new UserId(follower.id))));
        }
        return new FollowUserResponse();
    }

    @Override
    public UnfollowUserResponse unfollowUser(SessionToken sessionToken, UserId unfollowee, String eventSessionId, ClientDetails clientDetails)
            throws ServiceException {
        store.unfollow(user(sessionToken, clientDetails), existing(unfollowee));
        return new UnfollowUserResponse();
    }

    /** Blocking ends the follows both ways and hides the blocked user's posts and comments. */
    @Override
    public BlockRequestResponse blockRequest(SessionToken sessionToken, UserId userId, String eventSessionId, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account blocker = user(sessionToken, clientDetails);
        Model.Account target = existing(userId);
        if (target.id.equals(blocker.id)) {
            throw badRequest("cannot block yourself");
        }
        store.unfollow(blocker, target);
        store.unfollow(target, blocker);
        blocker.blocked.add(target.id);
        blocker.homies.remove(target.id);
        return new BlockRequestResponse();
    }

    /** An account reported by as many users as take a post down is suspended. */
    @Override
    public ReportUserResponse reportUser(SessionToken sessionToken, UserId userId, String reason, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account reporter = user(sessionToken, clientDetails);
        Model.Account target = existing(userId);
        if (!target.id.equals(reporter.id) && target.reportedBy.add(reporter.id)
                && target.reportedBy.size() >= store.settings.getReportThreshold() && target.identity) {
            store.setSuspended(target.name, true);
        }
        return new ReportUserResponse();
    }

    private UserLookupResult userPage(List<Model.Account> list, UserIdLookup lookup) {
        int prior = -1;
        boolean forwards = true;
        if (lookup != null && lookup.getFromExisting() != null && lookup.getFromExisting().getPriorUserId() != null) {
            String priorId = lookup.getFromExisting().getPriorUserId().getValue();
            forwards = lookup.getFromExisting().isLookingForwards();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(priorId)) {
                    prior = i;
                }
            }
            if (prior < 0) {
                return new UserLookupResult().setUsers(new ArrayList<User>());
            }
        }
        List<User> users = new ArrayList<>();
        for (Model.Account account : store.pageAfter(list, prior, forwards)) {
            users.add(structs.user(account));
        }
        return new UserLookupResult().setUsers(users);
    }

    @Override
    public GetFollowingResponse getFollowing(SessionToken sessionToken, UserId userId, UserIdLookup lookup, ClientDetails clientDetails)
            throws ServiceException {
        viewer(sessionToken, clientDetails);
        return new GetFollowingResponse().setResult(userPage(store.following(existing(userId)), lookup));
    }

    @Override
    public GetFollowersResponse getFollowers(SessionToken sessionToken, UserId userId, UserIdLookup lookup, ClientDetails clientDetails)
            throws ServiceException {
        viewer(sessionToken, clientDetails);
        return new GetFollowersResponse().setResult(userPage(store.followers(existing(userId)), lookup));
    }

    /** The top friends of the given user, or of the session's user when none is given. */
    @Override
    public GetHomiesResponse getHomies(ClientDetails clientDetails, UserId userId) throws ServiceException {
        Model.Account account = userId == null ? user(clientDetails) : existing(userId);
        if (userId != null) {
            viewer(null, clientDetails);
        }
        List<User> homies = new ArrayList<>();
        for (String id : account.homies) {
            Model.Account homie = store.account(id);
            if (homie != null) {
                homies.add(structs.user(homie));
            }
        }
        return new GetHomiesResponse().setHomies(homies);
    }

    @Override
    public SetHomiesResponse setHomies(ClientDetails clientDetails, List<UserId> homies) throws ServiceException {
        Model.Account account = user(clientDetails);
        List<String> ids = new ArrayList<>();
        for (UserId id : homies == null ? new ArrayList<UserId>() : homies) {
            Model.Account homie = store.account(id);
            if (homie != null && !homie.id.equals(account.id) && !ids.contains(homie.id)) {
                ids.add(homie.id);
            }
        }
        if (ids.size() > MAX_HOMIES) {
            throw badRequest("at most " + MAX_HOMIES + " top friends");
        }
        for (String id : ids) {
            if (!account.homies.contains(id)) {
                store.addEvent(id, new EventUpdates().setUserMadeYouTopHomieEvent(
                        new UserMadeYouTopHomieEvent().setMentioningUser(new UserId(account.id))));
            }
        }
        account.homies.clear();
        account.homies.addAll(ids);
        return new SetHomiesResponse();
    }

    /** Records a bump; each user who bumped near it within the window gets a shake event. */
    @Override
    public void bump(SessionToken sessionToken, BumpCoordinates coordinates, ClientDetails clientDetails) throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        if (coordinates == null) {
            throw badRequest("no coordinates");
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        for (Model.Account other : store.bump(account, coordinates.getLatitude(), coordinates.getLongitude(), true)) {
            store.addEvent(other.id, new EventUpdates().setShakeEvent(new ShakeEvent().setUser(new UserId(account.id))
                    .setHour(now.getHour()).setMinute(now.getMinute())));
        }
    }

    @Override
    public BumpUsersResponse bumpUsers(SessionToken sessionToken, BumpCoordinates coordinates, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        if (coordinates == null) {
            throw badRequest("no coordinates");
        }
        List<User> users = new ArrayList<>();
        for (Model.Account other : store.bump(account, coordinates.getLatitude(), coordinates.getLongitude(), false)) {
            users.add(structs.user(other));
        }
        return new BumpUsersResponse().setNearbyUsers(users);
    }

    @Override
    public GetSpecialUserResponse getSpecialUser(ClientDetails clientDetails, SpecialUser specialUser) throws ServiceException {
        if (specialUser != SpecialUser.TUTORIAL || store.tutorialUserId == null) {
            throw badRequest("no such special user");
        }
        return new GetSpecialUserResponse().setUserId(new UserId(store.tutorialUserId));
    }

    // ---- profile

    @Override
    public UpdateProfileBioResponse updateProfileBio(SessionToken sessionToken, ProfileBioUpdate update, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        String bio = update == null ? null : update.getBio();
        if (bio != null && bio.length() > 300) {
            throw badRequest("bio too long");
        }
        account.bio = Catalog.filter(bio);
        return new UpdateProfileBioResponse();
    }

    @Override
    public UpdateProfileColourResponse updateProfileColour(SessionToken sessionToken, ProfileColourUpdate update, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        if (update == null || !update.isSetColour()) {
            throw badRequest("no colour");
        }
        account.colour = update.getColour();
        return new UpdateProfileColourResponse();
    }

    private Model.Picture picture(SelectedSticker sticker, ByteBuffer imageData, boolean containsPhoto, String folder)
            throws ServiceException {
        if (imageData != null) {
            return new Model.Picture(null, store.upload(folder, TBaseHelper.byteBufferToByteArray(imageData)), containsPhoto);
        }
        if (sticker != null) {
            return new Model.Picture(sticker, null, false);
        }
        throw badRequest("no sticker and no image");
    }

    @Override
    public UpdateProfileImageResponse updateProfileImage(SessionToken sessionToken, ProfileImageUpdate update, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        if (update == null) {
            throw badRequest("no update");
        }
        account.profileImage = picture(update.getSticker(), update.bufferForImageData(), update.isContainsPhoto(), "profiles");
        return new UpdateProfileImageResponse();
    }

    @Override
    public UpdateProfileBackgroundResponse updateProfileBackground(SessionToken sessionToken, ProfileBackgroundUpdate update,
            ClientDetails clientDetails) throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        if (update == null) {
            throw badRequest("no update");
        }
        account.profileBackground = picture(update.getSticker(), update.bufferForImageData(), update.isContainsPhoto(), "backgrounds");
        return new UpdateProfileBackgroundResponse();
    }

    @Override
    public UpdateFeedBackgroundResponse updateFeedBackground(SessionToken sessionToken, FeedBackgroundUpdate update, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        if (update == null) {
            throw badRequest("no update");
        }
        account.feedBackground = picture(update.getSticker(), update.bufferForImageData(), update.isContainsPhoto(), "backgrounds");
        return new UpdateFeedBackgroundResponse();
    }

    // ---- feeds

    /**
     * One page of a newest-first list by the lookup: the first page, or the page older than (or,
     * looking forwards, newer than) the prior item. The last-seen item only marks what was seen.
     */
    private List<Model.Post> page(List<Model.Post> feed, FeedLookup lookup) {
        if (lookup != null && lookup.getFromExisting() != null && lookup.getFromExisting().getPriorItem() != null) {
            return store.page(feed, lookup.getFromExisting().getPriorItem().getValue(), lookup.getFromExisting().isLookingForwards());
        }
        return store.page(feed, null, false);
    }

    @Override
    public GetFeedResponse getMyNewsFeed(SessionToken sessionToken, FeedLookup feedLookup, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account viewer = user(sessionToken, clientDetails);
        return structs.feedResponse(page(store.newsFeed(viewer), feedLookup), viewer);
    }

    @Override
    public GetFeedResponse getFeaturedFeed(ClientDetails clientDetails, FeedLookup feedLookup) throws ServiceException {
        Model.Account viewer = viewer(null, clientDetails);
        return structs.feedResponse(page(store.featuredFeed(viewer), feedLookup), viewer);
    }

    @Override
    public GetFeedResponse getUserFeed(SessionToken sessionToken, UserId userId, FeedLookup feedLookup, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account viewer = viewer(sessionToken, clientDetails);
        return structs.feedResponse(page(store.userFeed(viewer, existing(userId), null, null), feedLookup), viewer);
    }

    /** The video posts of the user, or of everyone when no user is given. */
    @Override
    public GetFeedResponse getVideoFeed(SessionToken sessionToken, UserId userId, FeedLookup feedLookup, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account viewer = viewer(sessionToken, clientDetails);
        Model.Account user = userId == null ? null : existing(userId);
        return structs.feedResponse(page(store.videoFeed(viewer, user), feedLookup), viewer);
    }

    @Override
    public GetFeedResponse getPopjamTagFeed(ClientDetails clientDetails, PopjamTag tag, FeedLookup feedLookup) throws ServiceException {
        Model.Account viewer = viewer(null, clientDetails);
        if (tag == null || Store.normaliseTag(tag.getValue()).isEmpty()) {
            throw badRequest("no tag");
        }
        return structs.feedResponse(page(store.tagFeed(viewer, tag.getValue()), feedLookup), viewer);
    }

    @Override
    public GetFeedItemResponse getFeedItem(SessionToken sessionToken, FeedItemId feedItemId, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account viewer = viewer(sessionToken, clientDetails);
        return structs.feedItemResponse(existing(feedItemId), viewer);
    }

    @Override
    public GetFeedItemsResponse getFeedItems(SessionToken sessionToken, List<FeedItemId> feedItemIds, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account viewer = viewer(sessionToken, clientDetails);
        List<GetFeedItemResponse> results = new ArrayList<>();
        for (FeedItemId id : feedItemIds == null ? new ArrayList<FeedItemId>() : feedItemIds) {
            Model.Post post = store.post(id);
            if (post != null) {
                results.add(structs.feedItemResponse(post, viewer));
            }
        }
        return new GetFeedItemsResponse().setResults(results);
    }

    /** Games, videos and a mix of featured posts; a section with nothing in it is left out. */
    @Override
    public GetDiscoveryGalleryResponse getDiscoverVideo(ClientDetails clientDetails) throws ServiceException {
        Model.Account viewer = viewer(null, clientDetails);
        List<DiscoveryGallerySection> sections = new ArrayList<>();
        Map<String, Object> rich = new LinkedHashMap<>();
        addSection(sections, "Games", store.gamePosts(), viewer);
        addSection(sections, "Videos", store.videoFeed(viewer, null), viewer);
        List<Model.Post> mixed = new ArrayList<>();
        for (Model.Post post : store.featuredFeed(viewer)) {
            if (post.video == null && post.externalContent == null) {
                mixed.add(post);
            }
        }
        addSection(sections, "Mixed", mixed, viewer);
        List<com.jalromex.jellychat.RichIdAndContent> details = new ArrayList<>();
        for (Model.Post post : store.gamePosts()) {
            String id = post.externalContent.getRichContentId().getValue();
            if (rich.put(id, id) == null) {
                details.add(structs.richIdAndContent(id));
            }
        }
        return new GetDiscoveryGalleryResponse().setSections(sections).setRichContentDetails(details);
    }

    private void addSection(List<DiscoveryGallerySection> sections, String name, List<Model.Post> posts, Model.Account viewer) {
        if (posts.isEmpty()) {
            return;
        }
        List<FeedItem> items = new ArrayList<>();
        for (Model.Post post : posts.subList(0, Math.min(MAX_RESULTS, posts.size()))) {
            items.add(structs.feedItem(post, viewer));
        }
        sections.add(new DiscoveryGallerySection().setSection(name).setFeedItems(items)
                .setMixedItems(new ArrayList<com.jalromex.jellychat.MixedItem>()));
    }

    // ---- posting

    /**
     * Posts a creation. A post whose front-end id this user already posted is answered with that
     * post, so a retried request does not post twice.
     */
    @Override
    public PostToFeedResponse postCreation(SessionToken sessionToken, FeedItemToPost feedItemToPost, ClientDetails clientDetails,
            FeedItemPostingOptions postingOptions) throws ServiceException {
        Model.Account poster = user(sessionToken, clientDetails);
        requireOpen();
        Model.Post post = createPost(poster, feedItemToPost, null);
        if (postingOptions != null) {
            post.skipFeeds = postingOptions.isSkipFeeds();
            post.skipFollowerFeeds = postingOptions.isSkipFollowerFeeds();
        }
        return new PostToFeedResponse().setFeedItem(structs.feedItem(post, poster));
    }

    /** Adds the session user's contribution to a collab; it shows inside the collab's post. */
    @Override
    public PostCollabToFeedResponse postCollabToFeed(ClientDetails clientDetails, FeedItemId feedItemId, FeedItemToPost feedItemToPost)
            throws ServiceException {
        Model.Account poster = user(clientDetails);
        requireOpen();
        Model.Post collab = live(feedItemId);
        Model.Post post = createPost(poster, feedItemToPost, collab);
        if (!collab.subItems.contains(post.id)) {
            collab.subItems.add(post.id);
        }
        return new PostCollabToFeedResponse();
    }

    private Model.Post createPost(Model.Account poster, FeedItemToPost item, Model.Post collab) throws ServiceException {
        if (item == null) {
            throw badRequest("nothing to post");
        }
        if (item.getFrontEndId() != null) {
            for (Model.Post post : store.posts.values()) {
                if (post.posterId.equals(poster.id) && item.getFrontEndId().equals(post.frontEndId)) {
                    return post;
                }
            }
        }
        Model.Post original = null;
        if (item.getRejamId() != null) {
            original = live(item.getRejamId());
        }
        List<String> subItems = new ArrayList<>();
        for (FeedItemId id : item.getSubItems() == null ? new ArrayList<FeedItemId>() : item.getSubItems()) {
            subItems.add(live(id).id);
        }
        ByteBuffer imageData = item.bufferForImageData();
        if (imageData == null && original == null && item.getVideo() == null && item.getExternalContent() == null
                && (item.getText() == null || item.getText().trim().isEmpty())) {
            throw badRequest("nothing to post");
        }
        Model.Post post = store.newPost(poster);
        post.frontEndId = item.getFrontEndId();
        store.setText(post, Catalog.filter(item.getText()));
        if (imageData != null) {
            post.imageLocation = store.upload("posts", TBaseHelper.byteBufferToByteArray(imageData));
        }
        post.containsPhoto = item.isContainsPhoto();
        if (item.getStickerPositions() != null) {
            post.stickerPositions.addAll(item.getStickerPositions());
        }
        post.externalContent = item.getExternalContent();
        post.rejamOf = original == null ? null : original.id;
        post.subItems.addAll(subItems);
        post.collabOf = collab == null ? null : collab.id;
        if (item.getVideo() != null && item.getVideo().getVideoLocation() != null) {
            post.video = new Model.Video();
            post.video.locations.add(item.getVideo().getVideoLocation().getLocation());
            if (item.getVideo().bufferForThumbnailData() != null) {
                post.video.thumbnail = store.upload("thumbnails",
                        TBaseHelper.byteBufferToByteArray(item.getVideo().bufferForThumbnailData()));
            }
        }
        if (original != null && !original.posterId.equals(poster.id)) {
            store.addEvent(original.posterId, new EventUpdates().setUserRejammedYourPostEvent(
                    new UserRejammedYourPostEvent().setUser(new UserId(poster.id)).setFeedItem(new FeedItemId(original.id))));
        }
        store.mentions(poster, post.text, post.id, false);
        return post;
    }

    @Override
    public DeleteMyFeedItemResponse deleteMyFeedItem(ClientDetails clientDetails, FeedItemId feedItemId) throws ServiceException {
        Model.Account account = user(clientDetails);
        Model.Post post = existing(feedItemId);
        if (!post.posterId.equals(account.id)) {
            throw badRequest("not your feed item");
        }
        if (post.deletedByPosterAt == 0) {
            post.deletedByPosterAt = store.now();
        }
        return new DeleteMyFeedItemResponse();
    }

    @Override
    public ReportFeedItemResponse reportFeedItem(SessionToken sessionToken, FeedItemId feedItemId, String reason, ClientDetails clientDetails)
            throws ServiceException {
        store.reportPost(existing(feedItemId), user(sessionToken, clientDetails));
        return new ReportFeedItemResponse();
    }

    /** Likes give the poster an event the first time; enough likes feature the post. */
    @Override
    public ToggleFeedItemLikedResponse toggleFeedItemLiked(SessionToken sessionToken, FeedItemId feedItemId, boolean liked,
            ClientDetails clientDetails) throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        Model.Post post = live(feedItemId);
        if (liked) {
            if (post.likes.add(account.id) && !post.posterId.equals(account.id)) {
                store.addEvent(post.posterId, new EventUpdates().setUserLikedYourPostEvent(
                        new UserLikedYourPostEvent().setUser(new UserId(account.id)).setFeedItem(new FeedItemId(post.id))));
            }
            if (post.likes.size() >= store.settings.getFeatureLikes()) {
                post.featured = true;
            }
        } else {
            post.likes.remove(account.id);
        }
        return new ToggleFeedItemLikedResponse().setSuccess(true);
    }

    // ---- comments

    /**
     * Comments oldest first: the latest page; those after the last seen one; or, from an existing
     * comment, the page before it or (looking forwards) after it. Removed comments and those of
     * users the viewer blocked are left out.
     */
    @Override
    public GetFeedItemCommentsResponse getFeedItemComments(SessionToken sessionToken, FeedItemId feedItemId, FeedItemCommentLookup lookup,
            ClientDetails clientDetails) throws ServiceException {
        Model.Account viewer = viewer(sessionToken, clientDetails);
        Model.Post post = existing(feedItemId);
        List<Model.Comment> visible = new ArrayList<>();
        for (Model.Comment comment : post.comments) {
            if (!comment.deleted && (viewer == null || !viewer.blocked.contains(comment.senderId))) {
                visible.add(comment);
            }
        }
        int size = store.settings.getPageSize();
        List<Model.Comment> page;
        if (lookup != null && lookup.getFromExisting() != null && lookup.getFromExisting().getPriorComment() != null) {
            Model.Comment prior = Store.comment(post, lookup.getFromExisting().getPriorComment().getValue());
            page = new ArrayList<>();
            if (prior != null) {
                for (Model.Comment comment : visible) {
                    boolean after = Store.number(comment.id) > Store.number(prior.id);
                    if (after == lookup.getFromExisting().isLookingForwards() && !comment.id.equals(prior.id)) {
                        page.add(comment);
                    }
                }
                page = lookup.getFromExisting().isLookingForwards() ? page.subList(0, Math.min(size, page.size()))
                        : page.subList(Math.max(0, page.size() - size), page.size());
            }
        } else if (lookup != null && lookup.getLastSeenComment() != null
                && Store.comment(post, lookup.getLastSeenComment().getValue()) != null) {
            long lastSeen = Store.number(lookup.getLastSeenComment().getValue());
            page = new ArrayList<>();
            for (Model.Comment comment : visible) {
                if (Store.number(comment.id) > lastSeen) {
                    page.add(comment);
                }
            }
        } else {
            page = visible.subList(Math.max(0, visible.size() - size), visible.size());
        }
        List<FeedItemComment> comments = new ArrayList<>();
        for (Model.Comment comment : page) {
            comments.add(new FeedItemComment().setMessage(structs.message(comment, viewer)));
        }
        return new GetFeedItemCommentsResponse().setFeedItemComments(comments);
    }

    @Override
    public PostFeedItemCommentResponse postFeedItemComment(SessionToken sessionToken, FeedItemId feedItemId, FullMessage message,
            ClientDetails clientDetails) throws ServiceException {
        Model.Account sender = user(sessionToken, clientDetails);
        requireOpen();
        Model.Post post = live(feedItemId);
        if (message == null) {
            throw badRequest("no message");
        }
        if (message.getFrontEndId() != null) {
            for (Model.Comment comment : post.comments) {
                if (comment.senderId.equals(sender.id) && message.getFrontEndId().equals(comment.frontEndId)) {
                    return new PostFeedItemCommentResponse().setFeedItemComment(
                            new FeedItemComment().setMessage(structs.message(comment, sender)));
                }
            }
        }
        ByteBuffer imageData = message.bufferForImageData();
        if (imageData == null && message.getSticker() == null && (message.getText() == null || message.getText().trim().isEmpty())) {
            throw badRequest("empty comment");
        }
        Model.Comment comment = store.newComment(post, sender);
        comment.frontEndId = message.getFrontEndId();
        comment.text = Catalog.filter(message.getText());
        if (imageData != null) {
            comment.imageLocation = store.upload("comments", TBaseHelper.byteBufferToByteArray(imageData));
        }
        comment.containsPhoto = message.isContainsPhoto();
        comment.sticker = message.getSticker();
        if (message.getStickerPositions() != null) {
            comment.stickerPositions.addAll(message.getStickerPositions());
        }
        if (!post.posterId.equals(sender.id)) {
            store.addEvent(post.posterId, new EventUpdates().setUserRepliedToYourPostEvent(
                    new UserRepliedToYourPostEvent().setUser(new UserId(sender.id)).setFeedItem(new FeedItemId(post.id))));
        }
        store.mentions(sender, comment.text, post.id, true);
        return new PostFeedItemCommentResponse().setFeedItemComment(new FeedItemComment().setMessage(structs.message(comment, sender)));
    }

    private Model.Comment existingComment(Model.Post post, MessageId commentId) throws ServiceException {
        Model.Comment comment = commentId == null ? null : Store.comment(post, commentId.getValue());
        if (comment == null || comment.deleted) {
            throw badRequest("no such comment");
        }
        return comment;
    }

    @Override
    public ToggleFeedItemCommentLikedResponse toggleFeedItemCommentLiked(SessionToken sessionToken, FeedItemId feedItemId,
            MessageId commentId, boolean liked, ClientDetails clientDetails) throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        Model.Post post = live(feedItemId);
        Model.Comment comment = existingComment(post, commentId);
        if (liked) {
            if (comment.likes.add(account.id) && !comment.senderId.equals(account.id)) {
                store.addEvent(comment.senderId, new EventUpdates().setUserLikedYourPostCommentEvent(
                        new UserLikedYourPostCommentEvent().setUser(new UserId(account.id)).setFeedItemId(new FeedItemId(post.id))));
            }
        } else {
            comment.likes.remove(account.id);
        }
        return new ToggleFeedItemCommentLikedResponse().setSuccess(true);
    }

    /** The comment's sender or the post's poster may remove a comment. */
    @Override
    public DeleteCommentOnFeedItemResponse deleteCommentOnFeedItem(ClientDetails clientDetails, FeedItemId feedItemId, MessageId commentId)
            throws ServiceException {
        Model.Account account = user(clientDetails);
        Model.Post post = existing(feedItemId);
        Model.Comment comment = existingComment(post, commentId);
        if (!comment.senderId.equals(account.id) && !post.posterId.equals(account.id)) {
            throw badRequest("not your comment");
        }
        comment.deleted = true;
        return new DeleteCommentOnFeedItemResponse();
    }

    @Override
    public ReportFeedItemCommentResponse reportFeedItemComment(SessionToken sessionToken, FeedItemId feedItemId, MessageId commentId,
            String reason, ClientDetails clientDetails) throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        store.reportComment(existingComment(existing(feedItemId), commentId), account);
        return new ReportFeedItemCommentResponse();
    }

    // ---- text checks

    @Override
    public CheckTextOnImageResponse checkTextOnImagePost(ClientDetails clientDetails, String text) {
        return new CheckTextOnImageResponse().setFiltered(Catalog.filter(text == null ? "" : text));
    }

    @Override
    public CheckTextOnImageResponse checkTextOnImageProfile(ClientDetails clientDetails, String text) {
        return new CheckTextOnImageResponse().setFiltered(Catalog.filter(text == null ? "" : text));
    }

    @Override
    public CheckTextOnImageResponse checkTextOnImageComment(ClientDetails clientDetails, String text) {
        return new CheckTextOnImageResponse().setFiltered(Catalog.filter(text == null ? "" : text));
    }

    // ---- tags

    /** Known tags starting with the search, then those containing it, busiest first. */
    @Override
    public SearchForPopjamTagResponse searchForPopjamTag(ClientDetails clientDetails, PopjamTag tag) throws ServiceException {
        Model.Account viewer = viewer(null, clientDetails);
        String q = tag == null ? "" : Store.normaliseTag(tag.getValue());
        List<String> starts = new ArrayList<>();
        List<String> contains = new ArrayList<>();
        for (String known : store.knownTags) {
            if (q.isEmpty()) {
                continue;
            }
            if (known.startsWith(q)) {
                starts.add(known);
            } else if (known.contains(q)) {
                contains.add(known);
            }
        }
        starts.sort((a, b) -> Integer.compare(store.tagFeed(viewer, b).size(), store.tagFeed(viewer, a).size()));
        starts.addAll(contains);
        List<PopjamTag> tags = new ArrayList<>();
        List<PopjamTagInfo> infos = new ArrayList<>();
        for (String known : starts.subList(0, Math.min(MAX_RESULTS, starts.size()))) {
            tags.add(new PopjamTag(known));
            infos.add(structs.tagInfo(known, viewer));
        }
        return new SearchForPopjamTagResponse().setPossiblePopjamTags(tags).setTagsInfo(infos);
    }

    @Override
    public GetPopjamTagResponse getPopjamTag(ClientDetails clientDetails, PopjamTag tag) throws ServiceException {
        Model.Account viewer = viewer(null, clientDetails);
        String key = tag == null ? "" : Store.normaliseTag(tag.getValue());
        if (key.isEmpty()) {
            throw badRequest("no tag");
        }
        return new GetPopjamTagResponse().setTagInfo(structs.tagInfo(key, viewer));
    }

    @Override
    public FollowTagResponse followTag(ClientDetails clientDetails, PopjamTag tag) throws ServiceException {
        Model.Account account = user(clientDetails);
        String key = tag == null ? "" : Store.normaliseTag(tag.getValue());
        if (key.isEmpty()) {
            throw badRequest("no tag");
        }
        account.followedTags.add(key);
        store.knownTags.add(key);
        return new FollowTagResponse();
    }

    @Override
    public UnfollowTagResponse unfollowTag(ClientDetails clientDetails, PopjamTag tag) throws ServiceException {
        Model.Account account = user(clientDetails);
        account.followedTags.remove(tag == null ? "" : Store.normaliseTag(tag.getValue()));
        return new UnfollowTagResponse();
    }

    // ---- app events and the blacklist

    /** The user's events after the last one seen, oldest first; at most the latest hundred. */
    @Override
    public GetAppEventsResponse getAppEvents(SessionToken sessionToken, AppEventsLookup lookup, ClientDetails clientDetails)
            throws ServiceException {
        Model.Account account = user(sessionToken, clientDetails);
        long lastSeen = lookup == null || lookup.getLastSeenEventId() == null ? 0 : parseOrZero(lookup.getLastSeenEventId().getValue());
        List<AppEvent> events = new ArrayList<>();
        for (Model.Event event : store.events) {
            if (event.userId.equals(account.id) && event.id > lastSeen
                    && !account.blocked.contains(actorOf(event.updates))) {
                events.add(new AppEvent().setEventId(new AppEventId(String.valueOf(event.id))).setTimestamp(event.timestamp)
                        .setEventUpdates(event.updates));
            }
        }
        boolean tooMany = events.size() > MAX_EVENTS;
        if (tooMany) {
            events = new ArrayList<>(events.subList(events.size() - MAX_EVENTS, events.size()));
        }
        return new GetAppEventsResponse().setTooManyEvents(tooMany).setAppEvents(events).setStickyEvents(new ArrayList<AppEvent>());
    }

    private static String actorOf(EventUpdates updates) {
        UserId actor = null;
        if (updates.getUserFollowedYouEvent() != null) {
            actor = updates.getUserFollowedYouEvent().getUser();
        } else if (updates.getUserLikedYourPostEvent() != null) {
            actor = updates.getUserLikedYourPostEvent().getUser();
        } else if (updates.getUserRepliedToYourPostEvent() != null) {
            actor = updates.getUserRepliedToYourPostEvent().getUser();
        } else if (updates.getUserLikedYourPostCommentEvent() != null) {
            actor = updates.getUserLikedYourPostCommentEvent().getUser();
        } else if (updates.getUserRejammedYourPostEvent() != null) {
            actor = updates.getUserRejammedYourPostEvent().getUser();
        } else if (updates.getShakeEvent() != null) {
            actor = updates.getShakeEvent().getUser();
        }
        return actor == null ? null : actor.getValue();
    }

    /** Feed items taken down by their poster or by moderation, which the app drops from its caches. */
    @Override
    public GetBlacklistResponse getBlackList(SessionToken sessionToken, ClientDetails clientDetails) throws ServiceException {
        viewer(sessionToken, clientDetails);
        List<BlacklistedItem> items = new ArrayList<>();
        for (Model.Post post : store.removedPosts()) {
            items.add(new BlacklistedItem().setDetails(new BlacklistedItemDetails().setFeedItem(
                    new BlacklistedFeedItem().setFeedItemId(new FeedItemId(post.id)))));
        }
        return new GetBlacklistResponse().setBlacklistedItems(items);
    }

    // ---- content

    @Override
    public DownloadableContent getDownloadableContent(SessionToken sessionToken, ClientDetails clientDetails) throws ServiceException {
        viewer(sessionToken, clientDetails);
        List<StickerInfo> stickers = new ArrayList<>();
        for (Catalog.Pack pack : Catalog.PACKS) {
            stickers.add(structs.stickerInfo(pack));
        }
        DownloadableContent content = new DownloadableContent();
        content.setStickers(stickers);
        content.setPokes(new HashMap<String, com.jalromex.jellychat.PokeInfo>());
        content.setStoreInfo(new StoreInfo().setImageUrl(store.art("banners/store.png")));
        return content;
    }

    @Override
    public GetFilterPacksResponse getFilterPacks(ClientDetails clientDetails) throws ServiceException {
        viewer(null, clientDetails);
        List<com.jalromex.jellychat.FilterPack> packs = new ArrayList<>();
        for (Catalog.FilterPackDef def : Catalog.FILTER_PACKS) {
            packs.add(structs.filterPack(def));
        }
        return new GetFilterPacksResponse().setFilterPacks(packs);
    }

    @Override
    public GetTransparencyMaskResponse getTransparencyMask(ClientDetails clientDetails, AnimatedStickerInfo stickerInfo)
            throws ServiceException {
        if (stickerInfo != null && stickerInfo.getSticker() != null && stickerInfo.getSticker().getStickerId() != null) {
            SelectedSticker sticker = stickerInfo.getSticker();
            return new GetTransparencyMaskResponse().setMaskUrl(store.art("masks/" + safe(sticker.getStickerPackName()) + "/"
                    + safe(sticker.getStickerId()) + ".gif"));
        }
        if (stickerInfo != null && stickerInfo.getExternalSticker() != null && stickerInfo.getExternalSticker().getGiphyId() != null) {
            return new GetTransparencyMaskResponse().setMaskUrl(store.art("masks/giphy/"
                    + safe(stickerInfo.getExternalSticker().getGiphyId()) + ".gif"));
        }
        throw badRequest("no sticker");
    }

    private static String safe(String part) {
        return part == null ? "none" : part.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    @Override
    public GetUserLevelsResponse getUserLevels(ClientDetails clientDetails) {
        return new GetUserLevelsResponse().setLevels(structs.levels());
    }

    @Override
    public GetBadgeGroupResponse getBadgeGroup(ClientDetails clientDetails, String badgeGroup, UserId userId) throws ServiceException {
        Model.Account account = userId == null ? user(clientDetails) : existing(userId);
        if (badgeGroup == null || badgeGroup.isEmpty()) {
            throw badRequest("no badge group");
        }
        return new GetBadgeGroupResponse().setBadgeGroup(structs.badgeGroup(badgeGroup, account));
    }

    @Override
    public UpdateBadgesAchievedResponse updateBadgesAchieved(ClientDetails clientDetails, Map<String, Map<String, List<String>>> badgeGroups)
            throws ServiceException {
        Model.Account account = user(clientDetails);
        if (badgeGroups != null) {
            for (Map.Entry<String, Map<String, List<String>>> group : badgeGroups.entrySet()) {
                Map<String, Set<String>> badges = account.badges.computeIfAbsent(group.getKey(), k -> new HashMap<>());
                for (Map.Entry<String, List<String>> badge : group.getValue().entrySet()) {
                    badges.computeIfAbsent(badge.getKey(), k -> new LinkedHashSet<>()).addAll(badge.getValue());
                }
            }
        }
        return new UpdateBadgesAchievedResponse();
    }

    @Override
    public GetGameChallengesResponse getGameChallenges(ClientDetails clientDetails) {
        List<GameChallenge> games = new ArrayList<>();
        for (Catalog.Game game : Catalog.GAMES.subList(0, Math.min(store.settings.getGameChallenges(), Catalog.GAMES.size()))) {
            games.add(structs.game(game));
        }
        return new GetGameChallengesResponse().setGameChallenges(games);
    }

    /**
     * Today's challenge (one prompt a day, posted by the tutorial user when first asked for) and
     * the winner so far: the most liked entry tagged #dailychallenge.
     */
    @Override
    public GetDailyChallengeResponse getDailyChallenge(ClientDetails clientDetails) throws ServiceException {
        Model.Account viewer = viewer(null, clientDetails);
        Model.Post challenge = todaysChallenge();
        GetDailyChallengeResponse response = new GetDailyChallengeResponse();
        response.setDailyChallenge(new DailyChallenge().setFeedItemId(new FeedItemId(challenge.id)).setDesc(challenge.text));
        Model.Post best = null;
        for (Model.Post post : store.tagFeed(viewer, "dailychallenge")) {
            if (!post.posterId.equals(store.tutorialUserId) && (best == null || post.likes.size() > best.likes.size())) {
                best = post;
            }
        }
        if (best != null) {
            response.setPreviousWinner(new Winner().setUser(structs.user(store.account(best.posterId)))
                    .setHallOfFameFeedItemId(new FeedItemId(best.id)));
        }
        return response;
    }

    Model.Post todaysChallenge() {
        long day = LocalDate.now(ZoneOffset.UTC).toEpochDay();
        String prompt = Catalog.CHALLENGES.get((int) (day % Catalog.CHALLENGES.size())) + " #dailychallenge";
        Model.Account host = store.account(store.tutorialUserId);
        for (Model.Post post : store.userFeed(null, host, null, null)) {
            if (prompt.equals(post.text) && LocalDate.ofEpochDay(day).equals(
                    java.time.Instant.ofEpochMilli(post.date).atZone(ZoneOffset.UTC).toLocalDate())) {
                return post;
            }
        }
        Model.Post post = store.newPost(host);
        store.setText(post, prompt);
        post.imageLocation = store.art("posts/challenge-" + day + ".png");
        post.featured = true;
        return post;
    }

    @Override
    public GetOpeningHoursResponse getOpeningHours(ClientDetails clientDetails, TimezoneDetails timezoneDetails) {
        GetOpeningHoursResponse response = new GetOpeningHoursResponse().setCurrentlyOpen(isOpenNow());
        int[] bounds = store.settings.openingBounds();
        if (bounds != null) {
            response.setBounds(new TimeOfDayBounds().setOpening(new TimeOfDay().setHour(bounds[0]).setMinute(bounds[1]))
                    .setClosing(new TimeOfDay().setHour(bounds[2]).setMinute(bounds[3])));
        }
        return response;
    }
}
