/*
 * Downloads a Content item's thumbnail, cropped to the scaled thumbnail size from Settings, into
 * the thumbnail directory, and broadcasts a finished intent when it completes. It follows the same
 * steps as DownloadMediaThumbnailImageTask but reads the URL from the Content and passes the save
 * flag to MediaService for the file path. Exceptions are not caught here.
 */
package com.ap.service.block.media;

import android.content.Intent;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.service.Logger;
import com.ap.service.WebService;

public class DownloadThumbnailImageTask implements Runnable{
    
    private static final Logger logger = new Logger(DownloadThumbnailImageTask.class);
    
    DownloadThumbnailImageModel downloadThumbnailImageModel;
    
    public DownloadThumbnailImageTask(DownloadThumbnailImageModel model){
        this.downloadThumbnailImageModel = model;
    }

    public void run() {
        logger.d("doInBackground()");
        
        String imageUrl = this.downloadThumbnailImageModel.getContent().getThumbnailUrl();        
        
        // Size thumbnails down to the scaled thumbnail width/height
        imageUrl = WebService.addParameterToUrl(imageUrl, "width",
            String.valueOf(Settings.getScaledThumbnailWidth(this.downloadThumbnailImageModel.getContext())));
        // Both width and height are sent together with crop=true, whereas the full-size tasks send
        // one dimension with keepAspect=true.
        imageUrl = WebService.addParameterToUrl(imageUrl, "height",
            String.valueOf(Settings.getScaledThumbnailHeight(this.downloadThumbnailImageModel.getContext())));
        // Thumbnails should be cropped to fill their bounds
        imageUrl = WebService.addParameterToUrl(imageUrl, "crop", "true");        

        final Enums.DownloadResult downloadResult = WebService.downloadImageToFile(this.downloadThumbnailImageModel.getContext(), imageUrl,
            MediaService.getThumbnailDirectory(this.downloadThumbnailImageModel.getContext()),
            MediaService.getThumbnailFilePath(downloadThumbnailImageModel.getContext(), this.downloadThumbnailImageModel.getContent(), this.downloadThumbnailImageModel.isSave()));

        // broadcast that the thumbnail has been downloaded
        if (downloadResult == Enums.DownloadResult.COMPLETED) {            
            // This intent has no extras and is the same one the media thumbnail task sends, so
            // receivers cannot tell which item finished.
            this.downloadThumbnailImageModel.getContext().sendBroadcast(new Intent(Enums.AppIntent.THUMBNAIL_FINISHED_DOWNLOADING_INTENT.toString()));
        }
    }
}
