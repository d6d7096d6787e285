package com.dorvolia.src.services.network.services;

import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;

import java.util.List;

import net.sydalor.android.contentsubscription.ContentContainerSubscription;
import net.sydalor.android.subscription5.ContentContainerSubscribeRequest;
import net.sydalor.android.topic.TopicSubscribeRequest;
import net.sydalor.android.subscription2.UserSubscriptionsResponse;
import net.sydalor.android.subscription2.UserSubscribeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for notifications and subscriptions. The path placeholder is named siteId,
 * but callers fill it from a site domain string. None of these paths start with "/", so they
 * resolve relative to the base URL's path.
 */
public interface NotificationApiService {
    /**
     * Get the notifications list of the current signed user
     *
     * @param siteDomain string for current app
     * @return notifications
     */
    @GET("notifications/{siteId}/all")
    Call<AllNotificationsResponse> userNotifications(@Path("siteId") String siteDomain);


    /**
     * Marks as read a single notification
     *
     * @param siteDomain     string for current app
     * @param notificationId String with notification id
     */
    @PATCH("notifications/{siteId}/read/{notificationId}")
    Call<Void> notificationRead(@Path("siteId") String siteDomain,
                                @Path("notificationId") String notificationId
    );

    /**
     * Marks as seen a single notification
     *
     * @param siteDomain     string for current app
     * @param notificationId String with notification id
     */
    @PATCH("notifications/{siteId}/seen/{notificationId}")
    Call<Void> notificationSeen(@Path("siteId") String siteDomain,
                                @Path("notificationId") String notificationId
    );

    /**
     * Delete a notification from the notification list
     *
     * @param siteDomain     string for current app
     * @param notificationId String with notification id
     */
    @DELETE("notifications/{siteId}/single/{notificationId}")
    Call<Void> deleteNotification(@Path("siteId") String siteDomain,
                                  @Path("notificationId") String notificationId
    );

    /**
     * Unsubscribes current user from the selected topic
     *
     * @param siteDomain string for current app
     * @param topicId    String with topic to unsubscribe
     */
    @DELETE("notifications/{siteId}/topics/{topicId}")
    Call<Void> topicUnsubscribe(@Path("siteId") String siteDomain,
                                @Path("topicId") String topicId
    );

    /**
     * Subscribes current user to the selected topic
     *
     * @param siteDomain     string for current app
     * @param topicId        String with desired topic to subscribe
     * @param androidPayload topic subscription body
     */
    @POST("notifications/{siteId}/topics/{topicId}")
    Call<Object> topicSubscribe(@Path("siteId") String siteDomain,
                                @Path("topicId") String topicId,
                                @Body TopicSubscribeRequest androidPayload
    );

    /**
     * Get subscribed topics
     *
     * @param siteDomain string for current app
     * @return list of topics
     */
    @GET("subscriptions/{siteId}/topics")
    Call<List<Object>> topicsSubscribed(@Path("siteId") String siteDomain);

    /**
     * Subscribes to a user
     *
     * @param siteDomain currentDomain
     * @param userId     String with current userId
     */
    @POST("subscriptions/{siteId}/users/{userId}")
    Call<UserSubscribeResponse> userSubscribe(@Path("siteId") String siteDomain,
                                              @Path("userId") String userId
    );

    /**
     * Unsubscribes from a user
     *
     * @param siteDomain string for current app
     * @param userId     String with current userId
     */
    @DELETE("subscriptions/{siteId}/users/{userId}")
    Call<Void> userUnsuscribe(@Path("siteId") String siteDomain,
                              @Path("userId") String userId
    );

    /**
     * Gets paginated list of subscribers
     *
     * @param siteDomain string for current app
     */
    @GET("subscriptions/{siteId}/users/subscribers")
    Call<Object> userSubscribers(@Path("siteId") String siteDomain, @Query("page_number") Integer pageNumber);

    /**
     * Gets paginated list of subscriptions
     *
     * @param siteDomain currentDomain
     */
    @GET("subscriptions/{siteId}/users/subscriptions")
    Call<UserSubscriptionsResponse> userSubscriptions(@Path("siteId") String siteDomain,
                                                      @Query("page_number") Integer pageNumber
    );

    /**
     * Subscribe to a content container
     *
     * @param siteDomain           currentDomain
     * @param contentContainerUUID UUID from content container to subscribe
     * @param settings             subscription settings
     * @return content container subscription
     */
    @POST("subscriptions/{siteId}/contentcontainers/{contentContainerId}")
    Call<ContentContainerSubscription> subscribeContentContainer(@Path("siteId") String siteDomain,
                                                            @Path("contentContainerId") String contentContainerUUID,
                                                            @Body ContentContainerSubscribeRequest settings
    );

    /**
     * Unsubscribe to a content container
     *
     * @param siteDomain           currentDomain
     * @param contentContainerUUID UUID from content container to unsubscribe
     */
    @DELETE("subscriptions/{siteId}/contentcontainers/{contentContainerId}")
    Call<Void> unsuscribeContentContainer(@Path("siteId") String siteDomain,
                                          @Path("contentContainerId") String contentContainerUUID
    );

    /**
     * Gets a content container
     *
     * @param siteDomain           currentDomain
     * @param contentContainerUUID UUID from content container
     * @return Content container object
     */
    @GET("subscriptions/{siteId}/contentcontainers/{contentContainerId}")
    Call<ContentContainerSubscription> contentContainerSubscription(@Path("siteId") String siteDomain,
                                                           @Path("contentContainerId") String contentContainerUUID
    );
}
