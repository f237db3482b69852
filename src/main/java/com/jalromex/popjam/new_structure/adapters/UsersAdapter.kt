/*
 * Shows users as FollowCell rows in a RecyclerView, with getItemCount reporting the size of the
 * users list. Each holder keeps its own PostViewModel; on bind it stores the user there and passes
 * the value read back, together with the row position, to the cell.
 */
package com.jalromex.popjam.new_structure.adapters

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalromex.popjam.new_structure.viewmodel.PostViewModel
import com.jalromex.popjam.server.contact_book.JCUser
import com.jalromex.popjam.ui.new_structure.adapters.cells.follow.FollowCell

class UsersAdapter : RecyclerView.Adapter<UsersAdapter.UserViewHolder>() {

    /**
     * Display order follows this list, and onBindViewHolder indexes it directly by position.
     */
    private val users: MutableList<JCUser> = mutableListOf()

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        holder.bind(position, user)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val followCell = FollowCell(parent.context, parent)
        return UserViewHolder(followCell)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    class UserViewHolder(private val featuredUserCell: FollowCell) : RecyclerView.ViewHolder(featuredUserCell.getView()) {

        /**
         * Belongs to the holder, so it is reused as the holder moves between positions and is
         * overwritten on each bind.
         */
        private val viewModel = PostViewModel()

        fun bind(position: Int, user: JCUser) {
            viewModel.setUser(user)
            featuredUserCell.bind(position, viewModel.user.value)
        }
    }
}
