/*
 * Combines a declaration acceptor with a member provider whose queries all return empty lists, so
 * instances differ only in how they filter. The variant number set at construction picks the rule
 * in accept. The four shared constants cover variants 0 to 3, and variants 0, 2 and 3 behave the
 * same.
 */
package net.sydalor.android.filtering;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.declaration.AnnotatedDeclaration;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.names.Name;

// Variant 1 accepts every declaration; all other variants reject platform-dependent ones.
public final class ClassFilter implements ClassMemberProvider, ClassAcceptor {

    public static final ClassFilter PLATFORM_DEPENDENT_FILTER = new ClassFilter(0);
    public static final ClassFilter ACCEPT_ALL_FILTER = new ClassFilter(1);
    public static final ClassFilter UNANNOTATED_FILTER = new ClassFilter(2);
    public static final ClassFilter FALLBACK_FILTER = new ClassFilter(3);

    public final int variant;

    public ClassFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean accept(ClassDescriptor classDescriptor, AnnotatedDeclaration declaration) {
        switch (this.variant) {
            case 1:
                // The declaration is ignored here, so a null declaration is still accepted in this
                // variant.
                Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
                return true;
            default:
                Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
                // Only classDescriptor is null-checked, so a null declaration throws
                // NullPointerException when its annotations are read. Example: a declaration
                // annotated kotlin.internal.PlatformDependent returns false.
                return !declaration.getAnnotations().hasAnnotation(PlatformDependentAnnotations.platformDependentAnnotation);
        }
    }

    @Override
    public Collection getConstructors(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        // Each member query returns an empty list for every variant, so a filter never contributes
        // constructors, nested classes, functions or properties.
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection getNestedClasses(ClassDescriptor classDescriptor) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection getFunctions(Name name, ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return CollectionsKt.emptyList();
    }

    @Override
    public Collection getProperties(ClassDescriptor classDescriptor) {
        return CollectionsKt.emptyList();
    }
}
