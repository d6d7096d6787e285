/*
 * Shows local weather inside the home holder layout of the parent activity. onCreate selects the
 * tab passed in the intent and builds the weather view. openWeatherTab clears the holder, inflates
 * the weather layout, then either starts a WeatherDownloaderTask for the saved location or shows a
 * warning with a button to choose one. The same rebuild runs after a new location is picked, once
 * WeatherStore is destroyed, and whenever a units-changed broadcast arrives.
 */
package com.ap.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.Enums;
import com.ap.model.Location;
import com.ap.service.Logger;
import com.ap.service.store.WeatherStore;
import com.ap.service.store.helpers.LocationHistoryHelper;
import com.ap.service.weather.WeatherDownloaderTask;

import mnn.Android.R;

public class WeatherActivity extends HomeActivity {
	
	private static final Logger logger = new Logger(WeatherActivity.class);

	private final BroadcastReceiver weatherUnitsChangedBroadcastReceiver = new WeatherUnitsChangedBroadcastReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Without the extra the index is -1, which is passed on to selectTab unchanged.
		int selectedTabIndex = intent.getIntExtra(
				Enums.AppIntent.SELECTED_TAB.toString(), -1);

		selectTab(selectedTabIndex);

		openWeatherTab();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.weather, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;

		// Change location opens the location picker; every other item goes to the parent.
		switch (item.getItemId()) {
			case R.id.change_location: {
					showLocationActivity();
					handled = true;
				}
				break;
			default: {
				handled = super.onOptionsItemSelected(item);
			}
		}		

		return handled;
	}

	/**
	 * The parent's download-finished hooks do nothing on this screen.
	 */
	@Override
	protected void finishDownloadAction() {}

	@Override
	protected void finishSourceMediaDownloadAction() {}

	/**
	 * This receiver is added on top of the parent's and must be removed in
	 * unregisterBroadcastReceivers, since unregistering a receiver that is not registered throws.
	 */
	@Override
	protected void registerBroadcastReceivers() {
		super.registerBroadcastReceivers();
		registerReceiver(
				weatherUnitsChangedBroadcastReceiver,
				new IntentFilter(Enums.AppIntent.WEATHER_UNITS_CHANGED.toString()));
	}

	@Override
	protected void unregisterBroadcastReceivers() {
		super.unregisterBroadcastReceivers();
		unregisterReceiver(weatherUnitsChangedBroadcastReceiver);
	}

	private void openWeatherTab() {
		LinearLayout holderLayout = (LinearLayout) findViewById(R.id.home_holder);
		// Clearing first keeps repeated rebuilds, from a units change or a new location, from
		// stacking weather views.
		if(holderLayout.getChildCount()>0) {
			holderLayout.removeAllViews();
		}

		View weatherHolderView = View.inflate(this, R.layout.weather, null);
		holderLayout.addView(weatherHolderView);

		updateCategoryHeaderBar(getString(R.string.local_weather));
		
		LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(this);
		Location location = locationHistoryHelper.loadCurrentLocation();
		
		if (location != null) {
			TextView locationTextView = (TextView) weatherHolderView.findViewById(R.id.weather_location);
			locationTextView.setText(location.getCity() + ", " + location.getStateAbbreviation());
			// The task is given the inflated weather view to fill in.
			WeatherDownloaderTask weatherDownloaderTask = new WeatherDownloaderTask(this, weatherHolderView);
			weatherDownloaderTask.execute("");
		} else {
			// With no saved location, the warning and its choose-location button are shown instead
			// of a download.
			weatherHolderView.setVisibility(View.VISIBLE);
			LinearLayout localWarning = (LinearLayout)findViewById(R.id.weather_local_warning);
			localWarning.setVisibility(View.VISIBLE);
			Button selectLocationButton = (Button) findViewById(R.id.weather_choose_location_button);
			selectLocationButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showLocationActivity();
				}
			});
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back empties the holder but still falls through to super, so the default back handling
		// runs too.
		if(keyCode ==KeyEvent.KEYCODE_BACK) {

			final LinearLayout holderLayout = (LinearLayout) findViewById(R.id.home_holder);
			if(holderLayout.getChildCount()>0) {
				holderLayout.removeAllViews();
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	private void showLocationActivity() {
		LocationActivity.callMe(this, false, true, false, true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == LocationActivity.LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {// If user has successfully selected a new location
			// Re-open the weather tab to refresh the weather on the new location
			WeatherStore.destroy(this);
			openWeatherTab();				
		} else { // Otherwise let the parent class handle it
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Any matching broadcast rebuilds the whole tab; the intent contents are ignored.
	 */
	private final class WeatherUnitsChangedBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			openWeatherTab();
		}
	}
}
