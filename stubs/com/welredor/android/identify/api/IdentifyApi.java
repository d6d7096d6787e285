// Stand-in for the audience SDK's identify service (com.welredor.android), which the recovered tree
// lacks. Its endpoint is not known here, so the method carries no HTTP annotation: a Retrofit proxy
// of it fails the call, and the SDK keeps the user unidentified.
package com.welredor.android.identify.api;

import com.welredor.android.identify.api.model.IdentifyBody;
import com.welredor.android.identify.api.model.IdentifyResponse;

import io.reactivex.Single;

public interface IdentifyApi {
    Single<IdentifyResponse> identify(IdentifyBody body);
}
