/*
 * Holds one process-wide manager whose FileRequestHandler is built from the first FileStorage
 * given; later calls reuse it.
 */
package si.garratia.inuit.android.io;

import android.content.Context;

public class FileServiceManager extends ServiceManager<FileService, FileRequestHandler> {
    private static FileServiceManager instance;

    public synchronized static FileServiceManager getInstance(FileStorage storage, Context context) {
        if (instance == null) {
            instance = new FileServiceManager(storage, context.getApplicationContext());
        }
        return instance;
    }

    private FileServiceManager(FileStorage storage, Context context) {
        setRequestHandler(new FileRequestHandler(storage));
    }

    /**
     * The storage argument only takes effect if the singleton does not exist yet.
     */
    public static void onContextDestroyed(FileStorage storage, Context context) {
        getInstance(storage, context).contextDestroyed(context);
    }
}
