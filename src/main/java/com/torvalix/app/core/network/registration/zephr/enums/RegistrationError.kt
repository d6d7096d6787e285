/*
 * Lists registration failures, pairing each numeric raw code with an optional string resource for
 * the message shown to the user.
 */
package com.torvalix.app.core.network.registration.zephr.enums

import androidx.annotation.StringRes
import mnn.Android.R

enum class RegistrationError(
    val raw: Int,
    @StringRes
    val stringRes: Int?,
) {
    INVALID_EMAIL_OR_PW(1, R.string.invalid_email_or_pw),
    INVALID_OTP(2, R.string.invalid_code),
    INVALID_EMAIL_COMPLETE_ACCOUNT(3, R.string.invalid_or_expired_email),
    FACEBOOK_NOT_ABLE_TO_FETCH_EMAIL(4, R.string.no_email_associated_with_facebook_account),
    /**
     * The only entry with no string resource, so any code that reads stringRes must handle null
     * here.
     */
    USER_NAME_NOT_AVAILABLE(5, null),
    UNKNOWN_ERROR(99, R.string.unknown_error)
    ;

    companion object
}
