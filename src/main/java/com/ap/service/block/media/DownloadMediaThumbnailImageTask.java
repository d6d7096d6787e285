/*
 * Downloads a cropped thumbnail for a Media item into the thumbnail directory and broadcasts a
 * finished intent when the download completes. The request URL gets the scaled thumbnail width and
 * height from Settings plus crop=true. The file path comes from MediaService for that Media.
 * Nothing here catches exceptions, so any error propagates to whatever runs the task.
 */
package com.ap.service.block.media;

import android.content.Intent;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.service.Logger;
import com.ap.service.WebService;

public class DownloadMediaThumbnailImageTask implements Runnable{
    
    private static final Logger logger = new Logger(DownloadMediaThumbnailImageTask.class);
    
    private DownloadMediaThumbnailImageModel downloadMediaThumbnailImageModel;
    
    public DownloadMediaThumbnailImageTask(DownloadMediaThumbnailImageModel model){
        this.downloadMediaThumbnailImageModel = model;
    }

    public void run() {
        logger.d("doInBackground()");
        String imageUrl = downloadMediaThumbnailImageModel.getMedia().getUrl();

        // size thumbnails down to the scaled thumbnail width/height
        imageUrl = WebService.addParameterToUrl(imageUrl, "width",
            String.valueOf(Settings.getScaledThumbnailWidth(this.downloadMediaThumbnailImageModel.getContext())));
        imageUrl = WebService.addParameterToUrl(imageUrl, "height",
            String.valueOf(Settings.getScaledThumbnailHeight(this.downloadMediaThumbnailImageModel.getContext())));
        // thumbnails should be cropped to fill their bounds
        imageUrl = WebService.addParameterToUrl(imageUrl, "crop", "true");

        // Unlike the full-size image tasks, the file path here takes only the context and the
        // Media, with no save flag.
        final Enums.DownloadResult downloadResult = WebService.downloadImageToFile(this.downloadMediaThumbnailImageModel.getContext(), imageUrl,
            MediaService.getThumbnailDirectory(this.downloadMediaThumbnailImageModel.getContext()),            
            MediaService.getThumbnailFilePath(this.downloadMediaThumbnailImageModel.getContext(), this.downloadMediaThumbnailImageModel.getMedia()));

        // Other results send nothing. The broadcast has no extras, so receivers cannot tell which
        // thumbnail finished.
        if (downloadResult == Enums.DownloadResult.COMPLETED) {
            // broadcast that the thumbnail has been downloaded
            this.downloadMediaThumbnailImageModel.getContext().sendBroadcast(
                new Intent(Enums.AppIntent.THUMBNAIL_FINISHED_DOWNLOADING_INTENT.toString()));
        }
    }
}
