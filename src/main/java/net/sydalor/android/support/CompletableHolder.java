package net.sydalor.android.support;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Holds the deferred that a waiting caller completes; it is null until one is set.
 */
public interface CompletableHolder {

    CompletableDeferred getCompletable();
}
