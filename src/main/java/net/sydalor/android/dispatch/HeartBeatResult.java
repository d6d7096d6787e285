/*
 * Immutable value holding one user-agent string and its list of used dates, with equality, hashing
 * and text output that all use both fields.
 */
package net.sydalor.android.dispatch;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // A null agent is rejected at once, so equals, hashCode and toString can dereference
        // userAgent without a check.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true; any other object must be a HeartBeatResult
        // whose agent and dates both compare equal.
        if (obj != this) {
            if (obj instanceof HeartBeatResult) {
                HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
                if (this.userAgent.equals(heartBeatResult.userAgent) && this.usedDates.equals(heartBeatResult.usedDates)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes, with the multiply wrapping in int arithmetic, so equal objects
        // always produce equal hashes.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
