/*
 * Reports a photo share to the application tracker. When the share intent is ready, the base share
 * flow calls this hook with the chosen share name, which is sent with the content item's title to
 * trackGAPhotoShare.
 */
package com.ap.share;

import android.util.Pair;

import com.ap.APApplication;
import com.ap.analytics.TrackingHandler;
import com.ap.data.AttachmentDownloadListener;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

public class PhotoShareHandler extends ShareHandler
{
    public PhotoShareHandler(BaseActivity baseActivity, AttachmentDownloadListener attachmentDownloadListener, Pair<ContentItem, MediaItem> pair)
    {
        super(baseActivity, attachmentDownloadListener, pair);
    }

    @Override
    protected void onShareActivityStarted(String selectedShare)
    {
        TrackingHandler handler = APApplication.getInstance().getTracker();
        handler.trackGAPhotoShare(selectedShare, getContentItem().getTitle());
    }
}
