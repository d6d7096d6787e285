package net.sydalor.android.background

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs short start-up work off the main thread, one task after another. */
object BackgroundRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun run(task: Runnable) {
        executor.execute(task)
    }
}
