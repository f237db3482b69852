/*
 * Shows a profile's top friends in up to five slot views, loading the list from the server with
 * getHomies and writing it back with setHomies. setCurrentUser sets the owner, sets up the edit
 * and done buttons, and starts a load; the result goes through onHomiesLoaded into
 * refreshTopFriends, which fills, clears or opens slots for adding. Each slot reports removals and
 * requests for a new friend through the IndexListener wired in setupButtons. Server callbacks run
 * on MCExecutors.UI(), so topFriends and the slot views are changed from that executor. Edit mode
 * and the add slot appear only when the shown user is the signed-in user.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.GetHomiesResponse;
import com.jalromex.jellychat.SetHomiesResponse;
import com.jalromex.jellychat.User;
import com.jalromex.jellychat.UserId;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.listeners.IndexListener;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.utils.internet.InternetUtils;
import com.superawesome.popjamapac.R;

import app.logging.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TopFriendHeaderView extends LinearLayout {

    private static int DEFAULT_TOP_FRIENDS = 3;
    /**
     * Sizes topFriendButtons and is the value topFriendLimit takes in the constructor, so
     * setupButtons must list at least this many view ids (it lists five).
     */
    private static int MAX_TOP_FRIENDS = 5;

    private final JCTextView labelView;
    private final JCTextView countView;
    private final Button editButton;
    private final Button doneButton;
    /**
     * Kept in server order. addTopFriend never grows it past topFriendLimit, but a load can, so
     * refreshTopFriends caps what is shown.
     */
    private List<JCUser> topFriends = new ArrayList<>();
    /**
     * Only entries below topFriendLimit are looked up in setupButtons; with the limit at
     * MAX_TOP_FRIENDS every entry is set.
     */
    private final TopFriendButtonView[] topFriendButtons = new TopFriendButtonView[MAX_TOP_FRIENDS];
    private int topFriendLimit;

    private boolean editMode;

    /**
     * Absent until setCurrentUser, and while absent isOwnProfile is false, so no editing or add
     * slot is offered.
     */
    private Optional<JCUser> currentUser;
    private Optional<IndexListener> bffListener;

    public TopFriendHeaderView(final Context context) {
        this(context, null);
    }

    public TopFriendHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopFriendHeaderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The layout must be inflated into this view before any findViewById below can find the
        // labels, buttons and slots.
        LayoutInflater.from(getContext()).inflate(R.layout.profile_bff_view_apac, this, true);

        // Must be set before setupButtons, which loops up to this limit.
        topFriendLimit = MAX_TOP_FRIENDS;

        labelView = (JCTextView) this.findViewById(R.id.mBFFLabel);
        labelView.setTypeface(null, Typeface.BOLD);
        countView = (JCTextView) this.findViewById(R.id.mBFFLabelCount);

        editButton = (Button) this.findViewById(R.id.mEditButton);
        doneButton = (Button) this.findViewById(R.id.mDoneButton);

        editMode = false;

        currentUser = Optional.absent();
        bffListener = Optional.absent();

        setCountText(0, 0);
        setupButtons();
    }

    /**
     * On another user's profile this runs before the load finishes, so topFriends is still empty
     * and the "no friends" view shows until onHomiesLoaded calls updateEmptyState again.
     */
    private void updateEditButtons() {
        if (isOwnProfile()) {
            editButton.setVisibility(VISIBLE);
            doneButton.setVisibility(GONE);
            editButton.setOnClickListener(view -> onEditClick(view));
            doneButton.setOnClickListener(view -> onDoneClick(view));
        } else {
            updateEmptyState();
        }
    }

    /**
     * Flips editMode but swaps the buttons only when turning it on, then pushes the new mode to
     * every slot.
     */
    private void onEditClick(View v) {
        editMode = !editMode;
        if (editMode) {
            editButton.setVisibility(GONE);
            doneButton.setVisibility(VISIBLE);
        }
        for (TopFriendButtonView topFriendButton : topFriendButtons) {
            topFriendButton.setEditMode(editMode);
        }
    }

    /**
     * Mirrors onEditClick; after leaving edit mode it re-offers the add slot, which the slots'
     * edit state may have replaced.
     */
    private void onDoneClick(View v) {
        editMode = !editMode;
        if (!editMode) {
            editButton.setVisibility(VISIBLE);
            doneButton.setVisibility(GONE);
            offerAddSlot();
        }
        for (TopFriendButtonView topFriendButton : topFriendButtons) {
            topFriendButton.setEditMode(editMode);
        }
    }

    private boolean isOwnProfile() {
        if (currentUser.isPresent() && CurrentUser.isCurrentUser(currentUser.get().getUserId())) {
            return true;
        }
        return false;
    }

    /**
     * Hides both buttons, then picks between the contents and the empty message by list size.
     */
    private void updateEmptyState() {

        editButton.setVisibility(GONE);
        doneButton.setVisibility(GONE);

        if (topFriends.size() == 0) {

            findViewById(R.id.mBFFContents).setVisibility(GONE);
            findViewById(R.id.mNoBffsDefined).setVisibility(VISIBLE);

        } else if (topFriends.size() > 0) {
            findViewById(R.id.mBFFContents).setVisibility(VISIBLE);
            findViewById(R.id.mNoBffsDefined).setVisibility(GONE);
        }
    }

    /**
     * For example 2 friends with a limit of 5 gives "(2/5)"; Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    private void setCountText(final int current, final int total) {
        countView.setText(String.format(Locale.US, "(%d/%d)", current, total));
    }

    private void setupButtons() {

        // Order matters: slot index i is bound to the i-th id here, and that index is what the
        // slot reports back.
        List<Integer> ids = new ArrayList<>(Arrays.asList(R.id.mBFF0, R.id.mBFF1, R.id.mBFF2));
        Collections.addAll(ids, R.id.mBFF3, R.id.mBFF4);

        int[] buttonIDs = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            buttonIDs[i] = ids.get(i);
        }

        for (int i = 0; i < topFriendLimit; i++) {
            topFriendButtons[i] = (TopFriendButtonView) this.findViewById(buttonIDs[i]);

            // onSelected removes the friend at the reported slot; onCleared asks for a new friend
            // if there is room.
            final IndexListener itemListener = new IndexListener() {
                @Override
                public void onSelected(int position) {
                    removeTopFriend(position);
                }

                @Override
                public void onCleared() {
                    requestTopFriend();
                }
            };

            topFriendButtons[i].setBffListener(i, itemListener);
        }
    }

    private void refreshTopFriends() {

        // With 7 loaded and a limit of 5 the count reads "(5/5)" and slots 0 to 4 are filled; with
        // 2 loaded it reads "(2/5)", slots 2 to 4 are cleared, and slot 2 is then opened for
        // adding.
        setCountText(topFriends.size() > topFriendLimit ? topFriendLimit : topFriends.size(), topFriendLimit);

        int i;
        for (i = 0; i < topFriends.size() && i < topFriendLimit; i++) {
            topFriendButtons[i].setBff(topFriends.get(i));
        }
        for (; i < topFriendLimit; i++) {
            topFriendButtons[i].clear();
        }

        offerAddSlot();
    }

    // Offers the first free slot for adding a friend on one's own profile while online
    private void offerAddSlot() {
        // The size is the first free slot; the check against the limit also keeps that index
        // inside the array.
        if (isOwnProfile() && topFriends.size() < topFriendLimit) {
            if (InternetUtils.isNetworkAvailable(getContext())) {
                topFriendButtons[topFriends.size()].setAddMode();
            }
        }
    }

    private void clearButtons() {
        for (int i = 0; i < topFriendLimit; i++) {
            topFriendButtons[i].clear();
        }
    }

    public void setCurrentUser(final JCUser user) {
        currentUser = Optional.of(user);
        updateEditButtons();

        loadHomies(user);
    }

    public void setBffListener(final IndexListener listener) {
        bffListener = Optional.of(listener);
    }

    /**
     * Position must be below the list size or remove throws. The list is saved and redrawn at
     * once, before the server replies.
     */
    private void removeTopFriend(final int position) {
        if (topFriends.size() > 0) {
            topFriends.remove(position);
            saveHomies();
            refreshTopFriends();
        }
    }

    /**
     * Forwards only when there is room and both a user and an outer listener are set.
     */
    private void requestTopFriend() {
        if (topFriends.size() < topFriendLimit) {
            if (currentUser.isPresent() && bffListener.isPresent()) {
                bffListener.get().onCleared();
            }
        }
    }

    /**
     * A friend already in the list (by JCUser equality) or a full list is ignored, and nothing is
     * saved.
     */
    private void addTopFriend(JCUser user) {
        if (!topFriends.contains(user)) {
            if (topFriends.size() < topFriendLimit) {
                topFriends.add(user);
                saveHomies();
                refreshTopFriends();
            }
        }
    }

    /**
     * On failure the count shows "(0/0)" and the slots are cleared, but topFriends keeps its old
     * contents.
     */
    private void loadHomies(JCUser user) {
        Futures.addCallback(JCApp.getThriftClient().getHomies(user.getUserId()), new RequestCallback<GetHomiesResponse>() {
            @Override
            public void onSuccess(GetHomiesResponse response) {
                TopFriendHeaderView.this.onHomiesLoaded(response);
            }

            @Override
            public void onFailure(Throwable t) {
                AppLogger.log("No Homies!");
                setCountText(0, 0);
                clearButtons();
            }
        }, MCExecutors.UI());
    }

    /**
     * Replaces the whole list; a null response leaves it empty. Every homie is wrapped in a new
     * JCUser.
     */
    void onHomiesLoaded(GetHomiesResponse getHomiesResponse) {
        topFriends.clear();

        if (getHomiesResponse != null) {
            for (User user : getHomiesResponse.getHomies()) {

                if (!topFriends.contains(user)) {
                    topFriends.add(new JCUser(user));
                }
            }
        }

        if (!isOwnProfile()) {
            updateEmptyState();
        }

        refreshTopFriends();
    }

    /**
     * Sends the full list of ids in display order, not just the change.
     */
    private void saveHomies() {
        List<UserId> homies = new ArrayList<>();
        for (JCUser u : topFriends) {
            homies.add(u.getUserId());
        }
        // Sends the whole current list. A failure is logged and the list is reloaded from the server.
        Futures.addCallback(JCApp.getThriftClient().setHomies(homies), new RequestCallback<SetHomiesResponse>() {
            @Override
            public void onSuccess(SetHomiesResponse setHomiesResponse) {
                TopFriendHeaderView.this.onHomiesSaved(setHomiesResponse);
            }

            @Override
            public void onFailure(Throwable t) {
                AppLogger.log("setHomies onFailure! ");
                if (currentUser.isPresent()) {
                    loadHomies(currentUser.get());
                }
            }
        }, MCExecutors.UI());
    }

    void onHomiesSaved(SetHomiesResponse setHomiesResponse) {
        AppLogger.log("setHomies onSuccess! ");
    }

    /**
     * Fetches the current list first so the friend is added to what the server holds, then adds;
     * if the fetch fails the friend is not added.
     */
    public void loadHomiesThenAdd(JCUser user, JCUser friend) {
        Futures.addCallback(JCApp.getThriftClient().getHomies(user.getUserId()), new RequestCallback<GetHomiesResponse>() {
            @Override
            public void onSuccess(GetHomiesResponse response) {
                TopFriendHeaderView.this.onHomiesLoaded(response, friend);
            }

            @Override
            public void onFailure(Throwable t) {
                AppLogger.log("No Homies!");
                setCountText(0, 0);
                clearButtons();
            }
        }, MCExecutors.UI());
    }

    /**
     * Skips updateEmptyState, and the slots are redrawn only if addTopFriend accepts the friend,
     * since that is the only path to refreshTopFriends here.
     */
    void onHomiesLoaded(GetHomiesResponse getHomiesResponse, JCUser user) {
        topFriends.clear();

        if (getHomiesResponse != null) {
            for (User u : getHomiesResponse.getHomies()) {

                if (!topFriends.contains(u)) {
                    topFriends.add(new JCUser(u));
                }
            }
        }

        addTopFriend(user);
    }
}
