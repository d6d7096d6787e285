package net.sydalor.android.chat3;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.lambdas2.ToStringHelper;

/**
 * Holds four optional origin strings; any of them may be null. The string in each field's
 * annotation differs from the Java field name, so renaming a field leaves that string unchanged.
 */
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
     * Two instances are equal only when all four fields match, and null matches only null. The
     * method is final, so it stays in step with hashCode in subclasses too.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatMetadata)) return false;
        ChatMetadata chatMetadata = (ChatMetadata) o;
        String str = this.originTitle;
        String str2 = chatMetadata.originTitle;
        if (str != null ? !str.equals(str2) : str2 != null) {
            return false;
        }
        String str3 = this.originSummary;
        String str4 = chatMetadata.originSummary;
        if (str3 != null ? !str3.equals(str4) : str4 != null) {
            return false;
        }
        String str5 = this.originImageUrl;
        String str6 = chatMetadata.originImageUrl;
        if (str5 != null ? !str5.equals(str6) : str6 != null) {
            return false;
        }
        String str7 = this.originUrl;
        String str8 = chatMetadata.originUrl;
        return str7 == null ? str8 == null : str7.equals(str8);
    }

    /**
     * A null field contributes 43, and each step multiplies the running value by 59. With all four
     * null: 102, 6061, 357642, then 21100921. Real strings can overflow and wrap, which is
     * harmless for hashing.
     */
    @Override
    public final int hashCode() {
        String str = this.originTitle;
        int iHashCode = (str == null ? 43 : str.hashCode()) + 59;
        String str2 = this.originSummary;
        int iHashCode2 = (iHashCode * 59) + (str2 == null ? 43 : str2.hashCode());
        String str3 = this.originImageUrl;
        int iHashCode3 = (iHashCode2 * 59) + (str3 == null ? 43 : str3.hashCode());
        String str4 = this.originUrl;
        return (iHashCode3 * 59) + (str4 != null ? str4.hashCode() : 43);
    }

    /**
     * Labelled CreateChatMetadata and lists all four fields. Null fields print as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CreateChatMetadata(originTitle=");
        sb2.append(this.originTitle);
        sb2.append(", originSummary=");
        sb2.append(this.originSummary);
        sb2.append(", originImageUrl=");
        sb2.append(this.originImageUrl);
        sb2.append(", originUrl=");
        return ToStringHelper.appendAndClose(sb2, this.originUrl, ")");
    }
}
