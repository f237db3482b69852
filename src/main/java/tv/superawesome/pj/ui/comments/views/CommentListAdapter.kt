package tv.superawesome.pj.ui.comments.views

import tv.superawesome.pj.ui.common.views.adapter.AdapterViewHolder

open class CommentListAdapter(itemView: android.view.View) : AdapterViewHolder(itemView) {
    /**
     * Set by the owner of the list; taps are dropped until it is.
     */
    var listener: CommentActionListener? = null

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
