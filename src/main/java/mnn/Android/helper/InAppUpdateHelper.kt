/*
 * Runs the Play in-app update check on a launch screen, then moves on. Construction registers the
 * helper for install-state events and requests update info. A high-priority update starts an
 * immediate flow and a lower one a flexible flow, while no update or a failed lookup posts a
 * one-second delayed move to onboarding or main. The host activity must forward onActivityResult,
 * onResume, onStop and onDestroy. The recorded flow type decides whether a cancelled or failed
 * flow is offered again or skipped.
 */
package mnn.Android.helper

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.Task

import mnn.Android.R
import mnn.Android.api.AccountManager
import mnn.Android.ui.ScreenOpener

class InAppUpdateHelper(private var activity: Activity) : InstallStateUpdatedListener {

    private var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Set by startUpdateFlow and read by onActivityResult and handleResumeUpdate to choose between
     * retrying and moving on.
     */
    private var updateFlowType = 0

    /**
     * Created without a looper argument, so delayed posts run on the looper of the thread that
     * built the helper.
     */
    private val handler: Handler = Handler()
    private val retryDelayMillis = 1_000L
    /**
     * Guards scheduleNextScreen so that openNextScreen is posted at most once per helper, even
     * when several paths report that no update is needed.
     */
    private var nextScreenScheduled = false

    //request code of the update flow
    private val updateRequestCode = 100

    init {
        appUpdateManager.registerListener(this)
        checkForUpdate()
    }

    //check if this update is available and if so start the update process
    private fun checkForUpdate() {
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            handleUpdateInfo(info)
        }
        appUpdateInfo.addOnFailureListener {
            scheduleNextScreen()
        }
    }

    //handle different states of the update & start the update flow
    private fun handleUpdateInfo(info: AppUpdateInfo) {
        when {
            // The two priority branches cover every value: 5 or more, such as 5, gives an
            // immediate flow and 4 or less gives a flexible one. Any other availability goes
            // straight to the next screen.
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> when {
                info.updatePriority() >= 5 -> {
                    startUpdateFlow(info, AppUpdateType.IMMEDIATE)
                }
                info.updatePriority() <= 4 -> {
                    startUpdateFlow(info, AppUpdateType.FLEXIBLE)
                }
            }
            else -> scheduleNextScreen()
        }
    }

    private fun showInstallSnackbar() {
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // Tapping INSTALL asks the update manager to complete the downloaded update.
            setAction("INSTALL") {
                completeInstall(it)
            }
            setActionTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.torvalix_twilight_blue_lite
                )
            )
            setTextColor(ContextCompat.getColor(activity, R.color.black))
            setBackgroundTint(ContextCompat.getColor(activity, R.color.white))
        }
        snackbar.show()
    }

    //start installation
    private fun completeInstall(view: View) {
        appUpdateManager.completeUpdate()
    }

    private fun scheduleNextScreen() {
        if (nextScreenScheduled) return
        nextScreenScheduled = true
        handler.postDelayed({ openNextScreen() }, retryDelayMillis)
    }

    /**
     * Users without an account go to onboarding and others to the main screen; this activity is
     * then finished so it leaves the back stack.
     */
    private fun openNextScreen() {
        if (AccountManager.account == null) {
            ScreenOpener.openOnboardingOne(activity)
        } else {
            ScreenOpener.openMain(activity)
        }

        activity.finish()
    }

    private fun handleResumeUpdate(info: AppUpdateInfo) {
        // Checked in this order: a finished download shows the install prompt again, an update
        // already in progress is resumed only if it began as immediate, an installed one moves on,
        // and anything else repeats the full check.
        when {
            info.installStatus() == InstallStatus.DOWNLOADED -> {
                showInstallSnackbar()
            }
            info.updateAvailability() == UpdateAvailability
                .DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                if (updateFlowType == AppUpdateType.IMMEDIATE) {
                    startUpdateFlow(info, AppUpdateType.IMMEDIATE)
                }
            }
            info.installStatus() == InstallStatus.INSTALLED -> scheduleNextScreen()
            else -> checkForUpdate()
        }
    }

    private fun startUpdateFlow(info: AppUpdateInfo, type: Int) {
        appUpdateManager.startUpdateFlowForResult(info, type, activity, updateRequestCode)
        updateFlowType = type
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == updateRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {}
                // A cancelled or failed immediate flow is checked and offered again, while a
                // declined flexible flow lets the user continue; RESULT_OK changes nothing here.
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED, Activity.RESULT_CANCELED -> {
                    when {
                        updateFlowType == AppUpdateType.IMMEDIATE -> {
                            checkForUpdate()
                        }
                        updateFlowType == AppUpdateType.FLEXIBLE -> {
                            scheduleNextScreen()
                        }
                    }
                }
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        when {
            state.installStatus() == InstallStatus.DOWNLOADING -> {
                state.bytesDownloaded()
                state.totalBytesToDownload()
            }
            // Reached when a flexible download finishes while the listener is registered.
            state.installStatus() == InstallStatus.DOWNLOADED -> {
                showInstallSnackbar()
            }
        }
    }

    fun onResume() {
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { info ->
                handleResumeUpdate(info)
            }
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Both onStop and onDestroy unregister the listener so the update manager stops calling back
     * into this helper.
     */
    fun onStop() {
        appUpdateManager.unregisterListener(this)
    }

}
