package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.google.common.base.Optional;
import com.jalromex.popjam.AppResources;
import com.jalromex.popjam.server.new_structure.requests.cached.TypefaceCallback;
import com.jalromex.popjam.ui.new_structure.utils.gifs.TypefaceCache;
import com.superawesome.popjamapac.R;

/**
 * The app's button: a button whose typeface is loaded by name, like JCTextView. The name comes
 * from the first TypefaceTextView attribute, or the bold Titillium default.
 */
public class MCButton extends AppCompatButton {

    public MCButton(Context context) {
        super(context);
    }

    public MCButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MCButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, AppResources.Styleables.TypefaceTextView);
        Optional<String> fontName = Optional.fromNullable(values.getString(0));
        values.recycle();
        loadTypeface(context, fontName.or(context.getString(R.string.titillium_font_bold)));
    }

    public void loadTypeface(Context context, String fontName) {
        TypefaceCache.INSTANCE.load(context, fontName, new TypefaceCallback<Typeface>() {
            @Override
            protected void handleSuccess(Typeface typeface) {
                setTypeface(typeface);
            }
        });
    }
}
