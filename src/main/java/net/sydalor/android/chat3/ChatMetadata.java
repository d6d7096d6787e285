/*
 * Gson-mapped value object holding four optional strings read from snake_case JSON keys: a title,
 * a summary, an image URL and a page URL. Equality, hashing and the text form all cover the same
 * four fields in the same order. As a result, two instances parsed from the same JSON compare
 * equal and hash alike. Any field may be null, and each comparison treats two nulls as equal and a
 * null against a non-null as different.
 */
package net.sydalor.android.chat3;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.lambdas2.ToStringHelper;

public class ChatMetadata {
    @SerializedName("origin_title")
    private String originTitle;

    @SerializedName("origin_summary")
    private String originSummary;

    @SerializedName("origin_image_url")
    private String originImageUrl;

    @SerializedName("origin_url")
    private String originUrl;

    /**
     * Compares the fields in turn and returns false at the first mismatch. The URL comparison
     * comes last, and its result is returned directly.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatMetadata)) return false;
        ChatMetadata chatMetadata = (ChatMetadata) o;
        String title = this.originTitle;
        String otherTitle = chatMetadata.originTitle;
        if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
            return false;
        }
        String summary = this.originSummary;
        String otherSummary = chatMetadata.originSummary;
        if (summary != null ? !summary.equals(otherSummary) : otherSummary != null) {
            return false;
        }
        String imageUrl = this.originImageUrl;
        String otherImageUrl = chatMetadata.originImageUrl;
        if (imageUrl != null ? !imageUrl.equals(otherImageUrl) : otherImageUrl != null) {
            return false;
        }
        String url = this.originUrl;
        String otherUrl = chatMetadata.originUrl;
        return url == null ? otherUrl == null : url.equals(otherUrl);
    }

    /**
     * Folds the fields with multiplier 59, using 43 for a null field. With all four fields null
     * the running value goes 102, 6061, 357642 and ends at 21100921.
     */
    @Override
    public final int hashCode() {
        String title = this.originTitle;
        int iHashCode = (title == null ? 43 : title.hashCode()) + 59;
        String summary = this.originSummary;
        int iHashCode2 = (iHashCode * 59) + (summary == null ? 43 : summary.hashCode());
        String imageUrl = this.originImageUrl;
        int iHashCode3 = (iHashCode2 * 59) + (imageUrl == null ? 43 : imageUrl.hashCode());
        String url = this.originUrl;
        return (iHashCode3 * 59) + (url != null ? url.hashCode() : 43);
    }

    /**
     * Null fields print as "null". The last field and the closing text are handed to
     * ToStringHelper.appendAndClose, which finishes the string.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateChatMetadata(originTitle=");
        sb.append(this.originTitle);
        sb.append(", originSummary=");
        sb.append(this.originSummary);
        sb.append(", originImageUrl=");
        sb.append(this.originImageUrl);
        sb.append(", originUrl=");
        return ToStringHelper.appendAndClose(sb, this.originUrl, ")");
    }
}
