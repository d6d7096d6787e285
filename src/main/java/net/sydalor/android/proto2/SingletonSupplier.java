/*
 * Supplies one shared FeatureFlags object. The singleton wraps a single FeatureFlagsImpl in a
 * Guava instance supplier, and get returns it cast to FeatureFlags.
 */
package net.sydalor.android.proto2;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonSupplier implements Supplier {
    public static final SingletonSupplier INSTANCE;
    public final Supplier holder;

    static {
        INSTANCE = new SingletonSupplier();
    }

    public SingletonSupplier() {
        super();
        // Suppliers.ofInstance returns the same object on every get, so every caller sees the one
        // FeatureFlagsImpl created here.
        this.holder = Suppliers.ofInstance(new FeatureFlagsImpl());
    }

    /**
     * Loads the class and fetches the flags once, so the cost of creating them is paid here rather
     * than at first use.
     */
    public static void preload() {
        SingletonSupplier.INSTANCE.get().getClass();
    }

    @Override  // com.google.common.base.Supplier
    public final FeatureFlags get() {
        return (FeatureFlags)this.holder.get();
    }
}
