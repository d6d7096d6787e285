/*
 * Immutable holder of the Context and the Media whose thumbnail DownloadMediaThumbnailImageTask
 * fetches. Unlike the other models, it has no save flag.
 */
package com.ap.service.block.media;

import android.content.Context;

import com.ap.model.Media;

public class DownloadMediaThumbnailImageModel {
    
    private final Context context;    
    private final Media media;
    
    public DownloadMediaThumbnailImageModel(Context context, Media media){
        this.context = context;
        this.media = media;
    }
    
    public Context getContext() {
        return context;
    }
    
    public Media getMedia() {
        return media;
    }
}
