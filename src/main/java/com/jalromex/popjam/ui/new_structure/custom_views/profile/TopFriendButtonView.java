/*
 * Shows one square top-friend slot that is empty, holds a friend, or offers to add one. setBff and
 * setAddMode put the slot into those modes, and clear empties it. setEditMode toggles the delete
 * button, which reports the slot index to the listener given by setBffListener. An avatar click
 * opens the friend's profile, reports selection in edit mode, or calls onCleared in add mode. Each
 * of these removes its click listener after firing.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalromex.popjam.server.contact_book.JCUser;
import com.jalromex.popjam.ui.new_structure.activity.profile.FriendProfileActivity;
import com.jalromex.popjam.ui.new_structure.listeners.IndexListener;
import com.superawesome.popjamapac.R;

public class TopFriendButtonView extends RelativeLayout {

    /**
     * setBffListener sets the listener and index together; notifySelected and onAddClick act only
     * when both are present.
     */
    private Optional<IndexListener>    bffListener;

    private final RoundedImageView     avatarView;
    private final ImageButton          deleteButton;
    private final TextView             nameLabel;
    private Optional<Integer>          bffIndex;
    private Optional<JCUser>           bffUser;

    private ListenableFuture<String>   avatarFuture;

    /**
     * Boxed flags, both assigned in the constructor before anything reads them. This keeps
     * setNameLabel and setEditMode from unboxing null.
     */
    private Boolean editMode;
    private Boolean addMode;

    public TopFriendButtonView(final Context context) {
        this(context, null);
    }

    public TopFriendButtonView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopFriendButtonView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflate
        LayoutInflater.from(getContext()).inflate(R.layout.profile_bff_button_view, this, true);

        // Fields
        avatarView = (RoundedImageView) findViewById(R.id.mFriendButton);
        deleteButton = (ImageButton) findViewById(R.id.mDeleteButton);
        nameLabel = (TextView) findViewById(R.id.mNameLabel);
        // All three children start hidden, so a new slot shows nothing until setBff or setAddMode
        // is called.
        avatarView.setVisibility(INVISIBLE);
        nameLabel.setVisibility(INVISIBLE);
        deleteButton.setVisibility(INVISIBLE);

        // Variables
        bffListener = Optional.absent();
        bffIndex = Optional.absent();
        bffUser = Optional.absent();
        addMode = false;
        setEditMode(false);

        // Listeners
        deleteButton.setOnClickListener(this::onDeleteClick);
    }

    final void onDeleteClick(final View view) {
        notifySelected();
    }

    /**
     * Reports this slot's index to the listener; with no listener or index it does nothing.
     */
    private void notifySelected() {
        if(bffListener.isPresent() && bffIndex.isPresent()) {
            bffListener.get().onSelected(bffIndex.get());
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is set to the measured width, which keeps the view square whatever height the
        // parent offers.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    /**
     * The colours follow addMode, so callers set addMode before calling this. Below Jelly Bean
     * setBackgroundDrawable is used, because setBackground first exists in API 16; SuppressLint
     * covers the newer call.
     */
    @SuppressLint("NewApi")
    public void setNameLabel(final String name) {
        final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        nameLabel.setVisibility(VISIBLE);
        nameLabel.setText(name);
        if(addMode) {
            nameLabel.setTextColor(getResources().getColor(R.color.background_bff_view));
            if(currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                nameLabel.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.bkg_button_white_trans));
            } else {
                nameLabel.setBackground(getResources().getDrawable(
                        R.drawable.bkg_button_white_trans));
            }
        } else {
            nameLabel.setTextColor(getResources().getColor(R.color.white));
            if(currentapiVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                nameLabel.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.bkg_button_black_trans));
            } else {
                nameLabel.setBackground(getResources().getDrawable(
                        R.drawable.bkg_button_black_trans));
            }
        }
    }

    public void setBffListener(final int index, final IndexListener listener) {
        bffListener = Optional.of(listener);
        bffIndex = Optional.of(index);
    }

    /**
     * Turning edit mode on shows the delete button only for a visible avatar outside add mode, so
     * an empty or add slot never gets one. Turning it off always hides the button.
     */
    public void setEditMode(final boolean isEditMode) {
        editMode = isEditMode;
        if(editMode) { // Edit Mode
            if((avatarView.getVisibility() == VISIBLE) && !addMode) {
                deleteButton.setVisibility(VISIBLE);
            }
        } else {
            deleteButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Clears add mode first so the label uses the normal colours. The default avatar shows until
     * loadAvatarImage replaces it, and the delete button follows the current edit mode.
     */
    public void setBff(final JCUser jcUser) {
        addMode = false;
        bffUser = Optional.of(jcUser);
        deleteButton.setVisibility(editMode ? VISIBLE : INVISIBLE);
        avatarView.setVisibility(VISIBLE);
        avatarView.setImageResource(R.drawable.avatar);
        setNameLabel(bffUser.get().getName());
        avatarFuture = bffUser.get().loadAvatarImage(getContext(), avatarView);
        avatarView.setOnClickListener(view -> onBffClick(jcUser, view));
    }

    /**
     * Outside edit mode a click opens the friend's profile; in edit mode it reports the slot as
     * selected. Either way the listener is removed, so one click is handled until setBff runs
     * again.
     */
    void onBffClick(final JCUser jcUser, final View view) {
        if(!editMode) {
            FriendProfileActivity.openProfile(getContext(), jcUser);
        } else {
            notifySelected();
        }
        avatarView.setOnClickListener(null);
    }

    /**
     * Returns the slot to the empty state: children hidden, no click listener, add mode off. Edit
     * mode and the index listener are kept.
     */
    public void clear() {
        addMode = false;
        avatarView.setVisibility(INVISIBLE);
        deleteButton.setVisibility(INVISIBLE);
        nameLabel.setVisibility(INVISIBLE);
        avatarView.setOnClickListener(null);
    }

    /**
     * addMode is set before setNameLabel so the label gets the add-mode colours. The avatar shows
     * the add drawable, bordered in the BFF background colour.
     */
    public void setAddMode() {
        addMode = true;
        setNameLabel(getResources().getString(R.string.top_friends_add_top_friend));
        avatarView.setVisibility(VISIBLE);
        deleteButton.setVisibility(INVISIBLE);
        avatarView.setImageResource(R.drawable.but_addbff);
        avatarView.setBorderColor(getResources().getColor(R.color.background_bff_view));
        avatarView.setOnClickListener(this::onAddClick);
    }

    /**
     * Calls onCleared only when a listener and index are set. It then drops the click listener, so
     * further taps do nothing until a mode is set again.
     */
    final void onAddClick(final View view) {
        if(bffListener.isPresent() && bffIndex.isPresent()) {
            bffListener.get().onCleared();
        }
        avatarView.setOnClickListener(null);
    }
}
