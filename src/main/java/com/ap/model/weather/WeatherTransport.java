/*
 * Bundles a LocalWeather with a radar Media item so both travel as one object; each stays null
 * until set.
 */
package com.ap.model.weather;

import com.ap.model.Media;

public final class WeatherTransport {

    private LocalWeather localWeather;
    private Media radarMedia;

    public WeatherTransport() {
    }

	public void setLocalWeather(LocalWeather localWeather) {
		this.localWeather = localWeather;
	}

	public LocalWeather getLocalWeather() {
		return localWeather;
	}

	public void setRadarMedia(Media radarMedia) {
		this.radarMedia = radarMedia;
	}

	public Media getRadarMedia() {
		return radarMedia;
	}
    
}
