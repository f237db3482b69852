package com.jalromex.popjam.managers.singletons;

import com.jalromex.popjam.utils.FaceTracker;

import java.util.ArrayList;

/**
 * This class maintains a global list of face trackers.
 */
public enum FaceManager {
    /**
     * Enum singleton: one list per process, created when the enum is initialised.
     */
    INSTANCE;

    /**
     * getFaces hands out this list itself, not a copy, so callers' changes alter the shared state.
     */
    ArrayList<FaceTracker> mFaces;

    FaceManager() {
        mFaces = new ArrayList<>();
    }

    /**
     * This adds a face to the list of faces held by this object.
     */
    public void addFace(FaceTracker faceTracker) {
        mFaces.add(faceTracker);
    }

    /**
     * This removes the face from the list.
     */
    public void removeFace(FaceTracker faceTracker) {
        // Removes the first equal tracker; a tracker that is absent leaves the list unchanged.
        mFaces.remove(faceTracker);
    }

    /**
     *
     * @return Returns the list of all the current face trackers.
     */
    public ArrayList<FaceTracker> getFaces() {
        return mFaces;
    }

    /**
     *
     * @return Returns the number of known faces
     */
    public int getFaceCount() {
        return mFaces.size();
    }
}
