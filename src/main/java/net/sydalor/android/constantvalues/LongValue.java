/*
 * Long constant whose type is the module's built-in primitive Long and whose text form adds a Long
 * conversion suffix.
 */
package net.sydalor.android.constantvalues;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import net.sydalor.android.builtins.KotlinBuiltIns;
import net.sydalor.android.descriptors.ClassDescriptorHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class LongValue extends IntegerValueConstant {

    public LongValue(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final KotlinType getType(ClassDescriptorHolder classDescriptorHolder) {
        Intrinsics.checkNotNullParameter(classDescriptorHolder, "module");
        // The built-ins come from the module passed in, so the returned type belongs to that
        // module.
        KotlinBuiltIns builtIns = classDescriptorHolder.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveKotlinType(PrimitiveType.LONG);
    }

    @Override
    public final String toString() {
        // Example: a held value of 42 prints as 42.toLong().
        return ((Number) this.value).longValue() + ".toLong()";
    }
}
