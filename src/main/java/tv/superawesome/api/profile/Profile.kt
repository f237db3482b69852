/*
 * Declares a cloneable profile that adds creation time, bio, avatar, tags, a parent and a user
 * model to count, title, score, owner, totals and sort key.
 */
package tv.superawesome.api.profile

import tv.superawesome.api.common.Countable
import tv.superawesome.api.common.Counted
import tv.superawesome.api.common.Owned
import tv.superawesome.api.common.Scored
import tv.superawesome.api.common.Sortable
import tv.superawesome.api.common.Titled
import tv.superawesome.api.user.model.UserModel

interface Profile : Counted, Titled, Scored, Owned, Countable, Sortable {
    val createdAt: Long
    val bio: String?
    val avatarUrl: String?
    val tags: List<String>
    /**
     * The parent has this same type and may be null, so profiles can form a chain that ends at
     * null.
     */
    val parent: Profile?
    val userModel: UserModel?
    fun clone(): Any
}
