/*
 * Holds one process-wide Compose composition local, created once in the static initializer from a
 * SwitchSupplier built with the argument 1, and returns it from a getter.
 */
package net.sydalor.android.api;

import net.sydalor.android.account2.SwitchSupplier;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalTextColors {
    public static final ProvidableCompositionLocal sharedClient;

    static {
        SwitchSupplier supplier = new SwitchSupplier(1);
        sharedClient = new ProvidableCompositionLocal(supplier);
    }

    public static final ProvidableCompositionLocal getSharedClient() {
        return sharedClient;
    }
}
