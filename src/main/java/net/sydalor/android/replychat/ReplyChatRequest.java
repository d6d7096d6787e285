/*
 * Gson-mapped body of a chat reply: the message text under "content" and a nested
 * ReplyChatMetadata under "metadata", with equals, hashCode and toString built from both fields.
 */
package net.sydalor.android.replychat;

import com.google.gson.annotations.SerializedName;

public class ReplyChatRequest {

    @SerializedName("content")
    private String content;

    @SerializedName("metadata")
    private ReplyChatMetadata metadata;

    @Override
    public final String toString() {
        // metadata prints through ReplyChatMetadata.toString, which nests its four fields.
        return "ReplyChatRequest(content=" + content + ", metadata=" + metadata + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReplyChatRequest)) return false;
        final ReplyChatRequest other = (ReplyChatRequest) o;
        final Object this$content = this.content;
        final Object other$content = other.content;
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        final Object this$metadata = this.metadata;
        final Object other$metadata = other.metadata;
        // Metadata equality delegates to ReplyChatMetadata.equals, which compares all four origin
        // fields.
        if (this$metadata == null ? other$metadata != null : !this$metadata.equals(other$metadata)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $content = this.content;
        // Uses the same 59 and 43 scheme as ReplyChatMetadata; with both fields null, the hash is
        // 1*59+43 = 102, then 102*59+43 = 6061.
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $metadata = this.metadata;
        result = result * PRIME + ($metadata == null ? 43 : $metadata.hashCode());
        return result;
    }
}
