/*
 * Persists the current screen in Paper under one fixed key, and both reading and writing log and
 * swallow every exception.
 */
package com.torvalix.app.core.storage.db.paper.screen

import androidx.annotation.Keep
import com.torvalix.app.core.common.model.screen.CurrentScreen
import io.paperdb.Paper
import net.sydalor.android.logging.LogTree

@Keep
object CurrentScreenBook {

    private const val KEY = "current_screen"

    /**
     * Returns null on any read failure, so callers cannot tell a failed read from a missing value.
     */
    fun read(): CurrentScreen? =
        try {
            Paper.book().read(KEY)
        } catch (ex: Exception) {
            LogTree.logger.info()
            null
        }

    /**
     * Each write replaces the previous screen under the same key, and a failed write is never
     * reported to the caller.
     */
    fun write(screen: CurrentScreen) {
        try {
            Paper.book().write(KEY, screen)
        } catch (ex: Exception) {
            LogTree.logger.info()
        }
    }
}
