/*
 * Passes an Apollo request on in one of three ways, chosen by `variant`, and each way reads
 * `payload` as a different type. With variant 0 the request goes straight to an `HttpEngine` held
 * in `payload`. With variant 1 the items in `payload` are added to a list on a rebuilt request,
 * which then goes on down the chain. With any other variant a Basic Authorization header may be
 * added, the request goes on, and when the status is not 2xx the request and response descriptions
 * go to Crashlytics.
 */
package net.sydalor.android.request

import com.torvalix.app.core.common.variant.Mode
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.lansano.otpublishers.headless.Internal.Preferences.d
import com.lansano.otpublishers.headless.UI.DataModels.j
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.diagnostics.LogSink
import net.sydalor.android.logging.core.Logger
import net.sydalor.android.network.HttpResponse
import java.io.IOException

/**
 * The runtime type of `payload` must match `variant`: `d` for 0, an `ArrayList` for 1, and a
 * `String` credential otherwise. A mismatch throws `ClassCastException` in `intercept`.
 */
class ApolloLoggingInterceptor(
    @JvmField val payload: Any,
    @JvmField val variant: Int
) : ApolloInterceptor {
    @Throws(IOException::class)
    override suspend fun intercept(
        request: j,
        chain: QueryPlanner
    ): Any? {
        return when (this.variant) {
            // This branch never calls `chain.proceed`, so interceptors later in the chain do not
            // see the request.
            0 -> ((this.payload as d).c_3 as HttpEngine).execute(request)
            1 -> {
                // Appends the stored headers to the request before passing it on
                chain.proceed(
                    j.E(request)
                        .apply {
                            (e_3 as ArrayList<Any?>).addAll(this@ApolloLoggingInterceptor.payload as ArrayList<Any?>)
                        }
                        .m()
                )
            }
            else -> {
                // `newRequest` keeps the request as it came in, and only `updatedRequest` gets the
                // added header.
                val newRequest = request
                val updatedRequest = j.E(newRequest).apply {
                    // Basic credentials are only sent outside production builds
                    if (AppEnvironment.mode !== Mode.PROD) {
                        k("Authorization", "Basic ${this@ApolloLoggingInterceptor.payload as String}")
                    }
                }.m()

                // The description is built from the rebuilt request, so it reflects whatever was
                // added in the block above.
                val reqTag = "Request for ${updatedRequest.c_3 as String}. Headers: ${
                    (updatedRequest.d_3 as List<*>).joinToString { it.toString() }
                }"
                Logger.tag("Apollo")
                LogSink.write()

                val response = chain.proceed(updatedRequest) as HttpResponse
                // The response description names the incoming request, not the rebuilt one.
                val resTag = "Received response for ${newRequest.c_3 as String}. Status code ${response.statusCode}. " +
                        "Headers: ${response.headers.joinToString { it.toString() }}"

                Logger.tag("Apollo")
                LogSink.write()

                // For example, statuses 404, 500 or 302 put both descriptions in the Crashlytics
                // log, while 200 or 204 put nothing there.
                if (response.statusCode !in 200..299) {
                    Crashlytics.log(reqTag)
                    Crashlytics.log(resTag)
                }
                response
            }
        }
    }
}
