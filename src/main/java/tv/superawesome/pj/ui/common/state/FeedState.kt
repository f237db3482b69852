/*
 * Immutable snapshot of one feed: its id, loaded profiles, last id and error.
 */
package tv.superawesome.pj.ui.common.state

import tv.superawesome.api.profile.Profile

data class FeedState(val feedId: FeedId? = null,
                     val items: List<Profile> = mutableListOf(),
                     val lastId: String? = null,
                     val error: Throwable? = null): State {

    /**
     * Prints feedId under the label stateId.
     */
    override fun toString(): String {
        return "FeedState(stateId=$feedId, items=$items, lastId=$lastId, error=$error)"
    }

}
