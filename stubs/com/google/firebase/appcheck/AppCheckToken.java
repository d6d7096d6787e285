// Stand-in for Firebase App Check's token type (firebase-appcheck is not served here).
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
