/*
 * Keeps one login handler per owner name and sits between that handler and a listener that may
 * come and go with a view. Each handler event is wrapped in a Runnable, which runs at once if the
 * view is ready and otherwise waits until onViewCreated. The listener is held weakly and read only
 * when a Runnable runs, so a collected or cleared listener turns the event into a no-op.
 */
package mnn.Android.facebook

import android.content.Intent
import com.facebook.FacebookException
import java.lang.ref.WeakReference

class FacebookLoginInstance private constructor() : FacebookLoginListener {

    companion object {
        private val instances = hashMapOf<String, FacebookLoginInstance>()
        /**
         * Returns the stored instance for ownerName, or creates and stores one. The map keeps it
         * alive until destroy.
         */
        fun getInstance(ownerName: String): FacebookLoginInstance {
            var instance = instances[ownerName]
            if (instance == null) {
                instance = FacebookLoginInstance()
                instances[ownerName] = instance
            }
            return instance
        }

        /**
         * Clearing the listener stops later events from reaching the removed owner's listener.
         */
        fun destroy(ownerName: String) {
            val instance = instances.remove(ownerName)
            instance?.let {
                it.setListener(null)
            }
        }

    }

    private inner class SuccessRunnable(private val accessToken: String, private val email: String) : Runnable {
        override fun run() {
            val listener = listenerRef.get()
            listener?.onFacebookLoginOk(accessToken, email)
        }
    }

    private inner class FailureRunnable(private val exception: FacebookException) : Runnable {
        override fun run() {
            val listener = listenerRef.get()
            listener?.onFacebookLoginFailed(exception)
        }
    }

    private inner class CancelRunnable : Runnable {
        override fun run() {
            val listener = listenerRef.get()
            listener?.onFacebookLoginCanceled()
        }
    }

    private inner class LogoutRunnable : Runnable {
        override fun run() {
            val listener = listenerRef.get()
            listener?.onFacebookLogout()
        }
    }

    /**
     * Starts false, so events arriving before the first onViewCreated are deferred.
     */
    private var viewReady = false
    /**
     * Holds only one event, so a second deferred event replaces the first. For example, a failure
     * followed by a cancel leaves only the cancel.
     */
    private var pendingAction: Runnable? = null
    private var listenerRef: WeakReference<FacebookLoginListener?> = WeakReference(null)

    val loginHandler = FacebookLoginHandler(this)

    private fun runOrDefer(runnable: Runnable) {
        if (viewReady) {
            runnable.run()
        } else {
            pendingAction = runnable
        }
    }

    private fun takePending(): Runnable? {
        val action = pendingAction
        if (action != null) {
            pendingAction = null;
            return action
        }
        return null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginHandler.onActivityResult(requestCode, resultCode, data)
    }

    fun onDestroyView() {
        viewReady = false
    }

    override fun onFacebookLoginCanceled() {
        runOrDefer(CancelRunnable())
    }

    override fun onFacebookLoginFailed(e: FacebookException) {
        runOrDefer(FailureRunnable(e))
    }

    override fun onFacebookLoginOk(accessToken: String, email: String) {
        runOrDefer(SuccessRunnable(accessToken, email))
    }

    override fun onFacebookLogout() {
        runOrDefer(LogoutRunnable())
    }

    /**
     * Marks the view ready, then runs at most one pending action. That action is cleared first so
     * it cannot run twice.
     */
    fun onViewCreated() {
        viewReady = true
        val runnable = takePending()
        runnable?.let {
            it.run()
        }
    }

    fun setListener(listener: FacebookLoginListener?) {
        listenerRef = WeakReference(listener)
    }

}
