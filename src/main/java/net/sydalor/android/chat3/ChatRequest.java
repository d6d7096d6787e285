/*
 * Gson-mapped request body pairing a content string with an optional ChatMetadata under the keys
 * "content" and "metadata". Equality and hashing cover both fields and delegate the nested part to
 * ChatMetadata. Two requests are therefore equal only when their contents and all four metadata
 * fields match.
 */
package net.sydalor.android.chat3;

import com.google.gson.annotations.SerializedName;

public class ChatRequest {
    @SerializedName("content")
    private String content;

    @SerializedName("metadata")
    private ChatMetadata metadata;

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatRequest)) return false;
        ChatRequest createChatRequest = (ChatRequest) o;
        String str = this.content;
        String otherContent = createChatRequest.content;
        if (str != null ? !str.equals(otherContent) : otherContent != null) {
            return false;
        }
        ChatMetadata chatMetadata = this.metadata;
        ChatMetadata otherMetadata = createChatRequest.metadata;
        return chatMetadata == null ? otherMetadata == null : chatMetadata.equals(otherMetadata);
    }

    /**
     * Uses the same 59/43 scheme as ChatMetadata. With both fields null the result is (43 + 59) *
     * 59 + 43 = 6061.
     */
    @Override
    public final int hashCode() {
        String str = this.content;
        int iHashCode = (str == null ? 43 : str.hashCode()) + 59;
        ChatMetadata chatMetadata = this.metadata;
        return (iHashCode * 59) + (chatMetadata != null ? chatMetadata.hashCode() : 43);
    }

    @Override
    public final String toString() {
        return "CreateChatRequest(content=" + this.content + ", metadata=" + this.metadata + ")";
    }
}
