/*
 * Holds the single tool or selection that currently receives drawing and touch input. Each
 * listener callback clears all four slots before filling one, so at most one is present at a time.
 * draw and onTouch forward to that one, picked in the order decal, selectable, transformable, text
 * listener. After forwarding a touch, it asks the drawing controller to redraw if one has been
 * set.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.canvas.CanvasItem;
import com.jalromex.popjam.ui.new_structure.canvas.Decal;
import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;
import com.jalromex.popjam.ui.new_structure.canvas.Transformable;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.controller.DrawingController;
import com.jalromex.popjam.ui.new_structure.listeners.ItemListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.TextToolListener;

/**
 * Keeps track of what tools are currently active and provides a simple interface for determining if any tool is active.
 */
public final class ToolController implements CanvasItem, ItemListener {

    private Optional<SelectableItem> selectable = Optional.absent();
    private Optional<Decal> decal = Optional.absent();
    private Optional<Transformable> transformable = Optional.absent();
    private Optional<TextToolListener> textListener = Optional.absent();
    /**
     * Stays null until setController is called. Touches are still forwarded without it; only the
     * redraw is skipped.
     */
    private DrawingController controller = null;

    @Override
    public void setEnabled(boolean enabled) {
    }


    /**
     * Leaves the drawing controller in place; only the tool slots are emptied.
     */
    public void clear() {
        selectable = Optional.absent();
        decal = Optional.absent();
        transformable = Optional.absent();
        textListener = Optional.absent();
    }

    @Override
    public void onBrushTool(Decal decal) {
        clear();
        this.decal = Optional.of(decal);
    }

    @Override
    public void onPhotoTool(SelectableItem item, boolean isFromGallery) {
        clear();
        selectable = Optional.of(item);
    }

    @Override
    public void onStickerTool(SelectableItem item) {
        clear();
        selectable = Optional.of(item);
    }

    @Override
    public void onEraserTool(Transformable transformable) {
        clear();
        this.transformable = Optional.of(transformable);
    }

    @Override
    public boolean onTextTool(TextToolListener textListener) {
        clear();
        this.textListener = Optional.of(textListener);
        return true;
    }

    /**
     * Returns true like onTextTool. The GIF sticker goes into the same slot as photos and
     * stickers.
     */
    @Override public boolean onGifStickerTool(GifStickerTool selectableItem) {
        clear();
        this.selectable = Optional.of(selectableItem);
        return true;
    }

    /**
     * Empties every slot regardless of which sticker is passed; the argument is not read.
     */
    public void deselect(GifStickerTool selectableItem) {
        clear();
        this.selectable = Optional.absent();
    }

    @Override
    public void draw(Canvas canvas) {
        if (isActive()) {
            getCurrent().draw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas, float scaleFactor) {
        if (isActive()) {
            getCurrent().draw(canvas, scaleFactor);
        }
    }

    /**
     * Always returns false, even after a tool took the event.
     */
    @Override
    public boolean onTouch(MotionEvent event) {
        if (isActive()) {
            getCurrent().onTouch(event);
            if (controller != null) controller.redraw();
        }
        return false;
    }

    public boolean isActive() {
        return selectable.isPresent() ||
               decal.isPresent() ||
               transformable.isPresent() ||
               textListener.isPresent();
    }

    /**
     * No tool is active.
     */
    public boolean isIdle() {
        return !isActive();
    }

    /**
     * An item on the canvas is selected, rather than a drawing tool.
     */
    public boolean isSelecting() {
        return selectable.isPresent();
    }

    public boolean hasDecal() {
        return decal.isPresent();
    }

    /**
     * Guava's Optional.get throws IllegalStateException when absent, so check hasDecal first. The
     * same holds for getSelectable and getTransformable.
     */
    public Decal getDecal() {
        return decal.get();
    }

    public boolean hasSelectable() {
        return selectable.isPresent();
    }

    public SelectableItem getSelectable() {
        return selectable.get();
    }

    public boolean hasTransformable() {
        return transformable.isPresent();
    }

    public Transformable getTransformable() {
        return transformable.get();
    }

    /**
     * Precondition: isActive() is true. With no slot filled it reaches textListener.get() and
     * throws. The fixed order means a decal wins over a selectable if both were ever present.
     */
    CanvasItem getCurrent() {
        if (decal.isPresent()) {
            return decal.get();
        } else if (selectable.isPresent()) {
            return selectable.get();
        } else if (transformable.isPresent()) {
            return transformable.get();
        } else  {
            return textListener.get();
        }
    }




    /**
     * Returns the Optional itself, so callers must check isPresent.
     */
    public Optional<TextToolListener> getTextListener(){
        return textListener;
    }


    public void setController(DrawingController controller) {
        this.controller = controller;
    }

    /**
     * Needs a decal to be active; otherwise decal.get() throws.
     */
    public void setSymmetryCount(int count) {
        decal.get().setSymmetryCount(count);
    }
}
