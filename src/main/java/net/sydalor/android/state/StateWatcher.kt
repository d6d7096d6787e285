package net.sydalor.android.state

/** Watches state changes: visibility, settled, and flush. */
internal class StateWatcher(
    private val holder: StateHolder,
) {
    suspend fun settle() {
        holder.awaitSettled()
    }

    suspend fun syncVisible() {
        // Re-applies the current visible value so anything keyed on setVisible runs again without
        // changing state.
        holder.setVisible(holder.visible.value)
    }

    suspend fun flush() {
        holder.flushPending()
    }
}
