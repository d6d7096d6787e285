/*
 * Runs one content download for a block on a background thread. The block, page, force flag and
 * message given at construction go to ContentService.downloadContent unchanged. The pre and post
 * steps only log, and any exception from the download is logged and swallowed, so the task always
 * finishes with a null result.
 */
package com.ap.service.block.content;

import android.content.Context;
import android.os.AsyncTask;

import com.ap.model.Block;
import com.ap.service.Logger;

public class DownloadContentTask extends AsyncTask<Void, Void, Void> {

    private final static Logger logger = new Logger(DownloadContentTask.class);
    private final Context context;
    private final Block block;
    private final int page;
    private final boolean force;
    private final String message;

    public DownloadContentTask(final Context context, final Block block, final boolean force, final String message) {
        // Page 0 is used when no page is given.
        this(context, block, 0, force, message);
    }

    public DownloadContentTask(final Context context, final Block block, final int page, final boolean force, final String message) {
        this.context = context;
        this.block = block;
        this.page = page;
        this.force = force;
        this.message = message;
    }

    public Context getContext() {
        return context;
    }

    public Block getBlock() {
        return block;
    }

    public int getPage() {
        return page;
    }

    public boolean isForce() {
        return force;
    }

    public String getMessage() {
        return message;
    }

    protected void onPreExecute() {
        logger.d("onPreExecute()");
    }

    protected Void doInBackground(final Void... params) {
        logger.d("doInBackground()");
        // Catching every Exception keeps a failed download from ending the background step with an
        // error, but the caller gets no sign that it failed.
        try {
            logger.i("downloadingContent!!!!!!!!-----------------------");
            ContentService.downloadContent(context, block, page, force, message);
        } catch (final Exception ex) {
            logger.d("Caught Exception logging in." + ex.getMessage());
        }
        return null;
    }

    protected void onPostExecute(final Void ignore) {
        logger.d("onPostExecute(): ");
    }

}
