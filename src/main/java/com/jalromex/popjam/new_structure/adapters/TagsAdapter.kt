/*
 * Shows search results as tappable hashtag rows in a RecyclerView. Each row is a JCTextView styled
 * in code (blue text, 10 px padding, 18 sp), so no layout is inflated. addTags appends results and
 * refreshes the list. On bind, the holder stores the result in its TagsViewModel, prints the tag
 * with a leading "#", and sets a click handler that opens TagResultsActivity for the tag only when
 * the stored result is marked as a tag.
 */
package com.jalromex.popjam.new_structure.adapters

import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.ViewGroup
import com.jalromex.popjam.new_structure.viewmodel.TagsViewModel
import com.jalromex.popjam.ui.custom.views.JCTextView
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.TagResultsActivity
import com.jalromex.popjam.ui.new_structure.adapters.model.search.SearchResultModel
import com.superawesome.popjamapac.R

class TagsAdapter : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    private val items: MutableList<SearchResultModel> = mutableListOf()

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = items[position]
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val textView = JCTextView(parent.context)
        textView.setTextColor(ResourcesCompat.getColor(parent.context.resources, R.color.blue_color1, null))
        // setPadding takes raw pixels, so this padding looks smaller on denser screens, unlike the
        // text size given in sp.
        textView.setPadding(10, 10, 10, 10)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        return TagViewHolder(textView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addTags(tags: List<SearchResultModel>) {
        items.addAll(tags)
        notifyDataSetChanged()
    }

    class TagViewHolder(private val tagCell: JCTextView) : RecyclerView.ViewHolder(tagCell) {

        private val viewModel = TagsViewModel()

        fun bind(position: Int, searchResult: SearchResultModel) {
            viewModel.setTag(searchResult)
            // For example, a result whose tagOptional holds music is shown as #music.
            tagCell.text = "#" + searchResult.tagOptional.get()
            // A new listener replaces the previous one on each bind, so a recycled row opens the
            // tag it currently shows.
            tagCell.setOnClickListener({
                // Evaluated at tap time against the view model, which holds the result from this
                // holder's latest bind.
                if (viewModel.tag.value?.isTag!!) {
                    TagResultsActivity.launch(it.context, searchResult.tagOptional.get())
                }
            })
        }
    }
}
