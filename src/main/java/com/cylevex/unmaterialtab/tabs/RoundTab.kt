/*
 * Draws a pill-shaped tab: a filled rounded rectangle, an optional outline, a bold label and an
 * optional tinted icon on the left. The caller sets the internal colour, parentHeight and
 * isFirst/isLast fields first, then calls applyTabText, which sets up the paints and measures the
 * label into textBounds. onMeasure and onLayout build the view width and tabRect from
 * textBounds.right plus dp insets, so they only give real sizes after applyTabText has run. draw
 * then paints everything around the vertical middle of parentHeight, not the view's own height.
 */
package com.cylevex.unmaterialtab.tabs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import com.jalromex.popjam.ui.custom.utils.DisplayUtils

class RoundTab(context: Context) : View(context) {

    /**
     * Pixel bounds of the pill, written only in onLayout and read in draw, so it stays all zero
     * until the first layout pass.
     */
    private lateinit var tabRect: RectF
    private lateinit var fillPaint: Paint
    private lateinit var strokePaint: Paint
    private lateinit var textPaint: Paint

    /**
     * Filled by getTextBounds in applyTabText; its right edge feeds every width formula in
     * onMeasure and onLayout.
     */
    private lateinit var textBounds: Rect

    /**
     * draw and applyTabText read these on every call; the default 0 is a fully transparent ARGB
     * colour.
     */
    internal var tabBackgroundColor = 0
    internal var tabStrokeColor = 0
    internal var tabTextColor = 0
    internal var tabIconTint = 0xFFFFFF
    /**
     * The vertical centre for the rectangle, the text baseline and the icon comes from half this
     * value; at 0 they all sit around y = 0.
     */
    internal var parentHeight = 0
    /**
     * These flags pick the wider first or last insets in onMeasure and onLayout.
     */
    internal var isFirst = false
    internal var isLast = false

    var hasStroke:Boolean
    var cornerRadius: Int
    var tabText:String?

    var hasIcon: Boolean = false
    var icon: Drawable? = null

    /**
     * Converted from dp once here; at density 2 the float insets are 24, 64, 32 and 12 px, and the
     * icon sizes are 48, 16 and 32 px.
     */
    private val verticalInset: Float
    private val textStartInset: Float
    private val firstTabInset: Float
    private val edgeInset: Float
    private val iconSize: Int
    private val iconGap: Int
    private val iconPadding: Int

    init {
        // Used as raw pixels for both corner radii, with no dp conversion.
        cornerRadius = 50
        tabText = ""
        hasStroke = true
        verticalInset = DisplayUtils.dpToPxFloat(context, 12f)
        textStartInset = DisplayUtils.dpToPxFloat(context, 16f) * 2
        firstTabInset = DisplayUtils.dpToPxFloat(context, 16f)
        edgeInset = DisplayUtils.dpToPxFloat(context, 6f)
        iconSize = DisplayUtils.dpToPx(context, 24)
        iconGap = DisplayUtils.dpToPx(context, 8)
        iconPadding = DisplayUtils.dpToPx(context, 16)

        initPaints()
    }

    /**
     * The primary constructor and init run first, then these values override the defaults; hasIcon
     * is set only here, so setting icon later leaves hasIcon false.
     */
    constructor(context: Context, corners: Int, icon: Drawable?, hasStroke: Boolean) : this(context) {
        this.cornerRadius = corners
        this.hasStroke = hasStroke

        if (icon != null) {
            this.icon = icon
            hasIcon = true
        } else {
            hasIcon = false
        }
    }

    /**
     * The paints start empty; applyTabText gives them style, colour, width and text size.
     */
    private fun initPaints() {
        tabRect = RectF()
        strokePaint = Paint()
        textBounds = Rect()
        textPaint = Paint()
        fillPaint = Paint()
    }

    /**
     * Sets the label at 13 sp, using scaledDensity so it follows the user's font scale, and
     * records its bounds for sizing; it returns this for chaining.
     */
    fun applyTabText(tabText: String): RoundTab
    {
        // Assign the label text to the label object.
        this.tabText = tabText

        textPaint.setTextSize(
            DisplayUtils.spToPx(
                context,
                13
            ).toFloat()
        )
        textPaint.setStyle(Paint.Style.FILL)
        textPaint.setColor(tabTextColor)
        textPaint.setAntiAlias(true)
        textPaint.setFakeBoldText(true)

        // Get the bounds of the text.  We'll use these to set the size of the tab.
        textPaint.getTextBounds(tabText, 0, tabText.length, textBounds)

        // Set the rest of the attributes of the Paints.
        strokePaint.setStyle(Paint.Style.STROKE)
        strokePaint.setColor(tabStrokeColor)
        // The outline is 1.5 dp wide, which is 3 px at density 2.
        strokePaint.setStrokeWidth(
            DisplayUtils.dpToPxFloat(
                context,
                1.5f
            )
        )
        strokePaint.setAntiAlias(true)

        fillPaint.setStyle(Paint.Style.FILL)
        fillPaint.setColor(tabBackgroundColor)
        fillPaint.setStrokeWidth(
            DisplayUtils.dpToPxFloat(
                context,
                1.5f
            )
        )
        fillPaint.setAntiAlias(true)

        // Tints the icon with the text colour so it matches the label.
        if (icon != null)
            icon?.setColorFilter(tabTextColor, PorterDuff.Mode.SRC_ATOP);

        return this
    }

    /**
     * Later shapes cover earlier ones: fill, outline, text, then icon.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Colours are read again on every frame, so changing the colour fields and invalidating
        // takes effect without calling applyTabText again.
        fillPaint.setColor(tabBackgroundColor)
        strokePaint.setColor(tabStrokeColor)
        textPaint.setColor(tabTextColor)

        canvas.drawRoundRect(tabRect, cornerRadius.toFloat(), cornerRadius.toFloat(), fillPaint)

        if (hasStroke) {
            canvas.drawRoundRect(tabRect, cornerRadius.toFloat(), cornerRadius.toFloat(), strokePaint)
        }

        // center text
        if (hasIcon) {
            // Moves the text past the icon: with left 12, the x position is 12 + 48 + 32 + 16 =
            // 108, which leaves 16 px after an icon ending at 92.
            canvas.drawText(tabText!!, tabRect.left + iconSize + iconPadding + iconGap, (parentHeight / 2 + textBounds.height() / 2).toFloat(), textPaint)
        } else {
            // The text starts 16 dp in (left 12 + 32 = 44). The baseline uses integer maths:
            // parentHeight 100 and text height 20 give y = 60.
            canvas.drawText(tabText!!, tabRect.left + (textStartInset / 2), (parentHeight / 2 + textBounds.height() / 2).toFloat(), textPaint)
        }

        // icon
        if (icon != null) {
            // left edge + two gaps, vertically centered around the parent's middle
            icon?.setBounds(
                (tabRect.left + iconGap * 2).toInt(),
                (parentHeight / 2 - verticalInset).toInt(),
                (tabRect.left + iconGap * 2 + iconSize).toInt(),
                (parentHeight / 2 + verticalInset).toInt()
            )
        }

        // Bounds are set whenever icon is non-null, but the icon is drawn only when hasIcon is
        // true. With left 12 and parentHeight 100 the bounds run from 44 to 92 across and 26 to 74
        // down, a 48 px square.
        if (hasIcon) {
            icon?.setColorFilter(tabTextColor, PorterDuff.Mode.SRC_ATOP);
            icon?.draw(canvas)
        }
    }

    /**
     * Ignores the edges it is given and builds tabRect only from textBounds, the insets and
     * parentHeight.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (hasIcon) {
            tabRect.left = edgeInset
            // Example: parentHeight 100 and text height 20 give top 50 − 10 − 24 = 16 and bottom
            // 84, a pill 68 px tall.
            tabRect.top = (parentHeight / 2 - textBounds.height() / 2 - verticalInset)
            // Example: textBounds.right 100 gives right = 100 + 64 + 48 + 32 = 244, so the text
            // from 108 to about 208 has room to spare.
            tabRect.right = (textBounds.right + textStartInset + iconSize + iconGap * 2)
            tabRect.bottom = (parentHeight / 2 + textBounds.height() / 2 + verticalInset)

            if (isFirst) {
                tabRect.left = firstTabInset
                // This adds a raw 4 px that is not converted from dp; right becomes 100 + 64 + 48
                // + 4 + 32 + 16 = 264.
                tabRect.right = (textBounds.right + textStartInset + iconSize + 4 + iconPadding + iconGap)
            }
        } else {
            tabRect.left = edgeInset
            // Example: right = 100 + 12 + 64 = 176, starting from left 12.
            tabRect.right = (textBounds.right + edgeInset + textStartInset)
            tabRect.top = (parentHeight / 2 - textBounds.height() / 2 - verticalInset)
            tabRect.bottom = (parentHeight / 2 + textBounds.height() / 2 + verticalInset)

            if (isFirst) {
                tabRect.left = firstTabInset
                tabRect.right = (textBounds.right + firstTabInset + textStartInset)
                // Changes only textBounds.left; the next applyTabText call recomputes it, and
                // right, which drives the widths, stays the same.
                textBounds.left = firstTabInset.toInt()
            }
        }
    }

    /**
     * Width comes from textBounds.right; the branches are tested in order, so the icon cases win
     * over the plain first and last cases.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: 100 + 64 + 32 + 48 + 32 = 276, which leaves 12 px past the first-tab pill's
        // right edge of 264.
        if (hasIcon && isFirst) {
            setMeasuredDimension(
                (textBounds.right + textStartInset + firstTabInset + iconSize + iconPadding).toInt(),
                heightMeasureSpec
            )
        } else if (hasIcon && isLast) {
            setMeasuredDimension(
                (textBounds.right + textStartInset + firstTabInset + edgeInset + iconPadding + iconSize).toInt(),
                heightMeasureSpec
            )
        } else if (hasIcon) {
            // Example: 100 + 64 + 12 + 48 + 32 = 256, which leaves 12 px past the pill's right
            // edge of 244.
            setMeasuredDimension(
                (textBounds.right + textStartInset + edgeInset + iconSize + iconGap * 2).toInt(),
                heightMeasureSpec
            )
        } else if (isFirst) {
            // Example: 100 + 32 + 64 + 12 = 208, which leaves 12 px past the pill's right edge of
            // 196; the last tab uses the same formula.
            setMeasuredDimension(
                (textBounds.right + firstTabInset + textStartInset + edgeInset).toInt(),
                heightMeasureSpec
            )
        } else if (isLast) {
            setMeasuredDimension(
                (textBounds.right + firstTabInset + textStartInset + edgeInset).toInt(),
                heightMeasureSpec
            )
        } else {
            // Example: 100 + 64 + 24 = 188, which leaves 12 px past the pill's right edge of 176.
            setMeasuredDimension(
                (textBounds.right + textStartInset + edgeInset * 2).toInt(),
                heightMeasureSpec
            )
        }
    }
}
