/*
 * Draws one feed item and routes taps on it. The item's state arrives through onFeedItemUpdated,
 * is turned into a FeedCellViewModel and is drawn by redraw. A mention tap asks the attached
 * FeedItemDataProvider to look up the user, whose id comes back through onUserFound. Hashtag,
 * avatar and found-user events go to delegate, like taps go to the provider, and image taps may
 * open RichMediaActivity.
 */
package tv.superawesome.pj.ui.feeditem.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import tv.superawesome.pj.ui.common.state.FeedItemState
import tv.superawesome.pj.ui.common.views.loadImage
import tv.superawesome.pj.ui.common.views.text.RichTextView
import tv.superawesome.pj.ui.feed.viewmodels.FeedCellViewModel
import tv.superawesome.pj.ui.feeditem.dataproviders.FeedItemDataProvider
import tv.superawesome.pj.ui.richmedia.view.RichMediaActivity
import tv.superawesome.pj.ui.richmedia.viewmodel.IRichMediaViewModel
import tv.superawesome.pj.ui.richmedia.viewmodel.RichMediaViewModel
import tv.superawesome.pj.ui.video.view.RichVideoView

open class FeedItemView @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null): RelativeLayout(ctx, set),
        FeedItemBinder {
    /**
     * Every view is nullable and used only through safe calls, so a view that is never assigned is
     * skipped while drawing.
     */
    protected var userIcon: ImageView? = null
    protected var userName: TextView? = null
    private var badgeView: ImageView? = null
    protected var postTime: TextView? = null
    protected var feedItemImage: ImageView? = null
    protected var feedItemVideo: RichVideoView? = null
    protected var description: TextView? = null
    protected var likesButton: Button? = null
    protected var commentsButton: Button? = null
    protected var sharesButton: Button? = null
    override var delegate: FeedItemViewDelegate? = null


    var provider: FeedItemDataProvider? = null
        set(value) {
            // Assigned first so that the next two lines read the new provider. If feedItemVideo is
            // null, neither of them runs. A null provider clears the video view's dataProvider.
            field = value
            feedItemVideo?.let { provider?.videoProvider?.handleEvent(it) }
            feedItemVideo?.dataProvider = value?.videoProvider
        }

    /**
     * Sets every bound view from the view model and attaches click listeners again, and each new
     * listener replaces the one set by the previous redraw.
     */
    private fun redraw(viewModel: FeedCellViewModel) {
        postTime?.setText(viewModel.formattedDate)

        // Exactly one of video and image is visible. Items with a video show the video view, and
        // all others show the image.
        if (viewModel.hasVideo) {
            feedItemVideo?.visibility = View.VISIBLE
            feedItemImage?.visibility = View.GONE

            // With no video URL, loadUrl is not called.
            viewModel.videoUrl?.let {
                feedItemVideo?.loadUrl(it)
            }
        }
        else {
            feedItemVideo?.visibility = View.GONE
            feedItemImage?.visibility = View.VISIBLE

            feedItemImage?.loadImage(viewModel.imageSource)
        }

        userName?.setText(viewModel.username)
        userIcon?.loadImage(viewModel.avatar)

        badgeView?.loadImage(viewModel.badgeResId)

        sharesButton?.setText(viewModel.sharesCount)
        commentsButton?.setText(viewModel.commentsCount)
        likesButton?.setText(viewModel.likesCount)

        // The like and share buttons show their active look through the selected state, driven by
        // the view model flags.
        likesButton?.isSelected = viewModel.isLiked
        sharesButton?.isSelected = viewModel.isShared

        description?.visibility = viewModel.descriptionVisibility
        description?.setText(viewModel.description)

        (description as? RichTextView)?.addRegexAction(
                viewModel.mentionPattern,
                ::onTapUserNameText
        )

        (description as? RichTextView)?.addRegexAction(
                viewModel.hashtagPattern,
                ::onTapHashTagText
        )

        // The handler is built on each redraw, so it captures that redraw's view model.
        feedItemImage?.setOnClickListener(
                onTapLinkText(viewModel)
        )

        userIcon?.setOnClickListener(
                onTapAvatarImage(viewModel)
        )

        likesButton?.setOnClickListener(::onTapLikeButton)

        sharesButton?.setOnClickListener(::onTapShareButton)

    }

    /**
     * An update whose item is null leaves the view as it was last drawn.
     */
    override fun onFeedItemUpdated(state: FeedItemState) {
        state.item?.let {
            redraw(
                    FeedCellViewModel(it)
            )
        }
    }

    /**
     * Reached after a mention tap, once the provider's lookup returns a user id.
     */
    override fun onUserFound(userId: String) {
        delegate?.onStringShown(userId)
    }

    private fun onTapUserNameText(userName: String) {
        provider?.lookupUser(userName)
    }

    private fun onTapHashTagText(tag: String) {
        delegate?.onStringChanged(tag)
    }

    private fun onTapAvatarImage(viewModel: FeedCellViewModel): (view: View) -> Unit {
        return {
            // The delegate receives the feed item's id, not a user id.
            delegate?.onStringValue(viewModel.itemId)
        }
    }

    /**
     * Nothing on screen changes here. The like count and selection update only on the next redraw.
     */
    private fun onTapLikeButton(v: View) {
        this.provider?.likeFeedItem()
    }

    private fun onTapLinkText(viewModel: FeedCellViewModel): (view: View) -> Unit {
        return {
            val richContentUrl = viewModel.richContentUrl
            val displayName = viewModel.username

            // Opens the rich media screen only when both the rich content URL and the username are
            // non-empty. Otherwise the tap does nothing.
            if (richContentUrl != null && richContentUrl.isNotEmpty() && displayName.isNotEmpty()) {
                val intent = Intent(context, RichMediaActivity::class.java)

                // From here on, this local viewModel shadows the parameter.
                val viewModel = RichMediaViewModel(richContentUrl, displayName)

                val bundle = Bundle()
                // The view model reaches the activity serialized under
                // IRichMediaViewModel.NAME, so the activity must read it with the same key.
                bundle.putSerializable(IRichMediaViewModel.NAME, viewModel)

                intent.putExtras(bundle)

                context.startActivity(intent)
            }
        }
    }

    private fun onTapShareButton(v: View) {
    }
}
