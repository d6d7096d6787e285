/*
 * Swipeable screen that shows one story per page from a list of ContentId values carried in the
 * launching intent. The static builders pack the starting index, flags and ids into extras.
 * onCreate unpacks them, while the action bar, banner ad, pager and breaking-news handler are
 * built once in onACreate, after the base class reports that registration finished. Story
 * fragments report loaded content through contentRecived; the first report builds the display
 * block used for ad requests, and each page change then refreshes the banner. When opened from a
 * news widget, back goes to the news list for that widget's saved category.
 */
package com.ap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ap.APApplication;
import com.ap.ContentId;
import com.ap.Enums;
import com.ap.SettingsManager;
import com.ap.data.BreakingNewsHandler;
import com.ap.data.LoadedContentItem;
import com.ap.receiver.ConnectionChangeReceiver;
import com.ap.share.ShareHandlerListener;
import com.ap.verveads.Ads;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.DisplayBlock;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageServiceManager;

public class StoryDetailsActivity extends BaseActivity
		implements ShareHandlerListener,
		           StoryDetailFragment.FragmetentContentRecivedListener
{
	protected ViewPager viewPager;

	/**
	 * One page on each side of the current page is kept alive by the pager.
	 */
	private static final int OFFSCREEN_CACHE_SIZE = 1;

	/**
	 * Built from the first story a fragment reports and never replaced; refreshAd requests nothing
	 * while it is null.
	 */
	private DisplayBlock currentBlock;

	private BreakingNewsViewHandler breakingNewsViewHandler;
	private BreakingNewsHandler breakingNewsHandler;

	private APActionBar actionBar;
	private APAdView bannerAd;
	protected StoryDetailFragmentAdapter adapter;

	private int currentIndex = 0;

	private boolean breakingNews = false;
	private boolean localContent;

	/**
	 * Ensures onACreate builds the UI once even if the registration callback repeats.
	 */
	private boolean aCreate = false;

	/**
	 * Ids of the stories shown in the viewpager.
	 */
	protected List<ContentId> contentIds = new ArrayList<ContentId>();
	protected boolean isSavedItems = false;

	/**
	 * The below 2 values are used to verify if this Activity was started from a news widget.
	 * If it was, going back opens the news list for the widget's category.
	 */
	private boolean newsWidgetIntent = false;
	/**
	 * Read from the WIDGET_ID extra, 0 when absent; used only on back to look up the widget's
	 * saved category and subcategory.
	 */
	private int widgetId = 0;

	/**
	 * Ids keep list order, so position indexes the same story; with three items and position 2 the
	 * pager opens on the third. Breaking-news ids carry only the guid, other ids add external id,
	 * category names and the local flag.
	 */
	public static Intent createIntent(Context context, List<LoadedContentItem> loadedContentItems, int position, boolean isSavedItems, boolean isBreakingNews, boolean isLocalContent)
	{
		Intent intent = new Intent(context, StoryDetailsActivity.class);
		intent.putExtra(Enums.AppIntent.STORY_DETAILS_ACTIVITY_STARTING_CONTENT_INDEX.toString(), position);
		intent.putExtra(Enums.AppIntent.BREAKING_NEWS.toString(), isBreakingNews);
		intent.putExtra(Enums.AppIntent.LOCAL_CONTENT.toString(), isLocalContent);

		//setup content id
		Parcelable[] contentIds = new Parcelable[loadedContentItems.size()];

		int i = 0;
		for (LoadedContentItem li : loadedContentItems)
		{
			ContentItem ci = li.getContentItem();

			if (isBreakingNews)
			{
				contentIds[i++] = ContentId.CreateBreakingNewsId(ci.getGuid());
			}
			else
			{
				contentIds[i++] = ContentId.CreateFromGuidWithCategoryAndSubcategory(ci.getGuid(), ci.getExternalId(), li.getSubcategoryName(), li.getCategoryName(), isLocalContent);
			}
		}

		intent.putExtra(Enums.AppIntent.STORY_CONTENT_IDS.toString(), contentIds);

		return intent;
	}

	/**
	 * Single-story variant that opens on index 0 with the breaking and local flags off.
	 */
	public static Intent createIntent(Context context, ContentId contentItem)
	{
		Intent intent = new Intent(context, StoryDetailsActivity.class);
		intent.putExtra(Enums.AppIntent.STORY_DETAILS_ACTIVITY_STARTING_CONTENT_INDEX.toString(), 0);
		intent.putExtra(Enums.AppIntent.BREAKING_NEWS.toString(), false);
		intent.putExtra(Enums.AppIntent.LOCAL_CONTENT.toString(), false);

		//setup content id
		Parcelable[] contentIds = new Parcelable[1];
		contentIds[0] = contentItem;


		intent.putExtra(Enums.AppIntent.STORY_CONTENT_IDS.toString(), contentIds);

		return intent;
	}

	/**
	 * Like the list builder, but marks the widget origin, stores the widget id and clears
	 * activities above this one. Ids always use the category form, even when isBreakingNews is
	 * true, though that flag is still passed to the pager.
	 */
	public static Intent createNewsWidgetIntent(Context context, List<LoadedContentItem> loadedContentItems, int widgetId, int position, boolean isBreakingNews, boolean isLocalContent)
	{
		Intent intent = new Intent(context, StoryDetailsActivity.class);
		intent.putExtra(Enums.AppIntent.STORY_DETAILS_ACTIVITY_STARTING_CONTENT_INDEX.toString(), position);
		intent.putExtra(Enums.AppIntent.NEWS_WIDGET_STORY_DETAILS.toString(), true);
		intent.putExtra(Enums.AppIntent.BREAKING_NEWS.toString(), isBreakingNews);
		intent.putExtra(Enums.AppIntent.LOCAL_CONTENT.toString(), isLocalContent);
		intent.putExtra(Enums.AppIntent.WIDGET_ID.toString(), widgetId);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		//setup content id
		Parcelable[] contentIds = new Parcelable[loadedContentItems.size()];

		int i = 0;
		for (LoadedContentItem li : loadedContentItems)
		{
			ContentItem ci = li.getContentItem();

			contentIds[i++] = ContentId.CreateFromGuidWithCategoryAndSubcategory(ci.getGuid(), ci.getExternalId(), li.getSubcategoryName(), li.getCategoryName(), isLocalContent);
		}

		intent.putExtra(Enums.AppIntent.STORY_CONTENT_IDS.toString(), contentIds);

		return intent;
	}

	/**
	 * The block takes its id from the story's subcategory and its ad category and partner module
	 * from the content item.
	 */
	private void createDisplayBlock(LoadedContentItem contentItem)
	{
		currentBlock = new DisplayBlock();
		currentBlock.setId(contentItem.getSubcategoryId());
		currentBlock.setAdCategoryId(contentItem.getContentItem().getAdCategoryId());
		currentBlock.setPartnerModuleId(contentItem.getContentItem().getPartnerModuleId());
	}

	@Override
	protected void onDestroy()
	{
		if (breakingNewsViewHandler != null)
		{
			breakingNewsViewHandler.destroy();
		}

		super.onDestroy();

		ImageServiceManager.onContextDestroyed(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		if (bannerAd != null)
		{
			bannerAd.onResume();
		}
	}

	private void initBreakingNewsHandler()
	{
		if (breakingNewsHandler == null)
		{
			breakingNewsHandler = new BreakingNewsHandler(this, getSupportActionBar());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		APActionBar.requestOverlay(this);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_story_details);

		Intent intent = getIntent();

		breakingNews = intent.getBooleanExtra(Enums.AppIntent.BREAKING_NEWS.toString(), false);
		localContent = intent.getBooleanExtra(Enums.AppIntent.LOCAL_CONTENT.toString(), false);
		newsWidgetIntent = intent.getBooleanExtra(Enums.AppIntent.NEWS_WIDGET_STORY_DETAILS.toString(), false);
		widgetId = intent.getIntExtra(Enums.AppIntent.WIDGET_ID.toString(), 0);

		currentIndex = getIntent().getIntExtra(Enums.AppIntent.STORY_DETAILS_ACTIVITY_STARTING_CONTENT_INDEX.toString(), 0);
		// The array's order becomes page order in the pager.
		Parcelable[] parcelabls = intent.getExtras().getParcelableArray(Enums.AppIntent.STORY_CONTENT_IDS.toString());
		for (Parcelable p: parcelabls)
		{
			contentIds.add((ContentId)p);
		}

		// A saved index replaces the intent's starting index; onACreate later applies it to the
		// pager.
		if (savedInstanceState != null)
		{
			restoreState(savedInstanceState);
		}
	}

	@Override
	protected void onVerveRegistrationAndDataRetrieveFinished(boolean noLocaleFound)
	{
		// Gallery text is hidden on every callback, while UI setup runs only on the first.
		application.setGalleryTextVisible(false);

		if (!aCreate)
		{
			onACreate();
			aCreate = true;
		}
	}

	protected void onACreate()
	{
		actionBar = new APActionBar(this, getSupportActionBar(), true);

		Ads.resetTimers();

		viewPager = (ViewPager) findViewById(R.id.storiesViewPager);

		bannerAd = (APAdView) Ads.initAdView(this, ((APApplication)getApplication()).getApi(), findViewById(R.id.adBannerContainer));

		// When the banner appears or hides, the pager is scrolled down one pixel and back, ending
		// at the same position but running its scroll handling.
		bannerAd.addOnVisibilityListener(new APAdView.AdViewVisibilityListener()
		{
			@Override
			public void visibilityChanged(int visibility)
			{
				viewPager.scrollTo(viewPager.getScrollX(), viewPager.getScrollY() + 1);
				viewPager.scrollTo(viewPager.getScrollX(), viewPager.getScrollY() - 1);
			}
		});


		viewPager.setOffscreenPageLimit(OFFSCREEN_CACHE_SIZE);

		adapter = new StoryDetailFragmentAdapter(getSupportFragmentManager(), contentIds, this, breakingNews, localContent);
		viewPager.setAdapter(adapter);

		//remember the selected page and refresh the ad
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageSelected(int nextIndex)
			{
				currentIndex = nextIndex;
				refreshAd();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

		// The pager starts on page 0 by default, so it is moved only for a different index.
		if (currentIndex != 0)
		{
			viewPager.setCurrentItem(currentIndex);
		}

		initBreakingNewsHandler();
	}

	public boolean isBreakingNews()
	{
		return breakingNews;
	}


	public class StoryDetailFragmentAdapter extends FragmentStatePagerAdapter
	{
		private StoryDetailFragment prevPrimary;
		private int lastPosition = -1;
		private final List<ContentId> storiesIds;
		private boolean isLocalContent;

		public StoryDetailFragmentAdapter(FragmentManager fm, List<ContentId> stories, StoryDetailsActivity wrapper, boolean isBreakingNews, boolean isLocalContent)
		{
			super(fm);
			this.storiesIds = stories;
			this.isLocalContent = isLocalContent;
		}

		@Override
		public Fragment getItem(int position)
		{
			StoryDetailFragment storyDetailFragment = StoryDetailFragment.createInstance(storiesIds.get(position), this.isLocalContent);
			return storyDetailFragment;
		}

		@Override
		public int getCount()
		{
			return storiesIds.size();
		}

		/**
		 * Returning POSITION_NONE makes the pager recreate every page on notifyDataSetChanged,
		 * which is how a restored connection reloads the stories.
		 */
		@Override
		public int getItemPosition(Object object)
		{
			return POSITION_NONE;
		};

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object)
		{
			super.setPrimaryItem(container, position, object);
			// setPrimaryItem is called repeatedly for the same page. Primary flags change only
			// when the position or the fragment at it changes.
			if (lastPosition != position || prevPrimary != object)
			{
				// The old primary fragment is cleared before the new one is set, so at most one
				// fragment is flagged as primary.
				lastPosition = position;
				if (prevPrimary != null)
				{
					prevPrimary.setAsPrimary(false);
				}

				StoryDetailFragment newPrimary = (StoryDetailFragment) object;
				newPrimary.setAsPrimary(true);
				prevPrimary = newPrimary;
			}
		};

	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// The key must match the one read in restoreState.
		outState.putInt("currentIndex", currentIndex);

		super.onSaveInstanceState(outState);
	}

	private void restoreState(Bundle savedInstanceState)
	{
		// getInt yields 0 when the key is missing, which opens the first page.
		currentIndex = savedInstanceState.getInt("currentIndex");
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		application.setAppKilled(false);
	}

	@Override
	protected void onPause()
	{
		// The ad is paused and pending breaking-news work cancelled before the base class pauses.
		if (bannerAd != null)
		{
			bannerAd.onPause();
		}

		if (breakingNewsHandler != null)
		{
			breakingNewsHandler.cancel();
		}

		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (breakingNewsHandler != null)
		{
			breakingNewsHandler.setOptionsMenu(menu);
		}

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// the breaking news icon is shown only when the breaking news view
		// was generated and then dismissed
		MenuItem menuItem = menu.findItem(R.id.menu_breaking_news);
		if (menuItem != null)
		{
			// The icon needs a handler, so selecting it in onOptionsItemSelected only happens once
			// the handler exists.
			if (breakingNewsHandler != null && breakingNewsHandler.isDissmised() && breakingNewsHandler.isViewGenerated())
			{
				menuItem.setVisible(true);
				menuItem.setEnabled(true);
			}
			else
			{
				menuItem.setVisible(false);
				menuItem.setEnabled(false);
			}
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				onBackPressed();
				return true;

			case R.id.menu_breaking_news:
				breakingNewsHandler.onIconClicked();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void refreshAd()
	{
		// A banner is requested only when ad settings exist with isApads true, the display block
		// is built and the banner view has been created.
		if (application.getAdAppSettings() != null && application.getAdAppSettings().isApads() && currentBlock != null)
		{
			if (bannerAd != null)
			{
				Ads.requestBannerAd(application, this, bannerAd, currentBlock);
			}
		}
	}

	@Override
	public void connectionStatusChanged(ConnectionChangeReceiver.ConnectionStatus connectionStatus)
	{
		super.connectionStatusChanged(connectionStatus);

		if (connectionStatus == ConnectionChangeReceiver.ConnectionStatus.CONNECTED)
		{
			viewPager.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed()
	{
		// From a widget, back opens the news list for the widget's saved category and subcategory,
		// clears activities above it and finishes this screen.
		if (newsWidgetIntent)
		{
			application.getTracker().trackGAAppVersion(this.getResources().getString(R.string.app_reg_version));

			int categoryId = SettingsManager.getNewsWidgetCategorySelectedId(this, widgetId);
			int subcategoryId = SettingsManager.getNewsWidgetSubCategorySelectedId(this, widgetId);

			Intent intent = new Intent(this, NewsListActivity.class);

			Bundle b = new Bundle();
			b.putInt(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_ID.toString(), categoryId);
			b.putInt(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID.toString(), subcategoryId);

			intent.putExtras(b);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onShareCanceled()
	{

	}

	@Override
	public void onShareStarted()
	{

	}

	@Override
	public void contentRecived(LoadedContentItem loadedContentItem, int pos)
	{
		// Only the first reported story builds the block, so later pages keep ads aimed at that
		// story's category.
		if (currentBlock == null)
		{
			createDisplayBlock(loadedContentItem);
			refreshAd();
		}
	}

	@Override
	public void sharedMenuClicked(boolean clicked)
	{

	}
}
