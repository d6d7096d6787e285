package net.sydalor.android.comments8;

import java.io.Serializable;
import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class CommentContainerByIdResponse {

    @SerializedName("container_id")
    public String containerId;

    @SerializedName("content_container_uuid")
    public String contentContainerUUID;

    @SerializedName("actor_uuid")
    public String actorUUID;

    @SerializedName("title")
    public String title;

    /**
     * Boxed type, so the count stays null when the key is absent. Unboxing it without a null check
     * throws.
     */
    @SerializedName("total_visible_content")
    public Integer total_visible_content;

    @SerializedName("settings")
    public CommentContainerSettings settings;

    @SerializedName("ratings_summary")
    public RatingSummary ratingsSummary;

    /**
     * A non-static inner class, so every instance is tied to an enclosing
     * CommentContainerByIdResponse. Serializing it also serializes that enclosing instance, and
     * the outer class does not implement Serializable.
     */
    @Data
    public class CommentContainerSettings implements Serializable{
        @SerializedName("activation_time")
        public Long activationTime;
        @SerializedName("expiry_time")
        public Long expiryTime;
        @SerializedName("is_top_comment_filtering_enabled")
        public Boolean isTopCommentsFilteringEnabled;

        @SerializedName("maximum_toplevel_body_length")
        public Integer maximum_toplevel_body_length;
        @SerializedName("is_toplevel_removal_enabled")
        public Boolean is_toplevel_removal_enabled;
        @SerializedName("is_toplevel_premoderation_enabled")
        public Boolean is_toplevel_premoderation_enabled;
        @SerializedName("is_toplevel_editing_enabled")
        public Boolean is_toplevel_editing_enabled;
        @SerializedName("toplevel_editing_duration")
        public Long toplevel_editing_duration;

        @SerializedName("maximum_reply_body_length")
        public Long maximum_reply_body_length;
        @SerializedName("is_reply_removal_enabled")
        public Boolean is_reply_removal_enabled;
        @SerializedName("is_reply_premoderation_enabled")
        public Boolean is_reply_premoderation_enabled;
        @SerializedName("reply_editing_duration")
        public Long reply_editing_duration;

        @SerializedName("maximum_content_length")
        public Integer maximumContentLength;
        @SerializedName("is_content_removal_enabled")
        public Boolean isContentRemovalEnabled;
        @SerializedName("is_content_premoderation_enabled")
        public Boolean isContentPremoderationEnabled;
        @SerializedName("is_content_editing_enabled")
        public Boolean isContentEditingEnabled;
        @SerializedName("content_editing_duration")
        public Long contentEditingDuration;

        @SerializedName("is_hidden")
        public Boolean isHidden;

        /**
         * Counts as expired only once the current time is strictly past expiryTime, compared in
         * epoch milliseconds from System.currentTimeMillis(), so expiryTime must be in
         * milliseconds too. A null expiryTime means the container never expires.
         */
        public boolean isExpired(){
            return expiryTime!=null && System.currentTimeMillis()>expiryTime;
        }

        /** The comments sheet calls an expired container closed: no new comments. */
        public boolean isClosed() {
            return isExpired();
        }

        /** The comment menu's remove entry: the container lets authors remove their comments. */
        public boolean canDelete() {
            return Boolean.TRUE.equals(isContentRemovalEnabled);
        }

        /** The comment menu's edit entry: the container lets authors edit their comments. */
        public boolean canEdit() {
            return Boolean.TRUE.equals(isContentEditingEnabled);
        }

        /**
         * How long after its creation a comment may be edited, compared as the menu does with the
         * comment's age in milliseconds (taken as milliseconds, like the container's times; a
         * guess); none given, no time.
         */
        public long editWindowMillis() {
            return contentEditingDuration == null ? 0L : contentEditingDuration.longValue();
        }

    }

    @Data
    public class RatingSummary {
        @SerializedName("total_ratings")
        public Integer totalRatings;
        @SerializedName("avg_rating")
        public Double averageRating;
        @SerializedName("distribution")
        public Distribution distribution;

        /**
         * Each field maps one star value, as the JSON keys "1" to "5", to its share in the rating
         * distribution. The values are kept as Double.
         */
        @Data
        public class Distribution{
            @SerializedName("1")
            public Double value1;
            @SerializedName("2")
            public Double value2;
            @SerializedName("3")
            public Double value3;
            @SerializedName("4")
            public Double value4;
            @SerializedName("5")
            public Double value5;
        }

    }

    /**
     * The ratings summary as the reviews sheet reads it: the count of each star value and the
     * total, taken from the service's summary (its distribution values 1 to 5 and total ratings).
     */
    public static class RatingsSummary {
        public RatingCounts counts;
        public Integer totalReviews;
        public Double averageRating;

        public static class RatingCounts {
            public Double oneStar;
            public Double twoStars;
            public Double threeStars;
            public Double fourStars;
            public Double fiveStars;
        }

        /** The sheet's summary of the service's; null for none. */
        public static RatingsSummary of(RatingSummary summary) {
            if (summary == null) {
                return null;
            }
            RatingsSummary ratings = new RatingsSummary();
            ratings.totalReviews = summary.totalRatings;
            ratings.averageRating = summary.averageRating;
            if (summary.distribution != null) {
                ratings.counts = new RatingCounts();
                ratings.counts.oneStar = summary.distribution.value1;
                ratings.counts.twoStars = summary.distribution.value2;
                ratings.counts.threeStars = summary.distribution.value3;
                ratings.counts.fourStars = summary.distribution.value4;
                ratings.counts.fiveStars = summary.distribution.value5;
            }
            return ratings;
        }
    }
}
