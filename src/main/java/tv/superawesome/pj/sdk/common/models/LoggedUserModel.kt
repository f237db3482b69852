package tv.superawesome.pj.sdk.common.models

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.comment.model.CommentModel

data class LoggedUserModel(
  @SerializedName("sessionToken") private val token: String,
  @SerializedName("userId") val id: String
): CommentModel {
  override fun getText() = token
  override fun getSortKey() = id
  /**
   * Public so CommentModel callers can clone; copy() keeps the same token and id.
   */
  public override fun clone(): CommentModel = copy()
}
