package com.ap.service.weather;

import android.content.Context;

import com.ap.service.BackgroundContextService;

public class WeatherUpdate {

    /**
     * Retrieve the weather in the background
     */
    public static void update(final Context context) {
        // Update the local weather and schedule a new update
        WeatherService.downloadLocalWeather(context);
        // The next update is scheduled even when the download returned null, so periodic updates
        // continue after failures.
        BackgroundContextService.scheduleWeatherUpdate(context);
    }
}
