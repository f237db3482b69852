/*
 * Holds one group of canvas items for DrawingLayerController. Photo items go into primary layers,
 * sticker-tool items into secondary layers, and both are recorded in firstTouchLayer, whose size
 * is the group's item count. Drawing goes through a buffered stack holding the primary layers,
 * secondary layers and second touch handler in that order, so sticker items draw over photos.
 * Touch events reach the first handler, both layer stacks and then the second handler.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.controller;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.jalromex.popjam.ui.new_structure.canvas.CanvasItem;
import com.jalromex.popjam.ui.new_structure.canvas.CanvasItemBase;
import com.jalromex.popjam.ui.new_structure.canvas.Decal;
import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;
import com.jalromex.popjam.ui.new_structure.canvas.Transformable;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingToolListener;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ToolController;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers.BufferedLayerStack;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers.HistoryTouchHandler;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers.LayerStack;

import java.util.List;

/**
 * Holds the primary and secondary sticker layers of one group.
 */
public final class StickerLayerSet implements CanvasItemBase<CanvasItem>, CanvasItem, DrawingToolListener {
    /**
     * Primary layers receive items from onPhotoTool and secondary layers receive items from
     * onStickerTool. Both kinds are recorded in firstTouchLayer.
     */
    private final LayerStack<SelectableItem> primaryLayers = new LayerStack<>();
    private final LayerStack<SelectableItem> secondaryLayers = new LayerStack<>();

    /**
     * Not part of layerGroup, so it is never drawn; it exists to count and track the group's
     * items.
     */
    private final HistoryTouchHandler firstTouchLayer;
    /**
     * Drawn last in layerGroup and the last to receive each touch event.
     */
    private final HistoryTouchHandler secondTouchLayer;

    private final BufferedLayerStack<CanvasItem> layerGroup;

    public StickerLayerSet(ToolController toolController) {
        this.firstTouchLayer = new HistoryTouchHandler(toolController);
        this.secondTouchLayer = new HistoryTouchHandler(toolController);

        // The order of these addLayer calls sets the draw order.
        this.layerGroup = new BufferedLayerStack<>();
        layerGroup.addLayer(primaryLayers);
        layerGroup.addLayer(secondaryLayers);
        layerGroup.addLayer(secondTouchLayer);
    }


    @Override
    public void draw(Canvas canvas) {
        layerGroup.draw(canvas);
    }

    @Override
    public void draw(Canvas canvas, float eyedropScale) {
        layerGroup.draw(canvas, eyedropScale);
    }

    /**
     * Ignored here; callers toggle the individual stacks through enableSecondary, disableSecondary
     * and enablePrimary.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        // Do nothing - enabled on individual layer sets.
    }

    @Override
    public boolean onTouch(MotionEvent transformedEvent) {
        firstTouchLayer.onTouch(transformedEvent);
        primaryLayers.onTouch(transformedEvent);
        secondaryLayers.onTouch(transformedEvent);
        secondTouchLayer.onTouch(transformedEvent);
        // Always false, whatever the stacks did with the event.
        return false;
    }

    @Override
    public void onEraserTool(Transformable toolSlot) {
    }

    @Override
    public void onPhotoTool(SelectableItem toolSlot, boolean isFromGallery) {
        primaryLayers.addLayer(toolSlot);
        firstTouchLayer.addLayer(toolSlot);
    }

    @Override
    public void onBrushTool(Decal decalForActiveSession) {
    }

    @Override
    public void onStickerTool(SelectableItem toolSlot) {
        secondaryLayers.addLayer(toolSlot);
        firstTouchLayer.addLayer(toolSlot);
    }

    /**
     * Removes the item from all four containers, since any of them may hold it. Returns false in
     * every case.
     */
    public final boolean removeItem(CanvasItem item) {
        firstTouchLayer.removeLayer(item);
        primaryLayers.removeLayer(item);
        secondaryLayers.removeLayer(item);
        secondTouchLayer.removeLayer(item);
        return false;
    }

    /**
     * Used by DrawingLayerController to decide whether to push this set and when to restore an
     * older one.
     */
    public int getItemCount() {
        return firstTouchLayer.size();
    }

    public void clearAll() {
        firstTouchLayer.clear();

        primaryLayers.clear();
        secondaryLayers.clear();
        secondTouchLayer.clear();
    }

    /**
     * The item leaves both history handlers but stays in the primary and secondary stacks, raised
     * to the front. It is still drawn but no longer counts toward getItemCount.
     */
    public boolean removeLayerItem(CanvasItem layer) {
        firstTouchLayer.removeLayer(layer);
        primaryLayers.bringToFront(layer);
        secondaryLayers.bringToFront(layer);
        secondTouchLayer.removeLayer(layer);
        return false;
    }

    /**
     * Items come back in reversed stack order. DrawingLayerController uses the secondary list's
     * size to resume its group counter.
     */
    public final List<SelectableItem> getPrimaryItems() {
        return primaryLayers.getLayersReversed();
    }

    public final List<SelectableItem> getSecondaryItems() {
        return secondaryLayers.getLayersReversed();
    }

    public void disableSecondary() {
        secondaryLayers.setEnabled(false);
    }

    public void enableSecondary() {
        secondaryLayers.setEnabled(true);
    }

    public void enablePrimary() {
        primaryLayers.setEnabled(true);
    }
}
