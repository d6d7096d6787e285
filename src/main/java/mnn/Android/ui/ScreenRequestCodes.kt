/*
 * Integer request codes passed when starting a screen or asking for a permission, so the result
 * callback can tell which request is answering. The codes are grouped by area in blocks of
 * thousands, and every value must stay distinct because the receiver matches on the value alone.
 */
package mnn.Android.ui

object ScreenRequestCodes {
    const val ONBOARDING_ONE_OPEN_ONBOARDING_TWO = 1001
    const val ONBOARDING_TWO_OPEN_LOGIN = 1002
    const val LOGIN_OPEN_REGISTER = 1003
    const val ONBOARDING_TWO_OPEN_TWITTER_DIALOG = 1004
    const val FORGOT_PASSWORD_EMAIL_SENT_POPUP = 1005

    const val SETTINGS_OPEN_ONBOARDING_TWO = 2001
    const val SETTINGS_OPEN_LOGOUT_DIALOG = 2002
    const val RATE_US_FIRST_DIALOG = 5001
    const val RATE_US_SECOND_DIALOG = 5002

    const val TOPIC_FEED_OPEN_ADD_TOPIC_POPUP = 3001
    const val TOPIC_FEED_OPEN_SELECT_WEEK = 3002
    const val TOPIC_FEED_OPEN_SELECT_VOTER = 3003
    const val TOPIC_DELETE = 3004

    const val BREAKING_NEWS_LOADING_POPUP = 4001

    const val YOUTUBE_ERROR_DIALOG = 6001

    /**
     * These three codes stand outside the thousand-block grouping.
     */
    const val FACEBOOK_REQUEST_CODE = 64206
    const val TWITTER_REQUEST_CODE = 140
    const val REQUEST_PERMISSION = 9001
}
