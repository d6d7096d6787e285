/*
 * Holds the state of one credential request: a fixed context, plus a cancellation signal, executor
 * and request callback that stay null until assigned after construction. The constructor builds
 * the result receiver with this session and a handler on the main looper.
 */
package net.sydalor.android.credential;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController$resultReceiver$1;

import java.util.concurrent.Executor;

import net.sydalor.android.n7.c;
import net.sydalor.android.s7.b;

public final class GetCredentialSession extends b {

    public final Context context;

    public CancellationSignal cancellationSignal;

    public Executor executor;

    public c request;

    /** Receives results on the main thread. */
    public final GetCredentialController$resultReceiver$1 resultReceiver;


    public GetCredentialSession(Context context) {
        super();
        this.context = context;
        Handler mainLooperHandler = new Handler(Looper.getMainLooper());
        // The receiver gets this session while it is still being built; context is already set,
        // but the other three fields are still null.
        GetCredentialController$resultReceiver$1 result = new GetCredentialController$resultReceiver$1(this, mainLooperHandler);
        this.resultReceiver = result;
    }
}
