package com.torvalix.app.core.common.di

import androidx.annotation.Keep
import net.sydalor.android.au0.p0
import net.sydalor.android.au0.y
import net.sydalor.android.fu0.n
import net.sydalor.android.iu0.d

@Keep
object DispatchersModule {

    @Dispatcher(ApDispatchers.Default)
    fun providesDefaultDispatcher(): y = p0.a

    @Dispatcher(ApDispatchers.IO)
    fun providesIODispatcher(): y = d.d

    @Dispatcher(ApDispatchers.Main)
    fun providesMainDispatcher(): y = n.a

    /**
     * Derived from the Main dispatcher's g member rather than built separately.
     */
    @Dispatcher(ApDispatchers.Immediate)
    fun providesImmediateDispatcher(): y = n.a.g
}
