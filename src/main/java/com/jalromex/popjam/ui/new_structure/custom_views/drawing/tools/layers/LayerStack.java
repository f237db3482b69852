/*
 * Holds child items in a Stack with index 0 at the bottom, and uses a dirty flag to track whether
 * anything changed since the last draw; both draw methods clear the flag.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.canvas.CanvasItem;
import com.jalromex.popjam.ui.new_structure.canvas.CanvasItemBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * Implements {@link CanvasItemBase} but under the hood manages a stack of
 * {@link CanvasItem CanvasItems}. This allows a simple interface for classes to
 * use multiple {@link CanvasItem CanvasItems} in the same way as a single
 * {@link CanvasItem}.
 *
 * Drawing and enabling are delegated to the child items in the order they were added.
 */
public class LayerStack<T extends CanvasItem> implements CanvasItemBase<T> {
    private final Stack<T> layers = new Stack<>();
    /**
     * Set by setEnabled, bringToFront, popLayer, removeLayer and clear; addLayer does not set it.
     */
    private boolean dirty;

    public LayerStack() {
        dirty = false;
    }

    @Override
    public void draw(final Canvas canvas) {
        dirty = false;
        for (final T layer : layers) {
            layer.draw(canvas);
        }
    }

    @Override
    public void draw(final Canvas canvas, float ratio) {
        dirty = false;
        for (final T layer : layers) {
            layer.draw(canvas, ratio);
        }
    }


    @Override
    public boolean onTouch(final MotionEvent event) {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        dirty = true;
        for (T item : layers) {
            item.setEnabled(enabled);
        }
    }

    public boolean addLayer(final T layer) {
        final Optional<T> layerOptional = Optional.of(layer);
        // Optional.of throws on null, so a null layer fails here instead of returning false.
        // contains uses equals, so an equal item already present is rejected.
        if (layerOptional.isPresent() && ! layers.contains(layer)) {
            layers.push(layer);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves an existing item to the top so it draws last. The cast is unchecked, so callers must
     * pass an item of type T. Returns false and leaves the stack unchanged if the item is absent.
     */
    public final boolean bringToFront(final CanvasItem layer) {
        if (layers.remove(layer)) {
            dirty = true;
            layers.push((T) layer);
            return true;
        } else {
            return false;
        }
    }

    public Optional<T> peekLayer() {
        if (layers.size() > 0) {
            // The last element is the most recently pushed item, which is the top of the stack.
            return Optional.fromNullable(layers.get(layers.size() - 1));
        }
        return Optional.absent();
    }

    public Optional<T> popLayer() {
        dirty = true;
        if (layers.isEmpty()) {
            return Optional.absent();
        }

        return Optional.fromNullable(layers.pop());
    }

    public boolean removeLayer(CanvasItem layer) {
        dirty = true;
        return layers.remove(layer);
    }

    /**
     * Returns the live Stack, and changes made through it bypass the dirty flag.
     */
    public final Stack<T> getStack() {
        return layers;
    }

    /**
     * Returns a copy with the top item first, e.g. pushing A, B and C gives [C, B, A].
     */
    public final List<T> getLayersReversed() {
        List<T> reverseStack = new ArrayList<>(layers);
        Collections.reverse(reverseStack);
        return reverseStack;
    }

    public final int size() {
        return layers.size();
    }

    public final boolean isDirty() {
        return dirty;
    }

    public final void clear() {
        dirty = true;
        layers.clear();
    }
}
