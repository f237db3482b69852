// Stand-in for the app's backend, not the real server: the stand-in's in-memory state.
package standin.backend;

import com.jalromex.jellychat.CloseToNewLevelEvent;
import com.jalromex.jellychat.EventUpdates;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.ReachedNewLevelEvent;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserMentionedYouInCommentEvent;
import com.jalromex.jellychat.UserMentionedYouInPostEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accounts, sessions, follows, posts, comments, likes, tags, events, bumps and files. Every method
 * that reads or changes the state runs under the instance's lock (the Thrift handler and the HTTP
 * endpoints take it), except the file map, which is safe on its own.
 */
public final class Store {

    /** A password-reset mail the stand-in would have sent; it sends no mail, it keeps them. */
    public static final class ResetMail {
        public final String userName;
        public final String email;
        public final String code;

        ResetMail(String userName, String email, String code) {
            this.userName = userName;
            this.email = email;
            this.code = code;
        }
    }

    static final Pattern TAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    static final Pattern MENTION = Pattern.compile("@([\\p{L}\\p{N}_]+(?:[.-][\\p{L}\\p{N}_]+)*)");
    static final Pattern NAME = Pattern.compile("[\\p{L}\\p{N}_.-]{3,30}");

    /** Newest first; posts of the same millisecond by id, newest first. */
    static final Comparator<Model.Post> NEWEST_FIRST = (a, b) -> a.date != b.date
            ? Long.compare(b.date, a.date) : Long.compare(number(b.id), number(a.id));

    final Settings settings;
    private final SecureRandom random = new SecureRandom();
    final Map<String, Model.Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    final Map<String, Model.Post> posts = new LinkedHashMap<>();
    final List<Model.Event> events = new ArrayList<>();
    final List<Model.Bump> bumps = new ArrayList<>();
    final Set<String> knownTags = new LinkedHashSet<>();
    private final List<ResetMail> outbox = new ArrayList<>();
    /** Uploaded files by path under /files/. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int httpPort;
    String tutorialUserId;
    private long lastTime;
    private long nextUser = 1;
    private long nextPost = 1;
    private long nextComment = 1;
    private long nextEvent = 1;

    Store(Settings settings) {
        this.settings = settings;
    }

    void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    /** The http://host:port every URL the stand-in hands out starts with (host: the publicHost setting). */
    public String baseUrl() {
        return "http://" + settings.getPublicHost() + ":" + httpPort;
    }

    String url(String path) {
        return baseUrl() + path;
    }

    /** A URL of placeholder art drawn by Images, e.g. art("posts/seed-1.png"). */
    String art(String name) {
        return url("/files/gen/" + name);
    }

    static long number(String id) {
        try {
            return Long.parseLong(id.substring(id.lastIndexOf('-') + 1));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Milliseconds, never the same twice, so items keep the order they were made in. */
    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    // ---- accounts and sessions

    Model.Account createAccount(String name, boolean identity) {
        Model.Account account = new Model.Account("user-" + nextUser++, name, now());
        account.identity = identity;
        account.kwsUserToken = token();
        accounts.put(account.id, account);
        return account;
    }

    Model.Account account(String id) {
        return id == null ? null : accounts.get(id);
    }

    Model.Account account(UserId id) {
        return id == null ? null : account(id.getValue());
    }

    Model.Account accountByName(String name) {
        if (name == null) {
            return null;
        }
        for (Model.Account account : accounts.values()) {
            if (account.identity && account.name.equalsIgnoreCase(name.trim())) {
                return account;
            }
        }
        return null;
    }

    boolean isNameTaken(String name) {
        return accountByName(name) != null;
    }

    void setPassword(Model.Account account, String password) {
        account.salt = token();
        account.passwordHash = hash(account.salt, password);
    }

    boolean checkPassword(Model.Account account, String password) {
        return account.passwordHash != null && password != null
                && MessageDigest.isEqual(account.passwordHash.getBytes(StandardCharsets.UTF_8),
                        hash(account.salt, password).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String token() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    String newSession(Model.Account account) {
        String token = token();
        sessions.put(token, account.id);
        return token;
    }

    /** The account a session token belongs to, or null for an unknown token. */
    Model.Account sessionAccount(String token) {
        return token == null ? null : account(sessions.get(token));
    }

    boolean isSuspended(Model.Account account) {
        return account.identity && settings.isSuspended(account.name);
    }

    void sendResetMail(Model.Account account) {
        ResetMail mail = new ResetMail(account.name, account.email, token().substring(0, 8));
        outbox.add(mail);
        System.out.println("stand-in backend: password reset for " + account.name + " mailed to " + account.email
                + " (code " + mail.code + ")");
    }

    /** The password-reset mails asked for so far. */
    public synchronized List<ResetMail> outbox() {
        return new ArrayList<>(outbox);
    }

    /** Suspends or lifts the suspension of the named account (the standin.suspendedUsers setting). */
    public void setSuspended(String name, boolean suspended) {
        settings.setSuspended(name, suspended);
    }

    // ---- follows

    int followerCount(Model.Account account) {
        return followers(account).size();
    }

    /** The account's followers, newest follower first. */
    List<Model.Account> followers(Model.Account account) {
        List<Model.Account> followers = new ArrayList<>();
        for (Model.Account other : accounts.values()) {
            if (other.following.contains(account.id)) {
                followers.add(other);
            }
        }
        followers.sort((a, b) -> Long.compare(b.followedAt.get(account.id), a.followedAt.get(account.id)));
        return followers;
    }

    /** The accounts the account follows, newest follow first. */
    List<Model.Account> following(Model.Account account) {
        List<Model.Account> following = new ArrayList<>();
        for (String id : account.following) {
            Model.Account other = account(id);
            if (other != null) {
                following.add(other);
            }
        }
        following.sort((a, b) -> Long.compare(account.followedAt.get(b.id), account.followedAt.get(a.id)));
        return following;
    }

    /** Following also lifts a block, as the app expects. Returns false when already following. */
    boolean follow(Model.Account follower, Model.Account followee) {
        follower.blocked.remove(followee.id);
        if (follower.id.equals(followee.id) || !follower.following.add(followee.id)) {
            return false;
        }
        follower.followedAt.put(followee.id, now());
        announceLevel(followee);
        return true;
    }

    boolean unfollow(Model.Account follower, Model.Account followee) {
        follower.followedAt.remove(followee.id);
        return follower.following.remove(followee.id);
    }

    /** A ReachedNewLevelEvent when the follower count reaches a new level, a close-to one a follower before. */
    private void announceLevel(Model.Account account) {
        int followers = followerCount(account);
        int level = Catalog.levelFor(followers);
        if (level > account.levelAnnounced) {
            account.levelAnnounced = level;
            addEvent(account.id, new EventUpdates().setReachedNewLevelEvent(new ReachedNewLevelEvent().setLevel(level)));
        }
        if (level < Catalog.LEVEL_FOLLOWERS.length) {
            int next = level + 1;
            if (followers == Catalog.LEVEL_FOLLOWERS[next - 1] - 1 && account.closeToAnnounced < next) {
                account.closeToAnnounced = next;
                addEvent(account.id, new EventUpdates().setCloseToNewLevelEvent(
                        new CloseToNewLevelEvent().setLevel(next).setFollowers(followers)));
            }
        }
    }

    // ---- events

    void addEvent(String userId, EventUpdates updates) {
        events.add(new Model.Event(nextEvent++, userId, now(), updates));
    }

    /** Events for the mentioned users of a text, other than its author. */
    void mentions(Model.Account author, String text, String feedItemId, boolean inComment) {
        if (text == null) {
            return;
        }
        Set<String> done = new LinkedHashSet<>();
        Matcher matcher = MENTION.matcher(text);
        while (matcher.find()) {
            Model.Account mentioned = accountByName(matcher.group(1));
            if (mentioned != null && !mentioned.id.equals(author.id) && done.add(mentioned.id)) {
                EventUpdates updates = inComment
                        ? new EventUpdates().setUserMentionedYouInCommentEvent(new UserMentionedYouInCommentEvent()
                                .setMentioningUser(new UserId(author.id)).setFeedItemId(new FeedItemId(feedItemId)))
                        : new EventUpdates().setUserMentionedYouInPostEvent(new UserMentionedYouInPostEvent()
                                .setMentioningUser(new UserId(author.id)).setFeedItemId(new FeedItemId(feedItemId)));
                addEvent(mentioned.id, updates);
            }
        }
    }

    // ---- posts

    Model.Post newPost(Model.Account poster) {
        Model.Post post = new Model.Post("post-" + nextPost++, poster.id, now());
        posts.put(post.id, post);
        return post;
    }

    Model.Comment newComment(Model.Post post, Model.Account sender) {
        Model.Comment comment = new Model.Comment("comment-" + nextComment++, sender.id, now());
        post.comments.add(comment);
        return comment;
    }

    Model.Post post(String id) {
        return id == null ? null : posts.get(id);
    }

    Model.Post post(FeedItemId id) {
        return id == null ? null : post(id.getValue());
    }

    void setText(Model.Post post, String text) {
        post.text = text;
        post.tags.clear();
        if (text != null) {
            Matcher matcher = TAG.matcher(text);
            while (matcher.find()) {
                String tag = matcher.group(1).toLowerCase(Locale.ROOT);
                post.tags.add(tag);
                knownTags.add(tag);
            }
        }
    }

    static Model.Comment comment(Model.Post post, String commentId) {
        for (Model.Comment comment : post.comments) {
            if (comment.id.equals(commentId)) {
                return comment;
            }
        }
        return null;
    }

    int postCount(Model.Account account) {
        int count = 0;
        for (Model.Post post : posts.values()) {
            if (post.posterId.equals(account.id) && post.isLive() && post.collabOf == null) {
                count++;
            }
        }
        return count;
    }

    int rejamCount(Model.Post original) {
        int count = 0;
        for (Model.Post post : posts.values()) {
            if (original.id.equals(post.rejamOf) && post.isLive()) {
                count++;
            }
        }
        return count;
    }

    boolean rejammedBy(Model.Post original, Model.Account viewer) {
        for (Model.Post post : posts.values()) {
            if (original.id.equals(post.rejamOf) && post.isLive() && post.posterId.equals(viewer.id)) {
                return true;
            }
        }
        return false;
    }

    static int commentCount(Model.Post post) {
        int count = 0;
        for (Model.Comment comment : post.comments) {
            if (!comment.deleted) {
                count++;
            }
        }
        return count;
    }

    /** Posts that show in lists: live and not a collab contribution. */
    private boolean listed(Model.Post post) {
        return post.isLive() && post.collabOf == null;
    }

    private boolean hides(Model.Account viewer, Model.Post post) {
        return viewer != null && viewer.blocked.contains(post.posterId);
    }

    /** The viewer's own posts and those of the accounts they follow, newest first. */
    List<Model.Post> newsFeed(Model.Account viewer) {
        List<Model.Post> feed = new ArrayList<>();
        for (Model.Post post : posts.values()) {
            if (!listed(post) || post.skipFeeds || hides(viewer, post)) {
                continue;
            }
            boolean own = post.posterId.equals(viewer.id);
            if (own || viewer.following.contains(post.posterId) && !post.skipFollowerFeeds) {
                feed.add(post);
            }
        }
        feed.sort(NEWEST_FIRST);
        return feed;
    }

    List<Model.Post> featuredFeed(Model.Account viewer) {
        List<Model.Post> feed = new ArrayList<>();
        for (Model.Post post : posts.values()) {
            if (listed(post) && post.featured && !post.skipFeeds && !hides(viewer, post)) {
                feed.add(post);
            }
        }
        feed.sort(NEWEST_FIRST);
        return feed;
    }

    /** A user's wall: all their posts, whatever feeds they skipped. */
    List<Model.Post> userFeed(Model.Account viewer, Model.Account user, Boolean videos, Boolean rejams) {
        List<Model.Post> feed = new ArrayList<>();
        for (Model.Post post : posts.values()) {
            if (listed(post) && post.posterId.equals(user.id) && !hides(viewer, post)
                    && (videos == null || videos == (post.video != null))
                    && (rejams == null || rejams == (post.rejamOf != null))) {
                feed.add(post);
            }
        }
        feed.sort(NEWEST_FIRST);
        return feed;
    }

    /** Video posts, of one user or (user null) of everyone. */
    List<Model.Post> videoFeed(Model.Account viewer, Model.Account user) {
        List<Model.Post> feed = new ArrayList<>();
        for (Model.Post post : posts.values()) {
            if (listed(post) && post.video != null && (user == null || post.posterId.equals(user.id))
                    && !hides(viewer, post)) {
                feed.add(post);
            }
        }
        feed.sort(NEWEST_FIRST);
        return feed;
    }

    List<Model.Post> tagFeed(Model.Account viewer, String tag) {
        String key = normaliseTag(tag);
        List<Model.Post> feed = new ArrayList<>();
        for (Model.Post post : posts.values()) {
            if (listed(post) && !post.skipFeeds && post.tags.contains(key) && !hides(viewer, post)) {
                feed.add(post);
            }
        }
        feed.sort(NEWEST_FIRST);
        return feed;
    }

    /** Posts carrying rich content (the games), newest first. */
    List<Model.Post> gamePosts() {
        List<Model.Post> feed = new ArrayList<>();
        for (Model.Post post : posts.values()) {
            if (listed(post) && post.externalContent != null) {
                feed.add(post);
            }
        }
        feed.sort(NEWEST_FIRST);
        return feed;
    }

    static String normaliseTag(String tag) {
        String key = tag == null ? "" : tag.trim().toLowerCase(Locale.ROOT);
        return key.startsWith("#") ? key.substring(1) : key;
    }

    int tagFollowers(String tag) {
        int count = 0;
        for (Model.Account account : accounts.values()) {
            if (account.followedTags.contains(tag)) {
                count++;
            }
        }
        return count;
    }

    /**
     * One page of a newest-first list. With no prior item it is the first page; with one, the page
     * older than it, or (looking forwards) the page just newer than it. A prior item that is gone
     * still anchors the page by its date.
     */
    List<Model.Post> page(List<Model.Post> newestFirst, String priorId, boolean lookingForwards) {
        int size = settings.getPageSize();
        Model.Post prior = post(priorId);
        if (prior == null) {
            return new ArrayList<>(newestFirst.subList(0, Math.min(size, newestFirst.size())));
        }
        List<Model.Post> page = new ArrayList<>();
        if (lookingForwards) {
            for (Model.Post post : newestFirst) {
                if (NEWEST_FIRST.compare(post, prior) < 0) {
                    page.add(post);
                }
            }
            return new ArrayList<>(page.subList(Math.max(0, page.size() - size), page.size()));
        }
        for (Model.Post post : newestFirst) {
            if (NEWEST_FIRST.compare(post, prior) > 0 && page.size() < size) {
                page.add(post);
            }
        }
        return page;
    }

    /** One page of users after (or before) the prior user of the list. */
    <T> List<T> pageAfter(List<T> list, int priorIndex, boolean lookingForwards) {
        int size = settings.getPageSize();
        if (priorIndex < 0) {
            return new ArrayList<>(list.subList(0, Math.min(size, list.size())));
        }
        if (lookingForwards) {
            return new ArrayList<>(list.subList(Math.min(priorIndex + 1, list.size()), Math.min(priorIndex + 1 + size, list.size())));
        }
        return new ArrayList<>(list.subList(Math.max(0, priorIndex - size), priorIndex));
    }

    // ---- moderation

    /** Takes a post down once enough distinct users reported it. */
    void reportPost(Model.Post post, Model.Account reporter) {
        if (post.reportedBy.add(reporter.id) && post.reportedBy.size() >= settings.getReportThreshold()
                && post.deletedByModerationAt == 0) {
            post.deletedByModerationAt = now();
        }
    }

    /** Removes a post as moderation would (also reachable from tests). */
    public synchronized void moderatePost(String postId) {
        Model.Post post = post(postId);
        if (post != null && post.deletedByModerationAt == 0) {
            post.deletedByModerationAt = now();
        }
    }

    void reportComment(Model.Comment comment, Model.Account reporter) {
        if (comment.reportedBy.add(reporter.id) && comment.reportedBy.size() >= settings.getReportThreshold()) {
            comment.deleted = true;
        }
    }

    /** Posts taken down by their poster or by moderation, for the blacklist. */
    List<Model.Post> removedPosts() {
        List<Model.Post> removed = new ArrayList<>();
        for (Model.Post post : posts.values()) {
            if (!post.isLive()) {
                removed.add(post);
            }
        }
        return removed;
    }

    // ---- bumps

    /** Records a bump and returns the others who bumped near it within the window, nearest first. */
    List<Model.Account> bump(Model.Account account, double latitude, double longitude, boolean record) {
        long now = now();
        long window = settings.getBumpWindowSeconds() * 1000L;
        bumps.removeIf(bump -> now - bump.at > window);
        Map<String, Double> nearby = new LinkedHashMap<>();
        for (Model.Bump bump : bumps) {
            double distance = distanceMeters(latitude, longitude, bump.latitude, bump.longitude);
            if (!bump.userId.equals(account.id) && distance <= settings.getBumpRadiusMeters()
                    && !account.blocked.contains(bump.userId)) {
                nearby.merge(bump.userId, distance, Math::min);
            }
        }
        if (record) {
            bumps.add(new Model.Bump(account.id, latitude, longitude, now));
        }
        List<String> ids = new ArrayList<>(nearby.keySet());
        ids.sort(Comparator.comparing(nearby::get));
        List<Model.Account> users = new ArrayList<>();
        for (String id : ids) {
            Model.Account other = account(id);
            if (other != null) {
                users.add(other);
            }
        }
        return users;
    }

    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- files

    /** Keeps uploaded bytes and returns their URL on this server. */
    String upload(String folder, byte[] data) {
        String path = folder + "/" + token() + "." + Images.extensionOf(data);
        files.put(path, data.clone());
        return url("/files/" + path);
    }

    /** An uploaded file by its path under /files/, or null. */
    byte[] file(String path) {
        return files.get(path);
    }

    /** The users of a list, without repeats, in order. */
    static List<String> distinct(List<String> ids) {
        return new ArrayList<>(new LinkedHashSet<>(ids));
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }
}
