package tv.superawesome.api.session.request

import tv.superawesome.api.session.SessionState
import tv.superawesome.api.session.RandomUsername

interface SessionRequestCallbacks{
    fun checkUsername(username: String, callback: (SessionState?, Throwable?) -> Unit)
    /**
     * Unlike checkUsername it takes no username, and the result arrives as a RandomUsername.
     */
    fun fetchRandomUsername(callback: (RandomUsername?, Throwable?) -> Unit)
}
