package com.torvalix.app.ui.widgets.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import net.sydalor.android.appdi.AppComponent
import net.sydalor.android.glance.WidgetEntryPoint
import net.sydalor.android.topnews.PageDataFetcher

/**
 * The worker the widgets enqueue. WorkManager builds it with its default factory (context and
 * parameters only); it builds the worker named in the input under [DELEGATE_CLASS_NAME] with the
 * page fetcher of the application component, and runs it in its place.
 */
class DelegatingWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val className = inputData.getString(DELEGATE_CLASS_NAME)
            ?: throw IllegalArgumentException("no worker class under $DELEGATE_CLASS_NAME")
        val pageDataFetcher = (EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java) as AppComponent)
            .pageDataFetcherProvider.get() as PageDataFetcher
        val delegate = Class.forName(className)
            .asSubclass(CoroutineWorker::class.java)
            .getConstructor(Context::class.java, WorkerParameters::class.java, PageDataFetcher::class.java)
            .newInstance(appContext, params, pageDataFetcher)
        return delegate.doWork()
    }

    companion object {
        /** The input key that names the worker to run; the schedulers write it. */
        const val DELEGATE_CLASS_NAME = "RouterWorkerDelegateClassName"
    }
}
