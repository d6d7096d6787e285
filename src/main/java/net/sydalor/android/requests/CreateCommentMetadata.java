/*
 * Origin metadata attached to a new comment: title, summary, image URL, page URL and the author
 * host section id. Gson serializes each field under a snake_case key. The fields are set only in
 * the constructor and never reassigned, so equals and hashCode stay stable once the object is
 * created.
 */
package net.sydalor.android.requests;

import com.google.gson.annotations.SerializedName;

public class CreateCommentMetadata {
    /**
     * The SerializedName values are the JSON keys; renaming a Java field does not change the wire
     * format, but changing one of these strings does.
     */
    @SerializedName("origin_title")
    private String originTitle;
    @SerializedName("origin_summary")
    private String originSummary;
    @SerializedName("origin_image_url")
    private String originImageUrl;
    @SerializedName("origin_url")
    private String originUrl;
    @SerializedName("author_host_section_uuid")
    private String authorHostSectionUuid;


    /**
     * Values are stored as given, with no null checks; any field may be null.
     */
    public CreateCommentMetadata(String originTitle,String originSummary,String originImageUrl,String originUrl,String authorHostSectionUuid){
        this.originTitle = originTitle;
        this.originSummary = originSummary;
        this.originImageUrl = originImageUrl;
        this.originUrl = originUrl;
        this.authorHostSectionUuid = authorHostSectionUuid;
    }

    /**
     * Two objects are equal when all five fields match by String.equals, and two nulls count as
     * equal. Because the check uses instanceof, a subclass instance can compare equal to this
     * class.
     */
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateCommentMetadata)) return false;
        final CreateCommentMetadata other = (CreateCommentMetadata) o;

        String this$originTitle = this.originTitle;
        String other$originTitle = other.originTitle;
        if (this$originTitle == null ? other$originTitle != null : !this$originTitle.equals(other$originTitle)) return false;
        String this$originSummary = this.originSummary;
        String other$originSummary = other.originSummary;
        if (this$originSummary == null ? other$originSummary != null : !this$originSummary.equals(other$originSummary)) return false;
        String this$originImageUrl = this.originImageUrl;
        String other$originImageUrl = other.originImageUrl;
        if (this$originImageUrl == null ? other$originImageUrl != null : !this$originImageUrl.equals(other$originImageUrl)) return false;
        String this$originUrl = this.originUrl;
        String other$originUrl = other.originUrl;
        if (this$originUrl == null ? other$originUrl != null : !this$originUrl.equals(other$originUrl)) return false;
        String this$authorHostSectionUuid = this.authorHostSectionUuid;
        String other$authorHostSectionUuid = other.authorHostSectionUuid;
        if (this$authorHostSectionUuid == null ? other$authorHostSectionUuid != null : !this$authorHostSectionUuid.equals(other$authorHostSectionUuid)) return false;
        return true;
    }
    /**
     * Each field folds in as result * 59 + hash, and a null field adds 43. With all five fields
     * null, the result goes 1 → 102 → 6061 → 357642 → 21100921 → 1244954382. Real string hashes
     * overflow and wrap, which is harmless here.
     */
    public final int hashCode() {
        int result = 1;
        String $originTitle = this.originTitle;
        result = result * 59 + ($originTitle == null ? 43 : $originTitle.hashCode());
        String $originSummary = this.originSummary;
        result = result * 59 + ($originSummary == null ? 43 : $originSummary.hashCode());
        String $originImageUrl = this.originImageUrl;
        result = result * 59 + ($originImageUrl == null ? 43 : $originImageUrl.hashCode());
        String $originUrl = this.originUrl;
        result = result * 59 + ($originUrl == null ? 43 : $originUrl.hashCode());
        String $authorHostSectionUuid = this.authorHostSectionUuid;
        result = result * 59 + ($authorHostSectionUuid == null ? 43 : $authorHostSectionUuid.hashCode());
        return result;
    }
    /**
     * The text lists all five values in field order, and a null prints as "null".
     */
    public final String toString() {
        return "CreateCommentMetadata(originTitle=" + this.originTitle + ", originSummary=" + this.originSummary + ", originImageUrl=" + this.originImageUrl + ", originUrl=" + this.originUrl + ", authorHostSectionUUID=" + this.authorHostSectionUuid + ")";
    }
}
