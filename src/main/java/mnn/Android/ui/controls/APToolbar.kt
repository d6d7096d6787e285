/*
 * Builds a toolbar whose title area is a custom frame holding a single-line, upper-case title, a
 * small colored bar shown only while a title is set, and a logo that can be cross-faded in place
 * of the title. Callers run one of the init overloads to set the title, back button and optionally
 * menu and opacity. setOpacity then recolors the background alpha, title text, navigation and menu
 * icons and the status bar in one pass. Opacity 0 is a special case: text and icons switch to
 * fixed colors and each icon gains a button background layer. Title padding can be derived from
 * screen width, so the title lines up with a centered feed column.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.FloatRange
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.ui.UiUtils

open class APToolbar : Toolbar {
    private lateinit var containerTitle: FrameLayout
    private lateinit var tvTitle: TextView
    private lateinit var redBox: View
    private lateinit var ivLogo: ImageView

    private val defaultOpacity = 1f
    /**
     * Stays null until setOpacity stores a value; the opacity getter falls back to defaultOpacity
     * while it is null.
     */
    private var opacityOverride: Float? = null

    /**
     * Tracks whether the title or the logo is showing, so hideTitleAndShowLogo animates only on a
     * real change.
     */
    private var titleVisible = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only this constructor calls setupViews, and the other two delegate to it, so every instance
     * has its lateinit views before setTitle or any tint method touches them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        containerTitle = FrameLayout(context).apply {
            layoutParams = Toolbar.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.LEFT)
        }
        tvTitle = TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL)
            isAllCaps = true
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.toolbar_title_text))
            typeface = ResourcesCompat.getFont(context, R.font.goodot_bold)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        redBox = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.red_box_width), resources.getDimensionPixelSize(R.dimen.red_box_height), Gravity.BOTTOM)
            setBackgroundColor(ContextCompat.getColor(context, R.color.torvalix_orange_red))
        }
        ivLogo = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.toolbar_logo_width), resources.getDimensionPixelSize(R.dimen.toolbar_logo_height), Gravity.LEFT)
            setImageResource(R.drawable.ic_logo)
            visibility = View.INVISIBLE
        }
        addView(containerTitle)
        containerTitle.addView(tvTitle)
        containerTitle.addView(redBox)
        containerTitle.addView(ivLogo)

        // The initial padding assumes there is no back button until init says otherwise.
        setTitlePaddingLeft(false)
    }

    // A fully transparent toolbar puts a button background behind each white icon
    private fun tintDrawable(d: Drawable): Drawable {
        val tintColor = if (DeviceUtils.isDarkMode(context)) {
            if (opacityOverride == 0f) Color.WHITE else ContextCompat.getColor(context, R.color.toolbar_menu_tint_dark)
        } else {
            if (opacityOverride == 0f) Color.WHITE else ContextCompat.getColor(context, R.color.toolbar_menu_tint)
        }
        val layers = ArrayList<Drawable>()
        if (opacityOverride == 0f) {
            val btnBackground = ContextCompat.getDrawable(context, R.drawable.ic_toolbar_btn_background)!!
            layers.add(btnBackground)
        }
        // For a LayerDrawable only the top layer is kept, so an icon already wrapped by an earlier
        // call is unwrapped and re-tinted instead of nesting layers; e.g. opacity 0 gives
        // [background, icon], and a later opacity of 1 turns that back into the single layer
        // [icon].
        if (d is LayerDrawable) {
            // mutate() keeps the color filter from spreading to other drawables that share this
            // one's constant state.
            val toolbarIcon = d.getDrawable(d.numberOfLayers - 1).mutate()
            toolbarIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
            layers.add(toolbarIcon)
        } else {
            val toolbarIcon = d.mutate()
            toolbarIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
            layers.add(toolbarIcon)
        }
        return LayerDrawable(layers.toTypedArray())
    }

    /**
     * With extra feed padding the left padding is (screenWidth - contentWidth) / 2 - backOffset +
     * margin; e.g. screen 1200, content 800, margin 16 and back offset 56 give 200 - 56 + 16 = 160
     * px. Without it, the margin applies only when there is no back button, otherwise zero.
     */
    private fun setTitlePaddingLeft(backButtonEnabled: Boolean) {
        val margin = resources.getDimensionPixelSize(R.dimen.toolbar_title_padding_left)
        if (UiUtils.isFeedAdditionalPaddingRequired(resources)) {
            val screenWidth = DeviceUtils.getScreenWidthPixelSize(resources)
            val contentWidth = resources.getDimensionPixelSize(R.dimen.feed_recycler_width)
            val backOffset = if (backButtonEnabled) UiUtils.getToolbarNavButtonMinWidth() else 0
            containerTitle.setPadding((screenWidth - contentWidth) / 2 - backOffset + margin, 0,  0, 0)
        } else if (!backButtonEnabled) {
            containerTitle.setPadding(margin, 0, 0, 0)
        } else {
            containerTitle.setPadding(0, 0,  0, 0)
        }
    }

    val opacity: Float
        get() = opacityOverride ?: defaultOpacity

    fun hideTitleAndShowLogo(hideTitle: Boolean) {
        if (hideTitle && titleVisible) {
            // A 150 ms AutoTransition on the frame animates the swap of the two visibilities.
            val transition = AutoTransition().apply { duration = 150 }
            TransitionManager.beginDelayedTransition(containerTitle, transition)
            tvTitle.visibility = View.INVISIBLE
            ivLogo.visibility = View.VISIBLE
            titleVisible = false
        } else if (!hideTitle && !titleVisible) {
            val transition = AutoTransition().apply { duration = 150 }
            TransitionManager.beginDelayedTransition(containerTitle, transition)
            tvTitle.visibility = View.VISIBLE
            ivLogo.visibility = View.INVISIBLE
            titleVisible = true
        }
    }

    /**
     * The menu is inflated, and its listener attached, only for a non-zero resource id. Menu and
     * navigation icon are set before setOpacity, so tintMenuItems finds them and tints them. A
     * null opacity becomes 1, and since opacityOverride starts out null, the first call always
     * applies the tint.
     */
    fun init(
            fragment: Fragment,
            title: String?,
            opacity: Float?,
            @MenuRes menuResId: Int,
            menuListener: OnMenuItemClickListener?,
            enableBackButton: Boolean,
            backListener: OnClickListener?) {
        setTitle(title)
        if (menuResId != 0) {
            inflateMenu(menuResId)
            setOnMenuItemClickListener(menuListener)
        }
        if (enableBackButton) {
            setNavigationIcon(R.drawable.ic_toolbar_back)
            setNavigationOnClickListener(backListener)
        }
        setTitlePaddingLeft(enableBackButton)
        setOpacity(fragment, opacity ?: defaultOpacity)
    }

    fun setBackButtonViewGone() {
        setNavigationIcon(null)
    }

    /**
     * The early return means a repeated value does nothing, even if dark mode changed in between;
     * the public tint methods can be called directly to re-apply colors.
     */
    fun setOpacity(fragment: Fragment, @FloatRange(from = 0.0, to = 1.0) opacity: Float) {
        if (opacityOverride == opacity) return
        opacityOverride = opacity
        tintBackground()
        tintText()
        tintMenuItems()
        updateStatusBarTheme(fragment)
    }

    fun setTitle(title: String?) {
        // The redundant-update check is on the text; the red bar is hidden for a null or empty
        // title.
        if (tvTitle.text != title) {
            tvTitle.text = title
            redBox.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun tintBackground() {
        // E.g. opacity 0.5 gives 127, since 127.5 is truncated. The theme color's RGB is kept and
        // its own alpha replaced.
        val colorAlpha = (255 * opacity).toInt()
        val bkgRGB = if (DeviceUtils.isDarkMode(context)) {
            ContextCompat.getColor(context, R.color.toolbar_background_dark)
        } else {
            ContextCompat.getColor(context, R.color.toolbar_background)
        }
        setBackgroundColor(Color.argb(colorAlpha, Color.red(bkgRGB), Color.green(bkgRGB), Color.blue(bkgRGB)))
    }

    /**
     * Each icon is replaced by tintDrawable's LayerDrawable; because tintDrawable unwraps the top
     * layer, repeated calls do not stack layers.
     */
    fun tintMenuItems() {
        navigationIcon?.let { navDrawable ->
            navigationIcon = tintDrawable(navDrawable)
        }
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.let { icon ->
                menu.getItem(i).setIcon(tintDrawable(icon))
            }
        }
    }

    fun tintText() {
        // At opacity 0, dark mode uses black and light mode white; any other opacity uses the
        // theme text colors.
        val textColor = if (DeviceUtils.isDarkMode(context)) {
            if (opacityOverride == 0f) Color.BLACK else ContextCompat.getColor(context, R.color.torvalix_white)
        } else {
            if (opacityOverride == 0f) Color.WHITE else ContextCompat.getColor(context, R.color.theme_text)
        }
        tvTitle.setTextColor(textColor)
    }

    fun updateStatusBarTheme(fragment: Fragment) {
        // Only a fragment whose userVisibleHint is set touches the status bar. The flag passed is
        // false only for an opacity of exactly 0, so any partial opacity counts as not
        // transparent.
        if (fragment.userVisibleHint) {
            fragment.activity?.let { activity ->
                UiUtils.setStatusBarTheme(activity, opacityOverride != 0f)
            }
        }
    }

    /**
     * This overload leaves menu, padding and opacity untouched and applies no tint, so the back
     * icon keeps its untinted drawable unless a tint method runs later.
     */
    fun init(title: String?, enableBackButton: Boolean, backListener: View.OnClickListener?) {
        setTitle(title)
        if (enableBackButton) {
            setNavigationIcon(R.drawable.ic_toolbar_back)
            setNavigationOnClickListener(backListener)
        }
    }
}
