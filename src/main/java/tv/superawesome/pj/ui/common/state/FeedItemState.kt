/*
 * Snapshot of one profile item with its timestamp and any load error.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.profile.Profile

data class FeedItemState(
    val item: Profile? = null,
    val timestamp: Long = 0L,
    val error: Throwable? = null
): State
