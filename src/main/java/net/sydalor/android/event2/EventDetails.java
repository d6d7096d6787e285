package net.sydalor.android.event2;

/**
 * What a live event tells of the comment it is about (CommentsController.onLiveEvent copies the
 * counters and flags that are present, null meaning "not in this event"), and the container a new
 * comment went to.
 */
public final class EventDetails {
    public Long totalLikes;
    public Long totalDislikes;
    public Long totalFlags;
    public Boolean picked;
    public Boolean pinned;
    public String state;
    public String containerUuid;

    public static EventDetails of(EventPayloadResponse payload) {
        EventDetails details = new EventDetails();
        if (payload == null) {
            return details;
        }
        details.totalLikes = payload.totalLikes;
        details.totalDislikes = payload.totalDislikes;
        details.totalFlags = payload.totalFlags;
        details.picked = payload.isPicked;
        details.pinned = payload.isPinned;
        details.state = payload.state;
        details.containerUuid = payload.contentContainerUuid;
        return details;
    }
}
