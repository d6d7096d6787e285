package net.sydalor.android.glance;

/**
 * Entry point of the home-screen widgets on the application component; it declares no members.
 */
public interface WidgetEntryPoint {
}
