package net.sydalor.android.reply;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.google.gson.annotations.SerializedName;

/**
 * Lombok derives equality and string form from the four fields; each field is serialized under the
 * snake_case key named in its SerializedName.
 */
@EqualsAndHashCode
@ToString
public class ReplyCommentMetadata {
    @SerializedName("origin_title")
    private String originTitle;
    @SerializedName("origin_summary")
    private String originSummary;
    @SerializedName("origin_image_url")
    private String originImageUrl;
    @SerializedName("origin_url")
    private String originUrl;

    public ReplyCommentMetadata(String originTitle, String originSummary, String originImageUrl, String originUrl) {
        this.originTitle = originTitle;
        this.originSummary = originSummary;
        this.originImageUrl = originImageUrl;
        this.originUrl = originUrl;
    }
}
