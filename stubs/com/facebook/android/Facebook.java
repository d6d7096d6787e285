package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/*
 * Plain stand-in for the old Facebook SDK's client (com.facebook.android; not served): no sign-in
 * and no posting happen; authorize and dialog report an error to the listener, and the session
 * is valid only while a token given to it is kept.
 */
public class Facebook {

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }

    private String accessToken;
    private long accessExpires;

    public Facebook(String appId) {
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    /** The seconds until the token expires, from now; null or "0" never expires. */
    public void setAccessExpiresIn(String expiresIn) {
        if (expiresIn == null || "0".equals(expiresIn)) {
            accessExpires = 0;
        } else {
            accessExpires = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        }
    }

    public boolean isSessionValid() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        listener.onFacebookError(new FacebookError("Facebook sign-in is not available"));
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        listener.onError(new DialogError("Facebook dialogs are not available", -1, null));
    }

    public String request(String graphPath) throws java.io.IOException {
        throw new java.io.IOException("Facebook requests are not available");
    }

    public String logout(Context context) {
        accessToken = null;
        accessExpires = 0;
        return "true";
    }
}
