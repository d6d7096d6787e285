package net.sydalor.android.vs0;

import net.sydalor.android.ar0.u;
import net.sydalor.android.ar0.w;
import net.sydalor.android.pr0.j;
import net.sydalor.android.zq0.k;

public final class c extends w implements k {
    /**
     * Shared instance. It holds no state of its own, so one is enough.
     */
    public static final c b = new c(1);

    @Override
    public final Object invoke(Object obj) {
        j item = (j) obj;
        u.g(item, "it");
        return item.l_3();
    }

    public c(int i) {
        super(i);
    }
}
