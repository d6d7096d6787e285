package net.sydalor.android.article4;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;

import com.torvalix.app.core.common.model.article.base_article.AttachmentEnhancement;

import net.sydalor.android.viewbinding.DownloadBinding;

/**
 * The download button of an article's attachment row (AttachmentItem): hands the attachment's URL
 * to the system's download manager, under the attachment's title and description, into the public
 * Downloads folder under its file name (or one guessed from the URL and MIME type). (The obfuscated build kept it in a merged listener, kind 6.)
 */
public final class AttachmentDownloadListener implements View.OnClickListener {
    public final DownloadBinding binding;
    public final String url;
    public final AttachmentEnhancement data;

    public AttachmentDownloadListener(DownloadBinding binding, String url, AttachmentEnhancement data) {
        this.binding = binding;
        this.url = url;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Context context = binding.getRoot().getContext();
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloads == null) {
            return;
        }
        String fileName = data.getFileName();
        if (fileName == null || fileName.isEmpty()) {
            fileName = URLUtil.guessFileName(url, null, data.getMimeType());
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(data.getTitle())
                .setDescription(data.getDescription())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        if (data.getMimeType() != null) {
            request.setMimeType(data.getMimeType());
        }
        downloads.enqueue(request);
    }
}
