/*
 * Builds the frontpage, a merged list drawn from the user's chosen blocks. Block ids and item
 * count come from UserProfileStore, and the downloading flag comes from saved state or the
 * launching intent. These values feed a LoadFrontpageTask that shares the isDownloading
 * AtomicBoolean with the activity. Reloads are requested on resume, after a download finishes, on
 * font-size changes and when a broadcast reports changed frontpage options. Only one task is
 * started at a time, because asyncTask stays set until clearReloadingList clears it. The root
 * block loaded in the background drives the ad request and the page-view record, and the two click
 * listeners open a block's article list or an article pager.
 */
package com.ap.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.touchlab.ir.UserActionLog;

import com.ap.ApApplication;
import com.ap.Enums.AppIntent;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.BackgroundContextService;
import com.ap.service.Logger;
import com.ap.service.PageViewService;
import com.ap.service.advertisement.AdViewHelper;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.LoadFrontpageTask;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.service.store.helpers.MergedContentHelper.BlockHelper;
import com.ap.service.store.helpers.MergedContentHelper.ContentDisplayHelper;
import com.ap.ui.article.ArticlePagerActivity;
import com.ap.utils.App;
import com.ap.utils.NetworkThreadPool;
import com.ap.widgets.frontpage.FrontpageOptionsDialog;
import com.ap.widgets.list.ArticleItemView;
import com.ap.widgets.list.BlockDividerView;
import com.ap.widgets.tab.CustomizeTabsDialog;
import com.garrotor.advert.AdView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import mnn.Android.R;

/**
 * Activity which shows the "frontpage" (merged content of the user's chosen blocks)
 */
public class FrontpageActivity extends HomeActivity
{
    private static final Logger logger = new Logger(FrontpageActivity.class);

    private Block block;
    private int selectedTab;

    /**
     * Replaced whenever the options broadcast carries a different set of ids.
     */
    private String[] frontpageBlockIds;
    /**
     * Passed to the load task, and also used as an argument when collecting content ids for the
     * pager.
     */
    private int frontpageItemCount;

    /**
     * Non-null while a load is pending; isReloadingList uses it as the guard against starting a
     * second task.
     */
    private AsyncTask<Void, Void, LoadFrontpageTask.ReturnValue> asyncTask;
    /**
     * Shared with LoadFrontpageTask, so the task reads and can change the same download state the
     * activity saves.
     */
    private final AtomicBoolean isDownloading = new AtomicBoolean(false);

    private final BroadcastReceiver frontpageOptionsSavedBroadcastReceiver = new FrontpageOptionsSavedBroadcastReceiver();

    /**
     * Created at most once; the null check in backgroundLoadData prevents a second ad view.
     */
    private AdView mAdView;

    @Override
    protected void initPassedData(final Bundle savedInstanceState)
    {
        super.initPassedData(savedInstanceState);

        final UserProfileStore userProfileStore = new UserProfileStore(this);
        frontpageBlockIds = userProfileStore.getFrontpageBlockIds();
        logger.d("frontpageBlockIds: " + Arrays.deepToString(frontpageBlockIds));
        frontpageItemCount = userProfileStore.getFrontpageItemCount();
        logger.d("frontpageItemCount: " + frontpageItemCount);
        final String downloadingKey = AppIntent.FRONTPAGE_DOWNLOADING.toString();
        // Saved state takes precedence over the intent, so a recreated activity keeps its last
        // flag; both sources default to false.
        isDownloading.set(savedInstanceState != null ? savedInstanceState.getBoolean(downloadingKey, false)
                : getIntent().getBooleanExtra(downloadingKey, false));

        selectedTab = getIntent().getIntExtra(AppIntent.SELECTED_TAB.toString(), -1);
    }

    @Override
    protected void wireScreen()
    {
        super.wireScreen();
        updateCategoryHeaderBar(null);

        // Appends the frontpage layout to the shared home holder, then restores the tab passed in
        // the intent (-1 if none).
        final View frontPageHolderView = View.inflate(this, R.layout.frontpage, null);
        final LinearLayout holderLayout = (LinearLayout) findViewById(R.id.home_holder);
        holderLayout.addView(frontPageHolderView);
        selectTab(selectedTab);
    }

    @Override
    protected void backgroundLoadData()
    {
        super.backgroundLoadData();

        // When no root block loads, the ad setup below is skipped entirely.
        block = BlockUtils.loadFrontpageRootBlock(this);

        if (block != null)
        {
            logger.d("ID: " + block.getId() + "; AdCategoryID: " + block.getAdCategoryId() + "; PartnerModuleID: "
                    + block.getPartnerModuleId());
            // Ad view creation touches the view hierarchy, so it is posted to the UI thread.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mAdView == null)
                    {
                        final ViewGroup adContainer = (ViewGroup) findViewById(R.id.adViewContainer);
                        if (adContainer != null)
                        {
                            // applyAdView may return null, in which case no listener is attached
                            // and no request is sent.
                            mAdView = AdViewHelper.applyAdView(FrontpageActivity.this, adContainer);
                        }
                        if (mAdView != null)
                        {
                            mAdView.setAdListener(new VerveAdListener(adContainer, FrontpageActivity.this));
                            // The ad request goes through the network thread pool, keeping it off
                            // the UI thread; any exception is logged and dropped.
                            NetworkThreadPool.run(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    try
                                    {
                                        mAdView.requestAd(AdViewHelper.generateAdRequest(FrontpageActivity.this, block),
                                                false);
                                    }
                                    catch (Exception e)
                                    {
                                        App.e(FrontpageActivity.class, e);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void showDataOnScreen()
    {
        super.showDataOnScreen();
        // Records a page view for the root block loaded in backgroundLoadData.
        PageViewService.addPageView(this, block);
    }

    @Override
    protected void onResume()
    {
        // Read only for the debug logging below.
        final long startTimeInBackground = BackgroundContextService.getStartTimeInBackground();
        logger.d("onResume()");
        logger.d("startTimeinBackground: " + startTimeInBackground);
        super.onResume();
        // Requests a fresh load on every return to the screen, subject to the single-task guard.
        reloadList();
    }

    /**
     * Synchronized together with isReloadingList and clearReloadingList, so the null check and the
     * assignment of asyncTask cannot interleave.
     */
    private synchronized void reloadList()
    {
        if (!isReloadingList())
        {
            asyncTask = new LoadFrontpageTask(this, frontpageBlockIds, frontpageItemCount, isDownloading).execute();
        }
    }

    private synchronized boolean isReloadingList()
    {
        return asyncTask != null;
    }

    /**
     * Until this runs after a load, every later reloadList call is skipped.
     */
    public synchronized void clearReloadingList()
    {
        asyncTask = null;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_SEARCH:
                openSearch();
                break;
        }
        // The search key opens search, and the event is still passed on to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object onRetainNonConfigurationInstance()
    {
        logger.d("onRetainNonConfigurationInstance()");
        // Any pending load is cancelled before the configuration change, and the retained object
        // is that cancelled task, or null.
        if (asyncTask != null)
        {
            asyncTask.cancel(true);
        }

        return asyncTask;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        // Lets initPassedData restore the flag after recreation.
        outState.putBoolean(AppIntent.FRONTPAGE_DOWNLOADING.toString(), isDownloading.get());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaches and drops the ad view from its container once the activity is destroyed.
        if (mAdView != null)
        {
            ((ViewGroup) findViewById(R.id.adViewContainer)).removeView(mAdView);
            mAdView = null;
        }
        // When the inherited exit flag is set, pending finalizers run and then the whole process
        // is killed.
        if (exitFlag)
        {
            System.runFinalization();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.frontpage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        final boolean returnValue;
        switch (item.getItemId())
        {
            case R.id.customize_tabs:
                // Both dialogs return true to mark the item handled; other items go to the
                // superclass.
                new CustomizeTabsDialog(this, this).show();
                returnValue = true;
                break;
            case R.id.customize_frontpage:
                new FrontpageOptionsDialog(this).show();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public void finishDownloadAction()
    {
        logger.d("refreshing frontpage content completed!!!!!");
        // The flag is cleared before reloading so the new task sees the download as finished; the
        // reload is still skipped if a task is pending.
        isDownloading.set(false);
        reloadList();
    }

    @Override
    protected void finishSourceMediaDownloadAction()
    {
    }

    @Override
    protected void registerBroadcastReceivers()
    {
        super.registerBroadcastReceivers();
        // Paired with unregisterBroadcastReceivers; the receiver reacts to saved frontpage
        // options.
        registerReceiver(frontpageOptionsSavedBroadcastReceiver, new IntentFilter(AppIntent.FRONTPAGE_OPTIONS_SAVED
                .toString()));
    }

    @Override
    protected void unregisterBroadcastReceivers()
    {
        super.unregisterBroadcastReceivers();
        unregisterReceiver(frontpageOptionsSavedBroadcastReceiver);
    }

    @Override
    protected void updateFontSize()
    {
        // A font-size change rebuilds the list through a new load.
        reloadList();
    }

    /**
     * Starts the frontpage with a downloading flag, which initPassedData reads when there is no
     * saved state.
     */
    public static void callMe(final Context c, final boolean downloading)
    {
        final Intent intent = new Intent(c, FrontpageActivity.class);
        intent.putExtra(AppIntent.FRONTPAGE_DOWNLOADING.toString(), downloading);
        c.startActivity(intent);
    }

    /**
     * Handles taps on a block divider by opening that block's article list, passing a tab index
     * and a horizontal scroll derived from where the block or its parent sits among the top-level
     * blocks.
     */
    public final class BlockOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view)
        {
            final BlockDividerView blockDividerView = (BlockDividerView) view;
            final String blockId = blockDividerView.getBlockId();
            logger.d("blockId: " + blockId);
            UserActionLog.viewClicked(String.format("Block ID = '%s'", blockId));

            final BlockHelper blockHelper = MergedContentHelper.getInstance(FrontpageActivity.this).getBlockHelper();
            final Block block = BlockUtils.loadBlock(FrontpageActivity.this, blockId);

            if (block != null)
            {
                // Passing null loads the blocks that have no parent in the helper's tree.
                final List<Block> parentBlocks = blockHelper.loadChildren(null);
                int parentBlockIndex = -1;
                // Local news modules are removed during the scan, and i steps back so the element
                // that shifts into slot i is not skipped. The first block matching the tapped id
                // or its parent's id ends the scan.
                for (int i = 0; i < parentBlocks.size(); i++)
                {
                    final Block parentBlock = parentBlocks.get(i);
                    if (BlockUtils.isLocalNewsModule(parentBlock))
                    {
                        parentBlocks.remove(i);
                        i--;
                    }
                    else if (parentBlock.getId().equals(blockId) || parentBlock.getId().equals(block.getParentId()))
                    {
                        parentBlockIndex = i;
                        break;
                    }
                }

                int scrollPosition = 0;
                // Example: parentBlockIndex 3 gives scrollPosition 216 and a SELECTED_TAB of 6.
                // Index 0 leaves scroll at 0, and no match (-1) also leaves scroll at 0 while
                // giving a tab value of -2.
                if (parentBlockIndex > 0)
                {
                    scrollPosition = parentBlockIndex * 72;
                }

                final Intent intent = new Intent(FrontpageActivity.this, ArticleListActivity.class);
                intent.putExtra(AppIntent.ARTICLE_LIST_ACTIVITY_BLOCK_ID.toString(), blockId);
                intent.putExtra(AppIntent.SELECTED_TAB.toString(), parentBlockIndex * 2);
                addBreakingContentToIntent(intent);
                addHorizontalScrollPositionToIntent(intent, scrollPosition);

                // The flag value is stored as the enum's string form and parsed back to an int
                // here.
                intent.addFlags(Integer.parseInt(AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));
                startActivity(intent);
                ((ApApplication) getApplication()).overridePendingTransition_new(FrontpageActivity.this, 0, 0);
            }
        }
    }

    /**
     * Handles taps on an article by collecting the content ids of the article's display block and
     * opening the pager at the tapped article.
     */
    public final class ArticleOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(final View view)
        {
            final ArticleItemView articleItemView = (ArticleItemView) view;
            final String articleBlockId = articleItemView.getContent().getDisplayBlockId();
            final Block block = BlockUtils.loadBlock(FrontpageActivity.this, articleBlockId);
            final Content content = articleItemView.getContent();
            UserActionLog.viewClicked(String.format("Content Title = '%s', ID = '%s'", content.getTitle(),
                    content.getId()));

            if (block != null)
            {
                int currentContentPositionWithinParentBlock = 0;

                final ContentDisplayHelper contentDisplayHelper = MergedContentHelper.getInstance(FrontpageActivity.this)
                        .getContentDisplayHelper();

                // Called with 0 and frontpageItemCount, so the pager receives the same id list
                // that this call returns.
                final List<String> localContentIds = contentDisplayHelper.loadContentIds(block, 0, frontpageItemCount);
                final String[] contentIds = new String[localContentIds.size()];
                for (int i = 0; i < localContentIds.size(); i++)
                {
                    contentIds[i] = localContentIds.get(i);
                    // The position stays 0 if the tapped id is not found; if an id appears twice,
                    // the last match wins.
                    if (articleItemView.getContent().getId().equals(contentIds[i]))
                    {
                        currentContentPositionWithinParentBlock = i;
                    }
                }

                ArticlePagerActivity.callMe(FrontpageActivity.this, contentIds, currentContentPositionWithinParentBlock, tabViewIndex,
                        null, null);
            }
        }
    }

    /**
     * Reloads the frontpage only when the saved options differ from the current block ids or item
     * count.
     */
    private final class FrontpageOptionsSavedBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            final String[] newFrontpageBlockIds = intent
                    .getStringArrayExtra(AppIntent.FRONTPAGE_OPTIONS_NEW_BLOCK_IDS.toString());

            // Arrays.equals treats two nulls as equal, and a null against a non-null array as
            // different.
            boolean reloadFrontpage = !Arrays.equals(frontpageBlockIds, newFrontpageBlockIds);

            // Defaulting to the current count means a broadcast without this extra never forces a
            // reload by itself.
            final int newItemCount = intent.getIntExtra(AppIntent.FRONTPAGE_OPTIONS_NEW_ITEM_COUNT.toString(),
                    frontpageItemCount);
            if (newItemCount != frontpageItemCount)
            {
                reloadFrontpage = true;
            }

            if (reloadFrontpage)
            {
                logger.d("reloading frontpage");
                // Fields are updated before reloadList so a newly started task gets the new
                // values.
                frontpageBlockIds = newFrontpageBlockIds;
                frontpageItemCount = newItemCount;
                reloadList();
            }
        }
    }
}
