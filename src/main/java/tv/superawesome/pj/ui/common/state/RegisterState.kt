/*
 * Groups username and password state for registration, each default-constructed when omitted.
 */
package tv.superawesome.pj.ui.common.state

data class RegisterState(
    val username: UsernameState = UsernameState(),
    val password: PasswordState = PasswordState()
)
