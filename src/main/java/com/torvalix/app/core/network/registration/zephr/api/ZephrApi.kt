package com.torvalix.app.core.network.registration.zephr.api

import com.torvalix.app.core.network.registration.zephr.model.UserNameRequest
import net.sydalor.android.account.AccountResponse
import net.sydalor.android.registration4.CarouselItemWithIndex
import net.sydalor.android.registration2.AccountStateResponse
import net.sydalor.android.registration2.AnonymousSessionResponse
import net.sydalor.android.registration2.CompleteAccountCreatePasswordRequest
import net.sydalor.android.registration2.CreateAccountRequest
import net.sydalor.android.registration2.DecisionEngineRequest
import net.sydalor.android.registration2.DecisionEngineResponse
import net.sydalor.android.registration2.LoginRequest
import net.sydalor.android.registration2.MessageResponse
import net.sydalor.android.registration2.OtpCheckRequest
import net.sydalor.android.registration2.ResendEmailResponse
import net.sydalor.android.registration2.ResetPasswordRequest
import net.sydalor.android.registration2.ResetPwOtpCodeRequest
import net.sydalor.android.registration2.SendEmailRequest
import net.sydalor.android.registration2.SignInUpResponse
import net.sydalor.android.registration2.SocialLoginResponse
import net.sydalor.android.registration2.SocialTokenExchange
import net.sydalor.android.registration2.UserExistRequest
import net.sydalor.android.registration2.UserExistResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Zephr api.
 */
interface ZephrApi {
    // ------------------------------------------------
    // Social login V2
    // ------------------------------------------------
    /**
     * Exchanges a social token.
     *
     * @param body social login request
     * @return social login response
     */
    @POST(value = "/plugins/public/social-login-ap-v2/social-login")
    suspend fun exchangeSocialTokenV2(@Body body: SocialTokenExchange): Response<SocialLoginResponse>

    // ------------------------------------------------
    // Account mangement
    // ------------------------------------------------
    /**
     * Logs in.
     *
     * @param body login request
     * @return login result
     */
    @POST(value = "/blaize/login")
    suspend fun login(@Body body: LoginRequest): Response<SignInUpResponse>

    /**
     * Creates an account.
     *
     * @param trackingId tracking id cookie
     * @param body credentials
     * @return sign up result
     */
    @POST(value = "/blaize/register")
    suspend fun createAccount(
        @Header("Cookie") trackingId: String,
        @Body body: CreateAccountRequest
    ): SignInUpResponse

    /**
     * Logs out.
     *
     * @param cookie cookie header
     * @return response
     */
    @POST(value = "/blaize/logout")
    suspend fun logout(@Header("Cookie") cookie: String): Response<Unit>

    /**
     * Deletes an account
     *
     * @param cookie cookie header
     * @return response
     */
    @POST(value = "/blaize/forget-me")
    suspend fun deleteAccount(@Header("Cookie") cookie: String): Response<Unit>

    // ------------------------------------------------
    // Account endpoints
    // ------------------------------------------------
    /**
     * Sends an OTP to an email.
     *
     * @param data request data
     * @return message response
     */
    @POST(value = "/blaize/two-factor-authentication")
    suspend fun sendOtpToEmail(@Body data: SendEmailRequest): MessageResponse

    /**
     * Validates an OTP.
     *
     * @param data otp to validate
     * @return message response
     */
    @POST(value = "/zephr/media/user/otp-check")
    suspend fun validateOtp(@Body data: OtpCheckRequest): MessageResponse

    /**
     * Resends an email verification.
     *
     * @param data data
     * @return resend response
     */
    @POST(value = "/blaize/token-exchange")
    suspend fun reSendEmailVerification(@Body data: SendEmailRequest): ResendEmailResponse

    /**
     * Creates or updates a username.
     *
     * @param cookie cookie header
     * @param data user name request
     * @return message response
     */
    @POST(value = "/blaize/profile")
    suspend fun createOrUpdateUserName(
        @Header("Cookie") cookie: String,
        @Body data: UserNameRequest
    ): MessageResponse

    /**
     * Completes an account create password request.
     *
     * @param cookie cookie header
     * @param data complete accounts request
     * @return message response
     */
    @POST(value = "/blaize/profile")
    suspend fun completeAccountCreatePassword(
        @Header("Cookie") cookie: String,
        @Body data: CompleteAccountCreatePasswordRequest
    ): MessageResponse

    /**
     * Retrieves account state.
     *
     * @param email email
     * @return account state
     */
    @GET("/plugins/public/social-login-ap/registration-state")
    suspend fun fetchAccountState(@Query("email_address") email: String): AccountStateResponse

    /***
     * Fetches the account.
     * @param cookie cookie header
     */
    @GET(value = "/blaize/account")
    suspend fun fetchAccount(@Header("Cookie") cookie: String): AccountResponse

    /***
     * Fetches a profile.
     * @param cookie cookie header
     */
    @GET(value = "/blaize/profile")
    suspend fun fetchProfile(@Header("Cookie") cookie: String): CarouselItemWithIndex

    // -----------------------------------------------
    // Password management
    // -----------------------------------------------
    /**
     * Requests an OTP code for a password reset.
     *
     * @param body otp code request
     * @return response
     */
    @POST(value = "/zephr/users/reset")
    suspend fun resetPwReqOtpCode(@Body body: ResetPwOtpCodeRequest): Response<Unit>

    /**
     * Checks an OTP code.
     *
     * @param body entered otp code
     * @return response
     */
    @POST(value = "/zephr/users/reset/{state}")
    suspend fun resetPwCheckOtpCode(
        @Body body: ResetPwOtpCodeRequest,
        @Path(value = "state") state: String
    ): Response<Unit>

    /**
     * Resets a password.
     *
     * @param body new password
     * @return response
     */
    @POST(value = "/zephr/users/reset/{state}")
    suspend fun resetPasswordWithOtpCode(
        @Body body: ResetPasswordRequest,
        @Path(value = "state") state: String
    ): Response<Unit>

    // -----------------------------------------------
    // Decision engine endpoints
    // -----------------------------------------------
    /**
     * Queries the decision engine.
     *
     * @param data request data.
     * @return DecisionEngineResponse
     */
    @POST(value = "/zephr/decision-engine")
    suspend fun decisionEngine(@Body data: DecisionEngineRequest): DecisionEngineResponse

    // -----------------------------------------------
    // User exist endpoints
    // -----------------------------------------------
    /**
     * Checks if the user exist.
     *
     * @param body user email
     * @return UserExistResponse
     */
    @POST(value = "/zephr/media/user/info")
    suspend fun doesUserExist(@Body body: UserExistRequest): UserExistResponse

    // -----------------------------------------------
    // Miscellaneous endpoints
    // -----------------------------------------------
    /**
     * Creates an anonymous session.
     *
     * @return anonymous session response
     */
    @POST(value = "/blaize/anonymous-session")
    suspend fun createAnonymousSession(): AnonymousSessionResponse
}
