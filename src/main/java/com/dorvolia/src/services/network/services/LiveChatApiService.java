/*
 * Declares the Retrofit endpoints for live chat: reading a container and its messages, creating
 * containers and messages, replying, moderating, and setting or clearing likes, dislikes and
 * flags. Every path is relative and starts with the site id, so the host comes from the base URL
 * the interface is built with. Likes, dislikes and flags each pair a POST with a DELETE on the
 * same path. No method sends a signature header.
 */
package com.dorvolia.src.services.network.services;

import net.sydalor.android.chat3.ChatRequest;
import net.sydalor.android.chat.CreateChatContainerRequest;
import net.sydalor.android.replychat.ReplyChatRequest;
import net.sydalor.android.chat2.ChatContainerSettingsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveChatApiService {

    /**
     * Selects the container by the container_id query rather than a path segment; Retrofit leaves
     * a null container_id or limit out of the URL.
     */
    @GET("{siteId}")
    Call<Object> chatContainer(
            @Path("siteId") String siteId,
            @Query("container_id") String containerId,
            @Query("limit") String limit
    );

    /**
     * Paging values are passed as Strings, so chatList("s1", "c1", "20", null) requests
     * s1/c1/messages?limit=20. Path values are URL-encoded, so a slash inside an id becomes %2F,
     * and a null path value makes Retrofit throw.
     */
    @GET("{siteId}/{containerId}/messages")
    Call<Object> chatList(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Query("limit") String limit,
            @Query("starting_from") String startingFrom
    );

    /**
     * uuids is a single query value, so several ids have to be joined into one string by the
     * caller.
     */
    @GET("{siteId}/{containerId}/messages/selection")
    Call<Object> chatSelection(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Query("uuids") String uuids
    );

    /**
     * Shares the bare {siteId} path with chatContainer; only the verb and the body separate
     * creating a container from reading one.
     */
    @POST("{siteId}")
    Call<Object> createChatContainer(
            @Path("siteId") String siteId,
            @Body CreateChatContainerRequest body
    );

    /**
     * Deletes on the content path itself, whereas disableChat and enableChat post to moderation
     * sub-paths.
     */
    @DELETE("{siteId}/{containerId}/{contentId}")
    Call<Void> deleteChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @POST("{siteId}/{containerId}/moderation/{contentId}/disable")
    Call<Void> disableChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @POST("{siteId}/{containerId}/dislikes/{contentId}")
    Call<Void> dislikeChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @POST("{siteId}/{containerId}/moderation/{contentId}/enable")
    Call<Void> enableChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @POST("{siteId}/{containerId}/flags/{contentId}")
    Call<Void> flagChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @POST("{siteId}/{containerId}/likes/{contentId}")
    Call<Void> likeChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    /**
     * Uses the same starting_from and limit paging as chatList, with null values omitted.
     */
    @GET("{siteId}/{containerId}/moderation")
    Call<Object> moderationList(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Query("limit") String limit,
            @Query("starting_from") String startingFrom
    );

    /**
     * Creates a new message; the body is a ChatRequest and the response body is discarded.
     */
    @POST("{siteId}/{containerId}/messages")
    Call<Void> newChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Body ChatRequest body
    );

    /**
     * The parent message is named by contentId in the path; the reply body is converted by the
     * configured converter and the response body is discarded.
     */
    @POST("{siteId}/{containerId}/replies/{contentId}")
    Call<Void> replyChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Body ReplyChatRequest body
    );

    /**
     * Fetches one message under messages/single/, separate from the messages/selection path that
     * takes several uuids.
     */
    @GET("{siteId}/{containerId}/messages/single/{contentId}")
    Call<Object> singleChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @DELETE("{siteId}/{containerId}/dislikes/{contentId}")
    Call<Void> undislikeChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @DELETE("{siteId}/{containerId}/flags/{contentId}")
    Call<Void> unflagChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @DELETE("{siteId}/{containerId}/likes/{contentId}")
    Call<Void> unlikeChat(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    /**
     * The only PUT in this interface: it sends the settings body to the container path itself and
     * reads nothing back.
     */
    @PUT("{siteId}/{containerId}")
    Call<Void> updateChatContainerSettings(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Body ChatContainerSettingsRequest body
    );
}
