/*
 * Notified by ServerConfigProvider whenever its state change callback runs.
 */
package tv.superawesome.pj.ui.setup.dataproviders

interface ConfigListener {
    fun onReady()
}
