/*
 * Turns a config fetch result into a Requested dispatch on the store, and passes store changes on
 * to a listener. A MediaPair is dispatched as it is. Anything else, null included, dispatches the
 * config already held in the store again, so the app falls back instead of stalling. Both
 * dispatches carry the current time. store must be set before the first result arrives, or the
 * lateinit access throws.
 */
package tv.superawesome.pj.ui.setup.dataproviders

import android.util.Log
import tv.superawesome.pj.ui.config.models.MediaMarker
import tv.superawesome.pj.ui.config.models.MediaPair
import tv.superawesome.pj.ui.common.state.AppState
import tv.superawesome.pj.ui.common.state.ConfigRequestState
import tv.superawesome.pj.ui.common.state.ConfigState
import tv.superawesome.pj.ui.common.state.State
import tv.superawesome.pj.ui.common.state.StateReference
import tv.superawesome.pj.ui.common.state.StateStore

class ServerConfigProvider : StateReference {

    lateinit var store: StateStore

    var listener: ConfigListener? = null

    internal fun getConfigHandler(config: MediaMarker?, e: Throwable?) {
        if (config is MediaPair) {
            this.store.dispatch(ConfigRequestState.Requested(
                config, System.currentTimeMillis()
            ))
        } else {
            Log.w("SuperAwesome", "Could not get server side config because of ${e?.message}")
            // at this point we fail gently to fallback config
            this.store.dispatch(ConfigRequestState.Requested(
                store.state.config.config,
                System.currentTimeMillis()
            ))
        }
    }

    /**
     * Only ConfigState instances count as referenced, and all other states are not.
     */
    override fun references(state: State) = (state is ConfigState)

    override fun onStateChanged(state: AppState) {
        listener?.onReady()
    }
}
