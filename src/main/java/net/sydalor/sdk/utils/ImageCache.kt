/*
 * Shows an image by link in an ImageView, taking it from an in-memory cache keyed by link or else
 * downloading it on an IO coroutine. The download result, which is null on any failure, is written
 * to the cache with its size counted, and rendering then moves to the main thread. renderImage
 * shows a bitmap only when it exists and fits the size cap, and otherwise leaves the view
 * invisible.
 */
package net.sydalor.sdk.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.sdk.exception.LargeImageSizeDownloadException

internal object ImageCache {
    /**
     * The cap is checked twice: against the declared Content-Length before decoding, and against
     * the decoded bitmap's byteCount in renderImage, so a 30000001-byte bitmap leaves the view
     * invisible.
     */
    private const val MAX_IMAGE_SIZE_BYTES = 30000000 // 30 MB

    private val memoryCache = MemoryCache() // Manager for in-memory cache

    // Function to render the loaded image
    fun renderImage(
        loadedImage: Bitmap?,
        imageView: ImageView
    ) {
        try {
            if (loadedImage == null || loadedImage.byteCount > MAX_IMAGE_SIZE_BYTES) {
                // Hide image view if image is null or exceeds size limit
                imageView.visibility = View.INVISIBLE
                return
            }
            imageView.visibility = View.VISIBLE
            imageView.setImageBitmap(loadedImage)
        } catch (t: Throwable) {
            CoreErrorReporting.stashError(CoreCompositeError(t, "Failed renderImage"))
        }
    }

    // Function to load image from cache or download
    fun loadImage(
        link: String,
        imageView: ImageView?
    ) {
        // Check if image view is null
        if (imageView == null) {
            Log.warn("ImageView is null")
            return
        }

        // Attempt to load image from memory cache
        val image = try {
            // A null stored after a failed download looks the same as a miss here, so that link is
            // downloaded again.
            memoryCache.entries.get(link) as Bitmap?
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
        if (image == null) {
            // Launch coroutine if image is not in cache
            CoroutineScope(Dispatchers.IO).launch {
                var conn: HttpURLConnection? = null
                var decodedImage: Bitmap?
                try {
                    val imageUrl = URL(link)
                    conn = imageUrl.openConnection() as HttpURLConnection
                    conn.connectTimeout = 30000
                    conn.readTimeout = 30000
                    conn.instanceFollowRedirects = true

                    // contentLength is -1 when the server sends no length, so such responses pass
                    // this check and are limited only by the byteCount test in renderImage.
                    if (conn.contentLength > MAX_IMAGE_SIZE_BYTES) // to check the image size
                    {
                        throw LargeImageSizeDownloadException(
                            " Html Content length ${conn.contentLength} " +
                                    "image view height ${imageView.height} image view width ${imageView.width}"
                        )
                    }

                    // Only a 200 response is decoded; decodeStream returns null for data it cannot
                    // decode, and that null is cached and hides the view.
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        decodedImage = BitmapFactory.decodeStream(conn.inputStream)
                    } else {
                        decodedImage = null
                        Log.info("could not download image: ${conn.responseCode}")
                        CoreErrorReporting.stashError(CoreCompositeError(null, "Failed download image. HttpStatus: ${conn.responseCode}", imageUrl.toString()))
                    }
                } catch (e: LargeImageSizeDownloadException) {
                    decodedImage = null
                    CoreErrorReporting.stashError(CoreCompositeError(e, "Large Image Size Download Exception", link))
                    Log.error("Image at failed to download: " + link, e)
                } catch (e: Exception) {
                    decodedImage = null
                    CoreErrorReporting.reportOnce(CoreCompositeError(e, "Failed to download image", link))
                    Log.error("Image at failed to download: " + link, e)
                } catch (e: OutOfMemoryError) {
                    decodedImage = null
                    CoreErrorReporting.reportOnce(CoreCompositeError(e, "Failed to download image", link))
                } finally {
                    // Disconnect connection
                    conn?.disconnect()
                }

                try {
                    // Update cache
                    if (memoryCache.entries.containsKey(link)) {
                        memoryCache.currentSize -= (memoryCache.entries.get(link) as Bitmap?)?.let { it.rowBytes * it.height }
                            ?: 0
                    }
                    memoryCache.entries.put(link, decodedImage)
                    memoryCache.currentSize += decodedImage?.let { it.rowBytes * it.height } ?: 0
                    memoryCache.trimToSize()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }

                // Render image on UI thread
                withContext(Dispatchers.Main){
                    renderImage(decodedImage, imageView)
                }
            }
        } else {
            // A cache hit renders at once on the caller's thread.
            renderImage(image, imageView)
        }
    }
}
