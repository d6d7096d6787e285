/*
 * Wraps the default FirebaseApp's Crashlytics component in a singleton: init turns collection on,
 * log writes a breadcrumb and also calls LogTree.log(), and nonFatal records a throwable without
 * crashing.
 */
package com.torvalix.app.core.firebase.crashlytics

import androidx.annotation.Keep
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.sydalor.android.logging.LogTree

@Keep
object Crashlytics {

    /**
     * Resolved on first access to the object, so that access throws if the default FirebaseApp is
     * uninitialized or lacks Crashlytics.
     */
    private val crashlytics = FirebaseApp.getInstance()
        .get(FirebaseCrashlytics::class.java)
        ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

    fun init() {
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    fun log(message: String) {
        crashlytics.log(message)
        LogTree.log()
    }

    fun nonFatal(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
