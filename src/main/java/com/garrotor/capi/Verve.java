package com.garrotor.capi;

import android.location.Location;

import com.garrotor.advert.VerveAdApi;

/**
 * Use this class to access the SDK.
 * 
 * Note: all methods of this class only accept asynchronous operations with a callback.
 * 
 */
public interface Verve {

    /**
     * Sends a request to Verve to register current application/user in the system.
     * 
     * @param listener provided by the calling client.
     */
    void registerWithVerve(RegistrationListener listener);
    
    /**
     * Sends a request to Verve to register current application/user in the system.
     * 
     * @param locale the user's locale
     * @param listener provided by the calling client.
     */
    void registerWithVerve(Locale locale, RegistrationListener listener);
    
    /**
     * This method should be called when application is started.
     */
    public void onApplicationStarted();
    
    /**
     * Returns live content in response to request.
     * @param request request for live content
     * @param listener provided by the calling client.
     */
    void getContent(ContentRequest request, ContentListener listener);
    
    /**
     * Returns live content in response to a list of requests.
     * @param requests an array of requests for live content
     * @param listener provided by the calling client.
     */
    void getContent(ContentRequest[] requests, ContentListener listener);

    /**
     * Loads cached content item specified by item id.
     * 
     * @param id item id
     * @param listener
     */
    void getCachedContentItem(String id, CachedContentItemListener listener);

    /**
     * Returns live content in response to a list of requests.
     * @param requests an array of requests for live content
     * @param listener provided by the calling client.
     * @param priority
     */
    void getContent(ContentRequest[] requests, ContentListener listener, VerveTaskPriority priority);

    /**
     * Performs content search.
     * @param request request for search. The request can optionally contain search parameters.
     * @param listener provided by the calling client.
     */
    void search(SearchRequest request, SearchListener listener);
    
    /**
     * Retrieves full content hierarchy defined by your account settings.
     * @param listener
     */
    void getContetHierarchy(HierarchyListener listener);
    
    /**
     * Pings Verve to report view of a ContentItem.
     * @param viewed the DisplayBlock in which the item was viewed.
     * @param item a ContentItem viewed.
     */
    void reportContentView(DisplayBlock viewed, ContentItem item);
    
    /**
     * Pings Verve to report view of a DisplayBlock.
     * @param view the DisplayBlock viewed by end user.
     */
    void reportContentListing(DisplayBlock view);

    /**
     * Save a non-story media
     * @param item the media item to save
     * @param thumbnailWidth
     * @param thumbnailHeight
     * @param fullImageWidth
     */
    void saveMedia(MediaItem item, int thumbnailWidth, int thumbnailHeight, int fullImageWidth);

    /**
     * Remove a non-story media
     * @param item the media item to remove
     */
    void unsaveMedia(MediaItem item);

    /**
     * Sets a location where the user is located.
     * @param l the location
     */
    void setLocation(Location l);
    
    /**
     * Finds list of locations matching a user-provided search query.
     * @param listener
     * @param query
     */
    public void queryLocation(QueryLocationListener listener, String query);

    /**
     * Finds list of locations matching a geo location set as lat, long
     * @param listener
     * @param lat
     * @param lng
     */
    public void queryLocation(QueryLocationListener listener, double lat, double lng);

    /**
     * Inspects whether media is saved.
     * @param listener
     * @param id id of the item to check.
     */
    public void isMediaSaved(IsMediaSavedListener listener, String id);
    
    /**
     * Loads saved media.
     * @param listener
     * @param deepCopy whether to return deep copy of the items
     */
    public void getMedia(MediaListener listener, boolean deepCopy);

    /**
     * Resolves a local file path for the full-size image at url, downloading it at fullImageWidth
     * pixels if it is not cached; the outcome goes to the listener.
     */
    public void getFullImagePath(MediaListener listener, String url, int fullImageWidth);

    /**
     * Returns an object encapsulating the information about the SDK, ie version.
     */
    public ApiInfo getApiInfo();

    /**
     * Loads locales which the server supports.
     * @param listener
     */
    public void getLocales(LocaleListener listener);

    /**
     * Returns current locale that is specified by user's preferences.
     */
    public Locale getLocale();

    /**
     * Reports to the server a custom view.
     * @param path
     * @param depth
     * @param index
     */
    void reportCustomView(String path, Integer depth, Integer index);
    
    /**
     * Flushes pending page views.
     */
    void flushPageviews();

    /**
     * Reports a media view
     * @param viewed
     * @param context
     */
    void reportMediaView(ContentItem viewed, MediaItem context);

    /**
     * Instructs the SDK to close its resources.
     */
    void close();

    /**
     * Returns current status of the system
     */
    boolean isRegistered();

    /**
     * Returns a device id which uniquely identifies this device
     */
    public String getDeviceId();

    /**
     * Runs migration from the old model.
     */
    void migrateFromOldDatabase(String newPath, int oldVersionCode);

    /**
     * Sets CAPI status listener
     * @param listener listener instance. Provide null to remove listener
     */
    void setCapiStatusListener(CapiStatusListener listener);

    /**
     * Marks the story saved/unsaved.
     * @param item the content item to save 
     * @param isVideo true to perform this operation with a Video block; otherwise false
     */
    void unsave(ContentItem item, boolean isVideo);

    /**
     * Marks the story saved/unsaved.
     * @param item the content item to save 
     * @param isVideo true to perform this operation with a Video block; otherwise false
     */
    void save(ContentItem item, boolean isVideo);

    /**
     * Returns an instance of the Ad API.
     */
    VerveAdApi getAdApi(); 
    
    /**
     * @return the api that gives access to user preferences
     */
    UserPreferences getUserPreferences();
    
    /**
     * Replaces the user preferences in use with userPrefrences.
     */
    void setPrefrences(UserPreferences userPrefrences);

    /**
     * Performs a content lookup.
     * @param request
     * @param listener
     */
    void contentLookup(ContentLookupRequest request, ContentLookupListener listener);

    /**
     * Resets the SDK state.
     */
    void reset();

}
