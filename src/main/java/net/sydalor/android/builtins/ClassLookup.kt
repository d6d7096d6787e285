package net.sydalor.android.builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import net.sydalor.android.deserialization.BuiltInsPackagePart

// Returns the first built-ins fragment of the kotlin package in the given module.
internal val findBuiltInsPackage = { module: ModuleDescriptor ->
    module.getPackage(BuiltInClassFactory.KOTLIN_PACKAGE_NAME).fragments
        .filterIsInstance<BuiltInsPackagePart>()
        .first()
}

// True for members declared directly in a class that maps to a mutable collection type.
internal val isDeclaredInMutableClass = { descriptor: CallableMemberDescriptor ->
    descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION &&
        JavaClassMapping.isMutable(
            DescriptorUtils.getFqName(descriptor.containingDeclaration as ClassDescriptor)
        )
}
