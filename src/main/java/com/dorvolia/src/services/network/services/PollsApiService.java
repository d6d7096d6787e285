package com.dorvolia.src.services.network.services;

import net.sydalor.android.pollcreate.CreatePollRequest;
import net.sydalor.android.pollupdate.UpdatePollRequest;
import net.sydalor.android.pollvote.VotePollRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for polls. Paths are built from siteId, then the content container, then the
 * poll UUID. Most responses are Object, so the caller parses them.
 */
public interface PollsApiService {
    /**
     * Request used to get a poll container
     *
     * @return Poll response
     */
    @GET("{siteId}/{contentContainerUUID}")
    Call<Object> pollContainer(@Path("siteId") String siteDomain,
                               @Path("contentContainerUUID") String contentContainerUUID,
                               @Query("trackerUuid") String trackerUuid);

    /**
     * Request used to create a poll
     *
     * @return Poll response
     */
    @POST("{siteId}/{contentContainerUUID}")
    Call<Object> createPoll(@Path("siteId") String siteDomain,
                                   @Path("contentContainerUUID") String contentContainerUUID,
                                   @Body CreatePollRequest body);

    /**
     * Request used to vote a poll option
     *
     * @return Poll response
     */
    @POST("{siteId}/{contentContainerUUID}/{pollUUID}/vote")
    Call<Object> votePoll(@Path("siteId") String siteDomain,
                                 @Path("contentContainerUUID") String contentContainerUUID,
                                 @Path("pollUUID") String pollUUID,
                                 @Body VotePollRequest body);

    /**
     * Request used to remove a poll
     */
    @DELETE("{siteId}/{contentContainerUUID}/{pollUUID}")
    Call<Void> removePoll(@Path("siteId") String siteDomain,
                                 @Path("contentContainerUUID") String contentContainerUUID,
                                 @Path("pollUUID") String pollUUID);

    /**
     * Updates the status of a poll to CLOSED
     *
     * @return poll object
     */
    @PATCH("{siteId}/{contentContainerUUID}/{pollUUID}")
    Call<Object> closePoll(@Path("siteId") String siteDomain,
                                   @Path("contentContainerUUID") String contentContainerUUID,
                                   @Path("pollUUID") String pollUUID,
                                   @Body UpdatePollRequest status);
}
