/*
 * Lists hot posts in a RecyclerView using the same ProfilePostCell rows as the feed. addHotPosts
 * appends a batch and triggers a full refresh. Each bind routes the post through the holder's
 * FeedViewModel and hands the value read back to the cell with its position.
 */
package com.jalromex.popjam.new_structure.adapters

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalromex.popjam.new_structure.viewmodel.FeedViewModel
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostCell
import com.jalromex.popjam.utils.DebugLog

class HotPostsAdapter : RecyclerView.Adapter<HotPostsAdapter.HotPostViewHolder>() {

    private val items: MutableList<FeedPost> = mutableListOf()

    override fun onBindViewHolder(holder: HotPostViewHolder, position: Int) {
        val post = items[position]
        holder.bind(position, post)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotPostViewHolder {
        val profilePostCell = ProfilePostCell(parent.context, parent)
        return HotPostViewHolder(profilePostCell)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Duplicates are not filtered, so adding the same batch twice shows its posts twice; every
     * call redraws all rows.
     */
    fun addHotPosts(feeds: List<FeedPost>) {
        items.addAll(feeds)
        notifyDataSetChanged()
    }

    class HotPostViewHolder(private val cell: ProfilePostCell) : RecyclerView.ViewHolder(cell.getView()) {
        private val viewModel = FeedViewModel()

        fun bind(position: Int, feed: FeedPost) {
            // Logs the post text at error level on every bind, which runs again each time a row
            // scrolls back into view.
            DebugLog.logError("HotPostsAdapter ViewHolder ${feed.text}")
            viewModel.setFeed(feed)
            cell.bind(position, viewModel.feed.value)
        }
    }
}
