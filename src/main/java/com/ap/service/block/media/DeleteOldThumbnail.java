/*
 * Runnable that, when run, asks MediaService to destroy the stored thumbnail for one Content,
 * passing false as the third argument; the context and content are fixed at construction.
 */
package com.ap.service.block.media;

import android.content.Context;

import com.ap.model.Content;

public class DeleteOldThumbnail implements Runnable {   
    
    private final Context context;    
    private final Content content;
    
    public DeleteOldThumbnail(final Context context, final Content content) {        
        this.context = context;  
        this.content = content;
    }
    
    public void run() {    
        // Delete our current thumbnail
        MediaService.destroyThumbnail(this.context, this.content, false);        
    }        
}
