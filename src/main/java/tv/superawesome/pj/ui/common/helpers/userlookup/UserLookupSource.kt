package tv.superawesome.pj.ui.common.helpers.userlookup

/**
 * Given a username string, looks up a user.
 */
interface UserLookupSource {

    /**
     * Lookup for a user with the given username.
     */
    fun lookup(username: String): ((String?, Throwable?) -> Unit) -> Unit
}
