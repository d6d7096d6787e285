/*
 * Callbacks for a settings download: failure carries no detail, and success delivers the parsed
 * settings.
 */
package com.ap.data;

public interface AdAppSettingsListener {
	void adAppSettingsFailed();
	void adAppSettingsReceived(AdAppSettings settings);
}
