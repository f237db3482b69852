/*
 * Displays a profile's video posts as ProfilePostCell rows in a RecyclerView. Each cell is created
 * with the adapter's listener attached, so its events go to that listener. addVideos appends posts
 * and refreshes all rows. Binding sets the post on the holder's FeedViewModel and passes the value
 * read back to the cell.
 */
package com.jalromex.popjam.new_structure.adapters

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalromex.popjam.new_structure.viewmodel.FeedViewModel
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostCell
import com.jalromex.popjam.ui.new_structure.listeners.ViewListener

/**
 * Profile video adapter
 */
class ProfileVideoAdapter : RecyclerView.Adapter<ProfileVideoAdapter.ProfileVideoViewHolder>() {

    private val items: MutableList<FeedPost> = mutableListOf()

    /**
     * Read only in onCreateViewHolder, so a cell keeps whatever value this held when the cell was
     * created.
     */
    private var listener: ViewListener? = null

    override fun onBindViewHolder(holder: ProfileVideoViewHolder, position: Int) {
        val feedPost = items[position]
        holder.bind(position, feedPost)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileVideoViewHolder {
        val profilePostCell = ProfilePostCell(parent.context, parent)
        // Set once per created cell, not per bind, so recycled holders keep the listener they were
        // built with.
        profilePostCell.setEventListener(listener)
        return ProfileVideoViewHolder(profilePostCell)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends to the end and keeps earlier posts; nothing in this class clears the list, so a new
     * profile's videos would follow the old ones.
     */
    fun addVideos(feeds: List<FeedPost>) {
        items.addAll(feeds)
        notifyDataSetChanged()
    }

    class ProfileVideoViewHolder(private val cell: ProfilePostCell) : RecyclerView.ViewHolder(cell.getView()) {

        private val viewModel = FeedViewModel()

        fun bind(position: Int, feed: FeedPost) {
            viewModel.setFeed(feed)
            cell.bind(position, viewModel.feed.value)
        }
    }
}
