package com.ap.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ap.SettingsManager;
import com.ap.notifications.NotificationReceiver;

import mnn.Android.R;

/**
 * Lets the user choose the sound of push notifications: the app's own, the device's default, or
 * none; the choice is stored for {@link NotificationReceiver}. Missing from the tree; written from
 * its caller (FragmentSettings) and the setting it changes.
 */
public class SettingsNotificationChangeSoundActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		APActionBar actionBar = new APActionBar(this, getSupportActionBar(), true);
		actionBar.setTitle(getString(R.string.notification_sound));

		String[] sounds = new String[3];
		sounds[NotificationReceiver.NOTIFICATION_SOUND_APMOBILE] = getString(R.string.notification_sound_app);
		sounds[NotificationReceiver.NOTIFICATION_SOUND_DEVICE_DEFAULT] = getString(R.string.notification_sound_device_default);
		sounds[NotificationReceiver.NOTIFICATION_SOUND_SILENT] = getString(R.string.notification_sound_silent);

		ListView listView = new ListView(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, sounds));
		listView.setItemChecked(SettingsManager.getNotificationSoundType(this), true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SettingsManager.setNotificationSoundType(SettingsNotificationChangeSoundActivity.this, position);
			}
		});
		setContentView(listView);
	}

	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean registered) {
	}
}
