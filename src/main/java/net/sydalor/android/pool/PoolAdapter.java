/*
 * Supplies pool keys. It uses the base kind 0, so its target is a recycling deque of at most 20
 * entries. The variant decides whether createKey builds size-class keys (0) or array keys (any
 * other value).
 */
package net.sydalor.android.pool;

import net.sydalor.android.layout.MeasuredItem;
import net.sydalor.android.request.BuiltRequest;

public final class PoolAdapter extends BaseWrapper {

    public final int variant;

    public PoolAdapter(int variant) {
        super(0);
        this.variant = variant;
    }

    /**
     * Builds a new key on every call; it never takes one from the recycling queue.
     */
    public Poolable createKey() {
        switch (this.variant) {
            case 0:
                return new SizeClassKey(this);
            default:
                return new ArrayKey(this);
        }
    }

    // The abstract members of the base class are not provided by this adapter.
    @Override
    public BuiltRequest buildRequest() {
        throw new AbstractMethodError();
    }

    @Override
    public MeasuredItem createMeasuredItem(int index, int count, long constraints, int flags) {
        throw new AbstractMethodError();
    }

    @Override
    public BaseWrapper self() {
        throw new AbstractMethodError();
    }

    @Override
    public void initialize() {
        throw new AbstractMethodError();
    }
}
