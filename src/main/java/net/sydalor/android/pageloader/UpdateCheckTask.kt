package net.sydalor.android.pageloader

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.appconfig.AppConfigHolder
import net.sydalor.android.fu.UpdateCheckResult
import net.sydalor.android.rate.VersionChecker
import net.sydalor.android.upgrade.AppUpgradeInfo

/**
 * The start-up version check: reads the environments file (start-up job 1) and reports an update
 * when an upgrade may be offered and the version it names is newer than the installed one.
 */
class UpdateCheckTask(
    private val context: Context,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val info = StartupTask(context, 1).run() as AppUpgradeInfo
        val version = AppConfigHolder.config.android.version
        val available = info.canShowUpgrade && VersionChecker.isAppVersionNewerThan(context, version)
        return UpdateCheckResult(available, info.upgradeMessage, info.appStoreUrl)
    }
}
