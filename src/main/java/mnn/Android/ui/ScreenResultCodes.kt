/*
 * Custom result codes that a screen returns to report a successful login or registration.
 */
package mnn.Android.ui

object ScreenResultCodes {
    const val LOGIN_OK = 101
    const val REGISTER_OK = 102
}
