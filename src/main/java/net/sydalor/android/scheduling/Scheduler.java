package net.sydalor.android.scheduling;

/**
 * A module instance the application component is built with (InjectedApplication passes one for
 * the main thread and one for background work); the component builds its objects itself, so the
 * module carries no state.
 */
public final class Scheduler {
}
