/*
 * Copies content items from an older database file into the current ContentModel and then deletes
 * that file. If the file exists, call opens it through ContentModelImpl. Only when its version
 * equals dbVersion does it copy every item of each saved display block, using updateContentItems
 * with requireEmptyResponse set to true. The finally block always closes the old model and deletes
 * the file whenever it existed, whether the copy ran, was skipped or threw. The success and
 * failure hooks do nothing.
 */
package com.garrotor.capi;

import android.content.Context;

import java.io.File;
import java.util.List;

public class DatabaseMigrationTask extends VerveTask<Void> {

    private final Context context;
    private final Verve api;
    private ContentModel model;
    private final String dbName;
    private final int dbVersion;

    public DatabaseMigrationTask(Context context, Verve api, ContentModel model, String dbName,
            int dbVersion) {
        this.context = context;
        this.api = api;
        this.model = model;

        this.dbName = dbName;
        this.dbVersion = dbVersion;

    }

    @Override
    public Void call() throws Exception {
        ContentModelImpl oldModel = null;
        // we should try to load the old DB
        File dbFile = context.getDatabasePath(dbName);
        // Read before the try so the finally block knows whether there is a file to delete.
        boolean dbExists = dbFile.exists();

        try {

            if (dbExists) {
                Locale loc = api.getLocale();
                oldModel = new ContentModelImpl(context, api, dbName, dbVersion);
                int migrationDbVersion = dbVersion;
                // A file at any other version is not copied, but it is still deleted below.
                if (oldModel.getReadableDatabase().getVersion() == migrationDbVersion) {
                    // copy the contents of every saved display block into the new model
                    int[] savedBlocks = DisplayBlock.getSavedDisplayBlocksIds();
                    for (int blockId : savedBlocks) {
                        DisplayBlock block = new DisplayBlock();
                        // Each block is built fresh and only its id is set.
                        block.setId(blockId);
                        // Get All items
                        ContentResponse oldResponse = oldModel.getContentItems(loc, block,
                                Integer.MAX_VALUE);
                        List<ContentItem> items = oldResponse.getItems();
                        if (items != null && items.size() > 0) {
                            // Save all items to the new model
                            model.updateContentItems(loc, block, items, true);
                        }
                    }
                }
            }
        } finally {
            // The old model is closed before its file is deleted.
            if (oldModel != null)
                oldModel.close();

            // if the DB file exists - delete it!
            if (dbExists) {
                context.deleteDatabase(dbName);
            }
        }
        return null;
    }

    @Override
    void finishedSuccessfully(Void result) {
        // Success nothing to do
    }

    @Override
    void failed(Exception e) {
        // Nothing to do
    }

}
