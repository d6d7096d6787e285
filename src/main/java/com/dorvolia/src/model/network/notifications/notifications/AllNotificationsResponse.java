/*
 * Holds the decoded body of a notifications response as two Gson-mapped lists: broadcasts, and
 * grouped notifications in which each group carries its own list of payload entries. Gson fills
 * the public fields by the names in the @SerializedName annotations. The nested enums are matched
 * against JSON strings by exact constant name, so their lowercase spelling has to match the
 * incoming values. Every data class defines equals and hashCode over the same fields, so whole
 * responses compare by value, with nested lists compared element by element. Each toString prints
 * every field.
 */
package com.dorvolia.src.model.network.notifications.notifications;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.lambdas2.ToStringHelper;

public class AllNotificationsResponse {
    /**
     * Either list stays null when its key is absent from the JSON; equals, hashCode and toString
     * all handle a null list.
     */
    @SerializedName("broadcasts")
    public List<BroadcastResponse> broadcasts;

    @SerializedName("notifications")
    public List<NotificationResponse> notifications;

    /**
     * Returns true only when both lists are equal or both null; List.equals compares elements in
     * order through the nested classes' equals, so the same items in a different order make two
     * responses unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AllNotificationsResponse)) {
            return false;
        }
        AllNotificationsResponse other = (AllNotificationsResponse) o;
        // Null-safe comparison: a null field matches only a null field, otherwise the field's own
        // equals decides; every equals method below repeats this pattern per field.
        if (broadcasts == null ? other.broadcasts != null : !broadcasts.equals(other.broadcasts)) {
            return false;
        }
        if (notifications == null ? other.notifications != null : !notifications.equals(other.notifications)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into the result with multiplier 59, using 43 for a null field: with both
     * lists null, 1*59+43 = 102, then 102*59+43 = 6061; any field hashed here must also be
     * compared in equals, or equal objects could get different hashes.
     */
    @Override
    public final int hashCode() {
        int result = 1;
        result = result * 59 + (broadcasts == null ? 43 : broadcasts.hashCode());
        result = result * 59 + (notifications == null ? 43 : notifications.hashCode());
        return result;
    }

    /**
     * Lists print through their own toString, which in turn calls the nested classes' toString for
     * each element.
     */
    @Override
    public final String toString() {
        return "AllNotificationsResponse(broadcasts=" + broadcasts + ", notifications=" + notifications + ")";
    }

    /**
     * Values of service_type; Gson's default enum handling matches constant names exactly and
     * reads an unlisted string as null.
     */
    public enum NotificationServiceType {
        livecomments,
        notifications,
        livechat,
    }

    /**
     * One group of notifications: identifiers for the target, thread, content container and
     * section, plus the individual entries in notifications.
     */
    public class NotificationResponse {

        /**
         * Boxed Long so a missing key stays null rather than becoming 0, which equals and hashCode
         * treat as its own value.
         */
        @SerializedName("grouping_key")
        public Long groupingKey;

        @SerializedName("service_type")
        public NotificationServiceType serviceType;

        @SerializedName("notification_type")
        public NotificationType notificationType;

        @SerializedName("target_uuid")
        public String targetUUID;

        @SerializedName("thread_uuid")
        public String threadUUID;

        @SerializedName("content_container_uuid")
        public String contentContainerUUID;

        @SerializedName("section_uuid")
        public String sectionUUID;

        /**
         * Same JSON key as the top-level list, but here it holds NotificationPayload entries, not
         * further groups.
         */
        @SerializedName("notifications")
        public List<NotificationPayload> notifications;

        /**
         * Compares all eight fields with the null-safe pattern; the enum fields compare by
         * identity through Enum.equals.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof NotificationResponse)) {
                return false;
            }
            NotificationResponse other = (NotificationResponse) o;
            if (groupingKey == null ? other.groupingKey != null : !groupingKey.equals(other.groupingKey)) {
                return false;
            }
            if (serviceType == null ? other.serviceType != null : !serviceType.equals(other.serviceType)) {
                return false;
            }
            if (notificationType == null ? other.notificationType != null : !notificationType.equals(other.notificationType)) {
                return false;
            }
            if (targetUUID == null ? other.targetUUID != null : !targetUUID.equals(other.targetUUID)) {
                return false;
            }
            if (threadUUID == null ? other.threadUUID != null : !threadUUID.equals(other.threadUUID)) {
                return false;
            }
            if (contentContainerUUID == null ? other.contentContainerUUID != null : !contentContainerUUID.equals(other.contentContainerUUID)) {
                return false;
            }
            if (sectionUUID == null ? other.sectionUUID != null : !sectionUUID.equals(other.sectionUUID)) {
                return false;
            }
            if (notifications == null ? other.notifications != null : !notifications.equals(other.notifications)) {
                return false;
            }
            return true;
        }

        /**
         * Same 59/43 fold over the same eight fields, in declaration order, so reordering these
         * lines changes the hash but not equality.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            result = result * 59 + (groupingKey == null ? 43 : groupingKey.hashCode());
            result = result * 59 + (serviceType == null ? 43 : serviceType.hashCode());
            result = result * 59 + (notificationType == null ? 43 : notificationType.hashCode());
            result = result * 59 + (targetUUID == null ? 43 : targetUUID.hashCode());
            result = result * 59 + (threadUUID == null ? 43 : threadUUID.hashCode());
            result = result * 59 + (contentContainerUUID == null ? 43 : contentContainerUUID.hashCode());
            result = result * 59 + (sectionUUID == null ? 43 : sectionUUID.hashCode());
            result = result * 59 + (notifications == null ? 43 : notifications.hashCode());
            return result;
        }

        /**
         * Labels mix JSON key spellings (grouping_key, service_type) with Java field names; only
         * the label text differs, every value printed is the field itself.
         */
        @Override
        public final String toString() {
            return "AllNotificationsResponse.NotificationResponse(grouping_key=" + groupingKey + ", service_type=" + serviceType
                    + ", notificationType=" + notificationType + ", targetUUID=" + targetUUID + ", threadUUID=" + threadUUID
                    + ", contentContainerUUID=" + contentContainerUUID + ", sectionUUID=" + sectionUUID
                    + ", notifications=" + notifications + ")";
        }

    }

    /**
     * Values of notification_type, used by both grouped notifications and broadcasts; an unlisted
     * string reads as null, as with the service type.
     */
    public enum NotificationType {
        reply,
        follow,
        like,
        reply_removed,
        subscribed_page_content,
        broadcast_topic,
        subscribed_user_content,
        broadcast_site,
    }

    /**
     * A single entry inside a notification group: actor type and id, time, the content it refers
     * to, and a status string.
     */
    public class NotificationPayload {
        @SerializedName("actor_type")
        public String actorType;

        /**
         * Boxed so an absent time stays null; equals and hashCode test this field first.
         */
        @SerializedName("time")
        public Long time;

        @SerializedName("notification_uuid")
        public String notificationUUID;

        /**
         * Kept as a free-form String rather than an enum, so any status value in the JSON is kept
         * as sent.
         */
        @SerializedName("status")
        public String status;

        @SerializedName("content_uuid")
        public String contentUUID;

        @SerializedName("actor_uuid")
        public String actorUUID;

        /**
         * Null-safe comparison over all six fields; the check order only decides which mismatch
         * returns first, not the result.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof NotificationPayload)) {
                return false;
            }
            NotificationPayload other = (NotificationPayload) o;
            if (time == null ? other.time != null : !time.equals(other.time)) {
                return false;
            }
            if (actorType == null ? other.actorType != null : !actorType.equals(other.actorType)) {
                return false;
            }
            if (notificationUUID == null ? other.notificationUUID != null : !notificationUUID.equals(other.notificationUUID)) {
                return false;
            }
            if (status == null ? other.status != null : !status.equals(other.status)) {
                return false;
            }
            if (contentUUID == null ? other.contentUUID != null : !contentUUID.equals(other.contentUUID)) {
                return false;
            }
            if (actorUUID == null ? other.actorUUID != null : !actorUUID.equals(other.actorUUID)) {
                return false;
            }
            return true;
        }

        /**
         * The fold starts with time rather than actorType, so the hash follows this order even
         * though toString lists actorType first.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            result = result * 59 + (time == null ? 43 : time.hashCode());
            result = result * 59 + (actorType == null ? 43 : actorType.hashCode());
            result = result * 59 + (notificationUUID == null ? 43 : notificationUUID.hashCode());
            result = result * 59 + (status == null ? 43 : status.hashCode());
            result = result * 59 + (contentUUID == null ? 43 : contentUUID.hashCode());
            result = result * 59 + (actorUUID == null ? 43 : actorUUID.hashCode());
            return result;
        }

        /**
         * Output has the same shape as the other toString methods: class label, then name=value
         * pairs in declaration order, closed by a parenthesis.
         */
        @Override
        public final String toString() {
            // The helper appendAndClose receives the builder, the last value and the closing text to finish
            // the string.
            return ToStringHelper.appendAndClose(new StringBuilder("AllNotificationsResponse.NotificationPayload(actorType=").append(actorType)
                    .append(", time=").append(time).append(", notificationUUID=").append(notificationUUID)
                    .append(", status=").append(status).append(", contentUUID=").append(contentUUID)
                    .append(", actorUUID="), actorUUID, ")");
        }

    }

    /**
     * A broadcast entry: besides identifiers, time and status it carries display data for its
     * target (URL, image URL, title, description) and a topic id.
     */
    public class BroadcastResponse {
        @SerializedName("notification_uuid") public String notificationUUID;
        @SerializedName("section_uuid") public String sectionUUID;
        @SerializedName("actor_uuid") public String actorUUID;
        @SerializedName("time") public Long time;
        @SerializedName("status") public String status;

        /**
         * Shares the NotificationType enum with grouped notifications, so both kinds of entry use
         * one set of type values.
         */
        @SerializedName("notification_type") public NotificationType notificationType;

        @SerializedName("target_url") public String targetUrl;
        @SerializedName("target_image_url") public String targetImageUrl;
        @SerializedName("target_title") public String targetTitle;
        @SerializedName("target_description") public String targetDescription;

        /**
         * Topic id is kept as SerializedName String, so ids that are not numeric still parse.
         */
        @SerializedName("target_topic_id") public String targetTopicId;

        /**
         * Compares all eleven fields null-safely; time is checked first, the rest in declaration
         * order.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof BroadcastResponse)) {
                return false;
            }
            BroadcastResponse other = (BroadcastResponse) o;
            if (time == null ? other.time != null : !time.equals(other.time)) {
                return false;
            }
            if (notificationUUID == null ? other.notificationUUID != null : !notificationUUID.equals(other.notificationUUID)) {
                return false;
            }
            if (sectionUUID == null ? other.sectionUUID != null : !sectionUUID.equals(other.sectionUUID)) {
                return false;
            }
            if (actorUUID == null ? other.actorUUID != null : !actorUUID.equals(other.actorUUID)) {
                return false;
            }
            if (status == null ? other.status != null : !status.equals(other.status)) {
                return false;
            }
            if (notificationType == null ? other.notificationType != null : !notificationType.equals(other.notificationType)) {
                return false;
            }
            if (targetUrl == null ? other.targetUrl != null : !targetUrl.equals(other.targetUrl)) {
                return false;
            }
            if (targetImageUrl == null ? other.targetImageUrl != null : !targetImageUrl.equals(other.targetImageUrl)) {
                return false;
            }
            if (targetTitle == null ? other.targetTitle != null : !targetTitle.equals(other.targetTitle)) {
                return false;
            }
            if (targetDescription == null ? other.targetDescription != null : !targetDescription.equals(other.targetDescription)) {
                return false;
            }
            if (targetTopicId == null ? other.targetTopicId != null : !targetTopicId.equals(other.targetTopicId)) {
                return false;
            }
            return true;
        }

        /**
         * 59/43 fold over the same eleven fields compared in equals, starting with time; every
         * field null gives the fold of 43 eleven times from 1.
         */
        @Override
        public final int hashCode() {
            int result = 1;
            result = result * 59 + (time == null ? 43 : time.hashCode());
            result = result * 59 + (notificationUUID == null ? 43 : notificationUUID.hashCode());
            result = result * 59 + (sectionUUID == null ? 43 : sectionUUID.hashCode());
            result = result * 59 + (actorUUID == null ? 43 : actorUUID.hashCode());
            result = result * 59 + (status == null ? 43 : status.hashCode());
            result = result * 59 + (notificationType == null ? 43 : notificationType.hashCode());
            result = result * 59 + (targetUrl == null ? 43 : targetUrl.hashCode());
            result = result * 59 + (targetImageUrl == null ? 43 : targetImageUrl.hashCode());
            result = result * 59 + (targetTitle == null ? 43 : targetTitle.hashCode());
            result = result * 59 + (targetDescription == null ? 43 : targetDescription.hashCode());
            result = result * 59 + (targetTopicId == null ? 43 : targetTopicId.hashCode());
            return result;
        }

        /**
         * Labels from target_url onward use JSON key spellings; the topic id is appended by the
         * helper together with the closing parenthesis.
         */
        @Override
        public final String toString() {
            return ToStringHelper.appendAndClose(new StringBuilder("AllNotificationsResponse.BroadcastResponse(notificationUUID=").append(notificationUUID)
                    .append(", sectionUUID=").append(sectionUUID).append(", actorUUID=").append(actorUUID)
                    .append(", time=").append(time).append(", status=").append(status)
                    .append(", notificatioType=").append(notificationType).append(", target_url=").append(targetUrl)
                    .append(", target_image_url=").append(targetImageUrl).append(", target_title=").append(targetTitle)
                    .append(", target_description=").append(targetDescription)
                    .append(", target_topic_id="), targetTopicId, ")");
        }
    }
}
