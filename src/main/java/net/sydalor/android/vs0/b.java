/*
 * Wraps the q0 method o1 as a function reference named declaresDefaultValue. invoke rejects a null
 * argument and boxes the boolean that o1 returns. getName, p and u give the name, the owning class
 * and the JVM signature that identify the reference.
 */
package net.sydalor.android.vs0;

import kotlin.jvm.internal.Reflection;
import net.sydalor.android.ar0.q;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.gr0.f;
import net.sydalor.android.sr0.q0;
import kotlin.jvm.functions.Function1;

public final class b extends q implements k {
    /**
     * Singleton; 1 is the arity passed to q.
     */
    public static final b j = new b(1);

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final Object invoke(Object obj) {
        q0 receiver = (q0) obj;
        Intrinsics.checkNotNullParameter(receiver, "p0");
        return Boolean.valueOf(receiver.o1());
    }

    @Override
    public final f p() {
        return Reflection.getOrCreateKotlinClass(q0.class);
    }

    @Override
    public final String u() {
        return "declaresDefaultValue()Z";
    }

    public b(int i) {
        super(i);
    }
}
