// Stand-in for the unserved comments SDK: its auth storage, the SDK's preferences file and one editor
// for writes (opened by DorvoLia.initialize).
package net.sydalor.android.viafoura3;

import android.content.SharedPreferences;

public final class DispatchHolder {
    public static DispatchHolder instance;

    public SharedPreferences primary;
    public SharedPreferences.Editor secondary;
}
