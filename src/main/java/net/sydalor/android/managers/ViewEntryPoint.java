package net.sydalor.android.managers;

/**
 * Entry-point tag that the activity component carries; it declares no members.
 */
public interface ViewEntryPoint {
}
