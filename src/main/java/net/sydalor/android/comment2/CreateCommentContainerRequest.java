/*
 * Request body that Gson writes with its one containerId under the JSON key container_id.
 * Equality, hashing and the text form all derive from that single field.
 */
package net.sydalor.android.comment2;

import net.sydalor.android.lambdas2.ToStringHelper;

public class CreateCommentContainerRequest {

    @com.google.gson.annotations.SerializedName("container_id")
    private String containerId;

    public CreateCommentContainerRequest(String str) {
        this.containerId = str;
    }

    /**
     * Leaves containerId null. equals treats two null ids as equal, and hashCode maps null to a
     * fixed value.
     */
    public CreateCommentContainerRequest() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateCommentContainerRequest)) {
            return false;
        }
        CreateCommentContainerRequest createCommentContainerRequest = (CreateCommentContainerRequest) obj;
        String str = this.containerId;
        String otherId = createCommentContainerRequest.containerId;
        return str == null ? otherId == null : str.equals(otherId);
    }

    @Override
    public final int hashCode() {
        String str = this.containerId;
        // A null id hashes to 43 + 59 = 102. Otherwise the result is the string's hash plus 59.
        return (str == null ? 43 : str.hashCode()) + 59;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateCommentContainerRequest(containerId=");
        return ToStringHelper.appendAndClose(sb, this.containerId, ")");
    }
}
