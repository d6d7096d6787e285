/*
 * Builds a landing-page injectable for an ad and fills it. inject creates the instance
 * reflectively and binds its views. injectWithAd then sets the activity layout and configures the
 * content web view with its chrome client, navigation client and focus listener. It also loads the
 * sponsored article and fills the title, author, images, preview, date and share URL. The injector
 * keeps a weak reference to the injectable, which the web view client and the resize bridge read,
 * so injectWithAd must run before either acts. Any failure during setup is logged and returned as
 * false.
 */
package net.sydalor.sdk.injector

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.sydalor.core.Log
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import net.sydalor.sdk.utils.NtvUtils

class NtvLandingPageInjector<T : NtvLandingPageInjectable>(@JvmField val injectableClass: Class<T>) : NtvInjector<T> {

    /**
     * Empty until injectWithAd stores the injectable. It is held weakly, so this reference does
     * not keep the injectable alive.
     */
    var injectableRef: WeakReference<NtvLandingPageInjectable?> = WeakReference(null)

    override fun getInjectableClass(): Class<T> {
        return injectableClass
    }

    override fun inject(container: ViewGroup?, data: NtvAdData): NtvInjectable {
        // Needs a no-argument constructor. Making it accessible also admits a private one, and a
        // missing constructor throws to the caller.
        val constructor = injectableClass.getDeclaredConstructor()
        constructor.isAccessible = true
        val injectable = constructor.newInstance()

        // With a null container the instance is still returned, only unbound.
        container?.let {
            injectable.bindViews(it)
        } ?: run {
            Log.warning("NtvLandingPageInjectable container is null")
        }

        return injectable
    }

    override fun injectWithAd(injectable: NtvInjectable, data: NtvAdData): Boolean {
        try {
            // Injectables that are not activities skip the layout step. A type that is not a
            // landing-page injectable throws ClassCastException, which the catch turns into false.
            val activity = injectable as? Activity
            val landingPageInjectable = injectable as NtvLandingPageInjectable
            injectableRef = WeakReference(landingPageInjectable)

            activity?.let { act ->
                val layoutId = landingPageInjectable.getLayout(act)
                act.setContentView(layoutId)
                val rootView = act.findViewById<View>(android.R.id.content).rootView
                landingPageInjectable.bindViews(rootView)
            }

            // Records this ad's data against the cached root view. The cast throws if that view is
            // not a ViewGroup.
            NtvInjectorService.cachedRef?.get()?.let { rootView ->
                NtvInjectorService.adDataByGroup[rootView as ViewGroup] = data
            }

            val webView = landingPageInjectable.getContentWebView()
            with(webView.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }

            webView.webChromeClient = MyChrome(webView)
            webView.webViewClient = InjectWithAdWebViewClient(this@NtvLandingPageInjector, landingPageInjectable)
            webView.viewTreeObserver.addOnWindowFocusChangeListener(WebViewFocusListener(webView))

            // In non-scrolling mode the ntv_swsa flag is appended after '&'. The bridge then
            // receives the page height, and touches are consumed so the web view does not scroll
            // the page itself.
            if (!landingPageInjectable.contentWebViewShouldScroll()) {
                webView.loadUrl("${data.getSponsoredArticleURL()}&ntv_swsa=true")
                webView.addJavascriptInterface(this, "MyApp")
                webView.setOnTouchListener { _, _ -> true }
                webView.isScrollContainer = false
            } else {
                // A null article URL throws here, and the setup returns false.
                webView.loadUrl(data.getSponsoredArticleURL()!!)
            }

            landingPageInjectable.getTitleLabel()?.text = data.getTitle()
            landingPageInjectable.getAuthorNameLabel()?.text = data.getAuthorName()

            NtvUtils.loadImage(
                data.getAuthorImageURL(),
                landingPageInjectable.getAuthorImageView(),
                NtvAdData.NtvCropMode.ASPECT_FIT,
                false
            )

            NtvUtils.loadImage(
                data.getPreviewImageURL(),
                landingPageInjectable.getPreviewImageView(),
                NtvAdData.NtvCropMode.ASPECT_FILL,
                true
            )

            landingPageInjectable.getPreviewTextLabel()?.text = data.getPreviewText()

            // The injectable's own formatter wins. A null result falls back to a four-digit year,
            // month and day joined by dashes.
            if (landingPageInjectable.getDateLabel() != null && data.getDate() != null) {
                var formattedDate = landingPageInjectable.formatDate(data.getDate())
                if (formattedDate == null) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    formattedDate = sdf.format(data.getDate()!!)
                }
                landingPageInjectable.getDateLabel()?.text = formattedDate
            }

            landingPageInjectable.setShareUrl(data.getShareUrl())

            return true
        } catch (e: Exception) {
            Log.error("Failed to init Nativo landing page with layout!", e)
            return false
        }
    }

    /**
     * Bridge calls arrive off the main thread, so the layout change is posted to the main looper.
     * It is skipped if the injectable or the layout params are gone.
     */
    @JavascriptInterface
    fun resize(height: Float) {
        // Resizes the content web view to the page height reported by the page script
        Handler(Looper.getMainLooper()).post {
            val webView = injectableRef.get()?.getContentWebView() ?: return@post
            val params = webView.layoutParams ?: return@post
            // The page reports CSS pixels, which are scaled by density; for example, 600 at
            // density 2.0 becomes 1200 pixels.
            params.height = (height * webView.resources.displayMetrics.density).toInt()
            webView.layoutParams = params
        }
    }

    /**
     * Shows page video full screen by adding the page's custom view over the decor view with
     * immersive flags, and undoes both on hide. The casts require the web view's context to be an
     * Activity.
     */
    class MyChrome(val webView: WebView) : WebChromeClient() {
        var customView: View? = null

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            val activity = webView.context as Activity
            val decorView = activity.window.decorView as? FrameLayout

            customView = view
            decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
            )

            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            decorView?.addView(customView, params)
        }

        override fun onHideCustomView() {
            val activity = webView.context as Activity
            val decorView = activity.window.decorView as? FrameLayout

            // Restores the system bars before removing the stored custom view.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            if (customView != null && decorView != null) {
                decorView.removeView(customView)
            }
        }
    }
}
