package net.sydalor.android.configuration;

/**
 * A module instance the application component is built with; the component builds the
 * configuration objects itself, so the module carries no state.
 */
public final class ConfigStore {
}
