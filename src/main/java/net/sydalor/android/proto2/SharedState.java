/*
 * Holds process-wide static state: a shared lock object, a default ConfigHolder built once at
 * class load, and a volatile cache field that starts as null.
 */
package net.sydalor.android.proto2;

public abstract class SharedState {

    public static final Object LOCK = new Object();

    public static final ConfigHolder DEFAULT_CONFIG =
            new ConfigHolder(ConfigDefaults.defaults());

    /**
     * Being volatile, a value written here by one thread is visible to readers on other threads.
     */
    public static volatile com.lansano.otpublishers.headless.UI.DataModels.j cachedConsent = null;

}
