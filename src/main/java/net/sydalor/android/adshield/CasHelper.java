/*
 * Compare-and-set on one object field that retries while the field still holds expected; false
 * means another value was present.
 */
package net.sydalor.android.adshield;

import sun.misc.Unsafe;

public abstract class CasHelper
{
    public static boolean compareAndSetField(final Unsafe unsafe, final CasTarget target, final long offset, final Object expected, final Object update) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }
}
