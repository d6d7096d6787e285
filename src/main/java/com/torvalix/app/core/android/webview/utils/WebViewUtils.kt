/*
 * Opens a link string by starting whichever activity handles ACTION_VIEW for the parsed URI.
 */
package com.torvalix.app.core.android.webview.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep

@Keep
fun Context.handleMailTo(link : String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    // If no installed app handles the URI, startActivity throws ActivityNotFoundException, and
    // nothing here catches it.
    startActivity(intent)
}
