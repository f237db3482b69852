/*
 * A countdown that advance lowers by one per call and that toggle flips between running and
 * expired.
 */
package tv.superawesome.pj.ui.common.state

sealed class TimerState(val value: Int) {

    class Expired : TimerState(-1)
    class Running(value: Int = 10): TimerState(value)

    companion object {
        fun advance(old: TimerState): TimerState {
            return when (old) {
                is Running -> {
                    val seconds = old.value
                    // Running(0) becomes Running(-1) and only the next call expires, so the
                    // default of ten takes twelve calls.
                    if (seconds < 0) Expired() else Running(seconds - 1)
                }
                else -> Expired()
            }
        }

        // Running becomes Expired, and Expired becomes a fresh Running.
        fun toggle(old: TimerState): TimerState = if (old is Running) Expired() else Running()
    }
}
