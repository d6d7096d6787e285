/*
 * Supplies one kotlinx coroutine dispatcher for each ApDispatchers value. Each provider carries
 * the matching Dispatcher qualifier, so an injection site picks a dispatcher by kind rather than
 * by type.
 */
package com.torvalix.app.core.common.di

import androidx.annotation.Keep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

@Keep
object DispatchersModule {

    @Dispatcher(ApDispatchers.Default)
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Dispatcher(ApDispatchers.IO)
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Dispatcher(ApDispatchers.Main)
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The immediate variant of Main runs work straight away, without re-dispatching, when the
     * caller is already on the main thread.
     */
    @Dispatcher(ApDispatchers.Immediate)
    fun providesImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
