package net.sydalor.android.appdi

import android.app.Application
import com.torvalix.app.application.MyApplication
import com.torvalix.app.core.android.build.isDebug
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.elrifen.impl.ElriFenClientImpl
import com.onesignal.OneSignal
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.featureflags.FeatureFlags
import net.sydalor.android.notifications.SubscriptionChangeListener
import net.sydalor.android.notifications.UserChangeListener

private const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

/**
 * The outer launch only hands off to applicationScope, so the SDK setup outlives the caller's
 * scope; the caller's coroutine ends once the inner job is queued.
 */
fun MyApplication.startInitializeForegroundSdks(scope: CoroutineScope) {
    scope.launch {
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
    if (FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidElrifen)) {
        val onInitialized = net.sydalor.android.y2.i(this, 5)
        val debugMode = if (isDebug()) {
            net.sydalor.android.logging.LogTree.e()
            true
        } else {
            false
        }
        val configuration = com.lansano.otpublishers.headless.cmp.api.r(this, debugMode)

        // Shared client, created on first use
        val client = ElriFenClientImpl.getInstance()
        val callback = net.sydalor.android.q1.n2(onInitialized, 13)

        // Holding the client's lock makes the enabled check and the setup below one step, so a
        // second caller sees the client as enabled and only gets the callback.
        synchronized(client) {
            if (client.isEnabled()) {
                (client.c as net.sydalor.android.a50.b).h("ElriFen client is already enabled.")
                callback.b(net.sydalor.android.iv.d.b)
            } else {
                if (debugMode) {
                    net.sydalor.android.a50.b.d_3 = true
                    (client.c as net.sydalor.android.a50.b).g("Debug mode enabled")
                }
                // An empty appID falls back to the package name, so the appID is never empty when
                // logged below.
                if ((configuration.f as String).isEmpty()) {
                    (client.c as net.sydalor.android.a50.b).g("Using the application package name as appID.")
                    configuration.f = packageName
                }
                // Without a hostname the client is left unset up and the callback receives the
                // failure instead of throwing.
                if ((configuration.e as String).isEmpty()) {
                    (client.c as net.sydalor.android.a50.b)
                        .c("Unable to use ElriFen client. Make sure the hostname is set.")
                    callback.b(net.sydalor.android.iv.f("Hostname is empty"))
                } else {
                    client.b = WeakReference(this)
                    client.p = configuration

                    val start = System.currentTimeMillis()
                    (client.c as net.sydalor.android.a50.b).g("Hostname: ${configuration.e as String}")
                    (client.c as net.sydalor.android.a50.b).g("AppID: ${configuration.f as String}")
                    client.e_3 = net.sydalor.android.lx.d.x(this, "bc_commitlog_v2")
                    client.f_2 = net.sydalor.android.lx.d.x(this, "bc_requestlog_v2")
                    client.d = net.sydalor.android.lv.h(0, false)
                    client.g_2 = net.sydalor.android.i70.o(this, client)
                    client.h_2 = CoroutineScope(Dispatchers.IO)
                    client.i_2 = net.sydalor.android.i70.o(client)
                    net.sydalor.android.w40.u.y(this, configuration.e as String, client.getProfileId())
                    net.sydalor.android.lv.c(this, client)
                    // The client is enabled before the initial "INITIALIZE" event is sent with the
                    // callback.
                    client.setEnabled(true)
                    client.createPageviewEvent(mapOf("screenName" to "INITIALIZE", "isMobileSDKInit" to true), null, callback)

                    val duration = System.currentTimeMillis() - start
                    (client.c as net.sydalor.android.a50.b).g("Created new ElriFen client ($duration + ms)..")
                    (client.c as net.sydalor.android.a50.b)
                        .g("ElriFen client is ${if (client.isEnabled()) "enabled" else "disabled"}")

                    // An install referrer failure is logged and does not stop the rest of setup.
                    try {
                        val context = client.h() ?: throw IllegalArgumentException("Please provide a valid Context.")
                        val installReferrerClient = net.sydalor.android.mg.a(context)
                        installReferrerClient.b(net.sydalor.android.j20.p80(installReferrerClient, 12, client, false))
                    } catch (e: Exception) {
                        (client.c as net.sydalor.android.a50.b).d("Install referrer Exception caught: Exception:", e)
                    }

                    net.sydalor.android.ov.a.a(configuration.d_3 as Application)
                }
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

    // A blank id is skipped, so a previously stored oneSignalId is kept.
    if (!(OneSignal.e() as net.sydalor.android.li0.l).g().isBlank()) {
        oneSignal.oneSignalId = (OneSignal.e() as net.sydalor.android.li0.l).g()
    }
    net.sydalor.android.logging.LogTree.e()

    val pushSubscription = ((OneSignal.e() as net.sydalor.android.li0.l).b as net.sydalor.android.cj0.f).f_2.a()
        as net.sydalor.android.li0.g
    pushSubscription.b.g(SubscriptionChangeListener)
    UserChangeListener.onChange = net.sydalor.android.gp.d(oneSignal, 1)
    (OneSignal.e() as net.sydalor.android.li0.l).e.g(UserChangeListener)
    OneSignal.b().f()

    // Deliver an id that arrived before the SDK was ready
    val idDispatcher = oneSignal.idDispatcher
    // Setting isReady and reading pendingId under the same lock means an id is either queued
    // before this point and delivered here, or arrives after and goes through the ready path.
    synchronized(idDispatcher) {
        idDispatcher.isReady = true
        val pendingId = idDispatcher.pendingId as String?
        if (pendingId != null) {
            (idDispatcher.listener as net.sydalor.android.gp.d).invoke(pendingId)
        }
    }
}
