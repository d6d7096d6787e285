package com.ap.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.model.RhythmAdView;
import com.ap.service.ApAlertDialogs;
import com.ap.service.ApService;
import com.ap.service.BackgroundContextService;
import com.ap.service.Fonts;
import com.ap.service.Logger;
import com.ap.service.PageViewService;
import com.ap.service.block.BlockService;
import com.ap.service.block.content.ContentService;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.SavedContentHelper;
import com.ap.widgets.DownloadAdvertisementRunnable;
import com.ap.widgets.GifImageView;
import com.ap.widgets.NoAction;
import com.ap.widgets.PhotoArticleNavigationGestureListener;
import com.ap.widgets.RatingDialog;
import com.ap.widgets.VerveAdvertisementDownloadFinishedBroadcastReceiver;
import com.ap.widgets.rhythm.RhythmAdViewService;
import com.ap.widgets.sharing.ShareOptionsRunnable;

import java.util.Arrays;
import java.util.List;

import mnn.Android.R;

public class ArticleActivity extends HomeActivity {

	private static final Logger logger = new Logger(ArticleActivity.class);

	private final BroadcastReceiver articleMediaDownloadFinishedBroadcastReceiver = new ArticleMediaDownloadFinishedBroadcastReceiver();

	private final MyVerveAdvertisementDownloadFinishedBroadcastReceiver advertisementDownloadFinishedBroadcastReceiver = new MyVerveAdvertisementDownloadFinishedBroadcastReceiver();

	private final BroadcastReceiver rhythmAdDownloadFinishedBroadcastReceiver = new RhythmAdDownloadFinishedBroadcastReceiver();

	private final BroadcastReceiver ratedBroadcastReceiver = new RatingChangedBroadcastReceiver();
	/**
	 * The content currently displayed
	 */
	private Content content;

	/**
	 * The containing image view for holding advertisements
	 */
	private ImageView verveAdvertisementImageView;

	private ScrollView articleScrollView;

	private String contentIds[];

	/**
	 * This index indicates the location of the content inside of the array of
	 * content identifiers
	 */
	private int contentIndex;

	/**
	 * Indicates that a swipe between articles is in progress.
	 */
	private boolean articleSwipe;

	// Rhythm ad view being shown
	private RhythmAdView rhythmAdvertisementView;

	// Interstitial rhythm ad view being shown
	private RhythmAdView interstitialRhtyhmAdView;

	/**
	 * Indicates that the content is saved
	 */
	private boolean savedContent;

	// The selected category passed in the intent
	private String selectedCategory;

	/**
	 * Method called when the activity is started
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Runtime runtime = Runtime.getRuntime();
		logger.e("Free Memory: " + runtime.freeMemory());
		logger.e("Total Memory: " + runtime.totalMemory());

		Intent intent = this.getIntent();

		String[] contentIds = intent
				.getStringArrayExtra(Enums.AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS
						.toString());

		int startingIndex = intent
				.getIntExtra(
						Enums.AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX
								.toString(), 0);

		int selectedTab = intent.getIntExtra(
				Enums.AppIntent.SELECTED_TAB.toString(), -1);

		String categoryDescription = intent
				.getStringExtra(Enums.AppIntent.CATEGORY_DESCRIPTION.toString());

		selectedCategory = intent
				.getStringExtra(Enums.AppIntent.SELECTED_CATEGORY.toString());

		// is this saved content
		setSavedContent(intent.getBooleanExtra(
				Enums.AppIntent.ARTICLE_ACTIVITY_SAVED_CONTENT.toString(),
				false));
		setContentIds(contentIds);
		setContentIndex(startingIndex);
		setCategoryDescription(categoryDescription);

		// The ids, index, saved flag and category description are set before this call, so they
		// are already in place while the base class's onCreate runs.
		super.onCreate(savedInstanceState); // restore state

		RhythmAdViewService.initializeAdViewManager();
		selectTab(selectedTab);
		if (selectedCategory != null)
			selectCategory(selectedCategory);

		// The category header is only updated when there are no categories or exactly one.
		if (backgroundLoadedData.categories == null || backgroundLoadedData.categories.size() == 1) {
			updateCategoryHeaderBar(categoryDescription);
		}
		BackgroundContextService.incrementArticlesViewedCount();
		// The count is incremented first, so an interstitial is fetched on the 4th, 8th, 12th and
		// so on article viewed, and only when ApService.isAp is true.
		if (BackgroundContextService.getArticlesViewedCount() % 4 == 0
				&& ApService.isAp(this)) {
			RhythmAdView iDisplay = RhythmAdViewService.getInterstitialAd(this);
			this.setInterstitialRhtyhmAdView(iDisplay);
		}

		// setup
		openArticleTab();

		// load the content
		Settings.articleLoading = true;
		// The article is loaded off the UI thread. The flag is set before the thread starts so the
		// rating receiver ignores broadcasts until the web view begins loading.
		new Thread(new LoadArticle()).start();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getTracker().stop();
		// When exitFlag is set, the whole process is killed after finalization runs. Any code
		// after this in the destroy path does not run.
		if (exitFlag) {
			java.lang.System.runFinalization();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
		// reload the content
		Settings.articleLoading = true;
		new Thread(new LoadArticle()).start();
	}

	void unbind() {
		logger.e("here in unbind - trying to prevent leaks of contexts");
		this.unbindDrawables();
		logger.e("here in unbind - trying to prevent leaks of contexts");

	}

	private void unbindDrawables() {
		logger.e("here in unbindDrawables - trying to prevent leaks of contexts");
	}

	/**
	 * Loads rating for specified content
	 * 
	 */
	private void intializeRating() {
		Content content;
		// The rating is reread from the store instead of the cached content, so a rating changed
		// elsewhere shows up. Saved and regular content come from different loaders.
		if (this.isSavedContent()) {
			content = ContentService.loadSavedContent(this, getContent()
					.getId());
		} else {
			content = ContentService.loadContent(this, getContent().getId());
		}

		float rating = content.getRating();
		logger.i("Rating: " + rating);

		// Each of the five stars takes one point of the rating, which drops by 1 per star. For
		// example, 3.6 gives full, full, full, then 0.6 gives half (between .25 and .75), then
		// -0.4 gives empty. A remainder of exactly 1.0 falls through to the ">= .75" branch and is
		// still full.
		ImageView[] starImageViews = new ImageView[5];
		starImageViews[0] = ((ImageView) findViewById(R.id.article_star_1));
		starImageViews[1] = ((ImageView) findViewById(R.id.article_star_2));
		starImageViews[2] = ((ImageView) findViewById(R.id.article_star_3));
		starImageViews[3] = ((ImageView) findViewById(R.id.article_star_4));
		starImageViews[4] = ((ImageView) findViewById(R.id.article_star_5));

		int[] starImageIds = new int[5];
		for (int i = 0; i < starImageIds.length; i++) {
			if (rating > 1) {
				starImageIds[i] = R.drawable.star_full;
			} else if (rating >= .25 && rating < .75) {
				starImageIds[i] = R.drawable.star_half;
			} else if (rating >= .75) {
				starImageIds[i] = R.drawable.star_full;
			} else {
				starImageIds[i] = R.drawable.star_empty;
			}

			rating -= 1f;
		}

		// This method also runs on the LoadArticle worker thread, so the star images are set
		// through runOnUiThread. starImageViews and starImageIds are parallel arrays of length 5.
		this.runOnUiThread(new LoadRating(starImageViews, starImageIds));

		LinearLayout layout = (LinearLayout) findViewById(R.id.article_rating_holder);
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!isNetworkAvailable()) {
					ApAlertDialogs.inform(getString(R.string.no_network),
							getString(R.string.network_unavailable),
							getString(R.string.ok), new NoAction());
				} else if (getContent().isHasRated() == true) {
					ApAlertDialogs.inform(
							getString(R.string.article_rated),
							"This article has already been rated",
							getString(R.string.ok), new NoAction());
				} else {
					new RatingDialog(ArticleActivity.this, getContent()).show();
				}

			}
		});

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The state uses the same keys as the launching intent.
		outState.putStringArray(
				Enums.AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString(),
				this.getContentIds());

		outState.putInt(
				Enums.AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX
						.toString(), this.getContentIndex());

		outState.putInt(Enums.AppIntent.SELECTED_TAB.toString(), tabViewIndex);
		outState.putString(Enums.AppIntent.SELECTED_CATEGORY.toString(),
				selectedCategory);
		outState.putString(Enums.AppIntent.CATEGORY_DESCRIPTION.toString(),
				this.getCategoryDescription());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void finishDownloadAction() {
		// Nothing to do
	}

	@Override
	protected void finishSourceMediaDownloadAction() {
		updateArticleWebView();
	}

	/**
	 * Each receiver registered here must also be unregistered in unregisterBroadcastReceivers, and
	 * the two lists must match.
	 */
	@Override
	protected void registerBroadcastReceivers() {
		super.registerBroadcastReceivers();
		registerReceiver(articleMediaDownloadFinishedBroadcastReceiver,
				new IntentFilter(
						Enums.AppIntent.ARTICLE_MEDIA_FINISHED_DOWNLOADING_INTENT
								.toString()));
		// Verve advertisement finished downloading call back
		registerReceiver(advertisementDownloadFinishedBroadcastReceiver,
				new IntentFilter(
						Enums.AppIntent.ADVERTISEMENT_FINISHED_DOWNLOADING_INTENT
								.toString()));

		registerReceiver(rhythmAdDownloadFinishedBroadcastReceiver,
				new IntentFilter(
						Enums.AppIntent.RHYTHM_BANNER_FINISHED_DOWNLOADING
								.toString()));
		registerReceiver(ratedBroadcastReceiver, new IntentFilter(
				Enums.AppIntent.RATING_CHANGED.toString()));
	}

	@Override
	protected void unregisterBroadcastReceivers() {
		super.unregisterBroadcastReceivers();
		unregisterReceiver(articleMediaDownloadFinishedBroadcastReceiver);
		unregisterReceiver(advertisementDownloadFinishedBroadcastReceiver);
		unregisterReceiver(rhythmAdDownloadFinishedBroadcastReceiver);
		unregisterReceiver(ratedBroadcastReceiver);
	}

	protected void hideInformation(long offset) {
		final FrameLayout loadingBar = (FrameLayout) findViewById(R.id.home_loading_bar);

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.slide_down);
		animation.setStartOffset(offset);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation arg0) {
				loadingBar.setVisibility(View.GONE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		});
		loadingBar.startAnimation(animation);
	}

	protected void showInformation(String message) {

		FrameLayout loadingBar = (FrameLayout) findViewById(R.id.home_loading_bar);
		TextView loadingText = (TextView) findViewById(R.id.home_loading_text);
		loadingText.setText(message);

		// The slide-up only runs when the bar is hidden. Otherwise just the text changes.
		if (loadingBar.getVisibility() == View.GONE) {

			loadingBar.setVisibility(View.VISIBLE);

			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.slide_up);
			animation.setDuration(1000);
			animation.setFillAfter(true);
			loadingBar.startAnimation(animation);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.article, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Save and Delete are mutually exclusive: only one of them is shown, depending on whether
		// the article is already stored.
		if (this.isContentSaved()) {
			MenuItem menuItem = menu.findItem(R.id.save);
			if (menuItem != null) {
				menuItem.setVisible(false);
			}

			menuItem = menu.findItem(R.id.delete);
			if (menuItem != null) {
				menuItem.setVisible(true);
			}
		} else {
			MenuItem menuItem = menu.findItem(R.id.save);
			if (menuItem != null) {
				menuItem.setVisible(true);
			}

			menuItem = menu.findItem(R.id.delete);
			if (menuItem != null) {
				menuItem.setVisible(false);
			}
		}

		return super.onPrepareOptionsMenu(menu);

	}

	/**
	 * Complete the appropriate action for the menu item selected
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The items handled here report true. Unknown ids fall through to the base class.
		boolean success = true;

		// Handle item selection
		switch (item.getItemId()) {
		case R.id.save:
			ContentService.saveMediaReferencesAndDownload(this, getContent());
			showInformation("Article Saved");
			// The bar slides back down after 3000 ms. The offset delays the start of the
			// animation.
			hideInformation(3000);
			break;

		case R.id.rate:
			if (!isNetworkAvailable()) {
				ApAlertDialogs.inform(getString(R.string.no_network),
						getString(R.string.network_unavailable),
						getString(R.string.ok), new NoAction());
			} else if (this.getContent() != null
					&& this.getContent().isHasRated() == true) {
				ApAlertDialogs.inform(
						getString(R.string.article_rated),
						"This article has already been rated",
						getString(R.string.ok), new NoAction());
			} else {
				new RatingDialog(this, this.getContent()).show();
			}
			break;

		case R.id.share:
			new ShareOptionsRunnable(this, getContent().getId(),
					ShareOptionsRunnable.ShareType.CONTENT, getFacebook()).run();
			break;

		case R.id.delete:
			ContentService.delete(this, getContent());
			showInformation("Article Deleted");
			hideInformation(3000);
			break;

		default:
			success = super.onOptionsItemSelected(item);
			break;
		}

		return success;
	}

	/**
	 * Determine if the current content is saved
	 * 
	 * @return true if the content is saved and false otherwise
	 */
	@Override
	protected boolean isContentSaved() {
		// The helper is closed right after the lookup. This check runs every time the menu is
		// prepared.
		SavedContentHelper savedContentHelper = new SavedContentHelper(this);
		boolean saved = savedContentHelper.exists(this.getContent());
		savedContentHelper.close();
		return saved;
	}

	/**
	 * Update the font size when the font size is changed
	 */
	@Override
	protected void updateFontSize() {
		// The article tab is rebuilt and the text reloaded, so the new default font size is
		// applied to the web view.
		super.updateFontSize();
		this.openArticleTab();
		// reload the content
		Settings.articleLoading = true;
		new Thread(new LoadArticle()).start();
	}

	/**
	 * Setup the article tab main view which includes the article tab bar and
	 * the main article content
	 */
	private void openArticleTab() {
		// Get content holder area
		LinearLayout holderLayout = (LinearLayout) findViewById(R.id.home_holder);
		// A fresh article layout is inflated and added each time this runs. The tab bars follow
		// the user's show-tabs-in-article preference.
		View articleHolderView = View.inflate(this, R.layout.article, null);
		this.generateArticle(articleHolderView, true);

		holderLayout.addView(articleHolderView);
		UserProfileStore userProfileStore = new UserProfileStore(this);
		RelativeLayout homeTabBar = (RelativeLayout) findViewById(R.id.home_tab_bar);
		RelativeLayout categoriesTabBar = (RelativeLayout) findViewById(R.id.category_scroll_bar);
		if (userProfileStore.isShowTabsInArticleView()) {
			homeTabBar.setVisibility(View.VISIBLE);
			// The category bar is only shown when a category text view exists.
			if (categoryTextView != null)
				categoriesTabBar.setVisibility(View.VISIBLE);
		} else {
			homeTabBar.setVisibility(View.GONE);
			categoriesTabBar.setVisibility(View.GONE);
		}

	}

	/**
	 * Prepare the views of the article view
	 * 
	 * @param articleView
	 *            The article view to prepare
	 * @param setupListeners
	 *            Not used
	 */
	private void generateArticle(View articleView, boolean setupListeners) {
		// Get advertisement image view
		this.setVerveAdvertisementImageView((ImageView) articleView
				.findViewById(R.id.article_advertisement));

		// Get vertical scroll view
		this.setArticleScrollView((ScrollView) articleView
				.findViewById(R.id.article_scrollview));

		TextView articleAge = (TextView) articleView
				.findViewById(R.id.article_age);
		articleAge.setTextSize(Fonts.getArticleAgeFontSize(this));

		WebView articleWebView = (WebView) articleView
				.findViewById(R.id.article_webview);

		this.prepareArticleWebView(articleWebView);

	}

	private void prepareArticleWebView(WebView articleWebView) {
		articleWebView.addJavascriptInterface(
				new ArticleMediaJavaScriptInterface(), "ArticleMedia");

		// Set to enable JavaScript
		WebSettings articleWebSettings = articleWebView.getSettings();
		articleWebSettings.setJavaScriptEnabled(true);
		articleWebSettings.setSupportZoom(false);
		// The web view's base font size comes from the user's article text size setting.
		articleWebSettings.setDefaultFontSize(Fonts
				.getArticleTextFontSize(this));

		articleWebView.setOnTouchListener(new View.OnTouchListener() {

			private GestureDetector gestureDetector = new GestureDetector(
					ArticleActivity.this.new MyGestureListener());

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return this.gestureDetector.onTouchEvent(event);
			}

		});

		// Send the PageView Tracking Details
		if (content != null) {
			// A page view is only dispatched here when content is already loaded. The initial view
			// is tracked by LoadArticle instead.
			this.getTracker()
					.dispatchTracking(
							Enums.GAnalyticsAction.STORY_VIEW,
							Enums.GAnalytics.PAGEVIEW,
							content.getExternalId());
		}
	}

	private final class ArticleMediaDownloadFinishedBroadcastReceiver extends
			BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			String contentId = bundle
					.getString(Enums.AppIntent.ARTICLE_MEDIA_CONTENT_ID
							.toString());

			Content currentContent = getContent();
			// Media finishing for a different article is ignored. Only the article on screen is
			// reloaded.
			if (currentContent != null && contentId.equals(currentContent.getId())) {
				updateArticleWebView();
			}
		}

	}

	/**
	 * Listen for media being clicked
	 * 
	 */
	public final class ArticleMediaJavaScriptInterface {
		/**
		 * Show photos from article
		 */
		public void clickOnArticleMedia() {
			// Get article pictures
			Content content = getContent();
			List<Media> mediaList = content.getImages();
			String[] mediaUrls = new String[mediaList.size()];
			for (int i = 0; i < mediaList.size(); i++) {
				mediaUrls[i] = mediaList.get(i).getUrl();
			}

			// Open the photo activity with the correct scroll position
			Intent intent = new Intent(ArticleActivity.this,
					PhotoActivity.class);
			intent.putExtra(Enums.AppIntent.PHOTO_ACTIVITY_MEDIA_IDS.toString(),
					mediaUrls);
			intent.putExtra(Enums.AppIntent.SELECTED_TAB.toString(),
					tabViewIndex);
			intent.putExtra(Enums.AppIntent.PHOTO_ACTIVITY_SAVED_PHOTO
					.toString(), isSavedContent());
			addBreakingContentToIntent(intent);
			addHorizontalScrollPositionToIntent(intent);
			// The flag value is stored as the enum's string and parsed to an int here.
			intent.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));
			startActivityForResult(intent, 0);
		}
	}

	/**
	 * Executes the loading of the article content
	 * 
	 */
	private final class LoadArticle implements Runnable {

		/**
		 * Updates the basic display of the article except the full text of the
		 * article
		 */
		@Override
		public void run() {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
			Settings.articleLoading = true;

			logger.d("  getContentIds(): "
					+ Arrays.deepToString(getContentIds()));
			logger.d("getContentIndex(): " + getContentIndex());

			// The index must lie within contentIds. nextArticle and previousArticle only move it
			// inside the array bounds.
			String contentId = getContentIds()[getContentIndex()];

			Content content;
			// Load regular content unless saved content with a content ID
			if (!isSavedContent() || contentId == null) {
				content = ContentService.loadContent(ArticleActivity.this,
						contentId);
				if (content == null) {
					logger.d("loadContent is null - likely article has been deleted");
					// Loading failed, so the swipe flag is cleared here. Otherwise onScroll would
					// reject every later gesture.
					articleSwipe = false;
					return;
				}
			} else {
				// Load article in background
				content = ContentService.loadSavedContent(
						ArticleActivity.this, contentId);
				if (content == null) {
					logger.d("loadSavedContent is null - likely article has been deleted");
					articleSwipe = false;
					return;
				}
			}

			setContent(content);

			// Track swipes
			if (articleSwipe)
				getTracker().dispatchTracking(
						Enums.GAnalyticsAction.STORY_SOURCE_SWIPE,
						Enums.GAnalytics.EVENT, content.getExternalId());

			// Local-source tracking is only sent for the local news module whose block name is
			// "Local", ignoring case.
			if (BlockService.isLocalNewsModule(getCurrentBlock())
					&& getCurrentBlock().getName().equalsIgnoreCase("Local")) {
				logger.i("dispatchTracking Local");
				getTracker().dispatchTracking(
						Enums.GAnalyticsAction.LOCAL_SOURCE,
						Enums.GAnalytics.EVENT, content.getSourceName());
			}

			// Send the PageView Tracking Details
			getTracker().dispatchTracking(
					Enums.GAnalyticsAction.STORY_VIEW,
					Enums.GAnalytics.PAGEVIEW,
					content.getExternalId());

			intializeRating();

			final LinearLayout articleLinearLayout = (LinearLayout) findViewById(R.id.article_linear_layout);

			final TextView articleAge = (TextView) findViewById(R.id.article_age);

			final WebView articleWebView = (WebView) findViewById(R.id.article_webview);
			final String contentFileName = ContentService.loadContentText(
					ArticleActivity.this, content);
			final String age = ContentService.getAge(ArticleActivity.this,
					content);
			// The web view, page view and advertisement download are only triggered when both the
			// web view and the content text are available.
			if (articleWebView != null && contentFileName != null) {
				runOnUiThread(new LoadArticleWebView(articleLinearLayout,
						articleWebView, contentFileName, articleAge, age));

				Block block = BlockService.loadBlock(ArticleActivity.this,
						content.getDisplayBlockId());
				if (block != null) {
					PageViewService.addPageViewForArticle(
							ArticleActivity.this, content, block,
							block.getPartnerModuleId());
				}
				// Download the advertisement for the block
				new Thread(new DownloadAdvertisementRunnable(
						ArticleActivity.this, block)).start();
			}

		}
	}

	private final class LoadArticleWebView implements Runnable {
		private final LinearLayout articleLinearLayout;
		private final WebView articleWebView;
		private final String contentFileName;
		private final TextView articleAge;
		private final String age;

		public LoadArticleWebView(LinearLayout articleLinearLayout,
				WebView articleWebView, String contentFileName,
				TextView articleAge, String age) {
			super();
			this.articleLinearLayout = articleLinearLayout;
			this.articleWebView = articleWebView;
			this.contentFileName = contentFileName;
			this.articleAge = articleAge;
			this.age = age;
		}

		@Override
		public void run() {
			// If this is the first view, use the original WebView, otherwise
			// replace it with a new one
			if (this.articleWebView.getUrl() == null) {
				// Loading is marked finished just before loadUrl, which re-enables rating
				// refreshes from RatingChangedBroadcastReceiver.
				Settings.articleLoading = false;
				this.articleWebView.loadUrl(contentFileName);
			} else {
				WebView articleWebView = new WebView(ArticleActivity.this);
				articleWebView.setId(R.id.article_webview);

				Settings.articleLoading = false;

				// A new WebView needs the "ArticleMedia" JavaScript interface and the swipe
				// gesture listener attached again, before its page loads.
				prepareArticleWebView(articleWebView);
				articleWebView.loadUrl(contentFileName);

				logger.d("1articleLinearLayout.getChildCount(): "
						+ articleLinearLayout.getChildCount());
				articleLinearLayout.removeView(this.articleWebView);
				logger.d("2articleLinearLayout.getChildCount(): "
						+ articleLinearLayout.getChildCount());
				articleLinearLayout.addView(articleWebView);
				logger.d("3articleLinearLayout.getChildCount(): "
						+ articleLinearLayout.getChildCount());

			}

			this.articleAge.setText(age);
			// The swipe ends only once the new article is on screen. Until then, onScroll rejects
			// further scrolls, so one gesture moves at most one article.
			articleSwipe = false;
		}

	}

	/**
	 * GestureDetector for next and previous article selections
	 */
	private final class MyGestureListener extends
			PhotoArticleNavigationGestureListener {

		private static final int SWIPE_MIN_DISTANCE = 20;

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// A single tap toggles the tab bars and ends any swipe state.
			toggleTabBar();
			articleSwipe = false;
			return true;
		}

		@Override
		public void next() {
			nextArticle();
		}

		@Override
		public void previous() {
			previousArticle();
		}

		@Override
		public boolean select() {
			articleSwipe = false;
			return false;
		}

		/**
		 * Flings are not handled
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Flings are not handled. Navigation happens in onScroll, so the swipe flag is cleared
			// here.
			articleSwipe = false;
			return false;
		}

		/**
		 * Called when the user moves his finger on the screen.
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			// ignore scrolls while a swipe is in progress
			if (articleSwipe == true) {
				logger.d("onScroll() rejected");
				return true;
			}
			logger.d("onScroll() accepted");
			// The flag is set before testing the distances. If the gesture turns out not to be a
			// swipe, it is cleared again at the end of this method.
			articleSwipe = true;

			// Handle next/previous
			// right to left swipe
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(distanceX) > SWIPE_MIN_DISTANCE) {
				logger.d(e1.getX() - e2.getX() + "");
				logger.d("distanceX: " + distanceX);
				next();
				return true;
			}
			// left to right swipe
			else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(distanceX) > SWIPE_MIN_DISTANCE) {
				logger.d(e2.getX() - e1.getX() + "");
				logger.d("distanceX: " + distanceX);
				previous();
				return true;
			}

			articleSwipe = false;
			return false;
		}
	}

	private final class RatingChangedBroadcastReceiver extends BroadcastReceiver {
		/**
		 * Reloads the rating unless an article is loading or being swiped
		 * 
		 * @see android.content.BroadcastReceiver#onReceive(android.content.Context
		 *      , android.content.Intent)
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// Ratings are not reloaded while an article is loading or a swipe is in progress,
			// because getContent may still point at the previous article.
			if (Settings.articleLoading || articleSwipe) {
				logger.d("RatingChangedBroadcastReceiver rejected");
				return;
			}
			logger.d("RatingChangedBroadcastReceiver accepted");
			intializeRating();

		}
	}

	public void adjustScroll() {
		final ScrollView articleScrollView = getArticleScrollView();
		articleScrollView.post(new Runnable() {
			@Override
			public void run() {
				// This is posted so it runs after the pending layout. Scrolling to the bottom and
				// then back to the top leaves the view at the top with the newly added ad
				// measured.
				articleScrollView.fullScroll(ScrollView.FOCUS_DOWN);
				articleScrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});
	}

	/**
	 * Handle verve advertisement download finish notification
	 * 
	 * 
	 */
	private final class MyVerveAdvertisementDownloadFinishedBroadcastReceiver
			extends VerveAdvertisementDownloadFinishedBroadcastReceiver {

		/** (non-Javadoc)
		 * @see com.ap.widgets.VerveAdvertisementDownloadFinishedBroadcastReceiver#adjustScroll()
		 */
		@Override
		protected void adjustScroll() {
			ArticleActivity.this.adjustScroll();
		}

		/** (non-Javadoc)
		 * @see com.ap.widgets.VerveAdvertisementDownloadFinishedBroadcastReceiver#getAdvertisementImageView()
		 */
		@Override
		protected ImageView getAdvertisementImageView() {
			return getVerveAdvertisementImageView();
		}

		/** (non-Javadoc)
		 * @see com.ap.widgets.VerveAdvertisementDownloadFinishedBroadcastReceiver#getGifImageView()
		 */
		@Override
		protected GifImageView getGifImageView() {
			return (GifImageView) findViewById(R.id.article_advertisement_gif);
		}

		/** (non-Javadoc)
		 * @see com.ap.widgets.VerveAdvertisementDownloadFinishedBroadcastReceiver#loadRhythmAd()
		 */
		@Override
		protected void loadRhythmAd() {

			logger.d("loadRhythmAd in article activity");
			// rhythm ad
			if (getRhythmAdvertisementView() == null) {
				logger.d("loadRhythmAd in article activity 1");
				LinearLayout rhythmAdvertisementViewGroup = (LinearLayout) findViewById(R.id.article_advertisement_holder);
				logger.d("loadRhythmAd in article activity 2");
				ArticleActivity.this
						.setRhythmAdvertisementView(RhythmAdViewService
								.addBannerAdView(ArticleActivity.this,
										rhythmAdvertisementViewGroup));
				logger.d("loadRhythmAd in article activity 3");
			}
			logger.d("loadRhythmAd in article activity before refreshing banner ad");
			// Update Rhythm Ad View
			RhythmAdViewService
					.refreshBannerAd(getRhythmAdvertisementView());
		}

	}

	private final class LoadRating implements Runnable {

		private final ImageView[] imageViews;
		private final int[] imageViewIds;

		public LoadRating(ImageView[] imageViews, int[] imageViewIds) {
			super();
			this.imageViews = imageViews;
			this.imageViewIds = imageViewIds;
		}

		@Override
		public void run() {

			for (int i = 0; i < imageViews.length; i++) {

				imageViews[i].setImageResource(imageViewIds[i]);

			}
		}
	}

	/**
	 * Handler for rhythm advertisement download finished
	 * 
	 */
	private final class RhythmAdDownloadFinishedBroadcastReceiver extends
			BroadcastReceiver {

		/**
		 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
		 *      android.content.Intent)
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			RhythmAdView advertisement = getRhythmAdvertisementView();
			// The banner is only shown and animated when both the RhythmAdView and its inner ad
			// view exist.
			if (advertisement != null && advertisement.getAdView() != null) {
				advertisementDownloadFinishedBroadcastReceiver
						.startAnimation(advertisement.getAdView());
				RhythmAdViewService.showBanner(advertisement);

				// Adjust the scroll after adding the banner ad
				adjustScroll();
			}
		}

	}

	/**
	 * Move to the previous article in the list
	 */
	private void previousArticle() {
		int i = getContentIndex();
		logger.d(i + "");
		if (isSavedContent()) {
			// For saved content, a back swipe never goes below index 1. For other content, index 0
			// is the lower bound.
			if (i > 1) {
				logger.d(i + "");
				transitionToArticle(i - 1);
			}
		} else {

			if (i > 0) {
				logger.d(i + "");
				transitionToArticle(i - 1);
			} else {
				articleSwipe = false;
			}

		}
	}

	/**
	 * Move to the next article in the list
	 */
	private void nextArticle() {
		int i = getContentIndex();
		String[] ids = getContentIds();
		logger.d("     currentIndex: " + i);
		logger.d("contentIds.length: " + ids.length);

		// Transition to the next panel
		if (i < ids.length - 1) {
			logger.d(i + "");
			transitionToArticle(i + 1);
		} else {
			articleSwipe = false;
		}
	}

	/**
	 * Setup to go from the current content to a new index in the set of content
	 * 
	 * @param i
	 *            The index of the new content to show
	 */
	private void transitionToArticle(int i) {
		logger.d("transitionToArticle(" + i + ")");

		// interstitial rhythm ad
		if (ApService.isAp(this)) {
			RhythmAdViewService
					.startTakeover(getInterstitialRhtyhmAdView());
		}

		setContentIndex(i);
		// Load the content
		Settings.articleLoading = true;
		new Thread(new LoadArticle()).start();
	}

	private void updateArticleWebView() {
		// This reloads the current content's text into whichever web view currently holds the
		// article id.
		WebView webView = (WebView) findViewById(R.id.article_webview);
		webView.loadUrl(ContentService.loadContentText(this, getContent()));
	}

	/**
	 * Toggles between the tab bar and no tab bar view
	 */
	private void toggleTabBar() {
		// Hide or unhide home tab bar depending on current state
		RelativeLayout homeTabBar = (RelativeLayout) findViewById(R.id.home_tab_bar);
		RelativeLayout categoryTabBar = (RelativeLayout) findViewById(R.id.category_scroll_bar);
		// The tab bar and the category bar are toggled independently. The category bar only opens
		// when categories and a selected category view exist.
		HorizontalScrollView scrollBar = ((HorizontalScrollView) this
				.findViewById(R.id.category_scroll_bar_scrollView));
		scrollBar.setSmoothScrollingEnabled(true);
		if (homeTabBar.getVisibility() == View.GONE) {
			homeTabBar.setVisibility(View.VISIBLE);
		} else {
			homeTabBar.setVisibility(View.GONE);
		}
		if (categoryTabBar.getVisibility() == View.GONE
				&& backgroundLoadedData.categories != null
				&& categoryTextView != null) {
			// Scroll to the selected category after a short delay
			Handler scrollHandler=new Handler();
			// The category bar is made visible right after this is posted. The 100 ms delay gives
			// it time to lay out, so getLeft on categoryTextView gives its real position before
			// scrolling to it.
			scrollHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					HorizontalScrollView scrollBar = ((HorizontalScrollView) ArticleActivity.this
							.findViewById(R.id.category_scroll_bar_scrollView));

					scrollBar.smoothScrollTo(categoryTextView.getLeft(), 0);
				}
			}, 100);
			categoryTabBar.setVisibility(View.VISIBLE);
		} else {
			categoryTabBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Set the content
	 * 
	 * @param content
	 *            The content to remember
	 */
	private void setContent(Content content) {
		this.content = content;
	}

	/**
	 * The current content
	 * 
	 * @return The content object loaded into the activity
	 */
	private Content getContent() {
		return content;
	}

	/**
	 * The containing image view for holding advertisements
	 * 
	 * @param verveAdvertisementImageView
	 *            The containing image view for holding advertisements
	 */
	private void setVerveAdvertisementImageView(
			ImageView verveAdvertisementImageView) {
		this.verveAdvertisementImageView = verveAdvertisementImageView;
	}

	/**
	 * The containing image view for holding advertisements
	 * 
	 * @return The containing image view for holding advertisements
	 */
	private ImageView getVerveAdvertisementImageView() {
		return verveAdvertisementImageView;
	}

	/**
	 * The article content scroll view
	 * 
	 * @param articleScrollView
	 *            The article content scroll view
	 */
	private void setArticleScrollView(ScrollView articleScrollView) {
		this.articleScrollView = articleScrollView;
	}

	/**
	 * The container scroll view for all content related to the article
	 * 
	 * @return The container scroll view
	 */
	private ScrollView getArticleScrollView() {
		return articleScrollView;
	}

	/**
	 * Set the current list of content identifiers
	 * 
	 * @param contentIds
	 *            The content identifiers which is an array of identifiers for
	 *            content
	 */
	private void setContentIds(String contentIds[]) {
		this.contentIds = contentIds;
	}

	/**
	 * Get the current list of content identifiers
	 * 
	 * @return the contentIds The content identifiers which is an array of
	 *         identifiers for content
	 */
	private String[] getContentIds() {
		return contentIds;
	}

	/**
	 * The index of the current content
	 * 
	 * @param contentIndex
	 *            The index of the current content
	 */
	private void setContentIndex(int contentIndex) {
		this.contentIndex = contentIndex;
	}

	/**
	 * The index of the current content
	 * 
	 * @return The index of the current content
	 */
	private int getContentIndex() {
		return contentIndex;
	}

	/**
	 * Set the rhythm advertisement view in local variable
	 * 
	 * @param rhythmAdvertisementView
	 *            The rhythm advertisement view
	 */
	private void setRhythmAdvertisementView(
			RhythmAdView rhythmAdvertisementView) {
		this.rhythmAdvertisementView = rhythmAdvertisementView;
	}

	/**
	 * Returns the rhythm advertisement view
	 * 
	 * @return The rhythm advertisement view
	 */
	private RhythmAdView getRhythmAdvertisementView() {
		return rhythmAdvertisementView;
	}

	private void setInterstitialRhtyhmAdView(
			RhythmAdView interstitialRhtyhmAdView) {
		this.interstitialRhtyhmAdView = interstitialRhtyhmAdView;
	}

	private RhythmAdView getInterstitialRhtyhmAdView() {
		return this.interstitialRhtyhmAdView;
	}

	/**
	 * Set the saved content
	 * 
	 * @param savedContent
	 *            True if the content is saved and false otherwise
	 */
	private void setSavedContent(boolean savedContent) {
		this.savedContent = savedContent;
	}

	/**
	 * @return True if the content is saved and false otherwise
	 */
	private boolean isSavedContent() {
		return savedContent;
	}

}
