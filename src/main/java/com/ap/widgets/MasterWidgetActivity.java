package com.ap.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ap.APApplication;
import com.ap.Enums;
import com.ap.SettingsManager;
import com.ap.data.LoadedContentItem;
import com.ap.ui.BaseActivity;
import com.ap.ui.NewsListActivity;
import com.ap.ui.StoryDetailsActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.ContentListener;
import com.garrotor.capi.ContentRequest;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.VerveError;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

/**
 * Widget Activity that should be started first when handling PendingIntent from widgets action.
 * Using passed parameters widget content is loaded and story details activity is started.
 *
 */
public class MasterWidgetActivity extends BaseActivity implements ContentListener {

	private int displayBlockId;
	private String storyId;
	private int widgetId;
	private boolean breakingNews;
	private boolean localContent;
	
	private String storyLink;
	private String storyTitle;

	public static Intent createIntent(Context context, int displayBlockId, String storyId, int widgetId, boolean breakingNews, boolean localContent,
			String storyLink, String storyTitle) {
		
		final Intent intent = new Intent(context, MasterWidgetActivity.class);

		intent.putExtra(Enums.AppIntent.DISPLAY_BLOCK_ID.toString(), displayBlockId);
		intent.putExtra(Enums.AppIntent.STORY_ID.toString(), storyId);
		intent.putExtra(Enums.AppIntent.WIDGET_ID.toString(), widgetId);
		intent.putExtra(Enums.AppIntent.BREAKING_NEWS.toString(), breakingNews);
		intent.putExtra(Enums.AppIntent.LOCAL_CONTENT.toString(), localContent);
		
		intent.putExtra(Enums.AppIntent.STORY_LINK.toString(), storyLink);
		intent.putExtra(Enums.AppIntent.STORY_TITLE.toString(), storyTitle);
		return intent;

	}

	/*
	 * (non-Javadoc)
	 * @see com.ap.ui.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only when this activity starts a new task does it show the splash layout, so a widget
		// tap on a cold start has something on screen while content loads.
		if (isTaskRoot()) {
			setContentView(R.layout.activity_splash);
		}

		Intent intent = getIntent();
		// A missing display block id reads as -1, which makes
		// onVerveRegistrationAndDataRetrieveFinished fall back to the plain app launch.
		displayBlockId = intent.getIntExtra(Enums.AppIntent.DISPLAY_BLOCK_ID.toString(), -1);
		storyId = intent.getStringExtra(Enums.AppIntent.STORY_ID.toString());
		// Zero is the fallback widget id; settings lookups and the configuration screen then
		// receive 0.
		widgetId = intent.getIntExtra(Enums.AppIntent.WIDGET_ID.toString(), 0);
		breakingNews = intent.getBooleanExtra(Enums.AppIntent.BREAKING_NEWS.toString(), false);
		localContent = intent.getBooleanExtra(Enums.AppIntent.LOCAL_CONTENT.toString(), false);
		
		storyLink = intent.getStringExtra(Enums.AppIntent.STORY_LINK.toString());
		storyTitle = intent.getStringExtra(Enums.AppIntent.STORY_TITLE.toString());
		
    	application.getTracker().trackGAWidgetShowContent(storyTitle);
    	application.getTracker().trackGAWidgetCampaign("deeplink", storyLink);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ap.ui.BaseActivity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Starting from a widget counts as the app running again, so the killed flag is cleared on
		// every start, not only on the first.
		application.setAppKilled(false);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ap.ui.BaseActivity#onVerveRegistrationAndDataRetrieveFinished(boolean)
	 */
	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean forceRefresh) {
		
		// -1 is the "no block" value from onCreate; it is checked before the hierarchy search so
		// no tree walk is done for it.
		if(displayBlockId == -1) {
			showApplication();
			return;
		}
		DisplayBlock currDisplayBlock = getDisplayBlock(displayBlockId, application.getHierarchy());
		//get the display blocks and request content for each of them.
		if (currDisplayBlock != null) {
			requestContent(currDisplayBlock);
		} else {
			// The widget's saved block no longer exists in the current hierarchy, so the user is
			// sent to reconfigure this widget instead of loading content.
			showConfigurationsActivity();
		}
	}

	/**
	 * Shows configuration activity
	 */
	private void showConfigurationsActivity() {
		Intent intent = new Intent(MasterWidgetActivity.this, NewsWidgetConfigurationActivity.class);
		intent.putExtra(Enums.AppIntent.WIDGET_ID.toString(), widgetId);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Shows application
	 */
	private void showApplication(){
		//start application
		final Intent intent = APApplication.getInstance().getIntentFactory().splashActivity(this, (Intent) null);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Shows news list.
	 */
	private void showNewsList(){
		
    	// The selection is kept per widget id, so two widgets can open different lists.
    	int categoryId = SettingsManager.getNewsWidgetCategorySelectedId(this, widgetId);
    	int subCategoryId = SettingsManager.getNewsWidgetSubCategorySelectedId(this, widgetId);
    	
    	// A news list is opened when either id is set; only with both at -1 does it fall back to
    	// the app launch.
    	if (categoryId != -1 || subCategoryId != -1) {
			Intent intent = new Intent(this, NewsListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_ID.toString(), categoryId);
			bundle.putInt(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID.toString(), subCategoryId);
			intent.putExtras(bundle);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			
		} else {
			showApplication();
		}
	}
	
	/**
	 * Searches for specified DisplayBlockId in application.getHierarchy object.
	 * @param displayBlockId ID of searched display block item.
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
	 * @return DisplayBlock having as ID categoryId value. Null if no such item is found.
	 */
	public static DisplayBlock findBlock(DisplayBlock currentBlock, int categoryId) {
		// Depth-first, pre-order: the first match wins, so a duplicate id deeper or later in the
		// tree is never returned.
		if (currentBlock.getId() == categoryId)
			return currentBlock;

		// Leaves may report null children; that case ends the branch instead of throwing.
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
	 * Requests content for specified display block object
	 * @param currentDisplayBlock DisplayBlock object that has content in it
	 */
	public void requestContent(DisplayBlock currentDisplayBlock) {
		if (currentDisplayBlock != null) {
			List<ContentRequest> requests = new ArrayList<ContentRequest>();
			// Unlike findBlock, there is no null check on the child list here, so the block must
			// supply a list (empty for a leaf).
			List<DisplayBlock> subBlocks = currentDisplayBlock.getDisplayBlocks();

			// A leaf block is requested itself; a parent is requested through its children, one
			// request each.
			if (subBlocks.isEmpty()) {
				ContentRequest contentRequest = new ContentRequest(currentDisplayBlock);
				// Content up to 1800 seconds (30 minutes) old is accepted from cache.
				contentRequest.setMaxStale(1800);
				requests.add(contentRequest);
			} else {
				for (DisplayBlock block : subBlocks) {
					String name = block.getName();
					//Don't create requests for these categories because we don't use them.
					if (!"Photos".equals(name) && !"Videos".equals(name) && !"Fotos".equals(name) && !"Video".equals(name)) {
						ContentRequest contentRequest = new ContentRequest(block);
						contentRequest.setMaxStale(1800);
						requests.add(contentRequest);
					}
				}
			}

			ContentRequest[] requestsArray = new ContentRequest[requests.size()];
			requests.toArray(requestsArray);

			// This activity is the listener, so exactly one of onContentRecieved or
			// onContentFailed continues the flow.
			application.getApi().getContent(requestsArray, this);
		}
	}

	/**
	 * Iterate through ContentResponse and open story if it is in loaded data.
	 * If story is not found the news list is shown.
	 */
	@Override
	public void onContentRecieved(ContentResponse response) {
		List<ContentItem> items = response.getItems();
		// Only the story id from the widget is looked for across all returned items; a null id
		// always leads to the news list.
		ContentItem parentItem = getContentItemFromId(storyId, items);
		if(parentItem==null){
			showNewsList();
		}else{
			
			String categoryName = SettingsManager.getNewsWidgetSubCategorySelected(this, widgetId);
			// The subcategory name is preferred; an empty one counts as unset, and the category
			// name then applies, with "" when that is null too.
			if(categoryName == null || categoryName.length() == 0){
				categoryName = SettingsManager.getNewsWidgetSelectedCategory(this, widgetId);
				categoryName = categoryName == null ? "" : categoryName;
			}

			List<LoadedContentItem> loadedItems = new ArrayList<>();
			final String sourceTitle = null;
			final int sourceType = 0;
			final LoadedContentItem loadedItem = new LoadedContentItem(sourceTitle, sourceType, categoryName, parentItem);
			loadedItems.add(loadedItem);
			// Widgets are refreshed before the story opens, so they are updated even though this
			// activity finishes right after.
			updateWidgets();
			Intent intent = StoryDetailsActivity.createNewsWidgetIntent(this, loadedItems, widgetId, 0, breakingNews, localContent);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Returns ContentItem with specified id if that item is present in list of items. 
	 * If there is no such ContentItem in items or id is null, null is returned.
	 * @param id Id of searched content item.
	 * @param items List of items in which item can be found.
	 * @return ContentItem object with specified id
	 */
	private static ContentItem getContentItemFromId(String id, List<ContentItem> items) {
		if(id == null) {
			return null;
		}
        for (ContentItem contentItem : items) {
            if (contentItem != null) {
                // Items without a guid would throw here; only non-null items are compared.
                if (contentItem.getGuid().equals(id)) {
                    return contentItem;
                }
            }
        }
		return null;
	}

	@Override
	public void onContentFailed(VerveError error) {
		// Any load failure opens the app normally instead of leaving the user on the splash.
		showApplication();		
	}
	
	/**
	 * Sends an update broadcast to all news widgets
	 */
	private void updateWidgets(){
        ComponentName name = new ComponentName(this, NewsWidget.class);
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(name);
		// The broadcast goes out only when at least one news widget is placed; tablet widgets are
		// not included.
		if(appWidgetIds != null && appWidgetIds.length > 0){
	    	final Intent intent = new Intent(this, NewsWidget.class);
	        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
	        sendBroadcast(intent);
		}
	}
}
