package net.sydalor.android.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The capture-free suspend block that a screen's news-list callback launches in the main
 * activity's lifecycle scope (explore's SearchCallback type 1 launches kind 10), built as the Java
 * callers build the merged lambdas: arity, completion, kind.
 *
 * The block captures neither the fragment nor the list, and no caller or neighbour shows a body
 * for kind 10 (the explore page renderer carries the callback that launches it but never calls
 * it), so it completes without doing anything.
 */
class ScopedTask(
    private val arity: Int,
    private val completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
