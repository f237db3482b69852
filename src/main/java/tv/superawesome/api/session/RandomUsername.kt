package tv.superawesome.api.session

interface RandomUsername{
    /**
     * This is the non-null session identifier that closeSession returns through its callback.
     */
    val sessionId: String
}
