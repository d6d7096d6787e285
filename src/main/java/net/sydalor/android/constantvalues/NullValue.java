/*
 * Null constant typed as the module's Nothing type made nullable, the type of a null literal.
 */
package net.sydalor.android.constantvalues;

import net.sydalor.android.builtins.KotlinBuiltIns;
import net.sydalor.android.descriptors.ClassDescriptorHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import net.sydalor.android.types.SimpleType;

public final class NullValue extends ConstantValue {

    public NullValue(Object o) {
        super(o);
    }

    @Override
    public final KotlinType getType(ClassDescriptorHolder classDescriptorHolder) {
        Intrinsics.checkNotNullParameter(classDescriptorHolder, "module");
        SimpleType type = classDescriptorHolder.getBuiltIns().getNothingType().makeNullableAsSpecified(true);
        // A null result from makeNullableAsSpecified is reported through reportNull and ends the
        // call with a NullPointerException rather than returning null.
        if (type != null) {
            return type;
        }
        KotlinBuiltIns.reportNull(49);
        throw null;
    }
}
