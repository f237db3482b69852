/*
 * Extension helpers for image, text and password views. loadImage passes a String source straight
 * to Glide. A drawable resource id is first rendered to a bitmap and PNG-encoded, so Glide loads
 * it as bytes. For an AsyncImageView with a positive cornerRadius or borderWidth, either path adds
 * a RoundedBorderTransformation. setTextFromSource takes a string resource id or literal text, and
 * the password helpers set and test the visible-password input type.
 */
package tv.superawesome.pj.ui.common.views

import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.text.InputType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import java.io.ByteArrayOutputStream

import tv.superawesome.pj.ui.common.utils.BitmapUtils
import tv.superawesome.pj.ui.common.views.images.AsyncImageView
import tv.superawesome.pj.ui.common.views.images.RoundedBorderTransformation

fun ImageView.loadImage(source: Any?) {
    // Any other source type, including null, matches no branch and leaves the image unchanged.
    when (source) {
        is String -> if (this is AsyncImageView && (cornerRadius > 0 || borderWidth > 0)) {
            Glide.with(context)
                .load(source)
                .transform(
                    CenterCrop(context),
                    RoundedBorderTransformation(context,
                        source,
                        cornerRadius, borderWidth, borderColor)
                )
                .into(this)
        } else {
            Glide.with(context)
                .load(source)
                .into(this)
        }
        is Int -> {
            val drawable = ContextCompat.getDrawable(context, source)
            val bitmap = BitmapUtils.drawableToBitmap(drawable)
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

            if (this is AsyncImageView && (cornerRadius > 0 || borderWidth> 0)) {
                // Unlike the String branch, no CenterCrop is applied before the rounding.
                Glide.with(context).load(stream.toByteArray()).asBitmap().transform(
                    RoundedBorderTransformation(context,
                        "" + source,
                        cornerRadius, borderWidth, borderColor)
                ).into(this)
            } else {
                Glide.with(context).load(stream.toByteArray()).asBitmap().into(this)
            }
        }
    }
}

/**
 * A source that is neither Int nor String leaves the current text.
 */
fun TextView.setTextFromSource(source: Any) {
    when (source) {
        is Int -> text = resources.getString(source)
        is String -> text = source
    }
}

fun EditText.setPasswordHidden(hidden: Boolean) {
    val typeface = this.typeface
    inputType = if (hidden) {
        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
    } else {
        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
    }
    // Changing the input type resets the typeface, so the previous one is restored.
    this.typeface = typeface
}

fun EditText.isPasswordVisible(): Boolean {
    // Only an exact match of these two flags counts, so any extra input type flag makes this
    // return false.
    return inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
}
