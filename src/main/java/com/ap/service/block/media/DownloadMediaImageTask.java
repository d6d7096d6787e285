/*
 * Downloads a Media image at screen size into the media directory and broadcasts the outcome
 * whenever no exception occurs. The request is sized on whichever screen dimension is larger, with
 * keepAspect=true, and the file name comes from MediaService using the save flag. Listeners match
 * the broadcast by the original media URL, not the resized one. They read extra boolean flags to
 * tell success, an in-progress duplicate and a failure apart.
 */
package com.ap.service.block.media;

import android.content.Intent;
import android.view.Display;

import com.ap.Enums;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.utils.App;
import com.ap.utils.StaticMainThreadReference;

public class DownloadMediaImageTask implements Runnable{
    
    private static final Logger logger = new Logger(DownloadMediaImageTask.class);
    
    DownloadMediaImageModel downloadMediaImageModel;
    
    public DownloadMediaImageTask(final DownloadMediaImageModel model){
        this.downloadMediaImageModel = model;
    }

    public void run() {
        try {

            final Media media = this.downloadMediaImageModel.getMedia();
            
            String imageUrl = media.getUrl();
            
            // Scale the image to the size of the device's screen
            final Display display = StaticMainThreadReference.getDisplay();

            // Only one dimension is sent. A 1920x1080 landscape screen gives width=1920, and a
            // 1080x1920 portrait screen gives height=1920. A square screen takes the height
            // branch.
            int width = display.getWidth();
            int height = display.getHeight();

            String fileName = MediaService.getMediaFilePath(
                this.downloadMediaImageModel.getContext(), media, this.downloadMediaImageModel.isSave());
            // scale image to width
            if (width > height) {
                imageUrl = WebService.addParameterToUrl(imageUrl, "width", String.valueOf(width));
            }
            // scale image to height
            else {
                imageUrl = WebService.addParameterToUrl(imageUrl, "height", String.valueOf(height));
            }
            imageUrl = WebService.addParameterToUrl(imageUrl, "keepAspect", "true");                                 

            // try to download the image
            final Enums.DownloadResult downloadResult = WebService.downloadImageToFile(this.downloadMediaImageModel.getContext(), imageUrl,
                MediaService.getMediaDirectory(this.downloadMediaImageModel.getContext()), fileName);             
            
            final Intent intent = new Intent(Enums.AppIntent.MEDIA_FINISHED_DOWNLOADING_INTENT.toString());
            // The URL comes unmodified from the Media, since imageUrl now carries size parameters,
            // so receivers can compare it with the URL they asked for.
            intent.putExtra(Enums.AppIntent.MEDIA_URL.toString(), media.getUrl());
            
            // no need to handle the COMPLETED download result - means we were successful
            if (downloadResult != Enums.DownloadResult.COMPLETED) {                
                // the requested image was already being downloaded
                if (downloadResult == Enums.DownloadResult.ALREADY_IN_PROGRESS) {
                    intent.putExtra(Enums.AppIntent.MEDIA_IS_DOWNLOADING_INTENT.toString(), true);
                }
                // we weren't able to download the image at this time
                else {
                    intent.putExtra(Enums.AppIntent.MEDIA_FAILED_DOWNLOADING_INTENT.toString(), true);
                }                                
            }     
            // This is sent for every result. A COMPLETED download carries neither flag extra,
            // which is how receivers recognise success.
            this.downloadMediaImageModel.getContext().sendBroadcast(intent);
        } 
        catch (Exception e) {
            // Exceptions are logged under this class and no intent is sent, so listeners waiting
            // on this URL get no reply.
            App.e(this.getClass(), e);
        }
    }
}
