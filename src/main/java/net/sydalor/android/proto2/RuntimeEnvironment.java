/*
 * Probes the Android runtime once at class load. It looks up a stack inspection method by
 * reflection, reads a caller class name through it and checks the build fingerprint. It then
 * creates the shared environment flag.
 */
package net.sydalor.android.proto2;

import android.os.Build;

import dalvik.system.VMStack;

public final class RuntimeEnvironment extends Platform {
    public static final EnvironmentFlag ENVIRONMENT_FLAG;

    static {
        // Catching Throwable keeps a missing VMStack method, or a failing call to it, from
        // breaking class initialization.
        try {
            // Passing null as the parameter-type array looks up the overload that takes no
            // arguments.
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", null);
            String callerName = RuntimeEnvironment.getCallerClassName();
            ExpectedCaller.class.getName().equals(callerName);
        }
        catch(Throwable e) {
        }

        String fingerprint = Build.FINGERPRINT;
        if(fingerprint != null) {
            "robolectric".equals(fingerprint);
        }

        ENVIRONMENT_FLAG = new EnvironmentFlag(3);
    }

    /**
     * Returns the name of the class that VMStack reports. If the call throws anything, including
     * when the method does not exist on this runtime, it returns null.
     */
    public static String getCallerClassName() {
        try {
            return VMStack.getStackClass2().getName();
        }
        catch(Throwable e) {
            return null;
        }
    }
}
