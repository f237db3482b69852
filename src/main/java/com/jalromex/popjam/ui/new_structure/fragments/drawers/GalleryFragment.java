/*
 * Lets the user bring an image from the device into the drawing or open the camera, and hosts the
 * filter selection. Opening images is gated by a feature restriction check. When the check
 * unlocks, a GET_CONTENT request with code 200 is started, and onActivityResult loads the returned
 * uri with Glide and passes the bitmap to the drawing listener as an ImageLayer. The camera button
 * and hideDrawer go through a DrawerController that setController or setGalleryTabView must supply
 * first. The other hook methods switch the photo button between a plus icon and a transparent
 * image.
 */
package com.jalromex.popjam.ui.new_structure.fragments.drawers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterSelectionView;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ImageLayer;
import com.jalromex.popjam.ui.new_structure.fragments.create.BaseDrawerFragment;
import com.jalromex.popjam.ui.new_structure.fragments.create.DrawerController;
import com.jalromex.popjam.ui.new_structure.fragments.create.GalleryTabView;
import com.jalromex.popjam.ui.new_structure.utils.FeatureRestriction;
import com.superawesome.popjamapac.R;

/**
 * Drawer fragment for picking an image from the camera roll or taking a photo.
 */
public final class GalleryFragment extends BaseDrawerFragment {

    private ImageButton openGalleryButton;
    private ImageButton takePhotoButton;
    private FilterSelectionView filterSelection;

    /**
     * Null until setController or setGalleryTabView is called. openCamera and hideDrawer use it
     * without a check.
     */
    private DrawerController controller = null;
    /**
     * False unless the fragment arguments hold HIDE_GALLERY_BUTTON as true. A missing bundle
     * leaves it false.
     */
    private boolean hideGalleryButton;
    /**
     * The layout's own gallery icon, kept so that an unlocked check can restore it after the
     * disabled icon has been shown.
     */
    private Drawable galleryButtonIcon;

    public static GalleryFragment newInstance(final Bundle bundle) {
        GalleryFragment fragment = new GalleryFragment();
        // The arguments are read in onCreateView, so they must be set before the view is created.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_camera_drawer, container, false);

        Optional<Bundle> optionalOfBundle = Optional.fromNullable(getArguments());
        if (optionalOfBundle.isPresent()) {
            Bundle args = optionalOfBundle.get();
            hideGalleryButton = args.getBoolean("HIDE_GALLERY_BUTTON");
        }

        openGalleryButton = (ImageButton) v.findViewById(R.id.open_gallery_button);
        // The icon is captured before updateCameraRollIcon can replace it.
        galleryButtonIcon = openGalleryButton.getDrawable();
        updateCameraRollIcon();

        // A hidden button is taken out of the layout and gets no click listener.
        if (!hideGalleryButton) {
            openGalleryButton.setOnClickListener(v1 -> openCameraRoll(v1));
        } else {
            openGalleryButton.setVisibility(View.GONE);
        }

        takePhotoButton = (ImageButton) v.findViewById(R.id.take_photo_button);
        takePhotoButton.setOnClickListener(v1 -> openCamera());

        filterSelection = (FilterSelectionView) v.findViewById(R.id.filter_selection);
        // The filter view is given a reference back to this fragment.
        filterSelection.setCameraToolBarFragmentBase(this);

        return v;
    }

    void openCameraRoll(final View v) {

        // Access is checked on each tap. Locked and error results do nothing, and only an unlocked
        // result starts the image picker.
        FeatureRestriction.checkFeatureAccess(getContext(), FeatureRestriction.FEATURE.CAMERA_ROLL,
                true, new FeatureRestriction.UnlockCallback() {
                    @Override
                    public void onUnlocked() {
                        Intent galleryIntent = new Intent();
                        galleryIntent.setType("image/*");
                        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

                        // onActivityResult matches request code 200.
                        startActivityForResult(galleryIntent, 200);
                    }

                    @Override
                    public void onLocked() {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled results and other request codes are dropped. With a uri, the image loads
        // asynchronously while the tab controller switches to the canvas at once. A result without
        // a data uri goes to the superclass.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 200) {
                Optional<Uri> optionalOfUri = Optional.fromNullable(data.getData());
                if (optionalOfUri.isPresent()) {
                    Uri result = optionalOfUri.get();
                    loadImage(result);
                    getCreateActivity().getTabController().showCanvasOnly();
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

    }

    private void updateCameraRollIcon() {
        // Passes false where openCameraRoll passes true. Only the gallery button's icon changes,
        // and the picker is never started from here.
        FeatureRestriction.checkFeatureAccess(getContext(), FeatureRestriction.FEATURE.CAMERA_ROLL,
            false, new FeatureRestriction.UnlockCallback() {
                @Override
                public void onUnlocked() {
                    openGalleryButton.setImageDrawable(galleryButtonIcon);
                }

                @Override
                public void onLocked() {
                    // A restricted result shows the disabled icon. When access is allowed, the
                    // layout's icon is put back.
                    openGalleryButton.setImageResource(R.drawable.ico_camerarolldisabled);
                }

                @Override
                public void onError() {

                }
            });
    }

    private void openCamera() {
        // The controller opens the camera and is then told that this fragment is its tool bar.
        controller.openCamera();
        controller.setToolBarFragment(this);
    }

    public void hideDrawer() {
        controller.hideDrawer();
    }

    /**
     * Loads the image at the given uri and adds it to the drawing.
     */
    private void loadImage(final Uri uri) {
        // No load is started once the activity is finishing.
        if (!getActivity().isFinishing()) {
            Glide
                .with(this).load(uri.toString()).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, final
                                    GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap arrives later, so the activity is checked again before the
                        // bitmap is wrapped in an ImageLayer and passed to onPhotoTool with true.
                        if (getActivity() != null) {
                            ImageLayer image = new ImageLayer(getActivity(), resource);
                            getDrawingListener().get().onPhotoTool(image, true);
                        }
                    }

                    @Override
                    public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // On failure a short toast asks for another image, and the drawing is left
                        // unchanged.
                        Toast.makeText(GalleryFragment.this.getActivity(),
                                "Unable to load this image. Please try another one.",
                                Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }

    public void setController(final DrawerController controller) {
        this.controller = controller;
    }

    /**
     * The camera tab's view works the camera for this drawer.
     */
    public void setGalleryTabView(final GalleryTabView galleryTabView) {
        // The tab view is used as this drawer's DrawerController.
        setController(galleryTabView);
    }

    /**
     * The drawing is shown under the drawer, so the photo button offers to add a photo.
     */
    public void onDrawingShown() {
        setPlusIcon();
    }

    /**
     * The camera is shown under the drawer, so the photo button is the shutter.
     */
    public void onGalleryTabShown() {
        setTransparentBackground();
    }

    public void onPhotoTaken() {
        // After a photo is taken, the button goes back to the plus icon, as it does when the
        // drawing is shown.
        setPlusIcon();
    }

    public void onCaptureSkipped() {
        // Skipping capture gives the button the transparent image again, as it has when the camera
        // tab is shown.
        setTransparentBackground();
    }

    /**
     * Checks the camera roll restriction again.
     */
    public void refresh() {
        updateCameraRollIcon();
    }

    public void setPlusIcon() {
        takePhotoButton.setImageResource(R.drawable.ico_photoplus);
    }

    public void setTransparentBackground() {
        takePhotoButton.setImageResource(R.drawable.bkg_button_transparent);
    }

    public void clearFilterSelection() {
        // Clears the selection in the filter view.
        filterSelection.clearSelection();
    }
}
