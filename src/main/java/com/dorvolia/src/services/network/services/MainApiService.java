/*
 * Declares the Retrofit endpoints for sign-in, token refresh, logout, muting, user profile and
 * avatar, password reset, signup, bootstrap and batched commands. Retrofit turns this interface
 * into an implementation. Its base URL supplies the host, and its converter decides how each @Body
 * is written and each response is read. Except for batchRequest, every path starts with the
 * caller's siteDomain segment. Every method ends with the same two optional session and vfsdk
 * query flags. Each method only builds a Call, so nothing is sent until the caller executes or
 * enqueues it, and a Call can run only once.
 */
package com.dorvolia.src.services.network.services;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import net.sydalor.android.login3.CookieLoginRequest;
import net.sydalor.android.login3.CookieLoginResponse;
import net.sydalor.android.login.LoginRequest;
import net.sydalor.android.loginradius.LoginRadiusRequest;
import net.sydalor.android.login4.OpenIdLoginRequest;
import net.sydalor.android.auth2.RefreshTokenResponse;
import net.sydalor.android.signup.SignupRequest;
import net.sydalor.android.auth3.SocialLoginRequest;
import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.user.UserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApiService {
    /**
     * Plain credential login. The Object result means no typed model is bound here, so the caller
     * gets whatever the configured converter yields for an untyped target.
     */
    @POST("{siteDomain}/users/login")
    Call<Object> login(@Path("siteDomain") String siteDomain,
                       @Body LoginRequest request,
                       @Query("session") Boolean session,
                       @Query("vfsdk") Boolean isSDK
    );

    /**
     * Cookie login is the only login variant here with a typed response, CookieLoginResponse,
     * rather than Object.
     */
    @POST("{siteDomain}/users/login/cookie")
    Call<CookieLoginResponse> cookieLogin(@Path("siteDomain") String siteDomain,
                                          @Body CookieLoginRequest request,
                                          @Query("session") Boolean session,
                                          @Query("vfsdk") Boolean isSDK
    );

    /**
     * This method and the next two have the same shape as login and differ only in the request
     * body type and the path they post to. socialLogin sits under users/sociallogin rather than
     * under users/login.
     */
    @POST("{siteDomain}/users/login/openidconnect")
    Call<Object> openIdLogin(@Path("siteDomain") String siteDomain,
                             @Body OpenIdLoginRequest request,
                             @Query("session") Boolean session,
                             @Query("vfsdk") Boolean isSDK
    );

    @POST("{siteDomain}/users/login/loginradius")
    Call<Object> loginRadiusLogin(@Path("siteDomain") String siteDomain,
                                  @Body LoginRadiusRequest request,
                                  @Query("session") Boolean session,
                                  @Query("vfsdk") Boolean isSDK
    );

    @POST("{siteDomain}/users/sociallogin")
    Call<Object> socialLogin(@Path("siteDomain") String siteDomain,
                             @Body SocialLoginRequest request,
                             @Query("session") Boolean session,
                             @Query("vfsdk") Boolean isSDK
    );

    /**
     * Sends a GET with no body and no token argument, so whatever credential the refresh depends
     * on reaches the server by some means other than these parameters.
     */
    @GET("{siteDomain}/users/refreshusertoken")
    Call<RefreshTokenResponse> refreshToken(@Path("siteDomain") String siteDomain,
                                            @Query("session") Boolean session,
                                            @Query("vfsdk") Boolean isSDK
    );

    /**
     * Logout is a DELETE with no body, and the Object result leaves the response untyped.
     */
    @DELETE("{siteDomain}/users/logout")
    Call<Object> logout(@Path("siteDomain") String siteDomain,
                        @Query("session") Boolean session,
                        @Query("vfsdk") Boolean isSDK
    );

    /**
     * Mutes a VF user
     *
     * @param siteDomain string with current siteDomain
     * @param userId     string userId to mute
     */
    @PUT("{siteDomain}/mutes/{userId}")
    Call<Object> muteUser(@Path("siteDomain") String siteDomain,
                          @Path("userId") String userId,
                          @Query("session") Boolean session,
                          @Query("vfsdk") Boolean isSDK
    );

    /**
     * Unmutes a VF user
     *
     * @param siteDomain string with current siteDomain
     * @param userId     string userId to unmute
     */
    @DELETE("{siteDomain}/mutes/{userId}")
    Call<Object> unmuteUser(@Path("siteDomain") String siteDomain,
                            @Path("userId") String userId,
                            @Query("session") Boolean session,
                            @Query("vfsdk") Boolean isSDK
    );

    /**
     * Gets specified user info
     *
     * @param siteDomain string with current siteDomain
     */
    @GET("{siteDomain}/users/{userId}")
    Call<UserResponse> userInfo(@Path("siteDomain") String siteDomain,
                                    @Path("userId") String userId,
                                    @Query("session") Boolean session,
                                    @Query("vfsdk") Boolean isSDK
    );

    /**
     * Updates user's avatar
     *
     * @param siteDomain string with current siteDomain
     * @param userId     string userId to update
     */
    @Multipart
    @POST("{siteDomain}/users/{userId}")
    Call<UserResponse> updateUserAvatar(@Path("siteDomain") String siteDomain,
                                                 @Path("userId") String userId,
                                                 @Part("verb") RequestBody verb,
                                                 @Part MultipartBody.Part file,
                                                 @Query("session") Boolean session,
                                                 @Query("vfsdk") Boolean isSDK
    );

    /**
     * Resets a certain user's password in current app
     *
     * @param siteDomain string with current siteDomain
     * @param email      string user email
     */
    @POST("{siteDomain}/account/password")
    Call<Void> passwordReset(@Path("siteDomain") String siteDomain,
                             @Query("email") String email,
                             @Query("session") Boolean session,
                             @Query("vfsdk") Boolean isSDK
    );

    /**
     * Gets current user mutes in current app
     *
     * @param siteDomain string with current siteDomain
     * @param userId     string userId
     */
    @GET("{siteDomain}/mutes/{userId}")
    Call<Object> userMutes(@Path("siteDomain") String siteDomain,
                           @Path("userId") String userId,
                           @Query("session") Boolean session,
                           @Query("vfsdk") Boolean isSDK
    );

    /**
     * Creates a new signupRequest on Main API
     *
     * @param siteDomain string for current app
     * @param request    SignupRequest real request
     */
    @POST("{siteDomain}/users")
    Call<Object> signup(@Path("siteDomain") String siteDomain,
                        @Body SignupRequest request,
                        @Query("session") Boolean session,
                        @Query("vfsdk") Boolean isSDK
    );

    /**
     * Bootstrap request on MainAPI
     *
     * @param siteDomain current site domain name
     */
    @POST("{siteDomain}/bootstrap/v2")
    Call<BootstrapResponse> bootstrap(@Path("siteDomain") String siteDomain,
                                      @Query("session") Boolean session,
                                      @Query("vfsdk") Boolean isSDK
    );

    /**
     * The leading slash makes this path absolute, so Retrofit resolves it against the host root,
     * drops any path in the base URL and adds no siteDomain segment. The commands string travels
     * URL-encoded as the json query parameter, so larger batches lengthen the URL. ResponseBody
     * returns the raw bytes unconverted, and the caller must close it after reading.
     */
    @GET("/v2/")
    Call<ResponseBody> batchRequest(@Query("json") String commands,
                                              @Query("session") Boolean session,
                                              @Query("vfsdk") Boolean isSDK
    );
}
