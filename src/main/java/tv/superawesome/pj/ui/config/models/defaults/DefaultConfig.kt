package tv.superawesome.pj.ui.config.models.defaults

import tv.superawesome.api.config.models.Config
import tv.superawesome.api.config.models.Features
import tv.superawesome.api.config.models.Validation

data class DefaultConfig(
    val available: Boolean = true,
    val features: Features = DefaultFeatures(),
    val geo: String = "gb",
    override val passwordValidation: Validation = DefaultValidation(
        max = 40,
        min = 5,
        regex = """^.{5,}$"""
    ),
    override val usernameValidation: Validation = DefaultValidation(
        max = 40,
        min = 3,
        regex = """^\w{3,40}$"""
    )
) : Config {

    /**
     * copy() is shallow, so the clone shares the features and validation objects.
     */
    override fun clone(): Config = copy()

}
