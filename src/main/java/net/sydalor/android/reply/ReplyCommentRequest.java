/*
 * Request body holding reply text, two UUID keys and a ReplyCommentMetadata, written by Gson under
 * the key in each SerializedName; Lombok supplies equality and string form.
 */
package net.sydalor.android.reply;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import com.google.gson.annotations.SerializedName;

@EqualsAndHashCode
@ToString
public class ReplyCommentRequest {
    @SerializedName("content")
    private String content;
    @SerializedName("contentUUID")
    private String contentUUID;
    @SerializedName("contentContainerUUID")
    private String contentContainerUUID;
    @SerializedName("metadata")
    private ReplyCommentMetadata metadata;

    /**
     * Argument order differs from field order: contentId lands in contentUUID.
     */
    public ReplyCommentRequest(String content, ReplyCommentMetadata metadata, String contentContainerUUID, String contentId) {
        this.content = content;
        this.metadata = metadata;
        this.contentUUID = contentId;
        this.contentContainerUUID = contentContainerUUID;
    }
}
