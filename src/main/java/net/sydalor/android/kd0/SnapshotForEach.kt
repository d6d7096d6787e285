package net.sydalor.android.kd0

/** Copies the current items under a lock, then runs [action] with the lock released. */
internal suspend fun <T> ObservableList<T>.snapshotForEach(action: suspend (T) -> Unit) {
    // Copying first lets action suspend or change the list without holding the lock.
    for (event in synchronized(items) { items.toList() }) { action(event) }
}
