/*
 * Declares three session operations: read the current id, update it with a timestamp, and reset.
 */
package net.sydalor.android.reporting;

public interface SessionListener {
    String getSessionId();

    void updateSession(long timestamp, String sessionId);

    void reset();
}
