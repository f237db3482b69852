package tv.superawesome.pj.ui.config.models.defaults

import tv.superawesome.pj.ui.config.models.MediaSize

/**
 * All three are required.
 */
data class DefaultValidation(
    override val maxLength: Int,
    override val minLength: Int,
    override val pattern: String
) : MediaSize
