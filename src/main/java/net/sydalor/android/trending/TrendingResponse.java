/*
 * Gson data model for a trending response: a sort label plus a list of TrendingResult entries,
 * each mapped from snake_case JSON keys through @SerializedName. Both classes compare by value
 * over every field, and hashCode uses the same fields, so equal objects always hash alike.
 * toString prints all fields for logging.
 */
package net.sydalor.android.trending;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The class is not final and equals uses instanceof, so a subclass instance with the same fields
 * compares equal.
 */
public class TrendingResponse {

    @SerializedName("sorted_by")
    public  String sortedBy;

    @SerializedName("trending")
    public  ArrayList<TrendingResult> trending;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TrendingResponse)) return false;
        final TrendingResponse other = (TrendingResponse) o;
        if (this.sortedBy == null ? other.sortedBy != null : !this.sortedBy.equals(other.sortedBy))
            return false;
        // ArrayList.equals compares elements pairwise in order using TrendingResult.equals, so the
        // same entries in a different order are unequal.
        if (this.trending == null ? other.trending != null : !this.trending.equals(other.trending))
            return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. With both fields
        // null, result goes 1*59+43 = 102, then 102*59+43 = 6061. int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.sortedBy == null ? 43 : this.sortedBy.hashCode());
        result = result * PRIME + (this.trending == null ? 43 : this.trending.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TrendingResponse(sortedBy=" + this.sortedBy + ", trending=" + this.trending + ")";
    }

    /**
     * A non-static inner class, so creating one with new from Java needs an enclosing
     * TrendingResponse instance.
     */
    public class TrendingResult {

        @SerializedName("section_uuid")
        public String sectionUuid;

        @SerializedName("container_id")
        public String containerId;

        @SerializedName("content_container_uuid")
        public String contentContainerUuid;

        @SerializedName("origin_title")
        public String originTitle;

        @SerializedName("origin_summary")
        public String originSummary;

        @SerializedName("origin_url")
        public String originUrl;

        @SerializedName("origin_image_url")
        public String originImageUrl;

        /**
         * Boxed types let a JSON value that is absent stay null instead of becoming 0 or false.
         */
        @SerializedName("total_visible_contents")
        public Long totalVisibleContents;

        @SerializedName("container_title")
        public String containerTitle;

        @SerializedName("is_live")
        public Boolean isLive;

        @SerializedName("recent_comments")
        public Long recentComments;

        @SerializedName("date_published")
        public Long datePublished;

        /**
         * Checks the numeric and Boolean fields first, then the strings; the order only decides
         * which mismatch ends the check, not the result.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            // instanceof ignores the enclosing TrendingResponse, so results held by different
            // responses can be equal.
            if (!(o instanceof TrendingResult)) return false;
            final TrendingResult other = (TrendingResult) o;
            if (this.totalVisibleContents == null ? other.totalVisibleContents != null : !this.totalVisibleContents.equals(other.totalVisibleContents))
                return false;
            if (this.isLive == null ? other.isLive != null : !this.isLive.equals(other.isLive))
                return false;
            if (this.recentComments == null ? other.recentComments != null : !this.recentComments.equals(other.recentComments))
                return false;
            if (this.datePublished == null ? other.datePublished != null : !this.datePublished.equals(other.datePublished))
                return false;
            if (this.sectionUuid == null ? other.sectionUuid != null : !this.sectionUuid.equals(other.sectionUuid))
                return false;
            if (this.containerId == null ? other.containerId != null : !this.containerId.equals(other.containerId))
                return false;
            if (this.contentContainerUuid == null ? other.contentContainerUuid != null : !this.contentContainerUuid.equals(other.contentContainerUuid))
                return false;
            if (this.originTitle == null ? other.originTitle != null : !this.originTitle.equals(other.originTitle))
                return false;
            if (this.originSummary == null ? other.originSummary != null : !this.originSummary.equals(other.originSummary))
                return false;
            if (this.originUrl == null ? other.originUrl != null : !this.originUrl.equals(other.originUrl))
                return false;
            if (this.originImageUrl == null ? other.originImageUrl != null : !this.originImageUrl.equals(other.originImageUrl))
                return false;
            if (this.containerTitle == null ? other.containerTitle != null : !this.containerTitle.equals(other.containerTitle))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            // The fields match those in equals, and null maps to 43 as in
            // TrendingResponse.hashCode, so equal results get equal hashes.
            result = result * PRIME + (this.totalVisibleContents == null ? 43 : this.totalVisibleContents.hashCode());
            result = result * PRIME + (this.isLive == null ? 43 : this.isLive.hashCode());
            result = result * PRIME + (this.recentComments == null ? 43 : this.recentComments.hashCode());
            result = result * PRIME + (this.datePublished == null ? 43 : this.datePublished.hashCode());
            result = result * PRIME + (this.sectionUuid == null ? 43 : this.sectionUuid.hashCode());
            result = result * PRIME + (this.containerId == null ? 43 : this.containerId.hashCode());
            result = result * PRIME + (this.contentContainerUuid == null ? 43 : this.contentContainerUuid.hashCode());
            result = result * PRIME + (this.originTitle == null ? 43 : this.originTitle.hashCode());
            result = result * PRIME + (this.originSummary == null ? 43 : this.originSummary.hashCode());
            result = result * PRIME + (this.originUrl == null ? 43 : this.originUrl.hashCode());
            result = result * PRIME + (this.originImageUrl == null ? 43 : this.originImageUrl.hashCode());
            result = result * PRIME + (this.containerTitle == null ? 43 : this.containerTitle.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Fields print in declaration order, with null fields shown as "null".
            return "TrendingResponse.TrendingResultResponse(sectionUUID=" + this.sectionUuid + ", containerId=" + this.containerId + ", contentContainerUUID=" + this.contentContainerUuid + ", originTitle=" + this.originTitle + ", originSummary=" + this.originSummary + ", originUrl=" + this.originUrl + ", originImageUrl=" + this.originImageUrl + ", totalVisibleContents=" + this.totalVisibleContents + ", containerTitle=" + this.containerTitle + ", isLive=" + this.isLive + ", recentComments=" + this.recentComments + ", datePublished=" + this.datePublished + ")";
        }
    }
}
