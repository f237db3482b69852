package tv.superawesome.pj.ui.common.state

sealed class ItemRequestState: BaseState() {
    /**
     * feedItemId starts null and timestamp starts 0 until assigned.
     */
    class Progress protected constructor(): ItemRequestState() {
        var feedItemId: String? = null
        var timestamp: Long = 0L
    }
    class ItemFailed(val feedItemId: String,
                         val error: Throwable?): ItemRequestState()
}
