package com.ap.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ap.Enums;
import com.ap.model.pageview.Session;
import com.ap.service.command.SetLastResumeTimeCommand;
import com.ap.service.location.LocationUtils;
import com.ap.service.store.helpers.SessionHelper;
import com.ap.utils.GlobalThreadPool;
import com.ap.utils.NetworkThreadPool;

import java.util.List;

/**
 * 
 * Provides methods related to sessions: starting them, tracking resumes and the page view batch id.
 * 
 */
public class SessionService {

    private static final Logger logger = new Logger(SessionService.class);

    private static final String LAST_RESUME_TIME = "LAST_RESUME_TIME";
    private static final String CURRENT_SESSION = "CURRENT_SESSION";
    private static final String PAGE_VIEW_BATCH_ID = "PAGE_VIEW_BATCH_ID";

    public static final String ANY_WIDGETS = "ANY_WIDGETS";

    // session preferences, loaded once and shared for the whole process
    private static SharedPreferences cachedPrefs;

    /**
     * @param context
     * @return the current session
     */
    public static long getCurrentSessionTimestamp(Context context) {
        // Returns -1 before any session has started, or while startNewSession's background write
        // is still pending.
        return getPreferences(context).getLong(CURRENT_SESSION, -1);
    }

    /**
     * Starts a new session
     * 
     * @param context
     */
    public static void startNewSession(final Context context) {
        final SharedPreferences.Editor editor = getEditor(context);
        final long sessionTimestamp = System.currentTimeMillis();
        final String currentNetwork = getCurrentNetwork(context);
        Location currentLocation = LocationUtils.getCurrentLocation(context, false);
        final double lat;
        final double lng;
        if (currentLocation != null) {
            lat = currentLocation.getLatitude();
            lng = currentLocation.getLongitude();
        } else {
            lat = 0.0;
            lng = 0.0;
        }

        // CURRENT_SESSION is written only after the session row is added, on a pool thread.
        // Readers right after this call may still see the previous session.
        GlobalThreadPool.run(new Runnable() {

            @Override
            public void run() {
                SessionHelper sessionHelper = SessionHelper.getInstance(context);
                sessionHelper.add(sessionTimestamp, currentNetwork, lat, lng);
                editor.putLong(CURRENT_SESSION, sessionTimestamp);
                editor.commit();
            }
        });
    }

    /**
     * @param context
     * @return CELLULAR, WIFI or OFFLINE
     */
    private static String getCurrentNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "CELLULAR";
            } else {
                return "WIFI";
            }
        } else {
            return "OFFLINE";
        }
    }

    /**
     * @param context
     * @return the editor that can be used to update any shared preferences values
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.edit();
    }

    /**
     * @param context
     * @return the shared preferences
     */
    private static synchronized SharedPreferences getPreferences(Context context) {
        if (cachedPrefs == null) {
            cachedPrefs = context.getSharedPreferences(Enums.Preferences.SESSION.toString(), 0);
        }
        return cachedPrefs;
    }

    /**
     * If more than ten minutes have passed since we last resumed, we start a new session.
     * 
     * @param context
     */
    public static void activityResumeCalls(Context context) {
        long now = System.currentTimeMillis();
        // 10 minutes is 600000 ms; the cast comes after the int multiplication, which does not
        // overflow.
        long tenMinutesAgo = now - (long) (1000 * 60 * 10);
        long lastResume = getLastResumeTime(context);

        // A lastResume of -1, meaning never resumed, always starts a new session.
        if (lastResume < tenMinutesAgo) {
            logger.i("Creating new session.");
            SessionService.startNewSession(context);

            // report the saved sessions once more than three have piled up
            long currentSessionTimestamp = SessionService.getCurrentSessionTimestamp(context);
            SessionHelper sHelper = SessionHelper.getInstance(context);
            List<Session> savedSessions = sHelper.getSavedSessions(currentSessionTimestamp);
            // Reporting starts only at four or more saved sessions and runs off the calling
            // thread.
            if (savedSessions.size() > 3) {
                logger.i("More than 3 saved sessions: Reporting.");
                final Context localContext = context;
                NetworkThreadPool.run(new Runnable() {

                    @Override
                    public void run() {
                        PageViewService.reportPageViews(localContext);
                    }
                });
            }
        }

        // Recorded on every resume, not only when a session starts, so ten minutes of idle time is
        // measured from the last resume.
        setLastResumeTime(context, now);
    }

    /**
     * @param context
     * @param timeMillis
     */
    private static void setLastResumeTime(Context context, long timeMillis) {
        // Written through a command, so a resume that comes very soon after may still read the
        // older value.
        CommandProcessorService.startMe(context, new SetLastResumeTimeCommand(timeMillis));
    }

    public static void setLastResumeFromCommand(Context context, long timeMillis) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(LAST_RESUME_TIME, timeMillis);
        editor.commit();
    }

    /**
     * @param context
     * @return the last resume time
     */
    private static long getLastResumeTime(Context context) {
        return getPreferences(context).getLong(LAST_RESUME_TIME, -1);
    }

    /**
     * @param context
     * @return the page view batch id; starts from 0 and increments by 1 for every new batch.
     */
    public static int getPageViewBatchId(Context context) {
        return getPreferences(context).getInt(PAGE_VIEW_BATCH_ID, 0);
    }

    /**
     * Increments the page view batch id by one.
     * 
     * @param context
     */
    public static void incrementPageViewBatchId(Context context) {
        // Read-then-write without locking; two concurrent increments could both write the same
        // value.
        int batchId = getPageViewBatchId(context);
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(PAGE_VIEW_BATCH_ID, batchId + 1);
        editor.commit();
    }

    public static boolean isAnyWidgets(Context context) {
        return getPreferences(context).getBoolean(ANY_WIDGETS, false);
    }

    public static void setAnyWidgets(Context context, boolean val) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putBoolean(ANY_WIDGETS, val);
        edit.commit();
    }
}
