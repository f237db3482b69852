/*
 * Draws an animated GIF sticker and lets the user move, scale and rotate it with multi-touch
 * gestures. Touches go to a gesture handler that updates one shared transform. That same transform
 * drives drawing, optional mask drawing and the collision test, so what is hit matches what is
 * shown. Frames can be faded while disabled, restarted or stopped, and the pack name and id are
 * kept for callers.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.jalromex.popjam.ui.new_structure.utils.drawing.GestureHandler;
import com.jalromex.popjam.ui.new_structure.utils.gestures.collision.CollisionDetection;
import com.jalromex.popjam.ui.new_structure.utils.transform.MultiTouchTransform;
import com.jalromex.popjam.ui.new_structure.utils.gifs.GifFrames;

/**
 * Allows the user to move tweak and perform any other transformation on gif stickers
 */
public final class GifStickerTool extends BaseTool {

    private final Rect bounds;
    private final MultiTouchTransform transform;
    private final GifFrames frames;
    private final GestureHandler gestureHandler;
    private final CollisionDetection collisionDetection;
    private final String stickerPackName;
    private final String stickerId;
    private GifFrames maskFrames = null;

    /**
     * Constructor
     *
     * @param context    used to create the gestureHandler
     * @param gifFrames  the frames to draw
     * @param stickerPackName the sticker's pack ("Giphy" for a Giphy sticker)
     * @param stickerId  the sticker's id in its pack
     */
    public GifStickerTool(Context context, GifFrames gifFrames, String stickerPackName, String stickerId) {
        this.stickerPackName = stickerPackName;
        this.stickerId = stickerId;
        frames = gifFrames;
        transform = new MultiTouchTransform(0.25f, 10f);
        gestureHandler = new GestureHandler(context);
        // Bounds are the frame size with the origin at zero, in the sticker's own unscaled
        // coordinates.
        bounds = new Rect(
                0,
                0,
                frames.getWidth(),
                frames.getHeight()
        );
        // Shares the transform object, so hit tests follow every later gesture without being
        // rebuilt.
        collisionDetection = new CollisionDetection(transform, bounds);

    }

    @Override
    public void draw(Canvas canvas) {
        // Order matters: translate to the position, scale about the origin, then rotate about the
        // bounds centre in local coordinates. Swapping steps would change where the sticker lands.
        canvas.save();
        canvas.translate(transform.getPosition().x, transform.getPosition().y);
        canvas.scale(transform.getScale(), transform.getScale(), 0, 0);
        canvas.rotate(transform.getRotation(), bounds.centerX(), bounds.centerY());
        frames.draw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas, float scaleFactor) {

        canvas.save();
        // The factor multiplies both position and scale, so position 100 with factor 2 lands at
        // 200. Rotation stays the same because angles do not depend on size.
        canvas.translate(transform.getPosition().x * scaleFactor, transform.getPosition().y * scaleFactor);
        canvas.scale(transform.getScale() * scaleFactor, transform.getScale() * scaleFactor, 0, 0);
        canvas.rotate(transform.getRotation(), bounds.centerX(), bounds.centerY());
        frames.draw(canvas);
        canvas.restore();
    }

    @Override
    public void drawMask(Canvas canvas, float scaleFactor) {
        // Nothing is drawn until setMaskFrames supplies mask frames. The mask uses the same steps
        // as the sticker so both line up.
        if (maskFrames != null){

            canvas.save();
            canvas.translate(transform.getPosition().x * scaleFactor, transform.getPosition().y * scaleFactor);
            canvas.scale(transform.getScale() * scaleFactor, transform.getScale() * scaleFactor, 0, 0);
            canvas.rotate(transform.getRotation(), bounds.centerX(), bounds.centerY());
            maskFrames.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        return gestureHandler.dispatchTouchEvent(event, transform);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled stickers draw at alpha 100 of 255; enabling restores full opacity.
        if (enabled) {
            unGreyOut();
        } else {
            greyOut();
        }
    }

    @Override
    public boolean isTouchInside(float x, float y) {
        return collisionDetection.isInside(x, y);
    }

    public void setMaskFrames(GifFrames maskFrames) {
        this.maskFrames = maskFrames;
    }

    private void greyOut() {
        frames.setAlpha(100);
    }

    private void unGreyOut() {
        frames.setAlpha(255);
    }

    @Override
    public MultiTouchTransform getMultiTouchTransform() {
        return transform;
    }

    @Override
    public Rect getRect() {
        return bounds;
    }

    public String getStickerId() {
        return stickerId;
    }

    public String getStickerPackName() {
        return stickerPackName;
    }

    /**
     * Playback restarts from the first frame rather than resuming where it stopped.
     */
    public void restartFrames() {
        frames.playFrom(frames.getFirstFrame());
    }

    public void stopFrames() {
        frames.stop();
    }
}
