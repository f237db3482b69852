/*
 * Signals a config request by pairing the requested MediaPair with its timestamp.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.pj.ui.config.models.MediaPair

sealed class ConfigRequestState: BaseState() {
    class Requested(val config: MediaPair,
                    val timestamp: Long): ConfigRequestState()
}
