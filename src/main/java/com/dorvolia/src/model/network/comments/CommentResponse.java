/*
 * Holds one comment as read from JSON: Gson fills the public fields through their serialized
 * names, including a nested metadata object and enum-typed action and state values, and nothing in
 * the class changes them afterwards. The equals, hashCode and toString methods each walk the same
 * fields, comparing, mixing or printing them null-safely, with the nested metadata handled by its
 * own versions of the three methods. Because the fields are public and mutable, a response used as
 * a map key or set element must not be changed while stored, or its hash code will no longer match
 * its bucket.
 */
package com.dorvolia.src.model.network.comments;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommentResponse {

    /**
     * Constant names must match the JSON strings exactly, since Gson maps enums by constant name;
     * a string that matches no constant is read as null, which can leave null elements inside the
     * actions list.
     */
    public enum CommentAction {
        like,
        flag,
        dislike
    }

    /**
     * Read from the state key the same way, so an unknown state string leaves the state field null
     * rather than failing the whole parse.
     */
    public enum CommentState {
        deleted,
        visible,
        spam,
        disabled,
        awaiting_moderation
    }

    /**
     * Nested object read from the metadata key; it is an inner class, not static, and each of its
     * string fields stays null when the JSON omits that key.
     */
    public class CommentMetadata {

        @SerializedName("origin_title")
        public String originTitle;

        @SerializedName("origin_summary")
        public String originSummary;

        @SerializedName("origin_url")
        public String originUrl;

        @SerializedName("origin_image_url")
        public String originImageUrl;

        @SerializedName("origin_image_alt")
        public String originImageAlt;

        /**
         * Two metadata objects are equal when every field matches, with null equal only to null;
         * the check stops at the first mismatch, and the instanceof test makes a null or
         * non-metadata argument return false.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof CommentMetadata)) {
                return false;
            }
            CommentMetadata other = (CommentMetadata) o;
            String thisOriginTitle = this.originTitle;
            String thatOriginTitle = other.originTitle;
            if (thisOriginTitle == null ? thatOriginTitle != null : !thisOriginTitle.equals((Object)thatOriginTitle)) {
                return false;
            }
            String thisOriginSummary = this.originSummary;
            String thatOriginSummary = other.originSummary;
            if (thisOriginSummary == null ? thatOriginSummary != null : !thisOriginSummary.equals((Object)thatOriginSummary)) {
                return false;
            }
            String thisOriginUrl = this.originUrl;
            String thatOriginUrl = other.originUrl;
            if (thisOriginUrl == null ? thatOriginUrl != null : !thisOriginUrl.equals((Object)thatOriginUrl)) {
                return false;
            }
            String thisOriginImageUrl = this.originImageUrl;
            String thatOriginImageUrl = other.originImageUrl;
            if (thisOriginImageUrl == null ? thatOriginImageUrl != null : !thisOriginImageUrl.equals((Object)thatOriginImageUrl)) {
                return false;
            }
            String thisOriginImageAlt = this.originImageAlt;
            String thatOriginImageAlt = other.originImageAlt;
            if (thisOriginImageAlt == null ? thatOriginImageAlt != null : !thisOriginImageAlt.equals((Object)thatOriginImageAlt)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Starts from 59 plus the first field's hash, then multiplies by 59 and adds each next
            // field's hash, using 43 for null. With all five fields null: 59+43=102,
            // 102*59+43=6061, 6061*59+43=357642, 357642*59+43=21100921, 21100921*59+43=1244954382.
            // It mixes exactly the fields equals compares, so equal objects hash alike.
            int result = 59 + (this.originTitle == null ? 43 : this.originTitle.hashCode());
            result = result * 59 + (this.originSummary == null ? 43 : this.originSummary.hashCode());
            result = result * 59 + (this.originUrl == null ? 43 : this.originUrl.hashCode());
            result = result * 59 + (this.originImageUrl == null ? 43 : this.originImageUrl.hashCode());
            result = result * 59 + (this.originImageAlt != null ? this.originImageAlt.hashCode() : 43);
            return result;
        }

        @Override
        public final String toString() {
            // Builds a one-line description in declaration order; a null field shows as the text
            // null, because StringBuilder appends a null reference that way.
            StringBuilder sb = new StringBuilder("CommentResponse.CommentMetadata(originTitle=");
            sb.append(this.originTitle);
            String str = ", originSummary=";
            sb.append(str);
            sb.append(this.originSummary);
            sb.append(", originUrl=");
            sb.append(this.originUrl);
            sb.append(", originImageUrl=");
            sb.append(this.originImageUrl);
            sb.append(", originImageAlt=");
            sb.append(this.originImageAlt);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The uuid fields arrive as plain strings and are never parsed or checked here, so any text,
     * empty or null, is kept exactly as sent.
     */
    @SerializedName("content_container_uuid")
    public String contentContainerUuid;

    @SerializedName("content_uuid")
    public String contentUuid;

    @SerializedName("parent_uuid")
    public String parentUuid;

    @SerializedName("thread_uuid")
    public String threadUuid;

    @SerializedName("actor_uuid")
    public String actorUuid;

    /**
     * Null when the payload has no metadata key; equals and hashCode then treat it like any other
     * null field.
     */
    @SerializedName("metadata")
    public CommentMetadata metadata;

    @SerializedName("content")
    public String content;

    /**
     * Time values are boxed Longs in whatever unit the server sends; null means the key was
     * absent, so unboxing one without a null check throws NullPointerException.
     */
    @SerializedName("time")
    public Long time;

    @SerializedName("date_created")
    public Long dateCreated;

    /**
     * Counters are boxed too, so an absent total stays null instead of becoming 0, and callers
     * must decide how to show a missing count.
     */
    @SerializedName("total_replies")
    public Long totalReplies;

    @SerializedName("total_flags")
    public Long totalFlags;

    @SerializedName("total_direct_replies")
    public Long totalDirectReplies;

    @SerializedName("total_banned_replies")
    public Long totalBannedReplies;

    @SerializedName("total_likes")
    public Long totalLikes;

    @SerializedName("total_dislikes")
    public Long totalDislikes;

    /**
     * Starts as an empty list because the class has a no-argument constructor, so a payload
     * without this key leaves it empty; an explicit JSON null still sets it to null, which equals
     * and hashCode both allow for.
     */
    @SerializedName("actions")
    public List<CommentAction> actions = new ArrayList<>();

    /**
     * Flags are boxed Booleans with three outcomes: true, false, or null when absent;
     * Boolean.TRUE.equals(flag) reads null as false.
     */
    @SerializedName("is_edited")
    public Boolean isEdited;

    @SerializedName("is_pinned")
    public Boolean isPinned;

    @SerializedName("is_picked")
    public Boolean isPicked;

    @SerializedName("origin")
    public String origin;

    /**
     * Kept as raw text, unlike state, so values outside CommentState survive the parse here.
     */
    @SerializedName("simplified_state")
    public String simplifiedState;

    /**
     * Decimal values are boxed Doubles compared with Double.equals in equals, so NaN equals NaN
     * while 0.0 and -0.0 count as different.
     */
    @SerializedName("rating")
    public Double rating;

    @SerializedName("state")
    public CommentState state;

    @SerializedName("is_top_comment")
    public Boolean isTopComment;

    @SerializedName("is_top_comment_eligible_by_mod")
    public Boolean isTopCommentEligibleByMod;

    @SerializedName("top_comment_threshold")
    public Double topCommentThreshold;

    @SerializedName("score")
    public Double score;

    @SerializedName("date_top_comment")
    public Long dateTopComment;

    /**
     * Compares each field null-safely and returns false at the first mismatch; it checks counters,
     * flags and decimals first, then identifiers, metadata, text, actions and state, an order that
     * differs from declaration but covers the same fields hashCode uses. Being final, it cannot be
     * overridden, so the instanceof test lets a subclass instance equal a plain one with the same
     * values in both directions.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentResponse)) {
            return false;
        }
        CommentResponse commentResponse = (CommentResponse) o;
        Long thisTime = this.time;
        Long thatTime = commentResponse.time;
        if (thisTime == null ? thatTime != null : !thisTime.equals((Object)thatTime)) {
            return false;
        }
        Long thisDateCreated = this.dateCreated;
        Long thatDateCreated = commentResponse.dateCreated;
        if (thisDateCreated == null ? thatDateCreated != null : !thisDateCreated.equals((Object)thatDateCreated)) {
            return false;
        }
        Long thisTotalReplies = this.totalReplies;
        Long thatTotalReplies = commentResponse.totalReplies;
        if (thisTotalReplies == null ? thatTotalReplies != null : !thisTotalReplies.equals((Object)thatTotalReplies)) {
            return false;
        }
        Long thisTotalFlags = this.totalFlags;
        Long thatTotalFlags = commentResponse.totalFlags;
        if (thisTotalFlags == null ? thatTotalFlags != null : !thisTotalFlags.equals((Object)thatTotalFlags)) {
            return false;
        }
        Long thisTotalDirectReplies = this.totalDirectReplies;
        Long thatTotalDirectReplies = commentResponse.totalDirectReplies;
        if (thisTotalDirectReplies == null ? thatTotalDirectReplies != null : !thisTotalDirectReplies.equals((Object)thatTotalDirectReplies)) {
            return false;
        }
        Long thisTotalBannedReplies = this.totalBannedReplies;
        Long thatTotalBannedReplies = commentResponse.totalBannedReplies;
        if (thisTotalBannedReplies == null ? thatTotalBannedReplies != null : !thisTotalBannedReplies.equals((Object)thatTotalBannedReplies)) {
            return false;
        }
        Long thisTotalLikes = this.totalLikes;
        Long thatTotalLikes = commentResponse.totalLikes;
        if (thisTotalLikes == null ? thatTotalLikes != null : !thisTotalLikes.equals((Object)thatTotalLikes)) {
            return false;
        }
        Long thisTotalDislikes = this.totalDislikes;
        Long thatTotalDislikes = commentResponse.totalDislikes;
        if (thisTotalDislikes == null ? thatTotalDislikes != null : !thisTotalDislikes.equals((Object)thatTotalDislikes)) {
            return false;
        }
        Boolean thisIsEdited = this.isEdited;
        Boolean thatIsEdited = commentResponse.isEdited;
        if (thisIsEdited == null ? thatIsEdited != null : !thisIsEdited.equals((Object)thatIsEdited)) {
            return false;
        }
        Boolean thisIsPinned = this.isPinned;
        Boolean thatIsPinned = commentResponse.isPinned;
        if (thisIsPinned == null ? thatIsPinned != null : !thisIsPinned.equals((Object)thatIsPinned)) {
            return false;
        }
        Boolean thisIsPicked = this.isPicked;
        Boolean thatIsPicked = commentResponse.isPicked;
        if (thisIsPicked == null ? thatIsPicked != null : !thisIsPicked.equals((Object)thatIsPicked)) {
            return false;
        }
        Double thisRating = this.rating;
        Double thatRating = commentResponse.rating;
        if (thisRating == null ? thatRating != null : !thisRating.equals((Object)thatRating)) {
            return false;
        }
        Boolean thisIsTopComment = this.isTopComment;
        Boolean thatIsTopComment = commentResponse.isTopComment;
        if (thisIsTopComment == null ? thatIsTopComment != null : !thisIsTopComment.equals((Object)thatIsTopComment)) {
            return false;
        }
        Boolean thisIsTopCommentEligibleByMod = this.isTopCommentEligibleByMod;
        Boolean thatIsTopCommentEligibleByMod = commentResponse.isTopCommentEligibleByMod;
        if (thisIsTopCommentEligibleByMod == null ? thatIsTopCommentEligibleByMod != null : !thisIsTopCommentEligibleByMod.equals((Object)thatIsTopCommentEligibleByMod)) {
            return false;
        }
        Double thisTopCommentThreshold = this.topCommentThreshold;
        Double thatTopCommentThreshold = commentResponse.topCommentThreshold;
        if (thisTopCommentThreshold == null ? thatTopCommentThreshold != null : !thisTopCommentThreshold.equals((Object)thatTopCommentThreshold)) {
            return false;
        }
        Double thisScore = this.score;
        Double thatScore = commentResponse.score;
        if (thisScore == null ? thatScore != null : !thisScore.equals((Object)thatScore)) {
            return false;
        }
        Long thisDateTopComment = this.dateTopComment;
        Long thatDateTopComment = commentResponse.dateTopComment;
        if (thisDateTopComment == null ? thatDateTopComment != null : !thisDateTopComment.equals((Object)thatDateTopComment)) {
            return false;
        }
        String thisContentContainerUuid = this.contentContainerUuid;
        String thatContentContainerUuid = commentResponse.contentContainerUuid;
        if (thisContentContainerUuid == null ? thatContentContainerUuid != null : !thisContentContainerUuid.equals((Object)thatContentContainerUuid)) {
            return false;
        }
        String thisContentUuid = this.contentUuid;
        String thatContentUuid = commentResponse.contentUuid;
        if (thisContentUuid == null ? thatContentUuid != null : !thisContentUuid.equals((Object)thatContentUuid)) {
            return false;
        }
        String thisParentUuid = this.parentUuid;
        String thatParentUuid = commentResponse.parentUuid;
        if (thisParentUuid == null ? thatParentUuid != null : !thisParentUuid.equals((Object)thatParentUuid)) {
            return false;
        }
        String thisThreadUuid = this.threadUuid;
        String thatThreadUuid = commentResponse.threadUuid;
        if (thisThreadUuid == null ? thatThreadUuid != null : !thisThreadUuid.equals((Object)thatThreadUuid)) {
            return false;
        }
        String thisActorUuid = this.actorUuid;
        String thatActorUuid = commentResponse.actorUuid;
        if (thisActorUuid == null ? thatActorUuid != null : !thisActorUuid.equals((Object)thatActorUuid)) {
            return false;
        }
        CommentMetadata thisMetadata = this.metadata;
        CommentMetadata thatMetadata = commentResponse.metadata;
        // Delegates to CommentMetadata.equals, so two separate metadata objects with matching
        // fields count as equal here.
        if (thisMetadata == null ? thatMetadata != null : !thisMetadata.equals((Object)thatMetadata)) {
            return false;
        }
        String thisContent = this.content;
        String thatContent = commentResponse.content;
        if (thisContent == null ? thatContent != null : !thisContent.equals((Object)thatContent)) {
            return false;
        }
        List<CommentAction> thisActions = this.actions;
        List<CommentAction> thatActions = commentResponse.actions;
        // List.equals compares size, order and each element, so actions [like, flag] and [flag,
        // like] make the responses unequal.
        if (thisActions == null ? thatActions != null : !thisActions.equals((Object)thatActions)) {
            return false;
        }
        String thisOrigin = this.origin;
        String thatOrigin = commentResponse.origin;
        if (thisOrigin == null ? thatOrigin != null : !thisOrigin.equals((Object)thatOrigin)) {
            return false;
        }
        String thisSimplifiedState = this.simplifiedState;
        String thatSimplifiedState = commentResponse.simplifiedState;
        if (thisSimplifiedState == null ? thatSimplifiedState != null : !thisSimplifiedState.equals((Object)thatSimplifiedState)) {
            return false;
        }
        CommentState thisState = this.state;
        CommentState thatState = commentResponse.state;
        if (thisState == null ? thatState != null : !thisState.equals((Object)thatState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 59-and-43 scheme as the metadata hash, over the same fields in the same order as
        // equals; with this many fields the int products overflow and wrap silently, which does
        // not matter because only agreement with equals is required.
        int result = 59 + (this.time == null ? 43 : this.time.hashCode());
        result = result * 59 + (this.dateCreated == null ? 43 : this.dateCreated.hashCode());
        result = result * 59 + (this.totalReplies == null ? 43 : this.totalReplies.hashCode());
        result = result * 59 + (this.totalFlags == null ? 43 : this.totalFlags.hashCode());
        result = result * 59 + (this.totalDirectReplies == null ? 43 : this.totalDirectReplies.hashCode());
        result = result * 59 + (this.totalBannedReplies == null ? 43 : this.totalBannedReplies.hashCode());
        result = result * 59 + (this.totalLikes == null ? 43 : this.totalLikes.hashCode());
        result = result * 59 + (this.totalDislikes == null ? 43 : this.totalDislikes.hashCode());
        result = result * 59 + (this.isEdited == null ? 43 : this.isEdited.hashCode());
        result = result * 59 + (this.isPinned == null ? 43 : this.isPinned.hashCode());
        result = result * 59 + (this.isPicked == null ? 43 : this.isPicked.hashCode());
        result = result * 59 + (this.rating == null ? 43 : this.rating.hashCode());
        result = result * 59 + (this.isTopComment == null ? 43 : this.isTopComment.hashCode());
        result = result * 59 + (this.isTopCommentEligibleByMod == null ? 43 : this.isTopCommentEligibleByMod.hashCode());
        result = result * 59 + (this.topCommentThreshold == null ? 43 : this.topCommentThreshold.hashCode());
        result = result * 59 + (this.score == null ? 43 : this.score.hashCode());
        result = result * 59 + (this.dateTopComment == null ? 43 : this.dateTopComment.hashCode());
        result = result * 59 + (this.contentContainerUuid == null ? 43 : this.contentContainerUuid.hashCode());
        result = result * 59 + (this.contentUuid == null ? 43 : this.contentUuid.hashCode());
        result = result * 59 + (this.parentUuid == null ? 43 : this.parentUuid.hashCode());
        result = result * 59 + (this.threadUuid == null ? 43 : this.threadUuid.hashCode());
        result = result * 59 + (this.actorUuid == null ? 43 : this.actorUuid.hashCode());
        result = result * 59 + (this.metadata == null ? 43 : this.metadata.hashCode());
        result = result * 59 + (this.content == null ? 43 : this.content.hashCode());
        // Uses List.hashCode, so element order changes the result just as it changes the outcome
        // of equals.
        result = result * 59 + (this.actions == null ? 43 : this.actions.hashCode());
        result = result * 59 + (this.origin == null ? 43 : this.origin.hashCode());
        result = result * 59 + (this.simplifiedState == null ? 43 : this.simplifiedState.hashCode());
        // Enum hash codes come from object identity, so this result can differ between runs of the
        // program and should not be stored or sent elsewhere.
        return result * 59 + (this.state != null ? this.state.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // Labels are fixed text and not all match the field names, such as the UUID spelling, and
        // actions is printed before totalDislikes, so the output suits logs and is not meant to be
        // parsed back.
        StringBuilder sb = new StringBuilder("CommentResponse(contentContainerUUID=");
        sb.append(this.contentContainerUuid);
        sb.append(", contentUUID=");
        sb.append(this.contentUuid);
        sb.append(", parentUUID=");
        sb.append(this.parentUuid);
        sb.append(", threadUUID=");
        sb.append(this.threadUuid);
        sb.append(", actorUUID=");
        sb.append(this.actorUuid);
        sb.append(", metadata=");
        // Appends the metadata's own toString, nesting its parenthesised form inside this one, or
        // the text null.
        sb.append(this.metadata);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", dateCreated=");
        sb.append(this.dateCreated);
        sb.append(", totalReplies=");
        sb.append(this.totalReplies);
        sb.append(", totalFlags=");
        sb.append(this.totalFlags);
        sb.append(", totalDirectReplies=");
        sb.append(this.totalDirectReplies);
        sb.append(", totalBannedReplies=");
        sb.append(this.totalBannedReplies);
        sb.append(", totalLikes=");
        sb.append(this.totalLikes);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(", totalDislikes=");
        sb.append(this.totalDislikes);
        sb.append(", isEdited=");
        sb.append(this.isEdited);
        sb.append(", isPinned=");
        sb.append(this.isPinned);
        sb.append(", isPicked=");
        sb.append(this.isPicked);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", simplifiedState=");
        sb.append(this.simplifiedState);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", isTopComment=");
        sb.append(this.isTopComment);
        sb.append(", isTopCommentElegibleByMod=");
        sb.append(this.isTopCommentEligibleByMod);
        sb.append(", topCommentThreshold=");
        sb.append(this.topCommentThreshold);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", dateTopComment=");
        sb.append(this.dateTopComment);
        sb.append(")");
        return sb.toString();
    }
}
