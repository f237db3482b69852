package com.jalromex.popjam.ui.custom.utils

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    /**
     * Convert SP to PX
     */
    fun spToPx(context: Context, sp: Int): Int {
        val r = context.resources
        // scaledDensity also follows the user's font-size setting, e.g. 13sp at scaledDensity 3.0
        // gives 39px.
        return Math.round(
            r.displayMetrics.scaledDensity * sp
        )
    }

    /**
     * Convert DP to PX
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val r = context.resources
        // Rounds to the nearest whole pixel, e.g. 24dp at density 2.625 gives 63px.
        return Math.round(
            r.displayMetrics.density * dp
        )
    }

    /**
     * Convert DP to PX and apply into float
     */
    fun dpToPxFloat(context: Context, dp: Float): Float {
        val r = context.resources
        // No rounding, so fractional sizes keep their value, e.g. 1.5dp at density 2.0 gives
        // 3.0px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.displayMetrics
        )
    }
}
