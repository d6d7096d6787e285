/*
 * Single shared instance for the idle state; it has no equals override, so it compares by
 * identity.
 */
package net.sydalor.android.errors;

public final class Idle extends DataState {
    public static final Idle INSTANCE = new Idle();
}
