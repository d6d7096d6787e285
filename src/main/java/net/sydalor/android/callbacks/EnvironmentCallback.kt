package net.sydalor.android.callbacks

import com.squareup.moshi.JsonAdapter
import com.torvalix.app.core.common.models.Environment
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import net.sydalor.android.appconfig.AppConfigHolder
import net.sydalor.android.logging.LogTree
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Handles the response of the environments file (start-up job 1): a successful body that parses
 * becomes the app's environment configuration ([AppConfigHolder]). [done] then completes with
 * whether the file was read, so an upgrade is offered only on a configuration that came from it;
 * a failed request or an unreadable body keeps the defaults and completes with false.
 */
class EnvironmentCallback(
    private val adapter: JsonAdapter<Environment>,
    private val done: CompletableDeferred<Boolean>,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        LogTree.logger.error(e)
        done.complete(false)
    }

    override fun onResponse(call: Call, response: Response) {
        val environment = try {
            response.use { if (it.isSuccessful) it.body?.let { body -> adapter.fromJson(body.source()) } else null }
        } catch (e: Exception) {
            LogTree.logger.error(e)
            null
        }
        if (environment != null) {
            AppConfigHolder.config = environment
        }
        done.complete(environment != null)
    }
}
