/*
 * Holds a user account record as read from JSON, mixing identity, email, picture, social login,
 * moderation and privilege values. isHidden and isStaff derive yes-or-no answers from banLevel and
 * userPrivilege, and both return false when those fields are null. equals and hashCode cover every
 * field, including the list of CustomBadge entries, so they depend on CustomBadge's own equality.
 * All fields are public and mutable, and Serializable lets a whole instance, badges included, pass
 * through Java serialization.
 */
package net.sydalor.android.user;

import com.dorvolia.src.model.network.authentication.AvatarModerationStatus;
import com.dorvolia.src.model.network.authentication.BanLevel;
import com.dorvolia.src.model.network.authentication.UserPrivilege;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserResponse implements Serializable {
	/**
	 * A boxed Long that is null when the key is missing, so unboxing it into a long without a
	 * check throws NullPointerException.
	 */
	@SerializedName("id")
	public Long id;

	@SerializedName("email")
	public String email;

	@SerializedName("email_pending")
	public String emailPending;

	@SerializedName("username_pending")
	public String usernamePending;


	/**
	 * Read by isHidden; the JSON library maps the raw value into the BanLevel type.
	 */
	@SerializedName("ban_level")
	public BanLevel banLevel;

	@SerializedName("subscriber_count")
	public Long subscriberCount;

	@SerializedName("uuid")
	public String uuid;

	@SerializedName("name")
	public String name;

	/**
	 * The key is the camelCase "lastIp" while most keys here are snake_case, so renaming the field
	 * must keep this exact annotation value.
	 */
	@SerializedName("lastIp")
	public String lastIp;

	/**
	 * Kept as the raw JSON number in a boxed Long; nothing in this class converts or interprets
	 * it.
	 */
	@SerializedName("date_created")
	public Long dateCreated;

	/**
	 * The pending picture fields are separate from picSmall and picLarge, and equals compares all
	 * four independently.
	 */
	@SerializedName("pic_small_pending")
	public String picSmallPending;

	@SerializedName("pic_large_pending")
	public String picLargePending;

	@SerializedName("social_login_provider")
	public String socialLoginProvider;

	/**
	 * isStaff compares this value against four privilege constants.
	 */
	@SerializedName("user_privilege")
	public UserPrivilege userPrivilege;

	@SerializedName("pic_small")
	public String picSmall;

	/**
	 * Held as an Integer, not a Boolean, so callers must test its numeric value, and it is null
	 * when absent.
	 */
	@SerializedName("badge_trusted")
	public Integer badgeTrusted;

	@SerializedName("pic_large")
	public String picLarge;

	@SerializedName("processing_status")
	public String processingStatus;

	@SerializedName("social_login_id")
	public String socialLoginId;

	@SerializedName("username_moderation_status")
	public String usernameModerationStatus;

	/**
	 * This moderation status has its own type, while usernameModerationStatus is a plain string,
	 * so the two are read and compared differently.
	 */
	@SerializedName("avatar_moderation_status")
	public AvatarModerationStatus avatarModerationStatus;

	@SerializedName("email_verification_status")
	public String emailVerificationStatus;

	/**
	 * Each element is a CustomBadge, and list order matters to equals and hashCode.
	 */
	@SerializedName("custom_badges")
	public List<CustomBadge> customBadges;

	/**
	 * The key is camelCase; as a Boolean it is null when absent, and equals treats null as
	 * distinct from false.
	 */
	@SerializedName("isNewUser")
	public Boolean isNewUser;


	/**
	 * Returns true only when banLevel is BanLevel.hide; a null banLevel or any other level gives
	 * false. The null test comes first, but the identity comparison would also give false for
	 * null, so the test does not change the result.
	 */
	public final boolean isHidden() {
		return banLevel != null && banLevel == BanLevel.hide;
	}

	/**
	 * True for exactly four values: administrator, global_administrator, moderator and
	 * global_moderator. A null privilege or any other value yields false. The == test needs the
	 * very same constant object, not merely an equal one.
	 */
	public final boolean isStaff() {
		return userPrivilege == UserPrivilege.administrator ||
				userPrivilege == UserPrivilege.global_administrator ||
				userPrivilege == UserPrivilege.moderator ||
				userPrivilege == UserPrivilege.global_moderator;
	}

	/**
	 * Compares the boxed number and flag fields first, then the strings and typed fields, then
	 * customBadges, and stops at the first mismatch; null equals only null. Two users that differ
	 * only in lastIp are unequal, so this is full value equality rather than identity by id or
	 * uuid.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof UserResponse)) return false;
		final UserResponse other = (UserResponse) o;
		final Object this$id = this.id;
		final Object other$id = other.id;
		if (this$id == null ? other$id != null : !this$id.equals(other$id))
			return false;
		final Object this$subscriberCount = this.subscriberCount;
		final Object other$subscriberCount = other.subscriberCount;
		if (this$subscriberCount == null ? other$subscriberCount != null : !this$subscriberCount.equals(other$subscriberCount))
			return false;
		final Object this$dateCreated = this.dateCreated;
		final Object other$dateCreated = other.dateCreated;
		if (this$dateCreated == null ? other$dateCreated != null : !this$dateCreated.equals(other$dateCreated))
			return false;
		final Object this$badgeTrusted = this.badgeTrusted;
		final Object other$badgeTrusted = other.badgeTrusted;
		if (this$badgeTrusted == null ? other$badgeTrusted != null : !this$badgeTrusted.equals(other$badgeTrusted))
			return false;
		final Object this$isNewUser = this.isNewUser;
		final Object other$isNewUser = other.isNewUser;
		if (this$isNewUser == null ? other$isNewUser != null : !this$isNewUser.equals(other$isNewUser))
			return false;
		final Object this$email = this.email;
		final Object other$email = other.email;
		if (this$email == null ? other$email != null : !this$email.equals(other$email))
			return false;
		final Object this$emailPending = this.emailPending;
		final Object other$emailPending = other.emailPending;
		if (this$emailPending == null ? other$emailPending != null : !this$emailPending.equals(other$emailPending))
			return false;
		final Object this$usernamePending = this.usernamePending;
		final Object other$usernamePending = other.usernamePending;
		if (this$usernamePending == null ? other$usernamePending != null : !this$usernamePending.equals(other$usernamePending))
			return false;
		final Object this$banLevel = this.banLevel;
		final Object other$banLevel = other.banLevel;
		if (this$banLevel == null ? other$banLevel != null : !this$banLevel.equals(other$banLevel))
			return false;
		final Object this$uuid = this.uuid;
		final Object other$uuid = other.uuid;
		if (this$uuid == null ? other$uuid != null : !this$uuid.equals(other$uuid))
			return false;
		final Object this$name = this.name;
		final Object other$name = other.name;
		if (this$name == null ? other$name != null : !this$name.equals(other$name))
			return false;
		final Object this$lastIp = this.lastIp;
		final Object other$lastIp = other.lastIp;
		if (this$lastIp == null ? other$lastIp != null : !this$lastIp.equals(other$lastIp))
			return false;
		final Object this$picSmallPending = this.picSmallPending;
		final Object other$picSmallPending = other.picSmallPending;
		if (this$picSmallPending == null ? other$picSmallPending != null : !this$picSmallPending.equals(other$picSmallPending))
			return false;
		final Object this$picLargePending = this.picLargePending;
		final Object other$picLargePending = other.picLargePending;
		if (this$picLargePending == null ? other$picLargePending != null : !this$picLargePending.equals(other$picLargePending))
			return false;
		final Object this$socialLoginProvider = this.socialLoginProvider;
		final Object other$socialLoginProvider = other.socialLoginProvider;
		if (this$socialLoginProvider == null ? other$socialLoginProvider != null : !this$socialLoginProvider.equals(other$socialLoginProvider))
			return false;
		final Object this$userPrivilege = this.userPrivilege;
		final Object other$userPrivilege = other.userPrivilege;
		if (this$userPrivilege == null ? other$userPrivilege != null : !this$userPrivilege.equals(other$userPrivilege))
			return false;
		final Object this$picSmall = this.picSmall;
		final Object other$picSmall = other.picSmall;
		if (this$picSmall == null ? other$picSmall != null : !this$picSmall.equals(other$picSmall))
			return false;
		final Object this$picLarge = this.picLarge;
		final Object other$picLarge = other.picLarge;
		if (this$picLarge == null ? other$picLarge != null : !this$picLarge.equals(other$picLarge))
			return false;
		final Object this$processingStatus = this.processingStatus;
		final Object other$processingStatus = other.processingStatus;
		if (this$processingStatus == null ? other$processingStatus != null : !this$processingStatus.equals(other$processingStatus))
			return false;
		final Object this$socialLoginId = this.socialLoginId;
		final Object other$socialLoginId = other.socialLoginId;
		if (this$socialLoginId == null ? other$socialLoginId != null : !this$socialLoginId.equals(other$socialLoginId))
			return false;
		final Object this$usernameModerationStatus = this.usernameModerationStatus;
		final Object other$usernameModerationStatus = other.usernameModerationStatus;
		if (this$usernameModerationStatus == null ? other$usernameModerationStatus != null : !this$usernameModerationStatus.equals(other$usernameModerationStatus))
			return false;
		final Object this$avatarModerationStatus = this.avatarModerationStatus;
		final Object other$avatarModerationStatus = other.avatarModerationStatus;
		if (this$avatarModerationStatus == null ? other$avatarModerationStatus != null : !this$avatarModerationStatus.equals(other$avatarModerationStatus))
			return false;
		final Object this$emailVerificationStatus = this.emailVerificationStatus;
		final Object other$emailVerificationStatus = other.emailVerificationStatus;
		if (this$emailVerificationStatus == null ? other$emailVerificationStatus != null : !this$emailVerificationStatus.equals(other$emailVerificationStatus))
			return false;
		// List equality needs the same size and pairwise CustomBadge.equals in order, so badges
		// [a, b] and [b, a] make two users unequal.
		final Object this$customBadges = this.customBadges;
		final Object other$customBadges = other.customBadges;
		if (this$customBadges == null ? other$customBadges != null : !this$customBadges.equals(other$customBadges))
			return false;
		return true;
	}

	/**
	 * Folds every field in the same order as equals, each step taking result*59 plus the field's
	 * hash, or 43 for null, with int overflow wrapping silently. Users equal in every field get
	 * matching hashes. Because the fields are public, changing one after the instance is stored in
	 * a HashSet or used as a HashMap key leaves it in the wrong bucket.
	 */
	@Override
	public final int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $id = this.id;
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $subscriberCount = this.subscriberCount;
		result = result * PRIME + ($subscriberCount == null ? 43 : $subscriberCount.hashCode());
		final Object $dateCreated = this.dateCreated;
		result = result * PRIME + ($dateCreated == null ? 43 : $dateCreated.hashCode());
		final Object $badgeTrusted = this.badgeTrusted;
		result = result * PRIME + ($badgeTrusted == null ? 43 : $badgeTrusted.hashCode());
		final Object $isNewUser = this.isNewUser;
		result = result * PRIME + ($isNewUser == null ? 43 : $isNewUser.hashCode());
		final Object $email = this.email;
		result = result * PRIME + ($email == null ? 43 : $email.hashCode());
		final Object $emailPending = this.emailPending;
		result = result * PRIME + ($emailPending == null ? 43 : $emailPending.hashCode());
		final Object $usernamePending = this.usernamePending;
		result = result * PRIME + ($usernamePending == null ? 43 : $usernamePending.hashCode());
		final Object $banLevel = this.banLevel;
		result = result * PRIME + ($banLevel == null ? 43 : $banLevel.hashCode());
		final Object $uuid = this.uuid;
		result = result * PRIME + ($uuid == null ? 43 : $uuid.hashCode());
		final Object $name = this.name;
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		final Object $lastIp = this.lastIp;
		result = result * PRIME + ($lastIp == null ? 43 : $lastIp.hashCode());
		final Object $picSmallPending = this.picSmallPending;
		result = result * PRIME + ($picSmallPending == null ? 43 : $picSmallPending.hashCode());
		final Object $picLargePending = this.picLargePending;
		result = result * PRIME + ($picLargePending == null ? 43 : $picLargePending.hashCode());
		final Object $socialLoginProvider = this.socialLoginProvider;
		result = result * PRIME + ($socialLoginProvider == null ? 43 : $socialLoginProvider.hashCode());
		final Object $userPrivilege = this.userPrivilege;
		result = result * PRIME + ($userPrivilege == null ? 43 : $userPrivilege.hashCode());
		final Object $picSmall = this.picSmall;
		result = result * PRIME + ($picSmall == null ? 43 : $picSmall.hashCode());
		final Object $picLarge = this.picLarge;
		result = result * PRIME + ($picLarge == null ? 43 : $picLarge.hashCode());
		final Object $processingStatus = this.processingStatus;
		result = result * PRIME + ($processingStatus == null ? 43 : $processingStatus.hashCode());
		final Object $socialLoginId = this.socialLoginId;
		result = result * PRIME + ($socialLoginId == null ? 43 : $socialLoginId.hashCode());
		final Object $usernameModerationStatus = this.usernameModerationStatus;
		result = result * PRIME + ($usernameModerationStatus == null ? 43 : $usernameModerationStatus.hashCode());
		final Object $avatarModerationStatus = this.avatarModerationStatus;
		result = result * PRIME + ($avatarModerationStatus == null ? 43 : $avatarModerationStatus.hashCode());
		final Object $emailVerificationStatus = this.emailVerificationStatus;
		result = result * PRIME + ($emailVerificationStatus == null ? 43 : $emailVerificationStatus.hashCode());
		final Object $customBadges = this.customBadges;
		result = result * PRIME + ($customBadges == null ? 43 : $customBadges.hashCode());
		return result;
	}

	/**
	 * Prints every field, including email, lastIp and socialLoginId, so anything that logs an
	 * instance writes those values out as well.
	 */
	@Override
	public final String toString() {
		return "UserResponse(id=" + this.id + ", email=" + this.email + ", emailPending=" + this.emailPending + ", usernamePending=" + this.usernamePending + ", banLevel=" + this.banLevel + ", subscriberCount=" + this.subscriberCount + ", uuid=" + this.uuid + ", name=" + this.name + ", lastIp=" + this.lastIp + ", dateCreated=" + this.dateCreated + ", picSmallPending=" + this.picSmallPending + ", picLargePending=" + this.picLargePending + ", socialLoginProvider=" + this.socialLoginProvider + ", userPrivilege=" + this.userPrivilege + ", picSmall=" + this.picSmall + ", badgeTrusted=" + this.badgeTrusted + ", picLarge=" + this.picLarge + ", processingStatus=" + this.processingStatus + ", socialLoginId=" + this.socialLoginId + ", usernameModerationStatus=" + this.usernameModerationStatus + ", avatarModerationStatus=" + this.avatarModerationStatus + ", emailVerificationStatus=" + this.emailVerificationStatus + ", customBadges=" + this.customBadges + ", isNewUser=" + this.isNewUser + ")";
	}
}
