package tv.superawesome.api.common

import tv.superawesome.api.settings.Settings2

interface Owned{
    val author: Settings2
    val authorName: String
    /**
     * author is read-only here; replacing it goes through setOwner.
     */
    fun setOwner(owner: Settings2)
}
