/*
 * Drives a Facebook login through the SDK's LoginManager singleton and reports the outcome to one
 * FacebookLoginListener. Construction creates a CallbackManager and registers LoginCallbacks with
 * it, and the host must pass its activity results to onActivityResult so the SDK can deliver them.
 * A successful login is not reported at once. It first starts a Graph me request for the email
 * field, and only that response leads to onFacebookLoginOk, or on error to a silent logout
 * followed by onFacebookLoginFailed. Cancel and SDK errors go to the listener directly.
 */
package mnn.Android.facebook

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import mnn.Android.extensions.logD
import org.json.JSONObject

class FacebookLoginHandler(private val loginListener: FacebookLoginListener) {

    companion object {

        private const val emailPermission = "email"
        private const val userFriendsPermission = "user_friends"
        private const val publicProfilePermission = "public_profile"

    }

    private val permissions = listOf(emailPermission, userFriendsPermission, publicProfilePermission)
    private val callbackManager: CallbackManager

    private inner class LoginCallbacks : FacebookCallback<LoginResult> {

        override fun onSuccess(loginResult: LoginResult) {
            logD("LoginCallbacks -> onSuccess -> request user info")
            requestUserInfo(loginResult.accessToken)
        }

        override fun onCancel() {
            logD("LoginCallbacks -> onCancel")
            notifyCanceled()
        }

        override fun onError(exception: FacebookException) {
            logD("LoginCallbacks -> onError")
            notifyFailed(exception)
        }

    }

    private fun notifyCanceled() {
        loginListener.onFacebookLoginCanceled()
    }

    private fun notifyFailed(exception: FacebookException) {
        loginListener.onFacebookLoginFailed(exception)
    }

    private fun notifyOk(accessToken: String, email: String) {
        loginListener.onFacebookLoginOk(accessToken, email)
    }

    private fun notifyLogout() {
        loginListener.onFacebookLogout()
    }

    /**
     * Runs asynchronously, and the result arrives later in onUserInfoResponse rather than being
     * returned here.
     */
    private fun requestUserInfo(accessToken: AccessToken?) {
        val request = GraphRequest.newMeRequest(accessToken) { obj, response -> onUserInfoResponse(obj, response) }
        request.parameters.putString("fields", "email")
        request.executeAsync()
    }

    /**
     * A null response ends the flow with no listener call, and so does a successful response with
     * a null object. On success the object's "id" field is passed as the accessToken argument, and
     * optString yields an empty string for a missing field.
     */
    private fun onUserInfoResponse(obj: JSONObject?, response: GraphResponse?) {
        response?.let {
            if (it.error != null) {
                logD("UserInfoCallbacks -> onCompleted -> Graph me request failed")
                // Signs out without a logout event, so the listener sees only the failure.
                logout(false)
                notifyFailed(FacebookException("Graph me request failed"))
            } else {
                logD("UserInfoCallbacks -> onCompleted -> Graph me request OK")
                obj?.let {
                    val accessToken = it.optString("id")
                    val email = it.optString("email")
                    notifyOk(accessToken, email)
                }
            }
        }
    }

    fun clear() {
        logout(false)
    }

    fun login(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions)
    }

    fun login(fragment: Fragment) {
        LoginManager.getInstance().logInWithReadPermissions(fragment, permissions)
    }

    fun logout(notifyListener: Boolean) {
        LoginManager.getInstance().logOut()
        if (notifyListener) {
            notifyLogout()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs after the property initializers, so permissions is already set. callbackManager has to
     * be assigned here because it is a val with no initializer.
     */
    init {
        this.callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, LoginCallbacks())
    }
}
