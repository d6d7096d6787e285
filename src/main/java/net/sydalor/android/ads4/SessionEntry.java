/*
 * Pairs a Session built from a config and status with an item list, a counter, a flag and a
 * dedicated lock object. getLock exposes the lock so callers can synchronize around the entry's
 * state, and getInfo returns the session's info.
 */
package net.sydalor.android.ads4;

import java.util.ArrayList;

public final class SessionEntry implements LockedEntry {
    public int count;
    public boolean flag;
    public final Session session;
    public final ArrayList items;
    public final Object lock;

    public SessionEntry(SessionConfig config, boolean status) {
        this.session = new Session(config, status);
        this.items = new ArrayList<>();
        // The field is final, so every caller of getLock gets the same monitor for the life of the
        // entry.
        this.lock = new Object();
    }

    @Override // net.sydalor.android.ads4.LockedEntry
    public final Object getLock() {
        return this.lock;
    }

    @Override // net.sydalor.android.ads4.LockedEntry
    public final SessionInfo getInfo() {
        return this.session.info;
    }
}
