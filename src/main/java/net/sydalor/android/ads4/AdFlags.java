/*
 * Declares three boolean flags, each keyed by a string name and defaulting to false, all built
 * through AdFlag.ofBoolean.
 */
package net.sydalor.android.ads4;

public abstract class AdFlags {

    public static final AdFlag FORCE_DYNAMITE_LOADING_ENABLED = AdFlag.ofBoolean("gad:force_dynamite_loading_enabled", false);
    public static final AdFlag FORCE_LOCAL_LOADING_ENABLED = AdFlag.ofBoolean("gad:force_local_loading_enabled", false);
    public static final AdFlag SDK_CSI_WRITE_TO_FILE = AdFlag.ofBoolean("gads:sdk_csi_write_to_file", false);

}
