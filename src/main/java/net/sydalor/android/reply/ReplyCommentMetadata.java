package net.sydalor.android.reply;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import net.sydalor.android.json.JsonKey;

/**
 * Lombok derives equality and string form from the four fields; each field is serialized under the
 * snake_case key named in its JsonKey.
 */
@EqualsAndHashCode
@ToString
public class ReplyCommentMetadata {
    @JsonKey("origin_title")
    private String originTitle;
    @JsonKey("origin_summary")
    private String originSummary;
    @JsonKey("origin_image_url")
    private String originImageUrl;
    @JsonKey("origin_url")
    private String originUrl;

    public ReplyCommentMetadata(String originTitle, String originSummary, String originImageUrl, String originUrl) {
        this.originTitle = originTitle;
        this.originSummary = originSummary;
        this.originImageUrl = originImageUrl;
        this.originUrl = originUrl;
    }
}
