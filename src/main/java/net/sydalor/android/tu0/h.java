/*
 * Holds four shared lookups, all created when the class first loads. When m.a is true, all four
 * use q. Otherwise a and b use tp0 and c and d use y7. Each wraps a numbered n or q0 factory.
 */
package net.sydalor.android.tu0;

import net.sydalor.android.ads4.tp0;
import net.sydalor.android.dispatch11.q0;
import net.sydalor.android.news.n;
import net.sydalor.android.adshield.y7;
import net.sydalor.android.xu0.b1;
import net.sydalor.android.xu0.m;
import net.sydalor.android.xu0.n1;
import net.sydalor.android.xu0.q;

public abstract class h {
    public static final n1 a = (m.a ? new q(new n(9)) : new tp0(new n(9)));
    public static final n1 b = (m.a ? new q(new n(10)) : new tp0(new n(10)));
    public static final b1 c;
    public static final b1 d;

    // The flag in m selects which cache implementation backs each field.
    static {
        // m.a is read once at class initialization, so later changes to the flag never swap the
        // implementations.
        boolean enabled = m.a;
        c = enabled ? new q(new q0(7)) : new y7(new q0(7));
        d = enabled ? new q(new q0(8)) : new y7(new q0(8));
    }
}
