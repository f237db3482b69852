/*
 * Draws a filled triangle that points left across the whole view. Its tip sits at the middle of
 * the left edge and its base runs down the right edge, in one colour that callers can change at
 * run time.
 */
package tv.superawesome.pj.ui.common.views.images

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ArrowView: View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    private var colour = 0xFFFFFFFF.toInt()

    /**
     * Stores the fill colour and invalidates the view so the arrow is drawn again in the new
     * colour.
     */
    fun setColour(colour: Int) {
        this.colour = colour
        invalidate()
    }


    override fun draw(canvas: Canvas) {

        // Runs before the arrow is filled, so the view's own background is painted beneath it.
        super.draw(canvas)

        if (canvas != null) {

            val canvasW = canvas.width

            val paint = Paint()

            paint.style = Paint.Style.FILL
            paint.color = colour
            paint.isAntiAlias = true

            val path = Path()

            // For a 40 by 20 canvas the path runs from (0,10) to (40,0), then to (40,20), and
            // closes back at the tip.
            path.moveTo(0f, canvas.height/2f)
            path.lineTo(canvas.width.toFloat(), 0f)
            path.lineTo(canvas.width.toFloat(), canvas.height.toFloat())
            path.lineTo(0f, canvas.height/2f)

            canvas.drawPath(path, paint)
        }
    }

}
