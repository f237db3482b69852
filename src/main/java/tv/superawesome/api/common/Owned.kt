package tv.superawesome.api.common

import tv.superawesome.api.settings.Settings2

interface Owned{
    var postingUser: Settings2?
    val postingUserId: String
}
