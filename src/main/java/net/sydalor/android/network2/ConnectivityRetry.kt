/*
 * Decides whether a failed network call should be retried, and waits before answering yes. It gets
 * the thrown error and the attempt count. An IOException, or an HTTP error that is not a client
 * error, on attempts 0 to 2 gets a backoff delay and true. Anything else gets false. For I/O
 * errors it also checks the owner's connectivity provider and, when offline, suspends until a
 * connected status arrives.
 */
package net.sydalor.android.network2

import com.welredor.android.network.NetworkConnectivityProvider
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.flow.FlowKt
import net.sydalor.android.ic0.AppUtils
import retrofit2.HttpException

class ConnectivityRetry(private val owner: HttpErrorReporter) {

    suspend operator fun invoke(
        executionContext: FlowCollector<*>,
        predicate: Throwable,
        retryCount: Long
    ): Boolean {
        val connectivityProvider = owner.networkConnectivityProvider
        // 500 ms, doubled for every attempt after the first.
        val delayMs = (500L shl kotlin.math.max(0, (retryCount - 1).toInt())).coerceAtLeast(500L)

        return when {
            // From a count of 3 on, the answer is false at once with no delay.
            retryCount < 3L -> {
                when (predicate) {
                    is IOException -> {
                        delay(delayMs)
                        // awaitFirst suspends until the status stream emits once and takes that
                        // value.
                        val status = connectivityProvider.connectivityStatus.awaitFirst()
                        if (status == NetworkConnectivityProvider.Status.NOT_CONNECTED) {
                            // Wait until a connection is reported again.
                            FlowKt.q(connectivityProvider.connectivityStatus.asFlow()) {
                                // The wait ends on the first status other than NOT_CONNECTED. Only
                                // then is true returned.
                                it != NetworkConnectivityProvider.Status.NOT_CONNECTED
                            }
                        }
                        true
                    }
                    is HttpException -> {
                        // Codes for which AppUtils.isClientError is true return false immediately,
                        // with no delay.
                        if (!AppUtils.isClientError(predicate.code())) {
                            delay(delayMs)
                            true
                        } else {
                            false
                        }
                    }
                    else -> {
                        // Any other throwable type is never retried, whatever the count.
                        false
                    }
                }
            }
            else -> {
                false
            }
        }
    }
}
