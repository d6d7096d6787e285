package net.sydalor.android.navigation

import android.content.Context
import android.net.Uri
import net.sydalor.android.helpers.AppUtils

/** Opens links that lead out of the app, the way the article web view does: in the browser. */
object ExternalLinks {

    @JvmStatic
    fun open(context: Context, url: String) {
        AppUtils.openInChrome(Uri.parse(url), context)
    }
}
