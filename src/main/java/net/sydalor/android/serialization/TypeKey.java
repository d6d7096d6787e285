package net.sydalor.android.serialization;

import kotlin.reflect.KType;

/**
 * A type argument as a cache key: two keys are equal when their types are.
 */
public final class TypeKey {
    public final KType type;

    public TypeKey(KType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeKey && this.type.equals(((TypeKey) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
