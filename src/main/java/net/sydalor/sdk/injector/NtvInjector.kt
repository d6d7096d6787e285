package net.sydalor.sdk.injector

import android.view.ViewGroup
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable
import java.lang.reflect.InvocationTargetException

/**
 * Interface that all Injectors extend from.
 */
interface NtvInjector<T : NtvInjectable>{

    /**
     * Gives the concrete injectable class. NtvBaseInjector compares it with the class of the
     * injectable already in a container to decide on reuse, and builds new instances of it by
     * reflection.
     */
    fun getInjectableClass(): Class<*>

    /**
     * Injects a view & copy into the ad's container view
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Returns null when nothing could be injected. NtvBaseInjector catches every Throwable and
     * returns null, so the declared exceptions never reach its callers.
     */
    fun inject(
        adContainerView: ViewGroup?,
        adData: NtvAdData
    ): NtvInjectable?

    /**
     * returns whether this injector can re-use the provided inject-able
     */
    fun canRecycle(injectable: NtvInjectable, data: NtvAdData): Boolean
}
