/*
 * A shared singleton built with 8; it is not an EngagedState, so EngagedTimeTracker's copy step
 * skips it.
 */
package net.sydalor.android.tracking2;

public final class NoTimeState extends com.uber.rxdogtag.p {
    public static final NoTimeState INSTANCE = new NoTimeState(8);

    public NoTimeState(int i) {
        super(i);
    }
}
