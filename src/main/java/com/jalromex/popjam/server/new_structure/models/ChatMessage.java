package com.jalromex.popjam.server.new_structure.models;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.FullMessage;
import com.jalromex.jellychat.Message;
import com.jalromex.jellychat.MessageId;
import com.jalromex.jellychat.SentSticker;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.new_structure.models.AnimatedStickerPosition;
import com.jalromex.popjam.ui.new_structure.utils.StickerPositionConverter;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.file.AsyncFileWriter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ChatMessage implements Serializable {

    private static final long serialVersionUID = 632345678910002L;

    /**
     * Used twice in writeImageDataToDisc, as the cache subdirectory and as the prefix of the image
     * name, so a file ends up at <cache>/TEMP_IMAGE_DIR/TEMP_IMAGE_DIR/<uuid>.
     */
    private static final String TEMP_IMAGE_DIR = "TEMP_IMAGE_DIR";

    /**
     * Local outgoing data. It is cleared once update brings in a present Message.
     */
    private Optional<FullMessage> mFullMessage = Optional.absent();

    /**
     * Server data. When it is present and has contents, its values take precedence over
     * mFullMessage in the getters.
     */
    private Optional<Message> mMessage = Optional.absent();

    /**
     * Set only by the FullMessage constructor, and only when image data is set. It stays absent
     * for messages built from a server Message.
     */
    private Optional<String> mTempImageLocation = Optional.absent();

    private final UserId mSenderID;

    /**
     * Not final, because update replaces it with the server date.
     */
    private Long mSendingDate;

    private final MessageDirection mMessageDirection;

    private final FeedItemId mFeedItemId;

    /**
     * Fixed at construction. It is true only for a server message that has none of image, sticker
     * or text, and it is always false for locally built messages.
     */
    private boolean mNeedToUpdate;

    /**
     * Direction is always OUTGOING here, whatever senderID is.
     */
    public ChatMessage(final Context context, final FullMessage fullMessage,
                       final UserId senderID, final FeedItemId feedItemId) {
        this.mFullMessage = Optional.of(fullMessage);
        this.mSenderID = senderID;
        // Dated 3000 ms ahead: a message created at 1,000,000 reads 1,003,000 until update brings
        // the server date.
        this.mSendingDate = System.currentTimeMillis() + 3000;
        this.mMessageDirection = MessageDirection.OUTGOING;
        this.mMessage = Optional.absent();
        if (fullMessage.isSetImageData()) {

            // The write is queued on the disc executor, so this path may point to a file that does
            // not exist yet.
            this.mTempImageLocation = Optional.of("file://" + writeImageDataToDisc(context, fullMessage));
        }
        this.mFeedItemId = feedItemId;
        this.mNeedToUpdate = false;
    }

    public ChatMessage(final Message message, final FeedItemId feedItemId) {
        this.mSenderID = message.getSender();
        this.mSendingDate = message.getDate();
        this.mMessage = Optional.of(message);
        this.mFeedItemId = feedItemId;
        // Direction depends on whether the sender is the logged-in user.
        if (CurrentUser.isLoggedInUser(this.mSenderID)) {
            this.mMessageDirection = MessageDirection.OUTGOING;
        } else {
            this.mMessageDirection = MessageDirection.INCOMING;
        }
        this.mFullMessage = Optional.absent();
        // Must run after mMessage and mFullMessage are assigned, since isImage, isSticker and
        // isText read them. A Message without contents makes all three false, so it is flagged.
        this.mNeedToUpdate = !isMessageCompatible();
    }

    public boolean isUpdateNeeded() {
        return this.mNeedToUpdate;
    }

    private boolean isMessageCompatible() {
        return isImage() || isSticker() || isText();
    }

    public final long getSendingDate() {
        if (this.mMessage.isPresent()) {
            this.mMessage.get().getDate();
        }
        return this.mSendingDate;
    }

    public final MessageDirection getMessageDirection() {
        return this.mMessageDirection;
    }

    /**
     * Server text goes through emptyToNull, so "" reads as absent, while local FullMessage text
     * does not, so an empty local text stays present.
     */
    public final Optional<String> getText() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents()) {
            return Optional.fromNullable(Strings.emptyToNull(this.mMessage.get().getMessageContents().getText()));
        } else if (this.mFullMessage.isPresent()) {
            return Optional.fromNullable(this.mFullMessage.get().getText());
        }
        return Optional.absent();
    }

    public final Optional<MessageId> getMessageId() {
        if (this.mMessage.isPresent()) {
            return Optional.fromNullable(this.mMessage.get().getMessageId());
        }
        return Optional.absent();
    }

    public final UserId getSenderID() {
        return this.mSenderID;
    }

    /**
     * A server message counts as an image when its contents set an image location; a local one
     * counts when raw image data is set.
     */
    public final boolean isImage() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents()) {
            return this.mMessage.get().getMessageContents().isSetImageLocation();
        } else if (this.mFullMessage.isPresent()) {
            return this.mFullMessage.get().isSetImageData();
        }
        return false;
    }

    public boolean containsPhotoInImage() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents()) {
            return this.mMessage.get().getMessageContents().isContainsPhoto();
        } else if (this.mFullMessage.isPresent()) {
            return this.mFullMessage.get().isContainsPhoto();
        }
        return false;
    }

    public final boolean isSticker() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents()) {
            return this.mMessage.get().getMessageContents().isSetSticker();
        } else if (this.mFullMessage.isPresent()) {
            return this.mFullMessage.get().isSetSticker();
        }
        return false;
    }

    final boolean isText() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents()) {
            return this.mMessage.get().getMessageContents().isSetText();
        } else if (this.mFullMessage.isPresent()) {
            return this.mFullMessage.get().isSetText();
        }
        return false;
    }

    /**
     * The server location is used only when the contents mark an image. Otherwise the temp path is
     * returned, which is absent for server-built messages.
     */
    public final Optional<String> getImageLocation() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents() &&
                this.isImage()) {
            return Optional.fromNullable(this.mMessage.get().getMessageContents().getImageLocation()
                    .getLocation());
        }
        return this.mTempImageLocation;
    }

    /**
     * Both sources map "" to absent, so a front-end id of "" yields Optional.absent().
     */
    public final Optional<String> getFrontEndId() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents()) {
            return Optional.fromNullable(Strings.emptyToNull(this.mMessage.get().getMessageContents().getFrontEndId()));
        } else if (this.mFullMessage.isPresent()) {
            return Optional.fromNullable(Strings.emptyToNull(this.mFullMessage.get().getFrontEndId()));
        }
        return Optional.absent();
    }

    /**
     * Server contents take precedence whenever they are present, without checking that a sticker
     * is set; the FullMessage is read only when its sticker is set.
     */
    public final Optional<SentSticker> getSticker() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents()) {
            return Optional.fromNullable(this.mMessage.get().getMessageContents().getSticker());
        } else if (this.mFullMessage.isPresent() && this.mFullMessage.get().isSetSticker()) {
            return Optional.fromNullable(this.mFullMessage.get().getSticker());
        }
        return Optional.absent();
    }

    /**
     * Always takes the other message's Message, even an absent one. Only a present one replaces
     * the date and drops the FullMessage, while sender, direction, feed item id and mNeedToUpdate
     * are kept. The Message object is then shared between both instances.
     */
    public final void update(final ChatMessage newMessage) {
        this.mMessage = newMessage.mMessage;
        if (this.mMessage.isPresent()) {
            this.mSendingDate = this.mMessage.get().getDate();
            this.mFullMessage = Optional.absent();
        }
    }

    /**
     * Returns 0 until the server Message has contents.
     */
    public final long getHeartCount() {
        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents()) {
            return this.mMessage.get().getLikeCount();
        }
        return 0;
    }

    /**
     * Does nothing for local-only messages. Otherwise it changes the Message object itself, which
     * update may have shared with another instance.
     */
    public final void setHeartCount(final long heartCount) {
        if (this.mMessage.isPresent()) {
            this.mMessage.get().setLikeCount(heartCount);
        }
    }

    /**
     * Unlike getHeartCount, this does not require the Message to have contents.
     */
    public final boolean isAlreadyHearted() {
        return this.mMessage.isPresent() && this.mMessage.get().isSelfLiked();
    }

    public final void setIsHearted(final boolean isHearted) {
        if (this.mMessage.isPresent()) {
            this.mMessage.get().setSelfLiked(isHearted);
        }
    }

    public final FeedItemId getFeedItemId() {
        return this.mFeedItemId;
    }

    /**
     * Server positions take precedence, then local ones, else a new empty list. Every call
     * converts the positions again and returns a new list.
     */
    public final List<AnimatedStickerPosition> getAnimatedStickerPositions() {
        final List<AnimatedStickerPosition> animatedStickerPositions;

        if (this.mMessage.isPresent() && this.mMessage.get().isSetMessageContents() &&
                this.mMessage.get().getMessageContents().isSetStickerPositions()) {

            animatedStickerPositions =
                    StickerPositionConverter.convert(this.mMessage.get().getMessageContents()
                            .getStickerPositions());
        } else if (this.mFullMessage.isPresent() && this.mFullMessage.get().isSetStickerPositions()) {
            animatedStickerPositions =
                    StickerPositionConverter.convert(this.mFullMessage.get().getStickerPositions());
        } else {
            animatedStickerPositions = new ArrayList<AnimatedStickerPosition>(0);
        }
        return animatedStickerPositions;
    }

    /**
     * Returns the absolute path at once, while the bytes are written later on MCExecutors.disc().
     */
    private String writeImageDataToDisc(final Context context, final FullMessage fullMessage) {
        final byte[] imageBytes = fullMessage.getImageData();

        // A random UUID keeps each message's file name distinct.
        final String imageName = TEMP_IMAGE_DIR + "/" + UUID.randomUUID();
        final String fileName = context.getCacheDir().toString() + "/" + TEMP_IMAGE_DIR + "/";

        new AsyncFileWriter(MCExecutors.disc(), new File(fileName + imageName)).write(imageBytes, true);
        return fileName + imageName;
    }
}
