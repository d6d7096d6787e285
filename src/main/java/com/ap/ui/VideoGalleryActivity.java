/*
 * Screen that shows the video gallery layout under an action bar with its own menu; the home
 * button closes it and other menu items go to the base activity.
 */
package com.ap.ui;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import mnn.Android.R;

public class VideoGalleryActivity extends BaseActivity {

	/**
	 * Nothing is done when the base class reports that registration and data retrieval finished.
	 */
	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean successfully) {	
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			ret = true;
			break;
		default: 
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.video_gallery_menu, menu);
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);  
		 
		 // The APActionBar is built on the support action bar before the layout is set; the
		 // reference is not stored.
		 APActionBar actionBar = new APActionBar(this, this.getSupportActionBar(), true);
		 
		 setContentView(R.layout.activity_video_gallery);
	}
}
