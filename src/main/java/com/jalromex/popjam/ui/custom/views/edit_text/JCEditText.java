/*
 * Text field that swallows Enter, reports taps on its right-hand compound drawable, and tells a
 * listener when Back is released while the keyboard is up. The right drawable recorded by
 * setCompoundDrawables is what onTouchEvent hit-tests. A custom typeface is loaded asynchronously,
 * but only by the constructors that take attributes.
 */
package com.jalromex.popjam.ui.custom.views.edit_text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.common.base.Optional;
import com.jalromex.popjam.AppResources.Styleables;
import com.jalromex.popjam.server.new_structure.requests.cached.UiThreadResultCallback;
import com.jalromex.popjam.ui.new_structure.listeners.VoidListener;
import com.jalromex.popjam.ui.new_structure.utils.gifs.TypefaceCache;
import com.superawesome.popjamapac.R;

public class JCEditText extends AppCompatEditText {

    /**
     * Receives end-drawable taps; while it is null, every touch goes to the default handling.
     */
    private DrawableClickListener drawableClickListener;

    /**
     * Stays absent until setKeyboardListener gets a non-null listener, and Back then only falls
     * through.
     */
    private Optional<VoidListener> keyboardListener = Optional.absent();

    /**
     * The last non-null right drawable given to setCompoundDrawables.
     */
    private Drawable endDrawable;

    /**
     * This constructor has no attributes, so no custom font is loaded and the default typeface
     * stays.
     */
    public JCEditText(Context context) {
        super(context);
    }

    public JCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(attrs);
    }

    public JCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(attrs);
    }

    // Consume Enter so that no newline is inserted
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int ex = (int) event.getX();
            int ey = (int) event.getY();
            if (endDrawable != null) {
                Rect bounds = endDrawable.getBounds();
                // Hit-test the end drawable measured from the right edge, with a small touch margin
                ex += 13;
                // Example: width 500 and a touch at (470, 30) give ex 483, distanceFromRight 17
                // and adjustedY 17, so (17, 17) is tested against the bounds. A non-positive
                // distance gets 13 added back, and a non-positive adjustedY falls back to the raw
                // y.
                int adjustedY = ey - 13;
                int distanceFromRight = getWidth() - ex;
                if (bounds.contains(distanceFromRight <= 0 ? distanceFromRight + 13 : distanceFromRight,
                        adjustedY > 0 ? adjustedY : ey) && drawableClickListener !=null) {
                    drawableClickListener.onDrawableClick();
                    // The event is marked cancelled and false is returned without calling super,
                    // so the default text handling never sees this ACTION_UP.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    return false;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null right drawable leaves the earlier one recorded, and its bounds are still used for
        // hit-testing.
        if (right != null)
            endDrawable = right;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    private void setCustomFont(AttributeSet attrs){
        if (isInEditMode()) {
            return;
        }

        final TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleables.TypefaceTextView);
        // Index 0 is the first attribute of the TypefaceTextView styleable. A missing value
        // becomes absent, and the array is recycled before any font work.
        final Optional<String> typefaceAssetPath = Optional.fromNullable(ta.getString(0));
        ta.recycle();

        if (typefaceAssetPath.isPresent())
            loadFont(getContext(), typefaceAssetPath.get());
        else
            loadFont(getContext(), getContext().getString(R.string.titillium_font));
    }

    public void loadFont(Context context, String fontName) {
        // The font is loaded through the shared TypefaceCache, and the view's typeface changes
        // only in the success callback.
        TypefaceCache.INSTANCE.load(context, fontName, new UiThreadResultCallback() {
            @Override
            protected void handleSuccess(Object result) {
                applyTypeface((Typeface) result);
            }

            protected void applyTypeface(Typeface tf) {
                JCEditText.this.setTypeface(tf);
            }
        });

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener is told when Back is released, and returning false still lets the keyboard
        // or the system act on Back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyboardListener.isPresent())
                keyboardListener.get().onEvent();
            return false;
        }
        else
            return super.onKeyPreIme(keyCode, event);
    }



    /**
     * Passing null clears any earlier listener.
     */
    public final void setKeyboardListener(VoidListener keyboardListener) {
        this.keyboardListener = Optional.fromNullable(keyboardListener);
    }

    // Allow the IME to show its action button
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Clearing this bit after super has filled outAttrs keeps the IME's action button offered,
        // even for input types where Enter would otherwise be shown.
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;

    }


}
