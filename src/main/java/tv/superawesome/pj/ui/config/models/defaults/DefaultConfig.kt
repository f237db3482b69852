/*
 * Supplies fallback settings: the app is marked available, both features are on, the region is gb,
 * and validation rules exist for passwords and usernames.
 */
package tv.superawesome.pj.ui.config.models.defaults

import tv.superawesome.pj.ui.config.models.MediaPair
import tv.superawesome.pj.ui.config.models.MediaSize
import tv.superawesome.pj.ui.config.models.MediaTag

/**
 * Passwords need at least 5 of any character, with maxLength at 40. Usernames must be 3 to 40 word
 * characters, so ab fails and a_1 passes.
 */
data class DefaultConfig(
    val available: Boolean = true,
    val features: MediaTag = DefaultFeatures(),
    val geo: String = "gb",
    override val passwordRules: MediaSize = DefaultValidation(
        maxLength = 40,
        minLength = 5,
        pattern = """^.{5,}$"""
    ),
    override val usernameConfig: MediaSize = DefaultValidation(
        maxLength = 40,
        minLength = 3,
        pattern = """^\w{3,40}$"""
    )
) : MediaPair {

    /**
     * A no-argument copy() gives a new instance with equal values, but the nested validation and
     * feature objects are shared.
     */
    override fun clone(): MediaPair = copy()

}
