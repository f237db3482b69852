/*
 * Adapts chat messages for a ListView, choosing a text, image or sticker cell by the kind of
 * message. It reports that kind as the view type, so rows are recycled only within a kind. Each
 * created cell gets this adapter as its user-selected listener and is kept in cells. When a user
 * is selected, onUserSelected walks those cells and marks every one whose message sender matches
 * that user. The message and string callbacks go to every cell at creation, and the read-only flag
 * goes only to image cells.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.models.ChatMessage;
import com.jalromex.popjam.ui.new_structure.adapters.cells.chat.ChatBaseCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.chat.ChatTextCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.chat.ImageChatCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.chat.StickerChatCell;
import com.jalromex.popjam.ui.new_structure.listeners.ChatMessageListener;
import com.jalromex.popjam.ui.new_structure.listeners.StringCallback;

import java.util.ArrayList;
import java.util.List;

public final class ChatArrayAdapter extends BaseArrayAdapter<ChatMessage> implements ChatBaseCell.UserSelectedListener {
    /**
     * There is one view type per CellType constant, and getItemViewType returns ordinals, which
     * always stay below this count.
     */
    private static final int VIEW_TYPE_COUNT = CellType.values().length;
    private final StringCallback stringCallback;
    private final Activity activity;
    private final boolean readOnly;
    private ChatMessageListener chatMessageListener;
    /**
     * Collects each cell created so far, not only the ones on screen, so that onUserSelected can
     * reach all of them.
     */
    private List<ChatBaseCell> cells;

    public ChatArrayAdapter(final Context context, final List<ChatMessage> objects,
                            ChatMessageListener chatMessageListener, StringCallback stringCallback, boolean readOnly, final ListView listView) {
        super(context, objects, listView);
        // The context is cast to Activity, so a context that is not an Activity throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.chatMessageListener = chatMessageListener;
        this.stringCallback = stringCallback;
        this.readOnly = readOnly;
        this.cells = new ArrayList();
    }

    @Override
    protected BaseCell<ChatMessage> createCell(final int position, final ViewGroup parent) {
        final ChatBaseCell baseCell;
        // TEXT_ROW, like any type without its own case, falls to ChatTextCell.
        switch (getCellType(position)) {
            case IMAGE_ROW:
                baseCell = new ImageChatCell(activity, parent, chatMessageListener, stringCallback, readOnly);
                break;
            case STICKER_ROW:
                baseCell = new StickerChatCell(activity, parent, chatMessageListener, stringCallback);
                break;
            default:
                baseCell = new ChatTextCell(activity, parent, chatMessageListener, stringCallback);
                break;
        }
        // Registering this adapter lets the cell report a user selection back to onUserSelected.
        baseCell.setUserSelectedListener(this);

        if (cells.contains(baseCell)) {
            cells.remove(position);
            cells.add(position, baseCell);
        } else {
            cells.add(baseCell);
        }
        return baseCell;
    }

    @Override
    public int getItemViewType(final int position) {
        return getCellType(position).ordinal();
    }

    /**
     * Image takes precedence over sticker: a message for which both isImage and isSticker are true
     * gets IMAGE_ROW, and one with neither gets TEXT_ROW.
     */
    private CellType getCellType(int position) {
        final ChatMessage item = getItem(position);

        CellType cellType;
        if (item.isImage()) {
            cellType = CellType.IMAGE_ROW;
        } else if (item.isSticker()) {
            cellType = CellType.STICKER_ROW;
        } else {
            cellType = CellType.TEXT_ROW;
        }
        return cellType;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Only cells created after this call get the new listener, because cells built earlier were
     * handed the previous reference in their constructor.
     */
    public void setChatMessageListener(final ChatMessageListener messageListener) {
        this.chatMessageListener = messageListener;
    }

    @Override
    public void onUserSelected(JCUser user) {
        for (int i = 0; i < cells.size(); i++) {
            final ChatBaseCell cell = cells.get(i);

            // check if the message is from the selected user
            if (cell.getMessage().getSenderID().equals(user.getUserId())) {
                // A user who sent several messages has every one of their tracked cells marked.
                cell.markFollowing();
            }
        }
    }

    private enum CellType {
        TEXT_ROW, IMAGE_ROW, STICKER_ROW
    }
}
