/*
 * String constant typed as the module's built-in String type, whose text form begins with a double
 * quote and is finished by StringUtils.appendToString.
 */
package net.sydalor.android.constantvalues;

import net.sydalor.android.descriptors.ClassDescriptorHolder;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class StringValue extends ConstantValue {

    public StringValue(Object o) {
        super(o);
    }

    @Override
    public final KotlinType getType(ClassDescriptorHolder classDescriptorHolder) {
        Intrinsics.checkNotNullParameter(classDescriptorHolder, "module");
        return classDescriptorHolder.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        // Starts the builder with an opening quote and passes the value and a closing quote to
        // appendToString; a held value that is not a String fails the cast.
        return StringUtils.appendToString(new StringBuilder("\""), (String) this.value, '\"');
    }
}
