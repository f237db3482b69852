/*
 * A RichButton that draws a bitmap icon to the left, right, top or bottom of its centred text.
 * Icon bitmap, size, padding, tint and side come from XML in initAttributes, which runs after
 * RichButton's own attribute pass. They can also come from the public properties, each of whose
 * setters calls refreshDrawableState. onDraw shifts the canvas by half of iconSize plus
 * iconPadding away from the icon side and lets the parent draw the text. It then draws the icon
 * beside the measured text, scaled so its longer side equals iconSize and tinted for the current
 * drawable state. With showIcon false, neither the shift nor the icon is drawn.
 */
package tv.superawesome.pj.ui.common.views.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet

import tv.superawesome.pj.ui.R
import tv.superawesome.pj.ui.common.utils.BitmapUtils

open class IconButton : RichButton {

    /**
     * Built from code, no attributes are read, so iconSize and iconPadding stay 0 and any icon is
     * drawn at its natural size.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initAttributes(context, set)
    }
    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        initAttributes(context, set)
    }

    private var iconBitmap: Bitmap? = null
    /**
     * Set from XML and cleared when the icon changes. When it is null, drawBitmap draws the whole bitmap.
     */
    private var iconSrcRect: Rect? = null
    private var iconPadding: Int = 0
    private var iconSize: Int = 0
    private var tintStateList: ColorStateList? = null
    private var iconPaint: Paint = Paint()

    var showIcon: Boolean = true
        set(value) {
            field = value
            refreshDrawableState()
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            iconBitmap = value?.let { BitmapUtils.drawableToBitmap(it) }
            iconSrcRect = null
            refreshDrawableState()
        }
    var iconTint: ColorStateList? = null
        set(value) {
            field = value
            field?.let {
                tintStateList = it
                refreshDrawableState()
            }
        }
    /**
     * Only this setter copies into drawPosition. The XML attribute writes drawPosition directly,
     * so this property can read left while the icon is drawn on another side.
     */
    var iconPosition: IconPosition = IconPosition.left
        set(value) {
            field = value
            drawPosition = value
            refreshDrawableState()
        }

    enum class IconPosition(val value: Int) {
        left(0), right(1), top(2), bottom(3);

        companion object {
            /**
             * Any code other than 1, 2 or 3, including 0, maps to left.
             */
            fun fromValue(i: Int): IconPosition {
                return when (i) {
                    1 -> right
                    2 -> top
                    3 -> bottom
                    else -> left
                }
            }
        }
    }

    private var drawPosition: IconPosition = IconPosition.left

    override fun onDraw(canvas: Canvas) {
        tintStateList?.let {
            val color = it.getColorForState(drawableState, it.defaultColor)
            iconPaint.colorFilter = LightingColorFilter(color, 1)
        }
        // Example: iconSize 24 and iconPadding 8 shift the canvas 16px right for a left icon,
        // keeping text and icon centred as a group.
        val translateX = when (drawPosition) {
            IconPosition.left -> if (showIcon) (iconSize + iconPadding) / 2f else 0f
            IconPosition.right -> if (showIcon) (iconSize + iconPadding) * -1 / 2f else 0f
            else -> 0f
        }
        val translateY = when (drawPosition) {
            IconPosition.top -> if (showIcon) (iconSize + iconPadding) / 2f else 0f
            IconPosition.bottom -> if (showIcon) (iconSize + iconPadding) * -1 / 2f else 0f
            else -> 0f
        }

        // Saved so that restore undoes the translation and it does not affect later drawing on
        // this canvas.
        canvas.save()
        canvas.translate(translateX, translateY)
        super.onDraw(canvas)
        iconBitmap?.let {

            if (showIcon) {

                var w = it.width
                var h = it.height

                // Example: a 48x24 bitmap with iconSize 24 gives scale 0.5 and a 24x12 icon;
                // iconSize 0 gives scale 0, so the natural size is kept.
                if (w > h) {
                    val scale: Float = iconSize / w.toFloat()
                    if (scale > 0) {
                        w = iconSize
                        h = (h * scale).toInt()
                    }
                } else {
                    val scale: Float = iconSize / h.toFloat()
                    if (scale > 0) {
                        h = iconSize
                        w = (w * scale).toInt()
                    }
                }

                val buttonText = text.let { text ->
                    when (text) {
                        is String -> text.toString()
                        is SpannableString -> text.toString()
                        is CharSequence -> text.toString()
                        else -> ""
                    }
                }
                // Measured with the button's own paint; textSize stands in for the text height.
                val textWidth = paint.measureText(buttonText)
                val textHeight = paint.textSize

                // Example: width 200, textWidth 80, w 24 and padding 8 give 100 - 40 - 24 - 8 =
                // 28. The 16px shift moves this to 44, so the icon ends at 68, 8px before the
                // text, which starts at 76.
                val iconLeft = when (drawPosition) {
                    IconPosition.left -> (width / 2f - (textWidth / 2) - w - iconPadding).toInt()
                    IconPosition.right -> (width / 2f + (textWidth / 2) + iconPadding).toInt()
                    else -> (width / 2) - (w / 2)
                }
                val iconTop = when (drawPosition) {
                    IconPosition.top -> (height / 2f - (textHeight / 2) - h - iconPadding).toInt()
                    IconPosition.bottom -> (height / 2f + (textHeight / 2) + iconPadding).toInt()
                    else -> (height / 2) - (h / 2)
                }
                val iconRect = Rect(iconLeft, iconTop, iconLeft + w, iconTop + h)
                canvas.drawBitmap(it, iconSrcRect, iconRect, iconPaint)
            }
        }
        canvas.restore()
    }

    private fun initAttributes(ctx: Context, set: AttributeSet?) {
        val ta = ctx.obtainStyledAttributes(set, R.styleable.IconButton)
        (0 until ta.indexCount).map { ta.getIndex(it) }.forEach { i ->
            when (i) {
                // Sets only the bitmap, so the icon property stays null for an icon supplied in
                // XML.
                R.styleable.IconButton_iconSrc -> iconBitmap = BitmapUtils.drawableToBitmap(ta.getDrawable(i))
                R.styleable.IconButton_iconPadding -> iconPadding = ta.getDimensionPixelSize(i, 0)
                R.styleable.IconButton_iconSize -> iconSize = ta.getDimensionPixelSize(i, 0)
                R.styleable.IconButton_iconTint -> tintStateList = ta.getColorStateList(i)
                R.styleable.IconButton_iconPosition -> drawPosition = IconPosition.fromValue(
                    ta.getInt(i, 0)
                )
            }
        }
        ta.recycle()

        // Gives the XML icon a source rect covering its full bounds; setting icon later clears it.
        iconBitmap?.let {
            iconPaint = Paint()
            val w = it.width
            val h = it.height
            iconSrcRect = Rect(0, 0, w, h)
        }
    }
}
