package net.sydalor.android.chat;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.strings.StringUtils;

/**
 * Request body for creating a chat container; JSON keys come from the annotations.
 */
public class CreateChatContainerRequest {

    @SerializedName("container_id")
    private String containerId;

    @SerializedName("title")
    private String title;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateChatContainerRequest)) {
            return false;
        }
        CreateChatContainerRequest createChatContainerRequest = (CreateChatContainerRequest) obj;
        String str = this.containerId;
        String str2 = createChatContainerRequest.containerId;
        // Two null ids count as equal; a null id never equals a non-null one.
        if (str != null ? !str.equals(str2) : str2 != null) {
            return false;
        }
        String str3 = this.title;
        String str4 = createChatContainerRequest.title;
        return str3 == null ? str4 == null : str3.equals(str4);
    }

    @Override
    public final int hashCode() {
        String str = this.containerId;
        // A null field hashes as 43, and the result matches equals, which also treats null fields
        // as equal.
        int hashCode = (str == null ? 43 : str.hashCode()) + 59;
        String str2 = this.title;
        return (hashCode * 59) + (str2 == null ? 43 : str2.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateChatContainerRequest(containerId=");
        sb.append(this.containerId);
        sb.append(", title=");
        return StringUtils.appendToString(sb, this.title, ")");
    }
}
