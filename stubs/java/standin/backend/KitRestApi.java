// Part of the stand-in backend, not the real server: the REST endpoints the Kotlin UI kit
// (tv/superawesome/pj) calls, kept in memory: accounts with passwords, session tokens, banned users,
// feed items, likes, comments, follows and the alerts these raise; free usernames made on request.
// register() puts its contexts on a JDK HttpServer; the returned instance seeds data for the
// example and the tests.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KitRestApi {

    /** The header the kit's requests carry their session token in. */
    public static final String TOKEN_HEADER = "X-Session-Token";
    private static final Pattern USERNAME = Pattern.compile("^\\w{3,40}$");
    private static final Pattern MENTION = Pattern.compile("@(\\w{3,})");
    private static final List<String> FORBIDDEN = List.of("admin", "moderator", "staff");
    private static final int MIN_PASSWORD = 5;
    private static final List<String> NAME_WORDS = List.of("Sunny", "Pixel", "Comet", "Maple", "Rocket", "Pebble", "Cosmic", "Tiger");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final List<Alert> alerts = new ArrayList<>();
    private long clock = 1_600_000_000_000L;
    private int nextId = 1;

    private static class User {
        String id, username, password, bio;
        boolean banned;
        final Set<String> following = new LinkedHashSet<>();
    }

    private static class Alert {
        final String to;
        final JsonObject json;

        Alert(String to, JsonObject json) {
            this.to = to;
            this.json = json;
        }
    }

    private static class Item {
        String id, userId, text, imageSrc, section, richContentUrl;
        List<String> videoSrc = new ArrayList<>();
        long date;
        final Set<String> likes = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    /** An HTTP answer other than 200: its status and error JSON (the kit's ErrorModel). */
    private static class Refused extends Exception {
        final int status;
        final JsonObject body = new JsonObject();

        Refused(int status, String flag, String message) {
            this.status = status;
            if (flag != null) body.addProperty(flag, true);
            body.addProperty("message", message);
        }
    }

    public static KitRestApi register(HttpServer server) {
        KitRestApi api = new KitRestApi();
        server.createContext("/users", api::handle);
        server.createContext("/feedItems", api::handle);
        server.createContext("/discover", api::handle);
        server.createContext("/config", api::handle);
        return api;
    }

    // ---- seeding ----

    public synchronized String addUser(String username, String password, String bio) {
        User user = new User();
        user.id = "u" + nextId++;
        user.username = username;
        user.password = password;
        user.bio = bio;
        users.put(user.id, user);
        return user.id;
    }

    public synchronized void ban(String userId) {
        users.get(userId).banned = true;
    }

    /** Adds a post; section is the discover gallery section it shows in (games, mixed or videos). */
    public synchronized String addFeedItem(String userId, String text, String imageSrc, String videoSrc, String section) {
        Item item = new Item();
        item.id = "f" + nextId++;
        item.userId = userId;
        item.text = text;
        item.imageSrc = imageSrc;
        if (videoSrc != null) item.videoSrc.add(videoSrc);
        item.section = section;
        item.date = clock += 60_000;
        items.put(item.id, item);
        return item.id;
    }

    /** Gives a post rich content (an HTML game or page at url) that the kit opens in RichMediaActivity. */
    public synchronized void setRichContent(String feedItemId, String url) {
        items.get(feedItemId).richContentUrl = url;
    }

    public synchronized void removeFeedItem(String feedItemId) {
        items.remove(feedItemId);
    }

    /** A follow or like by another user, taken as if it came in through the endpoint (alerts included). */
    public synchronized void seedFollow(String userId, String followedId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userId", followedId);
        body.addProperty("value", true);
        follow(existing(userId), body);
    }

    public synchronized void seedLike(String userId, String feedItemId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("feedItemId", feedItemId);
        body.addProperty("value", true);
        like(existing(userId), body);
    }

    // ---- reading back ----

    public synchronized boolean likes(String userId, String feedItemId) {
        Item item = items.get(feedItemId);
        return item != null && item.likes.contains(userId);
    }

    public synchronized List<String> commentTexts(String feedItemId) {
        List<String> texts = new ArrayList<>();
        for (JsonObject comment : items.get(feedItemId).comments) texts.add(comment.get("text").getAsString());
        return texts;
    }

    public synchronized boolean follows(String userId, String followedId) {
        return users.get(userId).following.contains(followedId);
    }

    public synchronized String userId(String username) {
        User user = byName(username);
        return user == null ? null : user.id;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            String bodyText = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = bodyText.isEmpty() ? new JsonObject() : JsonParser.parseString(bodyText).getAsJsonObject();
            String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body, tokens.get(token)).toString();
            }
        } catch (Refused refused) {
            status = refused.status;
            answer = refused.body.toString();
        } catch (RuntimeException e) {
            status = 400;
            answer = "{\"validationError\":true,\"message\":\"Bad request\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String method, String path, JsonObject body, String caller) throws Refused {
        String[] parts = path.replaceAll("/+$", "").split("/");
        boolean post = method.equals("POST");
        if (path.equals("/users/login") && post) return login(body);
        if (path.equals("/users") && post) return createUser(body);
        if (path.equals("/users/checkUsername") && post) return checkUsername(body.get("username").getAsString());
        if (path.equals("/users/randomUsername") && !post) return randomUsername();
        if (path.equals("/users/lookUp") && post) return usersJson(lookUp(body.getAsJsonArray("ids"), false), caller);
        if (path.equals("/users/lookUpByUsername") && post) return usersJson(lookUp(body.getAsJsonArray("usernames"), true), caller);
        if (path.equals("/feedItems/lookUp") && post) return feedItems(body.getAsJsonArray("ids"), caller);
        if (path.equals("/discover/gallery") && !post) return gallery(caller);
        if (path.equals("/config") && !post) return config();
        if (parts.length == 3 && parts[1].equals("users") && !post) return userJson(existing(parts[2]), caller);
        if (parts.length == 4 && parts[1].equals("users")) {
            User me = acting(parts[2], caller);
            switch (parts[3]) {
                case "likeFeedItem": return like(me, body);
                case "comment": return comment(me, body);
                case "followUser": return follow(me, body);
                case "alerts": return alertsOf(me);
                default: break;
            }
        }
        throw new Refused(404, null, "No such endpoint: " + method + " " + path);
    }

    private JsonElement login(JsonObject body) throws Refused {
        User user = byName(body.get("username").getAsString());
        if (user == null || !user.password.equals(body.get("password").getAsString())) {
            throw new Refused(401, "badCredentials", "Wrong username or password");
        }
        if (user.banned) throw new Refused(403, "userBanned", "This user is banned");
        return session(user);
    }

    private JsonElement createUser(JsonObject body) throws Refused {
        String username = body.get("username").getAsString();
        String password = body.get("password").getAsString();
        if (byName(username) != null) throw new Refused(409, "usernameAlreadyTaken", "Username taken");
        if (!allowed(username)) throw new Refused(400, "usernameForbidden", "Username not allowed");
        if (password.length() < MIN_PASSWORD) throw new Refused(400, "passwordValidationError", "Password too short");
        return session(users.get(addUser(username, password, null)));
    }

    private JsonElement checkUsername(String username) {
        JsonObject answer = new JsonObject();
        answer.addProperty("available", byName(username) == null);
        answer.addProperty("allowed", allowed(username));
        return answer;
    }

    /** A free, allowed name: two words and a number, drawn again while the name is taken. */
    private JsonElement randomUsername() {
        String name;
        do {
            name = NAME_WORDS.get(random.nextInt(NAME_WORDS.size())) + NAME_WORDS.get(random.nextInt(NAME_WORDS.size()))
                    + random.nextInt(100);
        } while (byName(name) != null || !allowed(name));
        JsonObject answer = new JsonObject();
        answer.addProperty("username", name);
        return answer;
    }

    private JsonElement like(User me, JsonObject body) throws Refused {
        Item item = item(body.get("feedItemId").getAsString());
        if (body.get("value").getAsBoolean()) {
            if (item.likes.add(me.id) && !item.userId.equals(me.id)) alert(item.userId, "userLikedYourPost", me.id, item.id, null, null);
        } else {
            item.likes.remove(me.id);
        }
        return new JsonObject();
    }

    private JsonElement comment(User me, JsonObject body) throws Refused {
        Item item = item(body.get("feedItemId").getAsString());
        String text = body.get("text").getAsString();
        if (text.trim().isEmpty()) throw new Refused(400, "validationError", "Empty comment");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "c" + nextId++);
        comment.addProperty("date", clock += 60_000);
        comment.addProperty("postingUserId", me.id);
        comment.addProperty("containsPhoto", body.has("containsPhoto") && body.get("containsPhoto").getAsBoolean());
        comment.add("stickerPositions", new JsonArray());
        comment.addProperty("text", text);
        comment.addProperty("likeCount", 0);
        comment.addProperty("selfLiked", false);
        item.comments.add(comment);
        String commentId = comment.get("id").getAsString();
        if (!item.userId.equals(me.id)) alert(item.userId, "userRepliedToYourPost", me.id, item.id, commentId, text);
        Matcher mention = MENTION.matcher(text);
        while (mention.find()) {
            User named = byName(mention.group(1));
            if (named != null && !named.id.equals(me.id)) alert(named.id, "userMentionedYouInComment", me.id, item.id, commentId, text);
        }
        JsonObject answer = new JsonObject();
        answer.add("comment", comment);
        answer.addProperty("premod", false);
        return answer;
    }

    private JsonElement follow(User me, JsonObject body) throws Refused {
        User other = existing(body.get("userId").getAsString());
        if (other.id.equals(me.id)) throw new Refused(400, "validationError", "Users can't follow themselves");
        if (body.get("value").getAsBoolean()) {
            if (me.following.add(other.id)) alert(other.id, "userFollowedYou", me.id, null, null, null);
        } else {
            me.following.remove(other.id);
        }
        return new JsonObject();
    }

    private JsonElement alertsOf(User me) {
        JsonArray list = new JsonArray();
        for (Alert alert : alerts) if (alert.to.equals(me.id)) list.add(alert.json);
        JsonObject answer = new JsonObject();
        answer.add("alerts", list);
        return answer;
    }

    private void alert(String to, String name, String from, String feedItemId, String commentId, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", from);
        if (feedItemId != null) data.addProperty("feedItemId", feedItemId);
        if (commentId != null) data.addProperty("commentId", commentId);
        if (text != null) data.addProperty("text", text);
        JsonObject alert = new JsonObject();
        alert.addProperty("name", name);
        alert.addProperty("id", "a" + nextId++);
        alert.add("data", data);
        alert.addProperty("timestamp", clock += 1_000);
        alerts.add(new Alert(to, alert));
    }

    private JsonElement feedItems(JsonArray ids, String caller) {
        JsonArray list = new JsonArray();
        JsonObject details = new JsonObject();
        for (JsonElement id : ids) {
            Item item = id.isJsonNull() ? null : items.get(id.getAsString());
            if (item == null) continue;
            list.add(itemJson(item, caller));
            details.add(item.userId, userJson(users.get(item.userId), caller));
        }
        JsonObject answer = new JsonObject();
        answer.add("feedItems", list);
        answer.add("usersDetails", details);
        return answer;
    }

    private JsonElement gallery(String caller) {
        JsonObject sections = new JsonObject();
        JsonObject details = new JsonObject();
        for (String section : List.of("games", "mixed", "videos")) sections.add(section, new JsonArray());
        for (Item item : items.values()) {
            sections.getAsJsonArray(item.section).add(itemJson(item, caller));
            details.add(item.userId, userJson(users.get(item.userId), caller));
        }
        JsonObject answer = new JsonObject();
        answer.add("sections", sections);
        answer.add("usersDetails", details);
        return answer;
    }

    private JsonElement config() {
        JsonObject answer = new JsonObject();
        answer.addProperty("available", true);
        answer.addProperty("geo", "gb");
        return answer;
    }

    private JsonObject itemJson(Item item, String caller) {
        JsonObject json = new JsonObject();
        json.addProperty("id", item.id);
        json.addProperty("date", item.date);
        json.addProperty("postingUserId", item.userId);
        json.addProperty("text", item.text);
        json.addProperty("imageSrc", item.imageSrc);
        json.addProperty("containsPhoto", item.imageSrc != null);
        json.addProperty("videoDuration", 0);
        json.add("videoSrc", gson.toJsonTree(item.videoSrc));
        json.addProperty("likeCount", item.likes.size());
        json.addProperty("selfLiked", caller != null && item.likes.contains(caller));
        json.addProperty("commentCount", item.comments.size());
        json.addProperty("viewCount", 0);
        json.addProperty("rejamCount", 0);
        json.addProperty("selfRejammed", false);
        json.add("stickerPositions", new JsonArray());
        json.add("subItems", new JsonArray());
        if (item.richContentUrl != null) {
            JsonObject rich = new JsonObject();
            rich.addProperty("id", "r" + item.id);
            rich.addProperty("contentType", "html");
            rich.addProperty("contentUrl", item.richContentUrl);
            json.add("richContent", rich);
        }
        return json;
    }

    private JsonObject userJson(User user, String caller) {
        int followers = 0;
        for (User other : users.values()) if (other.following.contains(user.id)) followers++;
        int posts = 0;
        for (Item item : items.values()) if (item.userId.equals(user.id)) posts++;
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.username);
        json.addProperty("bio", user.bio);
        json.addProperty("isLoggedUser", user.id.equals(caller));
        json.addProperty("followedUsersCount", user.following.size());
        json.addProperty("followersCount", followers);
        json.addProperty("postCount", posts);
        json.addProperty("isFollowing", caller != null && user.following.contains(caller));
        json.addProperty("isFollowed", caller != null && users.get(caller).following.contains(user.id));
        return json;
    }

    private JsonElement usersJson(List<User> found, String caller) {
        JsonArray list = new JsonArray();
        for (User user : found) list.add(userJson(user, caller));
        JsonObject answer = new JsonObject();
        answer.add("users", list);
        return answer;
    }

    private List<User> lookUp(JsonArray keys, boolean byUsername) {
        List<User> found = new ArrayList<>();
        for (JsonElement key : keys) {
            User user = key.isJsonNull() ? null : byUsername ? byName(key.getAsString()) : users.get(key.getAsString());
            if (user != null && !found.contains(user)) found.add(user);
        }
        return found;
    }

    private JsonElement session(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        JsonObject answer = new JsonObject();
        answer.addProperty("sessionToken", token);
        answer.addProperty("userId", user.id);
        return answer;
    }

    /** The user in the path, who must be the one whose token came with the request. */
    private User acting(String userId, String caller) throws Refused {
        if (caller == null || !caller.equals(userId)) throw new Refused(401, null, "Not signed in as " + userId);
        User user = existing(userId);
        if (user.banned) throw new Refused(403, "userBanned", "This user is banned");
        return user;
    }

    private User existing(String userId) throws Refused {
        User user = users.get(userId);
        if (user == null) throw new Refused(404, null, "No such user");
        return user;
    }

    private Item item(String feedItemId) throws Refused {
        Item item = items.get(feedItemId);
        if (item == null) throw new Refused(404, null, "No such feed item");
        return item;
    }

    private User byName(String username) {
        for (User user : users.values()) if (user.username.equalsIgnoreCase(username)) return user;
        return null;
    }

    private boolean allowed(String username) {
        if (!USERNAME.matcher(username).matches()) return false;
        String lower = username.toLowerCase(Locale.ROOT);
        for (String word : FORBIDDEN) if (lower.contains(word)) return false;
        return true;
    }
}
