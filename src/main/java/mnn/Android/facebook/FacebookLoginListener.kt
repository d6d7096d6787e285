/*
 * Receives login results; cancel and logout have empty defaults, so implementers may skip them.
 */
package mnn.Android.facebook

import com.facebook.FacebookException

interface FacebookLoginListener {

    fun onFacebookLoginOk(accessToken: String, email: String)

    fun onFacebookLoginFailed(e: FacebookException)

    fun onFacebookLoginCanceled() {}

    fun onFacebookLogout() {}
}
