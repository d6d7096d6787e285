/*
 * Turns each Android activity lifecycle callback into an event object and hands it to a single
 * ActivityDispatcher. Start, resume, pause, stop and destroy become ActivityStateEvent instances
 * with codes 0, 1, 2, 3 and 4. Creation and state saving use ActivityEvent instead. Saving state
 * is the only callback that waits for a reply: it sends a BundleHolder with the event and copies
 * any bundle that comes back into the outgoing state.
 */
package net.sydalor.android.proto2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final ActivityDispatcher dispatcher;

    public ActivityLifecycleForwarder(ActivityDispatcher activityDispatcher) {
        this.dispatcher = activityDispatcher;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The saved-state bundle is forwarded unchanged, and it is null when the activity is
        // created for the first time.
        this.dispatcher.dispatch(new ActivityEvent(this, bundle, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.dispatcher.dispatch(new ActivityStateEvent(this, activity, 4));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.dispatcher.dispatch(new ActivityStateEvent(this, activity, 2));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.dispatcher.dispatch(new ActivityStateEvent(this, activity, 1));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The handler of the dispatched event can pass a bundle back through this holder.
        BundleHolder args = new BundleHolder();
        this.dispatcher.dispatch(new ActivityEvent(this, activity, args));
        // Wait briefly for the state bundle produced by the dispatched event
        Bundle items = args.awaitBundle(50L);
        // The wait blocks the thread that runs this callback. A null result, such as when nothing
        // arrives in time, leaves the outgoing bundle untouched. Otherwise the returned entries
        // are merged in and replace any keys already present.
        if (items != null) {
            bundle.putAll(items);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.dispatcher.dispatch(new ActivityStateEvent(this, activity, 0));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.dispatcher.dispatch(new ActivityStateEvent(this, activity, 3));
    }
}
