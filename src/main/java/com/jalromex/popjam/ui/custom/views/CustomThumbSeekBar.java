/*
 * A seek bar whose thumb is replaced by a square bitmap made from ico_colourselector2. Each
 * constructor calls initThumb after super, so this thumb overrides any thumb set through XML
 * attributes.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.jalromex.utils.ui.DimensionUtils;
import com.superawesome.popjamapac.R;

public class CustomThumbSeekBar extends AppCompatSeekBar {

    private SeekBar.OnSeekBarChangeListener seekBarListener = null;

    public CustomThumbSeekBar(Context context) {
        super(context);
        initThumb();
    }

    public CustomThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initThumb();
    }

    public CustomThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initThumb();
    }

    public void initThumb(){
        // The 26dp size is converted by DimensionUtils.dpToPx and truncated, so a converted 52.7
        // gives a 52 by 52 pixel thumb.
        int dimension = (int) DimensionUtils.dpToPx(26,getContext());

        // Passing false for filter scales with nearest-pixel sampling rather than bilinear
        // smoothing, so the icon keeps hard pixel edges.
        Bitmap scaledThumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ico_colourselector2), dimension, dimension,false);


        Drawable thumb = new BitmapDrawable(getResources(),scaledThumb);

        setThumb(thumb);
    }

}
