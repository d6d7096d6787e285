/*
 * A lazy scope that passes its computation to LazyScope but reports itself non-empty without
 * running that computation.
 */
package net.sydalor.android.deserialization;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.storage.StorageManager;

public final class NonEmptyLazyScope extends LazyScope {
    public NonEmptyLazyScope(StorageManager storageManager, Function0 computation) {
        // Only the storage manager is null-checked; the computation is passed through unchecked.
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        super(storageManager, computation);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
