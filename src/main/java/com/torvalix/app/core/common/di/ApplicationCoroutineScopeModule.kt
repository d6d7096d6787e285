package com.torvalix.app.core.common.di

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineDispatcher
import net.sydalor.android.adsignals.d

@Keep
object ApplicationCoroutineScopeModule {
    // Application-wide scope whose context is a job combined with the IO dispatcher
    fun providesIOApplicationCoroutineScope(
        @Dispatcher(ApDispatchers.IO) ioDispatcher: CoroutineDispatcher,
    ): CoroutineScope = BuildersKt.c(d.u(BuildersKt.f(), ioDispatcher))
}
