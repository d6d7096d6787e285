package net.sydalor.android.appdi

import com.torvalix.app.application.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.sydalor.android.analytics.AnalyticsDefaults

fun MyApplication.startBackgroundTasks(scope: CoroutineScope) {
    scope.launch {
        runAuthAndAnalytics()
    }
}

suspend fun MyApplication.runMigrations() {
    // Whether migration succeeds or throws, the finally block releases the bookmarks startup gate,
    // so waiters on it never hang.
    try {
        paperDbMigrations.migrate()
    } catch (e: Throwable) {
        // A failed migration is only logged
        e.message
        net.sydalor.android.logging.LogTree.o()
    } finally {
        bookmarksStartupGate.started.complete(Unit)
    }
}

private suspend fun MyApplication.runAuthAndAnalytics() {
    // Auth and analytics run first, so the OneSignal id sync is the last step.
    authRepository.prewarm()
    analyticsManager.initialize(AnalyticsDefaults.create())
    oneSignal.syncOneSignalId()
}

/**
 * Released once the start-up migrations have run, whether they succeeded or not.
 */
class BookmarksStartupGate {
    @JvmField
    val started = kotlinx.coroutines.CompletableDeferred<Unit>()
}

/**
 * Brings the data the app keeps in Paper up to the current layout: runs the steps newer than the
 * version stored in the "migrations" book, then stores the newest version.
 */
class PaperDbMigrations(private val steps: List<suspend () -> Unit> = emptyList()) {
    suspend fun migrate() {
        val book = io.paperdb.Paper.book("migrations")
        val done = book.read("version", 0) ?: 0
        for (i in done until steps.size) {
            steps[i]()
            book.write("version", i + 1)
        }
    }
}
