package net.sydalor.android.selective

import io.paperdb.Paper
import net.sydalor.android.graphql.AppConfig

/**
 * The app config as last fetched: the config query writes each config it receives to the
 * "app_config" entry of the default Paper book. Null until a fetch has succeeded once.
 */
object SelectiveConfigProvider {
    @JvmStatic
    fun current(): AppConfig? = try {
        Paper.book().read<AppConfig>("app_config")
    } catch (e: Exception) {
        null
    }
}
