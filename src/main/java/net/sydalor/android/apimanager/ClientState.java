package net.sydalor.android.apimanager;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.internal.BaseImplementation;

/** One state of a Play services API client's connection (connecting, connected, disconnected). */
public interface ClientState {
    /** Entered: does this state's set-up. */
    void start();

    /** A call made while in this state; a state that cannot run calls throws. */
    BaseImplementation.ApiMethodImpl throwIfNotConnected(BaseImplementation.ApiMethodImpl request);

    void onResult(ConnectionResult result, ResultCallback resultCallback, boolean flag);

    void onSaveState(Bundle outState);
}
