/*
 * Default feature switches for DefaultConfig, with the app and notifications both on.
 */
package tv.superawesome.pj.ui.config.models.defaults

import tv.superawesome.pj.ui.config.models.MediaTag

data class DefaultFeatures(
    val app: Boolean = true,
    val notifications: Boolean = true
) : MediaTag
