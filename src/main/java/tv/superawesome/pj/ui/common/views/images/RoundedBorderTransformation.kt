/*
 * A Glide bitmap transformation that clips an image to a rounded rectangle and strokes a border
 * around it. transform takes a bitmap of the source's own size from the pool and sets up a paint
 * that shades with the source image. drawRoundedBorder then paints the image fill and strokes the
 * border over it, using the radius, width and colour given to the constructor.
 */
package tv.superawesome.pj.ui.common.views.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class RoundedBorderTransformation constructor(context: Context,
                                              private val source: String,
                                              private val cornerRadius: Int,
                                              private val borderWidth: Int,
                                              private val borderColor: Int?) : BitmapTransformation(context) {

    /**
     * The id combines the source with the radius, width and colour, so each distinct look of one
     * source reports its own id.
     */
    override fun getId(): String = "$source|$cornerRadius|$borderWidth|$borderColor"


    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val width = toTransform.width
        val height = toTransform.height

        // The output keeps the input's size instead of outWidth and outHeight. A new bitmap is
        // created only when the pool has none to reuse.
        var bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        // The bitmap has alpha, so the area outside the rounded rectangle can stay transparent.
        bitmap!!.setHasAlpha(true)
        val canvas = Canvas(bitmap!!)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        drawRoundedBorder(canvas, paint, width.toFloat(), height.toFloat())

        return bitmap
    }

    private fun drawRoundedBorder(canvas: Canvas, paint: Paint, width: Float, height: Float) {

        val border = borderWidth
        val radius = cornerRadius

        // The rectangle is inset by the border width on every side, so a 100 by 80 image with a 4
        // px border gives (4,4) to (96,76). The stroke is centred on that edge, so half of it
        // overlaps the image.
        val w = width - border
        val h = height - border

        // A null border colour falls back to white.
        val colour = borderColor ?: Color.WHITE

        val borderPaint = Paint()
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = colour
        borderPaint.strokeWidth = borderWidth.toFloat()

        canvas.drawRoundRect(RectF(border.toFloat(), border.toFloat(), w, h),
                radius.toFloat(), radius.toFloat(), paint)
        canvas.drawRoundRect(RectF(border.toFloat(), border.toFloat(), w, h),
                radius.toFloat(), radius.toFloat(), borderPaint)
    }
}
