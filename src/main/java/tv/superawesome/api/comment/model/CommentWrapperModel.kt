/*
 * Pairs a Gson-mapped list of comments with user details keyed by String, and both are empty by
 * default. clone makes a new wrapper that shares the same list and map instances.
 */
package tv.superawesome.api.comment.model

import com.google.gson.annotations.SerializedName
import tv.superawesome.api.comment.list.CommentList
import tv.superawesome.pj.sdk.user.model.UserModel

data class CommentWrapperModel(
        @SerializedName("comments")
        override val comments: List<Comment> = ArrayList(),

        @SerializedName("usersDetails")
        val usersDetails: Map<String, UserModel> = HashMap()): CommentList
{
    override fun clone(): CommentList {
        return this.copy(
                usersDetails = usersDetails
        )
    }
}
