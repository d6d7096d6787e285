/*
 * Reports a story share to the application tracker, picking the tracking call by the breaking-news
 * flag fixed at construction. The base share flow calls this hook with the chosen share name once
 * the share intent is ready, just before starting it.
 */
package com.ap.share;

import android.util.Pair;

import com.ap.APApplication;
import com.ap.analytics.TrackingHandler;
import com.ap.data.AttachmentDownloadListener;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

public class StoryShareHandler extends ShareHandler
{
    /**
     * Set only by the constructor, so one handler always tracks under the same call.
     */
    private boolean isBreakingNews;

    public StoryShareHandler(BaseActivity baseActivity, AttachmentDownloadListener attachmentDownloadListener, Pair<ContentItem, MediaItem> pair, boolean isBreakingNews)
    {
        super(baseActivity, attachmentDownloadListener, pair);
        this.isBreakingNews = isBreakingNews;
    }

    @Override
    protected void onShareActivityStarted(String selectedShare)
    {
        TrackingHandler handler = APApplication.getInstance().getTracker();

        if(isBreakingNews)
        {
            handler.trackGABreakingStoryShare(selectedShare, getContentItem().getTitle());
        }
        else
        {
            handler.trackGAShareStory(selectedShare, getContentItem().getTitle());
        }
    }
}
