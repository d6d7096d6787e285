/*
 * Activity shown when a push notification is tapped. It records the open with Parse analytics,
 * reads the alert text from the push's JSON extra and shows it in an alert view inside its
 * placeholder. It finishes at once when the data is absent, the alert is empty, or the JSON is
 * invalid or lacks an alert. A Dismiss button always closes it. An Open button is added only when
 * the app is not already open, and it launches the top-news list through the splash screen.
 */
package com.ap.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.ap.APApplication;
import com.ap.ui.NewsListActivity;
import com.parse.ParseAnalytics;

import mnn.Android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationClickActivity extends FragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.notification_click_activity);
		
		Intent intent = getIntent();
		ParseAnalytics.trackAppOpened(intent);
	
		Bundle extras = intent.getExtras();
		// The intent must carry extras; the Parse payload arrives as a JSON string under this key.
		String data = extras.getString("com.parse.Data");
		
		if (data == null) {
			finish();
			return;
		}
		
		try {
			JSONObject json = new JSONObject(data);
			// getString throws JSONException when "alert" is missing, which reaches the finish()
			// in the catch.
			String notificationText = json.getString("alert");
			
			if (notificationText != null && notificationText.length() > 0) {
				// determine if the app is open
				APApplication app = APApplication.getInstance();
				boolean opened = app.isApplicationOpened();
				
				// create view
				NotificationAlertViewBuilder builder = new NotificationAlertViewBuilder(this);
				builder.setText(notificationText)
					.setNegativeButtonText(getString(R.string.dismiss))
					.setNegativeButtonListener(new DismissButtonListener());
				
				// add positive button if the app is not opened
				if (!opened) {
					builder.setPositiveButtonText(getString(R.string.open));
					builder.setPositiveButtonListener(new OpenButtonListener());
				}
				
				ViewGroup placeHolder = (ViewGroup) findViewById(R.id.content_place_holder);
				placeHolder.addView(builder.build());
			} else {
				finish();
			}
		} catch (JSONException e) {
			finish();
		}
	}
	
	private class OpenButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			((APApplication) getApplication()).getTracker().trackGACampaignNotification();

			// finish() only schedules the close, so the code after it still runs and starts the
			// next activity.
			finish();

			//launch top news through the splash screen
			Intent intent = new Intent(NotificationClickActivity.this, NewsListActivity.class);

			Bundle bundle = new Bundle();
			bundle.putString("category", getString(R.string.top_news_category));
			intent.putExtras(bundle);
			
			// The news-list intent, with its category extra, is passed to the factory, and the
			// splash intent it returns is the one started.
			intent = APApplication.getInstance().getIntentFactory().splashActivity(NotificationClickActivity.this, intent);
			startActivity(intent);
		}
		
	}
	
	private class DismissButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}
		
	}

}
