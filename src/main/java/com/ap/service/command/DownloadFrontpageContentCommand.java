/*
 * Refreshes frontpage content as a superbus command. callCommand passes two gates, a BlockUtils
 * refresh check and a 15-second throttle kept in a static timestamp, and force skips both. It then
 * keeps only the ids whose blocks load locally, adds the featured block, and hands the list to
 * ContentUtils.downloadFrontpageContent.
 */
package com.ap.service.command;

import android.content.Context;

import co.touchlab.android.superbus.Command;
import co.touchlab.android.superbus.PermanentException;
import co.touchlab.android.superbus.TransientException;

import com.ap.model.Block;
import com.ap.service.Logger;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.utils.App;

import java.util.ArrayList;
import java.util.List;

public class DownloadFrontpageContentCommand extends Command {

    private static Logger logger = new Logger(DownloadFrontpageContentCommand.class);

    private String[] frontpageBlockIds;

    private int frontpageItemCount;

    private boolean force;

    public DownloadFrontpageContentCommand(String[] frontpageBlockIds, int frontpageItemCount, boolean force) {
        this.frontpageBlockIds = frontpageBlockIds;
        this.frontpageItemCount = frontpageItemCount;
        this.force = force;
    }

    @Override
    public String logSummary() {
        return null;
    }

    @Override
    public boolean same(Command command) {
        return false;
    }

    @Override
    public Command copy() {
        return null;
    }

    /**
     * Start time of the last download that passed the gates, shared by every instance in the
     * process; zero lets the first call through.
     */
    private static long lastFrontpageCall = 0l;

    // Refuses a frontpage download if the last one started less than 15 seconds ago.
    public static boolean hackyThrottleDownload() {
        // Only reads the timestamp; callCommand updates it. With the last call at 10,000 ms and
        // now at 20,000 ms the gap is 10,000, under 15,000, so it returns false.
        long now = System.currentTimeMillis();
        
        // fifteen seconds
        if(now - lastFrontpageCall < 15000l) {
            App.w(DownloadFrontpageContentCommand.class, "Force slow down");
            
            return false;
        }

        return true;
    }

    @Override
    public void callCommand(Context context) throws TransientException, PermanentException {
        if (force || BlockUtils.allowRefresh(context, frontpageBlockIds)) {

            if(force || hackyThrottleDownload()) {
                // Recorded even when force skipped the throttle, so a forced download also holds
                // off the next unforced one for 15 seconds.
                lastFrontpageCall = System.currentTimeMillis();

                logger.d("frontpageBlockIds.length: " + frontpageBlockIds.length);

                logger.d("frontpageItemCount: " + frontpageItemCount);

                List<String> blockIdsToDownload = new ArrayList<String>();

                // Null ids and ids whose loadBlock returns null are dropped, so only blocks known
                // locally are requested.
                for (String blockId : frontpageBlockIds) {
                    logger.d("blockId: " + blockId);
                    if (blockId != null) {
                        Block block = BlockUtils.loadBlock(context, blockId);
                        if (block != null) {
                            blockIdsToDownload.add(blockId);
                        }
                    }
                }
                
                MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(context).getBlockHelper();

                // The featured block is appended only when at least one frontpage block survived,
                // so an empty frontpage never triggers a featured-only download.
                if (blockIdsToDownload.size() > 0) {
                    Block featuredBlock = blockHelper.loadFeaturedBlock();
                    if (featuredBlock != null) {
                        blockIdsToDownload.add(featuredBlock.getId());
                    }
                }

                if (!blockIdsToDownload.isEmpty()) {
                    logger.d("refreshing frontpage content!!!!!");
                    // The item count is raised to at least 10: 6 becomes 10, while 25 stays 25.
                    ContentUtils.downloadFrontpageContent(context, blockIdsToDownload, true, true, frontpageItemCount >= 10 ? frontpageItemCount : 10);
                } else {
                    logger.d("no blockIds to download");
                }
            }
        }
    }
}
