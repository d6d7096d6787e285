package net.sydalor.android.api;

import net.sydalor.android.account2.SwitchSupplier;
import net.sydalor.android.state3.v2;

public abstract class LocalTextColors {
    public static final v2 sharedClient;

    static {
        // Built once when the class loads. Every caller of getSharedClient gets this same
        // instance.
        SwitchSupplier supplier = new SwitchSupplier(1);
        sharedClient = new v2(supplier);
    }

    public static final v2 getSharedClient() {
        return sharedClient;
    }
}
