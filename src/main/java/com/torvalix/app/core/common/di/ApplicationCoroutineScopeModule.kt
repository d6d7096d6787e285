package com.torvalix.app.core.common.di

import androidx.annotation.Keep
import net.sydalor.android.au0.c0
import net.sydalor.android.au0.f0
import net.sydalor.android.au0.y
import net.sydalor.android.adsignals.d

@Keep
object ApplicationCoroutineScopeModule {
    // Application-wide scope whose context is a job combined with the IO dispatcher
    fun providesIOApplicationCoroutineScope(
        @Dispatcher(ApDispatchers.IO) ioDispatcher: y,
    ): c0 = f0.c(d.u(f0.f(), ioDispatcher))
}
