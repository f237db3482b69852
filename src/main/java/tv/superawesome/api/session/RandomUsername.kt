package tv.superawesome.api.session

interface RandomUsername{
    /**
     * This is the non-null free username that closeSession returns through its callback.
     */
    val username: String
}
