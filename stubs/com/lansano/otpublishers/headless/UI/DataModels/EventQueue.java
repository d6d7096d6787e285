// Stand-in for the Parse.ly Android SDK (not served here): its local event queue. With no
// Parse.ly server to flush to, the queued events stay on the device, in memory.
package com.lansano.otpublishers.headless.UI.DataModels;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class EventQueue {
    /** The scope the queue's writes run on. */
    public final CoroutineScope scope;

    private final ArrayList events = new ArrayList();

    public EventQueue(CoroutineScope scope) {
        this.scope = scope;
    }

    public synchronized void add(Map event) {
        events.add(event);
    }

    /** The queued events, oldest first. */
    public synchronized List events() {
        return new ArrayList(events);
    }
}
