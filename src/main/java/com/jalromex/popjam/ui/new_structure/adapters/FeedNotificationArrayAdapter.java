/*
 * Adapts app events for a notification list, sorting each event by its runtime class into
 * follower, level-up, shake or other, and building the matching cell. Each kind's ordinal is
 * reported as the view type, so rows are recycled only between events of the same kind.
 */
package com.jalromex.popjam.ui.new_structure.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.jalromex.apputils.adapters.BaseArrayAdapter;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.popjam.server.app_events.events.PJBaseEvent;
import com.jalromex.popjam.server.app_events.events.PJFriendEvent;
import com.jalromex.popjam.server.app_events.events.PJLevelUpEvent;
import com.jalromex.popjam.server.app_events.events.PJShakeEvent;
import com.jalromex.popjam.ui.new_structure.adapters.cells.notifications.FeedPostCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.notifications.FriendAlertCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.notifications.LevelUpCell;
import com.jalromex.popjam.ui.new_structure.adapters.cells.notifications.ShakeCell;
import com.jalromex.popjam.ui.new_structure.listeners.LoadListener;

import java.util.List;

public class FeedNotificationArrayAdapter extends BaseArrayAdapter<PJBaseEvent> {
    private static final int VIEW_TYPE_COUNT = CellType.values().length;

    public FeedNotificationArrayAdapter(Context context, List<PJBaseEvent> objects) {
        super(context, objects);
    }

    @Override
    protected final BaseCell<PJBaseEvent> createCell(int position, ViewGroup parent) {
        final BaseCell<PJBaseEvent> view;
        final CellType cellType = getCellType(position);

        switch (cellType) {
            case NEW_FOLLOWER:
                // When a follower cell calls onFinished, the adapter refreshes every row through
                // notifyDataSetChanged.
                view = new FriendAlertCell(getContext(), parent, new LoadListener() {
                    @Override
                    public void onFinished() {
                        notifyDataSetChanged();
                    }
                });
                break;
            case SHAKE:
                view = new ShakeCell(getContext(), parent);
                break;
            case LEVEL_UP:
                view = new LevelUpCell(getContext(), parent);
                break;
            default:
                // Events of kind OTHER get the notifications-package FeedPostCell.
                view = new FeedPostCell(getContext(), parent);
        }
        return view;
    }

    @Override
    public int getItemViewType(final int position) {
        return getCellType(position).ordinal();
    }

    private CellType getCellType(int position) {
        final PJBaseEvent event = getItem(position);
        final CellType cellType;
        // The instanceof checks run in order, so an event matching several of these types takes
        // the first match. Any other PJBaseEvent, and a null item, maps to OTHER.
        if (event instanceof PJFriendEvent) {
            cellType = CellType.NEW_FOLLOWER;
        } else if (event instanceof PJLevelUpEvent) {
            cellType = CellType.LEVEL_UP;
        } else if (event instanceof PJShakeEvent) {
            cellType = CellType.SHAKE;
        } else {
            cellType = CellType.OTHER;
        }
        return cellType;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    private enum CellType {
        NEW_FOLLOWER, LEVEL_UP, SHAKE, OTHER
    }
}
