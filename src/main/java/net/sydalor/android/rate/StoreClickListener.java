/*
 * Handles a dialog button press in one of two ways chosen at construction. In mode 0 it opens a
 * store page for the app and then finishes the activity. In mode 1 it launches the Play services
 * error resolution screen. The mode field picks the branch in onClick and decides how the shared
 * payload field is cast, so each constructor pairs a mode with a payload of the matching type.
 */
package net.sydalor.android.rate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.core.internal.application.impl.ApplicationService;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import net.sydalor.android.prompt.PlayServicesPrompt;

public final class StoreClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;
    /**
     * Holds a String link in mode 0 and a PlayServicesPrompt in mode 1; onClick casts it by mode,
     * so the two must stay paired.
     */
    public final Object payload;

    /**
     * A null storeLink is allowed; onClick then falls back to the market_uri string resource.
     */
    public StoreClickListener(Activity activity, String storeLink) {
        this.mode = 0;
        this.activity = activity;
        this.payload = storeLink;
    }

    public StoreClickListener(PlayServicesPrompt smsUtilsRef, Activity activity) {
        this.mode = 1;
        this.payload = smsUtilsRef;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.mode;
        Activity activity = this.activity;
        Object obj = this.payload;
        switch (i) {
            case 0:
                String storeActivityUrl = (String) obj;
                try {
                    if (storeActivityUrl == null) {
                        storeActivityUrl = activity.getString(R.string.market_uri);
                    }
                    Uri marketUri = Uri.parse(storeActivityUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Uri marketUri2 = Uri.parse(activity.getString(R.string.play_store_link));
                    Intent intent2 = new Intent("android.intent.action.VIEW", marketUri2);
                    activity.startActivity(intent2);
                }
                // Runs after either branch of the try succeeds, closing the calling activity once
                // the store page is launched.
                activity.finish();
                return;
            default:
                PlayServicesPrompt prompt = (PlayServicesPrompt) obj;
                try {
                    GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
                    Context appContext = ((ApplicationService) prompt.applicationService).getAppContext();
                    // Throws when the app context is null, before any availability check runs.
                    Intrinsics.checkNotNull(appContext);
                    int resultCode = availability.isGooglePlayServicesAvailable(appContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                    PendingIntent pendingIntent = null;
                    // The result code from the check selects the resolution intent; when none is
                    // returned, nothing is launched and the click has no further effect.
                    Intent resolutionIntent = availability.getErrorResolutionIntent(activity, resultCode, null);
                    if (resolutionIntent != null) {
                        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                        pendingIntent = PendingIntent.getActivity(activity, 9000, resolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    if (pendingIntent != null) {
                        pendingIntent.send();
                    }
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
