package net.sydalor.android.mainactivity

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a suspend lambda written in Java (a Function2 of the scope and the continuation, such as
 * NoInternetCoroutine) in the calling coroutine, as Kotlin runs its own suspend lambdas: the
 * lambda either returns its result or suspends and resumes the caller later.
 */
suspend fun <T> CoroutineScope.runLambda(block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
    suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(this, continuation) }
