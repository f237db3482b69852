/*
 * An image view whose XML attributes set a corner radius, border width, border colour and a shape
 * that controls how it is measured. The attributes are read once, during construction. onMeasure
 * then uses the shape to keep the view square, make it half as tall as it is wide, or leave
 * measuring to the parent class.
 */
package tv.superawesome.pj.ui.common.views.images

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import tv.superawesome.pj.ui.AppResources

open class AsyncImageView: android.support.v7.widget.AppCompatImageView {


    /**
     * Corner radius around the border
     */
    var cornerRadius: Int = 0
        private set

    /**
     * Width of the border in px
     */
    var borderWidth: Int = 0
        private set

    /**
     * Color of the border
     */
    var borderColor: Int = Color.WHITE
        private set

    /**
     * Shape of the view
     */
    private var shape = ImageShape.square

    /**
     * Constructors
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {

        val attributes = context.obtainStyledAttributes(attrs, AppResources.Styleable.RichImageView)
        // Only attributes actually set in the XML are visited, so any unset field keeps its
        // default.
        for (i in 0..attributes.indexCount - 1) {
            val attribute = attributes.getIndex(i)
            when (attribute) {
                AppResources.Styleable.RichImageView_cornerRadius -> this.cornerRadius = attributes.getDimensionPixelSize(attribute, 0)
                AppResources.Styleable.RichImageView_borderSize -> this.borderWidth = attributes.getDimensionPixelSize(attribute, 0)
                AppResources.Styleable.RichImageView_borderColor -> this.borderColor = attributes.getColor(attribute, Color.WHITE)
                AppResources.Styleable.RichImageView_forceShape -> this.shape = ImageShape.fromValue(attributes.getInt(attribute, 0))
            }
        }

        // The typed array must be recycled once reading is done, and the values have already been
        // copied into fields by then.
        attributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        when (shape) {

            ImageShape.square -> {
                // Passing the width spec for both dimensions makes the height equal the width.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            }
            ImageShape.rectangular -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                val width = View.MeasureSpec.getSize(widthMeasureSpec)
                // The parent measures first, then the height is overridden to half the width, so a
                // view 300 px wide becomes 150 px tall.
                setMeasuredDimension(width, width / 2)
            }
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Shape the view is measured to
     */
    enum class ImageShape(val value: Int) {

        square(0),
        rectangular(1),
        free(2);

        companion object {
            /**
             * Any value other than 1 or 2, including 0, falls back to square.
             */
            fun fromValue(_value: Int) = when (_value) {
                1 -> rectangular
                2 -> free
                else -> square
            }
        }
    }
}
