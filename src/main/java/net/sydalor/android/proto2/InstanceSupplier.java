/*
 * Gives one process-wide supplier that hands out the same configuration object on every call.
 * Suppliers.ofInstance holds a single ConfigImpl created with the supplier.
 */
package net.sydalor.android.proto2;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class InstanceSupplier implements Supplier {
    public static final InstanceSupplier INSTANCE = new InstanceSupplier();
    public final Supplier supplier = Suppliers.ofInstance(new ConfigImpl());

    @Override
    public final Object get() {
        // Always returns that one ConfigImpl, typed as Config.
        return (Config) this.supplier.get();
    }
}
