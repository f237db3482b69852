package tv.superawesome.pj.ui.common.state

/**
 * Base class for UI states
 */
sealed class BaseState {
}
