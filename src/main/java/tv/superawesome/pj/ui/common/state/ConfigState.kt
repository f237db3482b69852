/*
 * Current config snapshot; built with no arguments, it holds a new DefaultConfig and timestamp
 * zero.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.pj.ui.config.models.MediaPair
import tv.superawesome.pj.ui.config.models.defaults.DefaultConfig

data class ConfigState(
    val config: MediaPair = DefaultConfig(),
    val timestamp: Long = 0
): State
