/*
 * Suspends the caller on Firebase Remote Config's fetch-and-activate task, then resumes it with
 * whether that task succeeded.
 */
package net.sydalor.android.coroutine3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Waits until the remote configuration has fetched and activated its values. */
class a1(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * The task's listener may fire after this coroutine was cancelled. The isActive check then
     * drops the result, so resume never reaches a finished continuation.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = suspendCancellableCoroutine { cont ->
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            if (cont.isActive) cont.resume(task.isSuccessful)
        }
    }
}
