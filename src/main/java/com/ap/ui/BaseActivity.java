/*
 * Base activity for the app's screens that runs the shared startup path: each resume checks a
 * five-minute refresh timer, then either registers with the content API, asks it for the content
 * hierarchy, or reuses the hierarchy and tiles already cached on the application object. The
 * hierarchy callback starts a tile load, and the tile response is turned into TileSlot objects,
 * regrouped against the hierarchy and stored back on the application. Only then does the subclass
 * get onVerveRegistrationAndDataRetrieveFinished. The hierarchy, tiles, reload time and "app
 * killed" flag live on the application, so every activity sees the same state. Drawer width, the
 * tablet flag and the font size tables are static caches. Closing an error dialog sets the
 * app-killed flag, and any activity that resumes after that finishes itself.
 */
package com.ap.ui;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.DisplayBlockUtils;
import com.ap.receiver.ConnectionChangeReceiver;
import com.ap.service.tile.TileObject;
import com.ap.service.tile.TileResponse;
import com.ap.service.tile.TileService;
import com.ap.service.tile.TileSlot;
import com.ap.widgets.NewsWidget;
import com.ap.widgets.NewsWidgetTablet;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.HierarchyListener;
import com.garrotor.capi.Locale;
import com.garrotor.capi.RegistrationListener;
import com.garrotor.capi.VerveError;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import mnn.Android.R;

import si.garratia.inuit.android.ui.Utils;

/**
 * Subclasses must implement onVerveRegistrationAndDataRetrieveFinished. The activity itself is
 * passed as the callback for registration, hierarchy, tile service and connection change events,
 * so the foreground activity handles whichever response arrives.
 */
public abstract class BaseActivity extends SherlockFragmentActivity implements
        RegistrationListener, HierarchyListener, TileService.TileServiceListener,
        ConnectionChangeReceiver.ConnectionChangeListener
{

    /**
     * Set first in onCreate. Every later lifecycle method and callback dereferences it, so none of
     * them may run before onCreate.
     */
    protected APApplication application;

    /**
     * Rebuilt by every onCreate from integer resources, in the order small, normal, large. Being
     * static, they hold the values read by the most recently created activity.
     */
    public static int[] tabletFontSizes;
    public static int[] phoneFontSizes;

    /**
     * Category name that consolidateTileSlots looks up in the hierarchy. Tiles whose data source
     * ids sit under that block are merged into one big story slot.
     */
    private static String __C_BIG_STORY_CAT_NAME = "AP Pulse";

    /**
     * 5 * 60 * 1000 = 300000 ms. onResume forces a reload only when strictly more than this has
     * passed since the application's reload time.
     */
    private static long __C_REFRESH_TIMEOUT_MS = 1000 * 60 * 5; // if last 5
                                                                // minutes
                                                                // passed do
                                                                // refresh

    private static int __C_BIG_STORIES_START_ORDER = 3;
    /**
     * Display orders given to synthetic slots: the big story slot uses 3 and the saved items slot
     * uses 5. The static "add" slot uses 2000, so it sorts after these.
     */
    protected static int __C_LOCAL_STORIES_START_ORDER = 4;
    private static int __C_SAVED_ITEMS_START_ORDER = 5;

    /**
     * Static caches shared by all activities, filled together by calculateDrawerWidth on the first
     * getter call. After that they are never recomputed, even if the screen width changes.
     */
    private static Integer __C_DRAWER_WIDTH_DIP = null;
    private static Integer __C_DRAWER_WIDTH_PIX = null;

    // fake tile ids can be negative
    private static int __C_BIG_STORIES_ID = -1000;
    /**
     * Replaces the slot id of the saved items slot during consolidation, so it can be told apart
     * from slots keyed by data source id.
     */
    protected static int __C_SAVED_ITEMS_ID = -2000;

    /**
     * Static id for static tile
     */
    protected static int __C_STATIC_ITEMS_ID = -3000;

    protected static int __C_LOCAL_ITEMS_ID = -20000;

    /**
     * Data source ids compared one by one against each single-tile slot. A match turns the slot
     * into a photo or video gallery slot keyed by that id.
     */
    private static int[] __C_PHOTO_GALLERY_ID = { 1111, 3333, 5555 };
    private static int[] __C_VIDEO_GALLERY_ID = { 2222, 4444, 6666 };

    /**
     * Tiles with one of these data source ids, or with data source type "APContextual", become ad
     * or feature slots instead of regular category slots.
     */
    private static int[] __C_NONE_GROUP_ID = { 0, 1212, 2323 };

    /**
     * If rendering on tablet or phone.
     */
    private static Boolean __isTablet = null;

    /**
     * The tile service's last call time as last seen by this activity. onResume compares it with
     * the service's current value to tell whether new tiles arrived while the activity was away.
     */
    private long tileLastLoadTime = 0;

    /**
     * The error dialog. It is cleared in onPause, and while it is showing a second error is
     * ignored.
     */
    private AlertDialog alertDialog;
    /**
     * The locale choice dialog. While non-null, new locale requests are ignored; only onStop
     * clears it.
     */
    private AlertDialog editonDlg;

    /**
     * Each launch or finish is followed by initTransitionAnimations. overridePendingTransition
     * only affects the transition that was just requested, so the call has to come right after
     * super.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        initTransitionAnimations();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        initTransitionAnimations();
    }

    @Override
    public void finish() {
        super.finish();
        // disable transition animations on Fire Phone
        initTransitionAnimations();
    }

    /**
     * Passing 0 for both the enter and exit animation suppresses the transition. This happens only
     * when the application's isFirePhone check is true; otherwise the default animations play.
     */
    private void initTransitionAnimations() {
        if (APApplication.getInstance().isFirePhone()) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Override if you don't want to instantly play a preroll ad when the
     * activity is created.
     */
    protected boolean shouldInitializePrerollAds() {
        return true;
    }

    /**
     * application must be assigned before any other step, because the rest of creation and every
     * later callback reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (APApplication) getApplication();

        application.onActivityCreated(this);
        if (shouldInitializePrerollAds()) {
            application.prerollVideoAdsOnCreate(this);
        }

        // Do all initialization in base activity!
        // XXX should be moved to a method rather than doing it here
        Resources res = getResources();
        // Index 0, 1 and 2 map to small, normal and large; both tables are kept parallel in that
        // order.
        tabletFontSizes = new int[] {
                res.getInteger(R.integer.font_small_tablet),
                res.getInteger(R.integer.font_normal_tablet),
                res.getInteger(R.integer.font_large_tablet) };
        phoneFontSizes = new int[] {
                res.getInteger(R.integer.font_small_phone),
                res.getInteger(R.integer.font_normal_phone),
                res.getInteger(R.integer.font_large_phone), };

        // initialize Universal Ad Spend Tracker
        if (application.getAdAppSettings() != null
                && application.getAdAppSettings().isApUniversalAdSpendTracker()) {
            // Runs only once ad settings exist and the flag is set. Settings can still be null at
            // this point, because adAppSettingsInit runs later, at the end of onResume.
            // getCallingPackage returns null unless the activity was started for a result.
            application.getTracker().initUniversalAdSpendTracker(
                    getApplicationContext());
            application.getTracker().getMobileAppTracker()
                    .setEventReferrer(getCallingPackage());
            application.getTracker().getMobileAppTracker()
                    .trackAction("open");
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Phones are pinned to portrait unless a subclass returns false from canLockOrientation.
        // Tablets are never locked here.
        if (!isTablet() && canLockOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Determines if this activity supports locked orientation in portrait mode.
     * Override return false to allow activity to rotate.
     */
    protected boolean canLockOrientation() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The tracker's start and stop calls are paired across onStart and onStop under the same
        // settings check.
        if (application.getAdAppSettings() != null
                && application.getAdAppSettings().isApflurryenabled()) {
            application.getTracker().startFlurryActivity(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dismissing and nulling the locale dialog lets showLocalesDialog build a fresh one the
        // next time registration asks for a locale.
        if (editonDlg != null) {
            editonDlg.dismiss();
            editonDlg = null;
        }

        if (application.getAdAppSettings() != null
                && application.getAdAppSettings().isApflurryenabled()) {
            application.getTracker().stopFlurryActivity(this);
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the listener only if it is still this activity. A later activity's onResume may
        // already have replaced it, and removing that one would leave its tile responses
        // undelivered.
        TileService service = application.getTileService();
        if (this == service.getListener()) {
            service.removeListener();
        }

        super.onDestroy();
    }

    /**
     * Reloads hierarchy and tiles when the refresh timeout has passed since
     * the last reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registered before anything else, so tile responses started during this resume reach the
        // foreground activity.
        application.getTileService().setListener(this);

        // Set when the user closed an error dialog. Each activity that resumes afterwards finishes
        // immediately and skips all loading.
        if (application.isAppKilled()) {
            finish();
            return;
        }
        ConnectionChangeReceiver.listen(this);

        boolean forceReload = false;

        // For example, with a reload time 6 minutes old, 360000 > 300000, so the time is reset,
        // forceReload is set and onRefreshStarted runs. With a null reload time the current time
        // is only recorded, and no refresh is forced.
        Date reloadTime = application.getReloadTime();
        Date newTime = new Date();
        if (reloadTime != null) {
            long timeDiff = newTime.getTime() - reloadTime.getTime();
            if (timeDiff > __C_REFRESH_TIMEOUT_MS) {
                application.setReloadTime(newTime);
                forceReload = true;
                onRefreshStarted();
            }
        } else {
            application.setReloadTime(newTime);
        }

        // A registered session reapplies the stored locale. Otherwise the home screen widgets are
        // told to refresh before registration starts.
        boolean registered = application.getApi().isRegistered();
        if (registered) {
            // Reinitialize language every time the app is resumed.
            initLanguage();
        } else {
            updateWidgets();
        }
        
        if (!registered) {
            // Registration with no preset locale. The API answers with onRegistrationFinished,
            // onRegistrationFailed or onRegistrationLocaleNeeded.
            registerVerveApi(null);

        } else {
            // The cached hierarchy is reused only when no timed refresh is due. Otherwise it is
            // fetched again, and its callback reloads the tiles.
            if (application.getHierarchy() != null && !forceReload) {

                // A null or empty tile list triggers a forced tile load. The subclass is not
                // notified until tileResponseReceived or tileResponseFailed arrives.
                if (application.getTiles() == null
                        || application.getTiles().size() == 0) {
                    // somehow we do not have tiles now, repeat request
                    application.getTileService().load(
                            application.getHierarchyType(), isTablet(), true);
                } else {
                    // report new data only if tiles were loaded since the
                    // last time
                    long tileServiceTime = application.getTileService()
                            .getLastCallTime();
                    // For example, if the stored time is 0 and the service reports a later call
                    // time, true is passed and the new time is stored. The next resume with no new
                    // load sees equal values and passes false.
                    onVerveRegistrationAndDataRetrieveFinished(tileLastLoadTime == tileServiceTime ? false
                            : true);
                    tileLastLoadTime = tileServiceTime;
                }

            } else {
                // The hierarchy arrives in onHierarchyRecieved, which then starts the tile load.
                application.getApi().getContetHierarchy(this);
            }

        }
        
        // Runs on every resume after the loading decisions, including while registration is still
        // pending.
        application.adAppSettingsInit(this);
    }

    /**
     * Called after the application language was set from the Verve locale.
     */
    protected void onApplicationInitLanguage() {
        // Override to catch language being initialized
    }

    /**
     * Called when activity is resumed and refresh timer has gone past and we
     * are makeing API call.
     */
    protected void onRefreshStarted() {
        // Override in subclass
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only registered sessions have a locale to apply. The language is reapplied so it stays
        // in effect across configuration changes the activity handles itself.
        if (application.getApi().isRegistered()) {
            // Reinitialize language on every configuration change
            initLanguage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded by the same override as in onCreate, so a subclass that opts out skips both the
        // create and the pause calls.
        if (shouldInitializePrerollAds()) {
            application.prerollVideoAdsOnPause(this);
        }
        // Dismissed and nulled on pause, so the showing check in showErrorDialog does not block a
        // new dialog later.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is forwarded to the application; the result code and data stay
        // here.
        APApplication.getInstance().onActivityResult(this, requestCode);
    }

    /**
     * Sends an update broadcast to the phone and tablet widget providers separately. Each
     * broadcast goes out only when at least one widget of that kind is placed, and it carries
     * those widget ids.
     */
    private void updateWidgets() {
        ComponentName widgetComp = new ComponentName(this, NewsWidget.class);

        int[] widgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(
                widgetComp);
        if (widgetIds != null && widgetIds.length > 0) {
            Intent intent = new Intent(this, NewsWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            sendBroadcast(intent);
        }

        ComponentName widgetCompTablet = new ComponentName(this,
                NewsWidgetTablet.class);
        int[] widgetIdsTablet = AppWidgetManager.getInstance(this)
                .getAppWidgetIds(widgetCompTablet);

        if (widgetIdsTablet != null && widgetIdsTablet.length > 0) {
            Intent intent = new Intent(this, NewsWidgetTablet.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    widgetIdsTablet);
            sendBroadcast(intent);
        }
    }

    /**
     * Works in dip on the full screen width. Examples: a 360 dip screen gives 288. A 500 dip
     * screen gives 400, which is capped to 320. A 280 dip screen gives 224, below 240, and because
     * 280 > 224 the drawer takes the whole 280. A width of 0 gives 0, which falls through to 240.
     */
    private void calculateDrawerWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int densityDpiInt = metrics.widthPixels;

        int dip = Utils.dipFromPix(densityDpiInt, this);
        // drawer takes 80% of the screen width, limited to 240..320 dip
        int drawerWidthDip = (int) (dip * 0.8);
        if (drawerWidthDip > 320) {
            drawerWidthDip = 320;
        } else if (drawerWidthDip < 240) {
            if (dip > drawerWidthDip) {
                drawerWidthDip = dip;
            } else {
                drawerWidthDip = 240;
            }
        }

        __C_DRAWER_WIDTH_DIP = drawerWidthDip;
        __C_DRAWER_WIDTH_PIX = Utils.pixFromDip(__C_DRAWER_WIDTH_DIP, this);
    }

    /**
     * Both getters share the one computation, which sets both fields, so whichever is called first
     * fills both.
     */
    public int getDrawerWidthDip() {
        if (__C_DRAWER_WIDTH_DIP == null)
            calculateDrawerWidth();
        return __C_DRAWER_WIDTH_DIP;
    }

    public int getDrawerWidthPix() {
        if (__C_DRAWER_WIDTH_PIX == null)
            calculateDrawerWidth();
        return __C_DRAWER_WIDTH_PIX;
    }

    /**
     * Read once per process. A configuration change that would pick another resource value does
     * not change the cached answer.
     */
    public boolean isTablet() {
        if (__isTablet == null) {
            __isTablet = getResources().getBoolean(R.bool.is_tablet);
        }
        return __isTablet;
    }

    /**
     * Returns the density bucket in dots per inch, such as 160 or 320, not the scale factor.
     */
    protected double getDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi;
    }

    /**
     * Any orientation other than portrait, including undefined, counts as not portrait, so
     * isLandscape returns true in those cases.
     */
    public boolean isPortrait() {
        boolean retVal = true;
        Configuration config = getResources().getConfiguration();
        if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
            retVal = false;
        }
        return retVal;
    }

    protected boolean isLandscape() {
        return (!isPortrait());
    }

    // ---------------------------
    // Verve Registration Methods
    // ---------------------------
    /**
     * Called after session is established and local data set is downloaded Do
     * entire activity initialization from here.
     * 
     * @param newDataReceived
     *            true if new tiles data was received. Useful if the screen does
     *            caching of fetched data
     */
    protected abstract void onVerveRegistrationAndDataRetrieveFinished(
            boolean newDataReceived);

    /**
     * A null locale uses the API's default registration. The locale dialog calls this again with
     * the edition the user picked.
     */
    protected void registerVerveApi(Locale selectedLocale) {
        if (selectedLocale != null) {
            application.getApi().registerWithVerve(selectedLocale, this);
        } else {
            application.getApi().registerWithVerve(this);
        }
    }

    // Registration callbacks
    @Override
    public void onRegistrationFailed(VerveError err) {
        // No dialog is shown while the activity is finishing, because its window is going away.
        if (!isFinishing()) {
            String errorStr = APUtils.getErrorString(err, this);
            showErrorDialog(errorStr);
        }
    }

    /**
     * Does nothing while finishing or while an error dialog is already showing, so repeated
     * failures produce a single dialog. A null message falls back to the generic retry text.
     */
    protected void showErrorDialog(String errorString) {
        if (isFinishing()
                || (alertDialog != null && alertDialog.isShowing())) {
            return;
        }
        if (errorString == null) {
            errorString = getResources().getString(
                    R.string.please_try_again_later);
        }
        // Not cancelable, so the only way out is Close. Close marks the application killed and
        // finishes this activity; other activities finish on their next resume.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(getResources().getString(R.string.error));

        // set dialog message
        alertDialogBuilder
                .setMessage(errorString)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                application.setAppKilled(true);
                                finish();
                            }
                        });

        alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Requests the hierarchy first, then sets the language right away, so strings shown before the
     * next resume are already localized.
     */
    @Override
    public void onRegistrationFinished() {
        if (!isFinishing()) {
            application.getApi().getContetHierarchy(this);
            // Initialize language immediately after it's registered, so strings
            // prior to next onResume() in any Activity is properly localized
            initLanguage();
        }
    }

    /**
     * Does nothing if the API has no locale yet. The subclass hook runs only after the application
     * language has been set.
     */
    private void initLanguage() {
        Locale locale = application.getApi().getLocale();
        if (locale != null) {
            String localeKey = locale.getKey();
            application.setApplicationLanguage(localeKey);

            onApplicationInitLanguage();
        }
    }

    @Override
    public void onRegistrationLocaleNeeded(final List<Locale> locales) {
        if (!isFinishing()) {
            showLocalesDialog(locales);
        }
    }

    /**
     * Returns at once if a locale dialog already exists. -1 means no item starts checked, and
     * picking an item restarts registration with that locale.
     */
    private void showLocalesDialog(final List<Locale> locales) {
        if (editonDlg != null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(
                R.string.please_select_your_local_edition));
        builder.setCancelable(true);
        ListAdapter adapter = new ArrayAdapter<Locale>(this,
                android.R.layout.select_dialog_item, locales);
        builder.setSingleChoiceItems(adapter, -1,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Locale locale = locales.get(which);
                        registerVerveApi(locale);
                        dialog.dismiss();
                    }
                });

        editonDlg = builder.create();
        // back key closes the dialog and the activity
        editonDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                    KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }
                return true;
            }
        });

        Window window = editonDlg.getWindow();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds reach the window behind
        // it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        editonDlg.show();
    }

    // ---------------------------
    // Verve Registration Methods End
    // ---------------------------

    @Override
    public void onHierarchyFailed(VerveError error) {
        if (!isFinishing()) {
            String errorStr = APUtils.getErrorString(error, this);
            showErrorDialog(errorStr);
        }
    }

    @Override
    public void onHierarchyRecieved(DisplayBlock hierarchy) {
        // forceTileReload is computed before the new hierarchy is stored; a forced load happens
        // only when no tiles are cached.
        if (!isFinishing()) {

            boolean forceTileReload = (application.getTiles() == null || application
                    .getTiles().size() == 0);

            application.setHierarchy(hierarchy);
            application.getTileService().load(application.getHierarchyType(),
                    isTablet(), forceTileReload);
        }
    }

    // ///////////////////
    // Display Block methods
    // ///////////////////

    public static DisplayBlock getCategoryByName(String name,
            DisplayBlock displayBlock) {
        // Depth-first, parent before children, returning the first block whose name matches. A
        // null name returns null without walking the tree.
        if (name == null)
            return null;
        if (name.equals(displayBlock.getName()))
            return displayBlock;
        if (displayBlock.getDisplayBlocks() != null
                && displayBlock.getDisplayBlocks().size() > 0) {
            for (DisplayBlock child : displayBlock.getDisplayBlocks()) {
                DisplayBlock categoryBlock = getCategoryByName(name, child);
                if (categoryBlock != null)
                    return categoryBlock;
            }
        }
        return null;
    }

    /**
     * Same walk as getCategoryByName, but type must not be null, since equals is called on it.
     */
    public static DisplayBlock getCategoryByType(String type,
            DisplayBlock displayBlock) {
        if (type.equals(displayBlock.getType()))
            return displayBlock;
        if (displayBlock.getDisplayBlocks() != null
                && displayBlock.getDisplayBlocks().size() > 0) {
            for (DisplayBlock child : displayBlock.getDisplayBlocks()) {
                DisplayBlock categoryBlock = getCategoryByType(type, child);
                if (categoryBlock != null)
                    return categoryBlock;
            }
        }
        return null;
    }

    // TODO: move to some utils class
    public boolean isNetworkAvailable() {
        // True only when there is an active network and it reports connected; no active network
        // returns false.
        ConnectivityManager mngr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mngr.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    // ///////////////////
    // Tile Service Methods
    // ///////////////////

    @Override
    public void tileResponseReceived(TileResponse response) {
        // The call time is stored first, so the next resume does not report this same response as
        // new. The cached tiles are then cleared and rebuilt: response slots, then consolidation,
        // then the application's local visible tiles appended, then the storage sync.
        tileLastLoadTime = application.getTileService().getLastCallTime();
        application.setTiles(null);
        ArrayList<TileSlot> tiles = buildListFromResponse(response);
        ArrayList<TileSlot> consolidated = consolidateTileSlots(tiles,
                application.getHierarchy());
        consolidated.addAll(application.getLocalVisibleTiles());
        application.syncTilesFromStorage(consolidated);

        onVerveRegistrationAndDataRetrieveFinished(true);
    }

    @Override
    public void tileResponseFailed() {
        // With nothing cached the generic error dialog appears. With cached tiles the subclass
        // proceeds with them, although true is still passed.
        if (application.getTiles() == null
                || application.getTiles().size() == 0) {
            showErrorDialog(null);
        } else {
            onVerveRegistrationAndDataRetrieveFinished(true);
        }
    }

    /**
     * If the big story category is missing, or any slot holds a tile count other than 1 (including
     * empty), the input list is returned unchanged and the partial result is discarded.
     */
    private ArrayList<TileSlot> consolidateTileSlots(ArrayList<TileSlot> tiles,
            DisplayBlock hierarchy) {
        // first big stories, then timeline tiles
        ArrayList<TileSlot> retTiles = new ArrayList<TileSlot>();

        DisplayBlock bigStoriesBlock = getCategoryByName(
                __C_BIG_STORY_CAT_NAME, hierarchy);
        if (bigStoriesBlock == null) {
            return tiles; // lets continue with the rest
        }

        TileSlot bigStoryTile = null;
        for (TileSlot slot : tiles) {
            if (slot.tiles.size() != 1) {
                // slots with more than one tile are left unconsolidated
                return tiles;
            }

            // Each slot's single tile decides its classification: under the big story block,
            // gallery id, saved or static slot type, none-group id or contextual source, or
            // otherwise regular.
            TileObject tileObj = slot.tiles.get(0);
            DisplayBlock tileGroup = DisplayBlockUtils.getCategoryById(
                    tileObj.dataSourceProperties.id, bigStoriesBlock);
            if (tileGroup != null) {
                if (bigStoryTile == null) {
                    // The first matching slot is copied into the merged big story slot, which
                    // takes that slot's position in the result. Later matches only add their tile
                    // to it and are not added on their own.
                    bigStoryTile = new TileSlot(slot);
                    bigStoryTile.id = __C_BIG_STORIES_ID;
                    bigStoryTile.type = TileSlot.TileType.E_TILE_BIG_STORY;
                    bigStoryTile.width = 2;
                    if (isTablet())
                        ;
                    bigStoryTile.height = 1;
                    bigStoryTile.isDisplayed = true;
                    bigStoryTile.isSubcategory = false;
                    bigStoryTile.displayOrder = __C_BIG_STORIES_START_ORDER;

                    retTiles.add(bigStoryTile);
                }
                bigStoryTile.tiles.add(tileObj);
            } else {
                boolean found = false;

                // check if this is the tile for the photo galleries category
                if (__C_PHOTO_GALLERY_ID[0] == tileObj.dataSourceProperties.id
                        || __C_PHOTO_GALLERY_ID[1] == tileObj.dataSourceProperties.id
                        || __C_PHOTO_GALLERY_ID[2] == tileObj.dataSourceProperties.id) {

                    slot.id = tileObj.dataSourceProperties.id;
                    slot.type = TileSlot.TileType.E_TILE_PHOTO_GALLERY;
                    slot.isSubcategory = !tileObj.tileProperties.homeTileStatus;
                    retTiles.add(slot);
                    found = true;

                }
                // check if this is the tile for the video galleries category
                else if (__C_VIDEO_GALLERY_ID[0] == tileObj.dataSourceProperties.id
                        || __C_VIDEO_GALLERY_ID[1] == tileObj.dataSourceProperties.id
                        || __C_VIDEO_GALLERY_ID[2] == tileObj.dataSourceProperties.id) {
                    slot.id = tileObj.dataSourceProperties.id;
                    slot.type = TileSlot.TileType.E_TILE_VIDEO_GALLERY;
                    slot.isSubcategory = !tileObj.tileProperties.homeTileStatus;
                    retTiles.add(slot);
                    found = true;

                } else if (slot.type == TileSlot.TileType.E_TILE_SAVED_ITEMS) {
                    slot.id = __C_SAVED_ITEMS_ID;
                    // saved items are never a subcategory
                    slot.isSubcategory = false;
                    retTiles.add(slot);
                    found = true;

                } else if (slot.type == TileSlot.TileType.E_TILE_STATIC) {
                    slot.id = __C_STATIC_ITEMS_ID;
                    // static items are never a subcategory
                    slot.isSubcategory = false;
                    retTiles.add(slot);
                    found = true;
                }

                // checks
                if (!found) {

                    // is this tile for none-group category ?
                    if (__C_NONE_GROUP_ID[0] == tileObj.dataSourceProperties.id
                            || __C_NONE_GROUP_ID[1] == tileObj.dataSourceProperties.id
                            || __C_NONE_GROUP_ID[2] == tileObj.dataSourceProperties.id
                            || tileObj.dataSourceType.equals("APContextual")) {
                        // isAdUnit picks ad or feature type. In both cases the data source id
                        // becomes the slot id.
                        slot.id = tileObj.dataSourceProperties.id;
                        slot.isSubcategory = !tileObj.tileProperties.homeTileStatus;
                        if (tileObj.isAdUnit) {
                            slot.type = TileSlot.TileType.E_TILE_AD;
                        } else {
                            slot.type = TileSlot.TileType.E_TILE_FEATURE;
                        }
                        retTiles.add(slot);
                    } else {
                        // responding regular tile
                        slot.id = tileObj.dataSourceProperties.id;
                        // regular tile can be category or subcategory or cat
                        // and subcat and tile can appear or not
                        slot.isSubcategory = !tileObj.tileProperties.homeTileStatus;

                        retTiles.add(slot);
                    }
                }

            }

        }

        return retTiles;
    }

    /**
     * Builds one slot per response tile, copying its size, default visibility and order;
     * response.tiles must not be null. Two synthetic slots, saved items and the static "add" tile,
     * are always appended after them.
     */
    private ArrayList<TileSlot> buildListFromResponse(TileResponse response) {
        TileSlot slot;
        ArrayList<TileSlot> tiles = null;
        tiles = new ArrayList<TileSlot>();

        for (TileObject obj : response.tiles) {
            slot = new TileSlot();
            slot.width = obj.tileProperties.dimensions.width;
            slot.height = obj.tileProperties.dimensions.height;
            slot.tiles.add(obj);
            slot.isDisplayed = obj.tileProperties.defaultDisplay;
            slot.displayOrder = obj.displayOrder;
            tiles.add(slot);
        }

        // add saved tile here (even when not available)
        TileObject savedItemsTileObject = new TileObject();
        savedItemsTileObject.tileProperties = new TileObject.TileProperties();
        savedItemsTileObject.tileProperties.homeTileStatus = true;
        savedItemsTileObject.tileProperties.removable = false;
        savedItemsTileObject.dataSourceProperties = new TileObject.TileDataSourceProperties();
        savedItemsTileObject.dataSourceProperties.id = 0;
        savedItemsTileObject.isSavedItem = true;

        // isDisplayed is not set here, so this slot keeps whatever default TileSlot gives it,
        // unlike the static slot.
        TileSlot savedTileSlot = new TileSlot();
        savedTileSlot.width = 1;
        savedTileSlot.height = 1;
        savedTileSlot.type = TileSlot.TileType.E_TILE_SAVED_ITEMS;
        savedTileSlot.displayOrder = __C_SAVED_ITEMS_START_ORDER;
        savedTileSlot.isSubcategory = false;
        savedTileSlot.tiles.add(savedItemsTileObject);

        tiles.add(savedTileSlot);

        TileObject staticTileObject = new TileObject();
        staticTileObject.tileProperties = new TileObject.TileProperties();
        staticTileObject.tileProperties.homeTileStatus = true;
        staticTileObject.tileProperties.removable = false;
        staticTileObject.tileProperties.movable = false;
        staticTileObject.caption = getResources().getString(
                R.string.tiles_categories_add);
        staticTileObject.dataSourceProperties = new TileObject.TileDataSourceProperties();
        staticTileObject.dataSourceProperties.id = 0;
        staticTileObject.isSavedItem = true;

        TileSlot staticTileSlot = new TileSlot();
        staticTileSlot.width = 1;
        staticTileSlot.height = 1;
        staticTileSlot.isDisplayed = true;
        staticTileSlot.type = TileSlot.TileType.E_TILE_STATIC;
        staticTileSlot.displayOrder = 2000; // always to the end of screen
        staticTileSlot.isSubcategory = false;
        staticTileSlot.tiles.add(staticTileObject);

        tiles.add(staticTileSlot);

        return tiles;
    }

    /**
     * The sign comes from the raw offset, while the hours come from the current offset, daylight
     * time included, truncated by integer division. For example, a +5:30 zone gives 19800000 ms,
     * so 5 and "GMT+5". A zone at -5h raw running -4h in summer gives "GMT-4".
     */
    public String getTimeZoneString() {
        TimeZone tz = TimeZone.getDefault();
        StringBuffer timezone = new StringBuffer("GMT");
        if (tz.getRawOffset() < 0) {
            timezone.append("-");
        } else {
            timezone.append("+");
        }
        int offset = tz.getOffset(new java.util.Date().getTime()) / 1000 / 60
                / 60;
        // the sign was already appended above
        timezone.append(Math.abs(offset));

        return timezone.toString();
    }

    /**
     * Reads asset in string
     */
    protected String readAsset(String file) {

        // Returns null when the asset cannot be opened or read. The bytes are decoded with the
        // platform default charset.
        String result;

        AssetManager assetManager = getApplication().getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(file);

            // assumes available() returns the total size of the asset
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            // A single read call fills the buffer, and its return count is not checked.
            is.read(buffer);

            // Convert the buffer into a string.
            result = new String(buffer);

        } catch (IOException e) {
            result = null;

        } finally {
            // Finally close stream that might have been opened
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
        }

        return result;
    }

    /**
     * Gets list of categories that are not currently displayed or that have
     * subcategories which are not displayed. The boolean of each pair tells
     * whether the category has hidden subcategories.
     */
    public ArrayList<Pair<TileSlot, Boolean>> getSubcategories() {

        // application.getTiles() must be non-null here. Ad, feature and saved slots and
        // subcategory slots are skipped; other slot types, such as galleries and static, are still
        // considered.
        ArrayList<Pair<TileSlot, Boolean>> categoryList = new ArrayList<Pair<TileSlot, Boolean>>();
        for (TileSlot tileSlot : application.getTiles()) {

            if (tileSlot.type == TileSlot.TileType.E_TILE_AD
                    || tileSlot.type == TileSlot.TileType.E_TILE_FEATURE
                    || tileSlot.type == TileSlot.TileType.E_TILE_SAVED_ITEMS
                    || tileSlot.isSubcategory) {
                // Skip categories that are ads
                // Skip categories that are feature tiles
                // Skip categories that are saved items
                // Skip categories that are subcategories
                continue;
            }

            boolean shouldBeAdded = !tileSlot.isDisplayed;

            boolean hasSubCats = false;

            // For each subcategory id on the slot's first tile, every cached slot is scanned. The
            // first hidden slot whose first tile has that data source id marks the parent as
            // having hidden subcategories. The break leaves only the inner scan, so the outer loop
            // keeps checking the remaining subcategory ids.
            if (tileSlot.type != TileSlot.TileType.E_TILE_BIG_STORY
                    && !tileSlot.isSubcategory && tileSlot.tiles.size() > 0
                    && tileSlot.tiles.get(0).subCategories != null
                    && tileSlot.tiles.get(0).subCategories.size() > 0) {
                // Only worry about subcategories if our current tile slot
                // is not a big story tile or a tile slot that represents a
                // subcategory and is represented by at least 1 tile

                for (TileObject.TileSubcategory tileSubCat : tileSlot.tiles.get(0).subCategories) {
                    for (TileSlot category : application.getTiles()) {
                        if (category.tiles.size() > 0
                                && category.tiles.get(0).dataSourceProperties.id == tileSubCat.subCategoryId
                                && !category.isDisplayed) {
                            shouldBeAdded = true;
                            hasSubCats = true;
                            break;
                        }
                    }
                }
            }

            // For example, a displayed category with one hidden subcategory is added with true. A
            // hidden category with no hidden subcategories is added with false. A displayed one
            // with none hidden is left out.
            if (shouldBeAdded) {
                categoryList.add(new Pair<TileSlot, Boolean>(tileSlot,
                        hasSubCats));
            }
        }

        return categoryList;
    }

    /**
     * Empty by default, so connection changes are ignored unless a subclass overrides this.
     * onResume registers for these events through ConnectionChangeReceiver.listen.
     */
    @Override
    public void connectionStatusChanged(ConnectionChangeReceiver.ConnectionStatus status) {
    }
}
