package com.garrotor.capi;

import android.location.Location;

import java.util.Date;
import java.util.List;

/**
 * Model layer for VERVE content
 *
 */
interface ContentModel {

    String getFullImagePath(String imageUrl, int imageSize);

    UserPreferences getPreferences();

    void setPreferences(UserPreferences preferences);

    void close();

    /*
     * =================== CONTENT ====================
     */

    ContentItem getContentItem(String itemId);

    /**
     * Inserts the item into the given display block at the specified position.
     */
    void addContentItem(DisplayBlock displayBlock, ContentItem contentItem, int position);

    void clear();

    void deleteOldContents();

    /**
     * Add new or update existing content items for this display block.
     *
     * @param displayBlock
     * @param list
     * @return
     */
    ContentResponse updateContentItems(Locale locale, DisplayBlock displayBlock,
        List<ContentItem> list, boolean requireEmptyResponse);

    /**
     * Load content items for this block.
     *
     * @param displayBlock
     * @param itemCount
     * @return response from db
     */
    ContentResponse getContentItems(Locale locale, DisplayBlock displayBlock, int itemCount);

    /**
     * Returns the time content was last requested for this block in the given locale.
     */
    Date getLastContentRequest(Locale locale, DisplayBlock displayBlock);

    /*
     * =================== DISPLAY BLOCK ====================
     */

    DisplayBlock getContentHierachy(Locale locale);

    void updateContentHierachy(Locale locale, DisplayBlock root);

    /*
     * =================== ANALYTICS ====================
     */

    /**
     * Return all active page view sessions
     *
     * @return
     */
    List<PageViewSession> getPageViewSessions();

    /**
     * Get all page views assigned to the session
     *
     * @param sessionId
     * @return
     */
    List<PageView> getPageViews(long sessionId);

    /**
     * Starts a new analytics session for the given user id and returns it.
     */
    PageViewSession createPageViewSession(String userId);

    void updatePageViewSession(String partnerVisitId, Location location);

    /**
     * Adds a page view.
     *
     * @param pageView
     */
    int addPageView(PageView pageView);

    void removePageViewSession(long pageViewSessionId);

    /*
     * =================== SEARCH ====================
     */

    /**
     * Search content items by term.
     *
     * @param term
     * @return
     */
    List<ContentItem> contentLookup(DisplayBlock displayBlock, String term);

    List<ContentItem> search(DisplayBlock displayBlock, String term);

    /*
     * =================== SAVE ====================
     */

    void removeContentItem(DisplayBlock displayBlock, ContentItem item, boolean checkIfShouldRemoveBlock);

    void checkSavedContentItems(List<ContentItem> contentItemsByDisplayBlock);

    void addMediaItem(MediaItem mediaItem, int savedItemId, int savedBlockId,
                      int saveType);

    void removeMediaItem(MediaItem mediaItem);

    boolean isMediaSaved(String url);

    List<MediaItem> getAllMediaItems(boolean byMediaItem);

}
