/*
 * Runs a full frontpage refresh, guarded by a shared AtomicBoolean so that a run started while the
 * flag is set only logs and returns. Unlike DownloadFrontpageContent, it does not compare item
 * counts: every non-null frontpage id whose block loads is queued. The featured block is then
 * added if anything was queued. The download asks for at least ten items, and a
 * NULL_OR_EMPTY_PARAMETERS result is reported through the given handler. The flag is cleared in a
 * finally block, so an error does not lock out later runs.
 */
package com.ap.service.block.content;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.ap.Enums;
import com.ap.model.Block;
import com.ap.service.Logger;
import com.ap.service.block.BlockService;
import com.ap.service.store.helpers.BlockHelper;
import com.ap.service.store.helpers.ContentDisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Downloads content for the given frontpage blocks.
 */
public class DownloadFrontpageContentRunnable implements Runnable {
    private final Logger logger = new Logger(DownloadFrontpageContentRunnable.class);

    final List<View> viewsToAdd = new ArrayList<View>();
    final Context context;
    final Handler updateProgressInformationBarHandler;
    final String[] frontpageBlockIds;
    final int frontpageItemCount;
    /**
     * Shared with the caller, so every runnable built with the same instance sees the same busy
     * state.
     */
    final AtomicBoolean isDownloading;

    /**
     * The handler is used only for the empty-parameters message. The ids array is read as given,
     * and null entries in it are allowed.
     */
    public DownloadFrontpageContentRunnable(Context context, Handler updateProgressInformationBarHandler,
            String[] frontpageBlockIds, int frontpageItemCount, AtomicBoolean isDownloading) {
        this.context = context;
        this.updateProgressInformationBarHandler = updateProgressInformationBarHandler;
        this.frontpageBlockIds = frontpageBlockIds;
        this.frontpageItemCount = frontpageItemCount;
        this.isDownloading = isDownloading;
    }

    public void run() {
        if (!isDownloading.get()) {
            logger.d("Downloading content.");
            isDownloading.set(true);
            try {
            logger.d("frontpageBlockIds.length: " + frontpageBlockIds.length);
            logger.d("frontpageItemCount: " + frontpageItemCount);
            List<String> blockIdsToDownload = new ArrayList<String>();

            final ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);

            for (int i = 0; i < frontpageBlockIds.length; i++) {
                final String blockId = frontpageBlockIds[i];
                logger.d("blockId: " + blockId);

                if (blockId != null) {
                    final Block block = BlockService.loadBlock(context, frontpageBlockIds[i]);
                    if (block != null) {
                        blockIdsToDownload.add(frontpageBlockIds[i]);
                    }
                }
            }

            contentDisplayHelper.close();
            final BlockHelper blockHelper = new BlockHelper(context);
            // The featured block is added only when at least one frontpage block was found. A
            // frontpage with no loadable blocks therefore triggers no download at all.
            if (blockIdsToDownload.size() > 0) {
                final Block featuredBlock = blockHelper.loadFeaturedBlock();
                if (featuredBlock != null) {
                    blockIdsToDownload.add(featuredBlock.getId());
                }
            }
            blockHelper.close();

            if (!blockIdsToDownload.isEmpty()) {
                logger.d("refreshing frontpage content!!!!!");
                final Enums.DownloadResult downloadResult = ContentService.downloadContent(context, blockIdsToDownload,
                        true, true,
                        frontpageItemCount >= 10 ? frontpageItemCount : 10);

                if (downloadResult == Enums.DownloadResult.NULL_OR_EMPTY_PARAMETERS) {
                    // Tell the UI that nothing could be downloaded for these blocks
                    updateProgressInformationBarHandler.sendEmptyMessage(1000);
                }
            } else {
                logger.d("no blockIds to download");
            }

            } finally {
                // The flag is cleared even if anything above throws.
                isDownloading.set(false);
            }
        } else {
            logger.d("Already downloading content.");
        }
    }

}
