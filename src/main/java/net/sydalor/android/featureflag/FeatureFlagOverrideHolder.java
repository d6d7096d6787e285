/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package net.sydalor.android.featureflag;

public final class FeatureFlagOverrideHolder {
}
