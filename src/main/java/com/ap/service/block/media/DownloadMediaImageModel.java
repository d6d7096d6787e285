/*
 * Immutable holder of the Context, the Media to fetch and the save flag, which
 * DownloadMediaImageTask reads when it builds the request and asks MediaService for the file path.
 */
package com.ap.service.block.media;

import android.content.Context;

import com.ap.model.Media;

public class DownloadMediaImageModel {
    
    private final Context context;
    private final Media media;
    private final boolean save;

    public DownloadMediaImageModel(final Context context, final Media media, final boolean save) {
        this.context = context;
        this.media = media;
        this.save = save;
    }
    
    public Context getContext() {
        return context;
    }
    
    public Media getMedia() {
        return media;
    }
    
    public boolean isSave() {
        return save;
    }
}
