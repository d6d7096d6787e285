/*
 * Holds the fully qualified annotation name ClassFilter checks to reject platform-dependent
 * declarations.
 */
package net.sydalor.android.filtering;

import net.sydalor.android.names.FqName;

public abstract class PlatformDependentAnnotations {
    public static final FqName platformDependentAnnotation = new FqName("kotlin.internal.PlatformDependent");
}
