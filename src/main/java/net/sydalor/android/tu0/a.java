package net.sydalor.android.tu0;

import net.sydalor.android.vu0.g;
import net.sydalor.android.decoding.c;
import net.sydalor.android.zu0.b0;

/**
 * Implementations expose a descriptor through a(), write values through b and read them back
 * through c.
 */
public interface a {
    g a();

    void b(b0 encoder, Object value);

    Object c(c decoder);
}
