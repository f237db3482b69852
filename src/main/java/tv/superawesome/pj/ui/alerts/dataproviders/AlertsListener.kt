/*
 * Receives the alert part of app state each time AlertsDataProvider is notified.
 */
package tv.superawesome.pj.ui.alerts.dataproviders

import tv.superawesome.pj.ui.common.state.AlertState

interface AlertsListener {

    fun onAlertState(alertState: AlertState)
}
