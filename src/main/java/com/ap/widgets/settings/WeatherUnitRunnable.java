package com.ap.widgets.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ap.Enums;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.WeatherStore;

import mnn.Android.R;

/**
 * Lets the user pick Fahrenheit or Celsius. The stored choice is loaded once in the constructor,
 * the dialog preselects it, and Save persists it only if it differs from the stored value, then
 * calls WeatherStore.destroy and, when notify is set, broadcasts WEATHER_UNITS_CHANGED.
 */
public class WeatherUnitRunnable extends SettingsRunnable {
	private final boolean notify;
	private int selectedWeatherUnit;

	public WeatherUnitRunnable(Context context, boolean notify) {
		super(context, context.getString(R.string.weather));
		this.notify = notify;
		UserProfileStore userProfileStore = new UserProfileStore(context);
		// Loaded here once rather than in action, and overwritten by each tap, so a later run
		// preselects the last row tapped even when Save was not pressed.
		setSelectedWeatherUnit(userProfileStore.getWeatherUnitPreference());
	}

	@Override
	protected void action() {
		final Context context = getContext();
		// The unit preference is used directly as the row index: 0 selects Fahrenheit and 1
		// selects Celsius.
		final CharSequence[] unitOptions = {"Fahrenheit", "Celsius"};
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.weather_units));
		builder.setSingleChoiceItems(unitOptions, getSelectedWeatherUnit(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				setSelectedWeatherUnit(which);
			}
		});
		builder.setPositiveButton(context.getString(R.string.save), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UserProfileStore userProfileStore = new UserProfileStore(getContext());
				// Compared with the stored value read again at save time; if the user picks the
				// unit already stored, nothing is written, cleared or broadcast.
				if (getSelectedWeatherUnit() != userProfileStore.getWeatherUnitPreference()) {
					userProfileStore.setWeatherUnitPreference(getSelectedWeatherUnit());
					// Called only after the new unit is stored, so any code that acts on the
					// destroy sees the new preference.
					WeatherStore.destroy(getContext());
					// The broadcast is sent only when the constructor was given notify true; the
					// saved preference is the same either way.
					if (notify) {
						context.sendBroadcast(new Intent(Enums.AppIntent.WEATHER_UNITS_CHANGED.toString()));
					}
				}
			}
		});
		// The dialog has no cancel button, so closing it any way other than Save leaves the stored
		// unit unchanged.
		builder.show();
	}

	private void setSelectedWeatherUnit(int selectedWeatherUnit) {
		this.selectedWeatherUnit = selectedWeatherUnit;
	}

	private int getSelectedWeatherUnit() {
		return selectedWeatherUnit;
	}
}
