package tv.superawesome.api.session

interface SessionState{
    /**
     * These are two separate flags, and nothing here forbids a name being available but not allowed.
     */
    val available: Boolean
    val allowed: Boolean
}
