/*
 * Base for checks that a function's return type equals one expected type. check builds the
 * expected type on each call by applying the stored function to a value derived from the
 * descriptor. It then compares that with the descriptor's i_2 using equality. The description is
 * "must return " plus the given name.
 */
package net.sydalor.android.signaturecheck;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.as0.f;
import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.vs0.d;

public abstract class ReturnTypeCheck implements FunctionCheck {

    public final Lambda checkFunction;
    public final String message;

    public ReturnTypeCheck(String nameForMessage, Function1 returnTypeRef) {
        // The cast throws ClassCastException unless the given function is a Lambda.
        this.checkFunction = (Lambda) returnTypeRef;
        this.message = "must return ".concat(nameForMessage);
    }

    @Override
    public final boolean check(f functionDescriptor) {
        // Compares the function's return type with the expected built-in type.
        Object kotlinType = functionDescriptor.i_2;
        // The expected type is computed on each call rather than stored, so it depends on the
        // descriptor passed in.
        Object returnTypeRef = ((Function1) this.checkFunction).invoke(d.e(functionDescriptor));
        return Intrinsics.areEqual(kotlinType, returnTypeRef);
    }

    @Override
    public final String explain(f functionDescriptor) {
        // Leaves the choice of explanation text to InteropUtils, passing this check and the
        // descriptor.
        return InteropUtils.getDescriptionIfMissing(this, functionDescriptor);
    }

    @Override
    public final String getDescription() {
        return this.message;
    }
}
