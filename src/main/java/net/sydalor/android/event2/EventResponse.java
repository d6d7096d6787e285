/*
 * Wraps one event from a websocket subscription: the subscription id plus the nested action,
 * filled by Gson from JSON. Equality and hashing recurse through EventActionResponse into
 * EventPayloadResponse, so two wrappers are equal only when the whole nested tree matches.
 */
package net.sydalor.android.event2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class EventResponse {

    @SerializedName("subscription_id")
    public String subscriptionId;

    @SerializedName("event")
    public EventActionResponse event;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventResponse)) {
            return false;
        }
        EventResponse other = (EventResponse) o;
        return Objects.equals(subscriptionId, other.subscriptionId)
                && Objects.equals(event, other.event);
    }

    @Override
    public final int hashCode() {
        // With both fields null the hash is (1*59+43)*59+43 = 6061.
        int hash = 1;
        hash = hash * 59 + (subscriptionId == null ? 43 : subscriptionId.hashCode());
        hash = hash * 59 + (event == null ? 43 : event.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        return "EventResponse(subscriptionId=" + subscriptionId + ", event=" + event + ")";
    }

}
