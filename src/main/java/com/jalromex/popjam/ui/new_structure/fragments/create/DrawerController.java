package com.jalromex.popjam.ui.new_structure.fragments.create;

import com.jalromex.popjam.ui.new_structure.fragments.drawers.GalleryFragment;

/**
 * What the gallery drawer asks of the camera behind it.
 */
public interface DrawerController {

    /**
     * The drawer's photo button: takes a photo when the camera is shown, otherwise brings the
     * camera up.
     */
    void openCamera();

    void setToolBarFragment(GalleryFragment fragment);

    void hideDrawer();
}
