package com.jalromex.popjam.ui.new_structure.utils;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class ViewIdUtils {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * Below API 17 ids come from a local counter in 1..0x00FFFFFF. After 0x00FFFFFF is handed out
     * it wraps to 1, so 0 is never returned.
     */
    public static int generateViewId() {
        //This method is not available for versions below API 17, we generate it ourselves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            for (; ; ) {
                final int result = nextId.get();
                // clamp to the range below 0x01000000
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF)
                    newValue = 1; // Roll over to 1, not 0.
                // If another thread moved the counter first, the compare fails and the loop
                // retries, so no two callers get the same value in one cycle.
                if (nextId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }
        //This method is not available for versions below API 17.
        return View.generateViewId();
    }

}
