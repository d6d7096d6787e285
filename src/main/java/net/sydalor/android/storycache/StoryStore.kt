package net.sydalor.android.storycache

import io.paperdb.Paper
import net.sydalor.android.graphql.AppConfig
import net.sydalor.android.logging.LogTree

/**
 * The app config last fetched from the CMS, as the config fetch caches it in the Paper book under
 * "app_config"; null when none was cached yet or the read fails.
 */
object StoryStore {

    @JvmStatic
    fun getStory(): AppConfig? = try {
        Paper.book().read<AppConfig>("app_config")
    } catch (e: Exception) {
        LogTree.logger.tag("AppConfigBook")
        LogTree.logError()
        null
    }
}
