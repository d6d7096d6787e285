/*
 * Session listener whose callbacks all have empty bodies, so session start, resume, suspend and
 * end events reach it without changing any state. CastController calls onSessionStarted here for a
 * session already connected when it is built, and that call also has no effect.
 */
package net.sydalor.android.playerui2;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

public final class CastSessionListener implements SessionManagerListener {
    public void onSessionStarted(Session session, String sessionId) {
    }

    public void onSessionStarting(Session session) {
    }

    public void onSessionStartFailed(Session session, int reason) {
    }

    public void onSessionEnding(Session session) {
    }

    public void onSessionEnded(Session session, int reason) {
    }

    public void onSessionResuming(Session session, String sessionId) {
    }

    public void onSessionResumed(Session session, boolean wasSuspended) {
    }

    public void onSessionResumeFailed(Session session, int reason) {
    }

    public void onSessionSuspended(Session session, int reason) {
    }
}
