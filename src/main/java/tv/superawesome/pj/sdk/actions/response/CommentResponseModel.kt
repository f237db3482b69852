/*
 * Gson fills this class from the response's comment and premod fields, and the comment may be
 * null.
 */
package tv.superawesome.pj.sdk.actions.response

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.comment.model.Comment

data class CommentResponseModel(
    @SerializedName("comment")
    val comment: Comment?,
    @SerializedName("premod")
    val premod: Boolean
)
