/*
 * Class-literal constant whose type is computed as KClass of the referenced class. The held value
 * is a KClassValue: a LocalClassValue already carries its type, while a NormalClassValue names a
 * class id and an array depth that getType resolves against the module's descriptors. An
 * unresolvable class id gives an error type instead of an exception, so callers still get a KClass
 * type.
 */
package net.sydalor.android.constantvalues;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import net.sydalor.android.builtins.KotlinBuiltIns;
import net.sydalor.android.builtins.StandardFqNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import net.sydalor.android.descriptors.ClassDescriptorHolder;
import net.sydalor.android.descriptors.DescriptorResolver;
import net.sydalor.android.errortypes.ErrorUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.names.ClassIdRef;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import net.sydalor.android.types.KotlinTypeFactory;
import net.sydalor.android.types.SimpleType;
import net.sydalor.android.types.TypeAttributes;
import net.sydalor.android.types.TypeProjectionImpl;
import net.sydalor.android.types.UnwrappedType;
import net.sydalor.android.typeutils.TypeUtils;

public final class ClassLiteralValue extends ConstantValue {

    /**
     * Wraps the class id and count in a ClassLiteral inside a NormalClassValue, the form getType
     * resolves through the module.
     */
    public ClassLiteralValue(ClassIdRef classIdRef, int i) {
        super(new NormalClassValue(new ClassLiteral(classIdRef, i)));
    }

    @Override
    public final KotlinType getType(ClassDescriptorHolder classDescriptorHolder) {
        Intrinsics.checkNotNullParameter(classDescriptorHolder, "module");
        TypeAttributes.Companion.getClass();
        TypeAttributes attributes = TypeAttributes.EMPTY;
        KotlinBuiltIns builtIns = classDescriptorHolder.getBuiltIns();
        builtIns.getClass();
        // The KClass descriptor is required; if the built-ins lack it, the null is reported
        // through reportNull and the call ends with a NullPointerException.
        ClassDescriptor kClassDescriptor = builtIns.getBuiltInClassByFqName(StandardFqNames.KCLASS.toSafe());
        if (kClassDescriptor == null) {
            KotlinBuiltIns.reportNull(21);
            throw null;
        }
        Object value = this.value;
        // getType needs the held value to be a KClassValue; an object passed to the Object
        // constructor that is not one fails this cast.
        KClassValue classValue = (KClassValue) value;
        KotlinType type;
        if (classValue instanceof LocalClassValue) {
            type = ((LocalClassValue) value).type;
        } else {
            if (!(classValue instanceof NormalClassValue)) {
                throw new NoWhenBranchMatchedException();
            }
            ClassLiteral classLiteral = ((NormalClassValue) value).value;
            ClassIdRef classId = classLiteral.classId;
            int arrayDimensions = classLiteral.arrayDimensions;
            ClassDescriptor descriptor = DescriptorResolver.findClass(classDescriptorHolder, classId);
            // An unknown class becomes an error type carrying the class id text and the dimension
            // count, so the result is still a KClass type.
            if (descriptor == null) {
                ErrorTypeKind kind = ErrorTypeKind.UNRESOLVED_KCLASS_CONSTANT_VALUE;
                String[] args = new String[2];
                Intrinsics.checkNotNullExpressionValue(args[0] = classId.toString(), "classId.toString()");
                args[1] = String.valueOf(arrayDimensions);
                type = ErrorUtils.createErrorType(kind, args);
            } else {
                SimpleType defaultType = descriptor.getDefaultType();
                Intrinsics.checkNotNullExpressionValue(defaultType, "descriptor.defaultType");
                // Example: with arrayDimensions 2 the loop runs twice, and each getArrayType call
                // wraps the previous type in one more invariant array level, giving
                // Array<Array<T>>; with 0 the star-projected class type is used as is.
                UnwrappedType arrayType = TypeUtils.replaceArgumentsWithStarProjections(defaultType);
                // wrap the class type once per array dimension
                for (int i = 0; i < arrayDimensions; i++) {
                    arrayType = classDescriptorHolder.getBuiltIns().getArrayType(Variance.INVARIANT, arrayType);
                }
                type = arrayType;
            }
        }
        // The chosen type becomes the single argument of a non-null KClass type with empty
        // attributes.
        return KotlinTypeFactory.simpleNotNullType(attributes, kClassDescriptor, CollectionsKt.listOf(new TypeProjectionImpl(type)));
    }

    public ClassLiteralValue(Object o) {
        super(o);
    }
}
