/*
 * Gson-mapped description of the item a chat reply refers to: title, summary, image URL and page
 * URL, each read from an origin_-prefixed JSON key. equals, hashCode and toString all use the four
 * strings.
 */
package net.sydalor.android.replychat;

import com.google.gson.annotations.SerializedName;

/**
 * Details about the content being replied in Chat
 */
public class ReplyChatMetadata {

    /**
     * The fields are private and have no setters here, so Gson fills them by reflection when
     * parsing, and a missing key leaves the field null.
     */
    @SerializedName("origin_title")
    private String originTitle;

    @SerializedName("origin_summary")
    private String originSummary;

    @SerializedName("origin_image_url")
    private String originImageUrl;

    @SerializedName("origin_url")
    private String originUrl;

    /**
     * Prints the Java field names, not the JSON keys.
     */
    @Override
    public final String toString() {
        return "ReplyChatMetadata("
            + "originTitle=" + originTitle +
            ", originSummary=" + originSummary +
            ", originImageUrl=" + originImageUrl +
            ", originUrl=" + originUrl +
            ")";
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are then compared null-safely in order, and null matches only null.
        if (o == this) return true;
        if (!(o instanceof ReplyChatMetadata)) return false;
        final ReplyChatMetadata other = (ReplyChatMetadata) o;
        final Object this$originTitle = this.originTitle;
        final Object other$originTitle = other.originTitle;
        if (this$originTitle == null ? other$originTitle != null : !this$originTitle.equals(other$originTitle)) return false;
        final Object this$originSummary = this.originSummary;
        final Object other$originSummary = other.originSummary;
        if (this$originSummary == null ? other$originSummary != null : !this$originSummary.equals(other$originSummary)) return false;
        final Object this$originImageUrl = this.originImageUrl;
        final Object other$originImageUrl = other.originImageUrl;
        if (this$originImageUrl == null ? other$originImageUrl != null : !this$originImageUrl.equals(other$originImageUrl)) return false;
        final Object this$originUrl = this.originUrl;
        final Object other$originUrl = other.originUrl;
        if (this$originUrl == null ? other$originUrl != null : !this$originUrl.equals(other$originUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 43; with all four fields null, the hash goes 1*59+43 = 102,
        // then 6061, then 357642, and finally 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $originTitle = this.originTitle;
        result = result * PRIME + ($originTitle == null ? 43 : $originTitle.hashCode());
        final Object $originSummary = this.originSummary;
        result = result * PRIME + ($originSummary == null ? 43 : $originSummary.hashCode());
        final Object $originImageUrl = this.originImageUrl;
        result = result * PRIME + ($originImageUrl == null ? 43 : $originImageUrl.hashCode());
        final Object $originUrl = this.originUrl;
        result = result * PRIME + ($originUrl == null ? 43 : $originUrl.hashCode());
        return result;
    }
}
