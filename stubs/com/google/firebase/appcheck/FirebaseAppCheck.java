// Stand-in for Firebase App Check (firebase-appcheck), which the registry here does not serve.
// It keeps the installed provider factory; with no server, no attestation token is fetched.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;
    private AppCheckProviderFactory providerFactory;

    private FirebaseAppCheck() {
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }

    public synchronized AppCheckProviderFactory getProviderFactory() {
        return providerFactory;
    }

    /**
     * With no attestation provider or server here, no token is issued: the task fails.
     */
    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseException("No App Check token: no attestation provider is available"));
    }
}
