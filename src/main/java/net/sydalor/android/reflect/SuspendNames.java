/*
 * Holds the fully qualified name kotlin.suspend as a shared constant; the class is abstract and
 * keeps only static state.
 */
package net.sydalor.android.reflect;

import net.sydalor.android.builtins.BuiltInNames;
import net.sydalor.android.name.FqName;
import net.sydalor.android.name.MemberId;
import net.sydalor.android.name.Name;

public abstract class SuspendNames {
    public static final FqName SUSPEND_FQ_NAME = new FqName("kotlin.suspend");

    static {
        new MemberId(BuiltInNames.COROUTINES_PACKAGE_FQ_NAME, Name.identifier("suspend"));
    }
}
