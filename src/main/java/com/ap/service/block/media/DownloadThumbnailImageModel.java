/*
 * Immutable holder of the Context, the Content whose thumbnail URL is fetched, and the save flag
 * that DownloadThumbnailImageTask passes to MediaService to pick the thumbnail file path.
 */
package com.ap.service.block.media;

import android.content.Context;

import com.ap.model.Content;

public class DownloadThumbnailImageModel {
    
    private final Context context;
    private final Content content;
    private final boolean save;

    public DownloadThumbnailImageModel(final Context context, final Content content, final boolean save) {
        this.context = context;
        this.content = content;
        this.save = save;
    }

    public Context getContext() {
        return context;
    }

    public Content getContent() {
        return content;
    }

    public boolean isSave() {
        return save;
    }
}
