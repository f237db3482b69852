// Stand-in for the app's backend, not the real server: the Thrift structs its answers are made of.
package standin.backend;

import com.jalromex.jellychat.Badge;
import com.jalromex.jellychat.BadgeGroup;
import com.jalromex.jellychat.BadgeLevel;
import com.jalromex.jellychat.BinaryDataLocation;
import com.jalromex.jellychat.DlcMetadata;
import com.jalromex.jellychat.FeedBackground;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemContents;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemPosterDetails;
import com.jalromex.jellychat.FeedLookupResult;
import com.jalromex.jellychat.FeedUserDetails;
import com.jalromex.jellychat.Filter;
import com.jalromex.jellychat.FilterMetadata;
import com.jalromex.jellychat.FilterPack;
import com.jalromex.jellychat.FilterPackMetadata;
import com.jalromex.jellychat.GameChallenge;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.jellychat.GetFeedResponse;
import com.jalromex.jellychat.Message;
import com.jalromex.jellychat.MessageContents;
import com.jalromex.jellychat.MessageId;
import com.jalromex.jellychat.PackColours;
import com.jalromex.jellychat.PopjamTagInfo;
import com.jalromex.jellychat.ProfileBackground;
import com.jalromex.jellychat.ProfileDetails;
import com.jalromex.jellychat.ProfileImage;
import com.jalromex.jellychat.Reputation;
import com.jalromex.jellychat.RichContent;
import com.jalromex.jellychat.RichContentId;
import com.jalromex.jellychat.RichIdAndContent;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.Sticker;
import com.jalromex.jellychat.StickerId;
import com.jalromex.jellychat.StickerInfo;
import com.jalromex.jellychat.StickerPackPreview;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserDates;
import com.jalromex.jellychat.UserFlags;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserLevel;
import com.jalromex.jellychat.UserLevelRewards;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.jellychat.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the structs of the answers from the records, as seen by one viewer (likes, relationships
 * and rejams are the viewer's; a null viewer sees none).
 */
final class Structs {

    private final Store store;

    Structs(Store store) {
        this.store = store;
    }

    User user(Model.Account account) {
        User user = new User();
        user.setUserId(new UserId(account.id));
        user.setName(account.name);
        if (account.identity) {
            user.setUniqueName(account.name);
        }
        user.setIsStaff(account.staff);
        user.setIsPartner(account.partner);
        user.setIsPrivate(account.isPrivate);
        user.setIsUltra(account.ultra);
        ProfileDetails details = new ProfileDetails();
        if (account.profileImage != null) {
            ProfileImage image = new ProfileImage();
            image.setSticker(account.profileImage.sticker);
            image.setImageLocation(location(account.profileImage.location));
            image.setContainsPhoto(account.profileImage.containsPhoto);
            details.setProfileImage(image);
        }
        if (account.profileBackground != null) {
            ProfileBackground background = new ProfileBackground();
            background.setSticker(account.profileBackground.sticker);
            background.setImageLocation(location(account.profileBackground.location));
            background.setContainsPhoto(account.profileBackground.containsPhoto);
            details.setProfileBackground(background);
        }
        if (account.feedBackground != null) {
            FeedBackground background = new FeedBackground();
            background.setSticker(account.feedBackground.sticker);
            background.setImageLocation(location(account.feedBackground.location));
            background.setContainsPhoto(account.feedBackground.containsPhoto);
            details.setFeedBackground(background);
        }
        if (account.colour != null) {
            details.setProfileColour(account.colour);
        }
        if (account.bio != null) {
            details.setBio(account.bio);
        }
        user.setProfileDetails(details);
        user.setReputation(new Reputation().setReferrals(store.followerCount(account)));
        user.setUserDates(new UserDates().setJoinedAt(account.joinedAt));
        UserFlags flags = new UserFlags();
        flags.setIsStaff(account.staff);
        flags.setIsPartner(account.partner);
        flags.setIsPrivate(account.isPrivate);
        flags.setIsUltra(account.ultra);
        user.setUserFlags(flags);
        return user;
    }

    static BinaryDataLocation location(String url) {
        return url == null ? null : new BinaryDataLocation().setLocation(url);
    }

    UserStatsResponse stats(Model.Account account) {
        int followers = store.followerCount(account);
        int friends = 0;
        for (String id : account.following) {
            Model.Account other = store.account(id);
            if (other != null && other.following.contains(account.id)) {
                friends++;
            }
        }
        UserStatsResponse stats = new UserStatsResponse();
        stats.setFriendCount(friends);
        stats.setPostCount(store.postCount(account));
        stats.setFollowedUsersCount(account.following.size());
        stats.setFollowersCount(followers);
        stats.setUserLevel((short) Catalog.levelFor(followers));
        return stats;
    }

    FeedUserDetails details(Model.Account account) {
        return new FeedUserDetails().setUser(user(account)).setUserStats(stats(account));
    }

    UserRelationship relationship(Model.Account viewer, Model.Account other) {
        UserRelationship relationship = new UserRelationship();
        relationship.setIsFollowed(viewer != null && viewer.following.contains(other.id));
        relationship.setIsFollowing(viewer != null && other.following.contains(viewer.id));
        relationship.setIsBlocked(viewer != null && viewer.blocked.contains(other.id));
        relationship.setIsMuted(false);
        return relationship;
    }

    FeedItem feedItem(Model.Post post, Model.Account viewer) {
        FeedItem item = new FeedItem();
        item.setFeedItemId(new FeedItemId(post.id));
        item.setDate(post.date);
        FeedItemPosterDetails poster = new FeedItemPosterDetails();
        poster.setPostingUser(new UserId(post.posterId));
        if (post.deletedByPosterAt != 0) {
            poster.setDeletedByPostingUserAt(post.deletedByPosterAt);
        }
        if (post.deletedByModerationAt != 0) {
            poster.setDeletedByModerationAt(post.deletedByModerationAt);
        }
        item.setPosterDetails(poster);
        FeedItemContents contents = new FeedItemContents();
        if (post.text != null) {
            contents.setText(post.text);
        }
        contents.setImageLocation(location(post.imageLocation));
        // Always set, empty too: the app reads a post's sticker positions without checking that they are set.
        contents.setStickerPositions(new HashSet<StickerPosition>(post.stickerPositions));
        contents.setExternalContent(post.externalContent);
        if (post.rejamOf != null) {
            contents.setRejamId(new FeedItemId(post.rejamOf));
        }
        contents.setContainsPhoto(post.containsPhoto);
        if (!post.subItems.isEmpty()) {
            List<FeedItemId> subItems = new ArrayList<>();
            for (String id : post.subItems) {
                subItems.add(new FeedItemId(id));
            }
            contents.setSubItems(subItems);
        }
        if (post.video != null) {
            List<BinaryDataLocation> locations = new ArrayList<>();
            for (String location : post.video.locations) {
                locations.add(location(location));
            }
            Video video = new Video();
            video.setVideoLocations(locations);
            video.setThumbnailLocation(location(post.video.thumbnail));
            contents.setVideo(video);
        }
        item.setContents(contents);
        item.setLikeCount(post.likes.size());
        item.setSelfLiked(viewer != null && post.likes.contains(viewer.id));
        item.setCommentCount(Store.commentCount(post));
        if (post.frontEndId != null) {
            item.setFrontEndId(post.frontEndId);
        }
        item.setRejamCount(store.rejamCount(post));
        item.setSelfRejammed(viewer != null && store.rejammedBy(post, viewer));
        return item;
    }

    /** The posts a page refers to: the rejammed originals and the collab contributions. */
    private List<Model.Post> additional(List<Model.Post> page) {
        Map<String, Model.Post> additional = new LinkedHashMap<>();
        for (Model.Post post : page) {
            Model.Post original = store.post(post.rejamOf);
            if (original != null) {
                additional.put(original.id, original);
            }
            for (String id : post.subItems) {
                Model.Post sub = store.post(id);
                if (sub != null && sub.isLive()) {
                    additional.put(sub.id, sub);
                }
            }
        }
        return new ArrayList<>(additional.values());
    }

    private Set<FeedUserDetails> usersOf(List<Model.Post> posts) {
        Map<String, FeedUserDetails> users = new LinkedHashMap<>();
        for (Model.Post post : posts) {
            Model.Account poster = store.account(post.posterId);
            if (poster != null && !users.containsKey(poster.id)) {
                users.put(poster.id, details(poster));
            }
        }
        return new HashSet<>(users.values());
    }

    private List<RichIdAndContent> richContentOf(List<Model.Post> posts) {
        Map<String, RichIdAndContent> rich = new LinkedHashMap<>();
        for (Model.Post post : posts) {
            if (post.externalContent != null && post.externalContent.getRichContentId() != null) {
                String id = post.externalContent.getRichContentId().getValue();
                rich.put(id, richIdAndContent(id));
            }
        }
        return new ArrayList<>(rich.values());
    }

    /** A page of posts with every list the app reads set, if only to empty. */
    GetFeedResponse feedResponse(List<Model.Post> page, Model.Account viewer) {
        List<Model.Post> additional = additional(page);
        List<Model.Post> all = new ArrayList<>(page);
        all.addAll(additional);
        List<FeedItem> items = new ArrayList<>();
        for (Model.Post post : page) {
            items.add(feedItem(post, viewer));
        }
        List<FeedItem> additionalItems = new ArrayList<>();
        for (Model.Post post : additional) {
            additionalItems.add(feedItem(post, viewer));
        }
        GetFeedResponse response = new GetFeedResponse();
        response.setResult(new FeedLookupResult().setFeedItems(items));
        response.setAdditionalFeedItems(additionalItems);
        response.setUsersDetails(usersOf(all));
        response.setRichContentDetails(richContentOf(all));
        return response;
    }

    GetFeedItemResponse feedItemResponse(Model.Post post, Model.Account viewer) {
        List<Model.Post> one = new ArrayList<>();
        one.add(post);
        List<Model.Post> additional = additional(one);
        List<Model.Post> all = new ArrayList<>(one);
        all.addAll(additional);
        List<FeedItem> additionalItems = new ArrayList<>();
        for (Model.Post other : additional) {
            additionalItems.add(feedItem(other, viewer));
        }
        GetFeedItemResponse response = new GetFeedItemResponse();
        response.setFeedItem(feedItem(post, viewer));
        if (post.externalContent != null && post.externalContent.getRichContentId() != null) {
            response.setRichContent(richContent(post.externalContent.getRichContentId().getValue()));
        }
        response.setAdditionalFeedItems(additionalItems);
        response.setRichContentDetails(richContentOf(all));
        response.setUsersDetails(usersOf(all));
        return response;
    }

    Message message(Model.Comment comment, Model.Account viewer) {
        MessageContents contents = new MessageContents();
        if (comment.text != null) {
            contents.setText(comment.text);
        }
        contents.setImageLocation(location(comment.imageLocation));
        contents.setSticker(comment.sticker);
        if (comment.frontEndId != null) {
            contents.setFrontEndId(comment.frontEndId);
        }
        if (!comment.stickerPositions.isEmpty()) {
            contents.setStickerPositions(new HashSet<StickerPosition>(comment.stickerPositions));
        }
        contents.setContainsPhoto(comment.containsPhoto);
        Message message = new Message();
        message.setMessageId(new MessageId(comment.id));
        message.setSender(new UserId(comment.senderId));
        message.setDate(comment.date);
        message.setMessageContents(contents);
        message.setLikeCount(comment.likes.size());
        message.setSelfLiked(viewer != null && comment.likes.contains(viewer.id));
        return message;
    }

    /** The rich content of a game: its page on this server. */
    RichContent richContent(String id) {
        RichContent content = new RichContent();
        content.setContentType("game");
        content.setContentUrl(store.url("/rich/" + id + ".html"));
        content.setLeaderboardUrl(store.url("/rich/" + id + "-leaderboard.html"));
        content.setRequiresLandscape(false);
        content.setHideBanner(false);
        return content;
    }

    RichIdAndContent richIdAndContent(String id) {
        return new RichIdAndContent().setRichContentId(new RichContentId(id)).setRichContent(richContent(id));
    }

    GameChallenge game(Catalog.Game game) {
        GameChallenge challenge = new GameChallenge();
        challenge.setText(game.text);
        challenge.setImageLocation(location(store.art("games/" + game.id + ".png")));
        challenge.setRichContentDetail(richIdAndContent(game.id));
        return challenge;
    }

    String stickerUrl(Catalog.Pack pack, String sticker) {
        return store.art("stickers/" + pack.id + "/" + sticker + pack.extension());
    }

    String stickerPreviewUrl(Catalog.Pack pack, String sticker) {
        return store.art("stickers/" + pack.id + "/preview/" + sticker + pack.extension());
    }

    StickerInfo stickerInfo(Catalog.Pack pack) {
        Map<String, Sticker> stickers = new HashMap<>();
        for (String name : pack.stickers) {
            Sticker sticker = new Sticker();
            sticker.setStickerId(new StickerId(name));
            sticker.setPreviewUrl(stickerPreviewUrl(pack, name));
            sticker.setStickerUrl(stickerUrl(pack, name));
            sticker.setKeyFrame(0);
            stickers.put(name, sticker);
        }
        DlcMetadata metadata = new DlcMetadata();
        metadata.setPriceTier(0);
        metadata.setInvitesRequired(pack.invitesRequired);
        PackColours colours = new PackColours();
        colours.setTitleColour(0xFF3D2C8D);
        colours.setNameColour(0xFF222222);
        colours.setPriceColour(0xFFE6397B);
        StickerInfo info = new StickerInfo();
        info.setStickerPackName(pack.name);
        info.setPreviewUrl(store.art("previews/" + pack.id + ".png"));
        info.setPackUrl(store.url("/files/packs/" + pack.id + ".zip"));
        info.setStickers(stickers);
        info.setMetadata(metadata);
        info.setBannerUrl(store.art("banners/" + pack.id + ".png"));
        info.setColours(colours);
        info.setCompanyName("Stand-in Studio");
        info.setVisible(pack.visible);
        info.setAnimated(pack.animated);
        info.setPackId(pack.id);
        return info;
    }

    FilterPack filterPack(Catalog.FilterPackDef def) {
        List<List<Filter>> columns = new ArrayList<>();
        int n = 0;
        for (String[] column : def.filters) {
            List<Filter> filters = new ArrayList<>();
            for (String spec : column) {
                String[] parts = spec.split(":");
                FilterMetadata metadata = new FilterMetadata();
                metadata.setAnchorPoint(parts[0]);
                metadata.setOffsetX(Double.parseDouble(parts[1]));
                metadata.setOffsetY(Double.parseDouble(parts[2]));
                metadata.setScaleFactor(Double.parseDouble(parts[3]));
                metadata.setZOrder((short) n);
                filters.add(new Filter().setFilterUrl(store.art("filters/" + def.id + "/" + n++ + ".png")).setMetadata(metadata));
            }
            columns.add(filters);
        }
        FilterPackMetadata metadata = new FilterPackMetadata();
        metadata.setShuffleMode(def.shuffleMode);
        metadata.setSponsored(def.sponsored);
        FilterPack pack = new FilterPack();
        pack.setFilterPackId(def.id);
        pack.setName(def.name);
        pack.setCompanyName("Stand-in Studio");
        pack.setPreviewUrl(store.art("previews/filter-" + def.id + ".png"));
        // Filter packs run for a year from now: they never expire while the stand-in runs.
        pack.setEndDate(System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        pack.setMetadata(metadata);
        pack.setFilters(columns);
        return pack;
    }

    List<UserLevel> levels() {
        List<UserLevel> levels = new ArrayList<>();
        for (int i = 0; i < Catalog.LEVEL_FOLLOWERS.length; i++) {
            int level = i + 1;
            List<StickerPackPreview> packs = new ArrayList<>();
            for (Catalog.Pack pack : Catalog.PACKS) {
                if (pack.invitesRequired > 0 && Catalog.levelFor(pack.invitesRequired) == level) {
                    packs.add(new StickerPackPreview().setName(pack.name).setPreviewUrl(store.art("previews/" + pack.id + ".png")));
                }
            }
            UserLevel userLevel = new UserLevel();
            userLevel.setLevel((short) level);
            userLevel.setFollowers(Catalog.LEVEL_FOLLOWERS[i]);
            userLevel.setRewards(new UserLevelRewards().setFeatures(new ArrayList<>(Catalog.featuresOf(level))).setStickers(packs));
            levels.add(userLevel);
        }
        return levels;
    }

    /**
     * The badges of a group as one user holds them: only achieved levels carry the achieved flag,
     * since the app counts a level as achieved when the flag is set at all.
     */
    BadgeGroup badgeGroup(String groupId, Model.Account account) {
        Map<String, java.util.Set<String>> achieved = account == null ? new HashMap<>()
                : account.badges.getOrDefault(groupId, new HashMap<>());
        List<Badge> badges = new ArrayList<>();
        java.util.Set<String> listed = new HashSet<>();
        for (Catalog.BadgeDef def : Catalog.BADGES) {
            List<BadgeLevel> levels = new ArrayList<>();
            for (int i = 0; i < def.thresholds.length; i++) {
                String levelId = String.valueOf(i + 1);
                BadgeLevel level = new BadgeLevel();
                level.setBadgeLevelId(levelId);
                level.setName(def.name + " " + levelId);
                level.setBadgeDescription(def.description);
                level.setImageLocation(location(store.art("badges/" + def.id + "/" + levelId + ".png")));
                level.setThreshold(def.thresholds[i]);
                if (achieved.getOrDefault(def.id, new HashSet<>()).contains(levelId)) {
                    level.setAchieved(true);
                }
                levels.add(level);
            }
            badges.add(new Badge().setBadgeId(def.id).setName(def.name).setLevels(levels));
            listed.add(def.id);
        }
        // Badges a game awarded that the catalogue does not list are shown as awarded.
        for (Map.Entry<String, java.util.Set<String>> entry : achieved.entrySet()) {
            if (listed.contains(entry.getKey())) {
                continue;
            }
            List<BadgeLevel> levels = new ArrayList<>();
            for (String levelId : entry.getValue()) {
                BadgeLevel level = new BadgeLevel();
                level.setBadgeLevelId(levelId);
                level.setName(entry.getKey() + " " + levelId);
                level.setImageLocation(location(store.art("badges/" + entry.getKey() + "/" + levelId + ".png")));
                level.setAchieved(true);
                levels.add(level);
            }
            badges.add(new Badge().setBadgeId(entry.getKey()).setName(entry.getKey()).setLevels(levels));
        }
        return new BadgeGroup().setBadgeGroupId(groupId).setBadges(badges);
    }

    PopjamTagInfo tagInfo(String tag, Model.Account viewer) {
        PopjamTagInfo info = new PopjamTagInfo();
        info.setTag(tag);
        info.setFollowersCount(store.tagFollowers(tag));
        info.setIsFollowed(viewer != null && viewer.followedTags.contains(tag));
        return info;
    }

    static SelectedSticker sticker(String pack, String id) {
        return new SelectedSticker().setStickerPackName(pack).setStickerId(id);
    }
}
