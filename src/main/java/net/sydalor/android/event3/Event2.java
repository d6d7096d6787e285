package net.sydalor.android.event3;

/**
 * Event for Settings
 */
public abstract class Event2 {
}
