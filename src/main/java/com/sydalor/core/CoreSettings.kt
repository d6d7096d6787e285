/*
 * Holds process-wide SDK flags and test settings, each with a fixed default. devLogsEnabled can
 * also be read through isDevLogsEnabled.
 */
package com.sydalor.core

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import net.sydalor.android.i60.j

object CoreSettings {
    private var isISIEnabled: Boolean by j(true)
    private var testAdType: CoreTestAdType by AtomicReference(CoreTestAdType.NATIVE)
    private var shouldTestSpecificAdType: Boolean by j(false)
    private var debugFlag = j(false)
    private var gamVersion: String? by AtomicReference<String?>(null)
    private var requestType: String? by AtomicReference<String?>(null)

    var devLogsEnabled: Boolean by j(false)
    private var autoPrefetchEnabled: Boolean by j(true)

    private var placeholderMode: Boolean by j(true)
    private var placeholderModeOverride: Boolean by j(false)

    private var pendingPrefetchCountdown = AtomicInteger()
    private var pendingPrefetch = j(false)

    fun isDevLogsEnabled(): Boolean {
        return devLogsEnabled
    }

    /**
     * Both must be true: the local flag, which defaults to true, and the remote config flag, so
     * either one can turn prefetch off.
     */
    fun isAutoPrefetchEnabled(): Boolean = autoPrefetchEnabled && CoreConfigService.config2.autoPrefetchEnabled
}
