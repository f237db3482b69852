/*
 * Links the drawing view with its container and exposes the view's controller as an Optional that
 * becomes present in onCreateView. The controller is given the create activity as its tool-action
 * listener and a bitmap passed in before the view exists is queued the same way as the background
 * path. When the view is destroyed, the controller clears the drawing.
 */
package com.jalromex.popjam.ui.new_structure.fragments.create;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.DrawingContainer;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.DrawingView;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingControllerHolder;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.superawesome.popjamapac.R;
import app.logging.AppLogger;

/**
 * Hosts the drawing view. A background path or bitmap supplied before the view exists is stored and
 * applied in onCreateView.
 */
public final class DrawingFragment extends BaseDrawerFragment {

    /**
     * Stays set once given, so every later onCreateView loads the same background again.
     */
    private Optional<String> backgroundPath = Optional.absent();
    private Optional<DrawingViewListener> drawingController = Optional.absent();

    private Optional<Bitmap> pendingBitmap = Optional.absent();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_drawing, container, false);

        // The view with id mDrawingView must be both a DrawingControllerHolder and a DrawingView,
        // because it is cast to each.
        DrawingControllerHolder drawingController = (DrawingControllerHolder) result.findViewById(R.id.mDrawingView);
        DrawingContainer drawingContainer = (DrawingContainer) result.findViewById(R.id.mDrawingContainer);

        DrawingView drawingView = (DrawingView) drawingController;

        // The view and its container are linked in both directions before any content is loaded.
        drawingContainer.setView(drawingView);
        drawingView.setContainer(drawingContainer);
        if (backgroundPath.isPresent()) {
            drawingController.getDrawingViewController().onPathLoaded(getActivity(), backgroundPath.get());
        }

        if (backgroundPath.isPresent()) {
            drawingController.getDrawingViewController().onPathLoaded(getActivity(), backgroundPath.get());
        }

        // From here getDrawingController is present, which is what CreateTabController checks
        // before passing tab modes.
        this.drawingController = Optional.of(drawingController.getDrawingViewController());
        // The value returned by getCreateActivity receives the drawing's tool actions.
        this.drawingController.get().setToolActionListener(getCreateActivity());
        this.drawingController.get().setContainer(drawingContainer);

        // Applied after the controller and container are set; the pending bitmap is not cleared,
        // so a recreated view loads it again.
        if (pendingBitmap.isPresent()) {
            this.drawingController.get().onBitmapLoaded(getActivity(), pendingBitmap.get());
        }
        AppLogger.log("onCreateView");
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the drawing when the view goes away; the controller reference itself is kept.
        if (getDrawingController().isPresent()) {
            getDrawingController().get().onClearAll();
        }
    }

    /**
     * Optional.of throws NullPointerException on a null path. The path is applied now if the
     * view exists, and otherwise on the next onCreateView.
     */
    public void setBackgroundPath(final String backgroundPath) {
        this.backgroundPath = Optional.of(backgroundPath);
        if (drawingController.isPresent()) {
            drawingController.get().onPathLoaded(getActivity(), this.backgroundPath.get());
        }
    }

    public void loadBitmap(final Bitmap bitmap) {
        // Loads at once when the view exists; otherwise the bitmap waits for onCreateView, and a
        // null bitmap clears any earlier pending one.
        if (drawingController.isPresent()) {
            drawingController.get().onBitmapLoaded(getActivity(), bitmap);
        } else {
            this.pendingBitmap = Optional.fromNullable(bitmap);
        }
    }

    public Optional<DrawingViewListener> getDrawingController() {
        return drawingController;
    }
}
