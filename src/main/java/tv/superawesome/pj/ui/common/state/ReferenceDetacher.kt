/*
 * Builds a new AppState from a fixed snapshot by running StateReducers.removeUnreferenced over six
 * keyed collections with the full reference set and the removed reference, then copying the
 * results in; all other fields are unchanged.
 */
package tv.superawesome.pj.ui.common.state

internal class ReferenceDetacher(private val state: AppState) : (Set<StateReference>, StateReference) -> AppState {
    /**
     * Works only on the state captured at construction, so a later change to the store is not seen
     * here.
     */
    override fun invoke(allReferences: Set<StateReference>, deletedReference: StateReference): AppState {
        val users = StateReducers.removeUnreferenced(state.users).invoke(allReferences, deletedReference)
        val friends = StateReducers.removeUnreferenced(state.friends).invoke(allReferences, deletedReference)
        val feeds = StateReducers.removeUnreferenced(state.feeds).invoke(allReferences, deletedReference)
        val itemState = StateReducers.removeUnreferenced(state.itemState).invoke(allReferences, deletedReference)
        val comments = StateReducers.removeUnreferenced(state.comments).invoke(allReferences, deletedReference)
        val video = StateReducers.removeUnreferenced(state.video).invoke(allReferences, deletedReference)

        return state.copy(
            users = users,
            friends = friends,
            feeds = feeds,
            itemState = itemState,
            comments = comments,
            video = video)
    }
}
