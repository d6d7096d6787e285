package com.ap.widgets.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ap.Enums;
import com.ap.service.Logger;
import com.ap.service.store.UserProfileStore;

import mnn.Android.R;

/**
 * Lets the user choose whether tabs show in the article view through a Yes/No dialog. The stored
 * value is read and preselected on each run, taps change only the field, and OK saves it.
 */
public class TabsRunnable extends SettingsRunnable {
	private static final Logger logger = new Logger(TabsRunnable.class);
	/**
	 * Shared across the dialog callbacks; reset from the store on each run of action.
	 */
	boolean showTabsInArticleView;
	
	public TabsRunnable(Context context, String title) {
		super(context, title);
	}

	@Override
	protected void action() {
		final UserProfileStore userProfileStore = new UserProfileStore(getContext());
		showTabsInArticleView = userProfileStore.isShowTabsInArticleView();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.show_tabs_in_article_view);
		// Row 0 maps to true and row 1 to false, both when preselecting and when reading a tap.
		builder.setSingleChoiceItems(new String[] { getContext().getResources().getString(R.string.Yes), getContext().getResources().getString(R.string.No) }, showTabsInArticleView ? 0 : 1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				showTabsInArticleView = whichButton == 0;
			}
		});
		
		builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialogInterface, int whichButton) { 
				// Saved when OK is pressed even if the value did not change, and a broadcast with
				// the FONT_SIZE_CHANGED action follows, so any receiver of that action is told
				// after each OK.
				userProfileStore.setShowTabsInArticleView(showTabsInArticleView);
				Intent intent = new Intent(Enums.AppIntent.FONT_SIZE_CHANGED.toString());
				getContext().sendBroadcast(intent);
			}
		});

		// Cancel discards the taps and sends no broadcast.
		builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialogInterface, int whichButton) { }
		});

		builder.show();
	}
}
