package net.sydalor.android.flowstate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.StateFlow;

/**
 * For the decompiled composables: a state flow collected as Compose state in the caller's
 * composition, in the composition's own coroutine context.
 */
public final class FlowStates {

    private FlowStates() {
    }

    public static <T> State<T> collectAsState(StateFlow<T> flow, Composer composer) {
        // Default mask 1: the context argument is left to its default.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
