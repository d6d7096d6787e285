// Stand-in for the audience SDK's page-content service (com.welredor.android), which the recovered
// tree lacks. Its endpoint is not known here, so the method carries no HTTP annotation: a Retrofit
// proxy of it fails the call, and the SDK goes on without page-content data.
package com.welredor.android.event.api;

import com.welredor.android.event.api.model.WatsonInformation;

import io.reactivex.Single;

public interface WatsonApi {
    Single<WatsonInformation> getWatsonInformation(String url, boolean cached);
}
