/*
 * Function of one argument: it takes a pr0.j, rejects null with an exception naming the parameter,
 * and returns its l_3(). The shared instance b is declared with arity 1.
 */
package net.sydalor.android.vs0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.pr0.j;
import kotlin.jvm.functions.Function1;

public final class c extends Lambda implements Function1 {
    public static final c b = new c(1);

    @Override
    public final Object invoke(Object obj) {
        j item = (j) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return item.l_3();
    }

    public c(int i) {
        super(i);
    }
}
