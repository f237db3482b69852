/*
 * Declares the posting user, which may be null, next to a user id that is never null.
 */
package tv.superawesome.api.common

import tv.superawesome.api.settings.User

interface Owned{
    var postingUser: User?
    val postingUserId: String
}
