/*
 * Manages Parse push registration and the user's opt-in to notifications. The constructor
 * initialises Parse and applies the stored opt-in, but only if notifications are marked supported.
 * onMainActivityCreated later decides support from the API's selected locale, where only en-US
 * qualifies; it then shows a one-time opt-in dialog or applies the saved choice. enabled and
 * notificationsSupported are nullable caches in which null means not yet determined. Enabling and
 * disabling save the choice and add or remove the channel on the current installation, skipping
 * the work when already in the requested state.
 */
package com.ap.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;

import com.ap.APApplication;
import com.ap.SettingsManager;
import com.ap.ui.BaseActivity;
import com.ap.ui.dialog.APDialog;
import com.ap.ui.dialog.APDialogListener;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.garrotor.capi.Locale;
import com.garrotor.capi.Verve;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

public class Notifications {
	// pointer to context
	private Context context;
	// parse credentials
	private String appId;
	private String clientKey;
	// channel
	private String channel;
	// boolean controls
	private Boolean notificationsSupported;
	/**
	 * Null until the first enable or disable; isEnabled treats null as false.
	 */
	private Boolean enabled;

	public Notifications(Context context, String appId, String clientKey) {
		this.context = context;
		this.appId = appId;
		this.clientKey = clientKey;
		
		// The single channel name that subscribeChannel and unsubscribeChannel work with.
		this.channel = context.getString(R.string.parse_channel_subscribe);
		
		init();
	}

	/**
	 * Runs from the constructor and again from regionChanged, so Parse.initialize is repeated on
	 * each region change.
	 */
	private void init() {
		// init parse
		Parse.initialize(context, appId, clientKey);
		ParseInstallation.getCurrentInstallation().saveInBackground();
		
		// check if we support notifications
		boolean supportedByUs = isNotificationsSupported();
		
		// apply opt-int setting only if supported
		if (supportedByUs) {
			// check if opt-int is enabled
			boolean optInt = SettingsManager.isNotificationsEnabled(context);
			// check opt-int status
			if (optInt) {
				enableNotifications();
			} else {
				disableNotifications();
			}
		} else {
			disableNotifications();
		}
	}

	/**
	 * Returns without changes if the API or its locale is not yet available; otherwise it
	 * recomputes support, overwriting both the cached and the saved value.
	 */
	public void onMainActivityCreated(BaseActivity activity, NotificationDialogStateListener dialogStateListener) {
		APApplication app = APApplication.getInstance();
		Verve api = app.getApi();
		
		if (api == null) {
			return;
		}
		
		Locale selectedLocale = api.getLocale();
		
		if (selectedLocale == null) {
			return;
		}
		
		//check if region supported by us
		boolean region = isRegionSupported(selectedLocale);
		// The dialog-shown flag is set right after show, so the dialog appears once unless
		// regionChanged resets it; the choice itself is applied later by the dialog's buttons.
		setNotificationsSupported(region);
		
		// opt-int
		if (notificationsSupported) {
			// check if opt int was shown
			boolean optIntDialogOpened = SettingsManager.isNotificationsDialogShown(context);
			// opt-int not shown
			if (!optIntDialogOpened) {
				// show opt-int
				showOptIntDialog(activity, dialogStateListener);
				// flag that opt-int was shown
				SettingsManager.setNotificationsDialogShown(context, true);
			} else {
				// read if opt in was enabled
				boolean optInt = SettingsManager.isNotificationsEnabled(context);
				// check opt-int status
				if (optInt) {
					enableNotifications();
				} else {
					disableNotifications();
				}
			}
		} else {
			disableNotifications();
		}
	}

	private boolean isRegionSupported(Locale locale) {
		// Exact key match: "en-US" passes, while "en-GB" or "en-us" does not.
		return locale.getKey().equals("en-US");
	}
	
	public boolean isEnabled() {
		// Guards the unboxing: null means neither enable nor disable has run yet.
		return enabled != null ? enabled : false;
	}

	private void setNotificationsSupported(boolean supported) {
		// set opt-in supported
		this.notificationsSupported = supported;
		// also save it to settings
		SettingsManager.setNotificationsSupported(context, supported);
	}
	
	public boolean isNotificationsSupported() {
		// The first call reads the saved setting; later calls return the cache until
		// setNotificationsSupported replaces it.
		if (notificationsSupported == null) {
			notificationsSupported = SettingsManager.isNotificationsSuppored(context);
		}
		return notificationsSupported;
	}
	
	public void disableNotifications() {
		// Returns early only when already known to be disabled; a null state still saves the
		// setting and unsubscribes.
		if (enabled != null && !enabled) {
			return;
		}
		// save opt-int setting
		SettingsManager.setNotificationsEnabled(context, false);
		// unsubscribe channel
		unsubscribeChannel();
		// disabled
		enabled = false;
	}
	
	public void enableNotifications() {
		if (enabled != null && enabled) {
			return;
		}
		// save opt-int setting
		SettingsManager.setNotificationsEnabled(context, true);
		// subscribe channel
		subscribeChannel();
		// enabled
		enabled = true;
	}

	/**
	 * Support is saved before init() so that init reads the new value and enables or disables to
	 * match. For example, switching to a non-US locale disables notifications and clears the
	 * dialog flag, so returning to en-US shows the opt-in again.
	 */
	public void regionChanged(final Locale locale) {
		boolean supported = isRegionSupported(locale);
		setNotificationsSupported(supported);
		// re-initialize with the new support state
		init();
		if (!supported) {
			//reset notification dialog shown flag so the dialog is shown again in a supported region
			SettingsManager.setNotificationsDialogShown(context, false);
		}
	}
	
	/**
	 * onOpened fires right after show is called; onClosed fires after either button, once that
	 * button's enable or disable has run.
	 */
	public void showOptIntDialog(final FragmentActivity activity, final NotificationDialogStateListener dialogStateListener) {
		Resources res = context.getResources();
		APDialog apDialog = APDialog.createInstance(
				new APDialogListener() {
					@Override
					public void onNegativeButton() {
						disableNotifications();
						if (dialogStateListener != null) {
							dialogStateListener.onClosed();
						}
					}

					@Override
					public void onPositiveButton() {
						enableNotifications();
						if (dialogStateListener != null) {
							dialogStateListener.onClosed();
						}
					}
				},
				res.getString(R.string.push_notifications),
				res.getString(R.string.do_you_want_to_enable_notifications),
				res.getString(R.string.yes),
				res.getString(R.string.no));
		apDialog.show(activity.getSupportFragmentManager(), null);
		if (dialogStateListener != null) {
			dialogStateListener.onOpened();
		}
	}

	/**
	 * When isAppOpened is true, the positive label passed is null and only the dismiss label is
	 * set; the title is always null.
	 */
	public void showAlertDialog(final FragmentActivity activity, APDialogListener listener, String alert, boolean isAppOpened) {
		Resources res = context.getResources();
		APDialog apDialog = APDialog.createInstance(
				listener,
				null,
				alert,
				isAppOpened ? null : res.getString(R.string.open),
				res.getString(R.string.dismiss));
		apDialog.show(activity.getSupportFragmentManager(), null);
	}
	
	private void subscribeChannel() {
		ParseInstallation install = ParseInstallation.getCurrentInstallation();
		List<String> channels = install.getList("channels");
		// Replaces the whole channels list with just this channel rather than appending to it, so
		// for example [a, b] becomes [channel].
		if (channels == null || !channels.contains(channel)) {
			List<String> newChannels = new ArrayList<String>();
			newChannels.add(channel);
			install.put("channels", newChannels);
			install.saveInBackground();
		}
	}
	
	private void unsubscribeChannel() {
		ParseInstallation install = ParseInstallation.getCurrentInstallation();
		List<String> channels = install.getList("channels");
		if (channels != null && channels.contains(channel)) {
			// Removes the entire channels key, not only this channel, whenever this channel is
			// present.
			install.remove("channels");
			install.saveInBackground();
		}
	}
}
