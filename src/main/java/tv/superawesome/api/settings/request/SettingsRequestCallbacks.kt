package tv.superawesome.api.settings.request

interface SettingsRequestCallbacks{
    /**
     * Settings travel as a JSON string, and the callback receives a String result.
     */
    fun updateSettings(userId: String, json: String?, callback: ((String?, Throwable?) -> Unit))
}
