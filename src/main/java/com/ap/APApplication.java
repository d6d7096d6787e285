/*
 * The application object holds the process-wide state that the app's activities share: the content
 * API client, the tile lists and local-news content, story and media lists handed between screens,
 * ad settings, location and postal-code lookup, and rating-reminder counters. onCreate sets up
 * notifications, video handlers, wifi state, tracking and screen size, and stores the instance
 * that the static getInstance() returns. Activities report lifecycle events back through hooks
 * such as onActivityCreated, onMainActivityClosed, onActivityResult and the preroll
 * onCreate/onPause calls, so the class can track whether the app is open and route video results.
 * Several collaborators are built lazily on first access, and cleanState drops them so that the
 * next startup rebuilds them. Persistent values are read and written through SettingsManager.
 */
package com.ap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import com.ap.analytics.TrackingHandler;
import com.ap.api.APApi;
import com.ap.data.AdAppSettings;
import com.ap.data.AdAppSettingsListener;
import com.ap.data.AdAppSettingsTask;
import com.ap.data.LoadedContentItem;
import com.ap.data.LocalInfo;
import com.ap.data.LocalInfoStorage;
import com.ap.data.LocalSource;
import com.ap.data.VideoPlayInfo;
import com.ap.dev.DevSettings;
import com.ap.notifications.NotificationDialogStateListener;
import com.ap.notifications.Notifications;
import com.ap.service.Logger;
import com.ap.service.tile.TileLocalRequest;
import com.ap.service.tile.TileService;
import com.ap.service.tile.TileSlot;
import com.ap.service.tile.TileStorage;
import com.ap.startup.StartupHandler;
import com.ap.ui.BaseActivity;
import com.ap.video.PrerollVideoHandler;
import com.ap.video.VideoHandler;
import com.ap.widgets.NewsWidgetConfigurationActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.Locale;
import com.garrotor.capi.MediaItem;
import com.garrotor.capi.QueryLocationListener;
import com.garrotor.capi.QueryLocationResponse;
import com.garrotor.capi.Verve;
import com.garrotor.capi.VerveError;
import com.garrotor.capi.VerveImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mnn.Android.R;

public class APApplication extends Application {

    /**
     * Callback for requestPostalCode. finished() is called exactly once whether the lookup
     * succeeds, fails, or is skipped because no location is stored.
     */
    public interface PostalCodeListener {
        void finished();
    }

    /**
     * Used in handleRatingReminder with whole days truncated by integer division, so 6 means at
     * least 144 hours since the stored first launch.
     */
    private static final int RATING_REMINDER_ACTIVATION_DAYS = 6; // gains rating reminder activation flag after X days
    /**
     * Counted in steps of one epoch day: each launch exactly one day after the previous launch
     * adds one, and reaching this value sets the heavy-user flag.
     */
    private static final int RATING_REMINDER_UNINTERRUPTED_DAYS = 5; // gains heavy user status after X days
    /**
     * Only consulted while the reminder state is 0 and a last-shown date has been stored.
     */
    private static final int RATING_REMINDER_SHOW_AGAIN_DAYS = 30; // show rating reminder only this amount of days after last shown

    /**
     * Assigned in onCreate, so the no-argument getInstance() returns null before the application
     * has been created.
     */
    private static APApplication instance;
    private boolean isFirePhone;

    /**
     * Returns the longer side in pixels as captured once in onCreate, e.g. 1080x1920 gives 1920 in
     * either orientation.
     */
    public int getDisplaySize() {
        return screenHeight > screenWidth ? screenHeight : screenWidth;
    }

    private int screenWidth;
    private int screenHeight;

    private IntentFactory intentFactory;

    public boolean isFirePhone() { return isFirePhone; }

    /**
     * When the build-config check passes, the factory is loaded by class name and built through
     * its no-argument constructor. Any exception, such as a missing class, a failed cast or a
     * throwing constructor, falls through to the default IntentFactory. The method is protected so
     * a subclass can supply its own factory.
     */
    protected IntentFactory createIntentFactory() {
        if (APBuildConfig.isAmazon(this)) {
            try {
                Class<?> implClass = Class
                        .forName("com.ap.amazon.AmazonIntentFactory");

                Logger.debug("loading amazon intent factory");
                return (IntentFactory) implClass.newInstance();

            } catch (Exception e) {
                Logger.debug("amazon implementation not found, use default intent factory");
                // ignore
            }
        }

        Logger.debug("loading default intent factory");
        return new IntentFactory();
    }

    public IntentFactory getIntentFactory() {
        return intentFactory;
    }

    /**
     * Becomes true once any activity other than the widget configuration screen is created, and
     * false again when the main activity closes.
     */
    private boolean applicationOpened;

    /**
     * Initialized by detectWifi in onCreate. Afterwards it changes only through setWifiConnected.
     */
    private boolean wifiConnected = false;

    /**
     * Built lazily by getApi, which wraps the raw client in VerveApiProxy.
     */
    private VerveEx api = null;
    private DisplayBlock hierarchy = null;
    private TileService tileService = null;
    /**
     * Master tile list. setTiles and the sync methods replace it, cleanState swaps in a new empty
     * list, and the removal methods edit it in place.
     */
    private ArrayList<TileSlot> tiles = new ArrayList<TileSlot>();
    /**
     * Cleared by removeAllLocalNews and filtered by LocalInfo in removeLocalTiles.
     */
    private ArrayList<TileSlot> localVisibleTiles = new ArrayList<TileSlot>();
    /**
     * Story lists keyed by an int request id, so one screen can store a list and another can read
     * it back. Entries stay until clearStoryContent removes them.
     */
    private SparseArray<List<LoadedContentItem>> storyContent = new SparseArray<List<LoadedContentItem>>();
    private List<Pair<ContentItem, MediaItem>> mediaItems;

    private boolean isSavedContentChanged = false;

    private TrackingHandler tracker = null;
    private LocalInfoStorage localsStorage;

    private Locale userSelectedLocale;

    private AdAppSettings adAppSettings;
    /**
     * Non-null while a settings request is outstanding, which keeps adAppSettingsInit from
     * starting a second one.
     */
    private AdAppSettingsTask adAppSettingsTask;
    /**
     * The four location flags below are reset in onCreate and otherwise changed only by
     * getLocation, its listener and setNeedToRequestPostalCode.
     */
    private boolean waitingForLocation;
    private boolean hasLocation;
    private boolean needToRequestPostalCode;
    private boolean locationStarted;
    private Location lastLocation;
    private TileLocalRequest localNewsRequest;
    private DevSettings devSettings;

    /**
     * Null until setLocalContentItems is called. removeAllLocalNews and removeLocalTiles modify
     * the map in place.
     */
    private HashMap<LocalSource, List<ContentItem>> localContentItems;

    private StartupHandler startupHandler;

    private PrerollVideoHandler prerollVideoHandler;
    private VideoHandler videoHandler;

    private Notifications notifications;

    @Override
    public void onCreate() {
        // Runs once per process before any activity. The instance is assigned first, so everything
        // constructed later in this method can already reach getInstance().
        super.onCreate();

        instance = this;

        // Image file cache is set to 100MB
        System.setProperty("MaxImageFileCacheSize",String.valueOf(100*1024*1024));

        // The feature check is queried once and cached for isFirePhone().
        isFirePhone = APUtils.deviceHasFeature(this, Constants.AMAZON_HERO_WIDGET_FUTURE);
        devSettings = SettingsManager.getDevSettings(this);
        initStartupHandler();

        intentFactory = createIntentFactory();

        // The two identifying strings come from resources and are passed straight to the
        // notification setup.
        notifications = new Notifications(
                this,
                getString(R.string.parse_application_id),
                getString(R.string.parse_client_key));

        initVideos();

        detectWifi();

        hasLocation = false;
        waitingForLocation = false;
        needToRequestPostalCode = false;
        locationStarted = false;

        // Zero lets the first refreshLocalNews call pass the one-minute throttle.
        localNewsLastTimeRefreshed = 0;

        tracker = TrackingHandler.instance();
        tracker.startGAActivity(getApplicationContext());
        tracker.initComScoreAppTracking(getApplicationContext());

        // Runs on every process start, so the rating counters advance per process launch, not per
        // activity.
        handleRatingReminder();

        // Get the real display dimensions regardless of what density they use.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Raw pixel size read once; this class does not update these fields on rotation or
        // configuration change.
        screenWidth = size.x;
        screenHeight = size.y;
    }

    /**
     * Lazy creation is needed because cleanState sets the handler to null, and the getters and
     * startup methods below rebuild it on demand.
     */
    private void initStartupHandler() {
        if (startupHandler == null) {
            startupHandler = new StartupHandler();
        }
    }

    public StartupHandler getStartupHandler() {
        initStartupHandler();
        return startupHandler;
    }

    /**
     * Called by activities as they are created, so the open flag depends on each activity
     * forwarding this call.
     */
    public void onActivityCreated(Activity activity) {
        // If we are creating NewsWidgetConfigurationActivity the application isn't opened.
        // The user can open the configuration window with application closed.
        if (!(activity instanceof NewsWidgetConfigurationActivity)) {
            applicationOpened = true;
        }
    }

    // Called when application is loaded.
    public void onMainActivityCreated(BaseActivity activity,
                                      NotificationDialogStateListener notificationDialogListener)
    {
        // Initializes notifications
        notifications.onMainActivityCreated(activity, notificationDialogListener);

        // Goes through application start things
        api.onApplicationStarted();
    }

    /**
     * Besides clearing the open flag, this marks the first launch as finished. After that,
     * requestPostalCode no longer adds the queried postal code as a local location.
     */
    public void onMainActivityClosed(BaseActivity activity) {
        applicationOpened = false;
        SettingsManager.setFirstLaunch(this, false);
    }

    // This can be false also if this is the first activity.
    // In this case the application really is not opened though.
    // If the activity is smth else than main activity this flag
    // should be checked and if applicationOpened is still false run onMainActivityCreated method
    public boolean isApplicationOpened() {
        return applicationOpened;
    }

    public Notifications getNotifications() { return notifications; }

    /**
     * One preroll handler is shared: VideoHandler receives it, and the preroll methods below drive
     * it directly.
     */
    private void initVideos() {
        prerollVideoHandler = new PrerollVideoHandler();
        videoHandler = new VideoHandler(prerollVideoHandler);
    }

    public void prerollVideoAdsOnCreate(Activity activity) {
        // This method must be called in activity onCreate
        prerollVideoHandler.onCreate(activity);
    }

    public void prerollVideoAdsOnPause(Activity activity) {
        // This method must be called in activity onPause
        prerollVideoHandler.onPause(activity);
    }

    /**
     * The requestCode given here is the one that later comes back through onActivityResult.
     */
    public boolean showPrerollAd(Activity activity, int requestCode) {
        return prerollVideoHandler.showAd(activity, requestCode);
    }

    /**
     * The listener is held through a WeakReference, so this check does not keep the listener
     * reachable.
     */
    public boolean isPrerollAdPlaying(WeakReference<PrerollVideoHandler.PrerollListener> endListener) {
        return prerollVideoHandler.checkIfAdIsShowing(endListener);
    }

    public void openVideoPlayer(FragmentActivity activity, VideoPlayInfo videoPlayInfo) {
        videoHandler.playVideo(activity, videoPlayInfo);
    }

    public void reportVideoPlay(String videoName) {
        // Null names are ignored, so no tracking event is sent for them.
        if (videoName != null) {
            getTracker().trackGAVideoSelected(videoName);
        }
    }

    public void onActivityResult(FragmentActivity activity, int requestCode) {
        // Sends activity result to video handlers
        videoHandler.onActivityResult(activity, requestCode);
        // Both handlers receive every result, the video handler first.
        prerollVideoHandler.onActivityResult(activity, requestCode);
    }

    public void onStartupWhenReady() {
        // Recreates the handler if cleanState dropped it before the startup runs again.
        initStartupHandler();
        startupHandler.onStartupWhenReady(this);
    }

    public void onStartup() {
        initStartupHandler();
        startupHandler.onStartup(this);
    }

    public void adAppSettingsInit(final BaseActivity activity) {
        // Starts at most one settings request at a time. No request is made once server-provided
        // settings are present, that is when they are non-null and not from preferences. On
        // failure the task field stays set, so no new request starts until cleanState clears it.
        if (adAppSettingsTask == null) {
            if (adAppSettings == null || adAppSettings.isFromPreferences()) {
                if (adAppSettings == null) {
                    // The first call seeds settings from stored preferences and initializes the
                    // preroll handler with them, so ads can work before the network answer
                    // arrives.
                    adAppSettings = AdAppSettings.createFromSettings(new SettingsManager());

                    // Should be safe to init pre roll handler immediately here, because adAppSettings will be overwritten
                    // (isFromPreferences == false) if request succeeds
                    prerollVideoHandler.init(adAppSettings);
                }

                adAppSettingsTask = new AdAppSettingsTask(new AdAppSettingsListener() {
                    @Override
                    public void adAppSettingsReceived(AdAppSettings _adAppSettings) {
                        // A successful answer replaces the seeded settings and clears the task.
                        // The preroll handler is initialized again with the new values.
                        adAppSettings = _adAppSettings;
                        adAppSettingsTask = null;

                        prerollVideoHandler.init(adAppSettings);
                    }

                    @Override
                    public void adAppSettingsFailed() {
                        // Do nothing
                    }
                });
                // The URL comes from a phone or tablet resource format string, filled with
                // getApBaseUrl().
                if (activity.isTablet()) {
                    adAppSettingsTask.execute(getResources().
                            getString(R.string.ad_app_settings_tablet, getApBaseUrl()));
                } else {
                    adAppSettingsTask.execute(getResources().
                            getString(R.string.ad_app_settings_phone, getApBaseUrl()));
                }
            }
        }
    }

    public void setWifiConnected(boolean connected) {
        wifiConnected = connected;
    }

    private void detectWifi() {
        ConnectivityManager c = (ConnectivityManager)getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = c.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, for example on a device without wifi, counts as disconnected.
        setWifiConnected(wifiInfo != null ? wifiInfo.isConnected() : false);
    }

    public boolean shouldPrefetchImages() {
        // Images are prefetched only while wifi was last seen as connected.
        return wifiConnected;
    }


    public void setDevSettings(DevSettings result) {
        devSettings = result;
        // Passing null also turns the staging-server and staging-analytics flags off. The null
        // value is then persisted like any other value.
        if (result == null) {
            // if dev settings is set to null, we'll reset our development settings as well
            SettingsManager.setUseStagingServer(this, false);
            SettingsManager.setUseStagingAnalytics(this, false);
        }
        SettingsManager.setDevSettings(this, result);
    }

    public DevSettings getDevSettings() {
        return devSettings;
    }

    // Handle user app usage and increment counters
    private void handleRatingReminder() {
        // Only stored states below 2 are handled. Each launch records the first-launch date, may
        // promote the state to 1 after the activation period, updates the consecutive-day streak,
        // and may set the show flag. The final check uses the state read here, so a promotion to 1
        // during this launch only reaches that check on a later launch.
        Context context = getApplicationContext();
        int state = SettingsManager.getRatingReminderState(context);

        if (state < 2) {
            long nowMs = System.currentTimeMillis();

            boolean ratingReminderNoThanksClicked = SettingsManager.getRatingReminderNoThanksClicked(context);

            long firstLaunchDateMs = SettingsManager.getFirstAppLaunchDate(context);

            // Long.MIN_VALUE is the stored marker for a date that has never been set.
            if (firstLaunchDateMs == Long.MIN_VALUE) {
                // first launch of the app
                SettingsManager.setFirstAppLaunchDate(context, nowMs);
            } else {
                // second app launch or later, check order of actions below!
                if (state != 1 && !ratingReminderNoThanksClicked) {
                    // calculate whether it was RATING_REMINDER_ACTIVATION_DAYS days since first launch
                    int days = (int)((nowMs - firstLaunchDateMs) / 1000 / 60 / 60 / 24);

                    if (days >= RATING_REMINDER_ACTIVATION_DAYS) {
                        SettingsManager.setRatingReminderState(context, 1);
                    }
                }
            }

            // uninterrupted days of usage

            long lastLaunchDateMs = SettingsManager.getLastAppLaunchDate(context);
            // The new launch date is saved before the comparison below, which uses the previous
            // value read just above.
            SettingsManager.setLastAppLaunchDate(context, nowMs);

            boolean heavyUser = SettingsManager.getRatingReminderHeavyUser(context);

            // Once the heavy-user flag is set, the streak is no longer tracked and control goes
            // straight to the state check.
            if (!heavyUser) {
                int uninterruptedDays = SettingsManager.getAppUninterruptedDaysOfUsage(context);

                // On the very first launch the method returns here, before the show checks.
                if (lastLaunchDateMs == Long.MIN_VALUE) {
                    // first launch of the app
                    return;
                }

                // These are epoch day numbers, so day boundaries fall at midnight UTC, not local
                // midnight. For example, launches at 23:50 and 00:10 UTC count as consecutive
                // days.
                int daysSinceEpochNow = (int)(nowMs / 1000 / 60 / 60 / 24);
                int daysSinceEpochLast = (int)(lastLaunchDateMs / 1000 / 60 / 60 / 24);

                int daysSinceLast = daysSinceEpochNow - daysSinceEpochLast;

                // A difference of 1 extends the streak. A difference of 0 returns early, and any
                // other value returns after resetting the streak to 0; this includes negative
                // values caused by a clock moving backwards.
                switch (daysSinceLast) {
                case 1:
                    // user opened the app the day after last usage
                    uninterruptedDays++;
                    SettingsManager.setAppUninterruptedDaysOfUsage(context, uninterruptedDays);

                    // Starting from a stored 0, the fifth next-day launch in a row brings the
                    // count to 5 and sets the heavy-user flag.
                    if (uninterruptedDays >= RATING_REMINDER_UNINTERRUPTED_DAYS) {
                        SettingsManager.setRatingReminderHeavyUser(context, true);
                    }
                    break;

                case 0:
                    // user opened the app on the same day as last time
                    return;

                default:
                    // user skipped more days than one before opening the app
                    SettingsManager.setAppUninterruptedDaysOfUsage(context, 0);
                    return;
                }
            }

            // This check runs only for heavy users or right after a next-day launch, because the
            // other streak cases have already returned.
            if (state == 1) {
                // if user is a heavy user, show the rating reminder dialog
                if (heavyUser) {
                    SettingsManager.setShowRatingReminder(context, true);
                }
            } else if (state == 0) {
                // don't show rating reminder dialog before RATING_REMINDER_SHOW_AGAIN_DAYS days since last time
                long lastRatingReminderDate = SettingsManager.getRatingReminderLastShowDate(context);
                if (lastRatingReminderDate != Long.MIN_VALUE) {
                    int days = (int) ((nowMs - lastRatingReminderDate) / 1000 / 60 / 60 / 24);

                    if (days >= RATING_REMINDER_SHOW_AGAIN_DAYS) {
                        SettingsManager.setShowRatingReminder(context, true);
                    }
                }
            }
        }
    }

    /**
     * Clean all state so that next startup works fine
     * <p/>
     * In easier words it loads the app back to state where nothing
     * is initialized. (Comparable with the app being in memory -> killed)
     * You shouldn't use this in normal app run.
     */
    public void cleanState() {
        // Start clean state
        AmazonPreferences.setHeroWidgetUpdating(this, false);
        // The getters rebuild each nulled collaborator lazily. The API client, locals storage,
        // story content and visible-tiles list are kept.
        startupHandler = null;
        adAppSettings = null;
        adAppSettingsTask = null;

        hierarchy = null;

        tiles = new ArrayList<TileSlot>();
        tileService = null;
        localContentItems = null;
        // Resetting to now makes the reload time look fresh after the reset.
        reloadTime = new Date();
        // End clean state

        prerollVideoHandler.reset();
    }

    public VerveEx getApi() {
        // The client is created on first use and told the application has started.
        // onMainActivityCreated calls onApplicationStarted again on this same object.
        if (api == null) {
            Verve _api = new VerveImpl(
                            getApplicationContext(),
                            getString(R.string.app_reg_key),
                            getString(R.string.app_reg_version));
            api = new VerveApiProxy(_api);
            api.onApplicationStarted();
        }
        return api;
    }

    private APApi apApi;

    public APApi getApApi() {
        // Lazily created and kept for the life of the process; cleanState does not clear it.
        if (apApi == null) {
            apApi = new APApi(this);
        }
        return apApi;
    }

    public String getHierarchyType() {
        // Returns null until setHierarchy stores a block.
        return (hierarchy == null) ? null : hierarchy.getName();
    }

    public DisplayBlock getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(DisplayBlock hierarchy) {
        this.hierarchy = hierarchy;
    }

    public TileService getTileService() {
        // Created on demand and dropped by cleanState.
        if (tileService == null) {
            tileService = new TileService(this);
        }
        return tileService;
    }

    public ArrayList<TileSlot> getTiles() {
        return tiles;
    }

    public void setTiles(ArrayList<TileSlot> _tiles) {
        tiles = _tiles;
    }

    public ArrayList<TileSlot> getLocalVisibleTiles()
    {
        return localVisibleTiles;
    }

    public void setLocalVisibleTiles(ArrayList<TileSlot> _localVisibleTiles)
    {
        localVisibleTiles = _localVisibleTiles;
    }

    public void removeAllLocalNews() {
        if (tiles != null) {
            // The loop runs backwards so removing index i does not shift the entries still to be
            // visited. The force flag is set only if at least one local tile was actually removed.
            for (int i = tiles.size() - 1; i >= 0; --i) {
                TileSlot tile = tiles.get(i);
                if (tile.type == TileSlot.TileType.E_TILE_LOCAL) {
                    tiles.remove(i);
                    forceLocalRefresh = true;
                }
            }
        }
        // The visible list and the content map are emptied whether or not any tile was removed.
        if (localVisibleTiles != null) {
            localVisibleTiles.clear();
        }
        if (localContentItems != null) {
            localContentItems.clear();
        }
    }

    public void removeLocalTiles(LocalInfo removedLocalInfo) {
        // The location is first removed from the live stored list and persisted, and then the
        // three in-memory collections are pruned by LocalInfo.equals.
        getLocalsStorage().getLocals().remove(removedLocalInfo);
        SettingsManager.setLocalInfoStorage(getLocalsStorage(), this);

        for (int i = tiles.size() - 1; i >= 0; --i) {
            TileSlot tile = tiles.get(i);
            if (tile.type == TileSlot.TileType.E_TILE_LOCAL) {
                if (tile.getSource().getLocalInfo().equals(removedLocalInfo)) {
                    tiles.remove(i);
                    forceLocalRefresh = true;
                }
            }
        }

        // Each visible tile's source is compared, and any match sets the force-refresh flag.
        for (int i = localVisibleTiles.size() - 1; i >= 0; --i) {
            TileSlot tile = localVisibleTiles.get(i);
            if (tile.getSource().getLocalInfo().equals(removedLocalInfo)) {
                localVisibleTiles.remove(i);
                forceLocalRefresh = true;
            }
        }

        if (localContentItems != null) {
            // Matching keys are collected first and removed afterwards. Removing from a HashMap
            // while looping over its key set, other than through the iterator, throws
            // ConcurrentModificationException.
            Iterator<LocalSource> it = localContentItems.keySet().iterator();
            ArrayList<LocalSource> removables = new ArrayList<LocalSource>();
            while (it.hasNext()) {
                LocalSource source = it.next();
                if (source.getLocalInfo().equals(removedLocalInfo)) {
                    removables.add(source);
                }
            }
            for (LocalSource source : removables) {
                localContentItems.remove(source);
            }
        }
    }

    public void setTileFeed(String _tileFeed) {
        // The feed string lives only in settings; this class keeps no field for it.
        SettingsManager.setTileFeedStorage(_tileFeed,getApplicationContext());
    }

    public String getTileFeed() {
        return SettingsManager.getTileFeedStorage(getApplicationContext());
    }

    public void syncTilesFromStorage(ArrayList<TileSlot> features) {
        // The given list becomes the live tile list, and stored state is applied onto those tiles.
        // The list is sorted ascending by displayOrder and the storage is written back. For
        // example, orders 3, 1, 2 end up as 1, 2, 3; Collections.sort is stable, so tiles with
        // equal orders keep their relative positions.
        tiles = features;

        TileStorage tileStorage = SettingsManager.getTileStorage(getApplicationContext());
        tileStorage.syncTilesFromStorage(tiles);

        Collections.sort(tiles, new Comparator<TileSlot>() {
            public int compare(TileSlot t1, TileSlot t2) {
                return Integer.signum(t1.displayOrder - t2.displayOrder);
            }
        });

        SettingsManager.setTileStorage(tileStorage, getApplicationContext());
    }

    public void syncTilesToStorage(ArrayList<TileSlot> features) {
        tiles = features;
        syncTilesToStorage();
    }

    public void syncTilesToStorage() {
        // The storage is updated from the current tiles, then the tiles are sorted by displayOrder
        // and the storage is persisted.
        TileStorage tileStorage = SettingsManager.getTileStorage(getApplicationContext());
        tileStorage.syncTilesToStorage(tiles);

        Collections.sort(tiles, new Comparator<TileSlot>() {
            public int compare(TileSlot t1, TileSlot t2) {
                return Integer.signum(t1.displayOrder - t2.displayOrder);
            }
        });

        SettingsManager.setTileStorage(tileStorage, getApplicationContext());
    }

    public List<LoadedContentItem> getStoryContent(int requestId) {
        // SparseArray returns null for a request id that was never stored or has been cleared.
        return storyContent.get(requestId);
    }

    public void putStoryContent(int requestId, List<LoadedContentItem> contentItems) {
        storyContent.put(requestId, contentItems);
    }

    public void clearStoryContent(int requestId) {
        storyContent.remove(requestId);
    }

    public boolean isSavedContentChanged() {
        return isSavedContentChanged;
    }

    public void setSavedContentChanged(boolean _isSavedContentChanged) {
        isSavedContentChanged = _isSavedContentChanged;
    }

    public void setApplicationLanguage(String language) {
        // Language format can be un or un-us
        // Check if there is a dash (-)
        int languageEndIndex = language.indexOf("-");
        java.util.Locale myLocale;
        if (languageEndIndex > 0)
        {
            // There is a dash -> cut the language part before the dash
            String languagePart = language.substring(0, languageEndIndex);
            String variation = "";
            if (languageEndIndex + 1 < language.length()) {
                variation = language.substring(languageEndIndex + 1, language.length());
            }
            myLocale = new java.util.Locale(languagePart, variation);
        }
        else {
            // There isn't dash -> we have short/general code (eg. un)
            myLocale = new java.util.Locale(language);
        }

        // Set defaults and update configuration
        java.util.Locale.setDefault(myLocale);
        // The new Configuration carries only the locale and is applied to the base context's
        // resources with the current display metrics.
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    public List<Pair<ContentItem, MediaItem>> getMediaItems() {
        return mediaItems;
    }

    public void setMediaItems(List<Pair<ContentItem, MediaItem>> mediaItems) {
        this.mediaItems = mediaItems;
    }

    /**
     * Defaults to true until a caller hides the text.
     */
    private boolean isGalleryTextVisible = true;
    public boolean isGalleryTextVisible() {
        return isGalleryTextVisible;
    }

    public void setGalleryTextVisible(boolean isGalleryTextVisible) {
        this.isGalleryTextVisible = isGalleryTextVisible;
    }

    public TrackingHandler getTracker() {
        return tracker;
    }

    // / <summary>
    // / Last location
    // / </summary>
    public Location getLastLocation() {
        return lastLocation;
    }
    public void setLastLocation(Location _lastLocation) {
        lastLocation = _lastLocation;
    }

    public AdAppSettings getAdAppSettings() {
        return adAppSettings;
    }
    public void setAdAppSettings(AdAppSettings _adAppSettings) {
        adAppSettings = _adAppSettings;
    }

    /**
     *  The locale that was selected by user
     *  If this is not null, use this for all queries
     *  (If this is null, use user location)
     */
    public Locale getUserSelectedLocale() {
        return userSelectedLocale;
    }
    public void setUserSelectedLocale(Locale userSelectedLocale) {
        this.userSelectedLocale = userSelectedLocale;
    }

    /**
     * Both accessors synchronize on the application instance.
     */
    public synchronized HashMap<LocalSource, List<ContentItem>> getLocalContentItems() {
        return localContentItems;
    }
    public synchronized void setLocalContentItems(HashMap<LocalSource, List<ContentItem>> localContentItems) {
        this.localContentItems = localContentItems;
    }

    private long localNewsLastTimeRefreshed;

    // Refresh the local-news for the tiles
    public void refreshLocalNews(TileLocalRequest.TileLocalRequestListener listener, boolean overrideCheck, boolean forceNewTask) {
        // Outside en-US the listener gets a failure at once. With no stored locals the method
        // returns without calling the listener. Otherwise requests are throttled to one per minute
        // unless overrideCheck is set. For example, after a refresh at t=0, a call at 45 s does
        // nothing and a call at 61 s proceeds. A new request starts only if none exists,
        // forceNewTask is set, or the last one is no longer pending.
        if (!localNewsAvailable()) {
            listener.tileLocalRequestFailed();
            return;
        }

        Date now = new Date();

        LocalInfoStorage localStorage = getLocalsStorage();
        if (localStorage == null || localStorage.getLocals().size() <= 0) {
            // Don't proceed here, this is no source
            return;
        }

        if (overrideCheck || now.getTime() - localNewsLastTimeRefreshed > 60000) {
            if (localNewsRequest == null || forceNewTask || !localNewsRequest.isPending()) {
                si.garratia.inuit.android.log.Logger.d("requesting local news");
                // The timestamp is taken before the request starts, so even a failing request
                // holds off the next one for a minute.
                localNewsLastTimeRefreshed = now.getTime();

                // Cancelling also nulls the field, so the previous request is discarded before the
                // new one is created.
                cancelRefreshLocalNews();

                // The request receives the live locals list from storage.
                localNewsRequest = new TileLocalRequest(this, listener, getLocalsStorage().getLocals());
                localNewsRequest.execute();
            }
        }
    }

    public void cancelRefreshLocalNews() {
        if (localNewsRequest != null) {
            // cancel(true) allows the running task to be interrupted.
            localNewsRequest.cancel(true);
            localNewsRequest = null;
        }
    }

    public boolean addLocalLocation(LocalInfo postalCode) {
        // check first if the postalcode is already there
        // it's in localStorage and list items
        boolean canAdd = true;

        // Duplicates are detected by postal-code string equality. A new entry is appended to the
        // live stored list, so the persist call below saves it.
        List<LocalInfo> items = getLocals();
        int maxCount = items.size();
        for (int i = 0; i < maxCount; ++i) {
            LocalInfo item = items.get(i);
            if (item.getPostalCode().equals(postalCode.getPostalCode())) {
                canAdd = false;
                break;
            }
        }

        if (canAdd) {
            items.add(postalCode);
            SettingsManager.setLocalInfoStorage(getLocalsStorage(), getApplicationContext());

            // news differs now, we should refresh it immediately
            localNewsLastTimeRefreshed = 0;
        }

        return canAdd;
    }

    public List<LocalInfo> getLocals() {
        return getLocalsStorage().getLocals();
    }

    public LocalInfoStorage getLocalsStorage() {
        // Storage is loaded once per process, and the first load forces a local refresh.
        if (localsStorage == null) {
            localsStorage = SettingsManager.getLocalInfoStorage(getApplicationContext());

            // new storage forces refresh
            setForceLocalRefresh(true);
        }

        return localsStorage;
    }

    public boolean localNewsAvailable()
    {
        // local news are only shown for the en-US locale
        Locale locale = getApi().getLocale();
        // Calling getApi() here creates the client if it does not exist yet.
        return locale.getKey().equals("en-US");
    }

    public static APApplication getInstance(Context context) {
        // Works with any Context of this process, because its application context is this object.
        return (APApplication) context.getApplicationContext();
    }

    public static APApplication getInstance() {
        return instance;
    }

    public boolean getWaitingForLocation() {
        return waitingForLocation;
    }
    public void setWaitingForLocation(boolean value) { waitingForLocation = value; }

    public boolean getLocationStarted() {
        return locationStarted;
    }

    public boolean getHasLocation() {
        return hasLocation;
    }

    public void setNeedToRequestPostalCode(boolean value) {
        needToRequestPostalCode = value;
    }

    public void getLocation() {
        // Both flags are set before the provider search. If no enabled provider matches, waiting
        // ends and hasLocation keeps its previous value.
        waitingForLocation = true;
        locationStarted = true;

        final LocationManager locationManager = (LocationManager) getSystemService(android.content.Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setCostAllowed(false);

        // true restricts the choice to enabled providers that match coarse accuracy, low power and
        // no cost.
        final String provider = locationManager.getBestProvider(criteria, true);

        if (provider == null) {
            waitingForLocation = false;
            return;
        }

        Location location = locationManager.getLastKnownLocation(provider);

        // if location is older than 30 mins, get a new one
        if (location == null || location.getTime() <= System.currentTimeMillis() - 30 * 60 * 1000) {
            // minTime and minDistance of 0 ask for updates as fast as possible. The listener
            // unregisters on its first callback, making this a one-shot request. The call needs a
            // thread with a Looper, such as the main thread.
            locationManager.requestLocationUpdates(provider, 0, 0, new LocationListener() {

                @Override
                public void onStatusChanged(String provider, int status,
                                            Bundle extras) {
                    LocationManager locationManager = (LocationManager) getApplicationContext()
                            .getSystemService(
                                    android.content.Context.LOCATION_SERVICE);
                    // Any status change also unregisters the listener, without touching the
                    // location flags.
                    locationManager.removeUpdates(this);
                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {
                    locationManager.removeUpdates(this);
                }

                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);

                    // The fix is stored before the flags are updated, so code that sees
                    // hasLocation true also finds a location.
                    setLastLocation(location);
                    waitingForLocation = false;
                    hasLocation = true;

                    // A postal-code lookup follows only if setNeedToRequestPostalCode(true) was
                    // called earlier.
                    if (needToRequestPostalCode) {
                        requestPostalCode(new PostalCodeListener() {

                            @Override
                            public void finished() {
                                // location should be updated, no need
                                // to do anything else
                            }
                        });
                    }
                }
            });
        } else {
            setLastLocation(location);
            hasLocation = true;
            waitingForLocation = false;

            if (needToRequestPostalCode) {
                requestPostalCode(new PostalCodeListener() {
                    @Override
                    public void finished() {
                        // location should be updated, no need
                        // to do anything else
                    }
                });
            }
        }
    }

    public void requestPostalCode(final PostalCodeListener listener) {
        // Reverse-looks-up the last stored location through the API. With no stored location the
        // listener finishes at once.
        Location location = getLastLocation();
        if (location != null) {
            getApi().queryLocation(new QueryLocationListener() {

                @Override
                public void onLocationRecieved(QueryLocationResponse queryLocationResponse) {
                    String postalCode = queryLocationResponse.getPostal();
                    // A null or empty postal code leaves settings untouched, but the listener is
                    // still called.
                    if (postalCode != null && postalCode.length() > 0) {
                        SettingsManager.setQueriedLocation(queryLocationResponse, getApplicationContext());

                        // set postalcode automatically
                        SettingsManager.setPostCode(getApplicationContext(), postalCode);

                        // Only during the first launch, before onMainActivityClosed clears that
                        // flag, is the queried place added as a local location; duplicates are
                        // rejected by addLocalLocation.
                        if (SettingsManager.isFirstLaunch(getApplicationContext())) {
                            LocalInfo localInfo = new LocalInfo(postalCode, queryLocationResponse.getCity(),
                                    queryLocationResponse.getState());
                            addLocalLocation(localInfo);
                        }

                        // track friendly name
                        getTracker().trackGALocaleAdded(queryLocationResponse.getCity(), queryLocationResponse.getState());
                    }
                    listener.finished();
                }

                @Override
                public void onLocationFailed(VerveError apError) {
                    // Every failure cause ends the same way, by just finishing the listener.
                    switch (apError.getCause()) {
                        case POSTALCODE_NOT_FOUND:
                            // ignore it, no location was given
                            break;
                        default:
                            break;
                    }

                    listener.finished();
                }
            }, location.getLatitude(), location.getLongitude());
        }
        else {
            listener.finished();
        }
    }

    private boolean restartNewsListAtivity = false;
    public boolean getRestartNewsListActivity(){ return restartNewsListAtivity; }
    public void setRestartNewsListActivity(boolean newValue){ restartNewsListAtivity = newValue; }


    private Date reloadTime = new Date();
    public Date getReloadTime() { return reloadTime; }
    public void setReloadTime(Date _reloadTime) { reloadTime = _reloadTime; }
    public void reloadAtNextUpdate() {
        // Date(0) is the epoch, earlier than any real reload time.
        setReloadTime(new Date(0));
    }

    private boolean forceLocalRefresh = false;
    public void setForceLocalRefresh(boolean value) { forceLocalRefresh = value; }
    /**
     * On the first call localsStorage is null, so getLocalsStorage loads it and, as a side effect,
     * sets forceLocalRefresh, which makes the first call return true. Later calls return only the
     * flag.
     */
    public boolean getForceLocalRefresh() {
        boolean hasLocalsStored = false;

        if (localsStorage == null) {
            // localsStorage is initialized when getLocalsStorage is called,
            // so this check only happens before the first initialization
            LocalInfoStorage localsStorage = getLocalsStorage();
            hasLocalsStored = localsStorage.getLocals().size() > 0;
        }

        // If we have local locations saved from the past, this should be refreshed on first load
        return forceLocalRefresh || hasLocalsStored;
    }


    private boolean appKilled = false;
    // / <summary>
    // / Application killed
    // / </summary>
    public void setAppKilled(boolean anAppKilled) {
        appKilled = anAppKilled;
    }
    public boolean isAppKilled() {
        return appKilled;
    }

    /**
     *
     * @return Whether video attachments are enabled in gallery (from AdAppSettings)
     */
    public boolean isLinkedVideosEnabled() {
        // Returns false until ad settings exist.
        return (adAppSettings == null ? false : adAppSettings.isApShowLinkedVideoOnStories());
    }

    /**
     *
     * @param mediaItem MediaItem to be checked
     * @return Whether this MediaItem should be shown in the gallery
     */
    public boolean isMediaItemGallerySupported(MediaItem mediaItem) {
        // Images are always supported; videos only when linked videos are enabled.
        return APUtils.isMediaItemImage(mediaItem) ||
                (isLinkedVideosEnabled() && APUtils.isMediaItemVideo(mediaItem));
    }

    public String getApBaseUrl() {
        String baseUrl = null;

        // A non-empty dev URL from dev settings is used only while the staging flag is on.
        // Otherwise the ap.service.url system property is used if set, or else the resource
        // default.
        if (SettingsManager.getUseStagingServer(this)) {
            DevSettings devSettings = getDevSettings();
            if (devSettings != null) {
                DevSettings.ServiceUrl serviceUrl = devSettings.getServiceURL();
                String url = null;
                if (serviceUrl != null) {
                    url = serviceUrl.getDev();
                }

                if (url != null && url.length() > 0) {
                    baseUrl = url;
                }
            }
        }

        if (baseUrl == null) {
            baseUrl = System.getProperty("ap.service.url", getString(R.string.ap_base_url));
        }

        return baseUrl;
    }
}
