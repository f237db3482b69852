/*
 * Builds a FaceTracker for each face the multi-processor reports and hands it the filter view set
 * beforehand. Trackers already created keep the view, or the lack of one, that they received.
 */
package com.jalromex.popjam.utils;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterView;

public class FaceTrackerFactory implements MultiProcessor.Factory<Face> {

    private FilterView filterView = null;

    @Override
    public Tracker<Face> create(Face face) {
        FaceTracker tracker = new FaceTracker();
        if (filterView!=null){
            tracker.setFilterView(filterView);
        }
        return tracker;
    }

    public void setFilterView(FilterView view){
        filterView = view;
    }
}
