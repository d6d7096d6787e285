/*
 * Request body holding a single author host section UUID, which Gson writes under the
 * author_host_section_uuid key. Equality and hashing use only that field and are null-aware, so
 * two requests for the same UUID compare equal.
 */
package net.sydalor.android.subscription5;

import com.google.gson.annotations.SerializedName;

public class ContentContainerSubscribeRequest {
    /**
     * The field is private and the class has no getter, so Gson reaches it by reflection through
     * this annotation.
     */
    @SerializedName("author_host_section_uuid")
    private String authorHostSectionUuid;

    public ContentContainerSubscribeRequest(String authorHostSectionUuid) {
        this.authorHostSectionUuid = authorHostSectionUuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentContainerSubscribeRequest)) {
            return false;
        }
        ContentContainerSubscribeRequest other = (ContentContainerSubscribeRequest) o;
        String other$authorHostSectionUUID = other.authorHostSectionUuid;
        String this$authorHostSectionUUID = authorHostSectionUuid;
        // Two null UUIDs count as equal, and a null and a non-null UUID do not.
        if (this$authorHostSectionUUID == null ? other$authorHostSectionUUID != null : !this$authorHostSectionUUID.equals(other$authorHostSectionUUID)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null UUID hashes to 1*59 + 43 = 102. Otherwise the result is 59 plus the string's own
        // hash.
        int result = 1;
        String $authorHostSectionUuid = authorHostSectionUuid;
        result = result * 59 + ($authorHostSectionUuid == null ? 43 : $authorHostSectionUuid.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ContentContainerSubscribeRequest(authorHostSectionUUID=" + authorHostSectionUuid + ")";
    }
}
