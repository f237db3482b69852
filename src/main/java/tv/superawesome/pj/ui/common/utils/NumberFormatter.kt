/*
 * Shortens counts with k or M suffixes and strips ".0", so 1000 stays 1000 and 1500 reads 1.5k.
 */
package tv.superawesome.pj.ui.common.utils

object NumberFormatter {
    fun formatCount(i: Int) = when (i) {
        in 0..1_000 -> String.format("%d", i)
        in 1_000..1_000_000 -> String.format("%.1fk", i / 1_000.0)
        else -> String.format("%.1fM", i / 1_000_000.0)
    }.replace(".0", "")
}
