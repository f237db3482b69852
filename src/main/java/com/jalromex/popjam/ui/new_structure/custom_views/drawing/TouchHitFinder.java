/*
 * Returns the first item, in list order, whose isTouchInside accepts the point. Earlier items win
 * where items overlap, and the result is absent for an empty list or a miss.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.new_structure.canvas.SelectableItem;

import java.util.List;

public final class TouchHitFinder {
    
    public static Optional<SelectableItem> findTouchedItem(float touchX, float touchY, List<SelectableItem> items) {
        for (SelectableItem item : items) {
            if (item.isTouchInside(touchX, touchY))
                return Optional.of(item);
        }
        
        return Optional.absent();
    }
    
}
