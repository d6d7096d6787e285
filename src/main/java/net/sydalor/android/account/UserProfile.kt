package net.sydalor.android.account

/** The signed-in reader's profile; [displayName] is null or blank until the reader sets one up. */
class UserProfile(@JvmField val displayName: String?)
