package tv.superawesome.api.session

interface RandomUsername{
    /**
     * This is the non-null free username that fetchRandomUsername returns through its callback.
     */
    val username: String
}
