/*
 * Abstract base for the app's news screens. It builds the top tab bar of category blocks and the
 * identity (front page) tab, the category scroll bar, the category header, a sliding loading bar
 * and a breaking-news bar, and routes menu items and clicks to other screens. Intent extras carry
 * state from screen to screen: each navigation method writes the block id, selected tab view
 * index, breaking content id and tab-bar scroll position, and initPassedData and
 * onWindowFocusChanged read them back. Navigation usually starts the next activity, sets RESULT_OK
 * and finishes this one, and onActivityResult closes this screen when a child started with
 * SHOULD_CLOSE_REQUEST returns RESULT_OK. Broadcast receivers, added in onResume and removed in
 * onPause, drive the loading bar, breaking news, font size and whole-app shutdown; subclasses
 * supply the two download callbacks and may override downloadNotificationLoadId to filter download
 * broadcasts.
 */
package com.ap.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.touchlab.ir.UserActionLog;
import co.touchlab.ir.library.ReportIssueDialog;

import com.ap.ApApplication;
import com.ap.Enums;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.Location;
import com.ap.service.ApAlertDialogs;
import com.ap.service.ApService;
import com.ap.service.BackgroundContextService;
import com.ap.service.EmailService;
import com.ap.service.Fonts;
import com.ap.service.Logger;
import com.ap.service.SessionService;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.media.MediaService;
import com.ap.service.edition.EditionUtils;
import com.ap.service.social.FacebookService;
import com.ap.service.social.TwitterUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.WeatherStore;
import com.ap.service.store.helpers.BreakingContentHelper;
import com.ap.service.store.helpers.LocationHistoryHelper;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.ui.article.ArticlePagerActivity;
import com.ap.utils.App;
import com.ap.utils.LanguageUtils;
import com.ap.utils.StaticMainThreadReference;
import com.ap.utils.TabLoadingThreadPool;
import com.ap.utils.GAnalyticsTracker;
import com.ap.utils.TrackerUtils;
import com.ap.widgets.BreakingTextView;
import com.ap.widgets.ContentAdapter;
import com.ap.widgets.NoAction;
import com.ap.widgets.pulltorefresh.PullToRefreshListView;
import com.ap.widgets.settings.AboutRunnable;
import com.ap.widgets.settings.ContactRunnable;
import com.ap.widgets.settings.EditionRunnable;
import com.ap.widgets.settings.FacebookAccountRunnable;
import com.ap.widgets.settings.FontSizeRunnable;
import com.ap.widgets.settings.NotificationsRunnable;
import com.ap.widgets.settings.SendToApRunnable;
import com.ap.widgets.settings.SettingsRunnable;
import com.ap.widgets.settings.TabsRunnable;
import com.ap.widgets.settings.TwitterAccountRunnable;
import com.ap.widgets.settings.WeatherUnitRunnable;
import com.ap.widgets.tab.TabDividerLayout;
import com.ap.widgets.tab.TabLayout;
import com.facebook.android.Facebook;
import com.google.android.apps.analytics.easytracking.EasyTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mnn.Android.R;

import org.apache.commons.lang3.StringUtils;

/**
 * initPassedData, wireScreen and backgroundLoadData override hooks of the base activity; onCreate
 * fills the tab bar blocks and builds the tab views before handing control to super.onCreate.
 */
public abstract class HomeActivity extends AbstractSurrogateLifecycleActivity
{

	private static final Logger logger = new Logger(HomeActivity.class);
	
	// Used to know when the screen has turned off (so we can start the 
	// Background Context timer) and turned on (so we can reset the timer)
	private final BroadcastReceiver screenOffBroadcastReceiver = new ScreenOffBroadcastReceiver();
	/**
	 * Each receiver is a final field so that the exact instance registered in
	 * registerBroadcastReceivers is the one passed to unregisterReceiver, which throws
	 * IllegalArgumentException for a receiver it doesn't know.
	 */
	private final BroadcastReceiver contentDownloadStartedBroadcastReceiver = new ContentDownloadStartedBroadcastReceiver();
	private final BroadcastReceiver contentDownloadFinishedBroadcastReceiver = new ContentDownloadFinishedBroadcastReceiver();
	private final BroadcastReceiver contentDownloadFailedBroadcastReceiver = new ContentDownloadFailedBroadcastReceiver();
	private final BroadcastReceiver publisherMediaDownloadFinishedBroadcastReceiver = new PublisherMediaDownloadFinishedBroadcastReceiver();
	private final BroadcastReceiver breakingNewsBroadcastReceiver = new BreakingNewsBroadcastReceiver();
	private final BroadcastReceiver fontChangedBroadcastReceiver = new FontChangedBroadcastReceiver();
	private final BroadcastReceiver killActivityBroadcastReceiver = new KillActivityBroadcastReceiver();
	
	/**
	 * Static, so one Timer is shared by every HomeActivity instance. cancelProgressTimer sets it
	 * back to null because a cancelled java.util.Timer rejects new tasks with
	 * IllegalStateException, and getProgressTimer then builds a fresh one.
	 */
	private static Timer progressTimer;
	
	/**
	 * Set once the tab bar has been scrolled to the position passed in the Intent, so later focus
	 * gains, for example after a dialog closes, leave the user's own scroll alone.
	 */
	private boolean scrollBeenAdjusted;
	protected boolean progressDialogShowing;  // For the loading bar
	/**
	 * Id of the breaking item shown in the breaking bar, or null once it is closed; copied into
	 * every navigation Intent so the next screen can show the same item.
	 */
	private String breakingContentId;
	
	/**
	 * Local-news block loaded in backgroundLoadData; while it is null the Local menu item stays
	 * hidden, and that item is the only path into openLocal.
	 */
	private Block localBlock;
	
	/**
	 * Tab view index that means the identity (front page) tab rather than a child of the tab
	 * holder; also the default when an Intent has no selected-tab extra.
	 */
	public static final int IDENTITY_TAB = -1;
	    
	/**
	 * Stored and returned as is through setCategoryDescription and getCategoryDescription.
	 */
	private String categoryDescription;
	
    /**
     * Results of backgroundLoadData, read later by showDataOnScreen, updateCategoryScrollBar and
     * selectCategory; a new instance is made in each onCreate.
     */
    protected BackgroundLoadedData backgroundLoadedData;
    /**
     * categories holds the child blocks of the selected tab's block, or null on the identity tab
     * or when that tab can't be found; breakingContent is the loaded breaking item or null;
     * tabBarBlocks holds every tab-bar block, including those without an icon style, which get no
     * tab view.
     */
    public static class BackgroundLoadedData
    {
        public List<Block> categories;
        Content breakingContent;
        List<Block> tabBarBlocks;
    }
	
	/**
	 * The pattern gives month and day without leading zeros, a two-digit year and 12-hour time
	 * with an AM/PM marker.
	 */
	public static final SimpleDateFormat dateFormatUsedByPullToRefresh = new SimpleDateFormat("M/d/yy h:mm a");
	
	/**
	 * Request code for child screens. When such a child finishes with RESULT_OK, onActivityResult
	 * finishes this screen too, so a chain of screens closes together.
	 */
	public static final int SHOULD_CLOSE_REQUEST = 0;
	
	/**
	 * Set just before exit kills the process; static, so every screen in the process shares it.
	 */
	protected static boolean exitFlag = false;
	
	/**
	 * Last category chooser built in displayCategoryDialog. While it is showing, tab clicks only
	 * log analytics, so repeated taps don't stack dialogs.
	 */
	private AlertDialog alertDialog;
	
	/**
	 * Block shown by the subclass, set through setCurrentBlock. It hides the Local menu item on
	 * the local screen, preselects a category in the scroll bar and scopes searches.
	 */
	private Block currentBlock;
	
	/**
	 * Block id from the launching Intent, replaced on re-creation by a non-empty saved value;
	 * compared with category ids to preselect one in the scroll bar.
	 */
	protected String categoryBlockId;
	/**
	 * Position of the selected tab among the tabs actually shown (blocks with an icon style),
	 * derived from tabViewIndex in initPassedData.
	 */
	protected int tabBlockIndex;
	
	/**
	 * Analytics label for the selected tab: FRONT_PAGE for the identity tab, otherwise the tab's
	 * block name, or empty if the view at that index isn't a TabLayout.
	 */
	protected String tabViewName;
	/**
	 * Child index in the tab holder, where dividers are counted, or IDENTITY_TAB. selectTab uses
	 * the old value to deselect a view before it stores the new one.
	 */
	protected int tabViewIndex;
	
	/**
	 * Category view to scroll to. It is set when a category is preselected or matched, and
	 * scrollToCategory does nothing while it is null.
	 */
	protected TextView categoryTextView;
	
	private Facebook _facebook; // initialize lazily

	// Page views and events of the article and photo screens; made in onCreate
	protected GAnalyticsTracker tracker;
	
            
    /**
     * Order matters here: setContentView must come before initializeTabBar, which looks up the tab
     * holder in that layout, and tabBarBlocks must be filled before super.onCreate so that
     * backgroundLoadData finds them when it maps tabBlockIndex onto a block.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        StaticMainThreadReference.initGlobalVariables(this);
        
        // Force the language (if this is indicated)
        LanguageUtils.forceLanguageSetting(this);

        setContentView(R.layout.home_activity);

        // Initialize Background Data
        backgroundLoadedData = new BackgroundLoadedData();
        tracker = new GAnalyticsTracker(getString(R.string.google_analytics_key), this);

        // Initialize Tab Bar
        backgroundLoadedData.tabBarBlocks = BlockUtils.getTabBarBlocks(this);
        initializeTabBar(backgroundLoadedData.tabBarBlocks);
        
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();

    }
    
    /**
     * Intent extras give the starting block id and tab view index. On re-creation, saved values
     * replace them only when present: a non-empty id, or a tab index other than IDENTITY_TAB. The
     * loading bar flag and text are also restored. With a null Intent, tabViewIndex keeps its
     * field default of 0.
     */
    @Override
    protected void initPassedData(Bundle savedInstanceState)
    {
        // Grabs the block id from the Intent which launched it
        Intent i = getIntent();
        if(i != null)
        {
            categoryBlockId = i.getStringExtra(Enums.AppIntent.ARTICLE_LIST_ACTIVITY_BLOCK_ID.toString());
            UserActionLog.activityCreated(String.format("%s, Block ID = %s", getClass().getSimpleName(), categoryBlockId));

            tabViewIndex = i.getIntExtra(Enums.AppIntent.SELECTED_TAB.toString(), IDENTITY_TAB); // defaults to identity tab
        }

        if (savedInstanceState != null) {
            String categoryBlockIdValue = savedInstanceState.getString(Enums.AppIntent.ARTICLE_LIST_ACTIVITY_BLOCK_ID.toString());
            if (categoryBlockIdValue != null && categoryBlockIdValue.length() > 0) {
                categoryBlockId = categoryBlockIdValue;
            }

            int tabViewIndexValue = savedInstanceState.getInt(Enums.AppIntent.SELECTED_TAB.toString(), IDENTITY_TAB);
            if (tabViewIndexValue != IDENTITY_TAB) {
                    tabViewIndex = tabViewIndexValue;
            }

            // Only the flag is restored, not the bar's visibility; onResume's
            // hideProgressInformationBar then sees the flag set and runs the slide-down.
            boolean showProgress = savedInstanceState.getBoolean(Enums.AppIntent.LOADING_BAR_SHOWING.toString(), false);
            setProgressDialogShowing(showProgress);

            // The saved loading-bar text goes into the category header bar. Null becomes an empty
            // string, which makes that bar visible with no text, because updateCategoryHeaderBar
            // hides the bar only on null.
            String loadingText = savedInstanceState.getString(Enums.AppIntent.LOADING_BAR_TEXT.toString());
            if (loadingText == null) loadingText = "";
            updateCategoryHeaderBar(loadingText);
        }

        // Tab bar children alternate tab, divider, tab, so a view index maps to the index of a shown
        // tab by halving it; for example view index 4 is the third shown tab. Blocks without an
        // icon style get no tab. IDENTITY_TAB (-1) gives 0 here, but backgroundLoadData skips the
        // lookup for the identity tab.
        tabBlockIndex = tabViewIndex / 2;
    }
    
    /**
     * Hooks up the identity tab's click and sets the header text size from the current font
     * setting; onResume repeats the size step so that a setting changed elsewhere applies on
     * return.
     */
    @Override
    protected void wireScreen()
    {
        // Initialize Identity Tab
        initializeIdentityTab();
        
        // Initialize Category Field
        initializeCategoryField();
    }
    
    /**
     * Fills backgroundLoadedData with the selected tab's child blocks, the breaking item and the
     * local block, all read through MergedContentHelper. On the identity tab no categories are
     * loaded, and that later hides the category scroll bar. The breaking id comes from the Intent
     * first and falls back to the one this instance already holds.
     */
    @Override
    protected void backgroundLoadData()
    {
        // Categories
        if (tabViewIndex != IDENTITY_TAB) {
            if (tabBlockIndex >= 0) {
                // Example: tabViewIndex 4 gives tabBlockIndex 2, so the third block with an icon
                // style is used, skipping blocks without one exactly as initializeTabBar does.
                Block current = getShownTabBlock(backgroundLoadedData.tabBarBlocks, tabBlockIndex);
                if (current != null) {
                    logger.d("BlockService.getTabBarBlocks(this).get(selectedTabIndex): " + current);
                    MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(this).getBlockHelper();
                    backgroundLoadedData.categories = blockHelper.loadChildren(current.getId());
                }
            }
        }
        
        String contentId = getIntent().getStringExtra(Enums.AppIntent.BREAKING_NEWS_CONTENT_ID.toString());
        if (contentId == null) {
            contentId = getBreakingContentId();
        }
        if(contentId != null)
        {
            backgroundLoadedData.breakingContent = grabContent(contentId);
        }
        
        MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(this).getBlockHelper();
        // Loaded on every screen so that onPrepareOptionsMenu can decide whether to offer the
        // Local item.
        Block _localBlock = blockHelper.loadLocalBlock();
        setLocalBlock(_localBlock);
    }
    
    /**
     * The category scroll bar is built first because it sets categoryTextView, which
     * scrollToCategory needs; selectTab marks the tab given by tabViewIndex, and the breaking bar
     * appears only if content was found.
     */
    protected void showDataOnScreen()
    {
        updateCategoryScrollBar();
        selectTab(tabViewIndex);
        showBreaking(backgroundLoadedData.breakingContent);
        
        scrollToCategory();
    }
    
    /**
     * Returns the block at position shownIndex, counting only blocks with a non-empty icon style,
     * or null when fewer exist. Example: for blocks A (icon), B (none) and C (icon), shownIndex 1
     * returns C.
     */
    private static Block getShownTabBlock(List<Block> tabBarBlocks, int shownIndex)
    {
        int count = 0;
        for (Block block : tabBarBlocks) {
            if (StringUtils.isEmpty(block.getIconStyle())) continue;
            if (count == shownIndex) return block;
            count++;
        }
        return null;
    }
    
    /**
     * Used by backgroundLoadData and by the breaking-news receiver's doInBackground.
     */
    private Content grabContent(String contentId)
    {
        Content content = MergedContentHelper.getInstance(this).getContentHelper().loadContent(contentId);
        return content;
    }
    
    /**
     * Back on the listed screens goes to the front page instead of the previous activity and
     * consumes the key. Search opens SearchActivity and returns true without passing the key on,
     * and any other key goes to the superclass. Any exception is logged and the key is reported as
     * handled.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	logger.d("onKeyDown()");
        boolean stop_resume = true;
        
        try
        {
            if(keyCode == KeyEvent.KEYCODE_BACK)
            {
                if(this instanceof EmbeddedWebBrowserActivity ||
                   this instanceof ArticleListActivity ||
                   this instanceof PhotoGalleryActivity ||
                   this instanceof SavedItemsActivity || 
                   this instanceof WeatherActivity ||
                   this instanceof SendToApActivity
                   
                   )
                {
                    // Go back to the home page
                    openFrontpage();
                    return stop_resume;
                }
            }
            if(keyCode == KeyEvent.KEYCODE_SEARCH)
            {
                openSearch();
            }
            else
            {
            	stop_resume = super.onKeyDown(keyCode, event);
            }
        }
        catch(Exception e)
        {
            App.e(getClass(), e);
        }
        
        return stop_resume;
    }
    
    /**
     * Every call to finish in this class and its subclasses goes through here and then passes 0, 0
     * to ApApplication.overridePendingTransition_new.
     */
    @Override
    public void finish()
    {
    	super.finish();
    	((ApApplication)getApplication()).overridePendingTransition_new(this, 0, 0);
    }
    
    /**
     * Receivers are removed here and added back in onResume, so broadcasts sent while the screen
     * is paused are not received; the two calls must stay paired because unregisterReceiver throws
     * for a receiver that isn't registered.
     */
    @Override
    protected void onPause()
    {
        unregisterBroadcastReceivers();
        BackgroundContextService.startInBackground();
        super.onPause();
    }
    
    /**
     * A loading bar still flagged as showing, for example one restored from saved state, is hidden
     * with a 500 ms animation offset; the header text size is reapplied in case the font setting
     * changed on another screen.
     */
    @Override
    protected void onResume()
    {
        registerBroadcastReceivers();
        BackgroundContextService.resetStartTimeInBackground(this);
        hideProgressInformationBar(500);
        
        // Session metrics, ad session info
        SessionService.activityResumeCalls(this);
        
        initializeCategoryField();
        
        super.onResume();
    }
    
    /**
     * Scrolls the category bar to the selected category after a short delay.
     */
    private void scrollToCategory()
    {
        // The 100 ms delay gives the scroll bar time to lay out freshly added TextViews, so
        // getLeft reflects their real position.
        if(categoryTextView != null)
        {
            // Scroll to this category after a short delay
            Handler h = new Handler();
            h.postDelayed(new Runnable()
            {
                public void run()
                {
                    HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.category_scroll_bar_scrollView);
                    scrollView.smoothScrollTo(categoryTextView.getLeft(), 0);
                }
            }, 100);
        }
    }
    
    /**
     * Runs on the first focus gain only. It restores the tab bar's horizontal scroll from the
     * Intent (0 if absent); by then the views have been laid out, so scrollTo can take effect.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if(!hasFocus || hasScrollBeenAdjusted()) return;
        
        // Scroll the tab bar to the correct location
        setScrollBeenAdjusted(true);
        int position = getIntent().getIntExtra(Enums.AppIntent.HORIZONTAL_BLOCK_TAB_SCROLL_POSITION.toString(), 0);
        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.home_horizontal_scroll);
        scrollView.scrollTo(position, 0);
    }

    /**
     * Two request codes are handled. A closing child that returns RESULT_OK makes this screen
     * report RESULT_OK and close too, which passes the close on to its own parent. An accepted
     * edition change restarts from ApSplashActivity with DESTROY_CACHE_ON_RESTART set. Other codes
     * and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(requestCode == SHOULD_CLOSE_REQUEST)
        {
            if(resultCode == RESULT_OK)
            {
                setResult(RESULT_OK);
                finish();
            	((ApApplication)getApplication()).overridePendingTransition_new(this, 0, 0);
            }
        } 
        else if(requestCode == EditionActivity.EDITION_REQUEST_CODE)
        {
            if(resultCode == RESULT_OK)
            {
                Intent i = new Intent(this, ApSplashActivity.class);
                i.putExtra(Enums.AppIntent.DESTROY_CACHE_ON_RESTART.toString(), true);
                startActivity(i);
                
                setResult(RESULT_OK);
                finish();
            }
        }
    }
    
    /**
     * Base answer for screens that hold no saved content; subclasses may return true.
     */
    protected boolean isContentSaved() {
        return false;
    }

    /**
     * Saves the loading-bar flag and text, which initPassedData reads back on re-creation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putBoolean(Enums.AppIntent.LOADING_BAR_SHOWING.toString(), this.isProgressDialogShowing());
        outState.putString(Enums.AppIntent.LOADING_BAR_TEXT.toString(), getLoadingBarText());

        super.onSaveInstanceState(outState);
    }
    
    /**
     * Passes the current breaking id, possibly null, so that the next screen's backgroundLoadData
     * can show the same breaking item.
     */
    public void addBreakingContentToIntent(Intent i)
    {
        i.putExtra(Enums.AppIntent.BREAKING_NEWS_CONTENT_ID.toString(), getBreakingContentId());
    }
    
    /**
     * Reads the tab bar's current scroll X so that the next screen's onWindowFocusChanged can
     * reopen with the same tabs in view.
     */
    public void addHorizontalScrollPositionToIntent(Intent i)
    {
        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.home_horizontal_scroll);
        int position = scrollView.getScrollX();
        addHorizontalScrollPositionToIntent(i, position);
    }

    protected void addHorizontalScrollPositionToIntent(Intent i, int position)
    {
        
        i.putExtra(Enums.AppIntent.HORIZONTAL_BLOCK_TAB_SCROLL_POSITION.toString(), position);
    }
    
    /**
     * Runs each time the menu is prepared. Saved Items shows only when saved content or saved
     * media exists. Local shows only in the US edition, with a loaded local block that isn't the
     * current block. Weather shows only in the US edition. Items missing from the inflated menu
     * are skipped.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.saved_items);
        if (item != null) {
            if (hasSavedContent()) {
                item.setVisible(true);
            } else {
                item.setVisible(false);
            }
        }
        
        item = menu.findItem(R.id.local);
        ApApplication app = ((ApApplication)getApplication());
        if (item != null){
        	Boolean isUSEdition = app.getUsEdition();
        	if (isUSEdition) {
        		// DISPLAY ITEM IF NOT ALREADY ON LOCAL VIEW
        		if (getLocalBlock() != null && !getLocalBlock().equals(getCurrentBlock())) {
        			item.setVisible(true);
        		}
        		// DON'T DISPLAY ITEM IF ALREADY ON LOCAL VIEW
        		else {
        			item.setVisible(false);
        		}
        	}
        	else {
        		item.setVisible(false);
        	}
        }
        
        item = menu.findItem(R.id.weather);
        if (item != null){
        	Boolean isUSEdition = app.getUsEdition();
        	item.setVisible(isUSEdition);
        }
        
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Called by the download-finished receiver for every such broadcast, whether or not its load
     * id matches this screen.
     */
    protected abstract void finishDownloadAction();
    
    /**
     * Called for every publisher-media download-finished broadcast received while this screen is
     * resumed.
     */
    protected abstract void finishSourceMediaDownloadAction();
    
    /**
     * Each known item is handled here and returns true. Exit kills the process without a restart,
     * while Reset first asks for confirmation and then restarts from the splash screen.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.exit:
                exit(false);
                return true;
            case R.id.frontpage:
                openFrontpage();
                return true;
            case R.id.local:
                openLocal();
                return true;
            case R.id.weather:
                openWeather();
                return true;
            case R.id.saved_items:
                openSavedItems();
                return true;
            case R.id.settings:
                displaySettings();
                return true;
            case R.id.reportIssue:
                final ReportIssueDialog dialog = new ReportIssueDialog();
                dialog.showBasicDialog(this);
                return true;
            case R.id.reset:
                alertDialogReset();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

	/**
	 * Logs a page view and an event, then opens the local block's article list on the identity
	 * tab. FLAG_ACTIVITY_CLEAR_TOP clears any screens above an existing instance of that activity
	 * in the task, and the Intent is also set as this screen's result before it finishes.
	 */
	private void openLocal() {
		logger.d("openLocal");

		// track page view and event
		TrackerUtils.addCustomVar(this);
		EasyTracker.getTracker().trackPageView(String.format(getString(R.string.pageview_category), getString(R.string.trackinglabel_local)));
		EasyTracker.getTracker().dispatch();

		TrackerUtils.addCustomVar(this);
		EasyTracker.getTracker().trackEvent(getString(R.string.selected_local_source), "", "", -1);
		EasyTracker.getTracker().dispatch();
		
		// Local block
        Intent i = new Intent(this, ArticleListActivity.class);

        // localBlock is non-null on this path, because onPrepareOptionsMenu shows the Local item
        // only when it is.
        i.putExtra(Enums.AppIntent.ARTICLE_LIST_ACTIVITY_BLOCK_ID.toString(), localBlock.getId());
        i.putExtra(Enums.AppIntent.SELECTED_TAB.toString(), HomeActivity.IDENTITY_TAB);
        addBreakingContentToIntent(i);       
        addHorizontalScrollPositionToIntent(i);
        // The enum's text is turned into an int flag with Integer.parseInt, so it must be a
        // decimal integer or a NumberFormatException is thrown; every navigation method here
        // relies on this.
        i.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(i, SHOULD_CLOSE_REQUEST);
        setResult(RESULT_OK, i);
        finish();
        
	}
    
    /**
     * Without a network, only an informational dialog is shown and this screen stays; otherwise
     * WeatherActivity opens on the identity tab and this screen finishes.
     */
    private void openWeather() {
    	
    	if(false == isNetworkAvailable()){
		
			ApAlertDialogs.inform(
					this,
					getString(R.string.no_network),
					getString(R.string.weather_network_message),
					getString(R.string.OK),
					new NoAction()
				);
		}
    	else{
	    	Intent i = new Intent(this, WeatherActivity.class);
	        i.putExtra(Enums.AppIntent.SELECTED_TAB.toString(), HomeActivity.IDENTITY_TAB);
	        addBreakingContentToIntent(i);       
	        addHorizontalScrollPositionToIntent(i);
	        i.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));
	        startActivity(i);
	        setResult(RESULT_OK);
	        finish();
    	}
        
	}
    
    /**
     * No selected-tab extra is added, so SavedItemsActivity's initPassedData falls back to
     * IDENTITY_TAB.
     */
    private void openSavedItems() {
        Intent i = new Intent(this, SavedItemsActivity.class);
        
        addBreakingContentToIntent(i);       
        addHorizontalScrollPositionToIntent(i);
        i.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));
        startActivity(i);
        setResult(RESULT_OK);
        finish();
    }
    
    /**
     * True when there is an active network that is connected or still connecting; false when no
     * network is active.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

	/**
	 * The dialog is not cancelable, so the user must pick Yes or No, and only Yes runs reset.
	 */
	private void alertDialogReset() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.reset_confirm).setCancelable(false).setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				reset();
			}
		}).setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		builder.show();
	}
	
	/**
	 * On a background thread, clears the user profile fields and destroys the location, block,
	 * content, display, media, breaking and weather stores. Then, on the main thread, it calls
	 * exit(true), which starts the splash screen and ends this process.
	 */
	private void reset() {
		new AsyncTask() {

			@Override
			protected Object doInBackground(Object... arg0) {
				// Clear settings
				UserProfileStore userProfileStore = new UserProfileStore(HomeActivity.this);
				userProfileStore.setRegistration(null);
				userProfileStore.setFrontpageBlockIds(null);
				userProfileStore.setFrontpageItemCount(3);
				userProfileStore.setLastBlockUpdateDate(0);
				
				// delete all data.
				LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(HomeActivity.this);
				locationHistoryHelper.destroy();
				MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(HomeActivity.this).getBlockHelper();
				blockHelper.destroy();
				MergedContentHelper.ContentHelper contentHelper = MergedContentHelper.getInstance(HomeActivity.this).getContentHelper();
				contentHelper.destroy();
				MergedContentHelper.ContentDisplayHelper contentDisplayHelper = MergedContentHelper.getInstance(HomeActivity.this).getContentDisplayHelper();
				contentDisplayHelper.destroy();
				MediaService.destroy(HomeActivity.this);
				BreakingContentHelper breakingContentHelper = BreakingContentHelper.getInstance(HomeActivity.this);
				breakingContentHelper.destroy();
				WeatherStore.destroy(HomeActivity.this);

				return null;

			}

			@Override
			protected void onPostExecute(Object result) {
				exit(true);
			}

		}.execute();
		
	}
	
    /**
     * True if either saved articles or saved media are non-empty; it drives the Saved Items menu
     * item.
     */
    private boolean hasSavedContent() {
        MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(this);
        MergedContentHelper.SavedContentHelper savedContentHelper = mergedContentHelper.getSavedContentHelper();
        boolean savedContentEmpty = savedContentHelper.isEmpty();
       
        MergedContentHelper.SavedMediaHelper savedMediaHelper = mergedContentHelper.getSavedMediaHelper();
        boolean savedMediaEmpty = savedMediaHelper.isEmpty();
        return !savedContentEmpty || !savedMediaEmpty;
    }
    
    /**
     * Stops BackgroundContextService, starts the splash screen when restart is true, finishes with
     * RESULT_OK and then kills its own process, so the in-memory state of every screen is lost.
     */
    private void exit(boolean restart)
    {
        Intent intent = new Intent(this, BackgroundContextService.class);
        stopService(intent);

        if(restart){
        	Intent i = new Intent(this, ApSplashActivity.class);
            startActivity(i);
        }
        setResult(RESULT_OK);
        finish();       

        exitFlag = true; 
        logger.d("Killing Process  "+android.os.Process.myPid());
        // Asks the VM to run pending finalizers before the process is killed.
        System.runFinalization();
        android.os.Process.killProcess(android.os.Process.myPid());
    	App.d(HomeActivity.class,"HomeActivity#exit - exit9 "+restart );
    }
    
    /**
     * One receiver handles both screen off and screen on; the others listen for the app's own
     * broadcast actions named in Enums.AppIntent.
     */
    protected void registerBroadcastReceivers()
    {
        // register BroadcastReceivers for 'screen off/on'
        IntentFilter filter1 = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter1.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenOffBroadcastReceiver, filter1);
        registerReceiver(contentDownloadStartedBroadcastReceiver, new IntentFilter(Enums.AppIntent.CONTENT_STARTED_DOWNLOADING_INTENT.toString()));
        registerReceiver(contentDownloadFinishedBroadcastReceiver, new IntentFilter(Enums.AppIntent.CONTENT_FINISHED_DOWNLOADING_INTENT.toString()));
        registerReceiver(contentDownloadFailedBroadcastReceiver, new IntentFilter(Enums.AppIntent.CONTENT_FAILED_DOWNLOADING_INTENT.toString()));
        registerReceiver(publisherMediaDownloadFinishedBroadcastReceiver, new IntentFilter(Enums.AppIntent.PUBLISHER_MEDIA_FINISHED_DOWNLOADING_INTENT.toString()));
        registerReceiver(breakingNewsBroadcastReceiver, new IntentFilter(Enums.AppIntent.BREAKING_NEWS_RECEIVED.toString()));
        registerReceiver(fontChangedBroadcastReceiver, new IntentFilter(Enums.AppIntent.FONT_SIZE_CHANGED.toString()));
        registerReceiver(killActivityBroadcastReceiver, new IntentFilter(Enums.AppIntent.KILL_ALL_ACTIVITIES.toString()));
    }
    
    protected void unregisterBroadcastReceivers()
    {
        unregisterReceiver(screenOffBroadcastReceiver);
        unregisterReceiver(contentDownloadStartedBroadcastReceiver);
        unregisterReceiver(contentDownloadFinishedBroadcastReceiver);
        unregisterReceiver(contentDownloadFailedBroadcastReceiver);
        unregisterReceiver(publisherMediaDownloadFinishedBroadcastReceiver);
        unregisterReceiver(breakingNewsBroadcastReceiver);
        unregisterReceiver(fontChangedBroadcastReceiver);
        unregisterReceiver(killActivityBroadcastReceiver);
    }
    
    private void initializeIdentityTab()
    {
        logger.d("initializeIdentityTab()");
        
        // Initialize The Identity Tab
        RelativeLayout tab = (RelativeLayout) findViewById(R.id.home_tab_identity);
        tab.setOnClickListener(new UserActionLog.OnClickListener("Identity Tab")
        {
            @Override
            public void onClickLogged(View v)
            {
                openFrontpage();
            }
        });
    }
    
    /**
     * Rebuilds the tab holder with a TabLayout for each block that has an icon style, each
     * followed by a TabDividerLayout unless its block is last in the list. Blocks without an icon
     * style get no view, so a shown tab's position in the holder is twice its shown index.
     * Example: blocks A (icon), B (none) and C (icon) give A at view 0, a divider at 1 and C at
     * view 2 with index 1.
     */
    public void initializeTabBar(List<Block> tabBarBlocks)
    {
        logger.d("initializeTabBar()");
        
    	// Initialize The Category Tabs
        LinearLayout tabHolder = (LinearLayout) findViewById(R.id.home_block_tab_holder);
        
        tabHolder.removeAllViews(); 
        int dividerCount = 0;
        for(int i = 0; i < tabBarBlocks.size(); i++)
        {
            final Block tabBarBlock = tabBarBlocks.get(i);
            
            // Skip block tabs that have no iconStyle
            if (StringUtils.isEmpty(tabBarBlock.getIconStyle())) { 
            	// dividerCount is raised for every skipped block, so i minus it is the number of
            	// shown tabs before this one.
            	dividerCount++;
        		continue; 
        	}
            
            final int index = i - dividerCount; 
            TabLayout tab = new TabLayout(this, tabBarBlock);
            tab.setOnClickListener(new UserActionLog.OnClickListener(String.format("Tab Click, name = '%s'", tabBarBlock.getName()))
            {
                @Override
                public void onClickLogged(View v)
                {
                    
                    // track page view and event
                    TrackerUtils.addCustomVar(HomeActivity.this);
            		EasyTracker.getTracker().trackPageView(String.format(getString(R.string.pageview_category), tabBarBlock.getName()));
            		EasyTracker.getTracker().dispatch();
            		
            		TrackerUtils.addCustomVar(HomeActivity.this);
            		EasyTracker.getTracker().trackEvent(getString(R.string.selected_category), tabBarBlock.getName(), "", -1);
            		EasyTracker.getTracker().dispatch();
            		
                    // Check to see if the Alert Dialog was clicked
                    // Prevents multiple clicks creating too many Alert Dialogs
                    boolean doNothing = false;
                    // alertDialog is the category chooser; while it is showing, a tab click only
                    // logs analytics.
                    if(alertDialog != null) if(alertDialog.isShowing()) doNothing = true;
                    
                    if(!doNothing)
                    {
                        // Null hides the header bar until the next screen sets its own text.
                        updateCategoryHeaderBar(null);  // Empties the current Category Header String
                        
                        MergedContentHelper.getInstance(HomeActivity.this).getBlockHelper();
                        
                        // The loading dialog is made on the UI thread here, while block loading
                        // runs on TabLoadingThreadPool; runSelectBlock or selectBlock later
                        // dismisses it.
                        final AlertDialog tabLoading = showTabLoadingDialog();
                        
                        Runnable runnable = new Runnable(){
                        	public void run(){
                        		runSelectBlock(tabBarBlock, index, tabLoading);

                        	}
                        };
                        
                        TabLoadingThreadPool.run(runnable);
                    }
                }
            });
            tabHolder.addView(tab);
            // Add a divider if this isn't the last tab
            if(i < (tabBarBlocks.size() - 1))
            {
                TabDividerLayout tabDivider = new TabDividerLayout(this);
                tabHolder.addView(tabDivider);
            }
        }
    }
    
    /**
     * Runs on a TabLoadingThreadPool thread. It loads the tab block's children and passes the
     * first one to selectBlock with view index index*2, which matches the holder layout built in
     * initializeTabBar. With no children, this screen just finishes.
     */
    private void runSelectBlock(Block tabBarBlock, int index, AlertDialog tabLoading){
		  MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(HomeActivity.this).getBlockHelper();
		  List<Block> categories = blockHelper.loadChildren(tabBarBlock.getId());
		  // If there are no categories, just finish and return to the Main Menu
		  if(categories == null || categories.size() == 0) {
			  logger.i("categories empty");
		      finish();
		  }
		  else{
			  final Block selectedCategoryBlock = categories.get(0);
			  selectBlock(selectedCategoryBlock, index*2, tabLoading);
		  }
    }
    
    /**
     * Returns null if building or showing the dialog throws, so every caller checks for null
     * before dismissing it.
     */
    private AlertDialog showTabLoadingDialog()
    {
    	AlertDialog tabLoading = null;
    	
        try {
		    tabLoading = new AlertDialog.Builder(HomeActivity.this)
		    .setMessage(getResources().getString(R.string.loading))
		    .setCancelable(false)
		    .show();
        }
        catch(Exception e) {
            App.e(getClass(), e);
       }
        return tabLoading;
    }
    
    /**
     * Applies the configured font size to the header text; called when the screen is wired, on
     * resume and when the font changes.
     */
    private void initializeCategoryField()
    {
        TextView categoryField = (TextView) findViewById(R.id.category_header_bar_textView);
        categoryField.setTextSize(Fonts.getCategoryBarFontSize(this));
    }
    
    /**
     * Builds a breadcrumb joined by " > ": an optional sponsored label, the parent block's name
     * when BlockUtils finds one, the block's own name and, for a local news module with a stored
     * location, "City, ST". Example: a block Sports under News, neither sponsored nor local, gives
     * "News > Sports".
     */
    public String generateBlockCategoryText(Block block)
    {
        StringBuilder categoryFieldText = new StringBuilder();
        if(block.isSponsored()) {
            categoryFieldText.append(getString(R.string.sponsored));
            categoryFieldText.append(" > ");
        }
        String parentName = BlockUtils.getParentBlockName(this, block);
        if (parentName != null)
        {
            categoryFieldText.append(parentName);
            categoryFieldText.append(" > ");
        }
        categoryFieldText.append(block.getName());
        
        // Add in the Local Area
        if(BlockUtils.isLocalNewsModule(block))
        {
            LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(this);
            Location currentLocation = locationHistoryHelper.loadCurrentLocation();
            if(currentLocation != null)
            {
                categoryFieldText.append(" > ");
                categoryFieldText.append(currentLocation.getCity());
                categoryFieldText.append(", ");
                categoryFieldText.append(currentLocation.getStateAbbreviation());
            }
        }
        
        return categoryFieldText.toString();
    }
    
    /**
     * The order of additions is the order shown in the settings dialog. About, Contact, font size,
     * tabs and notifications are always present. SendToApRunnable is added only when
     * ApService.isAp; the edition entry appears unless exactly one edition is listed, so a null
     * list still shows it. Twitter and Facebook entries need availability, and the weather unit
     * entry needs the US edition.
     */
    private List<SettingsRunnable> generateSettingsRunnables()
    {
    	boolean singleEdition = (EditionUtils.getEditions() != null && EditionUtils.getEditions().size() == 1);
    	
        List<SettingsRunnable> settings = new ArrayList<SettingsRunnable>();
        settings.add(new AboutRunnable(this));
        
	    if(ApService.isAp(this))
	    {
	    	settings.add(new SendToApRunnable(this));
	    }
	    
        settings.add(new ContactRunnable(this));
        if(!singleEdition) {
            settings.add(new EditionRunnable(this));
        }
        if(TwitterUtils.isAvailable(this))
        {
            settings.add(new TwitterAccountRunnable(this));
        }
        
        if (FacebookService.isAvailable(this)) {
            settings.add(new FacebookAccountRunnable(this));
        }
        boolean isArticlePager = this instanceof ArticlePagerActivity;
        settings.add(new FontSizeRunnable(this, isArticlePager));
        boolean hasUnitOption = ((ApApplication)this.getApplication()).getUsEdition();
		if(hasUnitOption){
			settings.add(new WeatherUnitRunnable(this,this instanceof WeatherActivity));
		}

        settings.add(new TabsRunnable(this,getString(R.string.tabs)));
        settings.add(new NotificationsRunnable(this,getString(R.string.notifications)));

		return settings;
    }
    
    /**
     * Titles are copied into the array in list order, so the dialog's which index picks the
     * matching SettingsRunnable; the dialog is built inside runOnUiThread, so the method works
     * from any thread.
     */
    private void displaySettings()
    {
        final List<SettingsRunnable> settings = generateSettingsRunnables();
        final CharSequence[] settingsOptions = new CharSequence[settings.size()];
        
        for(int i = 0; i < settingsOptions.length; i++)
        {
            settingsOptions[i] = settings.get(i).getTitle();
        }
        
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setTitle(getString(R.string.settings));
                builder.setItems(settingsOptions, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        SettingsRunnable runnable = settings.get(which);
                        runnable.run();
                    }
                });
                builder.show();
            }
        });
    }
    
    /**
     * With no categories, the given block opens directly without a loading dialog; with one, that
     * category opens with a loading dialog. With several, a chooser appears, titled with the
     * parent block's name, or a generic title when the first category has no parent id. If a
     * parent id is set but its block can't be loaded, no dialog appears.
     */
    private void displayCategoryDialog(final Block selectedCategoryBlock, final List<Block> categories, final int tabIndex)
    {
        if (categories.isEmpty()) {
            selectBlock(selectedCategoryBlock, tabIndex, null);
        }
        else
        {
            final CharSequence[] blockOptions = new CharSequence[categories.size()];
            for(int i = 0; i < categories.size(); i++)
            {
                blockOptions[i] = categories.get(i).getName();
            }
            
        	if(categories.size() == 1)
        	{
        		selectBlock(categories.get(0), tabIndex, showTabLoadingDialog());
        	} 
        	else {
        		runOnUiThread(new Runnable()
        		{
        			public void run()
        			{
        				String dialogName = getString(R.string.categories);
        				String parentId = categories.get(0).getParentId();
        				Block parent = null;
        				if(parentId != null)
        				{
        					parent = BlockUtils.loadBlock(HomeActivity.this, parentId);
        					if(parent == null) return;
        					dialogName = parent.getName();
        				}
        				AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        				builder.setTitle(dialogName);
        				builder.setItems(blockOptions, new DialogInterface.OnClickListener()
        				{
        					public void onClick(DialogInterface dialog, int which)
        					{
        						logger.d("CLICK!");
        						selectBlock(categories.get(which), tabIndex, showTabLoadingDialog());
        					}
        				});
        				// Kept so that tab clicks in initializeTabBar are ignored while this
        				// chooser is open.
        				alertDialog = builder.show();
        			}
        		});
        	}
        }
    }
    
    /**
     * Opens the screen for a block, descending through grouping blocks first. It may run on a pool
     * thread, so the view and activity work at the end is posted with runOnUiThread. The new
     * screen is started for SHOULD_CLOSE_REQUEST with the block id, tab view index, category name,
     * breaking id and scroll position; any loading dialog is dismissed and this screen finishes.
     */
    protected void selectBlock(final Block selectedCategoryBlock, final int tabViewIndex, final AlertDialog tabLoading)
    {
        logger.d("selectedCategoryBlock.getName(): " + selectedCategoryBlock.getName());
        logger.d("  selectedCategoryBlock.getId(): " + selectedCategoryBlock.getId());
        logger.d("                   tabViewIndex: " + tabViewIndex);
        
        if(BlockUtils.isGrouping(selectedCategoryBlock))
        {
            // "Grouping" means that there are more categories in this macro-category
            MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(this).getBlockHelper();
            List<Block> children = blockHelper.loadChildren(selectedCategoryBlock.getId());
            
            // Prefer the 'Headlines' child, otherwise fall back to the first child
            Block headlineBlock = null;
            // A child named exactly Headlines, matched case-sensitively, wins; otherwise the first
            // child is used, and the recursion repeats until a non-grouping block is reached.
            for(Block block : children)
            {
                if(block.getName().equals("Headlines"))
                {
                    if(tabLoading != null) try { tabLoading.dismiss(); } catch (Exception e) { App.e(getClass(), e);}
                    headlineBlock = block;
                    break;
                }
            }
            
            if(headlineBlock == null) headlineBlock = children.get(0);
            selectBlock(headlineBlock, tabViewIndex, tabLoading);
        }
        else
        {
            logger.d("is not grouping");
            // This block doesn't have any more sub-blocks
            // So all we have to do is set up an Intent for this
            Intent i = null;
            // Photo modules open the gallery, static links open the embedded browser with the
            // block's URL and breadcrumb, and any other block opens the article list.
            if(BlockUtils.isPhotoModule(selectedCategoryBlock))
            {
                /* PHOTO galleries intent */
                i = new Intent(this, PhotoGalleryActivity.class);
            }
            else if(BlockUtils.isStaticLink(selectedCategoryBlock))
            {
                // A "usernews" link opens an e-mail to the address
                // that follows the prefix in the url
            	String urlPrefix = "http://wlappurl/usernews:";
                // Everything after the prefix is used as the recipient. The mail opens with an
                // empty body and no screen change, so this screen stays.
                if(selectedCategoryBlock.getUrl().startsWith(urlPrefix))
                {
                		String toEmail = selectedCategoryBlock.getUrl().substring(urlPrefix.length());
                		String subject = getString(R.string.application_name)+" "+getString(R.string.user_submission_subject);
                		String body = "";
            		EmailService.send(this, new String[]{ toEmail }, subject, body, null);
                    if(tabLoading != null) try { tabLoading.dismiss(); } catch (Exception e) { App.e(getClass(), e);}
                    return;
                }
                
                
                /* Static links intent */
                i = new Intent(this, EmbeddedWebBrowserActivity.class);
                i.putExtra(Enums.AppIntent.EMBEDDED_WEB_BROWSER_URL.toString(), selectedCategoryBlock.getUrl());
                i.putExtra(Enums.AppIntent.CATEGORY_DESCRIPTION.toString(), generateBlockCategoryText(selectedCategoryBlock));
            }
            else
            {
                /* Articles module intent */
                i = new Intent(this, ArticleListActivity.class);
            }
                    
            i.putExtra(Enums.AppIntent.ARTICLE_LIST_ACTIVITY_BLOCK_ID.toString(), selectedCategoryBlock.getId());
            i.putExtra(Enums.AppIntent.SELECTED_TAB.toString(), tabViewIndex);

            i.putExtra(Enums.AppIntent.SELECTED_CATEGORY.toString(), selectedCategoryBlock.getName());
            
            addBreakingContentToIntent(i);       
            addHorizontalScrollPositionToIntent(i);
            i.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));

            final Intent categoryIntent = i;
            
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    selectTab(tabViewIndex, selectedCategoryBlock.getName());  // Needs to be run first
                    try {
                        if (tabLoading != null) tabLoading.dismiss();
                    }
                	catch(Exception e) {
                		App.e(getClass(), e);
                	}
                    startActivityForResult(categoryIntent, SHOULD_CLOSE_REQUEST);
                    setResult(RESULT_OK);
                    finish();
                	((ApApplication)getApplication()).overridePendingTransition_new(HomeActivity.this, 0, 0);
                }
            });
        }
    }
    
    /**
     * Marks as selected the scroll-bar view whose text equals newSelectedCategory and scrolls it
     * into view after 100 ms. The holder's children are taken to be in the same order as
     * backgroundLoadedData.categories, and only that many are checked; nothing happens when the
     * name or the categories are null.
     */
    protected void selectCategory(String newSelectedCategory)
    {
        logger.d("newSelectedCategory: " + newSelectedCategory);
        
        // Deselect the other Categories
        LinearLayout holder = (LinearLayout) findViewById(R.id.category_scroll_bar_view_holder);
        
        // Make sure the TextView is in the viewport
        // Reset the scroll field to match the button
        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.category_scroll_bar_scrollView);
        scrollView.setSmoothScrollingEnabled(true);
        
        if(newSelectedCategory != null && backgroundLoadedData.categories != null)
        {
            for(int i = 0; i < backgroundLoadedData.categories.size(); i++)
            {
                TextView categoryView = (TextView)holder.getChildAt(i);
                if(categoryView != null)
                {
                    if(categoryView.getText().toString().compareTo(newSelectedCategory) == 0)
                    {
                        // This is the selected category
                    	categoryView.setSelected(true);
                        categoryTextView = categoryView;
                        
                        Handler h = new Handler();
                        h.postDelayed(new Runnable()
                        {
                        	public void run()
                        	{
                        		HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.category_scroll_bar_scrollView);
                                scrollView.smoothScrollTo(categoryTextView.getLeft(), 0);
                        	}
                        }, 100);
                    }
                }   
            }
        }
    }
    
    protected void selectTab(int newTabViewIndex) {
        selectTab(newTabViewIndex, null);
    }
    
    /**
     * Deselects the view at the old tabViewIndex, stores the new index, then selects the new view
     * and sets tabViewName for analytics labels. IDENTITY_TAB maps to the identity tab view; any
     * other value is a child index in the tab holder, dividers included, and an index past the end
     * yields null, which is skipped.
     */
    protected void selectTab(int newTabViewIndex, String tabTitle)
    {
        logger.d("newTabViewIndex: " + newTabViewIndex);
        
        RelativeLayout tab = null;
        
        // Deselect the previous Selected Tab
        if(tabViewIndex == IDENTITY_TAB)
        {
            tab = (RelativeLayout) findViewById(R.id.home_tab_identity);
        }
        else
        {
            LinearLayout holder = (LinearLayout) findViewById(R.id.home_block_tab_holder);
            tab = (RelativeLayout) holder.getChildAt(tabViewIndex);
        }
        
        if(tab != null) tab.setSelected(false);
        
        tabViewIndex = newTabViewIndex;
        
        // Select the new tab
        if(tabViewIndex == IDENTITY_TAB)
        {
            tab = (RelativeLayout) findViewById(R.id.home_tab_identity);
            tabViewName = "FRONT_PAGE";
        }
        else
        {
            LinearLayout holder = (LinearLayout) findViewById(R.id.home_block_tab_holder);
            logger.d("blockTabHolder.getChildAt(tabIndex): " + holder.getChildAt(tabViewIndex));
            tab = (RelativeLayout) holder.getChildAt(tabViewIndex);
            
            // Falls back to an empty name, after logging, when the view is missing or isn't a
            // TabLayout.
            try {
                tabViewName = ((TabLayout)tab).getBlock().getName();
            }
            catch (Exception e)
            {
                App.e(getClass(), e);
                tabViewName = "";
            }
        }

        if(tab != null) tab.setSelected(true);        
    }
    
    /**
     * Hides the scroll bar when there are no categories, on the identity tab, or when there is
     * only one category; otherwise it rebuilds one TextView per category. A category starts
     * selected when its id equals categoryBlockId or the current block's parent id, and that check
     * runs only after setCurrentBlock has been called.
     */
    protected void updateCategoryScrollBar()
    {
        logger.d("updateCategoryScrollBar()");
        
        // Update the possible categories to select
        RelativeLayout categoryTabSelector = (RelativeLayout) findViewById(R.id.category_scroll_bar);
        if(backgroundLoadedData.categories == null)
        {
            categoryTabSelector.setVisibility(View.GONE);
            return;
        }
        
        logger.d("categories.size(): " + backgroundLoadedData.categories.size());
        
        if(tabViewIndex == IDENTITY_TAB || backgroundLoadedData.categories.size() == 1)
        {
            categoryTabSelector.setVisibility(View.GONE);
            return;
        }
        
        // Need to toggle if a category was already selected
        
        final LinearLayout categoryBlockHolder = (LinearLayout) findViewById(R.id.category_scroll_bar_view_holder);
        categoryBlockHolder.removeAllViews();
        
        for(int i = 0; i < backgroundLoadedData.categories.size(); i++)
        {
            final Block block = backgroundLoadedData.categories.get(i);
            final TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColorStateList(R.drawable.casual_block_color_selector));
            textView.setTextSize(Fonts.getCategoryBarFontSize(this));
            textView.setPadding(10, 0, 10, 0);
            textView.setText(block.getName());
            textView.setFocusable(true);
            textView.setClickable(true);
            textView.setOnClickListener(new UserActionLog.OnClickListener(String.format("Block Name = '%s', ID = '%s'", block.getName(), block.getId()))
            {
                public void onClickLogged(View view)
                {
                    logger.d("CLICK!");
                    
                     // track page view and event
                    TrackerUtils.addCustomVar(HomeActivity.this);
            		EasyTracker.getTracker().trackPageView(String.format(getString(R.string.pageview_subcategory), tabViewName, block.getName()));
            		EasyTracker.getTracker().dispatch();
            		
            		TrackerUtils.addCustomVar(HomeActivity.this);
            		EasyTracker.getTracker().trackEvent(getString(R.string.selected_subcategory), block.getName(), tabViewName, -1);
            		EasyTracker.getTracker().dispatch();
            		
            		// Deselect the other Views
                    for(int i = 0; i < categoryBlockHolder.getChildCount(); i++)
                    {
                        categoryBlockHolder.getChildAt(i).setSelected(false);
                    }
                    
                    // Select this button
                    textView.setSelected(true);
                    
                    // On click, every category view is deselected before this one is selected, so
                    // only one stays marked. The field tabViewIndex is read at click time, so the
                    // next screen keeps the same tab.
                    selectBlock(block, tabViewIndex, showTabLoadingDialog());
                }
            });
            
            if (currentBlock != null) {
                if (block.getId().equals(categoryBlockId) || block.getId().equals(currentBlock.getParentId())) {
                    textView.setSelected(true);
                    categoryTextView = textView;
                }
            }

            categoryBlockHolder.addView(textView);
        }
        
        categoryTabSelector.setVisibility(View.VISIBLE);

    }
    
    /**
     * Null hides the bar and clears its text; any other value, even an empty one, shows it. Errors
     * such as a missing view are logged instead of thrown.
     */
    protected void updateCategoryHeaderBar(String text)
    {
        logger.d("updateCategoryHeaderBar(" + (text == null ? "null)" : ("\"" + text + "\")")));
        try
        {
            LinearLayout categoryHeaderBar = (LinearLayout) findViewById(R.id.category_header_bar);
            TextView textField = (TextView) findViewById(R.id.category_header_bar_textView);

            if(text == null)
            {
                // Empty the string and hide the box
                categoryHeaderBar.setVisibility(View.GONE);
                textField.setText("");
            }
            else
            {
                // Change the string and make sure the box is visible
                textField.setText(text);
                categoryHeaderBar.setVisibility(View.VISIBLE);
            }
       }
        catch(Exception e)
        {
            App.e(getClass(), e);
        }
    }
    
    protected void updateLoadingBarText(String text)
    {
        TextView loadingText = (TextView) findViewById(R.id.home_loading_text);
        loadingText.setText(text);
    }
    
    String getLoadingBarText() {
        TextView loadingText = (TextView) findViewById(R.id.home_loading_text);
        return loadingText.getText().toString();
    }
    
    /**
     * The text is always updated, but the slide-up and the ellipsis timer start only when the bar
     * isn't already flagged as showing, so repeated calls just change the text.
     */
    protected void showProgressInformationBar(String text)
    {
        FrameLayout loadingBar = (FrameLayout) findViewById(R.id.home_loading_bar);
        
        updateLoadingBarText(text);
        
        if(!isProgressDialogShowing())
        {
            setProgressDialogShowing(true);
            
            loadingBar.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            loadingBar.startAnimation(animation);
            
            // Animate the ellipsis
            getProgressTimer().scheduleAtFixedRate(new LoadingAnimation(), 250, 500); // Wait 250 ms, then run 2 times a second
            
        }
    }
    
    /**
     * Does nothing unless the bar is flagged as showing. It cancels the shared timer, which stops
     * ellipsis tasks scheduled by any screen, then starts the slide-down; startDelay is the
     * animation's start offset in ms, and -1 means no offset. The view is set GONE right after the
     * animation starts.
     */
    protected void hideProgressInformationBar(long startDelay)
    {
        FrameLayout loadingBar = (FrameLayout) findViewById(R.id.home_loading_bar);
        
        if(isProgressDialogShowing())
        {
            cancelProgressTimer();
            
            setProgressDialogShowing(false);
            
            // Disappear
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
            if(startDelay != -1) animation.setStartOffset(startDelay);
            loadingBar.startAnimation(animation);
            loadingBar.setVisibility(View.GONE);
        }
    }
        
    /**
     * Ignores null content or an empty title. It shows the bar only if it was GONE, wires the
     * close button to dismiss this item, and records its id so that navigation intents carry it.
     */
    private void showBreaking(Content breakingContent) {
        if(breakingContent == null || breakingContent.getTitle().length() == 0) return;
        
        RelativeLayout breakingBar = (RelativeLayout) findViewById(R.id.home_breaking_bar);
        
        BreakingTextView breakingText = (BreakingTextView) findViewById(R.id.home_breaking_bar_text);
        if(breakingText != null) breakingText.setText(breakingContent.getTitle());
        if(breakingBar != null) if(breakingBar.getVisibility() == View.GONE) breakingBar.setVisibility(View.VISIBLE);
        
        View breakingClose = findViewById(R.id.home_breaking_bar_close);
        if(breakingClose != null) breakingClose.setOnClickListener(new BreakingCloseOnClickListener(breakingContent));
        
        setBreakingContentId(breakingContent.getId());
    }
    
    /**
     * Clearing the id means screens opened afterwards won't show this item.
     */
    private void closeBreaking()
    {
        RelativeLayout breakingBar = (RelativeLayout) findViewById(R.id.home_breaking_bar);
        breakingBar.setVisibility(View.GONE);
        setBreakingContentId(null);
    }
    
    /**
     * Holds the item that was shown when the bar was filled, so a close dismisses that exact item
     * through BreakingContentHelper even if the bar has changed since.
     */
    private final class BreakingCloseOnClickListener implements View.OnClickListener {

        private final Content content;

        public BreakingCloseOnClickListener(Content content) {
            this.content = content;
        }

        @Override
        public void onClick(View v) {
            closeBreaking();
            BreakingContentHelper breakingContentHelper = BreakingContentHelper.getInstance(HomeActivity.this);
            breakingContentHelper.dismiss(content);
        }
        
    }

    private void cancelProgressTimer()
    {
        getProgressTimer().cancel();
        progressTimer = null;
    }
    
    /**
     * Logs a page view and an event, then starts FrontpageActivity with the breaking id and scroll
     * position. This screen finishes unless its class is exactly FrontpageActivity, so a subclass
     * of FrontpageActivity still finishes.
     */
    protected void openFrontpage()
    {
        logger.d("openFrontpage()");
        
        // track page view and event
        TrackerUtils.addCustomVar(HomeActivity.this);
		EasyTracker.getTracker().trackPageView(String.format(getString(R.string.pageview_category), getString(R.string.trackinglabel_frontpage)));
		EasyTracker.getTracker().dispatch();
		
		TrackerUtils.addCustomVar(HomeActivity.this);
		EasyTracker.getTracker().trackEvent(getString(R.string.selected_category), getString(R.string.trackinglabel_frontpage), "", -1);
		EasyTracker.getTracker().dispatch();
		
        Intent i = new Intent(this, FrontpageActivity.class);
        
        addBreakingContentToIntent(i);       
        addHorizontalScrollPositionToIntent(i);
        i.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));

        setResult(RESULT_OK);
        startActivity(i);
        
    	((ApApplication)getApplication()).overridePendingTransition_new(this, 0, 0);
    	
        if(getClass() != FrontpageActivity.class) finish();
    }

    /**
     * Unwraps the HeaderViewListAdapter that ListView uses when headers or footers are added and
     * returns the ContentAdapter inside it; null if the view id doesn't resolve or no adapter is
     * set.
     */
    protected ContentAdapter getCurrentContentAdapter(int contentListViewResourceId)
    {
        ContentAdapter adapter = null;
        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) findViewById(contentListViewResourceId);
        if(pullToRefreshListView != null)
        {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter();
            if(headerAdapter != null)
            {
                adapter = (ContentAdapter) headerAdapter.getWrappedAdapter();
            }
        }
        return adapter;
    }
    
    /**
     * Subclasses return the load id of their own downloads. With the base value of null, only
     * broadcasts without a load id reach this screen's loading bar.
     */
    protected String downloadNotificationLoadId() {
        return null;
    }
    
    /**
     * Matches when both ids are null or both are equal strings. Example: an id of "a" on this
     * screen and an Intent without the extra do not match, while two nulls do.
     */
    private boolean compareLoadIds(Intent intent) {
        String myLoadId = downloadNotificationLoadId();
        String loadId = intent.getStringExtra(Enums.AppIntent.CONTENT_DOWNLOADING_LOAD_ID.toString());

        return (loadId == null && myLoadId == null) || (loadId != null && myLoadId != null && loadId.equals(myLoadId));

    }

    protected void setCurrentBlock(Block currentBlock) {
        this.currentBlock = currentBlock;
    }
    
    protected Block getCurrentBlock() {
        return currentBlock;
    }

    /**
     * The Timer is created as a daemon, so its thread doesn't keep the VM alive.
     */
    private static Timer getProgressTimer()
    {
        if(progressTimer == null)
        {
            progressTimer = new Timer(true);
        }
        return progressTimer;
    }
    
    protected void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }
    
    protected String getCategoryDescription() {
        return this.categoryDescription;
    }

    private void setBreakingContentId(String breakingContentId)
    {
        this.breakingContentId = breakingContentId;
    }
    
    private String getBreakingContentId()
    {
        return breakingContentId;
    }
    
    private void setLocalBlock(Block _localBlock) {
        this.localBlock = _localBlock;
    }
    
    private Block getLocalBlock() {
        return this.localBlock;
    }
    
    private void setScrollBeenAdjusted(boolean scrollBeenAdjusted)
    {
        this.scrollBeenAdjusted = scrollBeenAdjusted;
    }
    
    private boolean hasScrollBeenAdjusted()
    {
        return this.scrollBeenAdjusted;
    }
    
    private void setProgressDialogShowing(boolean progressDialogShowing)
    {
        this.progressDialogShowing = progressDialogShowing;
    }
    
    private boolean isProgressDialogShowing()
    {
        return this.progressDialogShowing;
    }

    /**
     * Synchronized so that concurrent first calls build only one Facebook object from the
     * configured application id.
     */
    protected synchronized Facebook getFacebook() {
        if (_facebook == null) {
            _facebook = new Facebook(getString(R.string.facebook_application_id));
        }
        return _facebook;
    }
    
    protected GAnalyticsTracker getTracker() {
        return tracker;
    }

    /**
     * Opens SearchActivity with the selected tab, the current block's id when one is set, the
     * header text as the category description and the breaking id. This screen stays open and
     * closes only if search returns RESULT_OK through onActivityResult.
     */
    void openSearch() {
        TextView categoryDescription = (TextView) findViewById(R.id.category_header_bar_textView);
        String categoryDescriptionValue = (String) categoryDescription.getText();
        
        Intent i = new Intent(this, SearchActivity.class);
        i.putExtra(Enums.AppIntent.SELECTED_TAB.toString(), tabViewIndex);
        if (this.getCurrentBlock() != null) {
            i.putExtra(Enums.AppIntent.SEARCH_ACTIVITY_BLOCK_ID.toString(), this.getCurrentBlock().getId());
        }
        i.putExtra(Enums.AppIntent.CATEGORY_DESCRIPTION.toString(), categoryDescriptionValue);
        this.addBreakingContentToIntent(i);
        i.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));
        startActivityForResult(i, SHOULD_CLOSE_REQUEST);
        setResult(RESULT_OK);
    }

    /**
     * Screen off starts the background-context timer as onPause does, and screen on resets its
     * start time as onResume does, so time with the screen off counts like time in the background.
     */
    private final class ScreenOffBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
            {
                // Start the background timer
                BackgroundContextService.startInBackground();
            }
            else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON))
            {
                // Reset the start time for the activity
                // (cancels the timer if it went off)
                BackgroundContextService.resetStartTimeInBackground(HomeActivity.this);
            }

        }
    }
    
    /**
     * The message falls back to the generic loading text, and the bar is shown only for broadcasts
     * whose load id matches this screen.
     */
    private final class ContentDownloadStartedBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String message = intent.getStringExtra(Enums.AppIntent.CONTENT_STARTED_DOWNLOADING_LOADING_TEXT.toString());
            if (message == null) {
                message = getString(R.string.loading);
            }
            if (compareLoadIds(intent)) {
                showProgressInformationBar(message);
            }
        }
    }
    
    /**
     * For a matching load id, an optional final message replaces the bar text before the bar
     * slides away with a 3000 ms offset; finishDownloadAction runs for every finished broadcast.
     */
    private final class ContentDownloadFinishedBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (compareLoadIds(intent)) {
                String message = intent.getStringExtra(Enums.AppIntent.CONTENT_FINISHED_DOWNLOADING_MESSAGE.toString());
                logger.d(Enums.AppIntent.CONTENT_FINISHED_DOWNLOADING_MESSAGE.toString()+": "+message);
                if (message != null) {
                    showProgressInformationBar(message);
                }
                hideProgressInformationBar(3000);
            }
            finishDownloadAction();
        }
    }
    
    /**
     * If the bar was hidden, the show call starts it and the hide call right after cancels the
     * timer, so only the failure text and the slide animations appear.
     */
    private final class ContentDownloadFailedBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (compareLoadIds(intent)) {
                showProgressInformationBar(getString(R.string.failed_downloading_content));
                hideProgressInformationBar(3000);
            }
        }
    }
    
    private final class PublisherMediaDownloadFinishedBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            finishSourceMediaDownloadAction();
        }
    }
    
    /**
     * Loads the content off the main thread; a missing id or missing content closes the bar,
     * otherwise the bar shows the new item.
     */
    private final class BreakingNewsBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            final String contentId = intent.getStringExtra(Enums.AppIntent.BREAKING_NEWS_CONTENT_ID.toString());
            
            new AsyncTask()
            {

                @Override
                protected Object doInBackground(Object... arg0)
                {
                    Content breakingContent = contentId != null ? grabContent(contentId) : null;
                    return breakingContent;
                }
                
                @Override
                protected void onPostExecute(Object result)
                {
                    Content breakingContent = (Content) result;
                    if(breakingContent != null)
                    {
                        // Show the breaking news
                        showBreaking(breakingContent);
                    }
                    else
                    {
                        closeBreaking();
                    }
                }
            }.execute();
        }
    }
    
    private final class FontChangedBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            updateFontSize();
        }
    }

    /**
     * Override for controlling the size of the font
     */
    protected void updateFontSize() {
        // Rebuilding the scroll bar gives every category TextView the new size, and the scroll
        // then brings the selected category back into view.
        initializeCategoryField();
        updateCategoryScrollBar();
        
        // Scroll to this category
        scrollToCategory();
    }
    
    /**
     * Sets RESULT_OK so that a parent waiting on SHOULD_CLOSE_REQUEST closes too, and finishes
     * unless the screen is already finishing.
     */
    private final class KillActivityBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            HomeActivity.this.setResult(RESULT_OK);
            if(!isFinishing())
            {
                finish();
            }
        }
    }

    /**
     * Field initializers run at construction on the caller's thread and capture the bar's text as
     * message; each update writes message plus one to three periods and is posted to the UI
     * thread, because run executes on the Timer's thread. The cycle goes from one period to two,
     * then three, then back to one; text that doesn't end in a period is left unchanged.
     */
    private final class LoadingAnimation extends TimerTask {
        private final TextView loadingText = (TextView) findViewById(R.id.home_loading_text);
        private final CharSequence message = loadingText.getText();
        
        public LoadingAnimation() {
            updateText(".");
        }
        
        @Override
        public void run() {
            
            String currentText = loadingText.getText().toString();
            
            // The longest suffix is checked first, since text ending in three periods also ends in
            // two and in one.
            if(currentText.endsWith("...")) {
                updateText(".");
            }
            else if(currentText.endsWith("..")){
                updateText("...");
            }
            else if(currentText.endsWith(".")) {
                updateText("..");
            }
        }
        
        private void updateText(final String updateText) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    
                    loadingText.setText(message + updateText);
                }});
        }
        
    }
    
    
}
