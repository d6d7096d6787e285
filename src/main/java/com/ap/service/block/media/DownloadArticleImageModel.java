/*
 * Immutable holder of the Context, the Content whose first image is downloaded, and the save flag
 * that DownloadArticleImageTask passes on when it asks MediaService for the target file path.
 */
package com.ap.service.block.media;

import android.content.Context;

import com.ap.model.Content;

class DownloadArticleImageModel {    
     
    private final Context context;
    private final Content content;
    private final boolean save;

    public DownloadArticleImageModel(final Context context, final Content content, final boolean save) {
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
