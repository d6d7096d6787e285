/*
 * Starts comScore analytics once per process when the app first comes to the foreground, and
 * flushes the log every time it goes to the background. The consent value stored under "targeting"
 * and the device's Android ID become persistent labels on the publisher configuration. The
 * application's initialized2 flag is the one-time guard.
 */
package com.torvalix.app.application;

import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.comscore.Analytics;
import com.comscore.ClientConfiguration;
import com.comscore.PublisherConfiguration;

import io.paperdb.Paper;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.logging.LogTree;

/**
 * The application's observer of the process lifecycle (the obfuscated build merged it into the
 * player pool's and the vertical overlay's observer, player3.LifecycleHandler): the first start
 * sets up and starts comScore; each stop flushes the log.
 */
public final class AppProcessObserver implements DefaultLifecycleObserver {
    public final MyApplication application;

    public AppProcessObserver(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        MyApplication myApplication = this.application;
        // Later foreground starts return here. The flag is set before any setup, so a throw
        // further down is never retried.
        if (myApplication.initialized2) {
            return;
        }
        myApplication.initialized2 = true;
        ClientConfiguration.Builder publisherId = new PublisherConfiguration.Builder().publisherId("COMSCORE_PUBLISHER_ID");
        String str = null;
        // A failed read of the consent book is logged and leaves str null, which counts as no
        // consent below.
        try {
            str = (String) Paper.book().read("targeting");
        } catch (Exception e) {
            LogTree.logger.info("OneTrustConsentBook");
            LogTree.open();
        }
        // Only a stored "1" sends "1" as cs_ucfr; null, a missing key or any other value sends
        // "0".
        String str2 = Intrinsics.areEqual(str, "1") ? "1" : "0";
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("cs_ucfr", str2);
        Context appContext = MyApplication.Companion.getApp();
        pairs[1] = new Pair("cs_fpid", Settings.Secure.getString(LanguageParser.getAppContext().getContentResolver(), "android_id"));
        PublisherConfiguration build = ((PublisherConfiguration.Builder) publisherId.persistentLabels(MapsKt.hashMapOf(pairs))).build();
        Analytics.getConfiguration().addClient(build);
        Analytics.getConfiguration().enableImplementationValidationMode();
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500);
        // Start comes after the client and its settings are registered on the configuration.
        Analytics.start(myApplication);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // Runs on every move to the background, not only the first.
        LogTree.flush(new Object[0]);
    }
}
