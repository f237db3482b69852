package tv.superawesome.api.common

interface Named{
    /**
     * The name may be null, and Settings2 and AlertItem both inherit it.
     */
    val name: String?
}
