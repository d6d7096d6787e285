/*
 * Groups stateless view helpers that read the application's resources. These cover status and
 * navigation bar sizes, dip and pixel conversion, margins and visibility, fade and height
 * animations, drawables drawn to bitmaps, and the wiring of layout managers and adapters onto
 * recycler views. Each getter recomputes its value from the resources on every call, and no state
 * is kept between calls.
 */
package mnn.Android.ui

import mnn.Android.ui.controls.TopicFeedAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.TorvaLixApplication
import mnn.Android.ui.recycler.ItemDragListener
import mnn.Android.ui.topics.TopicsAdapter
import mnn.Android.ui.topics.TopicsFragment
import si.garratia.inuit.android.ui.recyclerview.GridRecyclerViewAdapter
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

/**
 * View helpers shared by the screens: visibility, margins, sizes in pixels and dips, and the
 * set-up of recycler views.
 */
object UiUtils {

    /**
     * Reads the application's resources, not an activity's, so every size here comes from the
     * application's display metrics.
     */
    private val resources: Resources
        get() = TorvaLixApplication.INSTANCE.resources

    /**
     * Recomputed on each read; nothing is cached.
     */
    val statusBarHeight: Int
        get() = getStatusBarHeight()

    val statusBarAndToolbarHeight: Int
        get() = getStatusBarAndToolbarHeight()

    fun setViewVisibility(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the visibility (View.VISIBLE, View.INVISIBLE or View.GONE) of a view that may be null.
     */
    fun setViewVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }

    /**
     * Sets the given margins; a null argument keeps that margin as it is. The last argument is
     * the end margin.
     */
    fun setViewMargin(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, end: Int? = null) {
        // Does nothing when the view is null or its layout params carry no margins.
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        left?.let { params.leftMargin = it }
        top?.let { params.topMargin = it }
        right?.let { params.rightMargin = it }
        bottom?.let { params.bottomMargin = it }
        end?.let { params.marginEnd = it }
        // Assigning the params back makes the view request a new layout, so the changed margins
        // take effect.
        view.layoutParams = params
    }

    /**
     * Truncates toward zero; for example 10 dip at density 2.75 gives 27.5, so 27 px.
     */
    fun pixFromDip(dip: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), resources.displayMetrics).toInt()

    /**
     * Also truncates; 100 px at density 2.75 gives 36.36, so 36 dip.
     */
    fun dipFromPix(pix: Int): Int = (pix / resources.displayMetrics.density).toInt()

    /**
     * The property statusBarHeight already produces a JVM getter named getStatusBarHeight, so this
     * function needs another JVM name to avoid the clash.
     */
    @JvmName("computeStatusBarHeight")
    fun getStatusBarHeight(): Int {
        // Looks up the platform's own dimension by name; an id of 0 means it is absent, and the
        // height is then 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun getNavigationBarHeight(): Int {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Renamed on the JVM for the same clash, with the property statusBarAndToolbarHeight.
     */
    @JvmName("computeStatusBarAndToolbarHeight")
    fun getStatusBarAndToolbarHeight(): Int =
            getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.toolbar_height)

    /**
     * 56 dip converted with the application's density.
     */
    fun getToolbarNavButtonMinWidth(): Int = pixFromDip(56)

    /**
     * True when the screen is wider than the feed column, so the feed gets side padding.
     */
    fun isFeedAdditionalPaddingRequired(res: Resources): Boolean =
            DeviceUtils.getScreenWidthPixelSize(res) > res.getDimensionPixelSize(R.dimen.feed_recycler_width)

    /**
     * The smallest rendered size not narrower than the width, else the largest one.
     */
    fun chooseRenderedSize(sizes: List<Int>, width: Int): Int {
        // For sizes [640, 320, 1080] and width 500, the sorted list [320, 640, 1080] gives 640;
        // width 2000 gives 1080; an empty list returns the width itself.
        val sorted = sizes.sorted()
        return sorted.firstOrNull { it >= width } ?: sorted.lastOrNull() ?: width
    }

    fun setStatusBarTheme(activity: Activity, lightBackground: Boolean) {
        val dark = DeviceUtils.isDarkMode(activity)
        // Dark status-bar icons are asked for only on a light background outside dark mode.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = lightBackground && !dark
    }

    fun animateViewVisibility(view: View?, visibility: Int, delay: Long = 0, onEnd: (() -> Unit)? = null) {
        view ?: return
        // Any visibility other than VISIBLE fades the view out, then applies that value at the
        // end.
        val fadeIn = visibility == View.VISIBLE
        val animation = AlphaAnimation(if (fadeIn) 0f else 1f, if (fadeIn) 1f else 0f).apply {
            duration = 300
            startOffset = delay
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // A view fading in must become visible at the start, or the fade would not be
                    // seen.
                    if (fadeIn) view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // A view fading out stays visible until the end, then takes the requested
                    // visibility before onEnd runs.
                    view.visibility = visibility
                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        view.startAnimation(animation)
    }

    fun animateViewHeight(view: View?, from: Int, to: Int) {
        view ?: return
        ValueAnimator.ofInt(from, to).apply {
            duration = 300
            addUpdateListener {
                // Reassigns the layout params on each frame so the new height is laid out.
                view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
            }
            start()
        }
    }

    fun vectorToBitmap(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        // A drawable without an intrinsic size reports -1, and createBitmap rejects sizes below 1,
        // so each side is kept at least 1 px.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Draws the drawable into a square bitmap of the given size in pixels.
     */
    fun vectorToBitmap(resources: Resources, drawableId: Int, size: Int): Bitmap? {
        val drawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, drawableId, null) ?: return null
        // The size is kept at least 1 for the same reason.
        val bitmap = Bitmap.createBitmap(size.coerceAtLeast(1), size.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun setupSwipeRefreshLayout(context: Context, layout: SwipeRefreshLayout) {
        layout.setColorSchemeColors(ContextCompat.getColor(context, R.color.torvalix_orange_red))
    }

    fun setupLinearRecyclerView(context: Context, recyclerView: RecyclerView, orientation: Int = RecyclerView.VERTICAL): TopicFeedAdapter {
        val adapter = TopicFeedAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context, orientation, false)
        recyclerView.adapter = adapter
        return adapter
    }

    fun setupGridRecyclerView(context: Context, recyclerView: RecyclerView, columnCount: Int): GridRecyclerViewAdapter {
        // The grid adapter is given the same manager and column count set on the view.
        val manager = GridLayoutManager(context, columnCount)
        val adapter = GridRecyclerViewAdapter(manager, columnCount)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        return adapter
    }

    /**
     * The topics list; the fragment attaches the drag helper itself.
     */
    fun setupTopicLinearRecyclerView(fragment: TopicsFragment, context: Context, recyclerView: RecyclerView,
                                     reverseLayout: Boolean, dragListener: ItemDragListener): TopicsAdapter {
        val adapter = TopicsAdapter(fragment, dragListener)
        // With reverseLayout true, the first item is laid out at the bottom.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
        recyclerView.adapter = adapter
        return adapter
    }
}
