/*
 * Describes an immutable generic type such as Map<K, V>, made from an owner type, a raw class and
 * type arguments, each canonicalized through TypeUtils. The constructor rejects missing owners of
 * inner classes, null arguments and primitive arguments. Equality goes through
 * TypeUtils.typesEqual, hashing XORs the parts, and toString renders the raw type followed by its
 * arguments in angle brackets.
 */
package net.sydalor.android.typeutil;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import net.sydalor.android.strings.StringUtils;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Class rawType, Type... typeArguments) {
        Objects.requireNonNull(rawType);
        // A non-static nested class needs an owner, so Outer.Inner with a null owner throws
        // IllegalArgumentException. Top-level classes have no declaring class and static nested
        // classes are exempt, so both may omit the owner.
        if (ownerType == null && !Modifier.isStatic(rawType.getModifiers()) && rawType.getDeclaringClass() != null) {
            throw new IllegalArgumentException(StringUtils.concat("Must specify owner type for ", rawType));
        }
        this.ownerType = ownerType == null ? null : TypeUtils.canonicalize(ownerType);
        this.rawType = TypeUtils.canonicalize(rawType);
        // Cloning means later writes to the caller's array cannot change this type.
        this.typeArguments = (Type[]) typeArguments.clone();
        int length = this.typeArguments.length;
        int i = 0;
        while (true) {
            Type[] arguments = this.typeArguments;
            if (i < length) {
                // Each argument must be non-null and not primitive; it is then canonicalized in
                // place in the private copy.
                Objects.requireNonNull(arguments[i]);
                TypeUtils.checkNotPrimitive(this.typeArguments[i]);
                Type[] canonicalArguments = this.typeArguments;
                canonicalArguments[i] = TypeUtils.canonicalize(canonicalArguments[i]);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TypeUtils.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Hands out a copy so callers cannot modify the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // XORs the arguments' array hash with the raw type's hash and the owner's hash, using 0
        // when there is no owner.
        int hash = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type ownerType = this.ownerType;
        return hash ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Type type = this.rawType;
        Type[] arguments = this.typeArguments;
        int length = arguments.length;
        // With no arguments, the string is just the raw type, with no angle brackets.
        if (length == 0) {
            return TypeUtils.typeToString(type);
        }
        // Reserves about 30 characters per part; two arguments reserve 90.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(TypeUtils.typeToString(type));
        sb.append("<");
        sb.append(TypeUtils.typeToString(arguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(TypeUtils.typeToString(arguments[i]));
        }
        return sb.append(">").toString();
    }
}
