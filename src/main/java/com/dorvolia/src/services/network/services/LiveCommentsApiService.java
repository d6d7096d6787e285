/*
 * Declares the Retrofit endpoints for comment threads: finding or creating a comment container,
 * paging comments and replies, posting, editing and fetching single comments, reactions, flags,
 * editor picks, top comments, pins, moderation, trending lists and per-user lists. Paths are
 * relative and begin with the site id, so the host comes from the base URL the interface is built
 * with. Most calls carry an X-Request-Signature header that the caller supplies; Retrofit omits
 * that header when the value is null. The bulk, UUID lookup, profile, moderation list, signature,
 * trending, settings and recent-comments calls send no such header. Void calls ignore the response
 * body, and Object calls leave the caller to interpret the decoded value.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.comments.CommentResponse;

import java.util.List;

import net.sydalor.android.comments2.UpdateCommentContainerSettingsRequest;
import net.sydalor.android.reply.ReplyCommentRequest;
import net.sydalor.android.trending.TrendingResponse;
import net.sydalor.android.comment2.CreateCommentContainerRequest;
import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.requests.CreateCommentRequest;
import net.sydalor.android.comments13.FlagCommentRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveCommentsApiService {

    /**
     * Reads counts and status with a POST so that the id list travels in the request body instead
     * of the URL; the result is a list of untyped values.
     */
    @POST("{siteId}/content-containers/comment-count-and-status/by-container-ids")
    Call<List<Object>> bulkCommentContainer(
            @Path("siteId") String siteId,
            @Body List<String> containerIds
    );

    /**
     * Comment container by ID.
     */
    @GET("{siteId}")
    Call<Object> commentContainer(
            @Path("siteId") String siteId,
            @Query("container_id") String containerId,
            @Query("limit") String limit,
            @Query("reply_limit") String replyLimit, // Number of replies per comment
            @Query("sorted_by") String sortedBy
    );

    /**
     * Container info (contentcontainer/id).
     */
    @GET("{siteId}/contentcontainer/id")
    Call<CommentContainerByIdResponse> commentContainerById(
            @Path("siteId") String siteId,
            @Query("container_id") String containerId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Looks a container up by UUID under the same contentcontainer prefix as the id lookup, but
     * sends no signature header; a null UUID drops the query parameter entirely.
     */
    @GET("{siteId}/contentcontainer/uuid")
    Call<CommentContainerByIdResponse> commentContainerByUUID(
            @Path("siteId") String siteId,
            @Query("content_container_uuid") String containerUUID
    );



    /**
     * Each paging and filter argument is an optional String that Retrofit leaves out when null, so
     * commentList("s", "c", null, "10", "3", null, null, sig) requests
     * s/c/comments?limit=10&reply_limit=3 with the signature header.
     */
    @GET("{siteId}/{containerId}/comments")
    Call<CommentsListResponse> commentList(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Query("starting_from") String startingFrom,
            @Query("limit") String limit,
            @Query("reply_limit") String replyLimit,
            @Query("sorted_by") String sortedBy,
            @Query("filtered_by") String filteredBy,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Pages the direct replies under one comment via content/{contentId}/direct, using the same
     * starting_from and limit paging as commentList.
     */
    @GET("{siteId}/{containerId}/content/{contentId}/direct")
    Call<CommentsListResponse> commentReplies(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Query("starting_from") String startingFrom,
            @Query("limit") String limit,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Reads a profile keyed by the userId path segment; the untyped result must be interpreted by
     * the caller.
     */
    @GET("{siteId}/{userId}/profile")
    Call<Object> commentsProfile(
            @Path("siteId") String siteId,
            @Path("userId") String userId
    );

    /**
     * Posts a new top-level comment and decodes the created comment from the response, unlike the
     * reaction calls, which discard their bodies.
     */
    @POST("{siteId}/{containerId}/comments")
    Call<CommentResponse> createComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Body CreateCommentRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Creates a container with POST on the bare {siteId} path, the same path commentContainer
     * reads with GET.
     */
    @POST("{siteId}")
    Call<Object> createCommentContainer(
            @Path("siteId") String siteId,
            @Body CreateCommentContainerRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Deletion is a DELETE on comments/{contentId}, whereas disableComment and spamComment post to
     * moderation sub-paths.
     */
    @DELETE("{siteId}/{containerId}/comments/{contentId}")
    Call<Void> deleteComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Uses the moderation prefix rather than comments/, the same relative path as
     * LiveReviewsApiService.disableReview and LiveChatApiService.disableChat; the host that
     * receives it comes from each interface's base URL.
     */
    @POST("{siteId}/{containerId}/moderation/{contentId}/disable")
    Call<Void> disableComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * dislikeComment and undislikeComment share one path and differ only by POST versus DELETE,
     * the same pairing used for like, flag, pick, top-comment and pin.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}/dislike")
    Call<Void> dislikeComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Editing goes through content/{contentId}/edit rather than comments/, and it reuses
     * CreateCommentRequest as the body; the reply is discarded, so a caller that needs the edited
     * comment can read it back with fetchComment.
     */
    @POST("{siteId}/{containerId}/content/{contentId}/edit")
    Call<Void> editComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Body CreateCommentRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Marks an editor pick; removeEditorPickComment sends DELETE to this same path.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}/pick")
    Call<Void> editorPickComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Pairs with disableComment under the moderation prefix; unlike the like and unlike pair,
     * re-enabling is a second POST rather than a DELETE.
     */
    @POST("{siteId}/{containerId}/moderation/{contentId}/enable")
    Call<Void> enableComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Fetches a single comment decoded into CommentResponse, the same type that createComment and
     * replyComment return.
     */
    @GET("{siteId}/{containerId}/comments/{contentId}/single")
    Call<CommentResponse> fetchComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * The only one of like, dislike and flag that sends a body: FlagCommentRequest goes with the
     * signature header, while unflagComment sends none.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}/flag")
    Call<Void> flagComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Body FlagCommentRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Takes no body, so the signature header is all that accompanies the POST; a null signature
     * sends the request without it.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}/like")
    Call<Void> likeComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Promotes a comment via comments/{contentId}/top-comment; removeTopComment deletes on the
     * same path.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}/top-comment")
    Call<Void> makeTopComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Returns moderation entries typed as CommentsListResponse, paged by starting_from and limit,
     * without a signature header or reply options.
     */
    @GET("{siteId}/{containerId}/moderation")
    Call<CommentsListResponse> moderationList(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Query("starting_from") String startingFrom,
            @Query("limit") String limit
    );

    /**
     * Pinning sits under content/ like editing, not under comments/, and unpinComment deletes on
     * this same path.
     */
    @POST("{siteId}/{containerId}/content/{contentId}/pin")
    Call<Void> pinComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @DELETE("{siteId}/{containerId}/comments/{contentId}/pick")
    Call<Void> removeEditorPickComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @DELETE("{siteId}/{containerId}/comments/{contentId}/top-comment")
    Call<Void> removeTopComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Posts to comments/{contentId}, the same path deleteComment uses with DELETE, and decodes the
     * created reply as a CommentResponse.
     */
    @POST("{siteId}/{containerId}/comments/{contentId}")
    Call<CommentResponse> replyComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Body ReplyCommentRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Returns an untyped value for a container and sends no signature header itself.
     */
    @GET("{siteId}/{containerId}/signature")
    Call<Object> signature(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId
    );

    /**
     * spamComment and unspamComment are both POSTs under moderation, so undoing spam uses a
     * separate endpoint rather than a DELETE.
     */
    @POST("{siteId}/{containerId}/moderation/{contentId}/spam")
    Call<Void> spamComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Window sizes and limit are Strings passed verbatim; for example, containerWindowDays "7" and
     * contentWindowHours "24" become content_container_window_days=7&content_window_hours=24, and
     * any null is left out.
     */
    @GET("{siteId}/trending")
    Call<TrendingResponse> trendingList(
            @Path("siteId") String siteId,
            @Query("content_container_window_days") String containerWindowDays,
            @Query("limit") String limit,
            @Query("content_window_hours") String contentWindowHours,
            @Query("sorted_by") String sortedBy
    );

    @DELETE("{siteId}/{containerId}/comments/{contentId}/dislike")
    Call<Void> undislikeComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @DELETE("{siteId}/{containerId}/comments/{contentId}/flag")
    Call<Void> unflagComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * The DELETE counterpart of likeComment on the same path, also carrying the signature header.
     */
    @DELETE("{siteId}/{containerId}/comments/{contentId}/like")
    Call<Void> unlikeComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @DELETE("{siteId}/{containerId}/content/{contentId}/pin")
    Call<Void> unpinComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @POST("{siteId}/{containerId}/moderation/{contentId}/unspam")
    Call<Void> unspamComment(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Settings go as a POST to {containerId}/settings with no signature header, whereas chat
     * settings use PUT on the container path.
     */
    @POST("{siteId}/{containerId}/settings")
    Call<Void> updateCommentContainerSettings(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Body UpdateCommentContainerSettingsRequest body
    );

    /**
     * Lists a user's recent comments with only a limit; this call takes no starting_from cursor.
     */
    @GET("{siteId}/{userId}/recent")
    Call<CommentsListResponse> userComments(
            @Path("siteId") String siteId,
            @Path("userId") String userId,
            @Query("limit") String limit
    );

}
