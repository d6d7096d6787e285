package net.sydalor.android.ko

import android.os.SystemClock
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.appcheck.FirebaseAppCheck
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.Volatile
import kotlinx.coroutines.suspendCancellableCoroutine
import net.sydalor.android.iz.Logger2
import net.sydalor.android.logging.LogTree

/** Fetches a Firebase App Check token; a forced refresh is allowed at most once per interval. */
internal object AppCheckTokenProvider {
    private const val APP_CHECK_REQUEST_INTERVAL_MS = 60_000L

    @Volatile
    private var lastRequestTime: Long = 0L

    suspend fun fetchAppCheckToken(forceRefresh: Boolean): String? {
        // Rate limiting using elapsedRealtime(), a monotonic clock since boot
        val shouldFetch = if (forceRefresh) {
            synchronized(this) {
                val now = SystemClock.elapsedRealtime() // Monotonic, not affected by wall-clock changes
                // With lastRequestTime at zero, the first forced call passes only once the clock
                // since boot reaches the interval.
                if (now - lastRequestTime >= APP_CHECK_REQUEST_INTERVAL_MS) {
                    // The slot is taken before the request, so a failed fetch still blocks forced
                    // refreshes for the interval.
                    lastRequestTime = now
                    true
                } else {
                    false
                }
            }
        } else {
            // A forced refresh inside the interval falls back to a normal, possibly cached, token
            // fetch.
            false
        }

        return try {
            // Listeners run on the main thread; a cancelled task cancels this coroutine.
            suspendCancellableCoroutine { continuation ->
                FirebaseAppCheck.getInstance()
                    .getToken(shouldFetch)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { result -> continuation.resume(result.token) }
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD) { e -> continuation.resumeWithException(e) }
                    .addOnCanceledListener(TaskExecutors.MAIN_THREAD) { continuation.cancel() }
            }
        } catch (e: CancellationException) {
            // Caught before Throwable so cancellation is never turned into a null token.
            throw e  // Re-throw so parent coroutine knows we were cancelled
        } catch (e: Throwable) {
            // Any other error: log and return null
            LogTree.tag("AppCheck")
            Logger2.log()
            // Failures give null rather than throwing, so callers must handle a missing token.
            null
        }
    }
}
