/*
 * Holds the payload of a websocket event as Gson fills it from JSON: identifiers, flags, counters,
 * times, text and a group of target fields, all public and all boxed types. No field has an
 * initializer, so any key missing from a message leaves its field null. equals and hashCode cover
 * all 27 fields and toString prints them all, which EventActionResponse relies on when it compares
 * or hashes its payload.
 */
package net.sydalor.android.event2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class EventPayloadResponse {

    @SerializedName("actor_uuid")
    public String actorUuid;

    /**
     * Boxed Boolean rather than boolean, so an absent key stays null, and equals treats null, true
     * and false as three different states.
     */
    @SerializedName("is_picked")
    public Boolean isPicked;

    @SerializedName("is_edited")
    public Boolean isEdited;

    @SerializedName("is_pinned")
    public Boolean isPinned;

    @SerializedName("content_uuid")
    public String contentUuid;

    @SerializedName("origin")
    public String origin;

    @SerializedName("parent_uuid")
    public String parentUuid;

    @SerializedName("section_uuid")
    public String sectionUuid;

    @SerializedName("thread_uuid")
    public String threadUuid;

    /**
     * Kept as Long like dateCreated; the code applies no unit or conversion to either, so callers
     * see the raw JSON number.
     */
    @SerializedName("time")
    public Long time;

    /**
     * The counters are Long so that a missing count stays null rather than reading as 0; callers
     * must null-check before unboxing, or a NullPointerException follows.
     */
    @SerializedName("total_dislikes")
    public Long totalDislikes;

    @SerializedName("total_likes")
    public Long totalLikes;

    @SerializedName("total_flags")
    public Long totalFlags;

    @SerializedName("total_replies")
    public Long totalReplies;

    @SerializedName("total_direct_replies")
    public Long totalDirectReplies;

    @SerializedName("total_banned_replies")
    public Long totalBannedReplies;

    @SerializedName("date_created")
    public Long dateCreated;

    @SerializedName("state")
    public String state;

    @SerializedName("content")
    public String content;

    @SerializedName("content_container_uuid")
    public String contentContainerUuid;

    @SerializedName("notification_uuid")
    public String notificationUuid;

    @SerializedName("status")
    public String status;

    @SerializedName("notification_type")
    public String notificationType;

    @SerializedName("target_url")
    public String targetUrl;

    @SerializedName("target_title")
    public String targetTitle;

    @SerializedName("target_description")
    public String targetDescription;

    @SerializedName("target_image_url")
    public String targetImageUrl;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventPayloadResponse)) {
            return false;
        }
        EventPayloadResponse other = (EventPayloadResponse) o;
        // Compares the boxed flags, times and counters first, then the strings; the order only
        // decides which mismatch ends the && chain early, not the result.
        return Objects.equals(isPicked, other.isPicked)
                && Objects.equals(isEdited, other.isEdited)
                && Objects.equals(isPinned, other.isPinned)
                && Objects.equals(time, other.time)
                && Objects.equals(totalDislikes, other.totalDislikes)
                && Objects.equals(totalLikes, other.totalLikes)
                && Objects.equals(totalFlags, other.totalFlags)
                && Objects.equals(totalReplies, other.totalReplies)
                && Objects.equals(totalDirectReplies, other.totalDirectReplies)
                && Objects.equals(totalBannedReplies, other.totalBannedReplies)
                && Objects.equals(dateCreated, other.dateCreated)
                && Objects.equals(actorUuid, other.actorUuid)
                && Objects.equals(contentUuid, other.contentUuid)
                && Objects.equals(origin, other.origin)
                && Objects.equals(parentUuid, other.parentUuid)
                && Objects.equals(sectionUuid, other.sectionUuid)
                && Objects.equals(threadUuid, other.threadUuid)
                && Objects.equals(state, other.state)
                && Objects.equals(content, other.content)
                && Objects.equals(contentContainerUuid, other.contentContainerUuid)
                && Objects.equals(notificationUuid, other.notificationUuid)
                && Objects.equals(status, other.status)
                && Objects.equals(notificationType, other.notificationType)
                && Objects.equals(targetUrl, other.targetUrl)
                && Objects.equals(targetTitle, other.targetTitle)
                && Objects.equals(targetDescription, other.targetDescription)
                && Objects.equals(targetImageUrl, other.targetImageUrl);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so starting from 1, isPicked
        // leaves 1*59+1231 = 1290 when true, 1*59+1237 = 1296 when false and 1*59+43 = 102 when
        // null.
        hash = hash * 59 + (isPicked == null ? 43 : isPicked.hashCode());
        hash = hash * 59 + (isEdited == null ? 43 : isEdited.hashCode());
        hash = hash * 59 + (isPinned == null ? 43 : isPinned.hashCode());
        // Long.hashCode folds the high and low 32 bits together with XOR, so a non-negative time
        // below 2^32 hashes to its own value; the int arithmetic in this chain wraps silently on
        // overflow.
        hash = hash * 59 + (time == null ? 43 : time.hashCode());
        hash = hash * 59 + (totalDislikes == null ? 43 : totalDislikes.hashCode());
        hash = hash * 59 + (totalLikes == null ? 43 : totalLikes.hashCode());
        hash = hash * 59 + (totalFlags == null ? 43 : totalFlags.hashCode());
        hash = hash * 59 + (totalReplies == null ? 43 : totalReplies.hashCode());
        hash = hash * 59 + (totalDirectReplies == null ? 43 : totalDirectReplies.hashCode());
        hash = hash * 59 + (totalBannedReplies == null ? 43 : totalBannedReplies.hashCode());
        hash = hash * 59 + (dateCreated == null ? 43 : dateCreated.hashCode());
        hash = hash * 59 + (actorUuid == null ? 43 : actorUuid.hashCode());
        hash = hash * 59 + (contentUuid == null ? 43 : contentUuid.hashCode());
        hash = hash * 59 + (origin == null ? 43 : origin.hashCode());
        hash = hash * 59 + (parentUuid == null ? 43 : parentUuid.hashCode());
        hash = hash * 59 + (sectionUuid == null ? 43 : sectionUuid.hashCode());
        hash = hash * 59 + (threadUuid == null ? 43 : threadUuid.hashCode());
        hash = hash * 59 + (state == null ? 43 : state.hashCode());
        hash = hash * 59 + (content == null ? 43 : content.hashCode());
        hash = hash * 59 + (contentContainerUuid == null ? 43 : contentContainerUuid.hashCode());
        hash = hash * 59 + (notificationUuid == null ? 43 : notificationUuid.hashCode());
        hash = hash * 59 + (status == null ? 43 : status.hashCode());
        hash = hash * 59 + (notificationType == null ? 43 : notificationType.hashCode());
        hash = hash * 59 + (targetUrl == null ? 43 : targetUrl.hashCode());
        hash = hash * 59 + (targetTitle == null ? 43 : targetTitle.hashCode());
        hash = hash * 59 + (targetDescription == null ? 43 : targetDescription.hashCode());
        hash = hash * 59 + (targetImageUrl == null ? 43 : targetImageUrl.hashCode());
        // A field used here must also be compared in equals, or two equal objects could hash
        // differently; leaving a field out of this chain alone keeps the contract but spreads
        // values less.
        return hash;
    }

    @Override
    public final String toString() {
        // Several labels differ from the Java field names (actorUUID for actorUuid, a longer label
        // for contentContainerUuid), so logs must be searched by these labels, not by field names.
        return "EventPayloadResponse(actorUUID=" + actorUuid + ", isPicked=" + isPicked
                + ", isEdited=" + isEdited + ", isPinned=" + isPinned + ", contentUUID=" + contentUuid
                + ", origin=" + origin + ", parentUUID=" + parentUuid + ", sectionUUID=" + sectionUuid
                + ", threadUUID=" + threadUuid + ", time=" + time + ", totalDislikes=" + totalDislikes
                + ", totalLikes=" + totalLikes + ", totalFlags=" + totalFlags + ", totalReplies=" + totalReplies
                + ", totalDirectReplies=" + totalDirectReplies + ", totalBannedReplies=" + totalBannedReplies
                + ", dateCreated=" + dateCreated + ", state=" + state + ", content=" + content
                + ", contentContainerContainerUUID=" + contentContainerUuid + ", notificationUUID=" + notificationUuid
                + ", status=" + status + ", notificationType=" + notificationType + ", targetUrl=" + targetUrl
                + ", targetTitle=" + targetTitle + ", targetDescription=" + targetDescription
                + ", targetImageUrl=" + targetImageUrl + ")";
    }

}
