/*
 * Records the active tool's item in this stack while the user drags on the canvas. It uses
 * TouchDispatcher with a listener that handles only drag moves and drag ends, and does nothing
 * unless the ToolController is active.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers;

import android.view.MotionEvent;

import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ToolController;
import com.jalromex.popjam.ui.new_structure.canvas.CanvasItem;
import com.jalromex.popjam.ui.new_structure.utils.drawing.EmptyGestureListener;
import com.jalromex.popjam.ui.new_structure.utils.drawing.TouchDispatcher;
import com.jalromex.popjam.utils.DebugLog;

public class HistoryTouchHandler extends LayerStack<CanvasItem> {

    private final ToolController toolController;

    public HistoryTouchHandler(final ToolController controller){
        toolController = controller;
    }
        @Override
        public boolean onTouch(MotionEvent event) {
            if(toolController.isActive()){
                TouchDispatcher.dispatch(event, new EmptyGestureListener(){
                    @Override
                    public void onDragMove(float x, float y) {
                        DebugLog.logError("History Layer touch MOVVVVVVVVEEEEE  " + toolController.hasTransformable());
                        if(toolController.hasTransformable()){
                            // Runs on every move, but addLayer refuses an item the stack already
                            // contains, so one drag adds the transformable (or, failing that, the
                            // decal) at most once.
                            addLayer(toolController.getTransformable());
                        } else if (toolController.hasDecal()){
                            addLayer(toolController.getDecal());
                        }
                    }

                    @Override
                    public void onDragEnd(float x, float y) {
                        DebugLog.logError("History Layer touch UPPPPPPPPP  " + toolController.hasTransformable());
                        if(toolController.hasTransformable()){
                            // At drag end the controller gets a copy (eraser) or a duplicate
                            // (brush) of its current item, while the instance just added stays in
                            // this stack.
                            toolController.onEraserTool(toolController.getTransformable().copy());
                        } else if (toolController.hasDecal()){
                            toolController.onBrushTool(toolController.getDecal().duplicate());
                        }
                    }
                });
            }


            // Always false, so the event is never reported as consumed here.
            return false;
        }
}
