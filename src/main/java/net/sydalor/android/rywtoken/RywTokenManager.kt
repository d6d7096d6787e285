package net.sydalor.android.rywtoken

import com.onesignal.common.consistency.enums.IamFetchRywTokenKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.sydalor.android.requests.TokenProvider
import net.sydalor.android.requests.TokenRequest
import net.sydalor.android.tokens.IamToken
import net.sydalor.android.tokens.IamTokenRequest

/**
 * [TokenProvider] that keeps the latest tokens per key and completes queued requests
 * once a user token for their key has been stored.
 */
internal class RywTokenManager : TokenProvider {
    /** Mutex held while storing tokens and while enqueueing requests. */
    private val lock = Mutex()

    /** Cached tokens indexed by `key`, then by [IamFetchRywTokenKey] (preserving insertion order). */
    private val indexedTokens = mutableMapOf<String, MutableMap<IamFetchRywTokenKey, IamToken>>()

    /**
     * Queue of pending requests waiting for tokens. Each entry is a (request, deferred) pair
     * where deferred is completed once a user token for the request's key is stored.
     */
    private val pendingOps = mutableListOf<Pair<TokenRequest, CompletableDeferred<IamToken?>>>()

    /**
     * Completes every still-open request with null and empties the queue; this path takes
     * the lock.
     */
    override fun cancel(): Unit = runBlocking {
        lock.withLock {
        // Collect entries first, then remove them from the queue
        val completedQueue = mutableListOf<Pair<TokenRequest, CompletableDeferred<IamToken?>>>()

        for (pendingTokenQueue in pendingOps) {
            val (iamRequest, deferred) = pendingTokenQueue
            if (!deferred.isCompleted) {
                deferred.complete(null)
            }
            // Every entry is dropped, including ones already completed elsewhere.
            completedQueue.add(pendingTokenQueue)
        }

        // Drop the resolved entries from the queue
        pendingOps.removeAll(completedQueue)
        }
    }

    /** Stores a token for [key] and completes any pending requests it satisfies. */
    suspend fun storeToken(
        key: String,
        token: IamFetchRywTokenKey,
        timestamp: IamToken,
    ) {
        // Storing and draining run under one lock so a request cannot be queued between the write
        // and the drain.
        lock.withLock {
            val entry = indexedTokens.getOrPut(key) { mutableMapOf() }
            // A later token for the same key and kind replaces the earlier one.
            entry[token] = timestamp
            drainCompleted()
        }
    }

    /**
     * Completes every pending request whose key has a user token. The result is the greater
     * of the user and subscription tokens by [IamToken.value]; if only the user token exists,
     * it is the user token.
     */
    fun drainCompleted() {
        val pendingTokenQueuesToRemove = mutableListOf<Pair<TokenRequest, CompletableDeferred<IamToken?>>>()

        for (pending in pendingOps) {
            val (request, deferred) = pending
            // Every queued request is assumed to be an IamTokenRequest; any other type throws
            // here.
            val iamRequest = request as IamTokenRequest
            val entry = indexedTokens[iamRequest.key] ?: continue
            // A subscription token alone never completes a request; it waits for the user token.
            if (entry[IamFetchRywTokenKey.USER] == null) continue

            val maxToken = listOfNotNull(
                entry[IamFetchRywTokenKey.USER],
                entry[IamFetchRywTokenKey.SUBSCRIPTION],
            ).maxByOrNull { it.value }

            val result: IamToken? = maxToken

            // A deferred completed earlier, such as by cancel, keeps its first value and is still
            // dropped.
            if (!deferred.isCompleted) {
                deferred.complete(result)
            }
            pendingTokenQueuesToRemove.add(pending)
        }

        // Removal is deferred until after the loop so the list is not changed while it is
        // iterated.
        pendingOps.removeAll(pendingTokenQueuesToRemove)
    }

    suspend fun enqueueToken(op: IamTokenRequest): CompletableDeferred<IamToken?> {
        return lock.withLock {
            // Queue the request, then try to complete it right away.
            val deferred = CompletableDeferred<IamToken?>()
            // Draining at once completes the request immediately when a user token for its key is
            // already stored.
            pendingOps.add(op to deferred)
            drainCompleted()
            deferred
        }
    }
}
