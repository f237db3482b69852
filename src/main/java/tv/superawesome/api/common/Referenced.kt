package tv.superawesome.api.common

import tv.superawesome.api.profile.Profile

interface Referenced{
    val reference: String
    /**
     * Owned declares setOwner taking Settings2, so implementing both gives two overloads.
     */
    fun setOwner(owner: Profile)
}
