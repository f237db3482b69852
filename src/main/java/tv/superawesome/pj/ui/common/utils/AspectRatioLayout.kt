/*
 * Builds RelativeLayout params that letterbox a source size inside a bounding box.
 */
package tv.superawesome.pj.ui.common.utils

import android.widget.RelativeLayout

object AspectRatioLayout {
    // Fits the source size into the bounding size keeping its aspect ratio, centered by margins.
    fun fitCenterParams(
        source: Pair<Int, Int>, bounding: Pair<Int, Int>
    ): RelativeLayout.LayoutParams {
        var width = 0.0f
        var height = 0.0f
        var margin_x = 0.0f
        var margin_y = 0.0f
        val sourceAspect = source.first.toFloat().div(source.second)
        val boundingAspect = bounding.first.toFloat().div(bounding.second)
        // A source wider than the bounds fills the width and is centered vertically, e.g.
        // 1920x1080 in 1000x1000: aspect 1.78 > 1, width 1000, height 562.5, top margin 218.75.
        if (sourceAspect > boundingAspect) {
            width = bounding.first.toFloat()
            height = width.div(sourceAspect)
            margin_y = bounding.second.toFloat().minus(height).div(2)
        } else {
            height = bounding.second.toFloat()
            width = sourceAspect.times(height)
            margin_x = bounding.first.toFloat().minus(width).div(2)
        }
        // Only the left and top margins are set, and the Int conversion truncates fractions, so
        // the example becomes 1000x562 with a top margin of 218.
        return RelativeLayout.LayoutParams(width.toInt(), height.toInt()).apply {
            setMargins(margin_x.toInt(), margin_y.toInt(), 0, 0)
        }
    }
}
