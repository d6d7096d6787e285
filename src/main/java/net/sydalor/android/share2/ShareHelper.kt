/*
 * Turns one share request into a target-specific action. shareToTarget first adds utm tracking
 * parameters to the content URL, then builds a title-plus-link message, and then dispatches on the
 * target. Depending on the target, it copies the link to the clipboard, sends a text intent, or
 * renders a region of a view to a PNG. drawToBitmap is the single rendering path: getShareImageUri
 * writes its output to the cache and exposes it through a FileProvider URI, while SAVE_IMAGE
 * writes it to MediaStore. Any image target needs the view to be laid out before the call, because
 * drawToBitmap checks isLaidOut.
 */
package net.sydalor.android.share2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import kotlin.math.max

import mnn.Android.R

import net.sydalor.android.display.DisplayUtils
import net.sydalor.android.li.ShareContent
import net.sydalor.android.logging.LogTree
import net.sydalor.android.adsignals.QueryEncoder
import net.sydalor.android.xj.TrackingParams
import net.sydalor.android.share.ShareAction

/**
 * Builds share links and images and sends them to each share target, from the given context.
 */
class ShareHelper(val context: Context) {

    /**
     * The static copyToClipboard can be called from Java without an instance, and shareToTarget
     * reuses it; each call replaces the current primary clip under a fixed label.
     */
    companion object {
        @JvmStatic
        fun copyToClipboard(context: Context, link: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Daily Ledger link", link)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Renders the clamped crop and writes it as a PNG named with the current millisecond under
     * cacheDir/share_images, then returns a content URI under the authority packageName +
     * ".fileprovider"; getUriForFile throws IllegalArgumentException if that provider's paths do
     * not cover this directory.
     */
    fun getShareImageUri(view: View, containerRect: Rect, context: Context): Uri {
        val shareImage = drawToBitmap(view, containerRect)
        // mkdirs is harmless when the directory already exists; its result is ignored, so a failed
        // creation surfaces as an exception from FileOutputStream.
        val shareDir = File(context.cacheDir, "share_images").apply { mkdirs() }
        val shareFile = File(shareDir, "dailyledger_share_${System.currentTimeMillis()}.png")

        // use closes the stream even when compress throws; the quality of 100 has no effect
        // because PNG is lossless.
        FileOutputStream(shareFile).use { out ->
            shareImage.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", shareFile)
    }

    /**
     * Draws the whole view into a full-size ARGB_8888 bitmap, then crops it to rect after clamping
     * rect to the bitmap bounds.
     */
    fun drawToBitmap(view: View, rect: Rect): Bitmap {
        val config: Bitmap.Config = Bitmap.Config.ARGB_8888
        // Before layout the width and height would be zero and createBitmap would fail, so this
        // throws IllegalStateException with a clearer message instead.
        check(view.isLaidOut) { "View needs to be laid out before calling drawToBitmap()" }
        val bitmap = Bitmap.createBitmap(view.width, view.height, config)
        val canvas = Canvas(bitmap)
        // Offsets the canvas by the scroll position so the content currently scrolled into view
        // lands at the bitmap origin.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        // A negative left or top clamps to 0, and a right or bottom past the bitmap clamps to its
        // width or height.
        val x = rect.left.takeIf { it >= 0 } ?: 0

        val y = rect.top.takeIf { it >= 0 } ?: 0

        val width = rect.right.takeIf { it <= bitmap.width } ?: bitmap.width

        val height = rect.bottom.takeIf { it <= bitmap.height } ?: bitmap.height
        // Example: rect (-10, 20, 500, 900) on a 400x800 bitmap gives x=0, y=20, width=400,
        // height=800, so the crop is 400x780; max(..., 1) keeps an empty or inverted rect from
        // asking for a zero-sized bitmap.
        val cropped = Bitmap.createBitmap(bitmap, x, y, max(width - x, 1), max(height - y, 1))
        val density = context.resources.displayMetrics.density
        return cropped
    }

    // Appends utm tracking parameters for the target, dropping configured tracking keys already in the query
    private fun buildTrackedLink(link: String, target: ShareTarget): String {
        // This when has no else branch, so the compiler requires every ShareTarget to be listed; a
        // new target needs either a campaign name or null here.
        val campaign: String? = when (target) {
            ShareTarget.COPY_LINK -> "copy_link"
            ShareTarget.MESSAGE -> "message"
            ShareTarget.INSTAGRAM_STORY, ShareTarget.INSTAGRAM_OPEN -> "instagram"
            ShareTarget.FACEBOOK_STORY, ShareTarget.FACEBOOK_OPEN -> "facebook"
            ShareTarget.WHATSAPP_CONTACT, ShareTarget.WHATSAPP_STATUS -> "whatsapp"
            ShareTarget.EMAIL -> "email"
            ShareTarget.MESSENGER -> "messenger"
            ShareTarget.X -> "x"
            ShareTarget.LINKEDIN -> "linkedin"
            ShareTarget.BLUESKY -> "bluesky"
            ShareTarget.MORE -> "more"
            ShareTarget.SAVE_IMAGE -> null
        }
        // A null campaign, which only SAVE_IMAGE yields, returns the link unchanged.
        if (campaign == null || campaign.isBlank()) return link

        // The fragment is split off before looking for '?', so a '?' inside the fragment is not
        // taken as the query start; the fragment is reattached at the very end.
        val hashIndex = link.indexOf('#')
        val fragment = if (hashIndex >= 0) link.substring(hashIndex) else ""
        val withoutFragment = if (hashIndex >= 0) link.substring(0, hashIndex) else link
        val queryIndex = withoutFragment.indexOf('?')
        val base = if (queryIndex >= 0) withoutFragment.substring(0, queryIndex) else withoutFragment
        // A link with nothing before its query or fragment, such as "?a=1", is returned untouched.
        if (base.isBlank()) return link

        val query = if (queryIndex >= 0) withoutFragment.substring(queryIndex + 1) else ""
        // Splitting an empty query yields one empty segment, which is filtered out along with the
        // empty pieces from "&&". Keys are lowercased with Locale.ROOT before the lookup, and the
        // surviving pairs keep their order and original encoding.
        val keptParams = query.split('&')
            .filter { it.isNotEmpty() }
            .filter { !TrackingParams.strippedKeys.contains(it.substringBefore('=').lowercase(Locale.ROOT)) }
        // The three utm pairs always follow the kept pairs; if a utm key in the link is not in
        // strippedKeys, the result carries that key twice.
        val utmParams = listOf(
            "utm_source=" + QueryEncoder.encode("app"),
            "utm_medium=" + QueryEncoder.encode("android_share"),
            "utm_campaign=" + QueryEncoder.encode(campaign),
        )
        return base + "?" + (keptParams + utmParams).joinToString("&") + fragment
    }

    /**
     * Joins a non-blank title and the link with a newline, so title "Rates" and link L give
     * "Rates\nL", while a null or blank title gives just L; for EMAIL a trailing newline is added.
     */
    private fun buildMessage(title: String?, link: String, shareAction: ShareAction): String {
        val builder = StringBuilder()
        if (title != null && !title.isBlank()) {
            builder.append(title)
        }
        // The length is non-zero only when a title was appended, so the message never starts with
        // a newline.
        if (builder.length > 0) {
            builder.append("\n")
        }
        builder.append(link)
        if (shareAction.target == ShareTarget.EMAIL) {
            builder.append("\n")
        }
        return builder.toString()
    }

    /**
     * Computes the tracked link and message once and then runs exactly one branch for
     * shareAction.target; shareContent.url is only used as the input to buildTrackedLink.
     */
    fun shareToTarget(shareContent: ShareContent, shareAction: ShareAction, view: View, containerRect: Rect) {
        val title: String? = shareContent.title
        val originalLink = shareContent.url
        val trackedLink = buildTrackedLink(originalLink, shareAction.target)
        val message = buildMessage(title, trackedLink, shareAction)

        when (shareAction.target) {
            // Only the tracked link is copied; the title is not included.
            ShareTarget.COPY_LINK -> copyToClipboard(context, trackedLink)

            // Sends the tracked link alone, without the title, through a system chooser.
            ShareTarget.MESSAGE -> {
                val i = Intent(Intent.ACTION_SEND)
                i.setType("text/plain")
                i.putExtra(Intent.EXTRA_TEXT, trackedLink)
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(Intent.createChooser(i, "Share"))
            }

            // The link goes to the clipboard before rendering, because the story intent carries
            // the image but no link text.
            ShareTarget.INSTAGRAM_STORY -> {
                copyToClipboard(context, trackedLink)
                val uri = getShareImageUri(view, containerRect, context)
                val storyContext = context
                val storyIntent = Intent("com.instagram.share.ADD_TO_STORY")
                storyIntent.setType("image/png")
                storyIntent.setPackage("com.instagram.android")
                storyIntent.putExtra("interactive_asset_uri", uri)
                // Falls back to the package name when no Facebook app id resource exists
                val appIdRes = storyContext.resources.getIdentifier("facebook_app_id", "string", storyContext.packageName)
                // getIdentifier returns 0 when the resource is missing, which selects the package
                // name.
                val appId = (if (appIdRes != 0) storyContext.getString(appIdRes) else null) ?: storyContext.packageName
                storyIntent.putExtra("source_application", appId)
                storyIntent.putExtra("top_background_color", "#FFFFFF")
                storyIntent.putExtra("bottom_background_color", "#FFFFFF")
                // Putting the URI in clipData as well lets FLAG_GRANT_READ_URI_PERMISSION grant
                // the receiving app read access to the FileProvider URI.
                storyIntent.clipData = ClipData.newRawUri("", uri)
                storyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // When no installed activity handles the story action in that package, this falls
                // back to a plain image share with the message.
                if (storyIntent.resolveActivity(storyContext.packageManager) != null) {
                    storyContext.startActivity(storyIntent)
                } else {
                    ShareIntents.shareImage(context, uri, message, "com.instagram.android")
                }
            }

            ShareTarget.INSTAGRAM_OPEN -> {
                copyToClipboard(context, trackedLink)
                val uri = getShareImageUri(view, containerRect, context)
                ShareIntents.shareImage(context, uri, message, "com.instagram.android")
            }

            // Follows the same steps as INSTAGRAM_STORY, but passes the app id under the Facebook
            // platform extra and uses dark background colors.
            ShareTarget.FACEBOOK_STORY -> {
                copyToClipboard(context, trackedLink)
                val uri = getShareImageUri(view, containerRect, context)
                val storyContext = context
                val storyIntent = Intent("com.facebook.stories.ADD_TO_STORY")
                storyIntent.setType("image/png")
                storyIntent.setPackage("com.facebook.katana")
                storyIntent.putExtra("interactive_asset_uri", uri)
                // Falls back to the package name when no Facebook app id resource exists
                val appIdRes = storyContext.resources.getIdentifier("facebook_app_id", "string", storyContext.packageName)
                val appId = (if (appIdRes != 0) storyContext.getString(appIdRes) else null) ?: storyContext.packageName
                storyIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", appId)
                storyIntent.putExtra("top_background_color", "#000000")
                storyIntent.putExtra("bottom_background_color", "#1A1A1A")
                storyIntent.clipData = ClipData.newRawUri("", uri)
                storyIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (storyIntent.resolveActivity(storyContext.packageManager) != null) {
                    storyContext.startActivity(storyIntent)
                } else {
                    ShareIntents.shareImage(storyContext, uri, message, "com.facebook.katana")
                }
            }

            ShareTarget.FACEBOOK_OPEN -> {
                copyToClipboard(context, trackedLink)
                val uri = getShareImageUri(view, containerRect, context)
                ShareIntents.shareImage(context, uri, message, "com.facebook.katana")
            }

            // Copies the link and shares the rendered image together with the message to the
            // WhatsApp package.
            ShareTarget.WHATSAPP_CONTACT -> {
                copyToClipboard(context, trackedLink)
                val uri = getShareImageUri(view, containerRect, context)
                ShareIntents.shareImage(context, uri, message, "com.whatsapp")
            }

            // Opens the wa.me status URL inside the WhatsApp package with the image attached;
            // setFlags replaces any existing flags with only the read grant.
            ShareTarget.WHATSAPP_STATUS -> {
                copyToClipboard(context, trackedLink)
                val uri = getShareImageUri(view, containerRect, context)
                val statusIntent = Intent(Intent.ACTION_VIEW)
                statusIntent.setData(Uri.parse("https://wa.me/status"))
                statusIntent.putExtra("source_app_package_name", context.packageName)
                statusIntent.setPackage("com.whatsapp")
                statusIntent.putExtra("share_type", "SHARE_TO_STATUS")
                statusIntent.putExtra(Intent.EXTRA_STREAM, uri)
                statusIntent.clipData = ClipData.newRawUri("", uri)
                statusIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // startActivityForResult needs an Activity, so when findActivity returns null
                // nothing is launched and no message is shown.
                val activity = DisplayUtils.findActivity(context)
                if (activity != null) {
                    try {
                        // The request code is 0, and no result handling exists in this class.
                        activity.startActivityForResult(statusIntent, 0, null)
                    } catch (e: ActivityNotFoundException) {
                        val logMessages = LogTree.logger
                        logMessages.log()
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.whatsapp_not_available),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            ShareTarget.EMAIL -> {
                // The subject falls back to "Daily Ledger" for a null or blank title, and the body
                // is the tracked link followed by a newline.
                val subject = if (title.isNullOrBlank()) "Daily Ledger" else title
                val body = "$trackedLink\n"
                // ACTION_SENDTO with a bare mailto: URI matches only apps that handle mailto
                // links.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, body)
                }

                if (emailIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(emailIntent)
                } else {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, body)
                    }
                    context.startActivity(Intent.createChooser(intent, "Share"))
                }
            }

            // Text-only targets send the full message to one package through
            // ShareIntents.shareText, with no clipboard copy and no image.
            ShareTarget.MESSENGER -> ShareIntents.shareText(context, message, "com.facebook.orca")

            ShareTarget.X -> ShareIntents.shareText(context, message, "com.twitter.android")

            ShareTarget.LINKEDIN -> ShareIntents.shareText(context, message, "com.linkedin.android")

            ShareTarget.BLUESKY -> ShareIntents.shareText(context, message, "xyz.blueskyweb.app")

            // Saves the rendered crop to Pictures/DailyLedger through MediaStore and does not use
            // the link.
            ShareTarget.SAVE_IMAGE -> {
                val bmp = drawToBitmap(view, containerRect)
                val filename = "dailyledger_share_${System.currentTimeMillis()}"
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "$filename.png")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/DailyLedger")
                    // IS_PENDING=1 hides the row from other apps while the bytes are written;
                    // RELATIVE_PATH and IS_PENDING require API 29 or later.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // If insert returns null, nothing is written and no toast is shown; a null output
                // stream still clears the pending flag and shows the toast.
                uri?.let {
                    resolver.openOutputStream(it)?.use { out ->
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    // Clearing the values means the update changes only IS_PENDING.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(it, values, null, null)
                    Toast.makeText(context, context.getString(R.string.article_saved_to_photos), Toast.LENGTH_LONG).show()
                }
            }

            // Offers the full message through the system chooser.
            ShareTarget.MORE -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                }
                context.startActivity(Intent.createChooser(intent, "Share"))
            }
        }
    }
}
