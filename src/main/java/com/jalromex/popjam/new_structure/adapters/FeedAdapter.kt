/*
 * Shows a growing list of feed posts in a RecyclerView, each drawn by a ProfilePostCell. Posts are
 * appended through addFeeds, which refreshes the whole list. On bind, each holder hands its post
 * to its own FeedViewModel and passes the value read back from it, with the row position, to the
 * cell.
 */
package com.jalromex.popjam.new_structure.adapters

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalromex.popjam.new_structure.viewmodel.FeedViewModel
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostCell

/**
 * Adapter for feed items
 */
class FeedAdapter : RecyclerView.Adapter<FeedAdapter.FeedViewHolder>() {

    /**
     * Backing list that the shown code only ever appends to; its order is the display order and
     * each position indexes it directly.
     */
    private val items: MutableList<FeedPost> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val profilePostCell = ProfilePostCell(parent.context, parent)
        return FeedViewHolder(profilePostCell)
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val feedPost = items[position]
        holder.bind(position, feedPost)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends rather than replaces, so successive batches accumulate; notifyDataSetChanged redraws
     * every row, not just the new ones.
     */
    fun addFeeds(feeds: List<FeedPost>) {
        items.addAll(feeds)
        notifyDataSetChanged()
    }

    class FeedViewHolder(private val cell: ProfilePostCell) : RecyclerView.ViewHolder(cell.getView()) {

        /**
         * One view model per holder, reused whenever RecyclerView recycles the holder for another
         * position.
         */
        private val viewModel = FeedViewModel()

        fun bind(position: Int, feed: FeedPost) {
            viewModel.setFeed(feed)
            cell.bind(position, viewModel.feed.value)
        }
    }
}
