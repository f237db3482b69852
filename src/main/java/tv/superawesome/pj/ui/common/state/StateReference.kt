package tv.superawesome.pj.ui.common.state

/**
 * removeUnreferenced decides deletions using references; the store calls onStateChanged when a
 * referenced state changes.
 */
interface StateReference {
    fun references(state: State): Boolean
    fun onStateChanged(state: AppState)
}
