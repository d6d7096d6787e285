/*
 * Adapts one ConnectivityManager network callback to many unrelated consumers. The int kind, fixed
 * at construction, picks which branch of each override runs, and target holds the object that
 * branch updates. Depending on kind, a network event becomes a Boolean in a state flow, a
 * connected flag, a listener or consumer call, a WorkManager constraint result or NetworkState, a
 * stored NetworkCapabilities snapshot, or a change to MainActivity's connection state. Kind and
 * target must agree, because each branch that uses target casts it without checking.
 */
package net.sydalor.android.callbacks;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.connection.ConnectionState;

import net.sydalor.android.ads4.AdConfig;
import net.sydalor.android.ads4.BoolFlagKey;
import net.sydalor.android.ads4.ConnectionConsumer;
import net.sydalor.android.ads4.ConnectionHolder;
import net.sydalor.android.ads4.ConnectionListener;
import net.sydalor.android.ads4.NativeAdImageWrapper;
import net.sydalor.android.ads4.NetworkStateHolder;
import net.sydalor.android.adshield.NetworkSnapshot;
import net.sydalor.android.analytics2.DelayedRunnable;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet;
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet;
import androidx.work.impl.constraints.NetworkState;
import net.sydalor.android.events.ConnectionEvent;
import net.sydalor.android.flags.FlagRegistry;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.lifecycle.LifecycleOwners;
import kotlin.jvm.functions.Function1;
import androidx.work.impl.constraints.trackers.NetworkStateTracker24;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import net.sydalor.android.mainactivity.ActivityActionRunnable;
import net.sydalor.android.sections.StartupTask;
import net.sydalor.android.threads.MainHandlers;
import androidx.work.Logger;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public static final int DEFAULT_KIND;
    /**
     * Chooses the branch in every override. A kind that a method does not list takes that method's
     * default branch, which calls super everywhere except onLost, where the default clears a
     * NetworkSnapshot.
     */
    public final int kind;
    /**
     * The object the chosen branch updates; its real type depends on kind. For example, it is a
     * MutableStateFlow for 0, a Function1 for 1, a NetworkStateTracker24 for 2 and MainActivity
     * for 9.
     */
    public final Object target;

    static {
        DEFAULT_KIND = 0;
    }

    /**
     * Any Function1 passed here gets kind 1, the WorkManager constraint branch, so it is invoked
     * with ConstraintsMet or ConstraintsNotMet.
     */
    public ConnectivityCallback(Function1 listener) {
        this.kind = 1;
        this.target = listener;
    }

    @Override
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                // Kind 0 publishes TRUE after the platform handler has run, while onLost sets
                // FALSE before calling super, so collectors see the change in both directions.
                MutableStateFlow flow = (MutableStateFlow) target;
                flow.setValue(Boolean.TRUE);
                return;
            }
            // Kind 4 only flips the holder's connected flag; it takes no lock and makes no further
            // call.
            case 4:
                ((ConnectionHolder) target).connected.set(true);
                return;
            case 5: {
                ConnectionListener listener = (ConnectionListener) target;
                BoolFlagKey flag = AdConfig.networkCallbackFlag;
                // Kind 5 forwards the change only while the ad config's network-callback flag is
                // on. The registry value is cast to Boolean and unboxed, so the registry must hold
                // an entry for this key or the unboxing throws NullPointerException.
                if ((Boolean) FlagRegistry.INSTANCE.values.get(flag)) {
                    listener.onConnectivityChanged(true);
                }
                return;
            }
            case 6:
                ((ConnectionConsumer) target).setConnected(true);
                return;
            case 8: {
                // Kind 8 does no work on the callback thread. It posts a DelayedRunnable carrying
                // this callback, true for available and the code 5 to the main handler; onLost
                // posts the same with false.
                DelayedRunnable delayedRunnable = new DelayedRunnable(this, true, 5);
                MainHandlers.get().post(delayedRunnable);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(network, "network");
                MainActivity callback = (MainActivity) this.target;
                // Kind 9 marks the activity for refresh and reports a GOOD connection to the view
                // model before restarting the startup work.
                callback.shouldRefresh = true;
                callback.getMainViewModel().onEvent(new ConnectionEvent(ConnectionState.GOOD));
                // Any earlier connection job is cancelled before a new StartupTask is launched in
                // the activity's lifecycle scope, so repeated onAvailable calls leave only the
                // latest startup job running.
                Job connectionJob = callback.connectionJob;
                if (connectionJob != null) {
                    connectionJob.cancel(null);
                }
                callback.connectionJob = kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getScope(callback), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new StartupTask(callback, null, 3));
                return;
            }
            default:
                // Kinds without an availability action, such as 1, 2, 3, 7 and 10, reach the
                // platform's empty handler.
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 1: {
                // Kind 1 treats any capability change as the constraint being met; it never
                // inspects the capabilities themselves.
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
                Logger.get().debug(Logger.tagWithPrefix("WorkConstraintsTracker"),
                        "NetworkRequestConstraintController onCapabilitiesChanged callback");
                ((Function1) this.target).invoke(ConstraintsMet.INSTANCE);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
                Logger.get().debug(Logger.tagWithPrefix("NetworkStateTracker"), "Network capabilities changed: " + networkCapabilities);
                ConstraintTracker tracker = (NetworkStateTracker24) this.target;
                // 12 internet, 16 validated, 11 not metered, 18 not roaming
                boolean internet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                boolean validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                // metered is the negation of NOT_METERED, so a network lacking that capability
                // counts as metered. The four values go to NetworkState in this order.
                boolean metered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
                boolean notRoaming = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
                tracker.setState(new NetworkState(internet, validated, metered, notRoaming));
                return;
            }
            case 3:
                // Kinds 3 and 10 lock the class object while kind 7 locks the holder instance, so
                // each write is serialized only with code that takes the same monitor.
                synchronized (NativeAdImageWrapper.class) {
                    ((NativeAdImageWrapper) this.target).networkCapabilities = networkCapabilities;
                    return;
                }
            case 7: {
                NetworkStateHolder holder = (NetworkStateHolder) this.target;
                synchronized (holder) {
                    holder.capabilities = networkCapabilities;
                    return;
                }
            }
            case 10:
                synchronized (NetworkSnapshot.class) {
                    ((NetworkSnapshot) this.target).capabilities = networkCapabilities;
                    return;
                }
            default:
                // Kinds 0, 4, 5, 6, 8 and 9 ignore capability changes and fall through to the
                // platform handler.
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(network, "network");
                MutableStateFlow flow = (MutableStateFlow) target;
                flow.setValue(Boolean.FALSE);
                super.onLost(network);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(network, "network");
                Logger.get().debug(Logger.tagWithPrefix("WorkConstraintsTracker"), "NetworkRequestConstraintController onLost callback");
                ((Function1) this.target).invoke(new ConstraintsNotMet(7));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(network, "network");
                Logger.get().debug(Logger.tagWithPrefix("NetworkStateTracker"), "Network connection lost");
                NetworkStateTracker24 gVar = (NetworkStateTracker24) this.target;
                // Rather than building a disconnected NetworkState, kind 2 stores whatever the
                // tracker's readSystemState returns at this moment.
                gVar.setState(gVar.readSystemState());
                return;
            }
            case 3:
                // Losing the network clears the stored capabilities to null, under the same
                // monitor used when they were set; kind 7 below does the same with its holder.
                synchronized (NativeAdImageWrapper.class) {
                    ((NativeAdImageWrapper) this.target).networkCapabilities = null;
                    return;
                }
            case 4:
                ((ConnectionHolder) target).connected.set(false);
                return;
            case 5: {
                ConnectionListener listener = (ConnectionListener) target;
                BoolFlagKey flag = AdConfig.networkCallbackFlag;
                if ((Boolean) FlagRegistry.INSTANCE.values.get(flag)) {
                    listener.onConnectivityChanged(false);
                }
                return;
            }
            case 6:
                ((ConnectionConsumer) target).setConnected(false);
                return;
            case 7: {
                NetworkStateHolder holder = (NetworkStateHolder) this.target;
                synchronized (holder) {
                    holder.capabilities = null;
                    return;
                }
            }
            case 8: {
                // The same posting as in onAvailable, but with false for the lost state.
                DelayedRunnable delayedRunnable = new DelayedRunnable(this, false, 5);
                MainHandlers.get().post(delayedRunnable);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(network, "network");
                MainActivity callback = (MainActivity) this.target;
                callback.shouldRefresh = false;
                callback.getMainViewModel().onEvent(new ConnectionEvent(ConnectionState.NO_INTERNET));
                // On loss the activity is told NO_INTERNET, marked initialized, and action 5 is
                // run on the UI thread; onUnavailable does the same with action 4.
                callback.isInitialized = true;
                callback.runOnUiThread(new ActivityActionRunnable(callback, 5));
                return;
            }
            default:
                // Kind 10, and any kind not listed above, lands here and clears the snapshot's
                // capabilities, so such a kind's target must be a NetworkSnapshot.
                synchronized (NetworkSnapshot.class) {
                    ((NetworkSnapshot) this.target).capabilities = null;
                    return;
                }
        }
    }

    @Override
    public void onUnavailable() {
        switch (this.kind) {
            // Only kind 9 handles onUnavailable; every other kind takes the platform default.
            case 9: {
                MainActivity callback = (MainActivity) this.target;
                callback.shouldRefresh = false;
                callback.getMainViewModel().onEvent(new ConnectionEvent(ConnectionState.NO_INTERNET));
                callback.isInitialized = true;
                callback.runOnUiThread(new ActivityActionRunnable(callback, 4));
                return;
            }
            default:
                super.onUnavailable();
                return;
        }
    }

    /**
     * Generic constructor for kinds without a typed one. Nothing checks that target matches what
     * the kind's branches cast it to, so a mismatch fails with ClassCastException at the first
     * callback that uses it.
     */
    public ConnectivityCallback(Object target, int injectedKind) {
        this.kind = injectedKind;
        this.target = target;
    }

    /**
     * The typed constructors fix kinds 4, 5 and 6, so the target always matches its branch's cast.
     */
    public ConnectivityCallback(ConnectionHolder holder) {
        this.kind = 4;
        this.target = holder;
    }

    public ConnectivityCallback(ConnectionListener listener) {
        this.kind = 5;
        this.target = listener;
    }

    public ConnectivityCallback(ConnectionConsumer consumer) {
        this.kind = 6;
        this.target = consumer;
    }
}
