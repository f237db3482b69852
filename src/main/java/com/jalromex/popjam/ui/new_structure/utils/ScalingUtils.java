/*
 * Scales a bitmap into a new ARGB_8888 bitmap by drawing a source rectangle into a destination
 * rectangle. CROP keeps the full target size and takes a centred slice of the source with the
 * target's aspect ratio. FIT keeps the whole source and shrinks the target so the source's ratio
 * is kept. Each rect method returns the full rectangle for the mode it does not handle.
 */
package com.jalromex.popjam.ui.new_structure.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ScalingUtils {

    public static Bitmap scaleBitmap(final Bitmap srcBitmap,
                                     final int dstWidth, final int dstHeight,
                                     final ScalingLogic scalingLogic)
    {
        final Rect srcRect = calculateCropRect(srcBitmap.getWidth(), srcBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
        final Rect dstRect = calculateFitRect(srcBitmap.getWidth(), srcBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
        // The output takes the fit rectangle's size, so FIT can return a bitmap smaller than
        // dstWidth×dstHeight.
        final Bitmap dstBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(dstBitmap);
        canvas.drawBitmap(srcBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return dstBitmap;
    }

    public enum ScalingLogic {
        CROP, FIT
    }

    public static Rect calculateCropRect(final int srcWidth, final int srcHeight,
                                         final int dstWidth, final int dstHeight,
                                         final ScalingLogic scalingLogic)
    {
        if (scalingLogic == ScalingLogic.CROP) {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            // A source wider than the target keeps its full height and loses its sides. For
            // 400×200 into 100×100, dstAspect is 1, so the width is 200 and the left edge is 100,
            // giving Rect(100, 0, 300, 200).
            if (srcAspect > dstAspect) {
                final int srcRectWidth = (int) (srcHeight * dstAspect);
                final int srcRectLeft = (srcWidth - srcRectWidth) / 2;
                return new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight);
            } else {
                // A source that is taller, or has an equal aspect ratio, keeps its full width and
                // loses the same amount from top and bottom.
                final int srcRectHeight = (int) ((float) srcWidth / dstAspect);
                final int srcRectTop = (srcHeight - srcRectHeight) / 2;
                return new Rect(0, srcRectTop, srcWidth, srcRectTop + srcRectHeight);
            }
        } else {
            return new Rect(0, 0, srcWidth, srcHeight);
        }
    }

    public static Rect calculateFitRect(final int srcWidth, final int srcHeight,
                                        final int dstWidth, final int dstHeight,
                                        final ScalingLogic scalingLogic)
    {
        if (scalingLogic == ScalingLogic.FIT) {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            // For 400×200 into 100×100, srcAspect 2 exceeds dstAspect 1, so the rect is 100×50 and
            // so is the output bitmap.
            if (srcAspect > dstAspect) {
                return new Rect(0, 0, dstWidth, (int) (dstWidth / srcAspect));
            } else {
                return new Rect(0, 0, (int) (dstHeight * srcAspect), dstHeight);
            }
        } else {
            return new Rect(0, 0, dstWidth, dstHeight);
        }
    }
}
