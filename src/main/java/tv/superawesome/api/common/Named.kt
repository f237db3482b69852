package tv.superawesome.api.common

interface Named{
    /**
     * The name may be null, and User and AlertItem both inherit it.
     */
    val name: String?
}
