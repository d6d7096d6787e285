/*
 * Deletes files under the app's root directory that were last modified more than 48 hours ago,
 * walking subdirectories recursively. callCommand computes the cutoff once and recursiveDelete
 * applies it to each file. Any exception is rethrown as a PermanentException.
 */
package com.ap.service.command;

import android.content.Context;

import co.touchlab.android.superbus.Command;
import co.touchlab.android.superbus.PermanentException;
import co.touchlab.android.superbus.TransientException;

import com.ap.utils.FileUtilities;

import java.io.File;

/**
 * Purges media files that haven't been touched in two days
 */
public class PurgeMediaCommand extends Command {

    /**
     * 48 × 60 × 60 × 1000 = 172,800,000 ms, which fits in an int.
     */
    public static final int PURGE_INTERVAL = 48 * 60 * 60 * 1000; //Hours x minutes x seconds x millis
    
    @Override
    public String logSummary() {
        return "Purge those thumbanils!";
    }

    @Override
    public boolean same(Command command) {
        return false;
    }

    @Override
    public Command copy() {
        return new PurgeMediaCommand();
    }

    @Override
    public void callCommand(Context context) throws TransientException, PermanentException {
        try {
            File thumbnailDirectory = new File(FileUtilities.getRootDirectory(context));
            long thumbCutoff = System.currentTimeMillis() - PURGE_INTERVAL;

            File[] purgeThumbs = thumbnailDirectory.listFiles();
            recursiveDelete(thumbCutoff, purgeThumbs);
        } catch (Exception e) {
            throw new PermanentException(e);
        }
    }

    private void recursiveDelete(long thumbCutoff, File[] purgeThumbs) {
        // listFiles returns null when the path is not a readable directory, so a null array means
        // nothing to purge.
        if (purgeThumbs != null) {
            for (File purgeThumb : purgeThumbs) {
                String name = purgeThumb.getName();
                // Matching entries are skipped whole, so the contents of a thumbnails-lru
                // directory are never examined. Directories themselves are never deleted, only
                // their old files.
                if (name.startsWith(".nomedia") || name.equals("thumbnails-lru")) {
                    continue;
                } else if (purgeThumb.isDirectory()) {
                    recursiveDelete(thumbCutoff, purgeThumb.listFiles());
                } else if (purgeThumb.lastModified() < thumbCutoff) {
                    purgeThumb.delete();
                }
            }
        }
    }
}
