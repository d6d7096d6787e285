/*
 * Defines one ConfigFlag at class load, named by its string key and read through the FlagStore
 * held in FlagSources.SOURCE.
 */
package net.sydalor.android.proto2;

import net.sydalor.android.flags.FlagStore;

public final class StorageConsentFlags implements ConsentFlagSource {
    public static final ConfigFlag STORAGE_CONSENT_VERSION;

    static {
        // FlagSources.SOURCE.value must be a FlagStore, or class initialization fails with a
        // ClassCastException.
        FlagStore flagSource = (FlagStore) FlagSources.SOURCE.value;
        STORAGE_CONSENT_VERSION = new ConfigFlag(
                "measurement.service.storage_consent_support_version",
                flagSource,
                203600L
        );
    }
}
