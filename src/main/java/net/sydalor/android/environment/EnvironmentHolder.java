/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package net.sydalor.android.environment;

public final class EnvironmentHolder {
}
