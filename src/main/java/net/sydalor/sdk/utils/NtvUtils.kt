package net.sydalor.sdk.utils

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData

internal object NtvUtils {

    /**
     * Held weakly so this object does not keep a Context alive; getScreenSize returns (0, 0) once
     * the Context is collected.
     */
    var contextRef: WeakReference<Context>? = null


    fun getVisiblePercentage(view: FrameLayout?): Int {

        if (view == null) return 0
        val rect = Rect()
        // Returns 0 when the view is hidden or fully clipped; otherwise visible area over full
        // area, truncated, so 200x50 visible of a 200x100 view gives 50.
        if (view.isShown && view.getLocalVisibleRect(rect)) {
            val visibleArea = (rect.right - rect.left) * (rect.bottom - rect.top)
            val totalArea = view.width * view.height
            return if (totalArea == 0) 0 else (visibleArea.toFloat() / totalArea * 100).toInt()
        }

        return 0
    }

    fun getScreenSize(): Point {
        contextRef!!.get()?.let { ctx ->
            val wm: WindowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }
        return Point(0, 0)
    }

    fun findParentScrollView(view: View): ScrollView? {
        val parent = view.parent
        // Walks up the parent chain recursively; a parent that is not a View, such as the root's,
        // ends the search with null.
        if (parent is View) {
            return if (parent is ScrollView) {
                parent
            } else {
                findParentScrollView(parent)
            }
        } else {
            return null
        }
    }

    fun unescapeUnicode(data: String): StringBuffer {
        val unicodePattern = Pattern.compile("\\\\u(\\p{XDigit}{4})")
        val m = unicodePattern.matcher(data)
        val buf = StringBuffer(data.length)
        while (m.find()) {
            val ch: String = m.group(1)?.let {
                Integer.parseInt(it, 16).toChar()
            }.toString()
            m.appendReplacement(buf, Matcher.quoteReplacement(ch))

        }
        m.appendTail(buf)
        return buf
    }

    private fun extractImageUrl(urlStr: String): String {
        try {
            var imageUrl = urlStr
            // Keeps everything from the first /http onward, leading slash included; with no /http,
            // indexOf gives -1, substring throws, and error rethrows it as IllegalStateException,
            // which the caller's catch logs.
            imageUrl = imageUrl.substring(imageUrl.indexOf("/http"))
            return imageUrl
        } catch (e: Exception) {
            error("getImageFetchURL: " + e.message)
        }
    }

    /**
     * Builds a resized image URL for the view's size and crop mode and hands it to the image cache.
     */
    fun resizeAndSetImage(imageUrl: String?, imageView: ImageView?, cropMode: NtvAdData.NtvCropMode?, useAutoText: Boolean) {
        if ((imageView != null) && (imageUrl != null)) {
            var resizedImageUrl: String? = null
            var fetchedImageUrl = ""
            // Failures are logged inside this coroutine and the image is skipped.
            CoroutineScope(Dispatchers.Main).launch {

                try {
                    resizedImageUrl = null
                    val isFetch = imageUrl.contains("/fetch")

                    if (isFetch) {
                        // Index + 6 is the end of /fetch, so + 7 keeps the slash after it; the
                        // next line passes the remaining source URL to extractImageUrl.
                        resizedImageUrl = imageUrl.substring(0, imageUrl.indexOf("/fetch") + 7)
                        fetchedImageUrl = extractImageUrl(imageUrl.substring(imageUrl.indexOf("/fetch") + 6))

                    } else {
                        if (imageUrl.contains("/upload")) {
                            resizedImageUrl = "https://images-cdn.example/image/upload/"
                        } else {
                            // URLs with neither /fetch nor /upload go to the cache unchanged.
                            ImageCache[imageUrl] = imageView
                            return@launch
                        }

                    }

                    // A view not yet laid out has width 0, so 75% of the screen is used: a
                    // 1080-pixel-wide screen yields w_810,.
                    resizedImageUrl += if (imageView.width > 0) "w_${imageView.width}," else {
                        val percentage = 0.75
                        val xPointCenter = (getScreenSize().x * percentage).toInt()
                        "w_${xPointCenter},"

                    }
                    resizedImageUrl += if (imageView.height > 0) "h_${imageView.height}," else {
                        val percentage = 0.75
                        val xPointCenter = (getScreenSize().y * percentage).toInt()
                        "h_${xPointCenter},"
                    }
                    // Crop mode applies only when both sizes are known; otherwise c_fit is used. A
                    // 300x200 view with ASPECT_FILL and useAutoText gives
                    // w_300,h_200,c_fill,g_auto:text.
                    if (imageView.width > 0 && imageView.height > 0) {
                        when (cropMode) {
                            NtvAdData.NtvCropMode.ASPECT_FILL -> {
                                resizedImageUrl += "c_fill"
                                if (useAutoText) {
                                    resizedImageUrl += ",g_auto:text"
                                }
                            }

                            NtvAdData.NtvCropMode.PADDING -> resizedImageUrl += "c_pad"

                            else -> resizedImageUrl += "c_fit"
                        }
                    } else {
                        resizedImageUrl += "c_fit"
                    }

                    resizedImageUrl += ",f_auto"
                    if (imageUrl.lowercase().contains(".png")) {
                        resizedImageUrl += ",fl_lossy,e_sharpen:70"
                    }

                    if (imageUrl.contains("/fetch")) {
                        resizedImageUrl += fetchedImageUrl
                    } else {

                        if (imageUrl.contains("l_story_icon")) {

                            resizedImageUrl += "/l_story_icon"
                        }
                        resizedImageUrl += "/assets"
                        val parts = imageUrl
                        // The last path segment is appended with its leading slash, so
                        // .../upload/v1/cat.jpg ends as /assets/cat.jpg; without any slash, the
                        // whole URL is appended.
                        var index = parts.lastIndexOf("/")
                        if (index < 0) {
                            index = 0
                        }
                        val name = parts.substring(index)
                        resizedImageUrl += name
                    }

                    // Reached only after a prefix was assigned, so the !! holds.
                    ImageCache[resizedImageUrl!!] = imageView


                } catch (e: Exception) {
                    Log.e("NtvUtils", "Error resizeAndSetImage: " + e.message)

                }
            }
        }
    }

    private val imageFetchCache = HashMap<String, String>()
}
