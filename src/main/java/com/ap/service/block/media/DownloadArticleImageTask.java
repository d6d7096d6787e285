/*
 * Downloads the first image of an article's Content into the article media directory, sizes the
 * request from the screen, and broadcasts the content ID when the download completes. Before
 * WebService fetches the URL, a width parameter and keepAspect=true are added to it. The file name
 * comes from MediaService and depends on the model's save flag. Any exception, including one from
 * an empty image list, is logged through App.e and not thrown, so nothing is broadcast.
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

public class DownloadArticleImageTask implements Runnable {
    
    private static final Logger logger = new Logger(DownloadArticleImageTask.class);

    private DownloadArticleImageModel downloadArticleImageModel;

    public DownloadArticleImageTask(DownloadArticleImageModel model){
        this.downloadArticleImageModel = model;
    }

    public void run() {
        logger.d("doInBackground()");
        try {
            // get(0) throws when the content has no images, and the catch below turns that into a
            // logged error.
            String imageUrl = this.downloadArticleImageModel.getContent().getImages().get(0).getUrl();
           
            Display display = StaticMainThreadReference.getDisplay();
            // The larger screen side is used so the width does not change between portrait and
            // landscape. On a 1080x1920 display this gives 1920, and the requested width becomes
            // (int)(1920*0.4) = 768.
            int width = Math.max(display.getWidth(), display.getHeight());
            
            String fileName = MediaService.getArticleMediaFilePath(
                this.downloadArticleImageModel.getContext(), this.downloadArticleImageModel.getContent(), this.downloadArticleImageModel.isSave());            
            
            // scale the image down to 40% of the larger screen dimension
            imageUrl = WebService.addParameterToUrl(imageUrl, "width", String.valueOf((int) (width * 0.4)));            
            imageUrl = WebService.addParameterToUrl(imageUrl, "keepAspect", "true");
            
            final Enums.DownloadResult downloadResult = WebService.downloadImageToFile(this.downloadArticleImageModel.getContext(), imageUrl,
                MediaService.getArticleMediaDirectory(this.downloadArticleImageModel.getContext()), fileName);
            
            // Other results, such as a failure or a download already in progress, send no
            // broadcast at all.
            if (downloadResult == Enums.DownloadResult.COMPLETED) {
                // broadcast that the article image has been downloaded
                Intent intent = new Intent(Enums.AppIntent.ARTICLE_MEDIA_FINISHED_DOWNLOADING_INTENT.toString());
                intent.putExtra(Enums.AppIntent.ARTICLE_MEDIA_CONTENT_ID.toString(), this.downloadArticleImageModel.getContent().getId());
                this.downloadArticleImageModel.getContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            App.e(DownloadArticleImageTask.class, e);
        }
    }
}
