// Stand-in for the app's backend, not the real server: the records the stand-in keeps in memory.
package standin.backend;

import com.jalromex.jellychat.EventUpdates;
import com.jalromex.jellychat.ExternalContent;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.SentSticker;
import com.jalromex.jellychat.StickerPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory records. They are plain holders: Store changes them under its lock.
 */
final class Model {

    private Model() {
    }

    /** An image on a profile, a profile background or a feed background: a sticker or a file. */
    static final class Picture {
        SelectedSticker sticker;
        String location;
        boolean containsPhoto;

        Picture(SelectedSticker sticker, String location, boolean containsPhoto) {
            this.sticker = sticker;
            this.location = location;
            this.containsPhoto = containsPhoto;
        }
    }

    static final class Account {
        final String id;
        String name;
        /** False until createNewIdentityUser gives the anonymous account a name and password. */
        boolean identity;
        String salt;
        String passwordHash;
        String email;
        final long joinedAt;
        String kwsUserToken;
        String bio;
        Integer colour;
        Picture profileImage;
        Picture profileBackground;
        Picture feedBackground;
        boolean staff;
        boolean partner;
        boolean ultra;
        boolean isPrivate;
        final Set<String> following = new LinkedHashSet<>();
        /** Follow times by followee id, so follower lists list the newest follower first. */
        final Map<String, Long> followedAt = new HashMap<>();
        final Set<String> blocked = new HashSet<>();
        final Set<String> reportedBy = new HashSet<>();
        final List<String> homies = new ArrayList<>();
        final Set<String> followedTags = new LinkedHashSet<>();
        /** Badges achieved: badge group id to badge id to level ids. */
        final Map<String, Map<String, Set<String>>> badges = new HashMap<>();
        /** The highest level a ReachedNewLevelEvent was sent for, and the level a close-to event was. */
        int levelAnnounced = 1;
        int closeToAnnounced;

        Account(String id, String name, long joinedAt) {
            this.id = id;
            this.name = name;
            this.joinedAt = joinedAt;
        }
    }

    static final class Video {
        final List<String> locations = new ArrayList<>();
        String thumbnail;
    }

    static final class Post {
        final String id;
        final String posterId;
        final long date;
        String frontEndId;
        String text;
        String imageLocation;
        boolean containsPhoto;
        final Set<StickerPosition> stickerPositions = new HashSet<>();
        ExternalContent externalContent;
        String rejamOf;
        /** The contributions of a collab, in the order they came. */
        final List<String> subItems = new ArrayList<>();
        /** The collab this post is a contribution to; such posts show only inside their collab. */
        String collabOf;
        Video video;
        boolean skipFeeds;
        boolean skipFollowerFeeds;
        boolean featured;
        long deletedByPosterAt;
        long deletedByModerationAt;
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> reportedBy = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
        final Set<String> tags = new LinkedHashSet<>();

        Post(String id, String posterId, long date) {
            this.id = id;
            this.posterId = posterId;
            this.date = date;
        }

        boolean isLive() {
            return deletedByPosterAt == 0 && deletedByModerationAt == 0;
        }
    }

    static final class Comment {
        final String id;
        final String senderId;
        final long date;
        String frontEndId;
        String text;
        String imageLocation;
        boolean containsPhoto;
        SentSticker sticker;
        final Set<StickerPosition> stickerPositions = new HashSet<>();
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> reportedBy = new HashSet<>();
        boolean deleted;

        Comment(String id, String senderId, long date) {
            this.id = id;
            this.senderId = senderId;
            this.date = date;
        }
    }

    static final class Event {
        final long id;
        final String userId;
        final long timestamp;
        final EventUpdates updates;

        Event(long id, String userId, long timestamp, EventUpdates updates) {
            this.id = id;
            this.userId = userId;
            this.timestamp = timestamp;
            this.updates = updates;
        }
    }

    static final class Bump {
        final String userId;
        final double latitude;
        final double longitude;
        final long at;

        Bump(String userId, double latitude, double longitude, long at) {
            this.userId = userId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.at = at;
        }
    }
}
