/*
 * Holds a user's alerts, the last alert id and any load error; all start empty.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.feed.AlertItem

data class AlertState(
    val userId: String? = null,
    val alerts: List<AlertItem> = ArrayList(),
    val lastId: String? = null,
    val error: Throwable? = null
): State
