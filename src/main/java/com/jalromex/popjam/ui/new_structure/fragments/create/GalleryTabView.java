package com.jalromex.popjam.ui.new_structure.fragments.create;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalromex.popjam.ui.new_structure.fragments.drawers.GalleryFragment;
import com.superawesome.popjamapac.R;

/**
 * The camera tab's full view: the camera preview with its filters, in place of the drawing. The
 * gallery drawer above it works the camera through {@link DrawerController}. Hiding this view
 * hides the camera fragment too, which stops the preview and makes a photo request bring the
 * camera up instead of taking a photo.
 */
public final class GalleryTabView extends Fragment implements DrawerController {

    private final CameraFragment cameraFragment = new CameraFragment();
    private GalleryFragment galleryFragment = null;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_gallery_tab, container, false);
        if (!cameraFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.cameraContainer, cameraFragment).commit();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (cameraFragment.isAdded()) {
            if (hidden) {
                getChildFragmentManager().beginTransaction().hide(cameraFragment).commit();
            } else {
                getChildFragmentManager().beginTransaction().show(cameraFragment).commit();
            }
        }
    }

    public void setGalleryFragment(final GalleryFragment galleryFragment) {
        this.galleryFragment = galleryFragment;
        cameraFragment.setGalleryFragment(galleryFragment);
    }

    @Override
    public void openCamera() {
        if (galleryFragment != null) {
            cameraFragment.takePicture(galleryFragment);
        }
    }

    @Override
    public void setToolBarFragment(final GalleryFragment fragment) {
        setGalleryFragment(fragment);
    }

    @Override
    public void hideDrawer() {
        if (galleryFragment != null && galleryFragment.isAdded()) {
            getFragmentManager().beginTransaction().hide(galleryFragment).commit();
        }
    }
}
