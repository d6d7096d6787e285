/*
 * Singleton supplier that always returns the same ServiceImpl object.
 */
package net.sydalor.android.proto2;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ServiceSupplier implements Supplier {

    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    /**
     * Suppliers.ofInstance holds the one ServiceImpl built when this field is initialized, so
     * every get returns that object.
     */
    public final Supplier delegate = Suppliers.ofInstance(new ServiceImpl());

    @Override
    public final Object get() {
        return (Service) this.delegate.get();
    }
}
