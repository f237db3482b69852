/*
 * Shows one user's profile and routes taps on it. onUserState wraps each incoming UserState in a
 * UserViewModel, and redraw rebinds every child view from it, skipping views left null. Taps on
 * the avatar, follower and following counters go to delegate with the user id. The follow button
 * goes to delegate while a request is pending and otherwise to provider.
 */
package tv.superawesome.pj.ui.user.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import tv.superawesome.pj.ui.common.state.UserState
import tv.superawesome.pj.ui.common.views.buttons.IconButton
import tv.superawesome.pj.ui.common.views.loadImage
import tv.superawesome.pj.ui.common.views.setTextFromSource
import tv.superawesome.pj.ui.user.dataprovider.UserProvider
import tv.superawesome.pj.ui.user.dataprovider.UserStateCallback
import tv.superawesome.pj.ui.user.viewmodel.UserViewModel

open class UserView@JvmOverloads constructor(ctx: Context,
                                        attributeSet: AttributeSet? = null)
    : RelativeLayout(ctx, attributeSet), UserStateCallback {

     /**
      * All start null and redraw skips any that stay null, so a subclass must assign a view for it
      * to be bound.
      */
     protected var userIcon: ImageView? = null
     protected var userName: TextView? = null
     protected var followButton: Button? = null

     protected var bio: TextView? = null
     protected var bgImage: ImageView? = null

     protected var followers: TextView? = null
     protected var following: TextView? = null
     protected var creations: TextView? = null

    /**
     * Both are optional, and taps are ignored while the one that would receive them is null.
     */
    var delegate: UserViewDelegate? = null
    var provider: UserProvider? = null

    private fun redraw(viewModel: UserViewModel) {

        // bind the avatar image
        userIcon?.let { it.loadImage(viewModel.getProfileImage()) }

        // bind the generic user name
        userName?.text = viewModel.getName()

        // bind the follow button
        followButton?.let { button ->
            button.isSelected = viewModel.isFollowRequested()
            // The view model chooses a string resource id, which is resolved here through the
            // view's context.
            button.text = context.resources.getString(viewModel.getFollowButtonTextResId())
        }
        (followButton as? IconButton)?.let { button ->
            button.showIcon = viewModel.hasNoFollowRelation()
        }

        // bind the about self text
        bio?.let { it.setTextFromSource(viewModel.getBio()) }

        // bind the followers text
        followers?.let {
            it.text = viewModel.getFollowersText()
        }

        // bind the following text
        following?.let {
            it.text = viewModel.getFollowingText()
        }

        // bind the likes text
        creations?.text = viewModel.getLikesText()

        // bind the background image
        bgImage?.let { it.loadImage(viewModel.getBackgroundImage()) }

        // bind the tap handlers
        userIcon?.setOnClickListener(onTapAvatarImage(viewModel.getUserId()))
        // Handlers capture viewModel.getUserId() at redraw time and pass it on as the user id.
        followers?.setOnClickListener(onTapFollowersButton(viewModel.getUserId()))
        following?.setOnClickListener(onTapFollowingButton(viewModel.getUserId()))

        // With a pending request, the follow button opens the followers flow for this user instead
        // of toggling follow; otherwise it calls provider.toggleFollow.
        when (viewModel.hasPendingRequest()) {
            true ->
                followButton?.setOnClickListener(onTapGetFollowers(viewModel.getUserId()))
            false ->
                followButton?.setOnClickListener(this::onTapFollowUnfollow)
        }
    }

    /**
     * Each factory returns a listener that forwards the captured id to delegate.
     */
    private fun onTapFollowersButton(userId: String): (View) -> Unit = {
        delegate?.onFollowersTapped(userId)
    }

    private fun onTapFollowingButton(userId: String): (View) -> Unit = {
        delegate?.onFollowingTapped(userId)
    }

    private fun onTapAvatarImage(userId: String): (View) -> Unit = {
        delegate?.onStringValue(userId)
    }

    /**
     * Ignores the tapped view, because the provider decides which user to toggle.
     */
    private fun onTapFollowUnfollow(v: View) {
        provider?.toggleFollow()
    }

    /**
     * Attached only while a request is pending, per redraw.
     */
    private fun onTapGetFollowers(userId: String): (View) -> Unit = {
        delegate?.onGetFollowersTapped(userId)
    }

    /**
     * Builds a fresh UserViewModel on each update, so every view is rebound each time.
     */
    override fun onUserState(state: UserState) {
        redraw(UserViewModel(state))
    }

}
