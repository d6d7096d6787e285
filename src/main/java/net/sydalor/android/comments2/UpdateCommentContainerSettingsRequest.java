/*
 * Carries three optional comment-container settings as a Gson request body, with value-based
 * equality, hashing and a readable string form. Each field is a boxed type, so null stands for a
 * setting the caller leaves out, and with Gson's default settings null fields are not written to
 * the JSON at all.
 */
package net.sydalor.android.comments2;

import com.google.gson.annotations.SerializedName;

public class UpdateCommentContainerSettingsRequest {
    @SerializedName("is_hidden")
    private Boolean isHidden;
    @SerializedName("expiry_time")
    private Long expiryTime;
    @SerializedName("is_content_premoderation_enabled")
    private Boolean isContentPremoderationEnabled;

    /**
     * Stores the arguments as given with no checks, and any of them may be null.
     */
    public UpdateCommentContainerSettingsRequest(final Boolean isHidden, final Long expiryTime, final Boolean isContentPremoderationEnabled) {
        this.isHidden = isHidden;
        this.expiryTime = expiryTime;
        this.isContentPremoderationEnabled = isContentPremoderationEnabled;
    }

    /**
     * Two requests are equal when all three fields match, with two nulls counting as a match; the
     * instanceof test also turns away a null argument.
     */
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateCommentContainerSettingsRequest)) return false;
        final UpdateCommentContainerSettingsRequest other = (UpdateCommentContainerSettingsRequest) o;
        final Object this$isHidden = this.isHidden, other$isHidden = other.isHidden;
        if (this$isHidden == null ? other$isHidden != null : !this$isHidden.equals(other$isHidden)) return false;
        final Object this$expiryTime = this.expiryTime, other$expiryTime = other.expiryTime;
        if (this$expiryTime == null ? other$expiryTime != null : !this$expiryTime.equals(other$expiryTime))
            return false;
        final Object this$isContentPremoderationEnabled = this.isContentPremoderationEnabled, other$isContentPremoderationEnabled = other.isContentPremoderationEnabled;
        return !(this$isContentPremoderationEnabled == null ? other$isContentPremoderationEnabled != null : !this$isContentPremoderationEnabled.equals(other$isContentPremoderationEnabled));
    }

    /**
     * Folds the three fields in order with multiplier 59, using 43 for a null field, so an
     * all-null request gives ((1*59+43)*59+43)*59+43 = 357642.
     */
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $isHidden = this.isHidden;
        result = result * PRIME + ($isHidden == null ? 43 : $isHidden.hashCode());
        final Object $expiryTime = this.expiryTime;
        result = result * PRIME + ($expiryTime == null ? 43 : $expiryTime.hashCode());
        final Object $isContentPremoderationEnabled = this.isContentPremoderationEnabled;
        result = result * PRIME + ($isContentPremoderationEnabled == null ? 43 : $isContentPremoderationEnabled.hashCode());
        return result;
    }

    public final String toString() {
        return "UpdateCommentContainerSettingsRequest(isHidden=" + this.isHidden + ", expiryTime=" + this.expiryTime + ", isContentPremoderationEnabled=" + this.isContentPremoderationEnabled + ")";
    }
}
