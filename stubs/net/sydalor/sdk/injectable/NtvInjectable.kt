// Stand-in for the view contract of the native-ad SDK (no registry serves that SDK): the app's ad
// layouts implement it and are registered with NativoSDK at start-up. The stand-in SDK serves no
// ads, so nothing builds or fills these views.
package net.sydalor.sdk.injectable

import android.content.Context
import android.view.View

/** A view the SDK could place an ad in: its layout, and the found views once inflated. */
interface NtvInjectable {
    var view: View

    fun getLayout(context: Context): Int

    fun bindViews(v: View)
}
