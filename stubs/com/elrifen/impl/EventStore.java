// Stand-in for the profile SDK (com.elrifen, not served here): the client's log of events waiting
// to be sent, kept in memory.
package com.elrifen.impl;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventStore {
    private final ArrayList events = new ArrayList();

    public synchronized void add(String type, Map event) {
        events.add(new AbstractMap.SimpleImmutableEntry(type, event));
    }

    /** Hands over the waiting events as (type, event) entries, oldest first, and forgets them. */
    public synchronized List drain() {
        ArrayList out = new ArrayList(events);
        events.clear();
        return out;
    }
}
