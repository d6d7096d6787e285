/*
 * Hosts a ViewPager with two tabs, settings and report, behind a sliding tab strip. Touch events
 * go first to registered TouchListeners in the order they were added, and the first one returning
 * true consumes the event. The send menu item shows only on the report tab and forwards to that
 * fragment's send. Changing page hides the soft keyboard.
 */
package com.ap.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ap.data.TouchListener;
import com.ap.ui.fragments.FragmentReport;
import com.ap.ui.fragments.FragmentSettings;
import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

public class SettingsActivity extends BaseActivity {

	private ViewPager viewPager;

	private APActionBar actionBar;

	private List<SherlockFragment> fragments;
	private List<TouchListener> touchListeners;

	/**
	 * Returning true here skips normal dispatch to the views entirely. Null entries are skipped,
	 * and the list exists only after the first registration.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (touchListeners != null) {
			for (int i = 0; i < touchListeners.size(); i++) {
				TouchListener listener = touchListeners.get(i);

				if (listener != null && listener.touchEvent(ev)) {
					return true;
				}
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Duplicates are accepted and nothing removes listeners, so each one stays registered for the
	 * activity's life.
	 */
	public void addTouchListener(TouchListener listener) {
		if (touchListeners == null)
			touchListeners = new ArrayList<TouchListener>();

		touchListeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar = new APActionBar(this, getSupportActionBar(), true);

		actionBar.setTitle(getString(R.string.action_settings));
		setContentView(R.layout.activity_settings);

		viewPager = (ViewPager) findViewById(R.id.settingsViewPager);

		// List order sets the tab index: 0 is settings and 1 is report. getPageTitle and the send
		// item's visibility both depend on this.
		fragments = new ArrayList<SherlockFragment>();

		FragmentSettings fs = new FragmentSettings();
		fs.setActivity(this);

		fragments.add(fs);

		FragmentReport fr = new FragmentReport();
		fr.setActivity(this);
		fragments.add(fr);

		viewPager.setAdapter(new SettingsAdapter(getSupportFragmentManager()));

		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabs.setTablet(isTablet());
		tabs.setViewPager(viewPager);
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				hideKeyboard();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	/**
	 * Visibility comes from the page that is current when the menu is built; the index defaults to
	 * 0 if the pager is not set yet.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.settings_edit, menu);

		int index = 0;

		if (viewPager != null)
			index = viewPager.getCurrentItem();

		MenuItem item = menu.findItem(R.id.menu_send);
		item.setVisible(index == 1).setEnabled(index == 1 ? true : false);

		return true;
	}

	private void menuSendClick() {
		// Looks the fragment up in the fragment manager's list by pager index, so it depends on
		// that list matching page order. Only a FragmentReport is acted on.
		SherlockFragment f = (SherlockFragment) getSupportFragmentManager().getFragments().get(viewPager.getCurrentItem());
		if (f instanceof FragmentReport) {
			((FragmentReport) f).send();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				hideKeyboard();
				onBackPressed();
				break;
			case R.id.menu_send:
				menuSendClick();
				break;

			default:
				return super.onOptionsItemSelected(item);
		}
		// Handled items return true; anything else returns the superclass result.
		return true;
	}

	private class SettingsAdapter extends FragmentPagerAdapter {

		public SettingsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Resources resources = getResources();
			// Every position other than 0 gets the report title.
			return (position == 0 ? resources.getString(R.string.settings) : resources.getString(R.string.report));
		}
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the pager's window token so the keyboard closes whichever fragment holds focus.
		imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
	}

	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean registered) {
	}
}
