/*
 * Turns one Profile into the strings, resource ids and visibility values a feed cell shows,
 * working each one out afresh on every read. Fallback chains choose the image and the avatar, and
 * a fixed order of user flags chooses the badge.
 */
package tv.superawesome.pj.ui.feed.viewmodels

import android.support.annotation.DrawableRes
import android.view.View
import tv.superawesome.pj.ui.R
import tv.superawesome.pj.ui.common.utils.DurationFormatter
import tv.superawesome.pj.ui.common.utils.UIUtils
import tv.superawesome.api.profile.Profile

data class FeedCellViewModel(
        private val feedItem: Profile
) {
    val mentionPattern: String get() = "(@[a-zA-Z0-9_]{3,})"
    val hashtagPattern: String get() = "(#[a-zA-Z0-9_-]{3,})"

    /**
     * Throws if sortKey is not a String.
     */
    val itemId: String get() = feedItem.sortKey as String
    val hasVideo: Boolean get() = feedItem.tags.any()

    val imageSource: String? get() {
        val tagged = feedItem.tags.any()
        val postUrl = feedItem.avatarUrl
        val parentUrl = feedItem.parent?.avatarUrl
        val title = feedItem.title
        val parentTitle = feedItem.parent?.title
        // With tags, a null avatarUrl falls back to the parent's avatar and then to the two
        // titles; without tags, only the titles are tried.
        return if (tagged) {
            postUrl ?: parentUrl ?: title ?: parentTitle
        } else {
            title ?: parentTitle
        }
    }

    val richContentUrl: String? get() = feedItem.userModel?.username

    val avatar: Any get() {
        val postingUser = feedItem.postingUser
        // Gives the medium-detail value, else the image value, else the default_profile drawable
        // id, which is why the type is Any.
        return with(UIUtils) { postingUser?.primaryEmail?.title.withDetailLevel(UIUtils.ImageDetailLevel.MEDIUM) } ?:
                postingUser?.primaryEmail?.image?.value ?:
                R.drawable.default_profile
    }

    val username: String get() = feedItem?.postingUser?.name ?: ""

    /**
     * first() throws NoSuchElementException on empty tags, so check hasVideo first.
     */
    val videoUrl: String get() = feedItem.tags.first()

    val description: String get() = feedItem?.bio ?: ""
    /**
     * GONE both when bio is null and when it is empty, since both become "".
     */
    val descriptionVisibility: Int get() = if (description.isEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }

    val formattedDate: String get() = DurationFormatter.formatElapsed(feedItem.createdAt)

    @get:DrawableRes
    val badgeResId: Int get() {
        val value = feedItem.postingUser ?: return R.drawable.badge_empty
        // The first matching flag wins, so a locked user at level 1000 gets the neonstar badge; at
        // level 999 with no flags the badge is empty.
        return when {
            value.isLocked -> R.drawable.badge_neonstar
            value.isMuted -> R.drawable.badge_staff
            value.isHidden -> R.drawable.badge_verified
            value.level >= 1000 -> R.drawable.badge_blackstar
            else -> R.drawable.badge_empty
        }
    }
    val likesCount: String get() = feedItem.score.toString()
    val sharesCount: String get() = feedItem.total.toString()
    val commentsCount: String get() = feedItem.count.toString()

    val isLiked: Boolean get() = feedItem.isVisible
    val isShared: Boolean get() = feedItem.isComplete
}
