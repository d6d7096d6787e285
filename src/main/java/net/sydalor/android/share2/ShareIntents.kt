package net.sydalor.android.share2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The share intents ShareHelper sends to one app: the card's picture with the message, or the
 * message alone. When the app is not installed, the same content goes to the system chooser.
 */
object ShareIntents {
    @JvmStatic
    fun shareImage(context: Context, uri: Uri, message: String, packageName: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, message)
            clipData = ClipData.newRawUri("", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        send(context, intent, packageName)
    }

    @JvmStatic
    fun shareText(context: Context, message: String, packageName: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        send(context, intent, packageName)
    }

    private fun send(context: Context, intent: Intent, packageName: String) {
        try {
            context.startActivity(Intent(intent).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent.createChooser(intent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
