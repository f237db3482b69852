/*
 * Open RecyclerView view holder base; its protected constructor leaves construction to subclasses.
 */
package tv.superawesome.pj.ui.common.views.adapter

import android.support.v7.widget.RecyclerView

open class AdapterViewHolder protected constructor(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
