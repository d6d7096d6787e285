/*
 * Combines the screen-off flag and the device-lock flag into one state and tells every session,
 * through its c_3, when that combined state flips. a(Context) keeps a weak reference to the
 * context and registers a k$a receiver for screen on and off broadcasts. b() reads the keyguard
 * lock state, and the static helpers read c_3 and set b from outside the class.
 */
package com.iab.omid.library.jwplayer.d;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;

import com.iab.omid.library.jwplayer.a.r;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

/**
 * Watches the screen and lock state and passes changes to the sessions.
 */
public final class k {
    /**
     * Instance.
     */
    @SuppressLint(value = {"StaticFieldLeak"})
    private static k d = new k();

    public boolean c_3;

    public boolean b;

    /**
     * Weak context.
     */
    public WeakReference<Context> a;

    public k() {
        super();
        b = false;
        c_3 = false;
    }

    public static k a() {
        return d;
    }

    private void b() {
        Context context = a.get();
        if (context != null) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            if (keyguardManager != null) {
                boolean deviceLocked = keyguardManager.isDeviceLocked();
                // The comparison uses the old c_3, which is overwritten only on the next line;
                // updating it first would hide every lock change.
                a(b, deviceLocked);
                c_3 = deviceLocked;
            }
        }
    }

    private void a(Context context) {
        if (context == null) {
            return;
        }

        // The reference is weak, so this singleton does not keep the context alive; b() checks for
        // a cleared reference.
        a = new WeakReference<>(context);
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        context.registerReceiver(new k$a(this), filter);
    }

    public static boolean a(k monitor) {
        return monitor.c_3;
    }

    public static boolean a(k monitor, boolean value) {
        monitor.b = value;
        return value;
    }

    public final void a(boolean screenOff, boolean locked) {
        // For example, an old state of true from the lock and a new state with both flags true
        // compare equal, so nothing is sent. An old state of false and a new locked state of true
        // sends true to the sessions.
        boolean newState = locked || screenOff;
        boolean oldState = c_3 || b;

        if (newState != oldState) {
            // Uses c's list of all sessions, not only the active ones.
            Iterator iterator = Collections.unmodifiableCollection(c.a().a).iterator();
            while (iterator.hasNext()) {
                ((r) iterator.next()).c_3.a(locked || screenOff);
            }
        }
    }
}
