/*
 * Wraps two preferences actions as a no-argument function, picked by the action code fixed at
 * construction. Code 0 asks the preferences fragment to start location updates. Every other code
 * shows a short toast first and then launches the attestation block for the same fragment as a
 * coroutine. invoke returns Unit on every path.
 */
package net.sydalor.android.settings2;

import android.widget.Toast;

import com.torvalix.app.ui.topstories.PreferencesFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import net.sydalor.android.lifecycle.LifecycleOwners;
import kotlin.jvm.functions.Function0;

/**
 * Preferences action: 0 starts location updates if enabled; any other value shows a toast and runs
 * the attestation test in the lifecycle scope of the fragment's view.
 */
public final class AttestationTestAction implements Function0 {

    public final int action;
    public final PreferencesFragment fragment;

    public AttestationTestAction(PreferencesFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Any nonzero code must be invoked while the fragment is attached and has a view:
        // requireContext and getViewLifecycleOwner throw IllegalStateException otherwise, and the
        // toast is shown before the coroutine starts.
        switch (action) {
            case 0:
                this.fragment.startLocationUpdatesIfEnabled();
                break;
            default:
                androidx.fragment.app.Fragment fragment = this.fragment;
                Toast.makeText(fragment.requireContext(), "Running app attestation test…", Toast.LENGTH_SHORT).show();
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.lifecycleScope(fragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) AttestationTestRun.block(this.fragment));
                break;
        }
        return Unit.INSTANCE;
    }
}
