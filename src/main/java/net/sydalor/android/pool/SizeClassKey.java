/*
 * A pool lookup key that is equal by size and array class, so two size-8 keys for the same class
 * match and hash alike. returnToPool gives the key back to its adapter's bounded queue.
 */
package net.sydalor.android.pool;

public final class SizeClassKey implements Poolable {
    public int size;
    public Class arrayClass;
    public final PoolAdapter pool;

    public SizeClassKey(PoolAdapter pool) {
        this.pool = pool;
    }

    @Override
    public void returnToPool() {
        this.pool.recycle(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SizeClassKey) {
            SizeClassKey key = (SizeClassKey) obj;
            return this.size == key.size && this.arrayClass == key.arrayClass;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (31 * this.size) + (this.arrayClass != null ? this.arrayClass.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
