package tv.superawesome.pj.ui.common.state

sealed class ItemRequestState: BaseState() {
    /**
     * Opens the item state of feedItemId, stamped with timestamp.
     */
    class Progress(val feedItemId: String, val timestamp: Long): ItemRequestState()
    class LikeToggled(val feedItemId: String,
                         val error: Throwable?): ItemRequestState()
}
