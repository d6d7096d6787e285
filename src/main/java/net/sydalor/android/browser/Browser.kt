package net.sydalor.android.browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [uri] in the device's browser (or whichever app handles it), outside the app. Started as
 * a new task, so [context] need not be an activity. Throws when no app can open the link; callers
 * catch that.
 */
fun openWebLinkFromBrowser(uri: Uri, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
