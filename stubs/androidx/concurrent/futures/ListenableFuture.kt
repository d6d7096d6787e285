/*
 * Stand-in for androidx.concurrent:concurrent-futures-ktx (published only in Google's Maven
 * repository, which is not reached here): its one function, ListenableFuture.await, which Glance's
 * session manager calls on WorkManager's futures. It suspends until the future completes, gives its
 * value or throws its failure, and cancels the future when the caller is cancelled.
 */
@file:JvmName("ListenableFutureKt")

package androidx.concurrent.futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> ListenableFuture<T>.await(): T {
    if (isDone) {
        try {
            return get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
    return suspendCancellableCoroutine { continuation ->
        addListener({
            if (isCancelled) {
                continuation.cancel(CancellationException("the future was cancelled"))
            } else {
                try {
                    continuation.resume(get())
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause ?: e)
                }
            }
        }, DirectExecutor.INSTANCE)
        continuation.invokeOnCancellation { cancel(false) }
    }
}
