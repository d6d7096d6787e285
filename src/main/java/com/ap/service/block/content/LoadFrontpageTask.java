/*
 * Loads the front page article list off the UI thread and binds it to a pull-to-refresh list.
 * doInBackground reads the last refresh time and builds one flat Content list: the featured block
 * comes first, then each configured block id, and every block that has content is preceded by a
 * divider entry. onPostExecute reuses the adapter already on the list or creates one, wires
 * pull-to-refresh, shows the last-updated label and requests a throttled download. It always ends
 * by calling clearReloadingList on the activity. Pull-to-refresh checks a five-minute throttle on
 * a second background task before it forces a download.
 */
package com.ap.service.block.content;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.CommandProcessorService;
import com.ap.service.Fonts;
import com.ap.service.Logger;
import com.ap.service.block.BlockUtils;
import com.ap.service.command.DownloadFrontpageContentCommand;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.ui.FrontpageActivity;
import com.ap.ui.HomeActivity;
import com.ap.utils.TraceLog;
import com.ap.utils.cache.ImageFetcher;
import com.ap.utils.cache.ImageLoadedHandler;
import com.ap.utils.cache.ImageWorker;
import com.ap.widgets.list.ArticleItemView;
import com.ap.widgets.list.BlockDividerView;
import com.ap.widgets.pulltorefresh.PullToRefreshBase;
import com.ap.widgets.pulltorefresh.PullToRefreshListView;
import com.ap.widgets.pulltorefresh.PullToRefreshThrottle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import mnn.Android.R;

public class LoadFrontpageTask extends AsyncTask<Void, Void, LoadFrontpageTask.ReturnValue> {

    /**
     * CloseMe is returned when loading throws or yields no content; otherwise the value mirrors
     * isDownloading at the end of doInBackground. onPostExecute binds the list for every value,
     * including CloseMe.
     */
    public static enum ReturnValue {
        CloseMe,
        IsNotDownloading,
        IsDownloading,
    }

    private final Logger logger = new Logger(LoadFrontpageTask.class);

    final FrontpageActivity context;
    final String[] frontpageBlockIds;
    final int frontpageItemCount;
    /**
     * Shared with the caller and only read here, once, at the end of doInBackground.
     */
    final AtomicBoolean isDownloading;
    final PullToRefreshListView pullToRefreshListView;

    final List<View> viewsToAdd = new ArrayList<View>();
    
    /**
     * A vertical pair made of an article row and a block divider. getView shows one child and
     * hides the other, so a recycled row can serve either kind of entry.
     */
    class DoubleLayout extends LinearLayout {
        private ArticleItemView articleItemView;
        private BlockDividerView blockDividerView;

        public DoubleLayout(final Context context, final ArticleItemView articleItemView, final BlockDividerView blockDividerView) {
            super(context);
            this.setOrientation(VERTICAL);
            this.articleItemView = articleItemView;
            this.blockDividerView = blockDividerView;
            this.addView(articleItemView);
            this.addView(blockDividerView);
        }
        
        public DoubleLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * @return the articleItemView
         */
        public ArticleItemView getArticleItemView() {
            return articleItemView;
        }

        /**
         * @param articleItemView the articleItemView to set
         */
        public void setArticleItemView(ArticleItemView articleItemView) {
            this.articleItemView = articleItemView;
        }

        /**
         * @return the blockDividerView
         */
        public BlockDividerView getBlockDividerView() {
            return blockDividerView;
        }

        /**
         * @param blockDividerView the blockDividerView to set
         */
        public void setBlockDividerView(BlockDividerView blockDividerView) {
            this.blockDividerView = blockDividerView;
        }
    }

    /**
     * Serves rows from its own items list instead of ArrayAdapter's storage. setItems swaps that
     * list, and getCount and getItem read it, so calling notifyDataSetChanged after setItems
     * redraws from the new list.
     */
    private class FrontPageAdapter extends ArrayAdapter<Content> {

        private List<Content> items;

        private float categoryBarFontSize;
        private float articleListTitleFontSize;
        private float articleListAgeFontSize;
        private int thumbWidth;
        private int thumbHeight;

        private ImageWorker imageWorker;
        private ImageLoadedHandler handler ;

        public FrontPageAdapter(final Context context, final List<Content> objects) {
            super(context, 0, objects);
            items = objects;
            categoryBarFontSize = Fonts.getCategoryBarFontSize(context);
            articleListTitleFontSize = Fonts.getArticleListTitleFontSize(context);
            articleListAgeFontSize = Fonts.getArticleListAgeFontSize(context);
            thumbWidth = Settings.getScaledThumbnailWidth(context);
            thumbHeight = Settings.getScaledThumbnailHeight(context);
            
            // A single image worker sized to the scaled thumbnail dimensions serves every row, and
            // the load handler is bound to it.
            imageWorker = ImageFetcher.makeDefault(context, thumbWidth, thumbHeight); 
            handler = ImageLoadedHandler.makeDefault(context, imageWorker);
        }
        
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Content getItem(final int position) {
            // Positions past the end give null rather than throwing.
            return position >= items.size() ? null : items.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        public void setItems(List<Content> items) {
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            Content content = getItem(position);
            String categoryTitle = "";
            
            // Recycled views can be cast because this adapter only ever creates DoubleLayout rows;
            // casting a null convertView is harmless because it is replaced just below.
            DoubleLayout doubleLayout = (DoubleLayout)convertView; 
            if (convertView == null) {
                doubleLayout = new DoubleLayout(getContext(),
                        new ArticleItemView(getContext(), true, articleListTitleFontSize, articleListAgeFontSize, thumbWidth, thumbHeight),
                        new BlockDividerView(getContext(), categoryBarFontSize));
                convertView = doubleLayout;
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                // Listeners are attached only when a row is created, so recycled rows keep them.
                doubleLayout.getArticleItemView().setOnClickListener(context.new ArticleOnClickListener());
                doubleLayout.getBlockDividerView().setOnClickListener(context.new BlockOnClickListener());
            }
            
            // check if we are displaying a block divider view or an article view
            if(content.getId() == null && content.getDisplayBlockId() != null) {
                Block block = new Block(null, content.getDisplayBlockId());
                block.setName(content.getTitle());
                doubleLayout.getBlockDividerView().initializeBlock(getContext(), block);
                doubleLayout.getArticleItemView().setVisibility(View.GONE);
                doubleLayout.getBlockDividerView().setVisibility(View.VISIBLE);
            } else {
                ArticleItemView articleItemView = doubleLayout.getArticleItemView();
                // categoryTitle is always the empty string here, so article rows get no category
                // title.
                articleItemView.setCategoryTitle(categoryTitle);
                articleItemView.setContent(content);
                articleItemView.initializeLayout(imageWorker, handler);
                articleItemView.setVisibility(View.VISIBLE);
                doubleLayout.getBlockDividerView().setVisibility(View.GONE);
            }

            // Return the completed view to render on screen
            return convertView;
        }
        
        public void onResume() {
            imageWorker.setExitTasksEarly(false);
        }
        
        public void onPause() {
            imageWorker.setExitTasksEarly(true);
        }

    }

    /**
     * -1 means no refresh time is known, and the last-updated label is then left unchanged.
     */
    private long lastRefreshTime;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask orders the two calls.
     */
    private List<Content> contents;

    public LoadFrontpageTask(final FrontpageActivity context,
                             final String[] frontpageBlockIds,
                             final int frontpageItemCount,
                             final AtomicBoolean isDownloading) {
        this.context = context;
        this.frontpageBlockIds = frontpageBlockIds;
        this.frontpageItemCount = frontpageItemCount;
        this.isDownloading = isDownloading;

        // The list is looked up once, so the activity's layout must already contain it when the
        // task is built.
        this.pullToRefreshListView = (PullToRefreshListView)
            context.findViewById(R.id.frontpage_article_list);
    }

    @Override
    protected ReturnValue doInBackground(final Void... parms) {
        TraceLog.i(LoadFrontpageTask.class, "doInBackground-start");

        logger.d("doInBackground()");
        try {
            final MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
            lastRefreshTime = BlockUtils.getLastRefreshTime(context, frontpageBlockIds);
            TraceLog.i(LoadFrontpageTask.class, "doInBackground-getLastRefreshTime");
            
            contents = generateContentsArray(mergedContentHelper.getBlockHelper());
            TraceLog.i(LoadFrontpageTask.class, "doInBackground-generateContentsArray");

            // A null or empty result ends the task with CloseMe, and onPostExecute then binds that
            // result.
            if (contents == null || contents.size() == 0) {
                logger.i("contents empty");
                return ReturnValue.CloseMe;
            }
        } catch (final Exception e) {
            logger.d(e.getMessage());
            // Any failure resets contents to an empty list, so the adapter receives an empty list
            // rather than stale or null data.
            contents = new ArrayList<Content>();
            return ReturnValue.CloseMe;
        }

        TraceLog.i(LoadFrontpageTask.class, "doInBackground-end");
        return isDownloading.get() ? ReturnValue.IsDownloading : ReturnValue.IsNotDownloading;
    }

    @Override
    protected void onPostExecute(final ReturnValue returnValue) {
        try {
            TraceLog.i(LoadFrontpageTask.class, "onPostExecute-start");
    
            // Used only in the log line below.
            final Boolean loggedIn = returnValue == ReturnValue.IsDownloading ? true : false;
            logger.d("onPostExecute(): " + loggedIn);
            logger.d("viewsToAdd.size(): " + viewsToAdd.size());
            
            boolean adapterSet = false;
            // When an earlier run already attached an adapter, only its items are replaced and the
            // same instance keeps serving the list.
            final FrontPageAdapter contentAdapter = getFrontPageAdapter();
            if (contentAdapter != null) {
                adapterSet = true;
                contentAdapter.setItems(contents);
                contentAdapter.notifyDataSetChanged();
            }
    
            // attach the adapter to the list
            if (!adapterSet) {
                // On the first run a new adapter is attached. getFrontPageAdapter later expects
                // the list to hand it back wrapped in a HeaderViewListAdapter.
                final FrontPageAdapter frontPageAdapter = new FrontPageAdapter(context, contents);
                pullToRefreshListView.getRefreshableView().setAdapter(frontPageAdapter);
            }
            
            pullToRefreshListView.getRefreshableView().setBackgroundColor(Color.WHITE);
            pullToRefreshListView.getRefreshableView().setCacheColorHint(Color.BLACK);
    
            // Registered again on every run, replacing the previous listener.
            pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
                public void onRefresh() {
                    refreshThrottled();
                }
            });
    
            if (lastRefreshTime != -1L) {
                // Example: for a stored time of 1,000 ms past the epoch, the label is the
                // localized prefix followed by that instant formatted with the home screen's date
                // format.
                pullToRefreshListView.setLastUpdated(
                    context.getString(R.string.pull_to_refresh_last_updated) +
                    HomeActivity.dateFormatUsedByPullToRefresh.format(new Date(lastRefreshTime)));
            }
    
            TraceLog.i(LoadFrontpageTask.class, "onPostExecute-end");
            // Not forced, so a download starts only if the command's throttle allows it.
            triggerDownload(false);
        } finally {
            // In finally, so the activity's reloading state is cleared even if binding throws.
            context.clearReloadingList();
        }
    }

    /**
     * The throttle timestamp is read on a background task, and the outcome is handled on the UI
     * thread.
     */
    private void refreshThrottled() {
        new AsyncTask<Object, Void, Object>() {

            @Override
            protected Object doInBackground(final Object... params) {
                final PullToRefreshThrottle pullToRefreshThrottle = new PullToRefreshThrottle(context);
                final long lastArticleListRefresh = pullToRefreshThrottle.getFrontpageArticleListRefresh();
                // 1000 * 60 * 5 = 300,000 ms. Example: if the last refresh was 200,000 ms ago the
                // result is false and a toast is shown; at 301,000 ms the refresh goes ahead.
                return System.currentTimeMillis() - lastArticleListRefresh > 1000 * 60 * 5;
            }

            @Override
            protected void onPostExecute(final Object obj) {
                final Boolean validRefresh = (Boolean) obj;
                if (validRefresh) {
                    final PullToRefreshThrottle pullToRefreshThrottle = new PullToRefreshThrottle(context);
                    // The new time is stored before the download starts, so any pull within the
                    // next five minutes is refused.
                    pullToRefreshThrottle.setFrontpageArticleListRefresh(System.currentTimeMillis());

                    triggerDownload(true);
                } else {
                    Toast.makeText(context, context.getString(R.string.pull_to_refresh_throttle_error), Toast.LENGTH_LONG).show();
                }

                // Called in both branches so the pull-to-refresh indicator ends whether or not a
                // download started.
                pullToRefreshListView.onRefreshComplete();
            }

        }.execute();
    }

    private void triggerDownload(final boolean forceDownload) {
        // A download starts when forceDownload is true or the throttle allows it.
        if (forceDownload || DownloadFrontpageContentCommand.hackyThrottleDownload()) {
            // The command carries the block ids, the per-block item count and the force flag to
            // the command service.
            final DownloadFrontpageContentCommand downloadFrontpageContentCommand =
                new DownloadFrontpageContentCommand(this.frontpageBlockIds, this.frontpageItemCount, forceDownload);
            CommandProcessorService.startMe(context, downloadFrontpageContentCommand);
        }
    }

    /**
     * Example: a featured block with 3 items, block ids {"a", null, "b"} and frontpageItemCount 5,
     * where "a" yields 7 items and "b" none. The result is the featured divider, the 3 featured
     * items, the divider for "a" and the first 5 items of "a". The null id is skipped, and "b"
     * adds nothing but may set downloadRequired.
     */
    private List<Content> generateContentsArray(
        final MergedContentHelper.BlockHelper blockHelper) {
        final List<Content> contents = new ArrayList<Content>();
        
        // first we need the featured content
        final Block featuredBlock = blockHelper.loadFeaturedBlock();
        TraceLog.i(LoadFrontpageTask.class, "doInBackground-loadFeaturedBlock");
        
        if (featuredBlock != null) {
            // Featured contents are added in full; frontpageItemCount does not cap them.
            final List<Content> featuredContents = ContentUtils.loadContentForBlock(context, featuredBlock, 0);

            if (!featuredContents.isEmpty()) {
                // add the fake "content" object so the ui knows to do its category divider thing
                final Content featuredCategoryDivider = new Content();
                featuredCategoryDivider.setDisplayBlockId(featuredBlock.getId());
                featuredCategoryDivider.setTitle(context.generateBlockCategoryText(featuredBlock));
                contents.add(featuredCategoryDivider);
    
                for (final Content cnt : featuredContents) {
                    contents.add(cnt);
                }
            }
        }
        TraceLog.i(LoadFrontpageTask.class, "doInBackground-beforeLoop");
        
        // then we need all the other contents
        boolean downloadRequired = false;
        // Order follows frontpageBlockIds, so the list shows blocks in the configured order.
        for (final String blockId : frontpageBlockIds) {
            if (blockId == null) {
                TraceLog.i(LoadFrontpageTask.class, "doInBackground-loadedBlock: " + blockId);
                continue;
            }

            // Blocks that cannot be loaded are skipped without adding a divider.
            final Block block = BlockUtils.loadBlock(context, blockId);
            if (block == null) {
                TraceLog.i(LoadFrontpageTask.class, "doInBackground-loadedBlock: " + blockId);
                continue;
            }

            final List<Content> loadedContents = ContentUtils.loadContentForBlock(
                context, block, 0, frontpageItemCount, true);
            
            if (!loadedContents.isEmpty()) {
                // add the fake "content" object so the ui knows to do its category divider thing
                final Content featuredCategoryDivider = new Content();
                featuredCategoryDivider.setDisplayBlockId(blockId);
                featuredCategoryDivider.setTitle(context.generateBlockCategoryText(block));
                contents.add(featuredCategoryDivider);

                // Capped again here, so a block never contributes more than frontpageItemCount
                // articles even if the loader returns more.
                for (int i = 0 ; i < Math.min(frontpageItemCount, loadedContents.size()) ; i++) {
                    contents.add(loadedContents.get(i));
                }
            } else { // no content loaded, so trigger a download if the stored ids are incomplete
                final MergedContentHelper.ContentDisplayHelper contentDisplayHelper =
                    MergedContentHelper.getInstance(context).getContentDisplayHelper();
                // Example: with frontpageItemCount 5 and only 2 stored ids, the counts differ and
                // a download is flagged; with 5 stored ids but nothing loadable, no download is
                // flagged.
                final List<String> contentIds = contentDisplayHelper.loadContentIds(block, 0, frontpageItemCount);
                if (contentIds.size() != frontpageItemCount) {
                    downloadRequired = true;
                }
            }
            TraceLog.i(LoadFrontpageTask.class, "doInBackground-loadedBlock: " + blockId);
        }

        // At most one non-forced request goes out per run, however many blocks were empty, and it
        // is issued from the background thread.
        if (downloadRequired) {
            triggerDownload(false);
        }
        
        return contents;
    }

    /**
     * Returns null before any adapter is set; otherwise it unwraps the header wrapper the list
     * view puts around the adapter.
     */
    public FrontPageAdapter getFrontPageAdapter() {
        final HeaderViewListAdapter headerViewListAdapter =
            ((HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter());
        return (headerViewListAdapter != null) ?
            (FrontPageAdapter) headerViewListAdapter.getWrappedAdapter() : null;
    }

}
