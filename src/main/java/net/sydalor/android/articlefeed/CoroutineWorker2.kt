/*
 * Top-level suspend helpers that mostly read fields from the object passed in and hand built
 * values to a single call: bookmark sync keyed by normalized URL, a flow emit, error reporting and
 * database work. runActionMode and updateMenu set state on their owner, suspend until a pending
 * call finishes, and then reset that state in a finally block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.articlefeed

import android.os.Looper
import android.view.ActionMode
import com.torvalix.app.core.common.model.article.Article
import com.welredor.android.common.room.WelredorDb_Impl
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import net.sydalor.android.adsignals.ApplicationContexts
import net.sydalor.android.j8.r0
import net.sydalor.android.j8.x
import net.sydalor.android.j8.y0

suspend fun loadBookmarkKeys(owner: ArticleSyncer, url: String) {
    val repository = owner.repository
    val articles = listOf(url)

    // Keyed by the normalized URL, with no article attached
    val buildMap = articles.associateBy({ ApplicationContexts.normalizeUrl(it) }, { null })
    repository.syncBookmarks(buildMap)
}

suspend fun loadBookmarkArticles(owner: ArticleSyncer, article: Article) {
    val repository = owner.repository
    val articles = listOf(article)
    // The copy carries the normalized URL, so key and value agree; an article with bookmarked
    // false maps to null, the same form loadBookmarkKeys sends.
    val buildMap = articles.associate {
        val url = it.copy(url = ApplicationContexts.normalizeUrl(it.url))
        url.url to (if (!url.bookmarked) null else url)
    }
    repository.syncBookmarks(buildMap)
}

suspend fun fetchBookmarkFlag(receiver: Ref.ObjectRef<Any?>, owner: FlowCollector<Any?>) {
    val flag = receiver.element
    // The NULL marker stands for a real null value
    val url = if (flag === NULL) null else flag
    owner.emit(url)
    // The slot is cleared only after emit returns; if emit throws, the element keeps its value.
    receiver.element = null
}

suspend fun fetchWithFallback(receiver: x): Pair<y0, Boolean> {
    // A failed cast of f's result is caught here too, so it reaches the r0 fallback; the Boolean
    // is true on both paths.
    return runCatching {
        receiver.f(true) as y0
    }.getOrElse {
        r0(it, receiver.g().a())
    } to true
}

suspend fun reportErrors(
    owner: net.sydalor.android.ff.i,
    errors: List<net.sydalor.android.pk0.a>
): Any? {
    val reportError = owner.d_3 as ErrorsApi
    // Fields are passed in order; i is split into lines, so "a\nb" becomes ["a", "b"], and a null
    // i stays null.
    val map = errors.map {
        ErrorReportBody(
            it.b,
            it.c,
            it.d,
            it.e,
            it.f_2,
            it.g,
            it.h,
            it.i?.split("\n"),
            it.j,
            it.k,
            it.l
        )
    }
    return reportError.reportError(map)
}

suspend fun runWork(receiver: net.sydalor.android.q3.m, work: Function3<*, *, *, *>) {
    net.sydalor.android.q3.g.e(
        net.sydalor.android.q3.h(receiver, 3),
        net.sydalor.android.fd.a(work, receiver, null, 27)
    )
}

suspend fun clearWelredorCache(receiver: WelredorDb_Impl, query: net.sydalor.android.n3.f): Any? {
    return receiver.w(false, net.sydalor.android.sd.d(receiver, null, query, 0))
}

suspend fun runActionMode(owner: net.sydalor.android.x2.f, menu: net.sydalor.android.z2.d) {
    val token = owner.e
    val view = owner.a
    val responder = net.sydalor.android.x2.e()
    val flow = net.sydalor.android.x2.b(owner, menu, 0)
    val audioCacheCallback = net.sydalor.android.x2.b(owner, menu, 1)
    var callback = net.sydalor.android.x2.d(responder, flow, audioCacheCallback, view)

    // The optional configurator may replace the callback; a null result keeps the default one.
    val configurator = owner.b
    if (configurator != null) {
        val configured = configurator.invoke(callback) as net.sydalor.android.x2.d?
        if (configured != null) {
            callback = configured
        }
    }

    // The action mode has to be started on the view's own thread
    if (Looper.myLooper() != view.handler?.looper) {
        // The runnable is cached in owner.i so later calls post the same instance and the cleanup
        // below can remove it.
        val runnable = owner.i
            ?: net.sydalor.android.u70.f(owner, 5, callback, responder).also { owner.i = it }
        view.post(runnable)
    } else {
        val actionMode = view.startActionMode(
            net.sydalor.android.x2.k(callback),
            ActionMode.TYPE_FLOATING
        ) ?: return
        owner.h = actionMode
    }

    // The finally block runs whether d() completes, throws or is cancelled.
    try {
        responder.a.d()
    } finally {
        token.a()
        if (Looper.myLooper() != view.handler?.looper) {
            val finisher = owner.j
                ?: net.sydalor.android.r40.t(owner, 24).also { owner.j = it }
            view.post(finisher)
        } else {
            owner.h?.finish()
        }
        // Drops any start runnable still queued so it cannot open a mode after cleanup.
        owner.i?.let { view.removeCallbacks(it) }
        owner.h = null
    }
}

suspend fun updateMenu(owner: net.sydalor.android.z2.c, state: net.sydalor.android.z2.b) {
    val menuState = owner.c

    // menuState holds state only while state.b.d() suspends and is reset to null on every exit.
    try {
        menuState.value = state
        state.b.d()
    } finally {
        menuState.value = null
    }
}
