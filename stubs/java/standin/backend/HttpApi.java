// Stand-in for the app's backend, not the real server: the HTTP endpoints the app reads.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The geo config (/v1/geo), the A/B data (/v1/ab/...), the REST feeds of the discover tab and the
 * profiles (/v2/...), the files (/files/...: uploads, drawn art, sticker pack zips) and the rich
 * content pages (/rich/...). The REST calls name their user with "Authorization: Bearer <session
 * token>"; the A/B call with "X-Identity-Session-Token".
 */
final class HttpApi {

    private static final Pattern PROFILE_FEED = Pattern.compile("/v2/users/([^/]+)/(profileFeed|videoFeed)");
    private static final int FEATURED_TAGS = 10;

    private final Store store;
    private final Json json;
    private final JellyChatHandler handler;
    private final Map<String, byte[]> art = new ConcurrentHashMap<>();

    HttpApi(Store store, JellyChatHandler handler) {
        this.store = store;
        this.json = new Json(store);
        this.handler = handler;
    }

    void register(HttpServer server) {
        server.createContext("/v1/geo", exchange -> serve(exchange, this::geo));
        server.createContext("/v1/ab/", exchange -> serve(exchange, this::ab));
        server.createContext("/v1/gifs/", exchange -> serve(exchange, this::gif));
        server.createContext("/ads/", exchange -> serve(exchange, this::ads));
        server.createContext("/v2/", exchange -> serve(exchange, this::rest));
        server.createContext("/files/", exchange -> serve(exchange, this::files));
        server.createContext("/rich/", exchange -> serve(exchange, this::rich));
        server.createContext("/", exchange -> serve(exchange, this::index));
    }

    /** An answer: status, content type, body. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8", Json.GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private interface Route {
        Reply answer(HttpExchange exchange) throws IOException;
    }

    private void serve(HttpExchange exchange, Route route) throws IOException {
        Reply reply;
        try {
            if (!"GET".equals(exchange.getRequestMethod()) && !"HEAD".equals(exchange.getRequestMethod())) {
                reply = Reply.text(405, "only GET");
            } else {
                reply = route.answer(exchange);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.text(500, "stand-in backend error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(key, value);
            }
        }
        return query;
    }

    private static final class Unauthorised extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;

        Unauthorised(int status) {
            this.status = status;
        }
    }

    /** The user a session token names; null without a token. */
    private Model.Account viewer(String token) throws Unauthorised {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Model.Account account = store.sessionAccount(token);
        if (account == null) {
            throw new Unauthorised(401);
        }
        if (store.isSuspended(account)) {
            throw new Unauthorised(403);
        }
        return account;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    // ---- the geo config and the A/B data

    /** The geo config: the gate's country and permission, and the feature flags. */
    private Reply geo(HttpExchange exchange) {
        JsonObject root = new JsonObject();
        root.addProperty("geo", store.settings.getGeo());
        JsonObject permissions = new JsonObject();
        permissions.addProperty("app", store.settings.isGeoAllowed());
        root.add("permissions", permissions);
        JsonObject flags = new JsonObject();
        flags.addProperty("limitAds", store.settings.getLimitAds());
        flags.addProperty("limitSignup", store.settings.getLimitSignup());
        flags.addProperty("btnCamera", true);
        flags.addProperty("btnFollowDraw", true);
        root.add("featureFlags", flags);
        return Reply.json(root);
    }

    /**
     * The experiments, for any app version (the path ends in it): feature thresholds by follower
     * count and level, and the rejam switch and daily limit. Only a signed-in user may ask.
     */
    private Reply ab(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("X-Identity-Session-Token");
        synchronized (store) {
            try {
                if (viewer(token) == null) {
                    return Reply.text(401, "no session");
                }
            } catch (Unauthorised e) {
                return Reply.text(e.status, "bad session");
            }
        }
        JsonArray experiments = new JsonArray();
        for (String uuid : new String[] {"6346cc3f-4193-49e5-a9cc-666b396790da", "1db5867c-92ee-4534-b397-6fbf1d48a059"}) {
            JsonObject gameData = new JsonObject();
            gameData.add("giphy", threshold(5, 2, "Send GIFs"));
            gameData.add("camera_roll", threshold(10, 4, "Post photos from your camera roll"));
            experiments.add(experiment(uuid, "thresholds", gameData));
        }
        for (String uuid : new String[] {"e96c607a-94bf-49c7-be6e-49213a97a7db", "1a80fb78-359e-4ef2-b7e8-a6e640179706"}) {
            JsonObject gameData = new JsonObject();
            gameData.addProperty("value", true);
            experiments.add(experiment(uuid, "switch", gameData));
        }
        for (String uuid : new String[] {"e905d217-0920-4f95-b41b-53c4d2d9ef99", "6b834bab-515a-4355-8508-391c3b9b7f15"}) {
            JsonObject gameData = new JsonObject();
            gameData.addProperty("value", true);
            gameData.addProperty("rejamLimitPerDay", 10);
            experiments.add(experiment(uuid, "limit", gameData));
        }
        JsonObject root = new JsonObject();
        root.add("experiments", experiments);
        return Reply.json(root);
    }

    /**
     * The GIF service's lookup: a known id's GIF, drawn under /files/gen/; an unknown id gets an
     * "error" member (with status 200: the app reads the body only of a successful answer).
     */
    private Reply gif(HttpExchange exchange) {
        String id = exchange.getRequestURI().getPath().substring("/v1/gifs/".length());
        JsonObject root = new JsonObject();
        if (!Catalog.GIFS.contains(id)) {
            root.addProperty("error", "no GIF " + id);
            return Reply.json(root);
        }
        JsonObject downsized = new JsonObject();
        downsized.addProperty("url", store.art("stickers/gifs/" + id + ".gif"));
        JsonObject images = new JsonObject();
        images.add("downsized", downsized);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add("images", images);
        root.add("data", data);
        return Reply.json(root);
    }

    private static JsonObject threshold(int minFollowers, int level, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("neonStarRequired", false);
        json.addProperty("minFollowers", minFollowers);
        json.addProperty("levelRequired", level);
        json.addProperty("description", description);
        return json;
    }

    private static JsonObject experiment(String uuid, String type, JsonObject gameData) {
        JsonObject json = new JsonObject();
        json.addProperty("experimentUUID", uuid);
        json.addProperty("stateID", "on");
        json.addProperty("type", type);
        json.add("gameData", gameData);
        return json;
    }

    // ---- the ad campaigns

    /**
     * /ads/{placementId}: the placement's campaigns of the standin.adCampaigns setting, for the ad
     * SDK's stand-in loader. Each ad carries the campaign's filler flag, its place in the setting
     * (from 1) as line item and creative id, and as custom data what the app reads,
     * {"feedItemId":...,"customAction":{"type":...,"data":{...}}}, or "" when it promotes no post.
     */
    private Reply ads(HttpExchange exchange) {
        String placement = exchange.getRequestURI().getPath().substring("/ads/".length());
        JsonArray campaigns = JsonParser.parseString(store.settings.getAdCampaigns()).getAsJsonArray();
        JsonArray ads = new JsonArray();
        for (int i = 0; i < campaigns.size(); i++) {
            JsonObject campaign = campaigns.get(i).getAsJsonObject();
            if (!placement.equals(campaign.get("placementId").getAsString())) {
                continue;
            }
            String custom = "";
            if (campaign.has("feedItemId")) {
                JsonObject action = new JsonObject();
                copy(campaign, action, "type");
                copy(campaign, action, "data");
                JsonObject payload = new JsonObject();
                payload.add("feedItemId", campaign.get("feedItemId"));
                payload.add("customAction", action);
                custom = payload.toString();
            }
            JsonObject ad = new JsonObject();
            ad.addProperty("placementId", campaign.get("placementId").getAsInt());
            ad.addProperty("lineItemId", i + 1);
            ad.addProperty("creativeId", i + 1);
            ad.addProperty("filler", campaign.has("filler") && campaign.get("filler").getAsBoolean());
            ad.addProperty("custom", custom);
            ads.add(ad);
        }
        JsonObject root = new JsonObject();
        root.add("ads", ads);
        return Reply.json(root);
    }

    private static void copy(JsonObject from, JsonObject to, String name) {
        if (from.has(name)) {
            to.add(name, from.get(name));
        }
    }

    // ---- the REST feeds

    private Reply rest(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        synchronized (store) {
            Model.Account viewer;
            try {
                viewer = viewer(bearer(exchange));
            } catch (Unauthorised e) {
                return Reply.text(e.status, "bad session");
            }
            switch (path) {
                case "/v2/carousel":
                    return Reply.json(carousel(viewer));
                case "/v2/discoveryGallery":
                    return Reply.json(discoveryGallery(viewer));
                case "/v2/tags/featured":
                    return Reply.json(featuredTags(viewer));
                case "/v2/globalFeeds/video":
                    return Reply.json(feedItems(limit(store.videoFeed(viewer, null), query, 50), viewer));
                default:
                    break;
            }
            Matcher matcher = PROFILE_FEED.matcher(path);
            if (matcher.matches()) {
                Model.Account user = store.account(matcher.group(1));
                if (user == null) {
                    return Reply.text(404, "no such user");
                }
                List<Model.Post> posts = matcher.group(2).equals("videoFeed") ? store.videoFeed(viewer, user)
                        : store.userFeed(viewer, user, flag(query, "video"), flag(query, "rejam"));
                return Reply.json(feedItems(limit(posts, query, 50), viewer));
            }
        }
        return Reply.text(404, "no such endpoint");
    }

    private static Boolean flag(Map<String, String> query, String name) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? null : Boolean.valueOf(value);
    }

    /** The posts older than the one named by lastId, at most limit of them. */
    private List<Model.Post> limit(List<Model.Post> posts, Map<String, String> query, int defaultLimit) {
        int limit = defaultLimit;
        try {
            limit = Math.max(1, Integer.parseInt(query.getOrDefault("limit", String.valueOf(defaultLimit))));
        } catch (NumberFormatException e) {
            // the default stays
        }
        String lastId = query.get("lastId");
        List<Model.Post> page = new ArrayList<>();
        boolean started = lastId == null || lastId.isEmpty() || store.post(lastId) == null;
        Model.Post last = started ? null : store.post(lastId);
        for (Model.Post post : posts) {
            if ((started || Store.NEWEST_FIRST.compare(post, last) > 0) && page.size() < limit) {
                page.add(post);
            }
        }
        return page;
    }

    private JsonObject feedItems(List<Model.Post> posts, Model.Account viewer) {
        JsonArray items = new JsonArray();
        for (Model.Post post : posts) {
            items.add(json.post(post, viewer));
        }
        JsonObject root = new JsonObject();
        root.add("feedItems", items);
        return root;
    }

    private JsonObject usersOf(List<Model.Post> posts) {
        JsonObject users = new JsonObject();
        for (Model.Post post : posts) {
            Model.Account poster = store.account(post.posterId);
            if (poster != null && !users.has(poster.id)) {
                users.add(poster.id, json.user(poster));
            }
        }
        return users;
    }

    /**
     * The discover tab's pages: today's challenge, the winner so far, the most liked featured post,
     * a sticker pack, the busiest tag and the most followed user.
     */
    private JsonObject carousel(Model.Account viewer) {
        JsonArray elements = new JsonArray();
        List<Model.Post> posts = new ArrayList<>();
        Model.Post challenge = handler.todaysChallenge();
        posts.add(challenge);
        JsonObject daily = new JsonObject();
        daily.addProperty("description", challenge.text);
        daily.add("feedItem", json.post(challenge, viewer));
        daily.add("hallOfFameFeedItem", null);
        daily.add("user", json.user(store.account(challenge.posterId)));
        elements.add(element("dailyChallenge", "banners/carousel-challenge.png", challenge.text, "dailyChallenge", daily));

        Model.Post winner = null;
        for (Model.Post post : store.tagFeed(viewer, "dailychallenge")) {
            if (!post.posterId.equals(store.tutorialUserId) && (winner == null || post.likes.size() > winner.likes.size())) {
                winner = post;
            }
        }
        if (winner != null) {
            posts.add(winner);
            JsonObject previous = new JsonObject();
            previous.addProperty("description", "Challenge winner");
            previous.add("feedItem", json.post(winner, viewer));
            previous.add("hallOfFameFeedItem", json.post(winner, viewer));
            previous.add("user", json.user(store.account(winner.posterId)));
            elements.add(element("previousWinner", "banners/carousel-winner.png", "Challenge winner", "previousWinner", previous));
        }

        Model.Post hot = null;
        for (Model.Post post : store.featuredFeed(viewer)) {
            if (post.externalContent == null && post.video == null && (hot == null || post.likes.size() > hot.likes.size())) {
                hot = post;
            }
        }
        if (hot != null) {
            posts.add(hot);
            elements.add(element("feedItem", "banners/carousel-post.png", hot.text, "feedItem", json.post(hot, viewer)));
        }
        for (Catalog.Pack pack : Catalog.PACKS) {
            if (pack.visible) {
                elements.add(element("stickerPack", "banners/" + pack.id + ".png", pack.name, "stickerPack", json.stickerInfo(pack)));
                break;
            }
        }
        List<String> tags = busiestTags(viewer);
        if (!tags.isEmpty()) {
            JsonObject element = element("tag", "banners/carousel-tag.png", "#" + tags.get(0), null, null);
            element.addProperty("tag", tags.get(0));
            elements.add(element);
        }
        Model.Account popular = null;
        for (Model.Account account : store.accounts.values()) {
            if (account.identity && !store.isSuspended(account)
                    && (popular == null || store.followerCount(account) > store.followerCount(popular))) {
                popular = account;
            }
        }
        if (popular != null) {
            elements.add(element("user", "banners/carousel-user.png", popular.name, "user", json.user(popular)));
        }
        JsonObject root = new JsonObject();
        root.add("elements", elements);
        root.add("usersDetails", usersOf(posts));
        return root;
    }

    private JsonObject element(String type, String banner, String description, String key, com.google.gson.JsonElement value) {
        JsonObject element = new JsonObject();
        element.addProperty("type", type);
        element.addProperty("bannerSrc", store.art(banner));
        element.addProperty("description", description);
        if (key != null) {
            element.add(key, value);
        }
        return element;
    }

    private List<String> busiestTags(Model.Account viewer) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String tag : store.knownTags) {
            int count = store.tagFeed(viewer, tag).size();
            if (count > 0 && !tag.equals("dailychallenge")) {
                counts.put(tag, count);
            }
        }
        List<String> tags = new ArrayList<>(counts.keySet());
        tags.sort((a, b) -> Integer.compare(counts.get(b), counts.get(a)));
        return tags;
    }

    private JsonObject discoveryGallery(Model.Account viewer) {
        List<Model.Post> mixed = new ArrayList<>();
        for (Model.Post post : store.featuredFeed(viewer)) {
            if (post.video == null && post.externalContent == null) {
                mixed.add(post);
            }
        }
        List<Model.Post> games = store.gamePosts();
        List<Model.Post> videos = store.videoFeed(viewer, null);
        JsonObject sections = new JsonObject();
        sections.add("mixed", feedItems(mixed, viewer).get("feedItems"));
        sections.add("games", feedItems(games, viewer).get("feedItems"));
        sections.add("videos", feedItems(videos, viewer).get("feedItems"));
        List<Model.Post> all = new ArrayList<>(mixed);
        all.addAll(games);
        all.addAll(videos);
        JsonObject root = new JsonObject();
        root.add("sections", sections);
        root.add("usersDetails", usersOf(all));
        return root;
    }

    private JsonObject featuredTags(Model.Account viewer) {
        JsonArray tags = new JsonArray();
        List<String> busiest = busiestTags(viewer);
        for (String tag : busiest.subList(0, Math.min(FEATURED_TAGS, busiest.size()))) {
            tags.add(json.tag(tag, viewer));
        }
        JsonObject root = new JsonObject();
        root.add("tags", tags);
        return root;
    }

    // ---- files and pages

    /**
     * /files/gen/<kind>/<name>.png|.gif: art drawn for the name; /files/packs/<id>.zip: a sticker
     * pack; any other /files/<folder>/<name>: an upload.
     */
    private Reply files(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/files/".length());
        if (path.contains("..")) {
            return Reply.text(400, "bad path");
        }
        if (path.startsWith("gen/")) {
            String name = path.substring("gen/".length());
            if (!name.endsWith(".png") && !name.endsWith(".gif")) {
                return Reply.text(404, "no such file");
            }
            return new Reply(200, Images.contentType(name), art.computeIfAbsent(name, Images::render));
        }
        if (path.startsWith("packs/") && path.endsWith(".zip")) {
            Catalog.Pack pack = Catalog.pack(path.substring("packs/".length(), path.length() - ".zip".length()));
            return pack == null ? Reply.text(404, "no such pack") : new Reply(200, "application/zip", zip(pack));
        }
        byte[] data = store.file(path);
        return data == null ? Reply.text(404, "no such file") : new Reply(200, Images.contentType(path), data);
    }

    /** The pack's stickers under StickerZip/, where the app looks in an unzipped pack. */
    private byte[] zip(Catalog.Pack pack) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String sticker : pack.stickers) {
                String name = "stickers/" + pack.id + "/" + sticker + pack.extension();
                zip.putNextEntry(new ZipEntry("StickerZip/" + sticker + pack.extension()));
                zip.write(art.computeIfAbsent(name, Images::render));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The pages' call(name, data, done) to the app's bridge. */
    private static final String BRIDGE_CALL = "function call(name, data, done) {"
            + " if (!window.bridge || !bridge.callHandler) { return; }"
            // The web view's bridge takes text; the extension bridge sends its data as JSON itself.
            + " var sent = typeof bridge.echoSync === 'function' || data === null ? data : JSON.stringify(data);"
            + " bridge.callHandler(name, sent, done || function () {}); }";

    /**
     * A game's page: it greets the user named in its query, asks the app's bridge for the user
     * name, awards a badge and closes through the bridge. The leaderboard lists the most followed.
     */
    private Reply rich(HttpExchange exchange) {
        String name = exchange.getRequestURI().getPath().substring("/rich/".length());
        if (name.endsWith("-leaderboard.html")) {
            StringBuilder rows = new StringBuilder();
            synchronized (store) {
                List<Model.Account> users = new ArrayList<>();
                for (Model.Account account : store.accounts.values()) {
                    if (account.identity && !store.isSuspended(account)) {
                        users.add(account);
                    }
                }
                users.sort((a, b) -> Integer.compare(store.followerCount(b), store.followerCount(a)));
                for (Model.Account account : users.subList(0, Math.min(10, users.size()))) {
                    rows.append("<li>").append(escape(account.name)).append("</li>");
                }
            }
            return html("<h1>Leaderboard</h1><ol>" + rows + "</ol>");
        }
        String id = name.endsWith(".html") ? name.substring(0, name.length() - ".html".length()) : name;
        if (id.equals("giphy")) {
            return gifPicker();
        }
        Catalog.Game game = null;
        for (Catalog.Game candidate : Catalog.GAMES) {
            if (candidate.id.equals(id)) {
                game = candidate;
            }
        }
        if (game == null) {
            return Reply.text(404, "no such page");
        }
        return html("<h1>" + escape(game.title) + "</h1><p>" + escape(game.text) + "</p>"
                + "<p id='hello'></p><p id='answer'></p>"
                + "<button id='who' onclick='ask()'>Who am I?</button> "
                + "<button id='win' onclick='award()'>Win a badge</button> "
                + "<button id='close' onclick='closeGame()'>Close</button>"
                + "<script>"
                + "var params = new URLSearchParams(location.search);"
                + "document.getElementById('hello').textContent = 'Hello ' + (params.get('Username') || '');"
                + BRIDGE_CALL
                + "function ask() { call('getUsername', null, function (name) {"
                + " document.getElementById('answer').textContent = name; }); }"
                + "function award() { call('awardBadgeToCurrentUser',"
                + " {badgeGroupId: '" + game.id + "', badgeId: 'player', level: '1'}); }"
                + "function closeGame() { call('close', null); }"
                + "</script>");
    }

    /** The GIF picker: a tap sends the GIF's id through the app's bridge, then closes the page. */
    private Reply gifPicker() {
        StringBuilder gifs = new StringBuilder();
        for (String id : Catalog.GIFS) {
            gifs.append("<button id='").append(id).append("' onclick=\"pick('").append(id).append("')\"><img width='96' src='")
                    .append(store.art("stickers/gifs/" + id + ".gif")).append("' alt='").append(id).append("'></button> ");
        }
        return html("<h1>Pick a GIF</h1><p>" + gifs + "</p>"
                + "<script>"
                + BRIDGE_CALL
                + "function pick(id) { call('getGiphyID', id, function () { call('close', null); }); }"
                + "</script>");
    }

    private static Reply html(String body) {
        String page = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width, initial-scale=1'></head><body>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private Reply index(HttpExchange exchange) {
        if (!exchange.getRequestURI().getPath().equals("/")) {
            return Reply.text(404, "no such endpoint");
        }
        return Reply.text(200, "stand-in backend (not the real server): /v1/geo /v1/ab/<version> /v1/gifs/<id> /v2/carousel "
                + "/v2/discoveryGallery /v2/tags/featured /v2/globalFeeds/video /v2/users/<id>/profileFeed "
                + "/v2/users/<id>/videoFeed /files/... /rich/...\n");
    }
}
