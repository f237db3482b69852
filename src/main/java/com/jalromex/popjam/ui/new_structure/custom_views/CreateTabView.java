/*
 * Tab bar for the create screen: four mode buttons (draw, camera, sticker, text), a send button
 * and a loading spinner, all inflated from one layout. Button taps and setMode both lead into the
 * select*Mode methods, which record the current mode and report it to an optional StateListener.
 * Tapped buttons are highlighted by selectTab; among the mode methods, only draw mode resets the
 * highlight itself. The send button starts disabled and trades places with the spinner through
 * showLoading and hideLoading.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.jalromex.popjam.ui.new_structure.enums.CreateTabMode;
import com.jalromex.popjam.ui.new_structure.listeners.StateListener;
import com.superawesome.popjamapac.R;

public final class CreateTabView extends RelativeLayout implements View.OnClickListener {

    private final ImageButton drawButton;

    private final ImageButton cameraButton;

    private final ImageButton stickerButton;

    private final ImageButton textButton;

    private final ImageView loadingView;

    private final ImageButton sendButton;

    /**
     * Absent until setCreateTabListener is called; mode changes made before then update mode but
     * notify no one.
     */
    private Optional<StateListener> listener = Optional.absent();

    /**
     * Starts as DRAW to match the draw button, which the constructor highlights.
     */
    private CreateTabMode mode = CreateTabMode.DRAW;

    /**
     * Inherited constructor.
     *
     * @param context context
     */
    public CreateTabView(Context context) {
        this(context, null);
    }

    /**
     * Inherited constructor.
     *
     * @param context      context
     * @param attributeSet attribute set
     */
    public CreateTabView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inherited constructor.
     *
     * @param context      context
     * @param attributeSet attribute set
     * @param defStyle     style
     */
    public CreateTabView(Context context,
                         AttributeSet attributeSet,
                         int defStyle) {
        super(context, attributeSet, defStyle);

        // Inflates with attachToRoot set to true, so the views found below are children of this
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.edit_draw_file_layout, this, true);

        drawButton = (ImageButton) findViewById(R.id.drawButton);
        cameraButton = (ImageButton) findViewById(R.id.cameraButton);
        stickerButton = (ImageButton) findViewById(R.id.stickerButton);
        textButton = (ImageButton) findViewById(R.id.mTextButton);
        sendButton = (ImageButton) findViewById(R.id.sendButton);
        loadingView = (ImageView) findViewById(R.id.mLoading);

        // Fails at once with a NullPointerException if the inflated layout lacks any of these ids.
        Preconditions.checkNotNull(drawButton);
        Preconditions.checkNotNull(cameraButton);
        Preconditions.checkNotNull(stickerButton);
        Preconditions.checkNotNull(textButton);
        Preconditions.checkNotNull(sendButton);
        Preconditions.checkNotNull(loadingView);

        // The send button gets no click listener here; callers attach one through getSendButton.
        drawButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        textButton.setOnClickListener(this);

        // Stays disabled until a caller passes true to setSendButtonState.
        sendButton.setEnabled(false);

        drawButton.setSelected(true);

        // Tapping the spinner while it is loading only shows a short toast.
        loadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CreateTabView.this.getContext(), getContext().getString(R.string.scanning_for_epicness), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike a tap, choosing camera, sticker or text here notifies the listener but leaves the
     * highlighted button as it was; only DRAW moves the highlight.
     */
    public void setMode(CreateTabMode mode) {
        switch (mode) {
            case DRAW:
                selectDrawMode();
                break;
            case CAMERA_AND_PHOTOS:
                selectCameraMode();
                break;
            case STICKER:
                selectStickerMode();
                break;
            case TEXT:
                selectTextMode();
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap highlights the tapped button before reporting its mode, so tapping the tab that
        // is already selected notifies the listener again.
        switch (v.getId()) {
            case R.id.cameraButton:
                selectTab(v);
                selectCameraMode();
                break;
            case R.id.stickerButton:
                selectTab(v);
                selectStickerMode();
                break;
            case R.id.mTextButton:
                selectTab(v);
                selectTextMode();
                break;
            case R.id.drawButton:
                selectTab(v);
                selectDrawMode();
                break;
            default:
                break;
        }
    }

    /**
     * Clears all four highlights before setting one, so exactly one tab stays selected.
     */
    private void selectTab(View v) {
        clearSelection();
        setViewToSelected(v);
    }

    private void clearSelection() {
        drawButton.setSelected(false);
        cameraButton.setSelected(false);
        stickerButton.setSelected(false);
        textButton.setSelected(false);
    }

    private void setViewToSelected(View v) {
        v.setSelected(true);
    }

    /**
     * Modes map to listener calls: draw to onDrawMode, camera to onCameraMode, sticker to onStickerMode,
     * text to onTextMode. Receivers depend on this mapping.
     */
    void selectDrawMode() {
        mode = CreateTabMode.DRAW;

        if (listener.isPresent()) {
            listener.get().onDrawMode();
        }

        // Draw mode sets its own highlight, so reaching it through setMode also shows the draw
        // button as selected.
        clearSelection();
        drawButton.setSelected(true);
    }

    void selectCameraMode() {
        mode = CreateTabMode.CAMERA_AND_PHOTOS;

        if (listener.isPresent()) {
            listener.get().onCameraMode();
        }
    }

    void selectStickerMode() {
        mode = CreateTabMode.STICKER;

        if (listener.isPresent()) {
            listener.get().onStickerMode();
        }
    }

    void selectTextMode() {
        mode = CreateTabMode.TEXT;

        if (listener.isPresent()) {
            listener.get().onTextMode();
        }
    }

    /**
     * Replaces any earlier listener; Optional.of throws for null, so this call cannot clear the
     * listener.
     */
    public void setCreateTabListener(StateListener newListener) {
        listener = Optional.of(newListener);
    }

    public CreateTabMode getMode() {
        return mode;
    }

    public ImageButton getSendButton() {
        return sendButton;
    }

    public void setSendButtonState(boolean enabled) {
        sendButton.setEnabled(enabled);
    }

    /**
     * INVISIBLE keeps the send button's space in the layout, so the spinner can take its place
     * without shifting other views; hideLoading stops the animation and reverses both visibility
     * changes.
     */
    public void showLoading() {
        sendButton.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);

        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
        loadingView.startAnimation(rotate);
    }

    public void hideLoading() {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.INVISIBLE);
        sendButton.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the camera button and reports onCameraMode, just as a camera tap does.
     */
    public void resetToCameraTab() {
        selectTab(cameraButton);
        selectCameraMode();
    }

}
