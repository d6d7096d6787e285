// Stands in for the unserved consent SDK: the fetch of the preference centre's data from the
// consent server. There is no server to reach: the answer is the data already on the device, and
// the callback hears at once, on the main thread.
package com.lansano.otpublishers.headless.UI.UIProperty;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public class d {
    public d(Context context, int kind) {
    }

    public void c(Context context, LifecycleOwner owner, Runnable callback) {
        OTLogger.d("OTCMP", Log.INFO, "preference centre data: no consent server; the data on the device is used");
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
