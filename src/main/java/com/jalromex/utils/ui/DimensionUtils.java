/*
 * Scales dp to pixels by densityDpi/160; 10 dp at 320 dpi gives 20 px.
 */
package com.jalromex.utils.ui;

import android.content.Context;

/**
 * Dimension scaling utils
 */
public final class DimensionUtils {

    public static float dpToPx(float dp, Context ctx) {
        return dp * (ctx.getResources().getDisplayMetrics().densityDpi / 160F);
    }
}
