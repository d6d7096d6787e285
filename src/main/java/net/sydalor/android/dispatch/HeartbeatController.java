/*
 * Holds what heartbeat recording needs: a context, an executor, a component set, a user-agent
 * provider, and a store built around a kind 0 PreferencesProvider, which yields HeartbeatStorage.
 * sendHeartbeats only submits work when the set is non-empty and the context check passes.
 */
package net.sydalor.android.dispatch;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import net.sydalor.android.article.n;

public final class HeartbeatController implements HeartbeatControl, HeartbeatStatus {
    public final Context context;
    public final Executor executor;
    public final Set components;
    public final n heartbeatStore;
    public final net.sydalor.android.c70.b heartbeatProvider;

    public HeartbeatController(Context context, String preferencesName, Set components, net.sydalor.android.c70.b heartbeatProvider, Executor executor) {
        // HeartbeatCallable casts heartbeatStore.get() to HeartbeatStorage, which matches the kind
        // 0 provider passed here.
        n store = new n(new PreferencesProvider(context, preferencesName, 0));
        this.heartbeatStore = store;
        this.components = components;
        this.executor = executor;
        this.heartbeatProvider = heartbeatProvider;
        this.context = context;
    }

    public final void sendHeartbeats() {
        // An empty component set skips all work and calls k.e(null) instead.
        if (this.components.size() <= 0) {
            net.sydalor.android.h30.k.e(null);
            return;
        }
        if (!net.sydalor.android.mx.g.G(this.context)) {
            net.sydalor.android.h30.k.e(null);
        } else {
            // Kind 1 takes HeartbeatCallable's default branch, so this records the date and agent
            // on the executor rather than building a payload.
            net.sydalor.android.h30.k.c(new HeartbeatCallable(this, 1), this.executor);
        }
    }
}
