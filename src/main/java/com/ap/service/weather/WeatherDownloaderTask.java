/*
 * Fills the weather tab with local weather. The background step uses stored weather when the store
 * has any; otherwise it downloads it, broadcasting a started intent and then a finished intent.
 * The UI step writes the result into the tab: location header, condition text, current and
 * feels-like temperatures with a unit suffix, condition and wind icons, wind text and the five-day
 * row of ForecastView entries. It also makes a tap on the radar image open RadarActivity. The
 * activity supplies the store, strings, resources, broadcasts and activity launches, while the tab
 * view is reached only through a weak reference.
 */
package com.ap.service.weather;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.Enums.AppIntent;
import com.ap.model.weather.CurrentConditions;
import com.ap.model.weather.Forecast;
import com.ap.model.weather.LocalWeather;
import com.ap.model.weather.Units;
import com.ap.service.Logger;
import com.ap.service.store.WeatherStore;
import com.ap.ui.HomeActivity;
import com.ap.ui.RadarActivity;
import com.ap.widgets.weather.ForecastView;

import java.lang.ref.WeakReference;

import mnn.Android.R;

public class WeatherDownloaderTask extends AsyncTask<String, Void, LocalWeather> {

	@SuppressWarnings("unused")
	private static final Logger logger = new Logger(WeatherDownloaderTask.class);

	/**
	 * The tab view is reachable only weakly from here; once it has been collected, the result is
	 * dropped and nothing is drawn.
	 */
	private final WeakReference<View> weatherTabReference;
	/**
	 * Held directly and used on both threads: for the store read, the download and the broadcasts
	 * in the background, and for views, resources and launches on the UI thread.
	 */
	private final HomeActivity weatherActivity;

	public WeatherDownloaderTask(HomeActivity weatherActivity, View view) {
		this.weatherActivity = weatherActivity;
		this.weatherTabReference = new WeakReference<>(view);
	}

	/**
	 * params is never read, so the task can be executed with no arguments.
	 */
	@Override
	protected LocalWeather doInBackground(String... params) {

		// Stored weather wins: when the store returns a value, no download happens and no
		// broadcast is sent, so listeners see the started and finished pair only around a real
		// download.
		LocalWeather localWeather = WeatherStore.loadLocalWeather(this.weatherActivity);
		if (localWeather == null) {

			// The started intent carries the loading text, and it goes out before the blocking
			// download so listeners can react while the download runs.
			Intent startedDownloading = new Intent(AppIntent.CONTENT_STARTED_DOWNLOADING_INTENT.toString());
			startedDownloading.putExtra(AppIntent.CONTENT_STARTED_DOWNLOADING_LOADING_TEXT.toString(), this.weatherActivity.getString(R.string.downloading_local_weather));
			this.weatherActivity.sendBroadcast(startedDownloading);

			localWeather = WeatherService.downloadLocalWeather(this.weatherActivity);

			// Either branch sends one finished intent. It carries the failure message only when
			// the download returned null; after a successful download it goes out with no message.
			if (localWeather == null) {
				Intent finishedDownloading = new Intent(AppIntent.CONTENT_FINISHED_DOWNLOADING_INTENT.toString());
				finishedDownloading.putExtra(AppIntent.CONTENT_FINISHED_DOWNLOADING_MESSAGE.toString(), this.weatherActivity.getString(R.string.failed_downloading_local_weather));
				this.weatherActivity.sendBroadcast(finishedDownloading);				
			} else 	{
				Intent finishedDownloading = new Intent(AppIntent.CONTENT_FINISHED_DOWNLOADING_INTENT.toString());
				this.weatherActivity.sendBroadcast(finishedDownloading);				
			}

		}

		return localWeather;
	}

	@Override	
	protected void onPostExecute(LocalWeather localWeather) {
		// A cancelled task is handled like a missing result: the check below fails and the tab is
		// left untouched and not made visible.
		if (isCancelled()) {
			localWeather = null;
		}

		if (this.weatherTabReference != null) {
			View view = this.weatherTabReference.get();
			if (view != null && localWeather != null) {
				view.setVisibility(View.VISIBLE);
				TextView headerTextView = (TextView) view.findViewById(R.id.weather_location);
				// The header is written only when it is empty, so existing header text is kept;
				// for example, city Springfield and state IL give "Springfield, IL".
				if (headerTextView.getText().length() == 0) {

					String headerText = localWeather.getCity() + ", " + localWeather.getState();
					headerTextView.setText(headerText);

				}

				CurrentConditions currentConditions = localWeather.getCurrentConditions();
				Units units = localWeather.getUnits();

				TextView currentConditionsDescriptionTextView = (TextView) view.findViewById(R.id.weather_current_conditions_description);
				currentConditionsDescriptionTextView.setText(currentConditions.getWeatherText());

				// The cast binds before the +, so the integer resource becomes a single character
				// and the + is string concatenation. For example, temperature 72 with units "F"
				// shows the currently label, ": ", 72, that character and then F.
				String temperatureUnits = (char) this.weatherActivity.getResources().getInteger(R.integer.degree_symbol) + units.getTemperatureUnits();

				TextView currentTemperatureTextView = (TextView) view.findViewById(R.id.weather_current_conditions_current_temperature);
				String currentTemperatureDescription = this.weatherActivity.getString(R.string.currently) + ": " + currentConditions.getTemperature() + temperatureUnits;
				currentTemperatureTextView.setText(currentTemperatureDescription);

				TextView feelTemperatureTextView = (TextView) view.findViewById(R.id.weather_current_conditions_feels_like_temperature);
				String feelTemperatureDescription = this.weatherActivity.getString(R.string.feels_like) + ": " + currentConditions.getFeelTemperature() + temperatureUnits;
				feelTemperatureTextView.setText(feelTemperatureDescription);

				ImageView radarImageView = (ImageView) view.findViewById(R.id.weather_radar);
				final String radarImageUrl = localWeather.getRadarImageUrl();
				// The listener keeps the URL captured now; a later run on the same view replaces
				// the listener and, with it, the URL.
				radarImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(weatherActivity, RadarActivity.class);
						intent.putExtra(AppIntent.SELECTED_TAB.toString(), -1);
						intent.putExtra(AppIntent.WEATHER_RADAR_IMAGE_URL.toString(), radarImageUrl);
						weatherActivity.addBreakingContentToIntent(intent);
						// The flag is stored in the enum's text as a decimal number and is parsed
						// again on every click.
						int flagNoAnimation = Integer.parseInt(AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString());
						intent.addFlags(flagNoAnimation);
						weatherActivity.startActivityForResult(intent, 0);
					}

				});

				ImageView currentConditionsIconImageView = (ImageView) view.findViewById(R.id.weather_current_conditions_icon);
				// The feed's icon number picks the bitmap, and a null result leaves the view's
				// current image in place. The wind icon below follows the same rule but is keyed
				// on the direction text.
				Bitmap conditionIcon = WeatherService.getWeatherIcon(this.weatherActivity, currentConditions.getIcon());
				if (conditionIcon != null) {
					currentConditionsIconImageView.setImageBitmap(conditionIcon);
				}

				TextView currentWindTextView = (TextView) view.findViewById(R.id.weather_current_wind_conditions_wind_speed);
				String currentWindDescription = this.weatherActivity.getString(R.string.wind_speed) + ": " + currentConditions.getWindSpeed() + " " + units.getSpeedUnits();
				currentWindTextView.setText(currentWindDescription);

				TextView directionTextView = (TextView) view.findViewById(R.id.weather_current_wind_conditions_wind_direction);
				String currentDirectionDescription = this.weatherActivity.getString(R.string.direction) + ": " + currentConditions.getWindDirection();
				directionTextView.setText(currentDirectionDescription);

				ImageView currentWindIconImageView = (ImageView) view.findViewById(R.id.weather_current_wind_conditions_icon);
				Bitmap windIcon = WeatherService.getWindIcon(this.weatherActivity, currentConditions.getWindDirection());
				if (windIcon != null) {
					currentWindIconImageView.setImageBitmap(windIcon);
				}

				LinearLayout fiveDayForecastLinearLayout = (LinearLayout) view.findViewById(R.id.weather_five_day_forecast);
				// Entries from an earlier run on the same view are removed before the new set is
				// appended. Slots the parser never filled are null and would reach
				// ForecastView as such.
				for (int i = fiveDayForecastLinearLayout.getChildCount() - 1; i >= 0; i--) {
					if (fiveDayForecastLinearLayout.getChildAt(i) instanceof ForecastView) {
						fiveDayForecastLinearLayout.removeViewAt(i);
					}
				}
				// One ForecastView is made per array slot, in day order; the parser builds a
				// five-slot array, so five views are appended.
				Forecast[] fiveDayForecast = localWeather.getForecast();
				for (int i = 0; i < fiveDayForecast.length; i++) {
					final Forecast forecast = fiveDayForecast[i];
					ForecastView forecastView = new ForecastView(this.weatherActivity, forecast, units);
					forecastView.weatherIconImageView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Each listener captures its own day's forecast, so a tap opens that
							// day's URL with ACTION_VIEW in whichever app handles it.
							Intent myAppStoreIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(forecast.getUrl()));
							weatherActivity.startActivityForResult(myAppStoreIntent, 0);
						}
					});
					fiveDayForecastLinearLayout.addView(forecastView);
				}

			}
		}

	}
}
