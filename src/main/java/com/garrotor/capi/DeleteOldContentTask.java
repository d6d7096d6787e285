/*
 * Runs contentModel.deleteOldContents as a VerveTask and logs its start, elapsed milliseconds, and
 * success or failure under the "main" tag.
 */
package com.garrotor.capi;

import android.util.Log;

public class DeleteOldContentTask extends VerveTask<Void>{

    private ContentModel contentModel;

    public DeleteOldContentTask(ContentModel contentModel) {
        this.contentModel = contentModel;
    }

    @Override
    public Void call() throws Exception {
        Log.d("main", "start delete old content");
        // Wall-clock timing around the single delete call. If the call throws, the end log is
        // skipped.
        long started = System.currentTimeMillis();
        contentModel.deleteOldContents();
        long ended = System.currentTimeMillis();
        Log.d("main", "end delete old content " + (ended - started));
        return null;
    }

    @Override
    void finishedSuccessfully(Void result) {
        Log.d("main", "-- delete old contents success");
    }

    @Override
    void failed(Exception e) {
        Log.d("main", "-- delete old contents failed");
    }
    
}
