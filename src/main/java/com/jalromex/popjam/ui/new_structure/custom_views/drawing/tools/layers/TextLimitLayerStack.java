/*
 * Caps text layers at five; any further add shows a short toast and returns false.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.layers;

import android.content.Context;
import android.widget.Toast;

import com.jalromex.popjam.ui.new_structure.listeners.drawing.TextToolListener;
import com.superawesome.popjamapac.R;

public final class TextLimitLayerStack extends LayerStack<TextToolListener> {
    /**
     * setContext must be called before a sixth add, because the toast is built from this context.
     */
    private Context context = null;

    @Override
    public boolean addLayer(TextToolListener text) {
        if (size() < 5) {
            super.addLayer(text);
            return true;
        } else {
            Toast.makeText(context, R.string.text_limit_reached, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
