/*
 * An immutable value describing a generic type application such as List<String>, compared by
 * meaning rather than by identity. The constructor validates the owner against the raw class,
 * copies and canonicalizes every part, and rejects null or primitive arguments. Equality is
 * delegated to CookieParser.typesEqual, and hashCode mixes the same three parts.
 */
package net.sydalor.android.reflect2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import net.sydalor.android.util3.CookieParser;

/**
 * A {@link ParameterizedType} such as {@code List<E>},
 * {@code Entry<Integer, String>} or {@code Callable<? extends T>}, holding
 * canonicalized owner, raw and argument types.
 *
 * <p>Instances are equal to any other {@link ParameterizedType} describing the
 * same type.
 */
public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    /**
     * A private copy of the caller's array; it is never handed out directly.
     */
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType,
                                 Type... typeArguments) {
        // the owner type must match the enclosing class of the raw type
        if (rawType instanceof Class<?>) {
            // This check applies only when rawType is a Class. A supplied owner must resolve to
            // exactly the class that encloses rawType, and a nested rawType must have an owner.
            // For example, raw Map.Entry needs owner Map, and passing a null owner throws.
            Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || CookieParser.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException(
                            "unexpected owner type for " + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException(
                        "unexpected owner type for " + rawType + ": null");
            }
        }

        this.ownerType = ownerType == null ? null : TypeUtil.canonicalize(ownerType);
        this.rawType = TypeUtil.canonicalize(rawType);
        // The array is cloned before the loop writes canonical forms back into it, so the caller's
        // array is left untouched and later changes to it cannot leak in.
        this.typeArguments = typeArguments.clone();
        for (int t = 0; t < this.typeArguments.length; t++) {
            // Any null argument throws NullPointerException, and checkNotPrimitive runs before
            // canonicalization.
            if (this.typeArguments[t] == null) {
                throw new NullPointerException();
            }
            TypeUtil.checkNotPrimitive(this.typeArguments[t]);
            this.typeArguments[t] = TypeUtil.canonicalize(this.typeArguments[t]);
        }
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a fresh copy so callers cannot alter this instance's arguments.
        return typeArguments.clone();
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;
    }

    // Object methods

    @Override
    public final boolean equals(Object other) {
        return other instanceof ParameterizedType
                && CookieParser.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public final int hashCode() {
        // XOR of the argument array's hash, the raw type's hash and the owner's hash, using 0 when
        // there is no owner.
        return Arrays.hashCode(typeArguments)
                ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Capacity is an estimate of 30 characters for the raw type and each argument. The owner
        // is not printed. With no arguments only the raw name is returned; otherwise the arguments
        // follow in angle brackets, separated by ", ".
        StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
        stringBuilder.append(TypeUtil.typeToString(rawType));

        if (typeArguments.length == 0) {
            return stringBuilder.toString();
        }

        stringBuilder.append("<").append(TypeUtil.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(TypeUtil.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
