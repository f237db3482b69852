package tv.superawesome.pj.ui.login.dataproviders

import tv.superawesome.pj.ui.common.state.StateReference

/**
 * Interface to be implemented by the [LoginDataProviderImpl] - defines the actions
 * that the view can commit.
 */
interface LoginDataProvider : StateReference {
    /**
     * Reacts to the user focusing one of the input fields.
     */
    fun onInputFocused()

    /**
     * Reacts to the user entering their credentials by validating them.
     *
     * @param input The set of credentials to validate.
     */
    fun onSubmitCredentials(input: Pair<String, String>)

    /**
     * Reacts to the user attempting to authenticate
     */
    fun onAuthenticate()

    /**
     * Reacts to the user attempting to toggle whether the password should
     * be shown in plain text.
     */
    fun onTogglePassword()
}
