package tv.superawesome.api.user.model

import tv.superawesome.api.common.Sortable

interface UserModel: Sortable{
    /**
     * The username may be null, and ordering uses the separate sortKey from Sortable.
     */
    val username: String?
}
