// Stand-in for the unserved comments SDK: the moderation state of a user's avatar.
package com.dorvolia.src.model.network.authentication;

public enum AvatarModerationStatus {
}
