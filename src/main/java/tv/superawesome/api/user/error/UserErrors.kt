/*
 * Declares three separate boolean error flags, and nothing here stops more than one from being
 * set.
 */
package tv.superawesome.api.user.error

interface UserErrors{
    val badCredentials: Boolean
    val userBanned: Boolean
    val usernameAlreadyTaken: Boolean

}
