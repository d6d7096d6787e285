/*
 * Wraps one content download as a Runnable so it can run on another thread. The constructor
 * captures the block, page, force flag, message and context, and run passes them unchanged to
 * ContentUtils.downloadContent.
 */
package com.ap.service.command;

import android.content.Context;

import com.ap.model.Block;
import com.ap.service.Logger;
import com.ap.service.block.content.ContentUtils;

public class DownloadContentCommand implements Runnable {

    private static final Logger logger = new Logger(DownloadContentCommand.class);
    
    private Context context;
    
    private Block block;
    
    private String message;
    
    private int page;
    
    private boolean force;
    
    public DownloadContentCommand(String message, boolean force, int page, Block block, Context context) {
        this.message = message;
        this.force = force;
        this.page = page;
        this.block = block;
        this.context = context;
    }

    @Override
    public void run() {
        // Any Exception from the download is caught and logged at debug level, so run never passes
        // it to the calling thread.
        try {
            logger.i("downloadingContent!!!!!!!!-----------------------");
            
            ContentUtils.downloadContent(context, block, page, force, message);
        } catch (Exception e) {
            logger.d("Caught Exception logging in." + e.getMessage());
        }
    }
}
