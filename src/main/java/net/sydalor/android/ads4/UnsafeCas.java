/*
 * Retries a raw reference compare-and-swap after failures while the field still holds the expected
 * value. It returns false only once another value is present.
 */
package net.sydalor.android.ads4;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean casReference(Unsafe unsafe, AtomicHolder node, long offset, HolderEntry expect, HolderEntry update) {
        do {
            if (unsafe.compareAndSwapObject(node, offset, expect, update)) {
                return true;
            }
        } while (unsafe.getObject(node, offset) == expect);
        return false;
    }
}
