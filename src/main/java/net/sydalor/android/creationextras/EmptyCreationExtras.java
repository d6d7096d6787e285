/*
 * A single shared instance whose get returns null for every key; this class adds nothing to its
 * inherited map.
 */
package net.sydalor.android.creationextras;

public final class EmptyCreationExtras extends CreationExtras {
    public static final EmptyCreationExtras INSTANCE = new EmptyCreationExtras();

    @Override // net.sydalor.android.creationextras.CreationExtras
    public final Object get(CreationExtrasKey key) {
        return null;
    }
}
