package net.sydalor.android.admin

import net.sydalor.android.appconfig.AppConfigHolder

/** The admin menu's upgrade check: makes the app's upgrade a forced one. */
class BcpUpdateHelper {
    /** The next update check's dialog can then not be put off ("later" is gone, it cannot be cancelled). */
    fun onForceAppUpgrade() {
        val config = AppConfigHolder.config
        AppConfigHolder.config = config.copy(android = config.android.copy(forceUpdate = true))
    }
}
