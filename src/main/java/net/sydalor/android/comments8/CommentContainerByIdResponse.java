package net.sydalor.android.comments8;

import java.io.Serializable;
import lombok.Data;
import net.sydalor.android.json.JsonKey;

@Data
public class CommentContainerByIdResponse {

    @JsonKey("container_id")
    public String containerId;

    @JsonKey("content_container_uuid")
    public String contentContainerUUID;

    @JsonKey("actor_uuid")
    public String actorUUID;

    @JsonKey("title")
    public String title;

    /**
     * Boxed type, so the count stays null when the key is absent. Unboxing it without a null check
     * throws.
     */
    @JsonKey("total_visible_content")
    public Integer total_visible_content;

    @JsonKey("settings")
    public CommentContainerSettings settings;

    @JsonKey("ratings_summary")
    public RatingSummary ratingsSummary;

    /**
     * A non-static inner class, so every instance is tied to an enclosing
     * CommentContainerByIdResponse. Serializing it also serializes that enclosing instance, and
     * the outer class does not implement Serializable.
     */
    @Data
    public class CommentContainerSettings implements Serializable{
        @JsonKey("activation_time")
        public Long activationTime;
        @JsonKey("expiry_time")
        public Long expiryTime;
        @JsonKey("is_top_comment_filtering_enabled")
        public Boolean isTopCommentsFilteringEnabled;

        @JsonKey("maximum_toplevel_body_length")
        public Integer maximum_toplevel_body_length;
        @JsonKey("is_toplevel_removal_enabled")
        public Boolean is_toplevel_removal_enabled;
        @JsonKey("is_toplevel_premoderation_enabled")
        public Boolean is_toplevel_premoderation_enabled;
        @JsonKey("is_toplevel_editing_enabled")
        public Boolean is_toplevel_editing_enabled;
        @JsonKey("toplevel_editing_duration")
        public Long toplevel_editing_duration;

        @JsonKey("maximum_reply_body_length")
        public Long maximum_reply_body_length;
        @JsonKey("is_reply_removal_enabled")
        public Boolean is_reply_removal_enabled;
        @JsonKey("is_reply_premoderation_enabled")
        public Boolean is_reply_premoderation_enabled;
        @JsonKey("reply_editing_duration")
        public Long reply_editing_duration;

        @JsonKey("maximum_content_length")
        public Integer maximumContentLength;
        @JsonKey("is_content_removal_enabled")
        public Boolean isContentRemovalEnabled;
        @JsonKey("is_content_premoderation_enabled")
        public Boolean isContentPremoderationEnabled;
        @JsonKey("is_content_editing_enabled")
        public Boolean isContentEditingEnabled;
        @JsonKey("content_editing_duration")
        public Long contentEditingDuration;

        @JsonKey("is_hidden")
        public Boolean isHidden;

        /**
         * Counts as expired only once the current time is strictly past expiryTime, compared in
         * epoch milliseconds from System.currentTimeMillis(), so expiryTime must be in
         * milliseconds too. A null expiryTime means the container never expires.
         */
        public boolean isExpired(){
            return expiryTime!=null && System.currentTimeMillis()>expiryTime;
        }

    }

    @Data
    public class RatingSummary {
        @JsonKey("total_ratings")
        public Integer totalRatings;
        @JsonKey("avg_rating")
        public Double averageRating;
        @JsonKey("distribution")
        public Distribution distribution;

        /**
         * Each field maps one star value, as the JSON keys "1" to "5", to its share in the rating
         * distribution. The values are kept as Double.
         */
        @Data
        public class Distribution{
            @JsonKey("1")
            public Double value1;
            @JsonKey("2")
            public Double value2;
            @JsonKey("3")
            public Double value3;
            @JsonKey("4")
            public Double value4;
            @JsonKey("5")
            public Double value5;
        }

    }
}
