/*
 * Adds nothing, so it uses the default computeOffset rule of OffsetCalculator.
 */
package net.sydalor.android.ui2;

public final class NoOpOffsetCalculator implements OffsetCalculator {
}
