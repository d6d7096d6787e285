package com.ap.data;

import com.garrotor.capi.ContentItem;

/**
 * Used from <b>BreakingNewsStoryTask</b> to pass the result to the main thread
 * if the ContentItem is null then breakingNewsFailed had occured
 * therefore it should be handled
 */
public interface BreakingNewsStoryListener {
    /**
     * @param contentItem  - new news story
     */
    public void breakingNewsReceived(ContentItem contentItem);

    /**
     * if breaking news failed at any stage
     */
    public void breakingNewsFailed();
}
