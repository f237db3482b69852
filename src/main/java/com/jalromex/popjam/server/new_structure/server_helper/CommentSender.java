/*
 * Keeps the comment list of one feed item, sends new comments and tells registered listeners how
 * many entries each change added. The constructor fetches the feed post and, on success, calls
 * refreshMessages, which asks the server for comments newer than the newest incoming one;
 * loadMoreMessages asks for comments older than the oldest held entry. Both replies, and each sent
 * comment, pass through addOrUpdateMessage and are merged into one list. That list is re-sorted
 * newest first after every add, and listeners are then notified. Sent comments appear at once
 * under a random front-end id and are later merged with the server's copy.
 */
package com.jalromex.popjam.server.new_structure.server_helper;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.jellychat.MessageId;
import com.jalromex.jellychat.PostFeedItemCommentResponse;
import com.jalromex.jellychat.SentSticker;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.jellychat.User;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.AppServices;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.server.new_structure.models.MessageDirection;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestService;
import com.jalromex.popjam.server.new_structure.requests.feed.FeedPostRequest;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedCommentsActivityListener;
import com.jalromex.popjam.ui.new_structure.listeners.ChatMessageListener;
import com.jalromex.popjam.ui.new_structure.listeners.ToggleListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.ui.WeakListenerSet;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class CommentSender implements ChatMessageListener {

    /**
     * Each notification passes the number of entries added and whether they belong at the top
     * (newer) or the bottom (older) of the list.
     */
    private final WeakListenerSet listeners;

    /**
     * The list is kept newest first by sortMessages. Changes made by addOrUpdateMessage and
     * onChatMessage lock on this list object.
     */
    private List<ChatMessage> messages;
    private final User user;
    private final RequestService requestService;
    private final FeedItemId feedItemId;

    public CommentSender(FeedItemId feedItemId) {
        messages = new LinkedList();
        listeners = new WeakListenerSet<ToggleListener>();
        requestService = JCApp.getThriftClient();
        user = CurrentUser.get().getUser();
        this.feedItemId = feedItemId;
        FeedPostRequest feedPostRequest = new FeedPostRequest(feedItemId);
        // The direct executor runs refreshMessages on whichever thread completes the fetch, so the
        // first load starts only once the feed post has arrived.
        Futures.addCallback(feedPostRequest.fetch(), new RequestCallback<FeedPost>() {
            @Override
            public void onSuccess(FeedPost feedPost) {
                refreshMessages();
            }
        }, MoreExecutors.directExecutor());
    }

    protected final void sendMessage(FullMessage message) {
        // A fresh UUID lets the server's echo of this comment be matched to the local entry
        // through the front-end id check in addOrUpdateMessage.
        message.setFrontEndId(UUID.randomUUID().toString());
        ChatMessage chatMessage = new ChatMessage(getContext(), message, getUser().getUserId(), feedItemId);
        ListenableFuture<PostFeedItemCommentResponse> request = getRequestService().postFeedItemComment(feedItemId, message);
        // The server's copy is added on the UI executor. If it carries the same front-end id, it
        // updates the entry added below instead of becoming a second one.
        Futures.addCallback(request, new RequestCallback<PostFeedItemCommentResponse>() {
            @Override
            public void onSuccess(PostFeedItemCommentResponse response) {
                if (response != null && response.getFeedItemComment() != null) {
                    addMessage(new ChatMessage(response.getFeedItemComment().getMessage(), feedItemId));
                }
            }
        }, MCExecutors.UI());
        // The local copy is added right away, without waiting for the request, so the comment
        // shows while it is still being posted.
        addMessage(chatMessage);
    }

    /**
     * The list is sorted newest first, so the last element is the oldest comment held, which
     * loadMoreMessages uses as the point to page back from.
     */
    protected Optional<ChatMessage> getLastMessage() {
        if (getMessages().size() > 0) {
            return Optional.of(getMessages().get(getMessages().size() - 1));
        }
        return Optional.absent();
    }

    /**
     * Orders by descending sending date. With dates 100 and 200, 100 < 200 returns 1, so the
     * message dated 200 sorts ahead of the one dated 100.
     */
    private static int compareBySendingDate(ChatMessage message, ChatMessage message2) {
        if (message.getSendingDate() == message2.getSendingDate()) {
            return 0;
        } else {
            return message.getSendingDate() < message2.getSendingDate() ? 1 : -1;
        }
    }

    protected void sortMessages() {
        Collections.sort(getMessages(), new Comparator<ChatMessage>() {
            @Override
            public int compare(ChatMessage message1, ChatMessage message2) {
                return compareBySendingDate(message1, message2);
            }
        });
    }

    /**
     * The scan starts at index 0, the newest entry, so it returns the newest incoming message
     * whose id Optional is non-null.
     */
    protected Optional<ChatMessage> getFirstIncomingMessage() {
        if (getMessages().size() > 0) {
            for(int i = 0; i < getMessages().size(); i++) {
                ChatMessage chatMessage = getMessages().get(i);
                if(chatMessage.getMessageId() != null && chatMessage.getMessageDirection() == MessageDirection.INCOMING) {
                    return Optional.fromNullable(chatMessage);
                }
            }
        }
        return Optional.absent();
    }

    /**
     * A null start id is passed straight to the request when the list is empty. Results are merged
     * as older messages, which is why the listener's top flag is false.
     */
    protected final void loadOlderMessages(MessageId startMessageId) {
        ListenableFuture<List<ChatMessage>> messagesRequest = getRequestService().getFeedItemCommentsBefore(startMessageId, feedItemId);
        Futures.addCallback(messagesRequest, new RequestCallback<List<ChatMessage>>() {
            @Override
            public void onSuccess(List<ChatMessage> messages) {
                addMessages(messages, false);
            }

        }, MCExecutors.UI());
    }

    /**
     * Results are merged with top = true, so listeners treat them as new entries at the head of
     * the list.
     */
    protected final void loadNewerMessages(MessageId startMessageId) {
        ListenableFuture<List<ChatMessage>> messagesRequest = getRequestService().getFeedItemComments(startMessageId, feedItemId);
        Futures.addCallback(messagesRequest, new RequestCallback<List<ChatMessage>>() {
            @Override
            public void onSuccess(List<ChatMessage> messages) {
                addMessages(messages, true);
            }

        }, MCExecutors.UI());
    }

    /**
     * The loop runs over a snapshot, so a listener can add or remove listeners during onToggled
     * without disturbing it.
     */
    final void notifyListeners(int counter, boolean top) {
        for (ToggleListener listener : (Set<ToggleListener>) listeners.snapshot()) {
            listener.onToggled(counter, top);
        }
    }

    /**
     * The first incoming message is the point for fetching newer comments. With no such message,
     * null is sent and the request decides what to return.
     */
    public final void refreshMessages() {
        Optional<ChatMessage> firstIncomingMessage = getFirstIncomingMessage();
        if(firstIncomingMessage.isPresent()) {
            loadNewerMessages(firstIncomingMessage.get().getMessageId().orNull());
        } else {
            loadNewerMessages(null);
        }
    }

    public final void loadMoreMessages() {
        Optional<ChatMessage> lastMessageOptional = getLastMessage();
        if(lastMessageOptional.isPresent()) {
            loadOlderMessages(lastMessageOptional.get().getMessageId().orNull());
        } else {
            loadOlderMessages(null);
        }
    }

    /**
     * Returns true only when the list grew. A message without a server id is always appended. A
     * message with a server id replaces nothing: it updates the entry with the same front-end id
     * or the same server id (two refreshes that share one request bring the same comments twice),
     * or else is appended.
     */
    private boolean addOrUpdateMessage(ChatMessage newMessage) {
        synchronized (messages) {
            if(newMessage.getMessageId().isPresent()) {
                boolean messageAdded = false;
                for(ChatMessage chatMessage : messages) {
                    if(chatMessage.getFrontEndId().isPresent() && newMessage.getFrontEndId().isPresent() && chatMessage.getFrontEndId().get().equals(newMessage.getFrontEndId().get())
                            || newMessage.getMessageId().equals(chatMessage.getMessageId())) {
                        chatMessage.update(newMessage);
                        messageAdded = true;
                        break;
                    }
                }
                if(!messageAdded) {
                    messages.add(newMessage);
                    return true;
                }
            } else {
                messages.add(newMessage);
                return true;
            }
        }
        return false;
    }

    /**
     * Only newly appended entries are counted. For example, three results where one matches an
     * existing id give a counter of 2. Listeners are notified even when the list is empty, with a
     * count of 0.
     */
    protected final void addMessages(List<ChatMessage> newMessages, boolean top) {
        int counter = 0;
        if (newMessages.size() > 0) {
            for(ChatMessage message : newMessages) {
                if(addOrUpdateMessage(message)) {
                    counter++;
                }
            }
            sortMessages();
        }
        notifyListeners(counter, top);
    }

    /**
     * Listeners always receive a count of 1 with top = true here, including when the message only
     * updated an existing entry.
     */
    public final void addMessage(ChatMessage newMessage) {
        addOrUpdateMessage(newMessage);
        sortMessages();
        notifyListeners(1, true);
    }

    /**
     * Returns the front-end id set inside sendMessage, so callers can match this comment to its
     * entry later.
     */
    public final String sendTextMessage(String text) {
        FullMessage message = new FullMessage();
        message.setText(text);
        sendMessage(message);
        return message.getFrontEndId();
    }

    /**
     * Empty sticker sets and empty text lists are left off the message, as are absent options.
     * Only the image data is always set.
     */
    public final String sendImageMessage(byte[] imageData, Optional<Set<StickerPosition>> stickers, Optional<List<String>> textOnImage, Optional<Boolean> containsPhoto) {
        FullMessage message = new FullMessage();
        message.setImageData(imageData);
        if (stickers.isPresent() && stickers.get().size() > 0) {
            message.setStickerPositions(stickers.get());
        }
        if (textOnImage.isPresent() && textOnImage.get().size() > 0) {
            message.setTextOnImage(textOnImage.get());
        }

        if(containsPhoto.isPresent()) {
            message.setContainsPhoto(containsPhoto.get());
        }

        sendMessage(message);

        return message.getFrontEndId();
    }

    public final void sendSticker(String stickerPackName, String stickerId) {
        SentSticker sticker = new SentSticker();
        sticker.setStickerId(stickerId);
        sticker.setStickerPackName(stickerPackName);
        FullMessage message = new FullMessage();
        message.setSticker(sticker);
        sendMessage(message);
    }

    /**
     * Returns the same list this class sorts and changes, so callers see updates directly.
     */
    public final List<ChatMessage> getMessages() {
        return messages;
    }

    protected final RequestService getRequestService() {
        return requestService;
    }

    protected final User getUser() {
        return user;
    }

    protected final Context getContext() {
        return AppServices.context;
    }

    /**
     * Both ToggleListener and FeedCommentsActivityListener instances go into the same set and are
     * read back as ToggleListener in notifyListeners.
     */
    public void addListener(ToggleListener weakListener) {
        listeners.add(weakListener);
    }

    public void addActivityListener(FeedCommentsActivityListener weakListener) {
        listeners.add(weakListener);
    }

    public void removeListener(ToggleListener weakListener) {
        listeners.remove(weakListener);
    }

    public void removeActivityListener(FeedCommentsActivityListener weakListener) {
        listeners.remove(weakListener);
    }

    @Override
    public void onChatMessage(ChatMessage chatMessage) {
        synchronized (messages) {
            messages.remove(chatMessage);
        }

        notifyListeners(0, false);
    }

}
