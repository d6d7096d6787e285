/*
 * Holds one ban record as Gson maps it from JSON, with value equality over all seven fields. Gson
 * fills the private fields by their annotated JSON keys, and only the expiry time and the user
 * message are read back through getters. equals and hashCode walk the same seven fields in the
 * same order, so two records that compare equal also hash equal. toString lists every field for
 * logging.
 */
package net.sydalor.android.ban;

import com.dorvolia.src.model.network.authentication.BanLevel;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.text.StringUtils;

public class BanResponse {

	@SerializedName("ban_uuid")
	private String banUuid;

	@SerializedName("ban_level")
	private BanLevel banLevel;

	@SerializedName("user_message")
	private String userMessage;

	/**
	 * Boxed Boolean and Long rather than primitives, so an absent JSON key stays null instead of
	 * becoming false or 0. equals, hashCode and toString all treat null as a value of its own.
	 */
	@SerializedName("is_permanent")
	private Boolean isPermanent;

	@SerializedName("date_created")
	private Long dateCreated;

	@SerializedName("date_expired")
	private Long dateExpired;

	@SerializedName("user_uuid")
	private String userUuid;

    /**
     * The no-arg constructor gives Gson a plain way to create the object before it sets fields by
     * reflection.
     */
    public BanResponse() {
    }

    /**
     * May return null when the payload carried no date_expired.
     */
    public final Long getDateExpired() {
        return dateExpired;
    }

    public final String getUserMessage() {
        return userMessage;
    }
    @Override
    public final boolean equals(final Object o) {
        // The same reference returns true at once; instanceof also rejects null, so equals(null)
        // is false.
        if (o == this) return true;
        if (!(o instanceof BanResponse)) return false;
        final BanResponse other = (BanResponse) o;
        final Object this$isPermanent = this.isPermanent;
        final Object other$isPermanent = other.isPermanent;
        // Each field check is null-safe: two nulls count as equal, one null against a value does
        // not, and otherwise the field's own equals decides.
        if (this$isPermanent == null ? other$isPermanent != null : !this$isPermanent.equals(other$isPermanent))
            return false;
        final Object this$dateCreated = this.dateCreated;
        final Object other$dateCreated = other.dateCreated;
        if (this$dateCreated == null ? other$dateCreated != null : !this$dateCreated.equals(other$dateCreated))
            return false;
        final Object this$dateExpired = this.dateExpired;
        final Object other$dateExpired = other.dateExpired;
        if (this$dateExpired == null ? other$dateExpired != null : !this$dateExpired.equals(other$dateExpired))
            return false;
        final Object this$banUUID = this.banUuid;
        final Object other$banUUID = other.banUuid;
        if (this$banUUID == null ? other$banUUID != null : !this$banUUID.equals(other$banUUID)) return false;
        final Object this$banLevel = this.banLevel;
        final Object other$banLevel = other.banLevel;
        if (this$banLevel == null ? other$banLevel != null : !this$banLevel.equals(other$banLevel)) return false;
        final Object this$userMessage = this.userMessage;
        final Object other$userMessage = other.userMessage;
        if (this$userMessage == null ? other$userMessage != null : !this$userMessage.equals(other$userMessage))
            return false;
        final Object this$userUUID = this.userUuid;
        final Object other$userUUID = other.userUuid;
        if (this$userUUID == null ? other$userUUID != null : !this$userUUID.equals(other$userUUID)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as result * 59 plus its hash, with 43 used for null. With every
        // field null, the first step gives 1*59+43 = 102 and the second gives 102*59+43 = 6061.
        // The field order must stay aligned with equals.
        final int PRIME = 59;
        int result = 1;
        final Object $isPermanent = this.isPermanent;
        result = result * PRIME + ($isPermanent == null ? 43 : $isPermanent.hashCode());
        final Object $dateCreated = this.dateCreated;
        result = result * PRIME + ($dateCreated == null ? 43 : $dateCreated.hashCode());
        final Object $dateExpired = this.dateExpired;
        result = result * PRIME + ($dateExpired == null ? 43 : $dateExpired.hashCode());
        final Object $banUUID = this.banUuid;
        result = result * PRIME + ($banUUID == null ? 43 : $banUUID.hashCode());
        final Object $banLevel = this.banLevel;
        result = result * PRIME + ($banLevel == null ? 43 : $banLevel.hashCode());
        final Object $userMessage = this.userMessage;
        result = result * PRIME + ($userMessage == null ? 43 : $userMessage.hashCode());
        final Object $userUUID = this.userUuid;
        result = result * PRIME + ($userUUID == null ? 43 : $userUUID.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Fields are appended in declaration order. The last value and the closing parenthesis are
        // handed to StringUtils.finish together with the builder, and that call yields the
        // returned text.
        return StringUtils.finish(new StringBuilder().append("BanResponse(banUUID=").append(this.banUuid)
						.append(", banLevel=")
						.append(this.banLevel)
						.append(", userMessage=")
						.append(this.userMessage)
						.append(", isPermanent=")
						.append(this.isPermanent)
						.append(", dateCreated=")
						.append(this.dateCreated)
						.append(", dateExpired=")
						.append(this.dateExpired)
				.append(", userUUID="), this.userUuid, ")");
    }
}
