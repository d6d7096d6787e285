/*
 * Holds state created by w.c from InitialState and exposes it through m1 as stateFlow.
 */
package net.sydalor.android.state4

import kotlinx.coroutines.CoroutineDispatcher
import net.sydalor.android.debounce.m1
import net.sydalor.android.debounce.w
import androidx.lifecycle.ViewModel

class StateHolder(val scope: CoroutineDispatcher) : d1() {

    val state = w.c(InitialState)
    val stateFlow = m1(state)

}
