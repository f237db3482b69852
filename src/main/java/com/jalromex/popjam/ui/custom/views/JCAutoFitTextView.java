/*
 * An AutofitTextView that applies a font named in XML. The attribute-taking constructors read the
 * first entry of the TypefaceTextView styleable and ask TypefaceCache to load it, falling back to
 * the titillium_font string resource. The loaded Typeface is applied in the callback, and the
 * Context-only constructor skips all of this and keeps the default typeface.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.common.base.Optional;
import com.jalromex.popjam.AppResources;
import com.jalromex.popjam.server.new_structure.requests.cached.UiThreadResultCallback;
import com.jalromex.popjam.ui.new_structure.utils.gifs.TypefaceCache;
import com.superawesome.popjamapac.R;

import me.grantland.widget.AutofitTextView;

public class JCAutoFitTextView extends AutofitTextView {

    public JCAutoFitTextView(Context context) {
        super(context);
    }

    public JCAutoFitTextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public JCAutoFitTextView (Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            // Do nothing in the graphical layout editor.
            return;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, AppResources.Styleables.TypefaceTextView);

        // The string is read before recycle because the TypedArray must not be used after it is
        // returned; a missing attribute gives null, which becomes an absent Optional.
        Optional<String> fontName = Optional.fromNullable(values.getString(0));
        values.recycle();
        if (fontName.isPresent()) {
            loadTypeface(getContext(), fontName.get());
        } else {
            // default font is Titillium
            loadTypeface(getContext(), context.getString(R.string.titillium_font));
        }
    }

    public void loadTypeface(Context context, String fontName) {
        // The Typeface arrives through the callback rather than as a return value. On success the
        // result is cast and set on this view, and errors go to the base handler unchanged.
        TypefaceCache.INSTANCE.load(context, fontName, new UiThreadResultCallback() {
            @Override
            protected void handleSuccess(Object object) {
                applyTypeface((Typeface) object);
            }

            protected void applyTypeface(Typeface typeface) {
                setTypeface (typeface);
            }

            @Override
            protected void handleError(Exception e) {
                super.handleError(e);
            }
        });
    }
}
