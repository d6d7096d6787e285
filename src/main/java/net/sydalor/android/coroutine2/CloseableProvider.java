/*
 * Supplies a LazyCloseable instance on demand through its single method.
 */
package net.sydalor.android.coroutine2;

import net.sydalor.android.resultcleanup.LazyCloseable;

public interface CloseableProvider {
    LazyCloseable provide();
}
