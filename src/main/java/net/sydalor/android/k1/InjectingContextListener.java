/*
 * One listener class serves several owners, chosen by kind; each case casts the owner to the type
 * its kind names, so a kind paired with the wrong owner fails with a ClassCastException.
 */
package net.sydalor.android.k1;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvalix.app.activity.MainActivity;

import net.sydalor.android.appdi.ActivityComponentImpl;

/**
 * Context listener of the injected activities; kind 1 fills MainActivity's injected fields once
 * its context is available, before its onCreate runs.
 */
public final class InjectingContextListener implements OnContextAvailableListener {
    public final Object owner;
    public final int kind;

    public InjectingContextListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 1: {
                MainActivity activity = (MainActivity) owner;
                // The flag makes injection run at most once per activity instance, even if the
                // context becomes available again.
                if (!activity.injected) {
                    activity.injected = true;
                    ((ActivityComponentImpl) activity.generatedComponent()).injectMainActivity(activity);
                }
                return;
            }
            default:
                // An unknown kind fails at once instead of leaving the activity's fields unset.
                throw new IllegalStateException("Unknown listener kind " + kind);
        }
    }
}
