package tv.superawesome.api.settings.request

interface SettingsRequestCallbacks{
    /**
     * The username is looked up with the session token, and the callback receives the user's id.
     */
    fun lookUpUserId(username: String, token: String?, callback: ((String?, Throwable?) -> Unit))
}
