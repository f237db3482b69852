package tv.superawesome.pj.ui.comments.views

import tv.superawesome.pj.ui.common.views.adapter.AdapterViewHolder

open class CommentListAdapter(itemView: android.view.View) : AdapterViewHolder(itemView) {
    /**
     * Only this class can set the listener, so taps are dropped until it does.
     */
    var listener: CommentActionListener? = null
        private set

    /**
     * Notify the listener that user name has been tapped
     * @param userName the tapped user name text
     */
    private fun onTapUserNameTextAtPosition(userName: String) {
        // A user name is passed to onStringLoaded, while a hashtag goes to onStringSelected.
        this.listener?.onStringLoaded(userName)
    }

    /**
     * Notify the listener that hash tag has been tapped
     * @param hashTag the tapped hashtag string
     */
    private fun onTapHashTagTextAtPosition(hashTag: String) {
        this.listener?.onStringSelected(hashTag)
    }
}
