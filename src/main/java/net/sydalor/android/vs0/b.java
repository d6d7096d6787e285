package net.sydalor.android.vs0;

import net.sydalor.android.ar0.i0;
import net.sydalor.android.ar0.q;
import net.sydalor.android.ar0.u;
import net.sydalor.android.gr0.f;
import net.sydalor.android.sr0.q0;
import net.sydalor.android.zq0.k;

/**
 * Function object for q0's declaresDefaultValue. getName and u() give its name and signature, and
 * invoke boxes o1() of the receiver.
 */
public final class b extends q implements k {
    public static final b j = new b(1);

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final Object invoke(Object obj) {
        q0 receiver = (q0) obj;
        u.g(receiver, "p0");
        return Boolean.valueOf(receiver.o1());
    }

    @Override
    public final f p() {
        return i0.a.b(q0.class);
    }

    @Override
    public final String u() {
        return "declaresDefaultValue()Z";
    }

    public b(int i) {
        super(i);
    }
}
