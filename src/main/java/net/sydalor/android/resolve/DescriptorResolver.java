package net.sydalor.android.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

/**
 * Finds the Java class a Kotlin class descriptor stands for, or null when it has none; the walk in
 * SupertypeNeighbors drops the supertypes it cannot find.
 */
public interface DescriptorResolver {
    LazyJavaClassDescriptor findDescriptor(ClassDescriptor descriptor);
}
