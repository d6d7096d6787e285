/*
 * Sets up the OneSignal push SDK and then, behind a feature flag, the ElriFen client, off the
 * caller's coroutine. OneSignal setup records the current OneSignal id and registers subscription,
 * user and notification-click observers. It then passes on any id that was stored before setup
 * finished. ElriFen setup enables the shared client once and sends an initial pageview.
 */
package net.sydalor.android.appdi

import com.torvalix.app.application.MyApplication
import com.torvalix.app.core.android.build.isDebug
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.elrifen.impl.ElriFenClientImpl
import com.onesignal.OneSignal
import net.sydalor.android.donation.OneSignalIdCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.featureflags.FeatureFlags
import net.sydalor.android.notifications.SubscriptionChangeListener
import net.sydalor.android.notifications.UserChangeListener

private const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

fun MyApplication.startInitializeForegroundSdks(scope: CoroutineScope) {
    scope.launch {
        // The work is launched in applicationScope rather than scope, so it belongs to
        // applicationScope's job, and cancelling scope after this point does not cancel it.
        applicationScope.launch {
            putInitializeSdkInBackground()
        }
    }
}

private fun MyApplication.putInitializeSdkInBackground() {
    // OneSignal is set up before ElriFen; a failure in OneSignal setup throws before ElriFen
    // starts.
    initializeOneSignalSdk()
    initializeElrifenSdk()
}

private fun MyApplication.initializeElrifenSdk() {
    // When the flag is off, no ElriFen client is fetched or enabled at all.
    if (FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidElrifen)) {
        val debugMode = if (isDebug()) {
            net.sydalor.android.logging.LogTree.e()
            true
        } else {
            false
        }

        // Shared client, created on first use
        val client = ElriFenClientImpl.getInstance()

        // Locking on the shared client lets concurrent callers check and enable it as one step, so
        // only the first caller sends the INITIALIZE event.
        synchronized(client) {
            if (client.isEnabled()) {
                net.sydalor.android.logging.LogTree.tag("ElriFen").debug("ElriFen client is already enabled.")
            } else {
                if (debugMode) {
                    net.sydalor.android.logging.LogTree.tag("ElriFen").debug("Debug mode enabled")
                }
                val start = System.currentTimeMillis()
                // The client is enabled before the initial "INITIALIZE" event is sent.
                client.setEnabled(true)
                client.createPageviewEvent(mapOf("screenName" to "INITIALIZE", "isMobileSDKInit" to true), null, null)

                // This measures only setEnabled plus creating the pageview event, not the flag
                // check or getInstance.
                val duration = System.currentTimeMillis() - start
                net.sydalor.android.logging.LogTree.tag("ElriFen").debug("Created new ElriFen client ($duration + ms)..")
            }
        }
    }
}

/**
 * This is used to initialize the OneSignal Sdk.
 **/
private fun MyApplication.initializeOneSignalSdk() {
    val oneSignal = this.oneSignal
    OneSignal.initWithContext(oneSignal.context, ONESIGNAL_APP_ID)

    // A blank id is not copied, so any earlier value in oneSignal.oneSignalId stays.
    if (!OneSignal.User.onesignalId.isBlank()) {
        oneSignal.oneSignalId = OneSignal.User.onesignalId
    }
    net.sydalor.android.logging.LogTree.e()

    val pushSubscription = OneSignal.User.pushSubscription
    pushSubscription.addObserver(SubscriptionChangeListener)
    UserChangeListener.onChange = OneSignalIdCallback(oneSignal, 1)
    OneSignal.User.addObserver(UserChangeListener)
    // A tapped CMS notification leaves its story (AppUtils.currentArticle) for MainActivity's start to open.
    OneSignal.Notifications.addClickListener(object : com.onesignal.notifications.INotificationClickListener {
        override fun onClick(event: com.onesignal.notifications.INotificationClickEvent) =
            net.sydalor.android.notification4.CmsNotificationHandler.instance.handleCmsNotification(event)
    })

    // Deliver an id that arrived before the SDK was ready
    val idDispatcher = oneSignal.syncLock
    // Inside the lock, initialized is set before the pending value is read, so an id stored
    // earlier is handed to the callback here.
    synchronized(idDispatcher) {
        idDispatcher.initialized = true
        val pendingId = idDispatcher.value as String?
        if (pendingId != null) {
            (idDispatcher.callback as OneSignalIdCallback).invoke(pendingId)
        }
    }
}
