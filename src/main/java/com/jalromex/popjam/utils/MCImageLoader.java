/*
 * Static helpers that start Glide loads of remote images into views, targets or a bitmap listener.
 * Each helper wraps its Glide call in loadSafely. loadSafely turns an IllegalArgumentException or
 * IllegalStateException thrown while starting the load into the callback's onError instead of
 * letting it propagate. Thumbnail holds size strings from 76 to 608.
 */
package com.jalromex.popjam.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalromex.popjam.ui.new_structure.listeners.BitmapListener;
import com.jalromex.popjam.ui.new_structure.utils.StringUtils;
import com.superawesome.popjamapac.R;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MCImageLoader {

    /**
     * The size strings double at each step, from 76 to 608. The field's default is always replaced
     * by the single constructor.
     */
    public enum Thumbnail {
        XS("76"),
        S("152"),
        M("304"),
        L("608");

        private String mSize = "304";

        Thumbnail( String size){
            mSize = size;
        }

        public String getSize() {
            return mSize;
        }
    }

    /**
     * Runs onSuccess and routes IllegalArgumentException or IllegalStateException from it to
     * onError. Any other exception still propagates to the caller.
     */
    public static void loadSafely( final ImageLoadCallback cb) {
        try {
            cb.onSuccess();
        } catch ( IllegalArgumentException | IllegalStateException e ) {
            cb.onError( e);
        }
    }

    public static void loadImage( final String url, final ImageView imageView, final Thumbnail thumbnail) {

        Pattern pattern = Pattern.compile( "^https?://[^/]+/(.+)$");
        Matcher matcher = pattern.matcher( url == null ? "" : url);

        // A null or empty URL shows the default drawable and skips Glide entirely.
        if( StringUtils.isNullOrEmpty( url) ) {
            imageView.setImageResource( R.drawable.image_default);
            return;
        }

        loadSafely(new ImageLoadCallback() {
            @Override
            public void onSuccess() {
                Glide.with(imageView.getContext())
                        .load( url)
                        .into(new com.bumptech.glide.request.target.ViewTarget<ImageView, com.bumptech.glide.load.resource.drawable.GlideDrawable>(imageView) {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // Failure handling is left to ViewTarget's default.
                                super.onLoadFailed( e, errorDrawable);
                            }

                            @Override
                            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                    com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                                view.setImageDrawable( resource);
                            }
                        });
            }
        });
    }

    public static void loadImageInto( final Context context, final String url, final ImageView intoView) {

        loadSafely(new ImageLoadCallback() {
            @Override
            public void onSuccess() {
                Glide.with( context).load( url).into( intoView);
            }
        });
    }

    public static void loadImageNoCache( final Context context, final String url, final ImageView intoView) {
        loadSafely(new ImageLoadCallback() {
            @Override
            public void onSuccess() {
                Glide.with( context)
                        .load( url)
                        .signature( new com.bumptech.glide.signature.StringSignature( UUID.randomUUID().toString()))
                        .crossFade()
                        .into( intoView);
            }
        });
    }

    public static void loadImageIntoTarget( final Context context, final String url, final com.bumptech.glide.request.target.SimpleTarget target) {
        loadSafely(new ImageLoadCallback() {
            @Override
            public void onSuccess() {
                // The caller supplies the target, so its size and what happens with the result are
                // up to the caller.
                Glide.with( context).load( url).into( target);
            }
        });
    }

    public static void loadBitmap( final Context context, final String url,
                                   final BitmapListener listener) {
        loadSafely(new ImageLoadCallback() {
            @Override
            public void onSuccess() {
                Glide.with( context)
                        .load( url)
                        .asBitmap()
                        .into( new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                listener.onBitmap( resource);
                            }
                        });
            }
        });
    }

}
