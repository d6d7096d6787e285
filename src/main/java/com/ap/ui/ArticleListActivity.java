/*
 * Shows the article list for the current block (a news category) inside the home holder layout,
 * with pull-to-refresh, ads, a local-news location prompt and taps that open articles or videos.
 * The display path runs from onResume and download callbacks into refreshArticleListDisplay. That
 * method loads the location, block and cached contents off the main thread, may start a download,
 * then hands off to displayArticleData and showContent on the main thread. The fields contents,
 * page, location and lastRefreshTime are shared between these background tasks and the UI methods.
 * A finished download calls back into refreshArticleListDisplay, so the list is redrawn from the
 * newly stored content.
 */
package com.ap.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.WrapperListAdapter;

import co.touchlab.ir.UserActionLog;

import com.ap.Enums;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.Location;
import com.ap.service.ApAlertDialogs;
import com.ap.service.ApService;
import com.ap.service.BackgroundContextService;
import com.ap.service.Logger;
import com.ap.service.PageViewService;
import com.ap.service.advertisement.AdViewHelper;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.command.DownloadContentCommand;
import com.ap.service.store.WeatherStore;
import com.ap.service.store.helpers.LocationHistoryHelper;
import com.ap.ui.article.ArticlePagerActivity;
import com.ap.utils.App;
import com.ap.utils.ContentThreadPool;
import com.ap.utils.NetworkThreadPool;
import com.ap.utils.TraceLog;
import com.ap.widgets.ContentAdapter;
import com.ap.widgets.NoAction;
import com.ap.widgets.pulltorefresh.PullToRefreshBase;
import com.ap.widgets.pulltorefresh.PullToRefreshListView;
import com.ap.widgets.pulltorefresh.PullToRefreshThrottle;
import com.ap.widgets.tab.CustomizeTabsDialog;
import com.garrotor.advert.AdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mnn.Android.R;

public class ArticleListActivity extends HomeActivity {
    private final static Logger logger = new Logger(ArticleListActivity.class);

    /**
     * Cached content for the current block and page. It is replaced on each background refresh and
     * handed to the ContentAdapter by showContent.
     */
    private List<Content> contents;
    private Location location;
    /**
     * Page passed to ContentUtils and DownloadContentCommand. It starts from the intent extra, and
     * is reset to 0 before every download this class starts.
     */
    private int page = 0;
    private int articleCount = 0;
    private String selectedCategory;
    /**
     * Time in milliseconds of the last automatic download. Starting at 0 means the first refresh
     * of each activity instance always passes the time check and downloads.
     */
    private long lastAutoDownload = 0;
    /**
     * Block refresh time shown in the pull-to-refresh header. A value of -1 is treated as having
     * no time to show.
     */
    private long lastRefreshTime;
    private AdView mAdView;
    private boolean adQueued;
    /**
     * Set on the first call of queueAdDownload, so the ad setup and the article-view count run at
     * most once per activity instance.
     */
    private boolean adShown = false;

    @Override
    protected void onPause() {
        super.onPause();

        // The adapter exists only after showContent has run, so it can be null on an early pause.
        final ContentAdapter contentAdapter = getCurrentContentAdapter(R.id.article_list);
        if (contentAdapter != null) {
            contentAdapter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        final ContentAdapter contentAdapter = getCurrentContentAdapter(R.id.article_list);
        if (contentAdapter != null) {
            contentAdapter.onResume();
        }

        // Each resume reloads the block and cached content, so changes made while another screen
        // was in front show up here.
        refreshArticleListDisplay();
        hideProgressInformationBar(3000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The ad flags are reset before a new ad request is queued on restart.
        setAdQueued(false);
        queueAdDownload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ad view is taken out of its container and the reference dropped, so the destroyed
        // activity's views are not kept by it.
        if (mAdView != null) {
            final ViewGroup adContainer = (ViewGroup) findViewById(R.id.adViewContainer);
            adContainer.removeView(mAdView);
            mAdView = null;
        }


        // When exiting the app, run pending finalizers and end the process.
        if (exitFlag) {
            System.runFinalization();
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPassedData(Bundle savedInstanceState) {
        super.initPassedData(savedInstanceState);

        final Intent intent = getIntent();
        // Defaults to page 0 when the intent carries no page extra.
        page = intent.getIntExtra(Enums.AppIntent.ARTICLE_LIST_PAGE_NUM.toString(), 0);
        selectedCategory = intent.getStringExtra(Enums.AppIntent.SELECTED_CATEGORY.toString());
        TraceLog.i(getClass(), "initPassedData-page: " + page);
        TraceLog.i(getClass(), "initPassedData-selectedCategory: " + selectedCategory);
    }

    @Override
    protected void wireScreen() {
        super.wireScreen();

        // The list view is built here before any content is loaded, so showContent can later find
        // R.id.article_list.
        openArticleListTab();
    }

    /**
     * Loads location(if applicable), content and refreshes display.
     */
    private void refreshArticleListDisplay() {
        // doInBackground does the store and disk loading, and onPostExecute touches views.
        // displayArticleData therefore always runs on the main thread after the load.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object... objects) {
                final LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(ArticleListActivity.this);
                location = locationHistoryHelper.loadCurrentLocation();

                loadAndSetBlock();

                final Block block = getCurrentBlock();
                if (block != null) {
                    contents = ContentUtils.loadContentForBlock(ArticleListActivity.this, block, page);

                    // The stored count decides the force flag below. For example, 4 cached
                    // articles gives 4 < 10, so the download is forced, while 25 cached articles
                    // gives an unforced download.
                    setArticleCount(contents.size());

                    lastRefreshTime = BlockUtils.getLastRefreshTime(ArticleListActivity.this, block.getId());

                    // Auto-download at most once every three hours.
                    if (lastAutoDownload < System.currentTimeMillis() - 10800000L) {
                        lastAutoDownload = System.currentTimeMillis();
                        page = 0;
                        // When the download finishes, finishDownloadAction calls this method
                        // again. The time check above stops that second pass from starting another
                        // download within the window.
                        startDataDownload(block, getArticleCount() < 10);
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                displayArticleData();
            }
        }.execute();
    }

    /**
     * If necessary, shows a local-warning message.  Otherwise, shows the content's list.
     */
    private void displayArticleData() {
        final Block currentBlock = getCurrentBlock();
        // A local-news block with no saved location hides the list and shows the warning, whose
        // button opens the location picker. The result comes back in onActivityResult.
        if (BlockUtils.isLocalNewsModule(currentBlock) && location == null) {
            ((PullToRefreshListView) findViewById(R.id.article_list)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.article_list_local_warning)).setVisibility(View.VISIBLE);

            final Button selectLocationButton = (Button) findViewById(R.id.article_list_choose_location_button);
            selectLocationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLocationActivity();
                }
            });
        } else {
            if (currentBlock != null) {
                showContent();
            }

            // Reads as (categories non-null and size not 1) or no block. For example, three
            // categories clear the header text, while exactly one category, or a null list, with a
            // block present shows the block's category text.
            if (backgroundLoadedData.categories != null && backgroundLoadedData.categories.size() != 1 || currentBlock == null) {
                updateCategoryHeaderBar(null);
            } else {
                updateCategoryHeaderBar(generateBlockCategoryText(currentBlock));
            }
        }
    }

    /**
     * Starts the content-updates.
     *
     * @param block The Block.
     * @param force The force-flag.
     */
    private void startDataDownload(Block block, boolean force) {
        // Runs on the content thread pool with this activity as the callback target, which ends in
        // finishDownloadAction or finishSourceMediaDownloadAction.
        ContentThreadPool.run(new DownloadContentCommand(getString(R.string.loading), force, page, block, this));
    }

    @Override
    protected String downloadNotificationLoadId() {
        // Gives the id of the block whose download notifications this screen follows, or null when
        // no block is loaded.
        return getCurrentBlock() == null ? null : getCurrentBlock().getId();
    }

    @Override
    public void finishDownloadAction() {
        refreshArticleListDisplay();
    }

    @Override
    protected void finishSourceMediaDownloadAction() {

        refreshArticleListDisplay();

    }

    private void queueAdDownload() {

        // After the first call this returns at once, even after onRestart, because adShown is
        // never cleared.
        if (adShown) {
            // We've already done this once for this Activity.  So, get out.
            return;
        }
        adShown = true;

        BackgroundContextService.incrementArticlesViewedCount();

        if (mAdView == null) {
            final ViewGroup adContainer = (ViewGroup) findViewById(R.id.adViewContainer);
            if (adContainer != null) {
                mAdView = AdViewHelper.applyAdView(this, adContainer);
                if (mAdView != null) {
                    mAdView.setAdListener(new VerveAdListener(adContainer, this));

                    // The ad request is made on the network pool, and the block is read again
                    // there. No request is sent if no block is loaded by then.
                    NetworkThreadPool.run(new Runnable() {
                        @Override
                        public void run() {
                            final Block currentBlock = getCurrentBlock();
                            if (currentBlock != null) {
                                try {
                                    mAdView.requestAd(AdViewHelper.generateAdRequest(ArticleListActivity.this, currentBlock), false);
                                } catch (Exception e) {
                                    App.e(ArticleListActivity.class, e);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Throttled Refresh
     */
    private void refreshThrottled() {

        new AsyncTask() {
            @Override
            protected Object doInBackground(Object... objects) {
                // The last refresh time is kept per block by PullToRefreshThrottle, so the
                // five-minute window applies to each block on its own.
                final PullToRefreshThrottle pullToRefreshThrottle = new PullToRefreshThrottle(ArticleListActivity.this);
                final long lastArticleListRefresh = pullToRefreshThrottle.getLastArticleListRefresh(getCurrentBlock());

                // Example: a refresh 3 minutes ago gives 180000 ms, which is not above 300000 ms,
                // so the result is false and the toast is shown.
                return System.currentTimeMillis() - lastArticleListRefresh > 5 * 60 * 1000; // 5 minutes
            }

            @Override
            protected void onPostExecute(Object o) {
                final Boolean validRefresh = (Boolean) o;

                if (validRefresh) {
                    final PullToRefreshThrottle pullToRefreshThrottle = new PullToRefreshThrottle(ArticleListActivity.this);
                    // The new time is stored before refresh() runs, so a second pull within five
                    // minutes is refused even while this download is still running.
                    pullToRefreshThrottle.setLastArticleListRefresh(getCurrentBlock(), System.currentTimeMillis());
                    refresh();
                } else {
                    Toast.makeText(ArticleListActivity.this, getString(R.string.pull_to_refresh_throttle_error), Toast.LENGTH_LONG).show();
                }

                final PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.article_list);
                // Called in both branches, so the pull indicator always stops, including when the
                // refresh was refused.
                pullToRefreshListView.onRefreshComplete();
            }
        }.execute();

    }

    /**
     * Basic Refresh
     */
    private void refresh() {
        // progressDialogShowing comes from the parent class. While it is set, a manual refresh is
        // only logged and no second download starts.
        if (!progressDialogShowing) {
            page = 0;
            startDataDownload(getCurrentBlock(), true);
        } else {
            logger.d("already updating");
        }
    }

    /**
     * Creates the support of an Options Menu.
     *
     * @param menu The Menu.
     *
     * @return True to display the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articlelist, menu);

        final MenuItem changeLocationMenuItem = menu.findItem(R.id.change_location);
        if (changeLocationMenuItem != null) {
            // The change-location item is shown only for local-news blocks, matching the location
            // warning in displayArticleData.
            if (BlockUtils.isLocalNewsModule(getCurrentBlock())) {
                changeLocationMenuItem.setVisible(true);
            } else {
                changeLocationMenuItem.setVisible(false);
            }
        }

        return true;
    }

    /**
     * Handles the Options Menu item selections.
     *
     * @param item The MenuItem.
     *
     * @return True, if handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.change_location:
                showLocationActivity();
                break;
            case R.id.search:
                openSearch();
                break;
            case R.id.customize_tabs:
                final CustomizeTabsDialog customizeTabsDialog = new CustomizeTabsDialog(this, this);
                customizeTabsDialog.show();
                break;
            default:
                // Any other menu item is passed to the parent class, whose return value is used.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    protected void updateFontSize() {
        super.updateFontSize();

        // Notify the ListAdapter to redraw, so that the fonts get changed.
        notifyListAdapterUpdate();
    }

    private void notifyListAdapterUpdate() {
        final PullToRefreshListView articleList = (PullToRefreshListView) findViewById(R.id.article_list);
        // ListView wraps the adapter when it has header views. The wrapped adapter is taken out so
        // that notifyDataSetInvalidated reaches the ContentAdapter itself.
        ListAdapter listAdapter = articleList.getRefreshableView().getAdapter();

        // Get what is actually here.
        if (listAdapter instanceof WrapperListAdapter) {
            listAdapter = ((WrapperListAdapter) listAdapter).getWrappedAdapter();
        }

        // Notify that the underlying data has changed.
        ((BaseAdapter) listAdapter).notifyDataSetInvalidated();
    }

    private void showLocationActivity() {
        final boolean callForResult = true;
        // Started for a result, so the chosen location arrives in onActivityResult with
        // LocationActivity.LOCATION_REQUEST_CODE.
        LocationActivity.callMe(this, false, true, false, callForResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful return from the location picker is handled here. Every other result
        // goes to the parent class.
        if (requestCode == LocationActivity.LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            new AsyncTask() {
                @Override
                protected Object doInBackground(Object... objects) {
                    final LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(ArticleListActivity.this);
                    final Location localLocation = locationHistoryHelper.loadCurrentLocation();

                    // If a location is now saved, the weather store is cleared and a forced
                    // download of page 0 starts. Cached weather is therefore not kept after a
                    // location change.
                    if (localLocation != null) {
                        WeatherStore.destroy(ArticleListActivity.this);
                        ArticleListActivity.this.page = 0;
                        startDataDownload(getCurrentBlock(), true);
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    updateCategoryHeaderBar(generateBlockCategoryText(getCurrentBlock()));
                    ((LinearLayout) findViewById(R.id.article_list_local_warning)).setVisibility(View.GONE);
                    // This rebuilds the list view from scratch. The new list has no adapter, so
                    // showContent below creates a fresh ContentAdapter.
                    openArticleListTab();

                    if (getCurrentBlock() != null) {
                        showContent();
                    }
                }
            }.execute();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    private void openArticleListTab() {
        logger.d("here");
        final LinearLayout holder = (LinearLayout) findViewById(R.id.home_holder);
        // Any earlier list is removed first, so home_holder holds just one inflated article list.
        if (holder.getChildCount() > 0) {
            holder.removeAllViews();
        }

        final View articleListHolder = View.inflate(this, R.layout.article_list, null);

        final PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) articleListHolder.findViewById(R.id.article_list);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshThrottled();
            }
        });

        // Listen for list item clicks.
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(new ArticleListOnItemClickListener());

        pullToRefreshListView.setVisibility(View.VISIBLE);
        holder.addView(articleListHolder);
    }

    /**
     * Opens videos in VideoActivity and articles in ArticlePagerActivity. It passes the pager
     * every id in the list, so the reader can swipe between them.
     */
    private final class ArticleListOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final Content content = (Content) parent.getItemAtPosition(position);

            UserActionLog.viewClicked(String.format("Content Title = '%s', ID = '%s'", content.getTitle(), content.getId()));

            final TextView categoryBarTextView = (TextView) findViewById(R.id.category_header_bar_textView);
            // The header text shown right now is passed on to the pager as the category
            // description.
            final String categoryDescription = categoryBarTextView.getText().toString();

            // Handle video-content differently than regular article-content.
            if (content.isVideo()) {
                // Must be online to view video streams.
                if (!isNetworkAvailable()) {
                    ApAlertDialogs.inform(ArticleListActivity.this, getString(R.string.error), getString(R.string.please_try_again_later), getString(R.string.OK), new NoAction());
                    App.i(ArticleListActivity.class, "ArticleListActivity#onItemClick - It's time to view content, but there is no connectivity.");
                } else if (ApService.isAp(ArticleListActivity.this)) {
                    final String title = content.getTitle();
                    final String videoStreamUrl = content.getVideoUrl();
                    App.i(ArticleListActivity.class, "ArticleListOnItemClickListener#onItemClick - Opening video for " + title + " at " + videoStreamUrl);

                    final Intent intent = new Intent(ArticleListActivity.this, VideoActivity.class);
                    intent.putExtra(Enums.AppIntent.VIDEO_STREAM_URL.toString(), content.getVideoUrl());
                    intent.putExtra(Enums.AppIntent.VIDEO_STREAM_TITLE.toString(), content.getTitle());
                    startActivity(intent);
                } else {
                    final Intent intent = new Intent(ArticleListActivity.this, VideoActivity.class);
                    intent.putExtra(Enums.AppIntent.VIDEO_STREAM_URL.toString(), content.getVideoUrl());
                    intent.putExtra(Enums.AppIntent.VIDEO_STREAM_TITLE.toString(), content.getTitle());
                    startActivity(intent);
                }
            } else {
                final HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) parent.getAdapter();
                final ContentAdapter contentAdapter = (ContentAdapter) headerViewListAdapter.getWrappedAdapter();

                // Example: 20 articles give an array of 21, so ListView positions map straight to
                // indexes and the tapped position can be passed as is.
                final int count = contentAdapter.getCount() + 1; // +1 for the header.
                final String[] ids = new String[count];
                for (int inc = 0, max = count; inc < max; inc++) {
                    final Content tmpContent = (Content) parent.getItemAtPosition(inc);
                    // Positions whose item is null, such as a header with no data, leave a null
                    // entry in the array.
                    if (tmpContent != null) {
                        ids[inc] = tmpContent.getId();
                    }
                }
                // Open the article pager.
                ArticlePagerActivity.callMe(ArticleListActivity.this, ids, position, tabViewIndex, selectedCategory, categoryDescription);
            }
        }
    }

    /**
     * Determines whether the first content-item in the list represents a Video.
     *
     * @return True, if the first item is a Video.
     */
    private boolean isProbablyVideo() {
        return contents != null && contents.size() > 0 && contents.get(0) != null && contents.get(0).isVideo();
    }

    public void showContent() {
        final PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.article_list);

        // Update Last Refresh Display
        if (lastRefreshTime != -1) {
            pullToRefreshListView.setLastUpdated(getString(R.string.pull_to_refresh_last_updated) + dateFormatUsedByPullToRefresh.format(new Date(lastRefreshTime)));
        } else {
            pullToRefreshListView.setLastUpdated("");
        }

        // With no adapter yet, a ContentAdapter is built over the current block and contents.
        // Later calls only swap in the new items.
        if (pullToRefreshListView.getRefreshableView().getAdapter() == null) {


            final List<Block> currentBlockList = new ArrayList<Block>();

            currentBlockList.add(getCurrentBlock());

            final ContentAdapter mContentAdapter = new ContentAdapter(
                    this
                    , currentBlockList
                    , contents
            );
            pullToRefreshListView.getRefreshableView().setAdapter(mContentAdapter);
        } else {

            // The list's adapter is wrapped in a HeaderViewListAdapter; update the wrapped one.
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter();
            final ContentAdapter contentAdapter = (ContentAdapter) headerViewListAdapter.getWrappedAdapter();
            contentAdapter.setItems(contents);

            notifyListAdapterUpdate();
        }

        // The cast expects ListView to have wrapped the adapter in a HeaderViewListAdapter because
        // the list has a header, including on the first pass.
        final HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter();
        final ContentAdapter contentAdapter = (ContentAdapter) headerViewListAdapter.getWrappedAdapter();

        logger.d("contentAdapter.getCount(): " + contentAdapter.getCount());

        contentAdapter.notifyDataSetChanged();

        // The progress bar is hidden and an ad queued only when there is content. An empty list
        // leaves both as they are.
        if (!contents.isEmpty()) {
            hideProgressInformationBar(500);
            queueAdDownload();
        }

    }

    private void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    private int getArticleCount() {
        return articleCount;
    }

    private void setAdQueued(boolean adQueued) {
        this.adQueued = adQueued;
    }

    private boolean isAdQueued() {
        return adQueued;
    }

    /**
     * Loads/Sets the Block.
     * Refreshes some values.
     *
     * @return True, if successful.
     */
    private boolean loadAndSetBlock() {
        boolean success = true;
        try {
            final Block block = BlockUtils.loadBlock(this, categoryBlockId);
            setCurrentBlock(block);

            if (getCurrentBlock() != null) {
                final Block block1 = getCurrentBlock();
                final String title = block1.getName();
                final String logMessage = title + ", Id  = " + block1.getId();

                PageViewService.addPageView(this, getCurrentBlock());

                logger.i("before load content");
            }
        } catch (Exception e) {
            App.e(getClass(), e);
            success = false;
        }

        return success;
    }
}
