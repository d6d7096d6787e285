package net.sydalor.android.reflect2;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import net.sydalor.android.util3.CookieParser;

/**
 * A {@link GenericArrayType} such as {@code String[]}, {@code Matrix<Integer>[]}
 * or {@code T[]}, holding a canonicalized component type.
 *
 * <p>Multidimensional arrays like {@code String[][]} are represented recursively
 * by an array type whose component type is also an array type: {@code
 * new ArrayTypeImpl(new ArrayTypeImpl(String.class))}.
 */
public final class ArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public ArrayTypeImpl(Type componentType) {
        // The component type is canonicalized once here, so hashCode and toString always work from
        // the canonical form.
        this.componentType = TypeUtil.canonicalize(componentType);
    }

    // public API methods

    @Override
    public final Type getGenericComponentType() {
        return componentType;
    }

    // Object methods

    @Override
    public final boolean equals(Object o) {
        // Equality is checked against any GenericArrayType, not only this class, so array types
        // from other sources can compare equal.
        return o instanceof GenericArrayType
                && CookieParser.typesEqual(this, (GenericArrayType) o);
    }

    @Override
    public final int hashCode() {
        // The hash is the component type's hash alone, with nothing added for the array level.
        return componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtil.typeToString(componentType) + "[]";
    }
}
