package tv.superawesome.api.group

import tv.superawesome.api.profile.Profile

interface GroupList{
    /**
     * The games are full Profile objects rather than identifiers.
     */
    val games: List<Profile>
}
