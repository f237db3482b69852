package tv.superawesome.pj.ui.common.state

import android.util.Log
import tv.superawesome.pj.ui.state.middlewares.Middleware

class StateStore() {
    var state: AppState = AppState()
        private set
    private var middlewares: List<Middleware> = listOf()
    private var delegates: Set<StateReference> = setOf()

    /**
     * Adds a delegate; from now on it is told of every change to a state it references.
     */
    fun subscribe(delegate: StateReference) {
        delegates = delegates + delegate
    }

    /**
     * Removes a delegate; it is no longer told of changes and the store holds no reference to it.
     */
    fun unsubscribe(delegate: StateReference) {
        delegates = delegates - delegate
    }

    /**
     * Runs on every reduced action; the delta is taken against the old state, so it must come
     * before state is replaced.
     */
    private fun notifyChange(newState: AppState) {
        val delta = computeDelta(state, newState)
        val deltaNames = delta.map { it.javaClass.simpleName }
        Log.w("Acme-X", "Delta is ${deltaNames}")
        state = newState
        // Delegates run after the assignment, so any read of state inside onStateChanged already sees
        // newState.
        createObserver(delegates, delta)(newState)
    }

    /**
     * Actions apply in order, each reducing from the state the previous one left.
     */
    fun dispatch(vararg action: BaseState) {
        action.forEach {
            val newState = AppStateReducers.reduce(state, it)
            notifyChange(newState)

            // handle middlewares
            middlewares.forEach { mw ->
                mw.handle(state, it)
            }
        }
    }

    private fun computeDelta(oldState: AppState, newState: AppState): List<State> {
        val config = StateUtils.valueIfChanged(oldState.config, newState.config)
        val session = StateUtils.valueIfChanged(oldState.session, newState.session)
        val username = StateUtils.valueIfChanged(oldState.register.username, newState.register.username)
        val password = StateUtils.valueIfChanged(oldState.register.password, newState.register.password)
        val login = StateUtils.valueIfChanged(oldState.login, newState.login)
        val users = StateUtils.mergeMaps(oldState.users, newState.users)
        val friends = StateUtils.mergeMaps(oldState.friends, newState.friends)
        val feeds = StateUtils.mergeMaps(oldState.feeds, newState.feeds)
        val itemStates = StateUtils.mergeMaps(oldState.itemState, newState.itemState)
        val comments = StateUtils.mergeMaps(oldState.comments, newState.comments)
        val alert = StateUtils.valueIfChanged(oldState.alert, newState.alert)
        val video = StateUtils.mergeMaps(oldState.video, newState.video)

        // A hash set keeps equal entries only once, so the returned list has no fixed order.
        val result = hashSetOf(
            config,
            session,
            username,
            password,
            login,
            alert)
        result.addAll(users.values)
        result.addAll(friends.values)
        result.addAll(feeds.values)
        result.addAll(itemStates.values)
        result.addAll(comments.values)
        result.addAll(video.values)
        return result.filterNotNull()
    }

    private fun createObserver(delegates: Set<StateReference>, delta: List<State>): (AppState) -> Unit {
        return { newState ->
            delegates.forEach { delegate ->
                delta.forEach {
                    // A delegate is told once for every delta entry it references, so one
                    // change can reach it several times.
                    if (delegate.references(it)) {
                        Log.e("Acme", "DP ${delegate} got updated because of ${newState.javaClass.simpleName}")
                        delegate.onStateChanged(newState)
                    }
                }
            }
        }
    }
}
