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
