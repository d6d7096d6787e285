/*
 * Declares the final class TimeAgoHelper, which has no members.
 */
package net.sydalor.android.timeago;

public final class TimeAgoHelper {}
