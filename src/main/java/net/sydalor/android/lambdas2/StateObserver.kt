/*
 * Connects a state holder to an event owner in one of three ways picked by an integer: dispatching
 * a state listener through input events, a static attach, or the holder's own bind.
 */
package net.sydalor.android.lambdas2

import net.sydalor.android.events.EventOwner
import net.sydalor.android.state.StateHolder
import net.sydalor.android.state.StateListener
import net.sydalor.android.ui2.InputEvents

class StateObserver(
    private val state: StateHolder,
    private val owner: EventOwner,
    private val variant: Int
) {
    /**
     * Swaps the argument order and fixes variant 3, so objects built this way always take the
     * listener-dispatch branch.
     */
    constructor(owner: EventOwner, state: StateHolder) : this(state, owner, 3)

    suspend fun run() {
        when (variant) {
            3 -> {
                val flow = StateListener(state, 0)
                InputEvents.dispatch(owner, flow)
            }
            2 -> StateHolder.attach(state, owner)
            else -> state.bind(owner)
        }
    }
}
