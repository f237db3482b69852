/*
 * Turns a UserState's user into profile display values: text, formatted counts, image sources and
 * resource ids. When the user is null, every getter falls back to an empty string, zero or a
 * default resource, so views can bind without null checks. The user defaults to state.user but can
 * be passed in separately.
 */
package tv.superawesome.pj.ui.user.viewmodel

import tv.superawesome.api.settings.User
import tv.superawesome.pj.ui.AppResources.DrawableResources
import tv.superawesome.pj.ui.AppResources.StringResources
import tv.superawesome.pj.ui.common.state.UserState
import tv.superawesome.pj.ui.common.utils.NumberFormatter
import tv.superawesome.pj.ui.common.utils.UIUtils
import tv.superawesome.pj.ui.common.utils.UIUtils.ImageDetailLevel

data class UserViewModel(
    private val state: UserState,
    private val user: User? = state.user
) {

    /**
     * A null user or a null sortKey both give an empty string.
     */
    fun getUserId(): String = user?.sortKey as String? ?: ""

    fun getName(): String = user?.name ?: ""

    fun getBio(): Any = user?.label ?: StringResources.popjam_profile_view_bio_default

    fun getFollowersText(): String = NumberFormatter.formatCount(user?.level ?: 0)

    fun getFollowingText(): String = NumberFormatter.formatCount(user?.priority ?: 0)

    fun getLikesText(): String = NumberFormatter.formatCount(user?.limit ?: 0)

    /**
     * The flags choose the follow state: isPublic false with isActive true means requested, and
     * both false means no relation.
     */
    fun isFollowRequested(): Boolean = user?.let { !it.isPublic && it.isActive } ?: false

    fun hasNoFollowRelation(): Boolean = user?.let { !it.isPublic && !it.isActive } ?: false

    fun getBackgroundImage(): Any = user?.secondaryEmail?.title ?: DrawableResources.default_bg

    // Sized image first, then the raw image value, then the default drawable
    fun getProfileImage(): Any = with(UIUtils) {
            // with(UIUtils) brings withDetailLevel into scope; if it yields null, the raw image
            // value is used instead.
            user?.primaryEmail?.title.withDetailLevel(
            ImageDetailLevel.MEDIUM
        ) } ?: user?.primaryEmail?.image?.value ?: DrawableResources.default_profile

    fun getBadgeResId(): Int = user?.let {
        // The first matching flag wins; for example, a user who is locked and also has level 1500
        // gets the neonstar badge.
        when {
            it.isLocked -> DrawableResources.badge_neonstar
            it.isMuted -> DrawableResources.badge_staff
            it.isHidden -> DrawableResources.badge_verified
            it.level >= 1000 -> DrawableResources.badge_blackstar
            else -> DrawableResources.badge_empty
        }
    } ?: DrawableResources.badge_empty

    fun hasPendingRequest(): Boolean = user?.isPublic ?: false

    fun getFollowButtonTextResId(): Int = user?.let {
        // isPublic is checked first, so a public user shows the get-following text whatever
        // isActive is.
        when {
            it.isPublic -> StringResources.popjam_follow_button_get_following
            it.isActive -> StringResources.popjam_follow_button_following
            else -> StringResources.popjam_follow_button_not_following
        }
    } ?: StringResources.popjam_follow_button_not_following
}
