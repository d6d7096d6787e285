/*
 * Holds the two fields of a chat container creation request, which Gson maps to the JSON names
 * "container_id" and "title". It gives the request value semantics: equality and hashing both use
 * the container id and the title. Two null values count as equal.
 */
package net.sydalor.android.chat;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.strings.StringUtils;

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
        String containerId = this.containerId;
        String otherContainerId = createChatContainerRequest.containerId;
        // If this id is null, the objects match only when the other id is also null; otherwise
        // String.equals decides.
        if (containerId != null ? !containerId.equals(otherContainerId) : otherContainerId != null) {
            return false;
        }
        String title = this.title;
        String otherTitle = createChatContainerRequest.title;
        return title == null ? otherTitle == null : title.equals(otherTitle);
    }

    @Override
    public final int hashCode() {
        String containerId = this.containerId;
        // The hash starts at 59 plus the id's hash, using 43 for a null id. It is then multiplied
        // by 59 and the title's hash is added, again 43 for null. So equal requests always hash
        // alike.
        int hashCode = (containerId == null ? 43 : containerId.hashCode()) + 59;
        String title = this.title;
        return (hashCode * 59) + (title == null ? 43 : title.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateChatContainerRequest(containerId=");
        sb.append(this.containerId);
        sb.append(", title=");
        return StringUtils.appendToString(sb, this.title, ")");
    }
}
