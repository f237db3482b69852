package tv.superawesome.api.session

interface SessionState{
    /**
     * These are two separate flags, and nothing here forbids being logged in and expired together.
     */
    val isLoggedIn: Boolean
    val isExpired: Boolean
}
