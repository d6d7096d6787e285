package net.sydalor.android.adshield;

/**
 * Provides the consent profile a handler is built with.
 */
public interface ProfileProvider {
}
