/*
 * Contract for listing the class names in a package, resolving a class by its id, and checking
 * whether a package holds a named class.
 */
package net.sydalor.android.filtering;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import net.sydalor.android.names.ClassIdRef;
import net.sydalor.android.names.FqName;
import net.sydalor.android.names.Name;

public interface PackageClassProvider {
    Collection getClassNamesInPackage(FqName fqName);

    ClassDescriptor findClass(ClassIdRef classId);

    boolean hasClass(FqName fqName, Name name);
}
