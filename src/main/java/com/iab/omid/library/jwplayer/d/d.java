/*
 * Decides whether the app is in the foreground from activity start and stop callbacks and from the
 * process importance. Registering through a(Context) and starting through c() are separate steps.
 * Until c() sets a, changes still update b but reach neither the a(boolean) hook nor the listener.
 * Subclasses can widen the test by overriding b() and react to changes by overriding a(boolean).
 */
package com.iab.omid.library.jwplayer.d;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Tracks whether the app is in the foreground through the activity lifecycle callbacks.
 */
public class d implements Application.ActivityLifecycleCallbacks {
    /**
     * Foreground listener.
     */
    public a listener;

    /**
     * Whether tracking has been started.
     */
    public boolean a;

    protected boolean b;

    private void b(boolean foreground) {
        // A repeated report of the same state is dropped, so the hook and the listener see only
        // real changes.
        if (b != foreground) {
            b = foreground;
            if (a) {
                a(foreground);
                if (listener != null){
                    listener.a(foreground);
                }
            }
        }
    }

    private void e() {
        a = false;
        listener = null;
    }

    private static ActivityManager.RunningAppProcessInfo f() {
        ActivityManager.RunningAppProcessInfo res = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(res);
        return res;
    }

    public final void a(Context context) {
        // Callbacks can only be registered on an Application; any other context is ignored.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public final void c() {
        a = true;
        b = a();
        // Starting runs only the hook with the current state; the listener is not called here.
        a(b);
    }

    public final boolean d() {
        return b;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        b(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stopped activity does not mean background: if the process still has foreground
        // importance, b stays true and nothing is reported.
        b(a());
    }

    private void a(a listener) {
        this.listener = listener;
    }

    public boolean b() {
        return false;
    }

    public void a(boolean foreground) {
    }

    private boolean a() {
        ActivityManager.RunningAppProcessInfo info = f();
        // 100 equals RunningAppProcessInfo.IMPORTANCE_FOREGROUND; if the importance is anything
        // else, the overridable b() decides.
        return info.importance == 100 || this.b();
    }

    /**
     * Listener for foreground changes.
     */
    public interface a {
        void a(boolean foreground);
    }
}
