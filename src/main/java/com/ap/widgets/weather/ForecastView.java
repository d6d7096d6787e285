/*
 * Builds one compact forecast tile by inflating a layout into itself and filling it from a
 * Forecast's daytime conditions. All the work happens in the constructor: the day name is cut to
 * three capital letters, the icon is fetched through WeatherService, and both temperatures get a
 * degree sign plus the unit suffix.
 */
package com.ap.widgets.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.model.weather.Forecast;
import com.ap.model.weather.FutureConditions;
import com.ap.model.weather.Units;
import com.ap.service.weather.WeatherService;

import mnn.Android.R;

/**
 * Provides a View for the weather forecast
 * 
 * <ul>
 * <li>Day of the week, in three letter format</li>
 * <li>Daytime weather icon, high and low temperature</li>
 * </ul>
 */
public class ForecastView extends LinearLayout {

	/**
	 * Public so callers can reach the icon view after construction; its image is left unchanged
	 * when no bitmap is found.
	 */
	public ImageView weatherIconImageView;

	public ForecastView(Context context, Forecast forecast, Units units) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		LayoutInflater layoutInf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mainView = layoutInf.inflate(R.layout.forecast_view, this);

		TextView dayTextView = (TextView) mainView.findViewById(R.id.forecast_day);
		String dayOfWeek = forecast.getDay();
		// Needs a day string of at least three characters, or substring throws; for example,
		// "Tuesday" becomes "TUE".
		String dayOfWeekShort = dayOfWeek.substring(0, 3).toUpperCase();
		dayTextView.setText(dayOfWeekShort);

		FutureConditions fc_daytime = forecast.getDayTime();

		weatherIconImageView = (ImageView) mainView.findViewById(R.id.forecast_icon);
		Bitmap weatherIcon = WeatherService.getWeatherIcon(context, fc_daytime.getIcon());

		if (weatherIcon != null) {
			weatherIconImageView.setImageBitmap(weatherIcon);
		}
		// The integer resource is cast to a char and then joined with the unit text, so both
		// temperatures share one suffix.
		String degree = (char) context.getResources().getInteger(R.integer.degree_symbol) + units.getTemperatureUnits();
		TextView highTemperatureTextView = (TextView) mainView.findViewById(R.id.forecast_high);
		String high = fc_daytime.getHighTemperature() + degree;
		highTemperatureTextView.setText(high);

		TextView lowTemperatureTextView = (TextView) mainView.findViewById(R.id.forecast_low);
		String low = fc_daytime.getLowTemperature() + degree;
		lowTemperatureTextView.setText(low);
	}
}
