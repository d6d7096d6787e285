/*
 * Receives app events, each one delivered as a pair of strings.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

public interface AppEventCallback extends IInterface {
    public void onAppEvent(String str, String str2);
}
