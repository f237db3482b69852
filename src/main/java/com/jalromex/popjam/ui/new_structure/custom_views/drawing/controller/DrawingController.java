/*
 * Connects the drawing view to the tool and layer controllers. Touch events arrive in onTouch,
 * which records them as draft models, applies per-decal-class history limits and pinch handling,
 * and then passes them on through gesture dispatch, toolController and layerController. The same
 * draftTools list is filled from strokes, photos and backgrounds, and onDraftTools replays it to
 * rebuild a drawing. Tab-mode switches decide which item set taps and drags hit-test, and whether
 * the layer stack takes input. exportBytes composites the layers into a shared bitmap and returns
 * it as JPEG bytes. setContainer must be called before redraw, resetDrawing or any tab switch that
 * resets the zoom.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.view.MotionEvent;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.new_structure.listeners.NamedCountListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.TextToolListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.ToolActionListener;
import com.jalromex.popjam.ui.new_structure.canvas.CanvasItem;
import com.jalromex.popjam.ui.new_structure.canvas.Decal;
import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;
import com.jalromex.popjam.ui.new_structure.canvas.Transformable;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.DrawingContainer;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.TouchHitFinder;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.EraserTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.GifStickerTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ImageLayer;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.PathTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.RainbowBrushTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ToolController;
import com.jalromex.popjam.ui.new_structure.enums.CreateTabMode;
import com.jalromex.popjam.ui.new_structure.models.draft_models.BackgroundModel;
import com.jalromex.popjam.ui.new_structure.models.draft_models.EventModel;
import com.jalromex.popjam.ui.new_structure.models.draft_models.IDraftTool;
import com.jalromex.popjam.ui.new_structure.models.draft_models.PhotoToolModel;
import com.jalromex.popjam.ui.new_structure.models.draft_models.TouchToolModel;
import com.jalromex.popjam.ui.new_structure.utils.BitmapCanvas;
import com.jalromex.popjam.ui.new_structure.utils.drawing.EmptyGestureListener;
import com.jalromex.popjam.ui.new_structure.utils.drawing.TouchDispatcher;
import com.jalromex.popjam.utils.DebugLog;
import com.jalromex.popjam.utils.singletons.BitmapCache;

import app.logging.AppLogger;

import org.apache.commons.lang3.StringUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.subjects.ReplaySubject;

/**
 * Serves as both the CanvasItem that the view draws and the DrawingViewListener that the tool UI
 * calls, so both paths change the same tool and layer state.
 */
public final class DrawingController implements CanvasItem, DrawingViewListener {

    /**
     * Set only by onCanvasSize and zero before it. isOutOfBounds uses the two values to bound gif
     * stickers, getStickers uses them to size positions, and exportBytes uses the width to scale.
     */
    private int canvasWidth;
    private int canvasHeight;
    /**
     * Raised by onCanvasSize and cleared by any draw, so isReady reports true for the first frame
     * after a resize even when there are no layers yet.
     */
    private boolean needsRedraw = false;
    private final ToolController toolController;
    private final DrawingLayerController layerController;
    /**
     * Decides which item set selectAt and onTap hit-test. DRAW and TUTORIAL select nothing by
     * touch.
     */
    private CreateTabMode tabMode = CreateTabMode.DRAW;
    /**
     * Absent until setToolActionListener is called, and every callback checks isPresent first.
     */
    private Optional<ToolActionListener> toolActionListener = Optional.absent();
    /**
     * Null until setContainer. redraw, resetDrawing and the CAMERA_AND_PHOTOS, STICKER and TEXT
     * tab switches dereference it.
     */
    private DrawingContainer container;
    /**
     * Set when the second finger of a pinch lifts, so the finger still down cannot draw. Cleared
     * by the final one-pointer ACTION_UP.
     */
    private boolean ignoreTouch;

    public int symmetryCount = 1;

    /**
     * Size 1, so a late subscriber gets only the latest width emitted by onCanvasSize.
     * onDraftTools relies on this to build a rainbow brush.
     */
    private ReplaySubject<Integer> changeSubject = ReplaySubject.createWithSize(1);
    /**
     * Keyed by the decal's simple class name, so every instance of one decal class shares a single
     * stroke count.
     */
    private Map<String, Integer> historyCounts = Maps.newHashMap();
    private final NamedCountListener historyListener;
    /**
     * True from a two-pointer event on a decal or transformable tool until a pointer lifts. While
     * it is true, onTouch neither records nor processes events.
     */
    private boolean multiTouchActive = false;
    /**
     * Keeps insertion order with no duplicates, because addTitlePart skips strings it already
     * holds.
     */
    private ArrayList<String> titleParts = new ArrayList<String>();
    /**
     * Reset at drag start and set on drag move. processEvent reads it at the start of an
     * ACTION_UP, before this event's own gesture dispatch updates it.
     */
    private boolean dragMoved = false;
    /**
     * Ordered record of the drawing, and replay depends on that order. Entries of type 100 are
     * TouchToolModel (recordTouchEvent), 200 are PhotoToolModel (savePhotoTools), and 300 are
     * BackgroundModel (onBitmapLoaded). onDraftTools swaps in the caller's list.
     */
    private List<IDraftTool> draftTools = new ArrayList<IDraftTool>();
    private Context context;
    private boolean loadingDrafts = false;
    /**
     * True only after entering DRAW, and initially. TUTORIAL leaves it unchanged. Touches are
     * recorded only while it is true.
     */
    private boolean drawTabActive = true;
    /**
     * Stickers added by addSticker, kept until savePhotoTools turns the ImageLayers among them
     * into PhotoToolModels when the camera tab is left.
     */
    private ArrayList<SelectableItem> addedItems = new ArrayList<SelectableItem>();

    public DrawingController(final NamedCountListener pHistoryListener, Context pContext) {
        this.toolController = new ToolController();
        // Runs after the ToolController is built, so a null listener throws NullPointerException
        // before any layer controller exists.
        Preconditions.checkNotNull(pHistoryListener, "History limit listener cannot be null!");

        // The layer controller is given the same ToolController, and setController then links that
        // tool controller back to this instance.
        layerController = new DrawingLayerController(toolController,pContext);
        toolController.setController(this);
        context = pContext;
        historyListener = pHistoryListener;
    }

    @Override
    public boolean isReady() {
        // A drawing with no layers still counts as ready while a redraw is pending after a resize.
        return layerController.hasLayers() || needsRedraw;
    }

    @Override
    public void draw(Canvas pCanvas) {
        // Any draw satisfies the redraw request raised by onCanvasSize.
        needsRedraw = false;
        layerController.draw(pCanvas);
    }

    @Override
    public void draw(Canvas pCanvas, float pScale) {
         needsRedraw = false;
         layerController.draw(pCanvas, pScale);
    }

    @Override
    public void drawLayers(Canvas pCanvas) {
         needsRedraw = false;
         layerController.drawLayers(pCanvas);
    }

    /**
     * Used only by exportBytes, to draw the layers into the export buffer at the export scale.
     */
    private void drawLayersScaled(Canvas pCanvas, float pScale) {
         needsRedraw = false;
         layerController.drawLayersScaled(pCanvas, pScale);
    }

    private void drawVideoSticker(final Canvas pCanvas, final float pScale, final int pCount) {
        needsRedraw = false;
        // exportBytes is the only caller shown, and it passes 255 as pCount.
        layerController.drawVideoSticker(pCanvas, pScale, pCount);
    }

    @Override
    public boolean onTouch(final MotionEvent pEvent) {

        DebugLog.logError("DrawingController onTouch  " + pEvent.getAction()+"  pEvent.getActionMasked() "+pEvent.getActionMasked());

        // Stores a copy made by MotionEvent.obtain, because Android may recycle the passed event
        // after dispatch. Recording is skipped during a draft replay, outside the draw tab and
        // during a pinch, so replayed or non-drawing touches are not appended again.
        if(!loadingDrafts && drawTabActive && !multiTouchActive){
            recordTouchEvent(MotionEvent.obtain(pEvent));
            DebugLog.logError("save draw event ");
        }

        // A second pointer on a decal or transformable tool starts a pinch. The decal is released,
        // or the transformable committed, before the flag blocks further processing.
        if ((toolController.hasDecal() || toolController.hasTransformable()) && !multiTouchActive) {
            if (pEvent.getPointerCount() == 2 || pEvent.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                DebugLog.logError("two pointers dowwnnnnnn");
                multiTouchActive = true;
                if(toolController.hasDecal()) {
                    toolController.getDecal().release();
                } else  {
                    toolController.getTransformable().commit();
                }
            }
        }

        // With a decal, events go through the history-limit check. Without one, they are processed
        // directly unless a pinch is active or being ignored.
        if (toolController.hasDecal()) {
            final Decal decal = toolController.getDecal();
            if (!multiTouchActive && !ignoreTouch) {
                DebugLog.logError("zoom is false ");
                if (hasHistoryLimit(decal)) {
                    DebugLog.logError("checkHasHistoryLimit ");
                    // The history limit is per decal class. Once the count reaches the decal's
                    // history limit, events are dropped, and the listener is told once, on the up.
                    if (!isHistoryLimitReached(decal)) {
                        DebugLog.logError("limitReached false ");
                        // Only the up counts, so one stroke adds one. The count is raised before
                        // the up is processed. Example with limit 2: stroke one's up gives 1,
                        // stroke two's up gives 2, and every event of stroke three is dropped
                        // while its up reports the label and 2.
                        if (pEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
                            incrementHistory(decal);
                        }
                        processEvent(pEvent);
                    } else {
                        if (pEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
                            historyListener.onNamedCount(decal.getLabel(), decal.getHistoryLimit());
                        }
                        AppLogger.log("History limit reached!");
                    }
                } else {
                    processEvent(pEvent);
                }
            }
        } else if (!multiTouchActive && !ignoreTouch) {
            processEvent(pEvent);
        }

        // The final lift of a lone pointer ends both pinch states, so the next down draws
        // normally.
        if((pEvent.getPointerCount() == 1) && (pEvent.getAction() == MotionEvent.ACTION_UP)){
            multiTouchActive = false;
            ignoreTouch = false;
        }

        // When one of two pointers lifts, the pinch ends but ignoreTouch stays set until the
        // remaining pointer lifts, so it cannot start a stroke mid-gesture.
        if ((toolController.hasDecal() || toolController.hasTransformable()) && multiTouchActive) {
            if (pEvent.getPointerCount() == 2 && pEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                DebugLog.logError("two pointers uppppppp");
                multiTouchActive = false;
                ignoreTouch = true;

            }
        }

        // Always consumes the event, whether it was processed or dropped.
        return true;
    }

    /**
     * The count for a class starts at 1 and never exceeds getHistoryLimit(). With a limit of 3, three
     * strokes give counts 1, 2, 3, and the limit is then reached.
     */
    private void incrementHistory(final Decal pDecal) {
        if (hasHistoryLimit(pDecal)) {
            final String className = pDecal.getClass().getSimpleName();

            if (historyCounts.containsKey(className)) {
                // At the cap the count stays unchanged, so it never exceeds getHistoryLimit.
                if (historyCounts.get(className) < pDecal.getHistoryLimit()) {
                    final int count = historyCounts.get(className) + 1;
                    historyCounts.put(className, count);

                    AppLogger.log(className + ": " + count);
                }
            } else {
                // The first up for a class creates its entry at 1.
                historyCounts.put(className, 1);
                AppLogger.log(className + ": 1");
            }
        }
    }

    /**
     * Called from onUndo. It lowers the class count by one and never below zero, so an undone
     * stroke frees a slot. A limit-3 decal at 3 goes back to 2. A class with no entry is left
     * alone.
     */
    private void decrementHistory(final Decal pDecal) {
        if (hasHistoryLimit(pDecal)) {
            final String className = pDecal.getClass().getSimpleName();

            if (historyCounts.containsKey(className)) {
                final Integer count = historyCounts.get(className);

                if (count > 0) {
                    final int updated = count - 1;
                    historyCounts.put(className, updated);
                    AppLogger.log(className + ": " + updated);
                } else {
                    AppLogger.log("History empty!");
                }
            }
        }
    }

    /**
     * Decals with a limit of zero or less are not counted and never hit the limit.
     */
    private boolean hasHistoryLimit(final Decal pDecal) {
        return pDecal.getHistoryLimit() > 0;
    }

    private boolean isHistoryLimitReached(final Decal pDecal) {
        final String className = pDecal.getClass().getSimpleName();
        // A class with no entry yet has not reached its limit.
        return historyCounts.containsKey(className) && historyCounts.get(className) >= pDecal.getHistoryLimit();
    }

    private void processEvent(MotionEvent pEvent) {
        DebugLog.logError("processEvent processEvent ");
        // Uses dragMoved from earlier events of this gesture. A tap at (10,20) with no movement is
        // processed as a move at (11,20) and then the up at (10,20). The synthesized event is a
        // move, so the recursion stops after one level.
        if(pEvent.getActionMasked() == MotionEvent.ACTION_UP && !dragMoved){
            DebugLog.logError("processEvent MotionEvent.ACTION_UP ");
            // The pointer did not move: send a one-pixel move before the up event.
            final MotionEvent pointerMove = MotionEvent.obtain(pEvent.getDownTime(), pEvent.getEventTime(), MotionEvent.ACTION_MOVE, pEvent
                    .getX() + 1.0f, pEvent.getY(), 0);
            processEvent(pointerMove);
        }

        // Selection and gif-sticker bounds handling run first, so toolController and
        // layerController see the event with the tool already chosen by this drag.
        dispatchGesture(pEvent);
        toolController.onTouch(pEvent);
        layerController.onTouch(pEvent);
        // A second dispatch tracks whether the drag moved and tells the listener when a tool is
        // selected or when an active tool changed the drawing.
        TouchDispatcher.dispatch(pEvent, new EmptyGestureListener() {
            @Override
            public void onDragStart(float pX, float pY) {
                super.onDragStart(pX, pY);
                if (DrawingController.this.toolActionListener.isPresent()) {
                    DrawingController.this.toolActionListener.get().onToolSelected();
                }
                dragMoved = false;
            }

            @Override
            public void onDragMove(float pX, float pY) {
                super.onDragMove(pX, pY);
                dragMoved = true;
            }

            @Override
            public void onDragEnd(float pX, float pY) {
                super.onDragEnd(pX, pY);
                if (DrawingController.this.toolActionListener.isPresent() && DrawingController.this.toolController.isActive()) {
                    DrawingController.this.toolActionListener.get().onDrawingChanged();
                }
            }
        });
    }

    /**
     * Undo. If the selected layer is a brush or eraser, the last stroke entry is dropped. An image
     * is dropped only when the last entry is a type 200 model equal to one built from that image.
     */
    @Override
    public void onUndo() {
        // Works on the top item of the touch layer. With no item, only the layer refresh, listener
        // and redraw steps below run.
        final Optional<CanvasItem> selectedLayer = layerController.getTouchLayer().peekLayer();
        if (selectedLayer.isPresent()) {
            if (selectedLayer.get() instanceof Decal) {
                // Frees one slot of the decal class's history limit, so a stroke blocked by the
                // limit can be drawn after undo.
                decrementHistory((Decal) selectedLayer.get());
            }

            if(draftTools.size() > 0){
                if(selectedLayer.get() instanceof PathTool || selectedLayer.get() instanceof EraserTool || selectedLayer.get() instanceof RainbowBrushTool) {
                    // Searches backward for the latest type-100 entry, because later photo or
                    // background entries may follow it and must stay.
                    for (int i = draftTools.size() - 1; i >= 0; i--) {
                        if (draftTools.get(i).getDraftToolType() == 100) {
                            draftTools.remove(i);
                            break;
                        }
                    }
                }
                else if(selectedLayer.get() instanceof ImageLayer &&  draftTools.get(draftTools.size() - 1).getDraftToolType() == 200) {
                    ImageLayer model = (ImageLayer) selectedLayer.get();
                    if(new PhotoToolModel(model,model.isFromGallery()).equals((PhotoToolModel) draftTools.get(draftTools.size()-1))){
                        draftTools.remove(draftTools.size()-1);
                    }
                }
            }
        }

        // Layers refresh after the draft list is updated. If nothing touched is left, the listener
        // is told the tool is deselected.
        layerController.updateLayers();

        if (!layerController.hasTouchedItems() && toolActionListener.isPresent()) {
            toolActionListener.get().onToolDeselected();
        }

        redraw();
    }

    /**
     * Mirrors selectAt. The item hit in the current tab mode is brought to front and passed to
     * bringToFront.
     */
    @Override
    public void onTap(MotionEvent pEvent) {
        // In DRAW and TUTORIAL modes a tap changes nothing. The other modes hit-test the same sets
        // as selectAt but only reorder the item.
        float pointX = pEvent.getX();
        float pointY = pEvent.getY();
        if(tabMode == CreateTabMode.STICKER) {

            final Optional<SelectableItem> selectedGif = TouchHitFinder.findTouchedItem(pointX, pointY,
                    layerController.getGifStickers());

            if(selectedGif.isPresent()) {
                selectedGif.get().bringToFront();
                layerController.bringToFront(selectedGif.get());
            } else {
                final Optional<SelectableItem> selected = TouchHitFinder.findTouchedItem(pointX, pointY,
                        layerController.getCurrentLayerSet().getSecondaryItems());
                if (selected.isPresent()) {
                    selected.get().bringToFront();
                    layerController.bringToFront(selected.get());
                }
            }

        } else if(tabMode == CreateTabMode.CAMERA_AND_PHOTOS) {

            final Optional<SelectableItem> selected = TouchHitFinder.findTouchedItem(pointX, pointY,
                    layerController.getCurrentLayerSet().getPrimaryItems());
            if (selected.isPresent()) {
                selected.get().bringToFront();
                layerController.bringToFront(selected.get());
            }

        } else if (tabMode == CreateTabMode.TEXT) {

            final Optional<SelectableItem> selected = TouchHitFinder.findTouchedItem(pointX, pointY, layerController.getTextLayers());
            if(selected.isPresent()) {
                selected.get().bringToFront();
                layerController.bringToFront(selected.get());
            }
        }
    }

    @Override
    public void onCanvasSize(int pWidth, int pHeight) {
        this.canvasWidth = pWidth;
        this.canvasHeight = pHeight;
        needsRedraw = true;
        // The width is kept by the ReplaySubject, so code subscribing later, such as a
        // rainbow-brush replay, still receives it.
        changeSubject.onNext(pWidth);
    }

    @Override
    public void onBitmapLoaded(final Context pContext, final Bitmap pBitmap) {
        // During replay the BackgroundModel already sits in the replayed list, so none is added
        // again.
        if(!loadingDrafts){
            BackgroundModel model = new BackgroundModel(pBitmap);
            draftTools.add(model);
        }
        // The background bitmap is set whether or not the change was recorded.
        layerController.setBackgroundBitmap(pContext, pBitmap);
    }

    @Override
    public void removeTextLayer(TextToolListener pChanged) {
        layerController.removeTextLayer(pChanged);
    }

    /**
     * A drag start selects the item under the finger. A drag end that leaves a gif sticker partly
     * outside the canvas removes that sticker instead of finishing normally.
     */
    private void dispatchGesture(MotionEvent pEvent) {
        TouchDispatcher.dispatch(pEvent, new EmptyGestureListener() {
            @Override
            public void onDragStart(float pX, float pY) {
               selectAt(pX, pY);
            }

            @Override
            public void onDragEnd(float pX, float pY) {
                if (isOutOfBounds()) {
                    DrawingController.this.removeGifSticker(
                            (GifStickerTool) toolController.getSelectable());
                } else {
                    super.onDragEnd(pX, pY);
                }
            }
        });
    }

    /**
     * Only a selected gif sticker can be out of bounds. For a 720-wide canvas, a bottom-right
     * corner at x 730 or a top-left corner at x -5 makes it true.
     */
    private boolean isOutOfBounds() {
        if (!toolController.hasSelectable()) return false;
        if (!(toolController.getSelectable() instanceof GifStickerTool)) return false;

        final GifStickerTool selected = (GifStickerTool) toolController.getSelectable();

        final Point BR = selected.getMultiTouchTransform().getBottomRightPoint(selected.getRect());
        final Point TL = selected.getMultiTouchTransform().getTopLeftPoint(selected.getRect());

        if (BR.x > getCanvasWidth() || BR.y > getCanvasHeight()) return true;
        if (TL.x < 0 || TL.y < 0) return true;

        return false;
    }

    /**
     * Each tab mode hit-tests its own item set. Sticker mode tries gif stickers
     * before the layer set's secondary items.
     */
    private void selectAt(float pX, float pY) {

        // Sticker mode gives a gif sticker under the finger priority over a secondary item at the
        // same point.
        if(tabMode == CreateTabMode.STICKER) {

            final Optional<SelectableItem> selected = TouchHitFinder.findTouchedItem(pX, pY, layerController.getGifStickers());

            if (selected.isPresent()) {
                toolController.onGifStickerTool((GifStickerTool) selected.get());
            } else {
                final Optional<SelectableItem> selectedTouch = TouchHitFinder.findTouchedItem(pX, pY,
                        layerController.getCurrentLayerSet().getSecondaryItems());
                if (selectedTouch.isPresent())
                    toolController.onStickerTool(selectedTouch.get());
            }

        } else if(tabMode == CreateTabMode.CAMERA_AND_PHOTOS) {

            final Optional<SelectableItem> selected = TouchHitFinder.findTouchedItem(pX, pY,
                    layerController.getCurrentLayerSet().getPrimaryItems());
            if (selected.isPresent())
                toolController.onPhotoTool(selected.get(), false);

        } else if(tabMode == CreateTabMode.TEXT) {

            final Optional<SelectableItem> selected = TouchHitFinder.findTouchedItem(pX, pY, layerController.getTextLayers());
            if(selected.isPresent())
                toolController.onTextTool((TextToolListener) selected.get());
        }
    }

    @Override
    public void onBrushTool(final Decal pDecal) {
        // Each tool setter ends by calling disableLayerStack on the layer controller after
        // choosing the tool.
        toolController.onBrushTool(pDecal);
        layerController.onBrushTool(pDecal);
        layerController.disableLayerStack();
    }

    @Override
    public void onPhotoTool(SelectableItem selectedItem, boolean pIsFromGallery) {
        addSticker(selectedItem, pIsFromGallery,false);
    }

    /**
     * Called both for user adds and by onDraftTools with pLoadingFromDrafts true. Every call
     * records the item in addedItems and notifies the listener.
     */
    public void addSticker(final SelectableItem pSticker, final boolean pIsFromGallery, boolean pLoadingFromDrafts) {
        addedItems.add(pSticker);
        toolController.onPhotoTool(pSticker, pIsFromGallery);
        layerController.addSticker(pSticker, pIsFromGallery, pLoadingFromDrafts);
        layerController.disableLayerStack();

        if (getToolActionListener().isPresent()) {
            getToolActionListener().get().onDrawingChanged();
        }
    }

    @Override
    public void onStickerTool(SelectableItem pSelectedItem) {
        toolController.onStickerTool(pSelectedItem);
        layerController.onStickerTool(pSelectedItem);
        layerController.disableLayerStack();

        if (getToolActionListener().isPresent()) {
            getToolActionListener().get().onDrawingChanged();
        }
    }

    @Override
    public void onEraserTool(final Transformable selected) {
        // The unused pen copy leaves the history before the eraser takes its place.
        if (toolController.hasDecal()) {
            layerController.getCurrentLayerSet().removeLayerItem(toolController.getDecal());
        }
        // The eraser replaces the decal in toolController, so hasDecal is false afterward and
        // touches take the transformable path.
        toolController.onEraserTool(selected);
        layerController.disableLayerStack();
    }

    @Override
    public boolean onTextTool(final TextToolListener pSelectedItem) {
        // The tool controller switches to the text item only when the layer controller accepts it,
        // and the result reports that.
        if (layerController.onTextTool(pSelectedItem)) {
            toolController.onTextTool(pSelectedItem);
            return true;
        }
        return false;
    }

    @Override
    public boolean onGifStickerTool(GifStickerTool pSticker) {
        // Short-circuits, so the layer controller sees the sticker only when the tool controller
        // accepted it.
        return toolController.onGifStickerTool(pSticker) && layerController.onGifStickerTool(pSticker);
    }

    public void removeGifSticker(
            final GifStickerTool pGif) {
        // Deselects before removal so the tool controller holds no reference to a sticker that has
        // been removed from the layers.
        toolController.deselect(pGif);
        layerController.removeAnimatedSticker(pGif);
    }

    @Override
    public Optional<ToolActionListener> getToolActionListener() {
        return toolActionListener;
    }

    @Override
    public void setToolActionListener(final ToolActionListener pListener) {
        toolActionListener = Optional.of(pListener);
    }

    @Override
    public HashSet<StickerPosition> getStickers() {
        // Positions are computed against the canvas size last set by onCanvasSize.
        return layerController.getStickerPositions(canvasWidth, canvasHeight);
    }

    @Override
    public ArrayList<String> getTexts() {
        final  ArrayList<String> data =new ArrayList<String>();
       // Casts every text layer to TextToolListener and keeps the order that getTextLayers
       // returns.
       for (SelectableItem item : layerController.getTextLayers()) {
           data.add(((TextToolListener)item).getText());
       }
        return  data;
    }

    @Override
    public void onStrokeWidth(float pWidth) {
        // withSize yields a resized tool that is reselected on toolController. Erasers go straight
        // to toolController.onEraserTool, so this class's onEraserTool steps are not repeated.
        if(toolController.hasDecal()) {
            Decal d = toolController.getDecal().withSize(pWidth);
            toolController.onBrushTool(d);
        } else if(toolController.hasTransformable()){
            Transformable d = toolController.getTransformable().withSize(pWidth);
            toolController.onEraserTool(d);
        }
    }

    @Override
    public void onOpacity(float pOpacity) {
        // Opacity applies only to decals. Otherwise nothing changes.
        if(toolController.hasDecal()) {
            Decal d = toolController.getDecal().withOpacity(pOpacity);
            toolController.onBrushTool(d);
        }
    }

    @Override
    public void onSymmetryCount(int pCount) {
        if(toolController.hasDecal()) {
            // The count is always stored, but it reaches toolController only while a decal is
            // selected.
            toolController.setSymmetryCount(pCount);
        }
        symmetryCount = pCount;
    }

    @Override
    public void deselectTool() {
        // Clears the tool selection and disables the layer stack.
        toolController.clear();
        layerController.disableLayerStack();
    }

    @Override
    public void addTitlePart(String pString) {
        // Duplicates are ignored, so each part appears once in getTitle.
        if(!titleParts.contains(pString))
            titleParts.add(pString);
    }

    @Override
    public void onPathLoaded(final Context pContext, final String pPath) {
        layerController.setBackgroundFromPath(pContext, pPath);
    }

    /**
     * Requires setContainer to have been called, since this resets the zoom and invalidates the
     * view.
     */
    @Override
    public void resetDrawing() {
        // Draft entries and history counts are cleared before the layers, so no recorded state
        // outlives the cleared drawing.
        draftTools.clear();
        historyCounts.clear();
        layerController.onFinished();
        if (toolActionListener.isPresent())
            toolActionListener.get().onToolDeselected();
        clearTitle();
        container.animateResetZoom();
        redraw();
    }

    @Override
    public boolean hasTouchedItems() {
        return layerController.hasTouchedItems();
    }

    @Override
    public boolean hasNoDraftTools() {
        return draftTools.isEmpty();
    }

    @Override
    public byte[] exportBytes(boolean chatHead) {
        // Scale factor from the canvas width to a 608-pixel-wide output.
        final float scale = 608f / canvasWidth;
        final Paint paint = new Paint(Paint.DITHER_FLAG);

        // Commits the current layer state and enables input before anything is drawn into the
        // export.
        layerController.refreshGroup();
        layerController.enableInput();
        layerController.pushCurrentLayer();
        // Both bitmaps come from the BitmapCache singleton, so each export overwrites the previous
        // contents of output and buffer.
        final BitmapCanvas output = BitmapCache.INSTANCE.get().squareBitmap;
        final BitmapCanvas buffer = BitmapCache.INSTANCE.get().squareBitmapAlt;

        output.canvas.drawColor(Color.WHITE);

        // The shared buffer is cleared before each pass so the previous pass is not composited
        // twice. The order is white fill, layers, video stickers, then gif stickers on top.
        buffer.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawLayersScaled(buffer.canvas, scale);
        output.canvas.drawBitmap(buffer.bitmap, 0, 0, paint);

        buffer.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawVideoSticker(buffer.canvas, scale, 255);
        output.canvas.drawBitmap(buffer.bitmap, 0, 0, paint);

        // Chat-head exports draw gif stickers unscaled. Otherwise their masks are drawn at the
        // export scale.
        if (chatHead) {
            for (SelectableItem item : layerController.getGifStickers()) {
                item.draw(output.canvas);
            }
        } else {
            for (SelectableItem item : layerController.getGifStickers()) {
                item.drawMask(output.canvas, scale);
            }
        }

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Encoded as JPEG at quality 95, so the white fill beneath the layers is the image
        // background.
        output.bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);

        return outputStream.toByteArray();
    }

    @Override
    public boolean isLocked() {
        // Reports locked whenever the layer controller holds stickers in its group.
        return layerController.hasStickersInGroup();
    }

    @Override
    public void onTabMode(final CreateTabMode pMode) {

        // The previous mode is kept so photos added in the camera tab are saved to drafts on
        // leaving it.
        final CreateTabMode lastMode = tabMode;
        tabMode = pMode;

        switch (pMode) {
            // TUTORIAL deselects the tool and enables input but leaves drawTabActive as it was.
            case TUTORIAL: {
                deselectTool();
                layerController.refreshGroup();
                layerController.enableInput();
                break;
            }
            case DRAW: {
                drawTabActive = true;
                if(lastMode == CreateTabMode.CAMERA_AND_PHOTOS){
                    savePhotoTools();
                }
                layerController.refreshGroup();
                layerController.enableInput();
                break;
            }
            // The camera tab disables layer input, so only this class's tap and drag hit-tests
            // choose photos there.
            case CAMERA_AND_PHOTOS: {
                drawTabActive = false;
                deselectTool();
                layerController.pushCurrentLayer();
                layerController.refreshGroup();
                layerController.disableInput();
                container.animateResetZoom();
                break;
            }
            case STICKER: {
                drawTabActive = false;
                deselectTool();
                if(lastMode == CreateTabMode.CAMERA_AND_PHOTOS){
                    savePhotoTools();
                }
                // Sticker mode pushes the current layer and enables input without calling
                // refreshGroup.
                layerController.pushCurrentLayer();
                layerController.enableInput();
                container.animateResetZoom();
                break;
            }
            case TEXT: {
                drawTabActive = false;
                deselectTool();
                if(lastMode == CreateTabMode.CAMERA_AND_PHOTOS){
                    savePhotoTools();
                }
                // The current layer is pushed only when coming from DRAW.
                if(lastMode == CreateTabMode.DRAW){
                    layerController.pushCurrentLayer();
                }
                layerController.refreshGroup();
                layerController.enableInput();
                container.animateResetZoom();
                break;
            }
        }
    }

    private void savePhotoTools() {

        // Does nothing when no items were added since the last save.
        if(addedItems.size() <= 0){ return;}

        for (SelectableItem item: addedItems) {
              if(item instanceof ImageLayer){
                  PhotoToolModel model = new PhotoToolModel((ImageLayer)item,((ImageLayer)item).isFromGallery());
                  // The contains check skips a model already in the list by equality. The whole
                  // pending list is cleared afterward.
                  if(!draftTools.contains(model))
                  draftTools.add(model);
              }
        }
        addedItems.clear();
    }

    @Override
    public void onClearAll() {

    }

    @Override
    public Optional<TextToolListener> getSelectedTool() {
        return toolController.getTextListener();
    }

    @Override
    public int getStickerCount() {
        return layerController.getStickerAddCount();
    }

    @Override
    public int getPhotoCount() {
        return layerController.getCameraAddCount();
    }

    @Override
    public int getGalleryImageCount() {
        return layerController.getGalleryAddCount();
    }

    @Override
    public int getAnimatedStickerCount() {
        return layerController.getActiveStickerCount();
    }

    @Override
    public void setEnabled(boolean isEnabled) {

    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    @Override
    public ReplaySubject<Integer> getChangeSubject() {
        return changeSubject;
    }

    @Override
    public String getTitle() {
        // Joined with commas and cut from the front. A 300-character text becomes substring(45,
        // 300).
        final String text = StringUtils.join(titleParts, ",");
        // Keeps only the last 255 characters.
        final int LIMIT = 255;
        final int max = text.length();
        return max > LIMIT ? text.substring(max - LIMIT, max) : text;
    }

    @Override
    public void clearTitle() {
        titleParts.clear();
    }

    @Override
    public ToolController getToolSet() {
        return toolController;
    }

    @Override
    public void setContainer(DrawingContainer pContainer) {
        container = pContainer;
    }

    /**
     * Requires the container set by setContainer.
     */
    @Override
    public void redraw() {
        // Invalidates the view, so the next draw pass calls draw again.
        container.getDrawingView().invalidate();
    }

    @Override
    public int getSymmetryCount() {
        return symmetryCount;
    }

    @Override
    public void setSymmetryCount(int pCount) {
        symmetryCount = pCount;
    }

    @Override
    public List<IDraftTool> getDraftTools(){
        // Returns the live list, so changes the caller makes alter what is recorded and replayed.
        return draftTools;
    }

    /**
     * resetDrawing clears drafts, history counts and layers before the stored list is replayed. The
     * passed list itself becomes draftTools. loadingDrafts stops onTouch and onBitmapLoaded from
     * recording the replay.
     */
    @Override
    public void onDraftTools(List<IDraftTool> pDraftTools) {

        resetDrawing();
        // Swaps in the caller's list after resetDrawing cleared the old one, so new recordings
        // append to it.
        draftTools = pDraftTools;
        loadingDrafts= true;

        // Rebuilds the canvas by replaying the stored draft tools in order.
        for(final IDraftTool pTools : draftTools){
            // Each type-100 entry reselects DRAW, rebuilds its tool and replays its events. Tool
            // type 0 is a PathTool, 1 an EraserTool and 2 a RainbowBrushTool.
            if(pTools.getDraftToolType() == 100){
                onTabMode(CreateTabMode.DRAW);
                final TouchToolModel touchTool = ((TouchToolModel) pTools);
                if(touchTool.getToolType() == 0){
                    onBrushTool(new PathTool(context, touchTool.getColor(), touchTool.getStrokeWidth() ,touchTool.getSectionCount(),touchTool.getOpacity()));
                }else if(touchTool.getToolType() == 1){
                    onEraserTool(new EraserTool(context,touchTool.getStrokeWidth()));
                }else if(touchTool.getToolType() == 2){
                    // The rainbow brush needs a canvas width and is built from the first width the
                    // subject emits. A ReplaySubject hands its stored width to a new subscriber on
                    // subscribe.
                    getChangeSubject().take(1).subscribe(new CallbackSubscriber<Integer>() {
                        @Override
                        public void onValue(Integer w) {
                            super.onValue(w);
                            onBrushTool(new RainbowBrushTool(context,touchTool.getStrokeWidth(),w,touchTool.getSectionCount(),touchTool.getOpacity(),touchTool.getCurrentHue()));
                        }
                    });
                }
                for(final EventModel event : touchTool.getEventModels()){
                    // Stored raw coordinates become the event's x and y. Going through onTouch
                    // applies pinch handling, history limits and tool routing as in live drawing,
                    // while loadingDrafts keeps the events from being recorded again.
                    final MotionEvent pEvent = MotionEvent.obtain(event.getDownTime(),event.getEventTime(),event.getAction(),event.getRawX(),event.getRawY(),0);
                    onTouch(pEvent);
                }
            }else if(pTools.getDraftToolType() == 200){
                onTabMode(CreateTabMode.CAMERA_AND_PHOTOS);
                final PhotoToolModel photoModel = ((PhotoToolModel) pTools);
                ImageLayer photo = null;
               // A stored URL takes priority over a stored bitmap. An entry with neither adds no
               // photo.
               if(!photoModel.getURL().isEmpty()){
                   photo = new ImageLayer(context,photoModel.getURL());
               }else if(photoModel.getBitmap() != null){
                   photo = new ImageLayer(context,photoModel.getBitmap());
               }

                if(photo != null){
                    // Rotation, scale and position are restored on the transform before the photo
                    // is added, so it appears where it was saved.
                    photo.getMultiTouchTransform().setRotation(photoModel.getRotationDegree());
                    photo.getMultiTouchTransform().setScale(photoModel.getScaleFactor());
                    photo.getMultiTouchTransform().setPosition(photoModel.getTopLeftX(),photoModel.getTopLeftY());
                    addSticker(photo,photoModel.isFromGallery(),true);
                }

            }else if(pTools.getDraftToolType() == 300){
                final BackgroundModel background = ((BackgroundModel) pTools);
                onBitmapLoaded(context,background.getBitmap());
            }
        }
        // Ends in DRAW, which also runs savePhotoTools when the last entry replayed was a photo.
        // Recording is re-enabled only after that switch.
        onTabMode(CreateTabMode.DRAW);
        loadingDrafts = false;
    }

    private void recordTouchEvent(MotionEvent pEvent) {

        final EventModel model = new EventModel(pEvent);
        // A down opens a new TouchToolModel built from the current pen, rainbow brush or eraser,
        // with the down as its first event. A down with any other decal records nothing.
        if(model.getAction() == MotionEvent.ACTION_DOWN) {
            TouchToolModel currentTouchTool = null;
            if (toolController.hasDecal()) {
                if (toolController.getDecal() instanceof PathTool) {
                    currentTouchTool = new TouchToolModel((PathTool) toolController.getDecal());
                } else if (toolController.getDecal() instanceof RainbowBrushTool) {
                    currentTouchTool = new TouchToolModel((RainbowBrushTool) toolController.getDecal());
                }
            } else if (toolController.hasTransformable()) {
                currentTouchTool = new TouchToolModel((EraserTool) toolController.getTransformable());
            }
            if(currentTouchTool != null) {
                currentTouchTool.getEventModels().add(model);
                draftTools.add(currentTouchTool);
            }
        }else{
            // Any later action goes to the last entry only if that entry is a stroke. Events that
            // follow a photo or background entry are dropped from the record.
            if(!draftTools.isEmpty() && draftTools.get(draftTools.size() - 1).getDraftToolType() == 100) {
                ((TouchToolModel) draftTools.get(draftTools.size() - 1)).getEventModels().add(model);
            }
        }
    }
}
