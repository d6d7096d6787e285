/*
 * Class-literal case naming a class through a ClassLiteral, which ClassLiteralValue.getType
 * resolves against a module.
 */
package net.sydalor.android.constantvalues;

import kotlin.jvm.internal.Intrinsics;

public final class NormalClassValue extends KClassValue {

    public final ClassLiteral value;

    public NormalClassValue(ClassLiteral value) {
        this.value = value;
    }

    /**
     * Equality and hash follow the wrapped ClassLiteral only, so two wrappers of equal literals
     * are equal; a null value makes hashCode throw.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NormalClassValue)) {
            return false;
        }
        NormalClassValue normalClassValue = (NormalClassValue) obj;
        if (!Intrinsics.areEqual(this.value, normalClassValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "NormalClass(value=" + this.value + ")";
    }
}
