/*
 * Finds the stored frontpage blocks that are short of items and asks ContentService to fetch them
 * all in one call. For each non-null id in the user profile's frontpage list, the block is loaded
 * and its stored content id count is compared with the frontpage item count. The featured block is
 * added only when at least one block qualifies. Both helpers are closed before the download
 * starts.
 */
package com.ap.service.block.content;

import android.content.Context;

import com.ap.model.Block;
import com.ap.service.Logger;
import com.ap.service.block.BlockService;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.BlockHelper;
import com.ap.service.store.helpers.ContentDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads frontpage blocks that have fewer stored items than the frontpage item count.
 */
public final class DownloadFrontpageContent implements Runnable {

    private final static Logger logger = new Logger(DownloadFrontpageContent.class);

    private final Context context;

    public DownloadFrontpageContent(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        final UserProfileStore userProfileStore = new UserProfileStore(context);
        final int frontpageItemCount = userProfileStore.getFrontpageItemCount();
        final String[] frontpageBlockIds = userProfileStore.getFrontpageBlockIds();

        final List<String> blockIdsToDownload = new ArrayList<String>();

        final ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);

        for (int i = 0; i < frontpageBlockIds.length; i++) {
            final String blockId = frontpageBlockIds[i];

            if (blockId != null) {
                final Block block = BlockService.loadBlock(context, frontpageBlockIds[i]);
                // With an item count of 5, a block holding 3 ids is queued and one holding 5 is
                // not. Ids whose block cannot be loaded are skipped.
                if (block != null && contentDisplayHelper.loadContentIds(block).size() < frontpageItemCount) {
                    blockIdsToDownload.add(frontpageBlockIds[i]);
                }
            }
        }

        contentDisplayHelper.close();
        final BlockHelper blockHelper = new BlockHelper(context);
        if (blockIdsToDownload.size() > 0) {
            final Block featuredBlock = blockHelper.loadFeaturedBlock();
            if (featuredBlock != null) {
                blockIdsToDownload.add(featuredBlock.getId());
            }
        }
        blockHelper.close();

        if (!blockIdsToDownload.isEmpty()) {
            // The item count is passed through unchanged here, with no minimum.
            ContentService.downloadContent(context, blockIdsToDownload, false, true, frontpageItemCount);
        }
    }

}
