/*
 * A WebView that injects its own dependencies through a lazily built component holder, then turns
 * on JavaScript. It exposes two objects to page scripts: the injected analytics interface as
 * "AnalyticsWebInterface", and a DimensionInterceptor created from the view's context as
 * "DimensionInterceptorWebView".
 */
package com.torvalix.app.customviews

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject
import net.sydalor.android.analytics.AnalyticsWebInterface
import net.sydalor.android.component.GeneratedComponentHolder
import net.sydalor.android.graph.ViewComponentImpl
import net.sydalor.android.injection.TraceableWebViewInjector
import net.sydalor.android.viewcomponent.ViewComponentHolder
import net.sydalor.android.webview.BaseWebView
import net.sydalor.android.webview.DimensionInterceptor

class TraceableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseWebView(context, attrs), GeneratedComponentHolder {

    private var componentManager: ViewComponentHolder? = null

    /**
     * Marks that injection has already run, so the component is not asked to inject this view
     * twice.
     */
    private var injected = false

    @Inject
    lateinit var analyticsWebInterface: AnalyticsWebInterface

    var dimensionInterceptor: DimensionInterceptor

    init {
        // Injection is skipped while the view is drawn in a layout editor preview.
        if (!isInEditMode) {
            if (!injected) {
                injected = true
                // This has to run before the addJavascriptInterface call below, because reading
                // the lateinit analyticsWebInterface before it is set throws.
                val component = generatedComponent() as TraceableWebViewInjector
                (component as ViewComponentImpl).inject(this)
            }
        }
        settings.javaScriptEnabled = true
        addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface")

        dimensionInterceptor = DimensionInterceptor(context)


        with(settings) {
            javaScriptEnabled = true
        }

        addJavascriptInterface(dimensionInterceptor, "DimensionInterceptorWebView")
    }

    /**
     * Creates the holder on the first call and reuses it after that, so every caller gets its
     * component from the same holder.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager =
                ViewComponentHolder(this)
        }
        return componentManager!!.generatedComponent()
    }
}
