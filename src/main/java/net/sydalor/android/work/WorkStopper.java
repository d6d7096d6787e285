package net.sydalor.android.work;

import androidx.work.impl.StartStopToken;

/**
 * Stops the work a token was started with, giving the reason it stops.
 */
public interface WorkStopper {
    void stopWork(StartStopToken workSpecId, int reason);
}
