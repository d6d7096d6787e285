/*
 * Declares the Retrofit endpoints for reviews, laid out like the comment API: containers, review
 * lists and replies, creating, editing and fetching reviews, reactions, flags, editor picks, pins,
 * moderation, trending and per-user lists. Apart from CreateReviewRequest, the request bodies
 * reuse the comment classes. Paths are relative and start with the site id, so the host comes from
 * this interface's base URL. Create, edit, fetch, reaction, flag and reply calls carry an
 * X-Request-Signature header. Moderation, pick and pin calls, and the three container lookups,
 * send none.
 */
package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.comments.CommentResponse;

import net.sydalor.android.trending.TrendingResponse;
import net.sydalor.android.comments2.UpdateCommentContainerSettingsRequest;
import net.sydalor.android.reply.ReplyCommentRequest;
import net.sydalor.android.comment2.CreateCommentContainerRequest;
import net.sydalor.android.comments8.CommentContainerByIdResponse;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.review.CreateReviewRequest;
import net.sydalor.android.comments13.FlagCommentRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveReviewsApiService {

    /**
     * Creates a review under reviews/ with a CreateReviewRequest and decodes the stored review as
     * a CommentResponse.
     */
    @POST("{siteId}/{containerId}/reviews")
    Call<CommentResponse> createReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Body CreateReviewRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Reuses CreateCommentContainerRequest and posts to the bare {siteId} path, which
     * reviewContainer reads with GET.
     */
    @POST("{siteId}")
    Call<Object> createReviewContainer(
            @Path("siteId") String siteId,
            @Body CreateCommentContainerRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Deletes at reviews/{contentId}, the same path that replyReview posts to.
     */
    @DELETE("{siteId}/{containerId}/reviews/{contentId}")
    Call<Void> deleteReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Takes only the three path ids and no signature header, whereas the comment interface's
     * moderation calls carry one.
     */
    @POST("{siteId}/{containerId}/moderation/{contentId}/disable")
    Call<Void> disableReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    /**
     * dislikeReview and undislikeReview share this path and differ only by POST versus DELETE;
     * like, flag, pick and pin follow the same pairing.
     */
    @POST("{siteId}/{containerId}/reviews/{contentId}/dislike")
    Call<Void> dislikeReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Sends a full CreateReviewRequest to content/{contentId}/edit, the same relative path that
     * LiveCommentsApiService.editComment uses; nothing is read back.
     */
    @POST("{siteId}/{containerId}/content/{contentId}/edit")
    Call<Void> editReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Body CreateReviewRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Editor picks use the reviews/ prefix but, unlike likes, send no signature header.
     */
    @POST("{siteId}/{containerId}/reviews/{contentId}/pick")
    Call<Void> editorPickReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    /**
     * Re-enabling is a second POST under moderation, not a DELETE of the disable path.
     */
    @POST("{siteId}/{containerId}/moderation/{contentId}/enable")
    Call<Void> enableReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    /**
     * Reads one review from reviews/{contentId}/single, decoded as a CommentResponse.
     */
    @GET("{siteId}/{containerId}/reviews/{contentId}/single")
    Call<CommentResponse> fetchReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Sends a FlagCommentRequest body with the signature; unflagReview clears the flag with a
     * bodiless DELETE on the same path.
     */
    @POST("{siteId}/{containerId}/reviews/{contentId}/flag")
    Call<Void> flagReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Body FlagCommentRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @POST("{siteId}/{containerId}/reviews/{contentId}/like")
    Call<Void> likeReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Lists moderation entries paged by starting_from and limit, with nulls omitted and no
     * signature header.
     */
    @GET("{siteId}/{containerId}/moderation")
    Call<CommentsListResponse> moderationList(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Query("starting_from") String startingFrom,
            @Query("limit") String limit
    );

    /**
     * Pins under content/, like editReview, rather than under reviews/; unpinReview deletes on the
     * same path.
     */
    @POST("{siteId}/{containerId}/content/{contentId}/pin")
    Call<Void> pinReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @DELETE("{siteId}/{containerId}/reviews/{contentId}/pick")
    Call<Void> removeEditorPickReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    /**
     * Reuses ReplyCommentRequest, posts to reviews/{contentId} and decodes the created reply as a
     * CommentResponse.
     */
    @POST("{siteId}/{containerId}/reviews/{contentId}")
    Call<CommentResponse> replyReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Body ReplyCommentRequest body,
            @Header("X-Request-Signature") String xRequestSignature
    );

    /**
     * Selects the container by the container_id query on the bare site path; for example, limit
     * "10" and replyLimit "2" send limit=10&reply_limit=2, and nulls are dropped.
     */
    @GET("{siteId}")
    Call<Object> reviewContainer(
            @Path("siteId") String siteId,
            @Query("container_id") String containerId,
            @Query("limit") String limit,
            @Query("reply_limit") String replyLimit,
            @Query("sorted_by") String sortedBy
    );

    /**
     * Unlike LiveCommentsApiService.commentContainerById, this lookup sends no X-Request-Signature
     * header.
     */
    @GET("{siteId}/contentcontainer/id")
    Call<CommentContainerByIdResponse> reviewContainerById(
            @Path("siteId") String siteId,
            @Query("container_id") String containerId
    );

    @GET("{siteId}/contentcontainer/uuid")
    Call<CommentContainerByIdResponse> reviewContainerByUUID(
            @Path("siteId") String siteId,
            @Query("content_container_uuid") String containerUUID
    );

    /**
     * Takes the same paging and filter arguments as commentList plus a userUUID query; a null
     * userUUID is left out of the URL, as is every other null query value.
     */
    @GET("{siteId}/{containerId}/reviews")
    Call<CommentsListResponse> reviewsList(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Query("starting_from") String startingFrom,
            @Query("limit") String limit,
            @Query("reply_limit") String replyLimit,
            @Query("sorted_by") String sortedBy,
            @Query("filtered_by") String filteredBy,
            @Query("userUUID") String userUUID,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @GET("{siteId}/{userId}/profile")
    Call<Object> reviewsProfile(
            @Path("siteId") String siteId,
            @Path("userId") String userId
    );

    /**
     * Pages the direct replies below one review through content/{contentId}/direct, with the
     * signature header.
     */
    @GET("{siteId}/{containerId}/content/{contentId}/direct")
    Call<CommentsListResponse> reviewsReplies(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Query("starting_from") String startingFrom,
            @Query("limit") String limit,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @GET("{siteId}/{containerId}/signature")
    Call<Object> signature(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId
    );

    /**
     * spamReview and unspamReview are both POSTs under moderation and carry no signature header.
     */
    @POST("{siteId}/{containerId}/moderation/{contentId}/spam")
    Call<Void> spamReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    /**
     * Passes the trending parameters verbatim as Strings, matching the comment trending call.
     */
    @GET("{siteId}/trending")
    Call<TrendingResponse> trendingList(
            @Path("siteId") String siteId,
            @Query("content_container_window_days") String containerWindowDays,
            @Query("limit") String limit,
            @Query("content_window_hours") String contentWindowHours,
            @Query("sorted_by") String sortedBy
    );

    @DELETE("{siteId}/{containerId}/reviews/{contentId}/dislike")
    Call<Void> undislikeReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @DELETE("{siteId}/{containerId}/reviews/{contentId}/flag")
    Call<Void> unflagReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @DELETE("{siteId}/{containerId}/reviews/{contentId}/like")
    Call<Void> unlikeReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId,
            @Header("X-Request-Signature") String xRequestSignature
    );

    @DELETE("{siteId}/{containerId}/content/{contentId}/pin")
    Call<Void> unpinReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    @POST("{siteId}/{containerId}/moderation/{contentId}/unspam")
    Call<Void> unspamReview(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Path("contentId") String contentId
    );

    /**
     * Reuses UpdateCommentContainerSettingsRequest and POSTs to {containerId}/settings without a
     * signature header.
     */
    @POST("{siteId}/{containerId}/settings")
    Call<Void> updateReviewContainerSettings(
            @Path("siteId") String siteId,
            @Path("containerId") String containerId,
            @Body UpdateCommentContainerSettingsRequest body
    );

    /**
     * Shares the {userId}/recent path and the CommentsListResponse type with the comment service
     * and takes only a limit.
     */
    @GET("{siteId}/{userId}/recent")
    Call<CommentsListResponse> userComments(
            @Path("siteId") String siteId,
            @Path("userId") String userId,
            @Query("limit") String limit
    );


}
