package net.sydalor.android.managers;

/**
 * Entry-point tag that the application component carries; it declares no members.
 */
public interface ViewComponentEntryPoint {
}
