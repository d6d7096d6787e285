// Stands in for the unserved consent SDK: whether its downloads go through a custom proxy domain.
// The app configures none (see OTCustomConfigurator).
package net.sydalor.android.proxy

import android.content.Context

object ProxySettings {
    @JvmStatic
    fun isProxyEnabled(context: Context): Boolean = false
}
