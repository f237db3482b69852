/*
 * Hook called with the app state and an action to handle.
 */
package tv.superawesome.pj.ui.state.middlewares

import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.BaseState

interface Middleware {
    fun handle(state: AppState, action: BaseState)
}
