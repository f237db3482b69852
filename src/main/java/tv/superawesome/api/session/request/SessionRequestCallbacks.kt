package tv.superawesome.api.session.request

import tv.superawesome.api.session.SessionState
import tv.superawesome.api.session.RandomUsername

interface SessionRequestCallbacks{
    fun refreshSession(sessionId: String, callback: (SessionState?, Throwable?) -> Unit)
    /**
     * Unlike refreshSession it takes no session id, and the result arrives as a RandomUsername.
     */
    fun closeSession(callback: (RandomUsername?, Throwable?) -> Unit)
}
