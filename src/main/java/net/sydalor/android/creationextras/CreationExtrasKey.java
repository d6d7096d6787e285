/*
 * Member-less marker type used as the lookup key for get.
 */
package net.sydalor.android.creationextras;

public interface CreationExtrasKey {
}
