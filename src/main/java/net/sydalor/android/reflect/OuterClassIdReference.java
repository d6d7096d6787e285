/*
 * Wraps ClassId.getOuterClassId as a one-argument Kotlin function reference, shared through
 * INSTANCE. Invoking it casts its argument to a non-null ClassId and returns that id's outer class
 * id. The owner, name and signature overrides describe the referenced member for reflection and
 * string forms.
 */
package net.sydalor.android.reflect;

import kotlin.jvm.functions.Function1;
import net.sydalor.android.name.ClassId;
import kotlin.reflect.KClass;
import net.sydalor.android.runtime.ClassReference;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class OuterClassIdReference extends FunctionReference implements Function1 {
    public static final OuterClassIdReference INSTANCE = new OuterClassIdReference(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ClassId classId = (ClassId) obj;
        // A null argument fails here, before getOuterClassId is reached.
        Intrinsics.checkNotNullParameter(classId, "p0");
        return classId.getOuterClassId();
    }

    @Override
    public final KClass getOwner() {
        return ClassReference.factory.getOrCreateKotlinClass(ClassId.class);
    }

    @Override
    public final String getName() {
        return "getOuterClassId";
    }

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    public OuterClassIdReference(int i) {
        super(i);
    }
}
