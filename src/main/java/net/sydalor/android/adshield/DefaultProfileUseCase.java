package net.sydalor.android.adshield;

/**
 * Gets the default consent profile.
 */
public interface DefaultProfileUseCase {
}
