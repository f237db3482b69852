package tv.superawesome.pj.ui.config.models

interface MediaPair : MediaMarker{

    /**
     * Both rules are non-null, so a config always carries the password and the username rules.
     */
    val passwordRules: MediaSize
    val usernameConfig: MediaSize
    fun clone(): Any
}
