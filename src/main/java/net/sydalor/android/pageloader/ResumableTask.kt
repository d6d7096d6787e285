package net.sydalor.android.pageloader

import android.content.Context

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.snapshotFlow

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.utils.io.charsets.MalformedInputException

import net.sydalor.android.lists.ListStateReader

/**
 * Hands the page at [index] to the view model of [task].
 */
internal suspend fun runStartup(task: PageLoader, context: Context, index: Int) {
    val viewModel = task.viewModel()

    PageViewModel.invokeOnPageLoad(viewModel, context, index)
}

/**
 * Turns a response with a status code of 300 or more into a [ResponseException],
 * unless validation is switched off for the request or the call is already marked as validated.
 */
internal suspend fun validateResponse(response: net.sydalor.android.lp0.b) {
    val shouldValidate = response.b().d().attributes.b(net.sydalor.android.gp0.r.b_3)
    if (!shouldValidate) {
        net.sydalor.android.gp0.h.b_3.b("Skipping default response validation for ${response.b().d().url}")
        return
    }
    val statusCode = response.g().b
    val call = response.b()
    // Responses below 300 return here, before the already-validated check is ever read.
    if (statusCode < 300) return

    val skipValidationKey = net.sydalor.android.gp0.h.a
    // A call carrying this key was marked by an earlier pass, so validation ends here instead of
    // throwing a second time.
    if (call.d().attributes.c().containsKey(skipValidationKey)) return // already validated

    val savedCall = net.sydalor.android.ff.f.R(call)
    // The key goes on the saved call, so validating that call returns early at the check above.
    savedCall.d().attributes.e(skipValidationKey, Unit)
    val savedResponse = savedCall.e()

    // A body that cannot be decoded still ends in the status exception, with a placeholder text in
    // place of the body.
    val body = try {
        net.sydalor.android.ix0.b.k(savedResponse, net.sydalor.android.qt0.c.a)
    } catch (e: MalformedInputException) {
        "<body failed decoding>"
    }
    // For example, 404 gives a ClientRequestException; codes of 600 or more fall through to the
    // generic ResponseException.
    val error = when (statusCode) {
        in 300..399 -> RedirectResponseException(savedResponse, body)
        in 400..499 -> ClientRequestException(savedResponse, body)
        in 500..599 -> ServerResponseException(savedResponse, body)
        else -> ResponseException(savedResponse, body)
    }
    net.sydalor.android.gp0.h.b_3.b("Default response validation for ${response.b().d().url} failed with $error")
    throw error
}

/**
 * Animates [rs] to the item at [index] from within a scroll.
 */
internal suspend fun net.sydalor.android.f2.t1.runStyledScroll(rs: net.sydalor.android.l2.u, index: Int) {
    val itemsInfo = net.sydalor.android.l2.r(this, rs, 0)
    net.sydalor.android.n2.x0.a(itemsInfo, index, 100, rs.f.value.i)
}

/**
 * Waits on the list state, then brings the item at [index] into the viewport.
 */
internal suspend fun scrollToIndex(
    lazyState: net.sydalor.android.l2.u,
    list: List<String>,
    index: Int,
) {
    // A negative index leaves the list unchanged.
    if (index < 0) return
    val stateFlow = snapshotFlow(ListStateReader(lazyState, 0))
    kotlinx.coroutines.flow.FlowKt.q(stateFlow, ItemListTask(list, null, 13))
    val layoutInfo = lazyState.i()

    val itemInView = layoutInfo.k.firstOrNull { itemInfo -> itemInfo.a_4 == index }

    if (itemInView == null) {
        // The item is not laid out yet, so the list state scrolls to it
        lazyState.c(MutatePriority.Default) { runStyledScroll(lazyState, index) }
        return
    }

    // Content area between the leading and trailing padding
    val listStart = layoutInfo.l + -layoutInfo.l
    val listEnd = layoutInfo.m - layoutInfo.p

    val distance = calculateDistanceTo(itemInView, listStart, listEnd)
    if (distance != 0) {
        net.sydalor.android.f2.a3.c(
            lazyState,
            distance,
            net.sydalor.android.z1.c.p(0.0f, 0.0f, null, 7),
        )
    }

}


/**
 * Distance to scroll so that the item lies between [leadingEdge] and [trailingEdge]; 0 if it already does.
 */
private fun calculateDistanceTo(
    item: net.sydalor.android.l2.o,
    leadingEdge: Int, trailingEdge: Int,
): Int {
    val itemStart = item.o

    // Example: edges 0..150, item at 120 with size 50 ends at 170, giving 20. An item at -30 gives
    // -30, and the leading edge is checked first.
    return if (itemStart < leadingEdge) {
        itemStart - leadingEdge
    } else {
        val itemEnd = itemStart + item.p
        if (itemEnd > trailingEdge) {
            itemEnd - trailingEdge
        } else {
            0
        }
    }
}
