/*
 * Logs, then refreshes local weather through WeatherUpdate while the wake lock is held.
 */
package com.ap.receiver;

import android.content.Context;

import com.ap.service.Logger;
import com.ap.service.weather.WeatherUpdate;

public class WeatherUpdateReceiver extends AbstractLockingReceiver {
	private static final Logger logger = new Logger(WeatherUpdateReceiver.class);

	@Override
	void runProcess(final Context context) {
		logger.i("Update local weather.");

		WeatherUpdate.update(context);
	}

}
