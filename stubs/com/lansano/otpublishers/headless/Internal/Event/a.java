// Stands in for the unserved consent SDK: the listener its screens hand their UI events to. The
// events are only logged: the app hears of the consent choices through OTEventListener.
package com.lansano.otpublishers.headless.Internal.Event;

import android.util.Log;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public class a {
    public void a(b event) {
        OTLogger.d("OTEvent", Log.DEBUG, "UI event " + event.a + (event.d != null ? ": " + event.d : ""));
    }
}
