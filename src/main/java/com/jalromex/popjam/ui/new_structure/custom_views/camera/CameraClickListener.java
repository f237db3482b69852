/*
 * Singleton click listener that passes whichever view was tapped to CameraView.autoFocus.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.view.View;

final class CameraClickListener implements View.OnClickListener {
    private static final CameraClickListener instance = new CameraClickListener();

    private CameraClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(View v) {
        CameraView.autoFocus(v);
    }
}
