package net.sydalor.android.bookmarks;

import net.sydalor.android.au0.f0;
import net.sydalor.android.au0.r;

/**
 * Holds one coroutine scope created when the holder is constructed.
 */
public final class ScopeHolder {

    public final r scope = f0.b();
}
