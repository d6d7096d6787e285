package net.sydalor.android.event3;

/**
 * Result for the fetching of Settings data
 */
public abstract class Result {
}
