package com.jalromex.popjam;

import com.jalromex.jellychat.BinaryDataLocation;
import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemCommentLookup;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.jellychat.Message;
import com.jalromex.jellychat.PopjamTag;
import com.jalromex.jellychat.SessionToken;
import com.jalromex.jellychat.VideoToPost;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Another demo user's app on the stand-in backend (through {@link AppFlow#peer}), for the feed tests: it posts, and it
 * reads back what the app under test did to a post (likes, comments).
 */
public final class FeedPeer {
    private final String name;

    public FeedPeer(String name) {
        this.name = name;
    }


    /** Follows the user. */
    public void follow(com.jalromex.jellychat.UserId userId) {
        AppFlow.peer(client -> {
            ClientDetails details = details(client);
            return client.followUser(details.getSessionToken(), userId, "", details);
        });
    }

    /** Posts a picture (the stand-in's own placeholder art) with the caption and returns the new post's id. */
    public String post(String caption) {
        return post(new FeedItemToPost().setText(caption).setImageData(art("posts/peer.png")));
    }

    /** Posts a video (at the URL the stand-in draws for the clip's name) and returns the new post's id. */
    public String postVideo(String caption, String clip) {
        VideoToPost video = new VideoToPost().setVideoLocation(new BinaryDataLocation().setLocation(clipUrl(clip)))
                .setThumbnailData(art("posts/" + clip + "-thumbnail.png"));
        return post(new FeedItemToPost().setText(caption).setVideo(video));
    }

    /** Rejams the post with the caption and returns the rejam's id. */
    public String rejam(String feedItemId, String caption) {
        return post(new FeedItemToPost().setRejamId(new FeedItemId(feedItemId)).setText(caption));
    }

    /** How many users follow the tag. */
    public int tagFollowers(String tag) {
        return AppFlow.peer(client -> client.getPopjamTag(details(client), new PopjamTag(tag)).getTagInfo().getFollowersCount());
    }

    /** Where the stand-in serves the clip of that name. */
    public static String clipUrl(String clip) {
        try {
            return AppFlow.backend().httpBaseUrl() + "/files/gen/videos/" + clip + ".gif";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] art(String name) {
        try (InputStream in = new URL(AppFlow.backend().httpBaseUrl() + "/files/gen/" + name).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String post(FeedItemToPost item) {
        item.setFrontEndId(UUID.randomUUID().toString());
        return AppFlow.peer(client -> {
            ClientDetails details = details(client);
            return client.postCreation(details.getSessionToken(), item, details, null).getFeedItem().getFeedItemId().getValue();
        });
    }

    /** The post as this user sees it. */
    public FeedItem item(String feedItemId) {
        return AppFlow.peer(client -> {
            ClientDetails details = details(client);
            return client.getFeedItem(details.getSessionToken(), new FeedItemId(feedItemId), details).getFeedItem();
        });
    }

    /** Comments on the post. */
    public void comment(String feedItemId, String text) {
        AppFlow.peer(client -> {
            ClientDetails details = details(client);
            FullMessage message = new FullMessage().setText(text).setFrontEndId(UUID.randomUUID().toString());
            return client.postFeedItemComment(details.getSessionToken(), new FeedItemId(feedItemId), message, details);
        });
    }

    /** The post's latest comments as this user sees them (a page of them). */
    public List<Message> comments(String feedItemId) {
        return AppFlow.peer(client -> {
            ClientDetails details = details(client);
            List<Message> messages = new ArrayList<>();
            client.getFeedItemComments(details.getSessionToken(), new FeedItemId(feedItemId), new FeedItemCommentLookup(), details)
                    .getFeedItemComments().forEach(comment -> messages.add(comment.getMessage()));
            return messages;
        });
    }

    /** The texts of the post's comments, as the backend holds them. */
    public List<String> commentTexts(String feedItemId) {
        List<String> texts = new ArrayList<>();
        for (Message message : comments(feedItemId)) {
            texts.add(message.getMessageContents().getText());
        }
        return texts;
    }

    private ClientDetails details(com.jalromex.jellychat.JellyChat.Client client) throws Exception {
        SessionToken token = client.usernamePasswordLogin(name, "standin1", new ClientDetails()).getSessionToken();
        return new ClientDetails().setSessionToken(token);
    }
}
