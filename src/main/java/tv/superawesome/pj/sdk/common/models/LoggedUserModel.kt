/*
 * Session data read from JSON and presented as a CommentModel, where text is the session token and
 * sortKey is the user id.
 */
package tv.superawesome.pj.sdk.common.models

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.comment.model.CommentModel

data class LoggedUserModel(
  @SerializedName("sessionToken") private val token: String,
  @SerializedName("userId") val id: String
): CommentModel {
  override val text get() = token
  override val sortKey get() = id
  /**
   * Returns a new data-class copy with the same two fields.
   */
  public override fun clone(): CommentModel = copy()
}
