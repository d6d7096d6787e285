/*
 * Factory that builds a container component chosen by kind. Kind 0 assembles a HeartbeatController
 * from container lookups, and kinds 1 and 2 and every other value delegate to the messaging,
 * performance and remote-config registrar helpers, passing along the stored registrar and the
 * container.
 */
package net.sydalor.android.dispatch;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

import net.sydalor.android.article.r;
import net.sydalor.android.svg2.y1;

public final class HeartbeatRegistrar implements net.sydalor.android.c60.f {
    public final int kind;
    public final r registrar;

    public HeartbeatRegistrar(r registrar, int i) {
        this.kind = i;
        this.registrar = registrar;
    }

    @Override
    public final Object f(y1 container) {
        switch (this.kind) {
            case 0:
                // The argument order matches the constructor: context, the string from p50.f.d()
                // used as the preferences name, the AsciiEncoder set, the x70.b provider, and the
                // executor resolved through the stored registrar.
                return new HeartbeatController((Context) container.a(Context.class), ((net.sydalor.android.p50.f) container.a(net.sydalor.android.p50.f.class)).d(), container.c(r.a(AsciiEncoder.class)), container.l(net.sydalor.android.x70.b.class), (Executor) container.j(this.registrar));
            case 1:
                return FirebaseMessagingRegistrar.a(this.registrar, container);
            case 2:
                return FirebasePerfRegistrar.b(this.registrar, container);
            // Any kind above 2, including unexpected values, falls through to the remote-config
            // helper.
            default:
                return RemoteConfigRegistrar.a(this.registrar, container);
        }
    }
}
