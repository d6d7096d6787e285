/*
 * Marker interface that declares no methods.
 */
package net.sydalor.android.permissionstate;

public interface PermissionStateProvider {
}
