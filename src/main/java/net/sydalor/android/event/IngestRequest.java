/*
 * Holds one analytics event as a mutable bean that Gson turns into JSON, with each field's wire
 * key fixed by its @SerializedName rather than by its Java name. A caller creates it with the
 * no-argument constructor, fills in the parts that apply through the setters, and hands it to a
 * serialiser; the class itself does no validation, formatting or copying. Value semantics cover
 * all 32 fields: equals compares them pairwise with null-safe checks, hashCode folds the same
 * fields in the same order, and toString prints them all. Four alias setters at the end forward to
 * the main setters, so both names write the same field.
 */
package net.sydalor.android.event;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The methods are final but the class is not, and equals tests with instanceof, so an instance of
 * a subclass can compare equal to a plain IngestRequest when all 32 fields match.
 */
public class IngestRequest {

    /**
     * JSON keys come only from these annotations: renaming a Java field leaves the payload
     * unchanged, while editing an annotation string changes what the receiver sees. Several keys
     * differ from the field names, for example timestamp goes out as "ts" and eventSessionUuid as
     * "rq".
     */
    @SerializedName("email_to_reset")
    private String emailToReset;

    @SerializedName("adid_type")
    private String adIdType;

    /**
     * The only field with an initial value, so a freshly built request already carries "android"
     * under "platform"; two new instances are therefore equal, since the other 31 fields are null
     * in both.
     */
    @SerializedName("platform")
    private String platform = "android";

    @SerializedName("adid")
    private String adId;

    /**
     * Keys mix camelCase ("signupData", "loginData") and snake_case ("event_type", "user_data"),
     * so no single naming policy produces them; each key must match its annotation exactly.
     */
    @SerializedName("signupData")
    private EventSignupData signupData;

    @SerializedName("device")
    private EventDeviceData device;

    @SerializedName("loginData")
    private EventLoginData loginData;

    /**
     * Kept as a String; the class does no date handling, so the caller decides the format that
     * lands under "ts".
     */
    @SerializedName("ts")
    private String timestamp;

    /**
     * Boxed so that an unset offset stays null rather than 0; equals and hashCode treat null and 0
     * as different values.
     */
    @SerializedName("ltz")
    private Integer timeZoneOffset;

    /**
     * Written in this class only by resetRs, which sets it to 0; before that call it is null.
     */
    @SerializedName("rs")
    private Integer rs;

    /**
     * Serialised as "rq", while the Java name and the toString label speak of a session UUID;
     * setSessionId writes here too.
     */
    @SerializedName("rq")
    private String eventSessionUuid;

    @SerializedName("eid")
    private String eventId;

    @SerializedName("ua")
    private EventUserAgent userAgent;

    @SerializedName("view")
    private EventView view;

    @SerializedName("meta")
    private EventMetadata meta;

    /**
     * Sent under "w", and toString also labels it "w".
     */
    @SerializedName("w")
    private List<String> wValues;

    @SerializedName("action")
    private String action;

    @SerializedName("commentSortData")
    private EventCommentSortData commentSortData;

    @SerializedName("testInfo")
    private EventTestInfo testInfo;

    @SerializedName("label")
    private String label;

    @SerializedName("attemptedAction")
    private String attemptedAction;

    @SerializedName("wStats")
    private List<String> wStats;

    @SerializedName("adData")
    private EventAdData adData;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("tab")
    private String tab;

    /**
     * The Java name is engageData but the key is "engage".
     */
    @SerializedName("engage")
    private EventEngageData engageData;

    @SerializedName("user_data")
    private EventUserData userData;

    @SerializedName("content_container_type")
    private String contentContainerType;

    @SerializedName("content_container_uuid")
    private String contentContainerUuid;

    /**
     * Boxed, so a count that was never set stays null and equals keeps it apart from an explicit
     * 0.
     */
    @SerializedName("allCommentsCount")
    private Integer allCommentsCount;

    @SerializedName("widget_type")
    private String widgetType;

    @SerializedName("widget_subtype")
    private String widgetSubtype;

    /**
     * Leaves every field except platform at null; the setters fill in the rest one by one.
     */
    public IngestRequest() {
    }

    public final void setSignupData(EventSignupData data) {
        this.signupData = data;
    }

    public final void setEventSessionUuid(String eventSessionUUID) {
        this.eventSessionUuid = eventSessionUUID;
    }

    public final void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public final void setLoginData(EventLoginData loginData) {
        this.loginData = loginData;
    }

    public final void setDevice(EventDeviceData device) {
        this.device = device;
    }

    public final void setUserAgent(EventUserAgent ua) {
        this.userAgent = ua;
    }

    public final void setView(EventView view) {
        this.view = view;
    }

    public final void setMeta(EventMetadata meta) {
        this.meta = meta;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setCommentSortData(EventCommentSortData commentSortData) {
        this.commentSortData = commentSortData;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setAttemptedAction(String attemptedAction) {
        this.attemptedAction = attemptedAction;
    }

    public final void setAdData(EventAdData adData) {
        this.adData = adData;
    }

    public final void setTab(String tab) {
        this.tab = tab;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Accepts null, which clears an offset set earlier and makes the field compare as unset again.
     */
    public final void setTimeZoneOffset(Integer timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    /**
     * Sets rs to 0 rather than null, so after this call the request no longer equals one whose rs
     * was never touched, and its hash changes.
     */
    public final void resetRs() {
        this.rs = 0;
    }

    public final void setEngageData(EventEngageData engageData) {
        this.engageData = engageData;
    }

    public final void setUserData(EventUserData userData) {
        this.userData = userData;
    }

    public final void setContentContainerType(String contentContainerType) {
        this.contentContainerType = contentContainerType;
    }

    public final void setContentContainerUuid(String contentContainerUuid) {
        this.contentContainerUuid = contentContainerUuid;
    }

    /**
     * Passing 0 and passing null give different requests under equals, since the field is boxed.
     */
    public final void setAllCommentsCount(Integer allCommentsCount) {
        this.allCommentsCount = allCommentsCount;
    }

    public final void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits the caller makes to that list
     * show up in this request's JSON, toString, equals and hashCode.
     */
    public final void setWValues(ArrayList wValues) {
        this.wValues = wValues;
    }

    /**
     * Same sharing as setWValues: the stored list is the caller's own, written under "wStats".
     */
    public final void setWStats(ArrayList wStats) {
        this.wStats = wStats;
    }

    /**
     * Labels mostly follow the Java names, but userAgent prints as "ua", wValues as "w", and the
     * two UUID fields as eventSessionUUID and contentContainerUUID; nested objects print through
     * their own toString, and unset fields print as "null".
     */
    @Override
    public final String toString() {
        return "IngestRequest(" +
                "emailToReset=" + emailToReset +
                ", adIdType=" + adIdType +
                ", platform=" + platform +
                ", adId=" + adId +
                ", signupData=" + signupData +
                ", device=" + device +
                ", loginData=" + loginData +
                ", timestamp=" + timestamp +
                ", timeZoneOffset=" + timeZoneOffset +
                ", rs=" + rs +
                ", eventSessionUUID=" + eventSessionUuid +
                ", eventId=" + eventId +
                ", ua=" + userAgent +
                ", view=" + view +
                ", meta=" + meta +
                ", w=" + wValues +
                ", action=" + action +
                ", commentSortData=" + commentSortData +
                ", testInfo=" + testInfo +
                ", label=" + label +
                ", attemptedAction=" + attemptedAction +
                ", wStats=" + wStats +
                ", adData=" + adData +
                ", eventType=" + eventType +
                ", tab=" + tab +
                ", engageData=" + engageData +
                ", userData=" + userData +
                ", contentContainerType=" + contentContainerType +
                ", contentContainerUUID=" + contentContainerUuid +
                ", allCommentsCount=" + allCommentsCount +
                ", widgetType=" + widgetType +
                ", widgetSubtype=" + widgetSubtype +
                ")";
    }

    /**
     * Returns true at once for the same reference; otherwise the argument must be an
     * IngestRequest, and then all 32 fields must match, checked in a fixed order that returns
     * false at the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IngestRequest)) return false;
        final IngestRequest other = (IngestRequest) o;
        // Each pair follows one pattern: if this side is null the other must be null too,
        // otherwise this side's equals decides, so two nulls count as a match and nested event
        // objects compare through their own equals.
        final Integer this$timeZoneOffset = this.timeZoneOffset;
        final Integer other$timeZoneOffset = other.timeZoneOffset;
        // Integer values are compared with equals rather than ==, so two offsets of, say, 300
        // match even though they are separate boxed objects outside the small-value cache.
        if (this$timeZoneOffset == null ? other$timeZoneOffset != null : !this$timeZoneOffset.equals(other$timeZoneOffset))
            return false;
        final Integer this$rs = this.rs;
        final Integer other$rs = other.rs;
        if (this$rs == null ? other$rs != null : !this$rs.equals(other$rs)) return false;
        final Integer this$allCommentsCount = this.allCommentsCount;
        final Integer other$allCommentsCount = other.allCommentsCount;
        if (this$allCommentsCount == null ? other$allCommentsCount != null : !this$allCommentsCount.equals(other$allCommentsCount))
            return false;
        // From here on the values are held as Object, which changes nothing in the outcome; the
        // call still dispatches to each value's own equals.
        final Object this$emailToReset = this.emailToReset;
        final Object other$emailToReset = other.emailToReset;
        if (this$emailToReset == null ? other$emailToReset != null : !this$emailToReset.equals(other$emailToReset))
            return false;
        final Object this$adIdType = this.adIdType;
        final Object other$adIdType = other.adIdType;
        if (this$adIdType == null ? other$adIdType != null : !this$adIdType.equals(other$adIdType)) return false;
        final Object this$platform = this.platform;
        final Object other$platform = other.platform;
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
        final Object this$adId = this.adId;
        final Object other$adId = other.adId;
        if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) return false;
        final Object this$signupData = this.signupData;
        final Object other$signupData = other.signupData;
        if (this$signupData == null ? other$signupData != null : !this$signupData.equals(other$signupData))
            return false;
        final Object this$device = this.device;
        final Object other$device = other.device;
        if (this$device == null ? other$device != null : !this$device.equals(other$device)) return false;
        final Object this$loginData = this.loginData;
        final Object other$loginData = other.loginData;
        if (this$loginData == null ? other$loginData != null : !this$loginData.equals(other$loginData))
            return false;
        final Object this$timestamp = this.timestamp;
        final Object other$timestamp = other.timestamp;
        if (this$timestamp == null ? other$timestamp != null : !this$timestamp.equals(other$timestamp))
            return false;
        final Object this$eventSessionUUID = this.eventSessionUuid;
        final Object other$eventSessionUUID = other.eventSessionUuid;
        if (this$eventSessionUUID == null ? other$eventSessionUUID != null : !this$eventSessionUUID.equals(other$eventSessionUUID))
            return false;
        final Object this$eventId = this.eventId;
        final Object other$eventId = other.eventId;
        if (this$eventId == null ? other$eventId != null : !this$eventId.equals(other$eventId)) return false;
        final Object this$ua = this.userAgent;
        final Object other$ua = other.userAgent;
        if (this$ua == null ? other$ua != null : !this$ua.equals(other$ua)) return false;
        final Object this$view = this.view;
        final Object other$view = other.view;
        if (this$view == null ? other$view != null : !this$view.equals(other$view)) return false;
        final Object this$meta = this.meta;
        final Object other$meta = other.meta;
        if (this$meta == null ? other$meta != null : !this$meta.equals(other$meta)) return false;
        // Lists compare element by element in order, so the same strings in a different order make
        // two requests unequal.
        final Object this$w = this.wValues;
        final Object other$w = other.wValues;
        if (this$w == null ? other$w != null : !this$w.equals(other$w)) return false;
        final Object this$action = this.action;
        final Object other$action = other.action;
        if (this$action == null ? other$action != null : !this$action.equals(other$action)) return false;
        final Object this$commentSortData = this.commentSortData;
        final Object other$commentSortData = other.commentSortData;
        if (this$commentSortData == null ? other$commentSortData != null : !this$commentSortData.equals(other$commentSortData))
            return false;
        final Object this$testInfo = this.testInfo;
        final Object other$testInfo = other.testInfo;
        if (this$testInfo == null ? other$testInfo != null : !this$testInfo.equals(other$testInfo)) return false;
        final Object this$label = this.label;
        final Object other$label = other.label;
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
        final Object this$attemptedAction = this.attemptedAction;
        final Object other$attemptedAction = other.attemptedAction;
        if (this$attemptedAction == null ? other$attemptedAction != null : !this$attemptedAction.equals(other$attemptedAction))
            return false;
        final Object this$wStats = this.wStats;
        final Object other$wStats = other.wStats;
        if (this$wStats == null ? other$wStats != null : !this$wStats.equals(other$wStats)) return false;
        final Object this$adData = this.adData;
        final Object other$adData = other.adData;
        if (this$adData == null ? other$adData != null : !this$adData.equals(other$adData)) return false;
        final Object this$eventType = this.eventType;
        final Object other$eventType = other.eventType;
        if (this$eventType == null ? other$eventType != null : !this$eventType.equals(other$eventType))
            return false;
        final Object this$tab = this.tab;
        final Object other$tab = other.tab;
        if (this$tab == null ? other$tab != null : !this$tab.equals(other$tab)) return false;
        final Object this$engage = this.engageData;
        final Object other$engage = other.engageData;
        if (this$engage == null ? other$engage != null : !this$engage.equals(other$engage)) return false;
        final Object this$userData = this.userData;
        final Object other$userData = other.userData;
        if (this$userData == null ? other$userData != null : !this$userData.equals(other$userData)) return false;
        final Object this$contentContainerType = this.contentContainerType;
        final Object other$contentContainerType = other.contentContainerType;
        if (this$contentContainerType == null ? other$contentContainerType != null : !this$contentContainerType.equals(other$contentContainerType))
            return false;
        final Object this$contentContainerUUID = this.contentContainerUuid;
        final Object other$contentContainerUUID = other.contentContainerUuid;
        if (this$contentContainerUUID == null ? other$contentContainerUUID != null : !this$contentContainerUUID.equals(other$contentContainerUUID))
            return false;
        final Object this$widgetType = this.widgetType;
        final Object other$widgetType = other.widgetType;
        if (this$widgetType == null ? other$widgetType != null : !this$widgetType.equals(other$widgetType))
            return false;
        final Object this$widgetSubtype = this.widgetSubtype;
        final Object other$widgetSubtype = other.widgetSubtype;
        if (this$widgetSubtype == null ? other$widgetSubtype != null : !this$widgetSubtype.equals(other$widgetSubtype))
            return false;
        // Reached only after every field pair matched.
        return true;
    }

    /**
     * Uses the same 32 fields as equals, so requests that are equal always produce the same hash.
     * Because every field is mutable, a request kept in a HashSet or as a HashMap key must not be
     * changed while it is there, or lookups will miss it.
     */
    @Override
    public final int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash, using 43
        // for a null field; int overflow simply wraps around.
        final int PRIME = 59;
        int result = 1;
        final Integer $timeZoneOffset = this.timeZoneOffset;
        // Worked example: with timeZoneOffset null this step gives 1*59+43 = 102; with
        // timeZoneOffset 5, Integer's hash is 5, giving 1*59+5 = 64, and the next step starts from
        // that value.
        result = result * PRIME + ($timeZoneOffset == null ? 43 : $timeZoneOffset.hashCode());
        final Integer $rs = this.rs;
        result = result * PRIME + ($rs == null ? 43 : $rs.hashCode());
        final Integer $allCommentsCount = this.allCommentsCount;
        result = result * PRIME + ($allCommentsCount == null ? 43 : $allCommentsCount.hashCode());
        final Object $emailToReset = this.emailToReset;
        result = result * PRIME + ($emailToReset == null ? 43 : $emailToReset.hashCode());
        final Object $adIdType = this.adIdType;
        result = result * PRIME + ($adIdType == null ? 43 : $adIdType.hashCode());
        final Object $platform = this.platform;
        // On a new instance platform is "android", so its String hash enters here even when every
        // other field is null.
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final Object $adId = this.adId;
        result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
        final Object $signupData = this.signupData;
        result = result * PRIME + ($signupData == null ? 43 : $signupData.hashCode());
        final Object $device = this.device;
        result = result * PRIME + ($device == null ? 43 : $device.hashCode());
        final Object $loginData = this.loginData;
        result = result * PRIME + ($loginData == null ? 43 : $loginData.hashCode());
        final Object $timestamp = this.timestamp;
        result = result * PRIME + ($timestamp == null ? 43 : $timestamp.hashCode());
        final Object $eventSessionUUID = this.eventSessionUuid;
        result = result * PRIME + ($eventSessionUUID == null ? 43 : $eventSessionUUID.hashCode());
        final Object $eventId = this.eventId;
        result = result * PRIME + ($eventId == null ? 43 : $eventId.hashCode());
        final Object $ua = this.userAgent;
        result = result * PRIME + ($ua == null ? 43 : $ua.hashCode());
        final Object $view = this.view;
        result = result * PRIME + ($view == null ? 43 : $view.hashCode());
        final Object $meta = this.meta;
        result = result * PRIME + ($meta == null ? 43 : $meta.hashCode());
        final Object $w = this.wValues;
        result = result * PRIME + ($w == null ? 43 : $w.hashCode());
        final Object $action = this.action;
        result = result * PRIME + ($action == null ? 43 : $action.hashCode());
        final Object $commentSortData = this.commentSortData;
        result = result * PRIME + ($commentSortData == null ? 43 : $commentSortData.hashCode());
        final Object $testInfo = this.testInfo;
        result = result * PRIME + ($testInfo == null ? 43 : $testInfo.hashCode());
        final Object $label = this.label;
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $attemptedAction = this.attemptedAction;
        result = result * PRIME + ($attemptedAction == null ? 43 : $attemptedAction.hashCode());
        final Object $wStats = this.wStats;
        result = result * PRIME + ($wStats == null ? 43 : $wStats.hashCode());
        final Object $adData = this.adData;
        result = result * PRIME + ($adData == null ? 43 : $adData.hashCode());
        final Object $eventType = this.eventType;
        result = result * PRIME + ($eventType == null ? 43 : $eventType.hashCode());
        final Object $tab = this.tab;
        result = result * PRIME + ($tab == null ? 43 : $tab.hashCode());
        final Object $engage = this.engageData;
        result = result * PRIME + ($engage == null ? 43 : $engage.hashCode());
        final Object $userData = this.userData;
        result = result * PRIME + ($userData == null ? 43 : $userData.hashCode());
        final Object $contentContainerType = this.contentContainerType;
        result = result * PRIME + ($contentContainerType == null ? 43 : $contentContainerType.hashCode());
        final Object $contentContainerUUID = this.contentContainerUuid;
        result = result * PRIME + ($contentContainerUUID == null ? 43 : $contentContainerUUID.hashCode());
        final Object $widgetType = this.widgetType;
        result = result * PRIME + ($widgetType == null ? 43 : $widgetType.hashCode());
        final Object $widgetSubtype = this.widgetSubtype;
        result = result * PRIME + ($widgetSubtype == null ? 43 : $widgetSubtype.hashCode());
        // The field order only affects which number comes out; equality of hashes for equal
        // requests holds as long as this method and equals read the same fields.
        return result;
    }

    /** The comments sheet's names for the event's session and type. */
    public final void setSessionId(String sessionId) {
        // Delegates to setEventSessionUuid, so both setters write the same field and whichever is
        // called last wins; the value goes out under "rq".
        setEventSessionUuid(sessionId);
    }

    /**
     * Writes eventType, serialised as "event_type"; calling this and setEventType leaves whichever
     * value came last.
     */
    public final void setEventName(String eventName) {
        setEventType(eventName);
    }

    /**
     * Another name for setMeta: the value lands in meta and goes out under "meta".
     */
    public final void setContext(EventMetadata meta) {
        setMeta(meta);
    }

    /**
     * Another name for setView: the value lands in view and is sent under "view".
     */
    public final void setSection(EventView view) {
        setView(view);
    }
}
