// Stand-in for the unserved ad SDK's countdown timer, as viafoura.ForwardingCountDownTimer (kind 1)
// drives it: the time left (a) and the tick and finish it is told of.
package com.appnexus.opensdk.utils;

public abstract class ANCountdownTimer {
    /** Milliseconds left at the last tick. */
    public long a;

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
