package net.sydalor.android.settings

import io.paperdb.Paper
import net.sydalor.android.logging.LogTree

/** Small flags of the app kept in the default Paper book. */
object Prefs {

    private const val KEY_PROMPT_DISMISSED = "location_prompt_dismissed"

    /** Write failures are logged and dropped, like the other Paper books. */
    @JvmStatic
    fun setPromptDismissed(dismissed: Boolean) {
        try {
            Paper.book().write(KEY_PROMPT_DISMISSED, dismissed)
        } catch (ex: Exception) {
            LogTree.logger.info()
        }
    }
}
