/*
 * Extends NetworkImageView to show an image either from a plain URL or from a StoryMedia, which
 * can be fetched by id through Repository first. When a media object is set, makeRequest swaps in
 * the URL that the media builds for the requested max width, so media must be assigned before the
 * base load runs. Each load path cancels any pending media fetch before it sets a new source. Each
 * constructor switches to MATRIX scaling, and updateImageMatrix recomputes a fill-and-crop
 * transform after every measure and every drawable change.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoryMedia
import si.garratia.inuit.android.io.ImageRequestListener
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskRunner

/**
 * ImageView customized for network image download.
 * It also supports downloading the image by StoryMedia ID.
 */
class StoryMediaImageView : NetworkImageView {
    
    /**
     * Notified by loadByMedia with the media about to be shown, which may be null, before the
     * image request starts.
     */
    interface OnStoryMediaSetListener {
        fun onStoryMediaSet(storyMedia: StoryMedia?)
    }
    
    /**
     * The in-flight Repository fetch started by loadByMediaId, or null when none is pending; both
     * of its callbacks reset it to null.
     */
    var mediaTaskRunner: TaskRunner<StoryMedia>? = null
    /**
     * When non-null, makeRequest uses this media's URL instead of the one passed to load.
     */
    var media: StoryMedia? = null
    var listener: OnStoryMediaSetListener? = null
    
    // The image has to be cropped so it fills the whole view so nothing is displayed empty.
    // Wider images are centered horizontally, taller images are aligned to the top.
    private fun updateImageMatrix() {
        
        // View dimensions
        val viewW = measuredWidth - paddingLeft - paddingRight
        val viewH = measuredHeight - paddingTop - paddingBottom
        
        // Image dimensions
        val dr = drawable
        // -1 stands for no drawable; Drawable also reports -1 when it has no intrinsic size, so
        // both cases skip the matrix update.
        val imW = dr?.intrinsicWidth ?: -1
        val imH = dr?.intrinsicHeight ?: -1
        
        // Resize image so it fills view entirely
        if (imW != -1 && imH != -1) {
            val scale: Float
            val dx: Float
            // Compares aspect ratios by cross-multiplying. For a 400x300 view and an 800x400
            // image, 240000 > 160000, so scale is 0.75, the scaled width is 600 and dx is -100,
            // which crops 100 px from each side.
            if (imW * viewH > viewW * imH) {
                scale = viewH.toFloat() / imH.toFloat()
                dx = 0.5f * (viewW - scale * imW)
            } else {
                // Same or taller ratio: fit the width and crop the bottom. For a 400x300 view and
                // a 200x400 image, scale is 2, and only the top 300 of the 800 scaled rows are
                // visible.
                scale = viewW.toFloat() / imW.toFloat()
                dx = 0f
            }
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            
            // Applied after the scale, so dx is in view pixels.
            matrix.postTranslate(dx, 0f)
            imageMatrix = matrix
        }
    }
    
    constructor(context: Context) : super(context) {
        // Only MATRIX scale type makes ImageView honour imageMatrix.
        scaleType = ImageView.ScaleType.MATRIX
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleType = ImageView.ScaleType.MATRIX
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        scaleType = ImageView.ScaleType.MATRIX
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {
        scaleType = ImageView.ScaleType.MATRIX
    }
    
    override fun load(imageUrl: String?) {
        // Clearing media makes makeRequest use imageUrl unchanged.
        media = null
        mediaTaskRunner?.cancel(false)
        mediaTaskRunner = null
        super.load(imageUrl)
    }
    
    fun loadByMedia(storyMedia: StoryMedia?) {
        media = storyMedia
        mediaTaskRunner?.cancel(false)
        mediaTaskRunner = null
        listener?.onStoryMediaSet(storyMedia)
        // The null URL is replaced in makeRequest by the media's URL when media is set.
        super.load(null)
    }
    
    @Suppress("unused")
    fun loadByMediaId(mediaId: String) {
        // The same id reuses the cached media without a fetch, and it notifies the listener again.
        if (mediaId == media?.id) {
            loadByMedia(media)
            return
        }
        media = null
        // Runs while media is null, so makeRequest adds no media URL to this request.
        super.load(null)
        mediaTaskRunner?.cancel(false)
        mediaTaskRunner = Repository.getStoryMedia(mediaId, object : TaskListener<StoryMedia> {
            override fun onFailed(e: Throwable?) {
                mediaTaskRunner = null
                showError()
            }
            
            override fun onSuccess(result: Result<StoryMedia>?) {
                mediaTaskRunner = null
                // The result's data may be null, and it goes to loadByMedia as is.
                loadByMedia(result?.data)
            }
        })
    }
    
    override fun makeRequest(imageUrl: String?, maxWidth: Int, maxHeight: Int, listener: ImageRequestListener?) {
        var url = imageUrl
        val m = media
        if (m != null) {
            // Fix image size for current max width
            val imageUrl2 = m.buildImageUrl(maxWidth)
            if (imageUrl2 != null)
                url = imageUrl2
        }
        super.makeRequest(url, maxWidth, maxHeight, listener)
    }
    
    override fun onMeasureEx(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasureEx(widthMeasureSpec, heightMeasureSpec)
        // The matrix depends on the view size, so it is recomputed after each measure.
        updateImageMatrix()
    }
    
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateImageMatrix()
    }
    
    @Suppress("unused")
    fun setOnStoryMediaSetListener(l: OnStoryMediaSetListener?) {
        listener = l
    }
}
