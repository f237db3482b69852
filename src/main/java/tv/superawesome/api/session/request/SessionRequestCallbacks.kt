package tv.superawesome.api.session.request

import tv.superawesome.api.session.SessionState
import tv.superawesome.api.session.SessionToken2

interface SessionRequestCallbacks{
    fun refreshSession(sessionId: String, callback: (SessionState?, Throwable?) -> Unit)
    /**
     * Unlike refreshSession it takes no session id, and the result arrives as a SessionToken2.
     */
    fun closeSession(callback: (SessionToken2?, Throwable?) -> Unit)
}
