/*
 * Declares a sortable comment model that holds its text and can be cloned.
 */
package tv.superawesome.api.comment.model

import tv.superawesome.api.common.Sortable

interface CommentModel: Sortable{
    val text: String
    fun clone(): Any
}
