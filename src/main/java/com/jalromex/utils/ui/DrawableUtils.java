/*
 * Loads drawables by resource name or id, converts and blurs bitmaps, decodes downsampled images
 * from file URIs and writes JPEG files. The name lookup feeds getTiledDrawableByName, which sets
 * repeat tiling on the result; the other methods stand alone and keep no state between calls.
 */
package com.jalromex.utils.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

import com.jalromex.utils.Logger;

import java.io.FileOutputStream;

@SuppressWarnings("UnusedDeclaration")
public final class DrawableUtils {

    /* ********************************************************************
    * Drawable
    *********************************************************************/

    public static Drawable getDrawableByName(Context context, String name) {
        Resources resources = context.getResources();
        // Removing ".png" lets a file name such as "icon.png" resolve to the resource "icon";
        // getIdentifier returns 0 when no drawable has that name.
        int id = resources.getIdentifier(name.replace(".png", ""), "drawable", context.getPackageName());
        if (id != 0) {
            return resources.getDrawable(id);
        } else {
            Logger.log("DrawableUtils", "Drawable not found! - " + name);
        }
        return null;
    }


    /**
     * The bitmap is never modified; a new ARGB_8888 bitmap of the same size holds the result, and
     * RenderScript's intrinsic blur accepts a radius only above 0 and up to 25.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {

        Bitmap workingBitmap;


        // The U8_4 blur element works on four 8-bit channels, so any other config is first copied
        // to ARGB_8888.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        } else {
            workingBitmap = bitmap;
        }

        // A new RenderScript context is created on each call and destroyed before returning.
        RenderScript rs = RenderScript.create(context);

        final Allocation input = Allocation.createFromBitmap(rs, workingBitmap);
        // The output allocation reuses the input's type, so its size and element match the source
        // bitmap.
        final Allocation output = Allocation.createTyped(rs, input.getType());
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        script.setRadius(radius);
        script.setInput(input);
        Bitmap blurredBitmap = Bitmap.createBitmap(workingBitmap.getWidth(), workingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Runs the blur over every cell of the output, reading from the input set above, before
        // the pixels are copied into the result bitmap.
        script.forEach(output);
        output.copyTo(blurredBitmap);
        rs.destroy();
        return blurredBitmap;
    }

    /**
     * Converts a drawable to a bitmap
     *
     * @return a bitmap of the drawable
     */
    public static Bitmap toBitmap(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap rather than a copy.
            return ((BitmapDrawable)drawable).getBitmap();
        }

        // The drawable needs a positive intrinsic width and height, because createBitmap rejects
        // zero or negative dimensions.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /* ********************************************************************
    * Bitmaps
    *********************************************************************/

    public static BitmapDrawable getTiledDrawableByName(final Context context, final String name) {
        // The cast requires the named resource to be a BitmapDrawable; a null from the lookup
        // passes through and is returned as null.
        BitmapDrawable bitmap = ((BitmapDrawable) getDrawableByName(context, name));

        if (bitmap != null) {
            bitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmap.setDither(true);
        }

        return bitmap;
    }

    public static BitmapDrawable getTiledDrawable(final Context context, final int drawableId) {
        // Unlike the name-based variant, dithering and filtering are turned off, so the tiles are
        // drawn without smoothing.
        BitmapDrawable bitmap = (BitmapDrawable)context.getResources().getDrawable(drawableId);
        if (bitmap != null) {
            bitmap.setTileModeX(Shader.TileMode.REPEAT);
            bitmap.setTileModeY(Shader.TileMode.REPEAT);
            bitmap.setDither(false);
            bitmap.setFilterBitmap(false);
        }

        return bitmap;
    }

    /**
     * @param sampleSize if sample size is 4 the decoded bitmap will be 1/4th the size (both width and height)
     */
    public static Bitmap decodeSampledBitmap(String uri, int sampleSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder rounds the sample size to a power of two, so a value of 3 acts like 2.
            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(Uri.parse(uri).getPath(), options);
        } catch (Exception e) {
            Logger.log("DrawableUtils", e.getMessage());
            return null;
        }
    }

    public static void saveJpeg(String filename, Bitmap bitmap) throws Exception {
        FileOutputStream fileOutput = null;
        try {
            fileOutput = new FileOutputStream(filename);
            // Writes the JPEG at quality 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutput);
        } finally {
            // Closing in finally releases the file even when compress throws.
            if (fileOutput != null) fileOutput.close();
        }
    }

}
