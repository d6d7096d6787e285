// Stand-in for the profile SDK's client (com.elrifen, not served here). It keeps the profile id and
// the page views and events on the device: there is no profile server here to send them to, so
// publishing leaves them in the client's event store. It does nothing until it is enabled.
package com.elrifen.impl;

import android.app.Activity;

import com.elrifen.Callback;
import com.elrifen.Error;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ElriFenClientImpl {
    private static ElriFenClientImpl instance;

    private final EventStore eventStore = new EventStore();
    private final ArrayList published = new ArrayList();
    private boolean enabled;
    private String profileId;

    public ElriFenClientImpl(int kind) {
    }

    /** The shared client, created on first use. */
    public static synchronized ElriFenClientImpl getInstance() {
        if (instance == null) {
            instance = new ElriFenClientImpl(3);
        }
        return instance;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The device's profile id, made on first use. */
    public synchronized String getProfileId() {
        if (profileId == null) {
            profileId = UUID.randomUUID().toString();
        }
        return profileId;
    }

    public EventStore getEventStore() {
        return eventStore;
    }

    /** Records a page view of the screen named in the properties. */
    public synchronized void createPageviewEvent(Map properties, Activity activity, Callback callback) {
        if (!enabled) {
            if (callback != null) {
                callback.onError(Error.NotEnabled.INSTANCE);
            }
            return;
        }
        HashMap event = new HashMap(properties);
        event.put("profile", getProfileId());
        event.put("timestamp", String.valueOf(System.currentTimeMillis()));
        eventStore.add("pageview", event);
        publishEvents();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Moves the waiting events to the published list; with no server they stay on the device. */
    public synchronized void publishEvents() {
        published.addAll(eventStore.drain());
    }

    /** The events published so far, as (type, event) entries. */
    public synchronized List publishedEvents() {
        return new ArrayList(published);
    }
}
