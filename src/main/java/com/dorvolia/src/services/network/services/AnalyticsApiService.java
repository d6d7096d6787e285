/*
 * Declares a single POST to {siteDomain}/ingest that sends an IngestRequest body and ignores the
 * response body.
 */
package com.dorvolia.src.services.network.services;

import net.sydalor.android.event.IngestRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnalyticsApiService {

    @POST("{siteDomain}/ingest")
    Call<Void> ingest(
            @Path("siteDomain") String siteDomain,
            @Body IngestRequest body
    );
}
