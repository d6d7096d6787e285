/*
 * Downloads settings JSON on a background thread from the URL passed to execute, and parses the
 * first entry of its "adappsettings" array. The result is saved on the main thread and then passed
 * to the listener. Any fetch or parse error is logged and ends in adAppSettingsFailed.
 */
package com.ap.data;

import android.os.AsyncTask;

import com.ap.SettingsManager;
import com.ap.service.Logger;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdAppSettingsTask extends AsyncTask<String, Void, AdAppSettings> {

	private AdAppSettingsListener listener;

	public AdAppSettingsTask(AdAppSettingsListener listener) {
		this.listener = listener;
	}

	@Override
	protected AdAppSettings doInBackground(String... url) {
		AdAppSettings result = null;
		try {
			HttpGetRequest request = new HttpGetRequest();
			// Only the first URL argument is used.
			String responseContent = request.get(url[0]);

			result = parse(responseContent);
		} catch (JSONException e) {
			Logger.get(AdAppSettings.class).d("Could not parse settings response", e);
		} catch (IOException e) {
			Logger.get(AdAppSettings.class).d("Failed to read settings", e);
		}

		return result;
	}

	@Override
	protected void onPostExecute(AdAppSettings result) {
		super.onPostExecute(result);
		if (result != null) {
			try {
				// A save error is swallowed, so the listener still receives the settings even when
				// they were not persisted.
				result.save(new SettingsManager());
			} catch (JSONException e) {
			}
			listener.adAppSettingsReceived(result);
		} else {
			listener.adAppSettingsFailed();
		}
	}

	public AdAppSettings parse(String content) throws JSONException {
		JSONObject obj = new JSONObject(content);
		JSONArray apsettings = obj.getJSONArray("adappsettings");

		AdAppSettings result = new AdAppSettings();
		// Only index 0 is read. An empty array, or a missing "adappsettings" key, throws
		// JSONException, which doInBackground logs before reporting failure.
		result.parse(apsettings.getJSONObject(0));
		return result;
	}
}
