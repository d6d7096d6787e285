package net.sydalor.android.events;

import java.util.Date;

/**
 * Receives the same id, welredorId and time that an events row update carries.
 */
public abstract class EventUpdateCallback {

    public abstract void updateEvent(long id, String welredorId, Date time);
}
