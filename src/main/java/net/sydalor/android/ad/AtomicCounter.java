/*
 * Wraps one shared thread-safe integer counter that starts at zero.
 */
package net.sydalor.android.ad;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    public final AtomicInteger count = new AtomicInteger(0);
}
