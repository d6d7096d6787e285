package com.ap.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ap.Enums;
import com.ap.ui.BaseActivity;
import com.ap.ui.NewsListActivity;
import com.garrotor.capi.DisplayBlock;

import mnn.Android.R;

/**
 * Widget Activity that should be started first when handling PendingIntent from
 * widgets category action. Using passed parameters the news list of the
 * category is started.
 */
public class MasterWidgetCategoryActivity extends BaseActivity {

	private int displayBlockId;
	private int widgetId;
	private int widgetCategoryId;
	private int widgetSubCategoryId;
	private String categoryTitle;

	public static Intent createIntent(Context context, int displayBlockId, int widgetId, int widgetCategoryId, int widgetSubCategoryId,
			String categoryTitle) {

		final Intent intent = new Intent(context, MasterWidgetCategoryActivity.class);

		intent.putExtra(Enums.AppIntent.WIDGET_ID.toString(), widgetId);
		intent.putExtra(Enums.AppIntent.DISPLAY_BLOCK_ID.toString(), displayBlockId);
		intent.putExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_ID.toString(), widgetCategoryId);
		intent.putExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID.toString(), widgetSubCategoryId);
		intent.putExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_TITLE.toString(), categoryTitle);

		return intent;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ap.ui.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The splash is shown only as task root, matching MasterWidgetActivity.
		if (isTaskRoot()) {
			setContentView(R.layout.activity_splash);
		}

		// sets all needed fields
		Intent intent = getIntent();
		displayBlockId = intent.getIntExtra(Enums.AppIntent.DISPLAY_BLOCK_ID.toString(), -1);
		widgetId = intent.getIntExtra(Enums.AppIntent.WIDGET_ID.toString(), 0);
		// -1 marks an unset category or subcategory id, the same value NewsListActivity gets when
		// the extra is missing.
		widgetCategoryId = intent.getIntExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_ID.toString(), -1);
		widgetSubCategoryId = intent.getIntExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID.toString(), -1);
		categoryTitle = intent.getStringExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_TITLE.toString());

    	// The category title is tracked before any navigation, so the tap is counted even when it
    	// ends on the configuration screen.
    	application.getTracker().trackGAWidgetShowCategory(categoryTitle);
    	application.getTracker().trackGAWidgetCampaign("deeplink", categoryTitle);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ap.ui.BaseActivity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		application.setAppKilled(false);
	}

	/**
	 * Prepares intent for news category.
	 * 
	 * @return Intent object having category value passed.
	 */
	public Intent prepareCategoryItent() {

		// create intent and bundle for new activity
		final Intent intentCat = new Intent(this.getBaseContext(), NewsListActivity.class);
		Bundle bundle = new Bundle();
		// The category and subcategory ids are passed; the title read in onCreate is used for
		// tracking only.
		bundle.putInt(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_ID.toString(), widgetCategoryId);
		bundle.putInt(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID.toString(), widgetSubCategoryId);

		intentCat.putExtras(bundle);
		// CLEAR_TOP reuses an existing NewsListActivity in the task and drops anything stacked
		// above it.
		intentCat.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		return intentCat;
	}

	/**
	 * Shows application using provided intent
	 * 
	 * @param intent
	 *            intent of the activity to start
	 */
	private void showApplication(Intent intent) {
		startActivity(intent);
		finish();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ap.ui.BaseActivity#onVerveRegistrationAndDataRetrieveFinished(boolean)
	 */
	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean forceRefresh) {
		// The hierarchy is loaded now, also when the app's process had ended before the tap; a
		// block missing from it sends the widget to configuration.
		DisplayBlock currDisplayBlock = getDisplayBlock(displayBlockId, application.getHierarchy());

		if (currDisplayBlock == null) {
			showConfigurationsActivity();
		} else {
			showApplication(prepareCategoryItent());
		}
	}

	/**
	 * Searches for specified DisplayBlockId in application.getHierarchy object.
	 * 
	 * @param displayBlockId
	 *            ID of searched display block item.
	 * @return Returns DisplayBlock if it is found or null.
	 */
	private static DisplayBlock getDisplayBlock(int displayBlockId, DisplayBlock hierarchy) {
		return hierarchy == null ? null : findBlock(hierarchy, displayBlockId);
	}

	/**
	 * 
	 * @param currentBlock
	 *            DisplayBlock to be searched.
	 * @param categoryId
	 *            Category id to search for.
	 * @return DisplayBlock having as ID categoryId value. Null if no such item
	 *         is found.
	 */
	public static DisplayBlock findBlock(DisplayBlock currentBlock, int categoryId) {
		// Same depth-first, first-match search as MasterWidgetActivity.findBlock.
		if (currentBlock.getId() == categoryId)
			return currentBlock;

		if (currentBlock.getDisplayBlocks() != null) {

			for (DisplayBlock block : currentBlock.getDisplayBlocks()) {
				DisplayBlock found = findBlock(block, categoryId);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Shows configuration activity
	 */
	private void showConfigurationsActivity() {
		Intent intent = new Intent(MasterWidgetCategoryActivity.this, NewsWidgetConfigurationActivity.class);
		intent.putExtra(Enums.AppIntent.WIDGET_ID.toString(), widgetId);
		startActivity(intent);
		finish();
	}
}
