package tv.superawesome.api.common

interface Flagged{
    var level: Int
    /**
     * This setter has no matching getter for enabled in this interface.
     */
    fun setEnabled(enabled: Boolean)
    val isActive: Boolean
}
