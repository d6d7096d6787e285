/*
 * Shows the content service's locales as a single-choice list, with the current one checked. The
 * list stays empty until the API answers the request made in onCreate through this activity's
 * listener methods. Picking the current locale just closes the screen. Picking another one stores
 * it in the application and restarts the whole task at the splash screen with a region-changed
 * flag.
 */
package com.ap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.ap.APApplication;
import com.ap.Enums;
import com.garrotor.capi.Locale;
import com.garrotor.capi.LocaleListener;
import com.garrotor.capi.VerveError;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

/**
 * Lets the user choose the region (the content service's locale). Choosing another one restarts
 * the app at the splash screen, which registers with the chosen locale. Missing from the tree;
 * written from its caller (FragmentSettings) and the splash screen's region-change restart.
 */
public class SettingsRegionActivity extends BaseActivity implements LocaleListener {

	private ListView listView;
	/**
	 * Holds the locales in the same order as the adapter's names, so a clicked position indexes
	 * it.
	 */
	private final List<Locale> locales = new ArrayList<Locale>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		APActionBar actionBar = new APActionBar(this, getSupportActionBar(), true);
		actionBar.setTitle(getString(R.string.region));

		listView = new ListView(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				select(locales.get(position));
			}
		});
		setContentView(listView);

		// This call only makes the request; the answer comes later through onLocalesRecieved or
		// onLocalesFailed.
		APApplication.getInstance().getApi().getLocales(this);
	}

	@Override
	public void onLocalesRecieved(List<Locale> received) {
		// Replaced rather than appended, so that a repeated answer cannot shift the click
		// positions away from the rows.
		locales.clear();
		locales.addAll(received);
		List<String> names = new ArrayList<String>();
		for (Locale locale : locales) {
			names.add(locale.getName());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
		Locale current = APApplication.getInstance().getApi().getLocale();
		// indexOf relies on Locale.equals. It gives -1 when there is no current locale or it is
		// not among those received, and then no row is checked.
		int index = current != null ? locales.indexOf(current) : -1;
		if (index >= 0) {
			listView.setItemChecked(index, true);
		}
	}

	@Override
	public void onLocalesFailed(VerveError error) {
		// On failure the list stays as it was, possibly empty.
		Toast.makeText(this, R.string.failed_downloading_content, Toast.LENGTH_LONG).show();
	}

	private void select(Locale locale) {
		APApplication application = APApplication.getInstance();
		// The same locale as the current one changes nothing, so there is no restart.
		if (locale.equals(application.getApi().getLocale())) {
			finish();
			return;
		}
		application.setUserSelectedLocale(locale);
		Intent intent = new Intent(this, SplashActivity.class);
		intent.putExtra(Enums.AppIntent.REGION_CHANGED_RESTART.toString(), true);
		// Clearing the task removes this screen and everything under it, so the app starts again
		// from the splash screen, which sees the region-changed extra.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * Nothing happens here when registration and data retrieval finish.
	 */
	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean registered) {
	}
}
