/*
 * Identifies a friend list by userId and type; key stays outside data-class equality.
 */
package tv.superawesome.pj.ui.common.state

data class FriendId(val userId: String,
                    val type: String) {
    private val key: String = "$userId/$type"
}
