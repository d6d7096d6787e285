// Stand-in for the unserved comments SDK: its user session, kept in the SDK's preferences file
// (the signed-in user's uuid and tokens, the visitor id) with the user record last loaded.
package net.sydalor.android.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafoura3.DorvoLia;

public final class UserSession {
    private static UserSession instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor prefs;
    public UserResponse user;
    public Long lastUpdated;

    private UserSession(SharedPreferences preferences) {
        this.preferences = preferences;
        this.prefs = preferences.edit();
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession(DorvoLia.appContext.getSharedPreferences("viafoura.sdk.UserAuthInfo", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public String getUserId() {
        return preferences.getString("userUUID", null);
    }

    public boolean isLoggedIn() {
        return getUserId() != null;
    }
}
