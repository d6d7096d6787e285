/*
 * Shows a swipeable pager of articles, with one WebView page for each content id passed in the
 * launching intent. initPassedData reads the ids and the starting index, dropping a leading null
 * slot and shifting the index down by one to match. showDataOnScreen then builds the pager through
 * openArticleTab. For each page, LoadArticle loads the content on ContentThreadPool, records the
 * page in articleDataSet, wires the share button and a media-download receiver, and posts
 * LoadArticleWebView to the UI thread. Selecting a page updates contentIndex, requests an ad and
 * dispatches analytics; tracking asked for a page that has not loaded yet waits in
 * delayedPageviews until its load finishes.
 */
package com.ap.ui.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.touchlab.ir.UserActionLog;

import com.ap.Enums.AppIntent;
import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.BackgroundContextService;
import com.ap.service.Fonts;
import com.ap.service.Logger;
import com.ap.service.PageViewService;
import com.ap.service.advertisement.AdViewHelper;
import com.ap.service.bitly.BitlyUtils;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.social.TwitterUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.service.store.helpers.MergedContentHelper.SavedContentHelper;
import com.ap.ui.HomeActivity;
import com.ap.ui.KillswitchTrackerActivity;
import com.ap.ui.VerveAdListener;
import com.ap.ui.photos.PhotoActivity;
import com.ap.utils.App;
import com.ap.utils.ContentThreadPool;
import com.ap.utils.NetworkThreadPool;
import com.ap.utils.ShareUtils;
import com.ap.utils.TrackerUtils;
import com.ap.widgets.pager.SingleTapGestureListener;
import com.ap.widgets.sharing.ShareOptionsRunnable;
import com.ap.widgets.sharing.ShareOptionsRunnable.ShareType;
import com.google.android.apps.analytics.easytracking.EasyTracker;
import com.garrotor.advert.AdRequest;
import com.garrotor.advert.AdView;
import com.viewpagerindicator.TitlePageIndicator;
import com.viewpagerindicator.TitleProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import mnn.Android.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Overrides hooks of KillswitchTrackerActivity (initPassedData, showDataOnScreen, updateFontSize,
 * isContentSaved and the download callbacks). Members such as backgroundLoadedData,
 * categoryTextView, tabViewIndex and tabViewName are inherited, not declared here.
 */
public class ArticlePagerActivity extends KillswitchTrackerActivity {
    private static final Logger logger = new Logger(ArticlePagerActivity.class);

    private ArticlePagerAdapter articlePagerAdapter;
    /**
     * Page position i shows contentIds[i], and the array length is the page count. After
     * adjustNullZeroIndexArray runs, any leading null placeholder has already been removed.
     */
    private String[] contentIds;
    /**
     * The position of the page currently selected. Menu actions and isContentSaved read it, and
     * onSaveInstanceState stores it.
     */
    private int contentIndex;
    /**
     * When true, non-null ids are loaded from the saved-content store instead of the regular one.
     */
    private boolean savedContent;
    private String selectedCategory;
    /**
     * Set when an article image opens PhotoActivity, so the next toggleTabBar call is skipped once
     * and the bar does not flip for that tap.
     */
    private boolean suppressToggle;

    /**
     * Created lazily by the first showTheAd that finds the container, reused for every later page,
     * and detached in onDestroy.
     */
    private AdView mAdView;

    /**
     * Counts page selections made through the pager listener during this activity's life.
     */
    int viewCount=0;
    
    public int getContentIndex() {
        return contentIndex;
    }

    public void setContentIndex(int contentIndex) {
        this.contentIndex = contentIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPassedData(Bundle savedInstanceState) {
        super.initPassedData(savedInstanceState);

        // passed data
        Intent intent = getIntent();

        // Defaults to false, so the regular content store is used unless the caller asked for
        // saved content.
        setSavedContent(intent.getBooleanExtra(AppIntent.ARTICLE_ACTIVITY_SAVED_CONTENT.toString(), false));


        // Fills contentIds as a side effect, so it must run before the index below is computed. It
        // reports whether a leading null slot was removed.
        boolean zeroIndexAdjust = adjustNullZeroIndexArray(intent);
        if (savedInstanceState == null) {
            // On a fresh launch the intent's index counts the placeholder slot, so it is shifted
            // down. For example, index 3 with a leading null becomes page 2. A restored index was
            // saved already adjusted and is used as is, while the ids are always re-read from the
            // intent.
            setContentIndex(intent.getIntExtra(AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX.toString(), 0) - (zeroIndexAdjust ? 1 : 0));
        } else {
            setContentIndex(savedInstanceState.getInt(AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX.toString(), 0));
        }

        // -1 when the intent carries no tab.
        int notificationSelectedTab = intent.getIntExtra(AppIntent.SELECTED_TAB.toString(), -1);
        selectTab(notificationSelectedTab);

        String categoryDescription = intent.getStringExtra(AppIntent.CATEGORY_DESCRIPTION.toString());
        setCategoryDescription(categoryDescription);

        this.selectedCategory = intent.getStringExtra(AppIntent.SELECTED_CATEGORY.toString());
    }

    @Override
    protected void showDataOnScreen() {
        super.showDataOnScreen();

        // The pager must exist before the category header is adjusted below.
        openArticleTab();

        if (this.selectedCategory != null) {
            selectCategory(this.selectedCategory);
        }

        // No categories clears the header, and exactly one category shows its name. With more than
        // one category the header is left as it is.
        if (backgroundLoadedData.categories == null) {
            this.updateCategoryHeaderBar(null);
        } else if (backgroundLoadedData.categories.size() == 1) {
            this.updateCategoryHeaderBar(backgroundLoadedData.categories.get(0).getName());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the ad view from its container and drops the reference so it is not reused.
        if (mAdView != null) {
            ViewGroup adRelativeLayout = (ViewGroup)findViewById(R.id.adViewContainer);
            adRelativeLayout.removeView(mAdView);
            mAdView = null;
        }

        // Destroys the WebViews of pages still recorded in articleDataSet and unregisters their
        // receivers. The logged count is WebViews created minus WebViews destroyed, so a page
        // whose content never loaded, and so was never recorded, still counts.
        if(articlePagerAdapter != null){
            articlePagerAdapter.cleanUpStragglers();
            App.w(getClass(), "WebView count for GC_ : "+articlePagerAdapter.getWebViewCount());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The index is stored after the placeholder adjustment, which is why initPassedData reads
        // it back without subtracting one.
        outState.putInt(AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX.toString(), this.getContentIndex());
        outState.putStringArray(AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString(), this.getContentIds());
        outState.putInt(AppIntent.SELECTED_TAB.toString(), this.tabViewIndex);
        outState.putString(AppIntent.SELECTED_CATEGORY.toString(), this.selectedCategory);
        outState.putString(AppIntent.CATEGORY_DESCRIPTION.toString(), this.getCategoryDescription());
    }

    protected void showInformation(String message) {
        // Always updates the text, but slides the bar up only when it is currently GONE. A second
        // message while the bar is showing just replaces the text. fillAfter keeps the bar at the
        // animation's end position.
        final FrameLayout loadingBar = (FrameLayout) findViewById(R.id.home_loading_bar);
        TextView loadingText = (TextView) findViewById(R.id.home_loading_text);
        loadingText.setText(message);

        if (loadingBar.getVisibility() == View.GONE) {
            loadingBar.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            animation.setDuration(1000);
            animation.setFillAfter(true);
            loadingBar.startAnimation(animation);
        }
    }

    /**
     * Slides the bar down after offset milliseconds and sets it GONE once the animation ends. The
     * 3000 passed by the menu actions keeps a message visible for about three seconds.
     */
    protected void hideInformation(long offset) {
        final FrameLayout loadingBar = (FrameLayout) findViewById(R.id.home_loading_bar);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animation.setStartOffset(offset);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadingBar.setVisibility(View.GONE);
            }
        });
        loadingBar.startAnimation(animation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.article, menu);
        return true;
    }

    /**
     * The save/delete state needs a storage lookup, so it runs on ContentThreadPool. The method
     * returns before that lookup finishes, and the items change only when the posted UI runnable
     * runs.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Note: This happens on demand as the action menu needs to be
        // displayed.
        Runnable r = new Runnable() {
            public void run() {
                // loading the content is done off the UI thread
                final boolean contentSaved = isContentSaved();

                // the thread pool is not the main thread so run the
                // display events on the UI
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Save and delete are shown one at a time: a stored article shows only
                        // delete, and any other article shows only save. Missing items are
                        // skipped.
                        if (contentSaved) {
                            MenuItem mi = menu.findItem(R.id.save);
                            if (mi != null) {
                                mi.setVisible(false);
                            }
                            mi = menu.findItem(R.id.delete);
                            if (mi != null) {
                                mi.setVisible(true);
                            }
                        } else {
                            MenuItem mi = menu.findItem(R.id.save);
                            if (mi != null) {
                                mi.setVisible(true);
                            }
                            mi = menu.findItem(R.id.delete);
                            if (mi != null) {
                                mi.setVisible(false);
                            }
                        }
                    }
                });
            }
        };
        ContentThreadPool.run(r);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * position must be a valid index into contentIds. The result may be null. The saved store is
     * used only when the saved flag is set and the id is non-null, so a null id always goes to
     * ContentUtils.loadContent. Unlike loadContent, nothing is logged.
     */
    private Content getContentUnsafe(int position) {
        String contentId = this.contentIds[position];
        Content content = (isSavedContent() && contentId != null) ? ContentUtils.loadSavedContent(this, contentId) : ContentUtils.loadContent(this, contentId);
        return content;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item applies to the currently selected page. Its content is loaded on the calling UI
        // thread, and when none is found the selection is consumed without any action.
        Content content = this.getContentUnsafe(getContentIndex());
        if (content == null)
            return true; // Just ignore

        switch (item.getItemId()) {
            case R.id.save:
                // Saves the content and starts downloading its media, then shows a confirmation
                // for about three seconds.
                ContentUtils.saveMediaReferencesAndDownload(this, content);
                this.showInformation(this.getString(R.string.articleSaved));
                this.hideInformation(3000);
                return true;
            case R.id.share:
                // Runs the share options on the current thread instead of posting them to a pool.
                ShareOptionsRunnable shareRunnable = new ShareOptionsRunnable(this, content.getId(), ShareType.CONTENT, this.getFacebook());
                shareRunnable.run();
                return true;
            case R.id.delete:
                // Removes the content, then shows a confirmation for about three seconds.
                ContentUtils.delete(this, content);
                this.showInformation(this.getString(R.string.articleDeleted));
                this.hideInformation(3000);
                return true;
            default:
                break;
        }

        // Any other menu ids fall through to the superclass.
        boolean handled = super.onOptionsItemSelected(item);

        return handled;
    }

    @Override
    protected boolean isContentSaved() {
        // Reports whether the saved-content store holds the selected page's content. It is called
        // from the ContentThreadPool runnable in onPrepareOptionsMenu as well as through the
        // superclass.
        SavedContentHelper helper = MergedContentHelper.getInstance(this).getSavedContentHelper();
        Content content = getContentUnsafe(getContentIndex());

        return helper.exists(content);
    }

    /**
     * Sets contentIds from the intent's id array, which must be present. For example, [null, "a",
     * "b"] becomes ["a", "b"] and the method returns true, while ["a", "b"] is used as the same
     * array and it returns false. Only index zero is checked for null.
     */
    private boolean adjustNullZeroIndexArray(Intent intent) {
        boolean adjusted = false;
        String[] idArr = intent.getStringArrayExtra(AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString());

        // The array is expected to have null in position zero. This is the
        // placeholder
        // for the breaking news item. To process the content items properly
        // the array needs to be adjusted by one and the starting position
        // needs to be adjusted
        // by minus one.
        if (idArr.length > 0 && idArr[0] == null) {
            adjusted = true;
        }

        if (adjusted) { // adjusted force new array - remove zero index element
            // Builds an array one shorter; the loop then copies idArr[j] into slot j-1.
            this.contentIds = new String[adjusted ? (idArr.length - 1) : idArr.length];
            // now shift the elements to the left zero index
            int zeroIndexingAdjustment = 1;
            for (int i = 0, j = adjusted ? zeroIndexingAdjustment : 0; j < idArr.length; i++, j++) {
                this.contentIds[i] = idArr[j];
            }
        } else { // No adjustement - use the string array as is
            this.contentIds = idArr;
        }

        return adjusted;
    }

    private void openArticleTab() {
        // Builds a new pager, adapter and indicator each time it is called, including from
        // updateFontSize, and replaces whatever home_holder held before.
        LinearLayout homeHolder = (LinearLayout) findViewById(R.id.home_holder);
        View articleViewPager = View.inflate(this, R.layout.article_viewpager, null);
        articlePagerAdapter = new ArticlePagerAdapter();
        final ViewPager pager = (ViewPager) articleViewPager.findViewById(R.id.articlePager);
        pager.setAdapter(articlePagerAdapter);
        TitlePageIndicator indicator = (TitlePageIndicator) articleViewPager.findViewById(R.id.indicator);
        indicator.setViewPager(pager);

        // The indicator registers itself as the pager's page-change listener, so page events reach
        // this code through the indicator instead.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Requests an ad, records the index used by the menu actions, updates the
                // viewed-articles counter, then tracks the page or defers tracking until it has
                // loaded.
                showTheAd(position);
                setContentIndex(position);
                BackgroundContextService.incrementArticlesViewedCount();
                App.i(ArticlePagerActivity.class,"onPageSelected: "+position);
                articlePagerAdapter.dispatchTracking(position);

                viewCount++;
                if(viewCount%4 == 0){
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Selecting an item other than the current one fires onPageSelected. Index 0 is already
        // current, so no event fires and tracking is dispatched by hand below; no ad request or
        // counter update happens for that first page.
        pager.setCurrentItem(contentIndex);
        if(contentIndex == 0){
            articlePagerAdapter.dispatchTracking(contentIndex);
        }

        // Replaces whatever view home_holder showed before with the new pager.
        homeHolder.removeAllViews();
        homeHolder.addView(articleViewPager);


        // A user preference decides whether the tab bars show in article view. The category bar
        // also needs categoryTextView to be set.
        UserProfileStore userStore = new UserProfileStore(this);
        RelativeLayout tabBar = (RelativeLayout) findViewById(R.id.home_tab_bar);
        RelativeLayout categoryTabBar = (RelativeLayout) findViewById(R.id.category_scroll_bar);
        if (userStore.isShowTabsInArticleView()) {
            tabBar.setVisibility(View.VISIBLE);
            if (categoryTextView != null) {
                categoryTabBar.setVisibility(View.VISIBLE);
            }
        } else {
            tabBar.setVisibility(View.GONE);
            categoryTabBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateFontSize() {
        super.updateFontSize();
        if(articlePagerAdapter != null){
            articlePagerAdapter.cleanUpStragglers();
        }
        openArticleTab();

    }

    @Override
    protected void finishDownloadAction() {
        // ArticlePagerActivity does not specifically support download
    }

    @Override
    protected void finishSourceMediaDownloadAction() {
        // ArticlePagerActivity does not specifically support download
    }

    private void setSavedContent(boolean savedContent) {
        this.savedContent = savedContent;
    }

    private boolean isSavedContent() {
        return this.savedContent;
    }

    private String[] getContentIds() {
        return contentIds;
    }

    /**
     * Runs 500 ms after a single tap on an article. The call following an image click only clears
     * suppressToggle. Otherwise it flips the tab bar; when the bar is being shown and categories
     * exist, the category bar is shown too and scrolled so the selected category's text sits at
     * its left edge.
     */
    private void toggleTabBar() {
        if (suppressToggle) {
            suppressToggle = false;
            return;
        }

        RelativeLayout tabBar = (RelativeLayout) findViewById(R.id.home_tab_bar);
        final RelativeLayout categoryTabBar = (RelativeLayout) findViewById(R.id.category_scroll_bar);
        final HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.category_scroll_bar_scrollView);
        scrollView.setSmoothScrollingEnabled(true);

        // True means the bar is hidden now and is about to be shown.
        final boolean showing = tabBar.getVisibility() == View.GONE;
        if (showing) {
            tabBar.setVisibility(View.VISIBLE);
        } else {
            tabBar.setVisibility(View.GONE);
        }

        final boolean categoryDefinitionsExist = (backgroundLoadedData.categories != null) && (categoryTextView != null);
        if (showing && categoryDefinitionsExist) {
            // The scroll runs 100 ms after the category bar is made visible below.
            final Handler scrollHandler = new Handler();
            scrollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HorizontalScrollView scrollView = (HorizontalScrollView) ArticlePagerActivity.this.findViewById(R.id.category_scroll_bar_scrollView);
                    scrollView.smoothScrollTo(categoryTextView.getLeft(), 0);
                }
            }, 100);
            categoryTabBar.setVisibility(View.VISIBLE);
        } else {
            categoryTabBar.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same store choice as getContentUnsafe but logs a missing article. It returns null
     * when the store has nothing for the id.
     */
    private Content loadContent(String contentId) {
        Content content;
        if (isSavedContent() && contentId != null) {
            content = ContentUtils.loadSavedContent(this, contentId);
            if (content == null) {
                this.logger.d("loadSavedContent is null - likely article has been deleted");
                return null;
            }
        } else {
            content = ContentUtils.loadContent(this, contentId);
            if (content == null) {
                this.logger.d("loadContent is null - likely article has been deleted");
                return null;
            }
        }

        return content;
    }


    /**
     * Loads the page's content on an AsyncTask. On the UI thread it creates the ad view once, sets
     * a new listener, then loads the display block and requests an ad on NetworkThreadPool. Any
     * failure is logged, and no ad is requested for that page.
     */
    private void showTheAd(final int position) {
        App.i(ArticlePagerActivity.class, "Showing Ad");

        AsyncTask task = new AsyncTask() {
            @Override
            protected Object doInBackground(Object... objects) {
                String contentId = getContentIds()[position];

                Content content = loadContent(contentId);

                return content;
            }

            @Override
            protected void onPostExecute(Object o) {
                try {
                    // If no content was found, getDisplayBlockId below throws; the outer catch
                    // logs it and no ad is requested for this page.
                    final Content content = (Content) o;
                    ViewGroup adRelativeLayout = null;

                    if (mAdView == null) { // This is to make sure we do setup
                        // only the first time.
                        adRelativeLayout = (ViewGroup)findViewById(R.id.adViewContainer);
                        if (adRelativeLayout != null) {
                            mAdView = AdViewHelper.applyAdView(ArticlePagerActivity.this, adRelativeLayout);
                        }
                    }

                    if (mAdView != null) {
                        // Attach listener for AdView before requesting the ad.
                        mAdView.setAdListener(new VerveAdListener(adRelativeLayout,ArticlePagerActivity.this));

                        final String displayBlockId = content.getDisplayBlockId();
                        // The block is loaded and the ad requested off the UI thread.
                        NetworkThreadPool.run(new Runnable() {
                            @Override
                            public void run() {
                                Block block = BlockUtils.loadBlock(ArticlePagerActivity.this, displayBlockId);
                                AdRequest request = AdViewHelper.generateAdRequest(ArticlePagerActivity.this, block);
                                // generateAdRequest can return null, for example for an unusable
                                // block; in that case no ad is requested.
                                if (request != null) {
                                    try {
                                        mAdView.requestAd(request, false);
                                    }catch(Exception e){
                                        App.e(ArticlePagerActivity.class, e);
                                    }
                                }
                            }
                        });
                    }
                }catch(Exception e){
                    App.e(ArticlePagerActivity.class, null,e);
                }
            }
        };
        task.execute();
    }

    /**
     * Each page is represented by an ArticleData object. articleDataSet holds only pages whose
     * content has loaded, keyed by position. delayedPageviews holds positions whose tracking was
     * asked for before their load finished.
     */
    class ArticlePagerAdapter extends PagerAdapter implements TitleProvider{

        /**
         * Goes up once for each WebView created in instantiateItem and down once for each one
         * destroyed.
         */
        private AtomicInteger webViewCounter = new AtomicInteger();
        /**
         * Written from ContentThreadPool threads in LoadArticle.run and read on the UI thread,
         * hence the concurrent map.
         */
        private Map<Integer,ArticleData> articleDataSet = new ConcurrentHashMap<Integer, ArticleData>();
        private Set<Integer> delayedPageviews = new HashSet<Integer>();

        /**
         * Read for the WebView count that onDestroy logs.
         */
        public int getWebViewCount(){
            return webViewCounter != null ? webViewCounter.get() : Integer.MIN_VALUE;
        }

        /**
         * For example, if the user swipes to page 5 before its load finishes, 5 is added here.
         * When LoadArticle for page 5 records it, checkDelayedPageviews dispatches the tracking
         * and removes 5 from the set.
         */
        public synchronized void dispatchTracking(int position){
            ArticleData data = articleDataSet.get(position);
            if( data != null){
                data.dispatchTracker();
            }else{
                delayedPageviews.add(position);
            }
        }

        /**
         * Returning POSITION_NONE makes ViewPager discard and rebuild every page whenever the
         * adapter's data set is reported changed.
         */
        @Override
        public int getItemPosition(Object object) {
            // always recreate the page views
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The holder view inflated in instantiateItem is the page's view.
            return view == ((ArticleData) object).getArticleHolderView();
        }


        /**
         * Builds a holder layout, creates a full-width WebView for it in code, and starts loading
         * the content on ContentThreadPool. It returns the ArticleData as the page's key right
         * away. The page enters articleDataSet only after LoadArticle succeeds.
         */
        @Override
        public Object instantiateItem(View collection, int position) {
            // The holder view holds the article WebView.
            ViewGroup articleHolderView = (ViewGroup) View.inflate(ArticlePagerActivity.this, R.layout.article_viewpager_child, null);

            ((ViewGroup) collection).addView(articleHolderView, 0);

            WebView articleWebView = new WebView(ArticlePagerActivity.this);
            // Counted as soon as it is created, before any content is known.
            webViewCounter.addAndGet(1);
            articleWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // the View Holder contains a child layout
            ViewGroup articleLinearLayout = (ViewGroup) articleHolderView.findViewById(R.id.article_linear_layout);
            articleLinearLayout.addView(articleWebView);

            ArticleData articleData = new ArticleData(articleHolderView, articleWebView);

            // Load the article content in the background and update the view
            ContentThreadPool.run(new LoadArticle(articleData, position));
            return articleData;
        }

        @Override
        public String getTitle(int position){
            // For example, position 2 of 7 pages gives " 3 of 7 " with the localized "of" string.
            // The spaces pad the indicator title.
            return " "+(position+1)+" "+getString(R.string.of)+" "+contentIds.length+" ";
        }


        @Override
        public void destroyItem(View collection, int position, Object object) {
            ArticleData datum = ((ArticleData) object);
            datum.clearBroadcastReceivers();

            articleDataSet.remove(position);

            ViewGroup articleHolderView = datum.getArticleHolderView();
            datum.destroyWebView();

            ((ViewPager) collection).removeView(articleHolderView);

        }

        @Override
        public int getCount() {
            return contentIds.length;
        }

        @Override
        public void startUpdate(View view) {

        }

        /**
         * No pager state is saved; the selected page is restored from the activity's own bundle
         * instead.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

        }

        @Override
        public void finishUpdate(View view) {

        }

        /**
         * Handles pages still recorded as loaded, which destroyItem has not released, then forgets
         * them all. Pages whose load never finished are not in the map and are left alone here.
         */
        void cleanUpStragglers(){
            for(ArticleData data : articleDataSet.values()){
                data.clearBroadcastReceivers();
                data.destroyWebView();
            }
            articleDataSet.clear();
        }

        /**
         * The per-page state: its holder view, its WebView, the content that LoadArticle sets, and
         * the receivers registered for that page.
         */
        class ArticleData {
            private Content content;
            private List<BroadcastReceiver> articleMediaDownloadFinishedBroadcastReceivers;
            private ViewGroup articleHolderView;
            private WebView webView;

            ArticleData(ViewGroup articleHolderView, WebView webView) {
                this.articleMediaDownloadFinishedBroadcastReceivers = new ArrayList<BroadcastReceiver>();
                this.articleHolderView = articleHolderView;
                this.webView = webView;
            }

            /**
             * Keeps the receiver so clearBroadcastReceivers can unregister it later. It is
             * registered on the activity, so it lives only as long as the activity.
             */
            public synchronized void addBroadcastReceiver(BroadcastReceiver receiver, String action) {
                this.articleMediaDownloadFinishedBroadcastReceivers.add(receiver);

                ArticlePagerActivity.this.registerReceiver(receiver,
                        new IntentFilter(action));
            }

            public ViewGroup getArticleHolderView() {
                return articleHolderView;
            }


            public synchronized WebView getWebView() {
                return webView;
            }


            /**
             * Safe to call more than once: after the first call webView is null, so the counter is
             * decremented only once. Later getWebView calls return null, which the loaders check
             * before touching the view.
             */
            public synchronized void destroyWebView() {
                try {
                    if (webView != null) {
                        webView.destroy();
                        articleHolderView.removeView(webView);
                        webView = null;
                        webViewCounter.addAndGet(-1);
                    }
                } catch (Exception e) {
                    App.e(this.getClass(), e);
                }
            }

            /**
             * Receivers stay in the list after they are unregistered, so a repeated call relies on
             * the catch below.
             */
            public synchronized void clearBroadcastReceivers() {
                for (BroadcastReceiver receiver : this.articleMediaDownloadFinishedBroadcastReceivers) {
                    try {
                        ArticlePagerActivity.this.unregisterReceiver(receiver);
                    } catch (Exception e) {
                        // Trap exception, e.g. when the receiver is no
                        // longer registered.
                        App.e(this.getClass(), e);
                    }
                }
            }

            /**
             * Does nothing until setContent has run. It loads the display block, tracks a page
             * view, then tracks a selection event, dispatching after each. Local-news blocks use
             * the local format, which includes the source only when one is set, and the local
             * label; other blocks use the stories format and the current tab name. The article
             * page view is recorded only when the block was found.
             */
            public synchronized void dispatchTracker() {
                if(content != null){
                    Block displayBlock = BlockUtils.loadBlock(ArticlePagerActivity.this, content.getDisplayBlockId());

                    TrackerUtils.addCustomVar(ArticlePagerActivity.this);

                    if(BlockUtils.isLocalNewsModule(displayBlock)){
                        String pageString;
                        if (StringUtils.isNotEmpty(content.getSourceName())) {
                            pageString = String.format(
                                    getString(R.string.pageview_local_withsource),
                                    content.getSourceName(),
                                    content.getTitle());
                        } else {
                            pageString = String.format(
                                    getString(R.string.pageview_local),
                                    content.getTitle());
                        }

                        EasyTracker.getTracker().trackPageView(pageString);
                    } else {
                        EasyTracker.getTracker().trackPageView(
                                String.format(
                                        getString(R.string.pageview_stories),
                                        content.getTitle()));
                    }

                    EasyTracker.getTracker().dispatch();

                    TrackerUtils.addCustomVar(ArticlePagerActivity.this);
                    EasyTracker.getTracker().trackEvent(getString(R.string.selected_story),
                            content.getTitle(),
                            (BlockUtils.isLocalNewsModule(displayBlock))? getString(R.string.trackinglabel_local):tabViewName , -1);
                    EasyTracker.getTracker().dispatch();


                    if(displayBlock != null){
                        PageViewService.addPageViewForArticle(ArticlePagerActivity.this, content, displayBlock, displayBlock.getPartnerModuleId());
                    }
                }
            }

            public synchronized void setContent(Content content) {
                this.content = content;
            }
        }


        /**
         * Runs on ContentThreadPool for one page. If nothing loads, the page stays empty and never
         * enters articleDataSet, so deferred tracking for it stays pending. Otherwise it records
         * the content, registers the media receiver, records the page and flushes deferred
         * tracking. It then wires the share button, formats the text and age, and posts the
         * WebView update to the UI thread.
         */
        class LoadArticle implements Runnable {

            private ArticleData articleData;
            /**
             * Set only after a successful load; the share click and the JavaScript interface read
             * it.
             */
            private Content content;
            private int position;

            LoadArticle(ArticleData articleData, int position) {
                this.articleData = articleData;
                this.position=position;
            }

            public Content getContent() {
                return content;
            }

            public void setContent(Content content) {
                this.content = content;
            }

            int getContentIndex() {
                return this.position;
            }

            @Override
            public void run() {
                logger.d("  getContentIds(): " + Arrays.deepToString(ArticlePagerActivity.this.getContentIds()));
                logger.d("getContentIndex(): " + this.getContentIndex());

                int ci = this.getContentIndex();
                String contentId = getContentIds()[ci];
                Content content = loadContent(contentId);

                if(content == null){
                    return;
                }

                setContent(content);//only if valid
                articleData.setContent(content);//this is for the pageview tracker

                // build the media download broadcast receiver for the content
                // being loaded (i.e. this) for this pager entry
                articleData.addBroadcastReceiver(new ArticleMediaDownloadFinishedBroadcastReceiver(this.content, articleData),
                        AppIntent.ARTICLE_MEDIA_FINISHED_DOWNLOADING_INTENT.toString());

                // From here on, dispatchTracking for this position tracks immediately instead of
                // deferring.
                articleDataSet.put(getContentIndex(),articleData);

                // Dispatches tracking that was requested while this page was still loading.
                checkDelayedPageviews();

                View articleHolder = articleData.getArticleHolderView();
                LinearLayout articleLinearLayout = (LinearLayout) articleHolder.findViewById(R.id.article_linear_layout);
                TextView articleAge = (TextView) articleHolder.findViewById(R.id.article_age);

                View articleShare = articleHolder.findViewById(R.id.articleShare);
                articleShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Shortens the URL in the background; a failure is logged and yields null.
                        // The full URL is then used instead, and a null title becomes an empty
                        // string before the share is started.
                        AsyncTask task = new AsyncTask() {
                            @Override
                            protected Object doInBackground(Object... objects) {
                                String contentUrl = null;
                                try{
                                    contentUrl = BitlyUtils.shorten(ArticlePagerActivity.this, content.getUrl());
                                }catch (Exception e){
                                    App.e(ArticlePagerActivity.class, e);
                                }
                                return contentUrl;
                            }

                            @Override
                            protected void onPostExecute(Object o) {
                                String shortUrl = (String) o;
                                if(shortUrl == null){
                                    shortUrl = content.getUrl();
                                }
                                String title = content.getTitle() != null ? content.getTitle() :"";
                                String description = TwitterUtils.getFormattedUpdate(ArticlePagerActivity.this, content, shortUrl);
                                ShareUtils.callShare(ArticlePagerActivity.this, title, description);
                            }
                        };

                        task.execute();

                    }
                });


                // Formatting and age are computed here, off the UI thread, because loading the
                // WebView has to happen on the UI thread.
                String articleFormattedText = ContentUtils.loadContentText(ArticlePagerActivity.this, content);
                String age = ContentUtils.getAge(ArticlePagerActivity.this, content);

                // Update the UI accordingly.
                if (articleData.getWebView() != null && articleFormattedText != null) {
                    runOnUiThread(new LoadArticleWebView(articleLinearLayout, articleData, articleFormattedText, articleAge, age));
                }
            }

            /**
             * Runs tracking for this page if dispatchTracking deferred it, and clears the deferral
             * so it happens once.
             */
            private synchronized void checkDelayedPageviews() {
                if(delayedPageviews.contains(position)){
                    articleData.dispatchTracker();
                    delayedPageviews.remove(position);
                }

            }

            /**
             * Exposes the interface to page script under the name ArticleMedia, turns on
             * JavaScript, disables zoom and focus, and applies the user's article font size. The
             * touch listener returns the gesture detector's result, so events it does not consume
             * still reach the WebView's own handling.
             */
            private void prepareArticleWebView(WebView articleWebView) {
                // The javascript interface allows the media elements to
                // participate in web page events.
                articleWebView.addJavascriptInterface(new ArticleMediaJavaScriptInterface(), "ArticleMedia");

                articleWebView.setFocusableInTouchMode(false);
                articleWebView.setFocusable(false);

                // Web settings
                WebSettings webSettings = articleWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(false);
                webSettings.setDefaultFontSize(Fonts.getArticleTextFontSize(ArticlePagerActivity.this));

                articleWebView.setOnTouchListener(new View.OnTouchListener() {
                    private GestureDetector gestureDetector = new GestureDetector(new SingleTapGestureListener(new Runnable() {
                        @Override
                        public void run() {
                            // Touch callbacks arrive on the UI thread, so this handler posts
                            // there. By the time the 500 ms delay ends, a tap on an article image
                            // will usually have set suppressToggle through clickOnArticleMedia, so
                            // that tap opens the photos without flipping the bar.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toggleTabBar();
                                }
                            }, 500);
                        }
                    }));

                    public boolean onTouch(View view, MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
            }

            public final class ArticleMediaJavaScriptInterface {

                /**
                 * Called by page script. The page is loaded only after setContent, so getContent
                 * is set by then. It passes every image URL in order to PhotoActivity, along with
                 * the tab, the saved flag, the breaking content and the scroll position.
                 */
                public void clickOnArticleMedia() {
                    // switch to image view
                    Content content = getContent();

                    UserActionLog.viewClicked(String.format("Article Image Clicked, Title = '%s', ID = '%s'", content.getTitle(), content.getId()));

                    List<Media> mediaItems = content.getImages();
                    String[] mediaIds = new String[mediaItems.size()];
                    for (int i = 0; i < mediaItems.size(); i++) {
                        mediaIds[i] = mediaItems.get(i).getUrl();
                    }

                    // launch next activity
                    Intent intent = new Intent(ArticlePagerActivity.this, PhotoActivity.class);
                    intent.putExtra(AppIntent.PHOTO_ACTIVITY_MEDIA_IDS.toString(), mediaIds);
                    intent.putExtra(AppIntent.SELECTED_TAB.toString(), tabViewIndex);

                    intent.putExtra(AppIntent.PHOTO_ACTIVITY_SAVED_PHOTO.toString(), isSavedContent());
                    addBreakingContentToIntent(intent);
                    addHorizontalScrollPositionToIntent(intent);

                    // The flag value is held as a string in AppIntent and parsed to an int.
                    intent.addFlags(Integer.parseInt(AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));

                    // Set before launching so the pending single-tap toggle for this tap is
                    // skipped.
                    suppressToggle = true;
                    startActivityForResult(intent, 0);
                }
            }

            /**
             * The UI-thread step of loading a page: it prepares and loads the WebView, then sets
             * the age label.
             */
            private final class LoadArticleWebView implements Runnable {
                private final LinearLayout articleLinearLayout;
                private final ArticleData articleData;
                private final String articleFormattedText;
                private final TextView articleAge;
                private final String age;

                public LoadArticleWebView(LinearLayout articleLinearLayout, ArticleData articleData, String articleFormattedText, TextView articleAge, String age) {
                    this.articleLinearLayout = articleLinearLayout;
                    this.articleData = articleData;
                    this.articleFormattedText = articleFormattedText;
                    this.articleAge = articleAge;
                    this.age = age;
                }

                @Override
                public void run() {
                    // Cleared when any page reaches this step, whether or not its WebView still
                    // exists.
                    Settings.articleLoading = false;
                    // load article entry WebView with content
                    try {
                        WebView articleWebView = this.articleData.getWebView();
                        if (articleWebView != null) {
                            // The JavaScript interface and settings are applied first, so the
                            // page loads with them. The formatted article text is passed straight
                            // to loadUrl.
                            prepareArticleWebView(articleWebView);
                            articleWebView.loadUrl(this.articleFormattedText);
                        }
                    } catch (Exception e) {
                        App.e(this.getClass(), e);
                    }
                    // update article age
                    this.articleAge.setText(this.age);
                }
            }

            /**
             * This is the media receiver for an article. The media download
             * support operates in the background and updates the local copied
             * of the content. If the content of interest is the content being
             * updated then it is updated within the view.
             */
            private final class ArticleMediaDownloadFinishedBroadcastReceiver extends BroadcastReceiver {
                /**
                 * The content and page whose WebView this receiver refreshes.
                 */
                private Content content;
                private ArticleData articleData;

                private ArticleMediaDownloadFinishedBroadcastReceiver(Content content, ArticleData articleData) {
                    this.content = content;
                    this.articleData = articleData;
                }

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Every page's receiver gets every download broadcast, so only the one whose
                    // content id matches reloads. The broadcast must carry the content id extra.
                    Bundle extras = intent.getExtras();
                    String contentId = extras.getString(AppIntent.ARTICLE_MEDIA_CONTENT_ID.toString());
                    if (contentId.equals(this.content.getId())) {
                        updateArticleWebView();
                    }
                }

                /**
                 * Reformats the text from the stored content and reloads it into the same WebView;
                 * a page whose WebView was destroyed is skipped.
                 */
                private void updateArticleWebView() {
                    try {
                        WebView articleWebView = this.articleData.getWebView();
                        if (articleWebView != null) {
                            articleWebView.loadUrl(ContentUtils.loadContentText(ArticlePagerActivity.this, this.content));
                        }
                    } catch (Exception e) {
                        App.e(this.getClass(), e);
                    }
                }
            }
        }
    }

    /**
     * Launches the pager from HomeActivity with request code 0 and no animation. contentIndex must
     * count any leading null placeholder slot in contentIds, since initPassedData subtracts one
     * when that slot is present. Breaking content and scroll position come from the source
     * activity.
     */
    public static void callMe(HomeActivity src, String[] contentIds, int contentIndex, int selectedTabIndex, String selectedCategory, String categoryDescription) {

        Intent intent = new Intent(src, ArticlePagerActivity.class);

        intent.putExtra(AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString(), contentIds);
        intent.putExtra(AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX.toString(), contentIndex);
        intent.putExtra(AppIntent.SELECTED_TAB.toString(), selectedTabIndex);
        intent.putExtra(AppIntent.SELECTED_CATEGORY.toString(), selectedCategory);
        intent.putExtra(AppIntent.CATEGORY_DESCRIPTION.toString(), categoryDescription);
        src.addBreakingContentToIntent(intent);
        src.addHorizontalScrollPositionToIntent(intent);
        intent.addFlags(Integer.parseInt(AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));

        src.startActivityForResult(intent, 0);
    }

    /**
     * Returns the application context, not this activity.
     */
    public Context getAppContext() {
        return getApplicationContext();
    }
}
