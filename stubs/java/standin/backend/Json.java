// Stand-in for the app's backend, not the real server: the JSON of its REST answers.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.StickerPosition;

/**
 * The JSON the app's REST parsers read (FeedPost.parseJson, User.parseJson, StickerInfo.parseJson,
 * SearchResultModel.parseJson). Those parsers ask for every key they know and fail on a missing
 * one, so every key is written, with null where there is no value.
 */
final class Json {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store;
    private final Structs structs;

    Json(Store store) {
        this.store = store;
        this.structs = new Structs(store);
    }

    static JsonElement string(String value) {
        return value == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(value);
    }

    private static JsonObject sticker(SelectedSticker sticker) {
        JsonObject json = new JsonObject();
        json.add("stickerPackName", string(sticker.getStickerPackName()));
        json.add("stickerId", string(sticker.getStickerId()));
        return json;
    }

    private static JsonElement picture(Model.Picture picture) {
        if (picture == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject json = new JsonObject();
        json.addProperty("containsPhoto", picture.containsPhoto);
        json.add("sticker", picture.sticker == null ? JsonNull.INSTANCE : sticker(picture.sticker));
        json.add("imageSrc", string(picture.location));
        return json;
    }

    JsonObject user(Model.Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("id", account.id);
        json.addProperty("name", account.name);
        json.addProperty("joinedAt", account.joinedAt);
        json.addProperty("isStaff", account.staff);
        json.addProperty("isPrivate", account.isPrivate);
        json.addProperty("isPartner", account.partner);
        json.addProperty("isUltra", account.ultra);
        json.add("bio", string(account.bio));
        json.add("profileColour", account.colour == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(account.colour));
        json.add("profileImage", picture(account.profileImage));
        json.add("profileBackground", picture(account.profileBackground));
        json.add("feedBackground", picture(account.feedBackground));
        return json;
    }

    /** A post; a rejam carries its original under "rejamOf", a collab its contributions under "subItems". */
    JsonObject post(Model.Post post, Model.Account viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", post.id);
        json.addProperty("date", post.date);
        json.addProperty("commentCount", Store.commentCount(post));
        json.addProperty("selfLiked", viewer != null && post.likes.contains(viewer.id));
        json.addProperty("likeCount", post.likes.size());
        json.addProperty("rejamCount", store.rejamCount(post));
        json.addProperty("selfRejammed", viewer != null && store.rejammedBy(post, viewer));
        json.add("frontEndId", string(post.frontEndId));
        json.addProperty("postingUserId", post.posterId);
        json.add("imageSrc", string(post.imageLocation));
        json.add("text", string(post.text));
        json.addProperty("containsPhoto", post.containsPhoto);
        if (post.stickerPositions.isEmpty()) {
            json.add("stickerPositions", JsonNull.INSTANCE);
        } else {
            JsonArray positions = new JsonArray();
            for (StickerPosition position : post.stickerPositions) {
                if (position.getSticker() != null) {
                    positions.add(sticker(position.getSticker()));
                }
            }
            json.add("stickerPositions", positions);
        }
        if (post.externalContent != null && post.externalContent.getRichContentId() != null) {
            String id = post.externalContent.getRichContentId().getValue();
            com.jalromex.jellychat.RichContent content = structs.richContent(id);
            JsonObject rich = new JsonObject();
            rich.addProperty("id", id);
            rich.add("contentType", string(content.getContentType()));
            rich.add("contentUrl", string(content.getContentUrl()));
            rich.addProperty("hideBanner", content.isHideBanner());
            rich.addProperty("requiresLandscape", content.isRequiresLandscape());
            rich.add("leaderboardUrl", string(content.getLeaderboardUrl()));
            json.add("richContent", rich);
        } else {
            json.add("richContent", JsonNull.INSTANCE);
        }
        if (post.video != null) {
            json.add("thumbnailSrc", string(post.video.thumbnail));
            json.add("videoDuration", JsonNull.INSTANCE);
            JsonArray sources = new JsonArray();
            for (String location : post.video.locations) {
                sources.add(location);
            }
            json.add("videoSrc", sources);
        } else {
            json.add("thumbnailSrc", JsonNull.INSTANCE);
            json.add("videoDuration", JsonNull.INSTANCE);
            json.add("videoSrc", JsonNull.INSTANCE);
        }
        Model.Post original = store.post(post.rejamOf);
        json.add("rejamOf", original == null ? JsonNull.INSTANCE : post(original, viewer));
        if (post.subItems.isEmpty()) {
            json.add("subItems", JsonNull.INSTANCE);
        } else {
            JsonArray subItems = new JsonArray();
            for (String id : post.subItems) {
                Model.Post sub = store.post(id);
                if (sub != null && sub.isLive()) {
                    subItems.add(post(sub, viewer));
                }
            }
            json.add("subItems", subItems);
        }
        return json;
    }

    JsonObject stickerInfo(Catalog.Pack pack) {
        com.jalromex.jellychat.StickerInfo info = structs.stickerInfo(pack);
        JsonObject json = new JsonObject();
        json.addProperty("id", pack.id);
        json.add("bannerUrl", string(info.getBannerUrl()));
        json.add("previewUrl", string(info.getPreviewUrl()));
        json.addProperty("name", pack.name);
        json.add("companyName", string(info.getCompanyName()));
        json.addProperty("status", "available");
        json.addProperty("visible", pack.visible);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("titleColour", info.getColours().getTitleColour());
        metadata.addProperty("nameColour", info.getColours().getNameColour());
        metadata.addProperty("priceColour", info.getColours().getPriceColour());
        metadata.addProperty("animated", pack.animated);
        metadata.addProperty("invitesRequired", pack.invitesRequired);
        json.add("metadata", metadata);
        return json;
    }

    JsonObject tag(String tag, Model.Account viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag);
        json.addProperty("followersCount", store.tagFollowers(tag));
        json.addProperty("isFollowed", viewer != null && viewer.followedTags.contains(tag));
        return json;
    }
}
