/*
 * Contract for deciding whether a class declaration, paired with its descriptor, is accepted.
 */
package net.sydalor.android.filtering;

import net.sydalor.android.declaration.AnnotatedDeclaration;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ClassAcceptor {
    boolean accept(ClassDescriptor classDescriptor, AnnotatedDeclaration declaration);
}
