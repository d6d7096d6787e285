/*
 * Builds the settings screen and binds each control to a value kept by SettingsManager, so
 * switches and time pickers write their changes straight back to stored settings. onCreateView
 * inflates the layout, reads stored values to set the initial switch states and quiet-time labels,
 * and attaches listeners. The plain buttons share this fragment as their click listener and are
 * routed by view id in onClick, either to other settings activities or to a support e-mail.
 * Touches received by the hosting SettingsActivity reach the switches through touchEvent, so
 * setActivity must be called for that forwarding to happen. Quiet-time start and end are stored as
 * "hour:minute" strings and shown in a 12-hour form with an AM/PM marker.
 */
package com.ap.ui.fragments;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.actionbarsherlock.app.SherlockFragment;
import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.SettingsManager;
import com.ap.data.TouchListener;
import com.ap.notifications.Notifications;
import com.ap.ui.SettingsAboutActivity;
import com.ap.ui.SettingsActivity;
import com.ap.ui.SettingsButtonHelper;
import com.ap.ui.SettingsFontSize;
import com.ap.ui.SettingsNotificationChangeSoundActivity;
import com.ap.ui.SettingsRegionActivity;
import com.ap.ui.SwitchButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import mnn.Android.R;

import si.garratia.inuit.android.share.Share;

/**
 * Serves as the one click listener for every plain button and as a TouchListener for the host
 * activity; the switch fields stay null until onCreateView runs, and some stay null depending on
 * notification support and developer settings.
 */
public class FragmentSettings extends SherlockFragment implements View.OnClickListener, TouchListener {
	
	private SwitchButton switchPushNotifications;
	private SwitchButton switchPhotos;
	private SwitchButton switchServer;
	private SwitchButton switchAnalytics;
	private SwitchButton switchPushNotificationSoundQuietTime;
	private Button buttonStartTime;
	private Button buttonEndTime;
	private AlertDialog alertDialog;
	
	/**
	 * Registers this fragment in the activity's touch listener list; without this call
	 * SettingsActivity never invokes touchEvent here.
	 */
	public void setActivity(SettingsActivity settingsActivity) {
		settingsActivity.addTouchListener(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Add my action items
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The staging server and analytics rows further down are added only when developer
		// settings are present.
		boolean debug = APApplication.getInstance().getDevSettings() != null;
		
		View myView = inflater.inflate(R.layout.fragment_settings, container, false);
		
		// about header
		TextView about_header = (TextView) myView.findViewById(R.id.about_header);
		// The header text from the layout is upper-cased with the device's default locale, so that
		// locale's casing rules apply.
		about_header.setText(about_header.getText().toString().toUpperCase(Locale.getDefault()));
		
		// photos
		switchPhotos = (SwitchButton) myView.findViewById(R.id.settingsSwitchPhotos);
		switchPhotos.setOnChangeListener(new SwitchButton.SwitchButtonOnChangeListener() {
			
			@Override
			public void stateChanged(boolean isChecked) {
				
				// The refresh broadcast goes out only when the new state differs from the stored
				// one, so reapplying the same value does not trigger a reload; the value is
				// written in both branches.
				if (SettingsManager.getSettingsPhotos(getActivity()) != isChecked)
				{
					// set
					setShowPhotos(isChecked);
					sendRefreshNewsListActivityBroadcast();
				}
				else
					setShowPhotos(isChecked);
			}
		});
		switchPhotos.setStatus(SettingsManager.getSettingsPhotos(getActivity()));
			
		// push notifications
		final Notifications n = APApplication.getInstance().getNotifications();
		// When notifications are unsupported, the container and its divider are hidden and
		// switchPushNotifications stays null, which touchEvent checks for.
		if (!n.isNotificationsSupported()) {
			// remove the views if we do not support push notifications
			myView.findViewById(R.id.push_notifications_container).setVisibility(View.GONE);
			myView.findViewById(R.id.push_notifications_line).setVisibility(View.GONE);
		} else {
			// add listener
			switchPushNotifications = (SwitchButton) myView.findViewById(R.id.settingsSwitchPushNotifications);
			switchPushNotifications.setOnChangeListener(new SwitchButton.SwitchButtonOnChangeListener() {
				
				@Override
				public void stateChanged(boolean isChecked) {
					// Turning notifications on or off is handed to the Notifications object, and
					// the switch's starting state below is read back from n.isEnabled().
					if (isChecked)
						n.enableNotifications();
					else
						n.disableNotifications();
				}
			});
			
			// initialize
			switchPushNotifications.setStatus(n.isEnabled());
		}
		
		// font size
		Button buttonFontSize = (Button) myView.findViewById(R.id.settingsButtonFontSize);
		buttonFontSize.setOnClickListener(this);
		
		// change region
		Button buttonChangeRegion = (Button) myView.findViewById(R.id.settingsButtonChangeRegion);
		buttonChangeRegion.setOnClickListener(this);
		
		// support and feedback
		Button buttonSupportAndFeedback = (Button) myView.findViewById(R.id.settingsButtonSupportAndFeedback);
		buttonSupportAndFeedback.setOnClickListener(this);
		
		// Change notification sound
		Button buttonChangeNotificationSound = (Button) myView.findViewById(R.id.settingsButtonChangeNotificationSound);
		buttonChangeNotificationSound.setOnClickListener(this);
		
		// Timer (quiet time)
		buttonStartTime = (Button) myView.findViewById(R.id.settingsButtonNotificationStartTime);
		buttonStartTime.setOnClickListener(this);
		
		// The stored value is split on ":" into a 24-hour hour and a minute, as written by the
		// picker callbacks; for example "7:5" gives 7 and 5 and is shown as "07:05 AM".
		String settingsStartTime = SettingsManager.getNotificationSoundQuietTimeStart(getActivity());
		// We will always assume it is set and never need default
		String[] arrSettingsStartTime = settingsStartTime.split(":");
		int startHour = Integer.parseInt(arrSettingsStartTime[0].trim());
		int startMinutes = Integer.parseInt(arrSettingsStartTime[1].trim());
		// Get time to display with local Time locale (ie AM/PM)
		String timeToDisplayStart = getTimeAsString(startHour, startMinutes);
		// Set the value
		buttonStartTime.setText(getString(R.string.notifications_sound_quiet_time_start) + " " + timeToDisplayStart);

		// When the user decides what to actually CHANGE the time value to, we get it then
		buttonEndTime = (Button) myView.findViewById(R.id.settingsNotificationsQuiettimeEnd);
		buttonEndTime.setOnClickListener(this);
		
		// Parsed and labelled the same way as the start time, using the end setting and its own
		// label string.
		String settingsEndTime = SettingsManager.getNotificationSoundQuietTimeEnd(getActivity());
		// We will always assume it is set and never need default
		String[] arrSettingsEndTime = settingsEndTime.split(":");
		int endHour = Integer.parseInt(arrSettingsEndTime[0].trim());
		int endMinutes = Integer.parseInt(arrSettingsEndTime[1].trim());
		// Get time to display with local Time locale (ie AM/PM)
		String timeToDisplayEnd = getTimeAsString(endHour, endMinutes);
		// Set the value
		buttonEndTime.setText(getString(R.string.notifications_sound_quiet_time_end) + " " + timeToDisplayEnd);
		
		// Switch to turn quiet time on or off
		switchPushNotificationSoundQuietTime = (SwitchButton) myView.findViewById(R.id.settingsSwitchPushNotificationsSoundQuietTime);
		// The start and end buttons are enabled only while quiet time is on, so neither time
		// picker can be opened while it is off.
		switchPushNotificationSoundQuietTime.setOnChangeListener(new SwitchButton.SwitchButtonOnChangeListener() {
			@Override
			public void stateChanged(boolean isChecked) {
				SettingsManager.setNotificationSoundQuietTime(getActivity(), isChecked);
				
				// Disable all timers if this is disabled
				buttonStartTime.setEnabled(isChecked);
				buttonEndTime.setEnabled(isChecked);
			}
		});
		switchPushNotificationSoundQuietTime.setStatus(SettingsManager.getNotificationSoundQuietTime(getActivity()));
		
		// about
		Button buttonAbout = (Button) myView.findViewById(R.id.settingsButtonAbout);
		buttonAbout.setOnClickListener(this);
		
		if (debug)
		{
			// The debug rows are built in code by SettingsButtonHelper and appended to the
			// settings_content container rather than inflated from the layout.
			ViewGroup content = (ViewGroup) myView.findViewById(R.id.settings_content);
			
			// Server
			SettingsButtonHelper server = new SettingsButtonHelper(getActivity(), getString(R.string.server_staging));
			content.addView(server.getRootView());
			
			switchServer = server.getSwitchButton(); 
			switchServer.setOnChangeListener(new SwitchButton.SwitchButtonOnChangeListener() {
				@Override
				public void stateChanged(boolean isChecked) {
					SettingsManager.setUseStagingServer(getActivity(), isChecked);
				}
			});
			switchServer.setStatus(SettingsManager.getUseStagingServer(getActivity()));
			
			// Analytics
			SettingsButtonHelper analytics = new SettingsButtonHelper(getActivity(), getString(R.string.analytics_staging));
			content.addView(analytics.getRootView());
			
			switchAnalytics = analytics.getSwitchButton();
			switchAnalytics.setOnChangeListener(new SwitchButton.SwitchButtonOnChangeListener() {
				@Override
				public void stateChanged(boolean isChecked) {					
					SettingsManager.setUseStagingAnalytics(getActivity(), isChecked);
					// The tracker is reset after the flag is stored, so the reset runs with the
					// new value already saved.
					APApplication.getInstance().getTracker().resetGoogleAnalytics(APApplication.getInstance());
				}
			});
			switchAnalytics.setStatus(SettingsManager.getUseStagingAnalytics(getActivity()));
		}
		return myView;
	}
	
	/**
	 * Persists only the photo preference; any list refresh is left to the caller.
	 */
	private void setShowPhotos(boolean show) {
		SettingsManager.setSettingsPhotos(getActivity(), show);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		if (alertDialog!=null)
		{
			alertDialog.dismiss();
			alertDialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; any id not listed falls to default and is ignored.
		switch (v.getId()) {
		case R.id.settingsButtonFontSize:
			changeFontSize();
			break;
		case R.id.settingsButtonChangeRegion:
			changeRegion();
			break;
		case R.id.settingsButtonSupportAndFeedback:
			supportAndFeedback();
			break;
		case R.id.settingsButtonChangeNotificationSound:
			notificationSound();
			break;
		case R.id.settingsButtonNotificationStartTime:
			selectNotificationQuietTimeStart();
			break;
		case R.id.settingsNotificationsQuiettimeEnd:
			selectNotificationQuietTimeEnd();
			break;
		case R.id.settingsButtonAbout:
			about();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Opens a picker preset to the stored start time; on confirmation the time is saved as
	 * "hour:minute" without zero padding (21 and 5 give "21:5"), and the label is updated from the
	 * picked values without re-reading settings.
	 */
	private void selectNotificationQuietTimeStart() {
		String settingsStartTime = SettingsManager.getNotificationSoundQuietTimeStart(getActivity());
		
		// We will always assume it is set and never need default
		String[] arrSettingsStartTime = settingsStartTime.split(":");
		int startHour = Integer.parseInt(arrSettingsStartTime[0].trim());
		int startMinutes = Integer.parseInt(arrSettingsStartTime[1].trim());

		// A time dialog to get hours and minutes
		TimePickerDialog mTimePickerStart;
		// The final false asks for a 12-hour picker, matching the AM/PM form used in the labels.
		mTimePickerStart = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker timePicker, int selectedHour,
					int selectedMinute) {
				SettingsManager.setNotificationSoundQuietTimeStart(getActivity(), selectedHour + ":" + selectedMinute);
				
				// Get time to display with local Time locale (ie AM/PM)
				String timeToDisplay = getTimeAsString(selectedHour, selectedMinute);
				// Set the value
				buttonStartTime.setText(getString(R.string.notifications_sound_quiet_time_start) + " " + timeToDisplay);
			}
		}, startHour, startMinutes, false);
		mTimePickerStart.setTitle(getString(R.string.notifications_sound_quiet_time_start));
		mTimePickerStart.show();
	}
	
	/**
	 * Mirrors the start picker for the end time, writing the end setting and relabelling
	 * buttonEndTime.
	 */
	private void selectNotificationQuietTimeEnd() {
		String settingsEndTime = SettingsManager.getNotificationSoundQuietTimeEnd(getActivity());
		
		// We will always assume it is set and never need default
		String[] arrsettingsEndTime = settingsEndTime.split(":");
		int endHour = Integer.parseInt(arrsettingsEndTime[0].trim());
		int endMinutes = Integer.parseInt(arrsettingsEndTime[1].trim());

		// A time dialog to get hours and minutes
		TimePickerDialog mTimePickerEnd;
		mTimePickerEnd = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker timePicker, int selectedHour,
					int selectedMinute) {
				SettingsManager.setNotificationSoundQuietTimeEnd(getActivity(), selectedHour + ":" + selectedMinute);

				// Get time to display with local Time locale (ie AM/PM)
				String timeToDisplay = getTimeAsString(selectedHour, selectedMinute);
				// Set the value
				buttonEndTime.setText(getString(R.string.notifications_sound_quiet_time_end) + " " + timeToDisplay);
			}
		}, endHour, endMinutes, false);
		mTimePickerEnd.setTitle(getString(R.string.notifications_sound_quiet_time_end));
		mTimePickerEnd.show();
	}
	
	/**
	 * Sets the hour and minute on a Calendar holding the current date and formats it with "hh:mm
	 * aa", a zero-padded 12-hour hour plus the locale's AM/PM marker. For example 0 and 30 give
	 * "12:30 AM", and 19 and 5 give "07:05 PM" in an English locale. The pattern leaves out the
	 * date and seconds, so the Calendar's other fields do not show.
	 */
	private String getTimeAsString(int hour, int minutes)
	{
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minutes);
		
		DateFormat df = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
		return df.format(c.getTime());
	}
	
	/**
	 * This and the three methods below each open one settings activity from this fragment's
	 * activity.
	 */
	private void notificationSound() {
		Intent intent = new Intent(getActivity(),
				SettingsNotificationChangeSoundActivity.class);
		startActivity(intent);
	}

	private void about() {
		Intent intent = new Intent(getActivity(), SettingsAboutActivity.class);
		startActivity(intent);
	}
	
	private void changeFontSize() {
		Intent intent = new Intent(getActivity(), SettingsFontSize.class);
		startActivity(intent);
	}
	
	private void changeRegion() {
		Intent intent = new Intent(getActivity(), SettingsRegionActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Composes the support e-mail through Share, with the address and subject from resources and a
	 * device report from APUtils as the body; the subject resource is passed twice, with an empty
	 * string between.
	 */
	private void supportAndFeedback() {
		
		// Compose a support e-mail with the device report as body
		APApplication app = (APApplication)getActivity().getApplication();
		Share.sendEmail(
				getResources().getString(R.string.support_email),
				getResources().getString(R.string.support_subject),
				APUtils.getDeviceReport(app, getActivity()),
				"",
				getResources().getString(R.string.support_subject),
				getActivity()
		);
	}
	
	/**
	 * Offers the touch to each switch in turn and stops at the first one that reports it handled,
	 * because || short-circuits. The null checks skip switches that were never created: push
	 * notifications when unsupported, the staging rows without developer settings, and all of them
	 * before onCreateView. Returns false when none handles the event.
	 */
	@Override
	public boolean touchEvent(MotionEvent event) {
		return	   (switchPushNotifications != null && switchPushNotifications.touchEvent(event))
				|| (switchPhotos != null && switchPhotos.touchEvent(event))
				|| (switchServer != null && switchServer.touchEvent(event))
				|| (switchAnalytics != null && switchAnalytics.touchEvent(event))
				|| (switchPushNotificationSoundQuietTime != null && switchPushNotificationSoundQuietTime.touchEvent(event));
	}
	
	/**
	 * Sends a broadcast with action BROADCAST_REFRESH_PAGEADAPTER so receivers registered for it
	 * are notified; the photos switch calls this only when the stored value changes.
	 */
	public void sendRefreshNewsListActivityBroadcast(){
	    Intent intent = new Intent();
	    intent.setAction("BROADCAST_REFRESH_PAGEADAPTER");
	    getActivity().sendBroadcast(intent);
	}
}
