/*
 * An AppCompatButton that loads its typeface from the asset path in the buttonFont XML attribute;
 * if loading throws, a warning is logged and the existing typeface stays.
 */
package tv.superawesome.pj.ui.common.views.buttons

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import android.util.Log

import tv.superawesome.pj.ui.R

open class RichButton : AppCompatButton {

    constructor(context: Context, set: AttributeSet?, i: Int) : super (context, set, i) {
        initAttributes(context, set)
    }
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initAttributes(context, set)
    }
    /**
     * Built from code, no attributes are read and the default typeface is kept.
     */
    constructor(context: Context) : super(context)

    private fun initAttributes(ctx: Context, set: AttributeSet?) {

        val ta: TypedArray = ctx.obtainStyledAttributes(set, R.styleable.RichButton)
        (0 until ta.indexCount).map { ta.getIndex(it) }.forEach { i ->
            when (i) {
                R.styleable.RichButton_buttonFont -> {
                    val font = ta.getString(i)
                    try {
                        typeface = Typeface.createFromAsset(ctx.assets, font)
                    } catch (e: Exception) {
                        Log.w("ExampleCo", "Could not load font $font, using default font!")
                    }
                }
            }
        }
        // Recycled after the loop, because the TypedArray must not be used once it is recycled.
        ta.recycle()
    }
}
