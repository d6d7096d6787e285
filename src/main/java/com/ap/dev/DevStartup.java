/*
 * Startup hook that requests developer settings for this device in the background and stores them
 * on the application on success. The URL comes from a string resource filled with the base URL and
 * the device id. The parsed DevFeedParseClass arrives in onSucces, and its debuginfo becomes the
 * app's dev settings.
 */
package com.ap.dev;

import android.content.Context;
import android.os.AsyncTask;

import com.ap.APApplication;
import com.ap.data.DownloadJsonTask;
import com.ap.startup.Startup;

import mnn.Android.R;

public class DevStartup implements Startup, DownloadJsonTask.DownloadJsonListener<DevFeedParseClass> {

    @Override
    public void onStartup(Context context) {
        final APApplication app = APApplication.getInstance();
        String udId = app.getApi().getDeviceId();
        String url = context.getString(R.string.ap_dev_settings_url, app.getApBaseUrl(), udId);
        DownloadJsonTask<DevFeedParseClass> downloadJsonTask = new DownloadJsonTask<DevFeedParseClass>(url, DevFeedParseClass.class, this);
        // The thread pool executor lets this download run alongside other AsyncTasks instead of
        // waiting in the serial queue.
        downloadJsonTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Failures are ignored, which leaves the app's dev settings unchanged.
     */
    @Override
    public void onFailed(Throwable e) {
    }

    @Override
    public void onSucces(DevFeedParseClass result) {
        final APApplication app = APApplication.getInstance();
        app.setDevSettings(result.getDebuginfo());

    }
}
