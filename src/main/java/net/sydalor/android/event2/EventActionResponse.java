/*
 * Models one action carried in a websocket event message, filled by Gson from JSON: an action
 * enum, a message type enum, a nested payload and three identifiers. equals, hashCode and toString
 * walk the same six fields. Each of them hands the payload to EventPayloadResponse's own method,
 * so equality and hashing reach down through the nested object.
 */
package net.sydalor.android.event2;

import java.util.Objects;

import com.dorvolia.src.model.network.websocket.event.EventActionType;
import com.dorvolia.src.model.network.websocket.event.EventMessageType;

import com.google.gson.annotations.SerializedName;

/**
 * One event inside a websocket message, mapped from JSON by SerializedName names. action and messageType
 * use enum types from the Viafoura SDK, and payload holds a nested EventPayloadResponse.
 */
public class EventActionResponse {

    @SerializedName("action")
    public EventActionType action;

    @SerializedName("message_type")
    public EventMessageType messageType;

    @SerializedName("payload")
    public EventPayloadResponse payload;

    @SerializedName("actor_uuid")
    public String actorUuid;

    @SerializedName("content_uuid")
    public String contentUuid;

    @SerializedName("container_uuid")
    public String containerUuid;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventActionResponse)) {
            return false;
        }
        EventActionResponse other = (EventActionResponse) o;
        // Objects.equals on payload calls EventPayloadResponse.equals, so two actions are equal
        // only when every one of their payload fields is equal as well; a null payload equals only
        // another null payload.
        return Objects.equals(action, other.action)
                && Objects.equals(messageType, other.messageType)
                && Objects.equals(payload, other.payload)
                && Objects.equals(actorUuid, other.actorUuid)
                && Objects.equals(contentUuid, other.contentUuid)
                && Objects.equals(containerUuid, other.containerUuid);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // Enum constants keep Object's identity hashCode, so what action and messageType add here,
        // and with them the whole hash, can differ from one process run to the next.
        hash = hash * 59 + (action == null ? 43 : action.hashCode());
        hash = hash * 59 + (messageType == null ? 43 : messageType.hashCode());
        hash = hash * 59 + (payload == null ? 43 : payload.hashCode());
        hash = hash * 59 + (actorUuid == null ? 43 : actorUuid.hashCode());
        hash = hash * 59 + (contentUuid == null ? 43 : contentUuid.hashCode());
        hash = hash * 59 + (containerUuid == null ? 43 : containerUuid.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        // Labels the three identifier fields actorUUID, contentUUID and containerUUID rather than
        // by their Java names, and inlines the payload's own toString.
        return "EventActionResponse(action=" + action + ", messageType=" + messageType
                + ", payload=" + payload + ", actorUUID=" + actorUuid + ", contentUUID=" + contentUuid
                + ", containerUUID=" + containerUuid + ")";
    }
}
