/*
 * Contract for looking up a class's constructors, nested classes and properties, and its functions
 * by name; each result is an untyped collection.
 */
package net.sydalor.android.filtering;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import net.sydalor.android.names.Name;

public interface ClassMemberProvider {
    Collection getConstructors(ClassDescriptor classDescriptor);

    Collection getNestedClasses(ClassDescriptor classDescriptor);

    Collection getFunctions(Name name, ClassDescriptor classDescriptor);

    Collection getProperties(ClassDescriptor classDescriptor);
}
