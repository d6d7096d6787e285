/*
 * Marker type for the configuration source; it declares no members.
 */
package net.sydalor.android.config2;

public interface ConfigProvider {
}
