/*
 * Interface that declares no members, so implementing it adds no methods.
 */
package net.sydalor.android.subscriptions;

public interface DeviceMarker {
}
