/*
 * Reads the marker from the storage, treats it as an IndexMap, and sends the os__session_duration
 * event with the given duration and collected class names.
 */
package net.sydalor.android.playback.actions

import net.sydalor.android.classnames.ClassNames
import net.sydalor.android.indexing.IndexMap

suspend fun sessionDurationCoroutine(storage: Storage, durationMillis: Long) {
    val marker = storage.marker
    val indexMap = marker as IndexMap
    val classNames = (indexMap.source as ClassNames).collect()
    indexMap.sendEvent("os__session_duration", 0.0f, durationMillis, classNames)
}
