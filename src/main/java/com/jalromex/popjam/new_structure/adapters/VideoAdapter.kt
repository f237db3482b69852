/*
 * Shows video posts as thumbnail tiles in a RecyclerView, inflating item_rect_video for each row.
 * addVideos appends posts and refreshes everything, while setListener chooses what a tap does.
 * Bind loads the post's small thumbnail into the tile and sets a click handler. That handler sends
 * the post to the listener with event code 2, or, when no listener is set, opens
 * FeedItemCommentsActivity for the poster.
 */
package com.jalromex.popjam.new_structure.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.makeramen.roundedimageview.RoundedImageView
import com.jalromex.popjam.new_structure.viewmodel.FeedViewModel
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener
import com.jalromex.popjam.utils.MCImageLoader
import com.superawesome.popjamapac.R

/**
 * Adapter for video items
 */
class VideoAdapter : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    private val items: MutableList<FeedPost> = mutableListOf()

    /**
     * Read at tap time rather than at bind time, so calling setListener after rows are shown still
     * changes what existing tiles do.
     */
    private var listener: ViewListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rect_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val feedPost = items[position]
        holder.bind(position, feedPost)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addVideos(feeds: List<FeedPost>) {
        items.addAll(feeds)
        notifyDataSetChanged()
    }

    fun setListener(listener: ViewListener) {
        this.listener = listener
    }

    /**
     * Declared inner so the click handler can read the adapter's current listener.
     */
    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val viewModel = FeedViewModel()

        /**
         * Looked up once per holder; the cast throws if mPostThumb1 in item_rect_video is not a
         * RoundedImageView.
         */
        private val thumbnail = view.findViewById<View>(R.id.mPostThumb1) as RoundedImageView

        fun bind(position: Int, feed: FeedPost) {
            viewModel.setFeed(feed)
            // Requests the S thumbnail size for the post's video thumbnail URL.
            MCImageLoader.loadImage(feed.videoThumbnailUrl, thumbnail, MCImageLoader.Thumbnail.S)
            // Replaced on every bind, so a recycled tile always acts on the post it currently
            // shows.
            thumbnail.setOnClickListener({
                if (listener != null) {
                    listener!!.onViewEvent(2, it, feed)
                } else {
                    FeedItemCommentsActivity.openForPoster(it!!.context, feed)
                }
            })
        }
    }
}
