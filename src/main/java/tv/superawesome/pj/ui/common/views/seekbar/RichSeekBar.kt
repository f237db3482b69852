/*
 * A seek bar whose XML attributes tint its thumb and its progress track. Each colour is read
 * during construction and applied as an SRC_IN colour filter, which keeps the drawable's shape and
 * alpha but replaces its colour. An attribute without a usable value falls back to the style guide
 * white.
 */
package tv.superawesome.pj.ui.common.views.seekbar

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import tv.superawesome.pj.ui.AppResources

/**
 *
 * Custom bar view that has the ability to be customised
 */
class RichSeekBar : android.support.v7.widget.AppCompatSeekBar {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context) : super(context)

    private fun readAttributes(context: Context, attrs: AttributeSet?) {

        val defaultColour = ContextCompat.getColor(context, AppResources.ColorRes.style_guide_white)
        val attributes = context.obtainStyledAttributes(attrs, AppResources.Styleable.RichSeekBar)

        // Only attributes set in the XML are visited, so if one is missing, that drawable keeps
        // its own colours.
        for (i in 0..attributes.indexCount - 1) {
            val attribute = attributes.getIndex(i)
            when (attribute) {
                AppResources.Styleable.RichSeekBar_barThumbColor -> {
                    val colour = attributes.getColor(attribute, defaultColour)
                    // If there is no thumb drawable, the colour is simply not applied.
                    thumb?.setColorFilter(colour, android.graphics.PorterDuff.Mode.SRC_IN)
                }
                AppResources.Styleable.RichSeekBar_barProgressColor -> {
                    val colour = attributes.getColor(attribute, defaultColour)
                    progressDrawable?.setColorFilter(colour, android.graphics.PorterDuff.Mode.SRC_IN)
                }
            }
        }

        attributes.recycle()
    }
}
