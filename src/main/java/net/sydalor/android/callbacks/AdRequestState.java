package net.sydalor.android.callbacks;

/**
 * Where an ad of the prefetch queue stands; an ad with no state has not been requested yet.
 */
public enum AdRequestState {
    REQUESTED
}
