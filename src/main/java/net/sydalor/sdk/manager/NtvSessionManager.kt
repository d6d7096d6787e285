/*
 * Keeps one hidden WebView for loading HTML strings in sequence, and watches shared preferences
 * for privacy changes while the app process is started. loadHtml starts a load at once when idle;
 * otherwise it queues the HTML. The client's onPageFinished clears the loading flag and pulls the
 * oldest queued entry. The preference listener is registered on process ON_START and removed on
 * ON_STOP, and it is also registered straight away if the given context is already a started
 * LifecycleOwner.
 */
package net.sydalor.sdk.manager

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreSessionDelegate

@SuppressLint("SetJavaScriptEnabled")
class NtvSessionManager(
  private val context: Context,
) : CoreSessionDelegate {

  /**
   * Built on the application context so the WebView does not keep an activity alive.
   */
  private val webView = WebView(context.applicationContext)
  /**
   * A set drops HTML that is already waiting, and mutableSetOf keeps insertion order, so first()
   * is the oldest pending entry.
   */
  private val webRequestQueue by lazy { mutableSetOf<String>() }
  private var loading = false
  private val privacySettingChangeListener = PrivacyPreferenceListener()

  private val userAgent: String?

  init {
    // Observes the app process lifecycle to (un)register the preference listener
    val lifecycleObserver = LifecycleEventObserver { _, event ->
      when (event) {
        Lifecycle.Event.ON_START -> registerPreferenceListener()
        Lifecycle.Event.ON_STOP -> unregisterPreferenceListener()
        else -> Unit
      }
    }

    CookieManager.getInstance().setAcceptCookie(true);
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    webView.settings.setJavaScriptEnabled(true);

    this.userAgent = webView.settings.userAgentString
    webView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        // The flag must be cleared before loadHtml is called below, or the next entry would only
        // be queued again instead of loaded.
        loading = false
        //check the queue
        if (webRequestQueue.any()) {
          val nextHTML = webRequestQueue.first()
          webRequestQueue.remove(nextHTML)
          loadHtml(nextHTML)
        }
      }
    }

    //Need to register
    if ((context as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
      registerPreferenceListener()
    }
    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
  }

  /**
   * Not synchronized: loading and the queue assume calls come on the main thread, where
   * onPageFinished also runs.
   */
  fun loadHtml(html: String) {
    if (loading) {
      webRequestQueue.add(html)
    } else {
      loading = true
      webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
  }

  fun registerPreferenceListener() {
    try {
      val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
      preferences.registerOnSharedPreferenceChangeListener(privacySettingChangeListener)
    } catch (ex: Exception) {
      // Failures are reported instead of thrown, so lifecycle callbacks never crash on preference
      // access.
      CoreErrorReporting.reportMessage("""NtvSessionManager failed to registerForSharedPreference. Exception:$ex""")
    }
  }

  fun unregisterPreferenceListener() {
    try {
      val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
      preferences.unregisterOnSharedPreferenceChangeListener(privacySettingChangeListener)
    } catch (ex: Exception) {
      CoreErrorReporting.reportMessage("""NtvSessionManager failed to unregisterForSharedPreference. Exception:$ex""")
    }
  }

}
