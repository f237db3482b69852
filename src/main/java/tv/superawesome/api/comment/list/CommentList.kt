/*
 * Declares a read-only list of comment items that can be cloned.
 */
package tv.superawesome.api.comment.list

interface CommentList{
    val comments: List<CommentItem>
    fun clone(): Any
}
