/*
 * Copies another instance's map entries when built and answers get straight from its own map, so
 * an absent key yields null.
 */
package net.sydalor.android.creationextras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // putAll copies the entries into this map, so later puts on either map do not show in the
        // other, while the values themselves are shared.
        this.extras.putAll(initialExtras.extras);
    }

    @Override // net.sydalor.android.creationextras.CreationExtras
    public final Object get(CreationExtrasKey creationExtrasKey) {
        return this.extras.get(creationExtrasKey);
    }

    /**
     * Starts from the shared empty instance, so the copy begins with whatever that instance's map
     * holds.
     */
    public MutableCreationExtras(int i) {
        this((CreationExtras) EmptyCreationExtras.INSTANCE);
    }
}
