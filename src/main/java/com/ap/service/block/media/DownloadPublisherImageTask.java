/*
 * Downloads a content's source image into the directory MediaService gives for publisher media and
 * broadcasts a finished intent without extras when the download completes. No exceptions are
 * caught here.
 */
package com.ap.service.block.media;

import android.content.Intent;

import com.ap.Enums;
import com.ap.service.Logger;
import com.ap.service.WebService;

public class DownloadPublisherImageTask implements Runnable{
    
    private static final Logger logger = new Logger(DownloadPublisherImageTask.class);
    
    private DownloadPublisherImageModel downloadPublisherImageModel;
    
    public DownloadPublisherImageTask(final DownloadPublisherImageModel model){
        this.downloadPublisherImageModel = model;
    }

    public void run() {
        logger.d("doInBackground()");

        // The URL is used unchanged, with no width, height or crop parameters, so the file is
        // stored at whatever size is served.
        String imageUrl = this.downloadPublisherImageModel.getContent().getSourceImageUrl();

        final Enums.DownloadResult downloadResult = WebService.downloadImageToFile((this.downloadPublisherImageModel.getContext()),
            imageUrl, MediaService.getPublisherMediaDirectory(this.downloadPublisherImageModel.getContext()),
                MediaService.getPublisherFilePath(this.downloadPublisherImageModel.getContext(), this.downloadPublisherImageModel.getContent(), this.downloadPublisherImageModel.isSave()));

        logger.d("downloadResult: " + downloadResult.toString());
        
        // broadcast that the publisher image has been downloaded
        if (downloadResult == Enums.DownloadResult.COMPLETED) {
            // Any other result is only logged above, and no failure broadcast is sent.
            this.downloadPublisherImageModel.getContext().sendBroadcast(new Intent(Enums.AppIntent.PUBLISHER_MEDIA_FINISHED_DOWNLOADING_INTENT.toString()));
        }            
    }    
}
