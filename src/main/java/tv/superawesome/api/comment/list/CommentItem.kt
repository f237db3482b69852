/*
 * Declares a comment entry that combines title, score, owner and sort key, and can be cloned.
 */
package tv.superawesome.api.comment.list

import tv.superawesome.api.common.Owned
import tv.superawesome.api.common.Scored
import tv.superawesome.api.common.Sortable
import tv.superawesome.api.common.Titled

interface CommentItem: Titled, Scored, Owned, Sortable {
    fun clone(): Any
}
