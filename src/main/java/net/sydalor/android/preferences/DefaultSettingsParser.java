package net.sydalor.android.preferences;

/**
 * A module instance the application component is built with; the component builds the stores on
 * the device itself, so the module carries no state.
 */
public final class DefaultSettingsParser {
}
