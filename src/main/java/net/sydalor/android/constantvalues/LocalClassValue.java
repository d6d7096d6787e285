/*
 * Class-literal case that already holds its resolved Kotlin type, compared and hashed by that type
 * alone.
 */
package net.sydalor.android.constantvalues;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class LocalClassValue extends KClassValue {

    public final KotlinType type;

    public LocalClassValue(KotlinType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalClassValue)) {
            return false;
        }
        LocalClassValue localClassValue = (LocalClassValue) obj;
        if (!Intrinsics.areEqual(this.type, localClassValue.type)) {
            return false;
        }
        return true;
    }

    /**
     * equals and hashCode both depend only on type, so two instances with equal types behave as
     * the same map key; a null type makes hashCode throw.
     */
    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }
}
