package net.sydalor.android.uikit

import android.app.Activity
import android.content.Intent
import android.os.Process

/**
 * Restarts the app for settings that only take effect at start (the consent choices): the
 * launcher activity is started in a new task and the current process ends.
 */
object ActivityRestarter {

    @JvmStatic
    fun restart(activity: Activity) {
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        val component = launch.component ?: return
        activity.startActivity(Intent.makeRestartActivityTask(component))
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
