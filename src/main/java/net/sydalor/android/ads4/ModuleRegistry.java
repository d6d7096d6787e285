/*
 * Keeps a comma-separated list of module names that starts with media3.common.
 */
package net.sydalor.android.ads4;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static String moduleNames = "media3.common";

    public static final HashSet registeredModules = new HashSet();

    public static synchronized void registerModule(String moduleName) {
        // add returns false for a duplicate, so each name is appended only once; registering x
        // twice gives media3.common, x.
        if (registeredModules.add(moduleName)) {
            String str = moduleNames;
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 2 + moduleName.length());
            sb.append(str);
            sb.append(", ");
            sb.append(moduleName);
            moduleNames = sb.toString();
       }
    }
}
