/*
 * Declares a state-referencing provider that can toggle following of a user.
 */
package tv.superawesome.pj.ui.user.dataprovider

import tv.superawesome.pj.ui.common.state.StateReference

interface UserProvider : StateReference {
    fun toggleFollow()
}
