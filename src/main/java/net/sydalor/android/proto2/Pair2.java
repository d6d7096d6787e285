/*
 * Immutable holder for one left value and one right value.
 */
package net.sydalor.android.proto2;

public final class Pair2 {
    public final LeftValue first;
    public final RightValue second;

    public Pair2(LeftValue first, RightValue second) {
        this.first = first;
        this.second = second;
    }
}
