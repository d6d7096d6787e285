/*
 * Describes an array type T[] with its component type canonicalized through TypeUtils. Equality is
 * delegated to TypeUtils.typesEqual against any GenericArrayType, so it can compare equal to other
 * implementations. Hashing uses only the component type, and toString appends "[]" to the
 * component's string.
 */
package net.sydalor.android.typeutil;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {

    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        // Rejects null with a NullPointerException before canonicalizing.
        Objects.requireNonNull(componentType);
        this.componentType = TypeUtils.canonicalize(componentType);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof GenericArrayType && TypeUtils.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.componentType) + "[]";
    }
}
