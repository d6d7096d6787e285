/*
 * Provider whose get builds a new object on every call: for kind 0 a HeartbeatStorage over the
 * stored context and name, for any other kind the SharedPreferences with that name.
 */
package net.sydalor.android.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider implements net.sydalor.android.c70.b {
    public final int kind;
    public final Context context;
    public final String preferencesName;

    public PreferencesProvider(Context context, String preferencesName, int i) {
        this.kind = i;
        this.context = context;
        this.preferencesName = preferencesName;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new HeartbeatStorage(this.context, this.preferencesName);
            default:
                // Mode 0 is Context.MODE_PRIVATE; the platform returns the same preferences object
                // for the same name.
                SharedPreferences result = this.context.getSharedPreferences(this.preferencesName, 0);
                return result;
        }
    }
}
