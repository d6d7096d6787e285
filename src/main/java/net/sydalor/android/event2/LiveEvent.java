package net.sydalor.android.event2;

import com.dorvolia.src.model.network.websocket.event.EventActionType;

/**
 * A live event from the comments socket (an EventResponse message) as CommentsController.onLiveEvent
 * reads it: the action, the comment it is about (commentUuid), the content it belongs to
 * (contentUuid: the container, so an "updated" event whose comment is the container itself
 * reloads the container), who acted and the details.
 */
public final class LiveEvent {
    public final Payload payload = new Payload();

    public static final class Payload {
        public EventActionType action;
        public String commentUuid;
        public String contentUuid;
        public String actorUuid;
        public EventDetails details;
    }

    public static LiveEvent of(EventResponse response) {
        LiveEvent event = new LiveEvent();
        EventActionResponse action = response.event;
        if (action == null) {
            return event;
        }
        EventPayloadResponse payload = action.payload;
        event.payload.action = action.action;
        event.payload.commentUuid = action.contentUuid != null ? action.contentUuid
                : payload == null ? null : payload.contentUuid;
        event.payload.contentUuid = action.containerUuid != null ? action.containerUuid
                : payload == null ? null : payload.contentContainerUuid;
        event.payload.actorUuid = action.actorUuid != null ? action.actorUuid
                : payload == null ? null : payload.actorUuid;
        event.payload.details = EventDetails.of(payload);
        if (event.payload.details.containerUuid == null) {
            event.payload.details.containerUuid = action.containerUuid;
        }
        return event;
    }
}
