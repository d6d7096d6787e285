/*
 * Holds the FeatureFlags instance in a static field, set once at class initialization, and marks
 * the class as a ConfigurableModule.
 */
package net.sydalor.android.settings4;

import net.sydalor.android.shared2.FeatureFlags;
import net.sydalor.android.modules.ConfigurableModule;

public final class SettingsHolder implements ConfigurableModule {

    public static final FeatureFlags settings = FeatureFlags.getInstance();
}
