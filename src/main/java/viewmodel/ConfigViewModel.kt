package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.api.Optional
import com.google.firebase.perf.metrics.Trace
import com.torvalix.app.AppConfigQuery
import com.torvalix.app.config.exception.CMSAppConfigException
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import net.sydalor.android.graphql.AppConfig
import net.sydalor.android.graphql.AppConfigData
import net.sydalor.android.logging.LogTree
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.queryclient.QueryCall

/**
 * The app's CMS configuration (AppConfig), fetched at start from the content API's "/app/config"
 * and kept in Paper's "app_config", where the settings, the notification categories and local news
 * read it. A failure is reported to Crashlytics and keeps the config last stored.
 */
class ConfigViewModel : ViewModel() {

    fun loadConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                getAppConfig(null)
            } catch (failure: Exception) {
                LogTree.logger.error(failure)
            }
        }
    }

    suspend fun getAppConfig(input: String?): AppConfig? {
        val trace = Trace.create("app_config_query_trace")
        trace.start()
        try {
            val query = AppConfigQuery(Optional.Present("/app/config"), if (input == null) Optional.Absent else Optional.Present(input))
            val response = withTimeout(30_000L) { QueryCall(ConfigHolder.apolloClient, query).execute() }
            trace.stop()
            if (response.hasErrors()) {
                val message = "::getAppConfig: GraphQL errors: " + response.errors?.joinToString()
                Crashlytics.nonFatal(CMSAppConfigException(message, Exception()))
                throw IllegalStateException(message)
            }
            val appConfig = (response.data as AppConfigData?)?.appConfig
            if (appConfig != null) {
                // A failure to store the config is only logged; the fetched config is still returned.
                try {
                    Paper.book().write("app_config", appConfig)
                } catch (error: Exception) {
                    LogTree.logger.error(error)
                }
                return appConfig
            }
            val message = "::getAppConfig: response: $response, data: ${response.data}, Apollo exception message: " +
                "${response.exception?.message} errors: ${response.errors?.joinToString(",")}"
            Crashlytics.log(message)
            throw response.exception ?: IllegalStateException(message)
        } catch (failure: Throwable) {
            trace.stop()
            Crashlytics.log("::getAppConfig failed: " + failure.message)
            Crashlytics.nonFatal(failure)
            throw failure
        }
    }
}
