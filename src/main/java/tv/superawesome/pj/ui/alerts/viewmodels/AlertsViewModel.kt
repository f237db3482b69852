/*
 * Holds an optional alert state and context, both null by default, plus a fixed set of alert
 * kinds.
 */
package tv.superawesome.pj.ui.alerts.viewmodels

import android.content.Context
import tv.superawesome.pj.ui.common.state.AlertState

data class AlertsViewModel(private var state: AlertState? = null, private var context: Context? = null) {

    enum class AlertType {
        Shake,
        View,
        Follow,
        Feed,
        Default
    }

}
