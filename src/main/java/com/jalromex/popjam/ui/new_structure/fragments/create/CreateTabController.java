/*
 * Builds every fragment of the create screen and adds them all in one transaction when
 * constructed. Each StateListener mode callback then shows or hides that fixed set. The canvas,
 * gallery tab and caption share one container, the drawers share the area above the tab, and the
 * tool and colour pickers each have their own area. After switching, most modes pass the new
 * CreateTabMode to the drawing controller, but only once DrawingFragment has built its view. The
 * caption fragment is added only when a share panel was requested, and every later transaction
 * touches it only under that same flag.
 */
package com.jalromex.popjam.ui.new_structure.fragments.create;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.enums.CreateTabMode;
import com.jalromex.popjam.ui.new_structure.enums.ECreateCaller;
import com.jalromex.popjam.ui.new_structure.fragments.drawers.ColourPickerFragment;
import com.jalromex.popjam.ui.new_structure.fragments.drawers.EditorFragment;
import com.jalromex.popjam.ui.new_structure.fragments.drawers.GalleryFragment;
import com.jalromex.popjam.ui.new_structure.fragments.drawers.PaintOptionsFragment;
import com.jalromex.popjam.ui.new_structure.fragments.drawers.StickerDrawerFragment;
import com.jalromex.popjam.ui.new_structure.fragments.drawers.TextDrawerFragment;
import com.jalromex.popjam.ui.new_structure.listeners.StateListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.superawesome.popjamapac.R;

public final class CreateTabController implements StateListener {

    /**
     * Created in the field or in the constructor, so every accessor returns a fragment from
     * construction on.
     */
    private final DrawingFragment drawingFragment = new DrawingFragment();
    private final GalleryTabView galleryTabView = new GalleryTabView();
    private EditorFragment editorFragment;
    private GalleryFragment galleryFragment;
    private StickerDrawerFragment stickerFragment;
    private TextDrawerFragment textFragment;

    private PaintOptionsFragment toolFragment;

    private ColourPickerFragment colourPickerFragment;

    private final CaptionFragment captionFragment = new CaptionFragment();

    /**
     * Only stored and returned here; none of the mode switches read it.
     */
    private boolean tabLocked;

    private final FragmentManager fragmentManager;
    private final boolean hasCaptionPanel;

    public CreateTabController(final FragmentManager fragmentManager, final boolean hasSharePanel, final boolean hideGalleryButtons) {
        this.fragmentManager = fragmentManager;
        // Copied from hasSharePanel and checked by each transaction that shows or hides
        // captionFragment, since the fragment is only added when this is true.
        this.hasCaptionPanel = hasSharePanel;

        final Bundle args = new Bundle();
        // Argument bundle handed to GalleryFragment.newInstance; what the flag changes is decided
        // inside that fragment.
        args.putBoolean("HIDE_GALLERY_BUTTON", hideGalleryButtons);

        editorFragment = new EditorFragment();
        galleryFragment = GalleryFragment.newInstance(args);
        stickerFragment = new StickerDrawerFragment();
        textFragment = new TextDrawerFragment();

        toolFragment = new PaintOptionsFragment();
        colourPickerFragment = new ColourPickerFragment();

        galleryTabView.setGalleryFragment(galleryFragment);

        // One transaction adds everything, so later mode switches only toggle visibility and never
        // add or remove fragments.
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .add(R.id.container, drawingFragment)
                .add(R.id.container, galleryTabView);
        if (this.hasCaptionPanel) {
            transaction.add(R.id.container, captionFragment);
        }
        transaction
                .add(R.id.aboveTab, editorFragment)
                .add(R.id.aboveTab, galleryFragment).add(R.id.aboveTab, stickerFragment).add(R.id.aboveTab, textFragment)
                .add(R.id.toolLayout, toolFragment).add(R.id.colourPickerLayout, colourPickerFragment)
                .commit();

        // galleryTabView already received galleryFragment above, so after this the two hold
        // references to each other.
        galleryFragment.setGalleryTabView(galleryTabView);
    }

    public boolean isTabLocked() {
        return tabLocked;
    }

    public void setTabLocked(final boolean tabLocked) {
        this.tabLocked = tabLocked;
    }

    @Override
    public void onDrawMode() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .show(drawingFragment)
                .hide(galleryTabView);
        if (this.hasCaptionPanel) {
            transaction.hide(captionFragment);
        }
        transaction
                .show(editorFragment)
                .hide(galleryFragment).hide(stickerFragment).hide(textFragment).hide(toolFragment).hide(colourPickerFragment).commit();
        // The controller exists only after DrawingFragment.onCreateView, so before that the tab
        // mode is not passed on.
        if(drawingFragment.getDrawingController().isPresent()) {
            drawingFragment.getDrawingController().get().onTabMode(CreateTabMode.DRAW);
        }
    }

    @Override
    public void onCameraMode() {
        // Unlike the other modes, nothing happens here at all until the drawing controller exists:
        // no event, no tab mode, no transaction.
        if(drawingFragment.getDrawingController().isPresent()) {
            Eventing.INSTANCE.cameraClicked();
            DrawingViewListener listener = drawingFragment.getDrawingController().get();
            drawingFragment.getDrawingController().get().onTabMode(CreateTabMode.CAMERA_AND_PHOTOS);
            // A locked drawing keeps the canvas visible with the gallery drawer above it;
            // otherwise the full gallery tab replaces the canvas.
            if(listener.isLocked()) {
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction
                        .show(drawingFragment)
                        .hide(galleryTabView);
                if (this.hasCaptionPanel) {
                    transaction.hide(captionFragment);
                }
                transaction
                        .hide(editorFragment)
                        .show(galleryFragment).hide(stickerFragment).hide(textFragment).hide(toolFragment).hide(colourPickerFragment).commit();

                galleryFragment.onDrawingShown();
            } else {
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(drawingFragment).show(galleryTabView);
                if (this.hasCaptionPanel) {
                    transaction.hide(captionFragment);
                }
                // This branch commits with commitAllowingStateLoss, so it does not throw after the
                // activity state is saved, but the switch can be lost if that state is restored.
                transaction
                        .hide(editorFragment)
                        .show(galleryFragment).hide(stickerFragment).hide(textFragment).hide
                        (toolFragment).hide(colourPickerFragment).commitAllowingStateLoss();

                galleryFragment.onGalleryTabShown();
            }
        }
    }
    @Override
    public void onStickerMode() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(drawingFragment).hide(galleryTabView);
        if (this.hasCaptionPanel) {
            transaction.hide(captionFragment);
        }
        transaction.hide(editorFragment)
                .hide(galleryFragment).show(stickerFragment).hide(textFragment).hide(toolFragment).hide(colourPickerFragment).commit();
        // commit() only schedules the transaction, so isHidden still reports the sticker drawer's
        // state from before this call.
        if (stickerFragment.isHidden()) {
            stickerFragment.hideKeyboard();
        } else {
            stickerFragment.resetKeyboard();
        }

        if(drawingFragment.getDrawingController().isPresent()) {
            drawingFragment.getDrawingController().get().onTabMode(CreateTabMode.STICKER);
        }
        // Runs last, after the tab mode has been set, so the sticker keyboard ends up shown
        // whichever branch ran above.
        stickerFragment.ensureKeyboardShown();
    }

    @Override
    public void onTextMode() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(drawingFragment).hide(galleryTabView);
        if (this.hasCaptionPanel) {
            transaction.hide(captionFragment);
        }
        transaction.hide(editorFragment)
                .hide(galleryFragment).hide(stickerFragment).show(textFragment).hide(toolFragment).hide(colourPickerFragment).commit();

        if(drawingFragment.getDrawingController().isPresent()) {
            drawingFragment.getDrawingController().get().onTabMode(CreateTabMode.TEXT);
        }
    }

    public void showCaptionPanel() {
        if (this.hasCaptionPanel) {
            // Shows the caption over the canvas but leaves the drawers and tool panels as they
            // were; without a caption panel nothing changes.
            fragmentManager.beginTransaction().show(drawingFragment).hide(galleryTabView).show(captionFragment).commit();
        }
    }

    public void showCanvasOnly() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Shows only the canvas and hides every drawer, the tool panel, the colour picker and the
        // caption.
        transaction.show(drawingFragment).hide(galleryTabView);
        if (this.hasCaptionPanel) {
            transaction.hide(captionFragment);
        }
        transaction.hide(editorFragment)
                .hide(galleryFragment)
                .hide(stickerFragment).hide(textFragment).hide(toolFragment).hide(colourPickerFragment).commit();
    }

    public boolean isStickerShown() {
        return stickerFragment.isKeyboardShown();
    }

    public boolean isTextShown() {
        return textFragment.isOptionsVisible();
    }

    public void showDrawingCanvas() {
        // Swaps the canvas in for the gallery tab and leaves every other fragment's visibility
        // untouched; showGalleryPanel below does the reverse.
        fragmentManager.beginTransaction().show(drawingFragment).hide(galleryTabView).commit();
    }

    public void showGalleryPanel() {
        fragmentManager.beginTransaction().show(galleryTabView).hide(drawingFragment).commit();
    }


    /**
     * Each closer is called on the left of ||, so both run even when the first panel was open; the
     * result is true if either closed.
     */
    public boolean closeOpenPanels() {
        boolean closed = false;
        closed = closeStickerIfOpen() || closed;
        closed = closeTextIfOpen() || closed;
        return closed;
    }

    private boolean closeStickerIfOpen() {
        if (isStickerShown()) {
            getStickerFragment().hideKeyboard();
            return true;
        }
        return false;
    }

    private boolean closeTextIfOpen() {
        if (isTextShown()) {
            textFragment.hideOptions();
            return true;
        }
        return false;
    }

    // Accessors

    public DrawingFragment getDrawingFragment() {
        return drawingFragment;
    }

    public EditorFragment getEditorFragment() {
        return editorFragment;
    }

    public StickerDrawerFragment getStickerFragment() {
        return stickerFragment;
    }

    public CaptionFragment getCaptionFragment() {
        return captionFragment;
    }

    public void setCreateCaller(final ECreateCaller callerType) {
        // Only the text drawer receives the caller type.
        this.textFragment.setCaller(callerType);
    }

    public PaintOptionsFragment getToolFragment() {
        return toolFragment;
    }

    public ColourPickerFragment getColourPickerFragment() {
        return colourPickerFragment;
    }

}
