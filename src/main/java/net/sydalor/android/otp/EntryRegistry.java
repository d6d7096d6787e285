/*
 * Holds one LinkedHashSet of entries that keeps insertion order, rejects duplicates and starts
 * empty.
 */
package net.sydalor.android.otp;

import java.util.LinkedHashSet;

public final class EntryRegistry {
    public final LinkedHashSet entries = new LinkedHashSet();
}
