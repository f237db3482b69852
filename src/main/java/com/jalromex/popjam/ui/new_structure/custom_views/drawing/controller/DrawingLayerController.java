/*
 * Routes tool events to several layer containers and keeps undo state across them. Photo and
 * sticker-tool items go into the current StickerLayerSet, text into a text-limited stack and
 * animated stickers into their own stack, and each added item is also recorded in a shared
 * HistoryTouchHandler. Sticker-tool adds are grouped: once a group passes five, the current set is
 * pushed onto a stack of finished sets and a fresh set replaces it. updateLayers pops the most
 * recently recorded item, removes it everywhere, and restores the last pushed set when the current
 * one empties. Animated stickers also start an asynchronous transparency-mask request whose file
 * is downloaded into the cache directory and decoded into GIF frames.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.google.common.base.Optional;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.AnimatedStickerInfo;
import com.jalromex.jellychat.ExternalSticker;
import com.jalromex.jellychat.GetTransparencyMaskResponse;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.ui.new_structure.canvas.CanvasItem;
import com.jalromex.popjam.ui.new_structure.canvas.Decal;
import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;
import com.jalromex.popjam.ui.new_structure.canvas.Transformable;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.TextToolListener;
import com.jalromex.popjam.ui.new_structure.listeners.ItemListener;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.GifStickerTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ImageLayer;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ToolController;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.VideoStickerTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers.HistoryTouchHandler;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers.LayerStack;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers.StickerLayerStack;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers.TextLimitLayerStack;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;
import com.jalromex.utils.download.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

/**
 * Holds the drawing layers, stickers and background and routes tool events to them.
 */
public final class DrawingLayerController implements CanvasItem, ItemListener {

    /**
     * Receives items from onTextTool; its addLayer result is what onTextTool returns, so this
     * stack decides whether a text item is accepted.
     */
    private final TextLimitLayerStack textLayers = new TextLimitLayerStack();
    private final StickerLayerStack gifStickers = new StickerLayerStack();
    /**
     * Finished StickerLayerSets pushed by pushCurrentLayer; updateLayers pops the newest back when
     * the current set empties, and drawLayers draws them all.
     */
    private final LayerStack<StickerLayerSet> layerStack = new LayerStack<>();

    /**
     * True until the first photo is added; later photos not added with the button get a random
     * transform. updateLayers and onFinished set it back to true once everything is empty.
     */
    private boolean firstAdd = true;

    private Optional<ImageLayer> backgroundTool = Optional.absent();
    /**
     * Set in the constructor and only ever reassigned with Optional.of, so get() on it does not
     * throw.
     */
    private Optional<StickerLayerSet> currentLayerSet = Optional.absent();

    /**
     * Sticker-tool adds counted in the current group. After updateLayers restores a pushed set, it
     * resumes from that set's secondary item count.
     */
    private int groupItemCount = 0;
    private final ToolController toolController;
    /**
     * Records every added item of every kind in order; updateLayers pops from it to undo the
     * latest addition across all containers.
     */
    private final HistoryTouchHandler touchLayer;

    private Optional<VideoStickerTool> videoStickerTool = Optional.absent();

    private int stickerAddCount = 0;
    private int cameraAddCount = 0;
    private int galleryAddCount = 0;
    /**
     * Raised once per onGifStickerTool call and lowered by removeAnimatedSticker or by
     * updateLayers when the popped item is a GifStickerTool.
     */
    private int activeStickerCount = 0;
    private boolean paused = false;

    private HashMap<String, String> maskCache = new HashMap<>();

    private Context context = null;

    public DrawingLayerController(ToolController toolController, Context context) {
        this.context = context;
        this.toolController = toolController;
        this.touchLayer = new HistoryTouchHandler(toolController);
        textLayers.setContext(context);
        this.currentLayerSet = Optional.of(new StickerLayerSet(toolController));
    }

    @Override
    public void onBrushTool(Decal decal) {
        // Only sets paused; the brush decal is not stored by this controller.
        paused = true;
    }

    @Override
    public void onPhotoTool(SelectableItem toolSlot, boolean isFromGallery) {
        addSticker(toolSlot, isFromGallery, false);
    }

    /**
     * The cast requires tool to be an ImageLayer, or a ClassCastException is thrown before any
     * counter changes. The item is counted by source, recorded in touchLayer and placed in the
     * current set's primary layers.
     */
    public void addSticker(SelectableItem tool, boolean isFromGallery, boolean addedWithButton) {
        ((ImageLayer) tool).setIsFromGallery(isFromGallery);

        if (isFromGallery) {
            galleryAddCount++;
        } else {
            cameraAddCount++;
        }

        touchLayer.addLayer(tool);
        currentLayerSet.get().onPhotoTool(tool, isFromGallery);
        // Only the first photo since the last reset keeps its own transform. Each later one not
        // added with the button gets a layer from 0 to 29 and a 0.9 rotation.
        if (firstAdd) {
            firstAdd = false;
        } else if (!addedWithButton) {

            // Every sticker after the first gets a random transform.
            (tool).getMultiTouchTransform().setLayer(new Random().nextInt(30));
            (tool).getMultiTouchTransform().rotate(.9f);
        }
    }

    /**
     * Example: calls one to five raise groupItemCount to 5 without pushing. The sixth makes it 6,
     * so the current set is pushed, the counter resets to 0, and that sixth sticker starts the new
     * set. The new set then fills to six stickers before the next push.
     */
    @Override
    public void onStickerTool(SelectableItem toolSlot) {
        // Only onStickerTool counts here; addSticker updates the camera and gallery counters
        // instead.
        stickerAddCount++;
        groupItemCount++;

        if (groupItemCount > 5) {
            // pushCurrentLayer skips an empty set, but the counter below resets either way.
            pushCurrentLayer();
            groupItemCount = 0;
        }

        touchLayer.addLayer(toolSlot);
        currentLayerSet.get().onStickerTool(toolSlot);
    }

    @Override
    public boolean onTextTool(TextToolListener item) {
        touchLayer.addLayer(item);
        // touchLayer records the item even when the text stack's addLayer returns false.
        return textLayers.addLayer(item);
    }

    @Override
    public boolean onGifStickerTool(final GifStickerTool item) {
        // Counted before the mask request, so the count rises even if the mask never arrives.
        activeStickerCount++;

        final String pack = item.getStickerPackName();
        final String sticker = item.getStickerId();

        AnimatedStickerInfo stickerInfo = new AnimatedStickerInfo();
        // The pack name "Giphy" selects an external sticker keyed only by id; any other pack is
        // sent as a pack-and-id selection.
        if (pack.equals("Giphy")) {
            ExternalSticker externalSticker = new ExternalSticker();
            externalSticker.setGiphyId(sticker);
            stickerInfo.setExternalSticker(externalSticker);
        } else {
            SelectedSticker selectedSticker = new SelectedSticker();
            selectedSticker.setStickerPackName(pack);
            selectedSticker.setStickerId(sticker);
            stickerInfo.setSticker(selectedSticker);
        }

        // The sticker is added to touchLayer and gifStickers right away, below, and its frames are
        // attached later. With the direct executor, the callback, download and GIF decoding run on
        // whichever thread completes the request future.
        Futures.addCallback(JCApp.getThriftClient().getTransparencyMask(stickerInfo), new RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                onMaskReceived((GetTransparencyMaskResponse) object);
            }

            public void onMaskReceived(GetTransparencyMaskResponse response) {
                String url = response.getMaskUrl();
                File file = null;

                try {
                    // A failed download leaves file null, so no frames are built; the exception is
                    // printed and not rethrown.
                    file = onString(url);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                GifFrames frames = null;
                if (file != null) {
                    try {
                        frames = new GifFrames(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (frames != null) {
                        // Frames are matched to layers by pack name and sticker id.
                        gifStickers.updateGifFrames(frames, pack, sticker);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the sticker stays added without frames, and activeStickerCount is not
                // lowered.
                super.onFailure(t);
            }
        }, MoreExecutors.directExecutor());

        touchLayer.addLayer(item);
        return gifStickers.addLayer(item);
    }


    /**
     * Pairs with onGifStickerTool only for direct removal; updateLayers lowers the count itself
     * when it undoes a GifStickerTool.
     */
    public void removeAnimatedSticker(GifStickerTool item) {
        // This pairs with the increment in onGifStickerTool.
        activeStickerCount--;
        touchLayer.removeLayer(item);
        gifStickers.removeLayer(item);
    }

    /**
     * Draws the background and the pushed sets only. The current set, text and animated stickers
     * are drawn by draw.
     */
    public void drawLayers(Canvas canvas) {
        if (backgroundTool.isPresent()) {
            // Scales the background to the canvas width: a 1080-pixel canvas with a rect right
            // edge of 540 gives 2.0. A zero right edge gives a float infinity rather than an
            // exception.
            float imageScalingFactor = (float) canvas.getWidth() / backgroundTool.get().getRect().right;
            float imageScale = 1f * imageScalingFactor;
            backgroundTool.get().draw(canvas, imageScale);
        }
        layerStack.draw(canvas);
    }

    /**
     * Also draws text and applies eyedropScale to the pushed sets and text, but the background
     * uses only its width scaling.
     */
    public void drawLayersScaled(Canvas canvas, float eyedropScale) {
        if (backgroundTool.isPresent()) {
            float imageScalingFactor = (float) canvas.getWidth() / backgroundTool.get().getRect().right;
            float imageScale = 1f * imageScalingFactor;
            backgroundTool.get().draw(canvas, imageScale);
        }
        layerStack.draw(canvas, eyedropScale);
        textLayers.draw(canvas, eyedropScale);
    }

    public void drawVideoSticker(Canvas canvas, float eyedropScale, int alpha) {
        if (videoStickerTool.isPresent()) {
            float imageScalingFactor = (float) canvas.getWidth() / videoStickerTool.get().getRect().right;
            // The alpha is set on the tool itself, so it stays after this draw.
            videoStickerTool.get().setAlpha(alpha);
            videoStickerTool.get().draw(canvas, imageScalingFactor);
        }
    }

    /**
     * Later draws sit on top: current set, then text, then animated stickers, then the video
     * sticker.
     */
    @Override
    public void draw(Canvas canvas) {
        currentLayerSet.get().draw(canvas);
        textLayers.draw(canvas);
        gifStickers.draw(canvas);
        if (videoStickerTool.isPresent()) {
            videoStickerTool.get().draw(canvas);
        }
    }

    /**
     * Unlike draw, this leaves out the animated stickers and draws the video sticker without
     * eyedropScale.
     */
    @Override
    public void draw(Canvas canvas, float eyedropScale) {
        currentLayerSet.get().draw(canvas, eyedropScale);
        textLayers.draw(canvas, eyedropScale);
        if (videoStickerTool.isPresent()) {
            videoStickerTool.get().draw(canvas);
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // do nothing - implemented for interface compatibility.
    }

    @Override
    public void onEraserTool(Transformable transformable) {
        // do nothing - implemented for interface compatibility.

    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // touchLayer sees each event first. The returned value comes from the current set, whose
        // onTouch always returns false.
        touchLayer.onTouch(event);
        return currentLayerSet.get().onTouch(event);
    }

    /**
     * Undoes the latest recorded item, then repairs the grouping state.
     */
    public void updateLayers() {
        Optional<CanvasItem> optionalLayer = touchLayer.popLayer();
        if (optionalLayer.isPresent()) {
            CanvasItem item = optionalLayer.get();
            if (item instanceof GifStickerTool) {
                activeStickerCount--;
            }
            // The item is removed from all three containers, since any one of them may hold it.
            currentLayerSet.get().removeItem(item);
            gifStickers.removeLayer(item);
            textLayers.removeLayer(item);
        }

        // When the current set is empty and older sets exist, the newest pushed set becomes
        // current again, so later undos continue into it.
        if (currentLayerSet.get().getItemCount() == 0 && layerStack.size() > 0) {
            currentLayerSet = Optional.of(layerStack.popLayer().get());

            groupItemCount = currentLayerSet.get().getSecondaryItems().size();
        }

        // With nothing left anywhere, the next photo is treated as the first again and keeps its
        // transform.
        if (!firstAdd && currentLayerSet.get().getItemCount() == 0 && layerStack.size() == 0) {
            firstAdd = true;
        }
    }

    public HistoryTouchHandler getTouchLayer() {
        return touchLayer;
    }

    public void pushCurrentLayer() {
        if (currentLayerSet.get().getItemCount() > 0) {
            layerStack.addLayer(currentLayerSet.get());
            currentLayerSet = Optional.of(new StickerLayerSet(toolController));
        }
    }

    public HashSet<StickerPosition> getStickerPositions(final int width, final int height) {
        return gifStickers.toStickerPositions(width, height);
    }

    /**
     * Reports the pushed-set stack's dirty flag, not whether the current set has items.
     */
    public boolean hasLayers() {
        return layerStack.isDirty();
    }

    /**
     * Empties every container, keeping the same current set object. The add counters and
     * activeStickerCount are not reset.
     */
    public void onFinished() {
        layerStack.clear();
        gifStickers.clear();
        textLayers.clear();
        currentLayerSet.get().clearAll();
        touchLayer.clear();
        firstAdd = false;
        groupItemCount = 0;

        firstAdd = true;
    }

    public StickerLayerSet getCurrentLayerSet() {
        return currentLayerSet.get();
    }

    /**
     * Raises the item in the text and animated stacks. In the current set, removeLayerItem drops
     * it from the history handlers and raises it in the primary and secondary stacks.
     */
    public void bringToFront(SelectableItem selectedItem) {
        textLayers.bringToFront(selectedItem);
        gifStickers.bringToFront(selectedItem);
        currentLayerSet.get().removeLayerItem(selectedItem);
    }

    /**
     * Disable the current group's secondary layer and the animated stickers.
     */
    public void disableInput() {
        currentLayerSet.get().disableSecondary();
        gifStickers.setEnabled(false);
    }

    /**
     * Enable stickers for interaction.
     */
    public void enableInput() {
        currentLayerSet.get().enableSecondary();
        gifStickers.setEnabled(true);
    }

    /**
     * Re-enables only the primary layers; secondary layers follow enableInput and disableInput.
     */
    public void refreshGroup() {
        currentLayerSet.get().enablePrimary();
    }

    /**
     * Counts only photo items; sticker-tool items in the secondary layers are ignored.
     */
    public boolean hasStickersInGroup() {
        return !currentLayerSet.get().getPrimaryItems().isEmpty();
    }

    public void setBackgroundFromPath(Context context, String path) {
        backgroundTool = Optional.of(new ImageLayer(context, path));
    }

    public void setBackgroundBitmap(Context context, Bitmap bitmap) {
        backgroundTool = Optional.of(new ImageLayer(context, bitmap));
    }

    public void disableLayerStack() {
        layerStack.setEnabled(false);
    }

    /**
     * Counts items still recorded in touchLayer, which drops by one on each successful
     * updateLayers undo.
     */
    public boolean hasTouchedItems() {
        return touchLayer.size() > 0;
    }

    public List<SelectableItem> getGifStickers() {
        // Casting through the raw List reinterprets the element type without a check.
        return (List<SelectableItem>) (List) gifStickers.getLayersReversed();
    }

    public List<SelectableItem> getTextLayers() {
        return (List<SelectableItem>) (List) textLayers.getLayersReversed();
    }

    public void removeTextLayer(TextToolListener layer) {
        textLayers.removeLayer(layer);
    }

    public int getStickerAddCount() {
        return stickerAddCount;
    }

    public int getCameraAddCount() {
        return cameraAddCount;
    }

    public int getGalleryAddCount() {
        return galleryAddCount;
    }

    public int getActiveStickerCount() {
        return activeStickerCount;
    }

    /**
     * Example: a URL ending in "a/mask.gif" gives the path cacheDir + "/masks/mask.gif/.mask.gif",
     * with all whitespace then stripped from it.
     */
    private File onString(String url) throws IOException {
        String filename = fileNameFromUrl(url);
        String cachePath = context.getCacheDir().getPath() + "/masks/" + filename + "/";

        return FileDownloader.download(com.google.common.base.CharMatcher.whitespace().removeFrom(cachePath + "." + filename), url);
    }

    /**
     * Returns the text after the last '/'. A URL with no '/' is returned whole, and trailing
     * slashes are dropped by split, so "x/b/" gives "b".
     */
    private String fileNameFromUrl(String url) {
        final String[] split = url.split("/");
        return split[split.length - 1];
    }
}
