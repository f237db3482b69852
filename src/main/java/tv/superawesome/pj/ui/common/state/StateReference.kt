package tv.superawesome.pj.ui.common.state

/**
 * removeUnreferenced decides deletions using references.
 */
interface StateReference {
    fun references(state: State): Boolean
    fun detach(state: AppState)
}
