/*
 * Short constant typed as the module's built-in primitive Short, printed with a Short conversion
 * suffix.
 */
package net.sydalor.android.constantvalues;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import net.sydalor.android.builtins.KotlinBuiltIns;
import net.sydalor.android.descriptors.ClassDescriptorHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ShortValue extends IntegerValueConstant {

    public ShortValue(short s) {
        super(Short.valueOf(s));
    }

    @Override
    public final KotlinType getType(ClassDescriptorHolder classDescriptorHolder) {
        Intrinsics.checkNotNullParameter(classDescriptorHolder, "module");
        KotlinBuiltIns builtIns = classDescriptorHolder.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveKotlinType(PrimitiveType.SHORT);
    }

    @Override
    public final String toString() {
        // intValue widens the short for printing, so a held value of -3 prints as -3.toShort();
        // the cast requires the value to be a Number.
        return ((Number) this.value).intValue() + ".toShort()";
    }
}
