/*
 * Request body for creating a comment: the comment text plus its nested origin metadata, written
 * by Gson under the keys "content" and "metadata". Equality and hashing include the metadata
 * through CreateCommentMetadata's own equals and hashCode.
 */
package net.sydalor.android.requests;

import com.google.gson.annotations.SerializedName;

public class CreateCommentRequest {
    @SerializedName("content")
    private String content;
    @SerializedName("metadata")
    private CreateCommentMetadata metadata;

    /**
     * Both fields must match, and nulls are equal to nulls; metadata is compared field by field
     * through its own equals.
     */
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateCommentRequest)) return false;
        final CreateCommentRequest other = (CreateCommentRequest) o;
        String this$content = this.content;
        String other$content = other.content;
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        CreateCommentMetadata this$metadata = this.metadata;
        CreateCommentMetadata other$metadata = other.metadata;
        if (this$metadata == null ? other$metadata != null : !this$metadata.equals(other$metadata)) return false;
        return true;
    }

    /**
     * With both fields null the hash is (1 * 59 + 43) * 59 + 43 = 6061.
     */
    public final int hashCode() {
        int result = 1;
        String $content = this.content;
        result = result * 59 + ($content == null ? 43 : $content.hashCode());
        CreateCommentMetadata $metadata = this.metadata;
        result = result * 59 + ($metadata == null ? 43 : $metadata.hashCode());
        return result;
    }

    public final String toString() {
        return "CreateCommentRequest(content=" + this.content + ", metadata=" + this.metadata + ")";
    }

    /**
     * Neither argument is checked, so content and metadata may be null.
     */
    public CreateCommentRequest(String content, CreateCommentMetadata metadata){
        this.content = content;
        this.metadata = metadata;
    }
}
