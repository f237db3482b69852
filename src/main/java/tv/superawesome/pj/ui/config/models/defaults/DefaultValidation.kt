package tv.superawesome.pj.ui.config.models.defaults

import tv.superawesome.api.config.models.Validation

/**
 * Only max is nullable; min and regex are always required.
 */
data class DefaultValidation(
    val max: Int?,
    override val min: Int,
    override val regex: String
) : Validation
