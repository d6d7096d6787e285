package net.sydalor.android.listitems

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView
import com.torvalix.app.ui.sections.LocalNewsFragment
import java.util.Locale
import mnn.Android.R
import net.sydalor.android.analytics.ModuleAnalytics
import androidx.viewbinding.ViewBinding
import androidx.compose.runtime.internal.ComposableLambdaImpl
import net.sydalor.android.carousel.CarouselComposable
import net.sydalor.android.compose.ComposeRef
import net.sydalor.android.content.CarouselListBData
import net.sydalor.android.content.ComponentData
import net.sydalor.android.coroutines.DispatchingThunk
import kotlin.jvm.functions.Function1
import net.sydalor.android.logging.LogTree
import net.sydalor.android.modules.ModuleComposable
import com.xwray.groupie.GroupieViewHolder
import net.sydalor.android.ui4.ActivityHelper
import net.sydalor.android.tracking.ModuleViewTracker
import net.sydalor.android.viewbinding.DoubleComposeBinding
import net.sydalor.android.viewbinding.LinearPairComposeBinding
import net.sydalor.android.viewbinding.LocalNewsHeaderBinding
import net.sydalor.android.viewbinding.LocalNewsSetupBinding
import net.sydalor.android.viewholder.BindingAdapter
import net.sydalor.android.viewholder.BindingViewHolder
import net.sydalor.android.views.ViewUtils

/**
 * One adapter class serves four list item variants; viewType picks the layout, the binding and the
 * bind logic, and host, payload and listener are cast to different types per variant, so each
 * constructor must pair them with the viewType that expects them.
 */
class MultiTypeAdapter : BindingAdapter {
    // Selects which list item variant this instance lays out and binds
    val viewType: Int
    val host: Any?
    val payload: Any?
    @JvmField
    val listener: Any?

    constructor(host: Any?, payload: Function1?, listener: ComposeRef?, viewType: Int) {
        this.viewType = viewType
        this.host = host
        this.payload = payload
        this.listener = listener
    }

    /**
     * Setup variant: viewType 1 casts host to Context and payload to ColorTheme in bind.
     */
    constructor(context: Context?, theme: ColorTheme, fragment: LocalNewsFragment?) {
        viewType = 1
        host = context
        payload = theme
        this.listener = fragment
    }

    /**
     * Header variant: viewType 0 casts host to Context, payload to String (the location label) and
     * listener to DispatchingThunk (run when the title is tapped).
     */
    constructor(ctx: MainActivity, listener: String?, boolean: DispatchingThunk?) {
        viewType = 0
        host = ctx
        payload = listener
        this.listener = boolean
    }

    /**
     * Any viewType other than 0, 1 or 2 falls through to the narrow list layout, so the same
     * fallback applies in initializeViewBinding and bind.
     */
    override fun getLayout(): Int {
        return when (viewType) {
            0 -> R.layout.local_news_header_list_item
            1 -> R.layout.local_news_setup_list_item
            2 -> R.layout.carousel_list_b_item
            else -> R.layout.narrow_list_a_first_item
        }
    }

    /**
     * The cast of v must match the root of the layout chosen by getLayout for the same viewType,
     * or a ClassCastException is thrown.
     */
    override fun initializeViewBinding(v: View): ViewBinding {
        return when (viewType) {
            0 -> {
                // id always holds the view currently being looked up, so when a lookup fails the
                // exception below names the first missing child.
                var id = R.id.backgroundLine
                val backgroundLine = ViewUtils.findChildViewById<View>(v, R.id.backgroundLine)
                if (backgroundLine != null) {
                    val container = v as LinearLayout
                    id = R.id.locationArrow
                    val locationArrow = ViewUtils.findChildViewById<ImageView>(v, R.id.locationArrow)
                    if (locationArrow != null) {
                        id = R.id.locationTextView
                        val locationTextView = ViewUtils.findChildViewById<ScaledExcerptTextView>(v, R.id.locationTextView)
                        if (locationTextView != null) {
                            id = R.id.prompt
                            val prompt = ViewUtils.findChildViewById<View>(v, R.id.prompt)
                            if (prompt != null) {
                                id = R.id.textTitle
                                val textTitle = ViewUtils.findChildViewById<ScaledHeadlineTextView>(v, R.id.textTitle)
                                if (textTitle != null) {
                                    id = R.id.topBar
                                    val topBar = ViewUtils.findChildViewById<FrameLayout>(v, R.id.topBar)
                                    if (topBar != null) {
                                        // The root LinearLayout is passed twice, once as the
                                        // binding root and once as the container field.
                                        return LocalNewsHeaderBinding(container, backgroundLine, container, locationArrow,
                                                locationTextView, prompt, textTitle, topBar)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is absent; the layout and this binding are
                // out of step.
                val resourceName = v.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val container = v as ConstraintLayout
                var id = R.id.setUpButton
                val setUpButton = ViewUtils.findChildViewById<Button>(v, R.id.setUpButton)
                if (setUpButton != null) {
                    id = R.id.textPrompt
                    val textPrompt = ViewUtils.findChildViewById<ScaledExcerptTextView>(v, R.id.textPrompt)
                    if (textPrompt != null) {
                        return LocalNewsSetupBinding(container, container, setUpButton, textPrompt)
                    }
                }
                val resourceName = v.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                // The root itself is the ComposeView, so it fills both binding slots.
                val composeView = v as ComposeView
                DoubleComposeBinding(composeView, composeView)
            }
            else -> {
                val container = v as LinearLayout
                val composeView = ViewUtils.findChildViewById<ComposeView>(v, R.id.narrow_list_a_first_item_compose_view)
                if (composeView == null) {
                    val resourceName = v.resources.getResourceName(R.id.narrow_list_a_first_item_compose_view)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                LinearPairComposeBinding(container, container, composeView)
            }
        }
    }

    override fun bind(holder: ViewBinding, position: Int) {
        when (viewType) {
            0 -> {
                holder as LocalNewsHeaderBinding
                val context = host as Context
                val view: View = holder.backgroundLine
                val container = holder.container
                val locationArrow = holder.locationArrow
                val locationTextView = holder.locationTextView
                val textTitle = holder.textTitle
                // The header follows the activity's dark mode flag, not the ColorTheme used by the
                // setup variant.
                val isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()
                if (isDarkMode) {
                    container.setBackgroundColor(context.getColor(R.color.black))
                    locationTextView.setTextColor(context.getColor(R.color.white))
                    textTitle.setTextColor(context.getColor(R.color.white))
                    textTitle.compoundDrawableTintList = context.getColorStateList(R.color.white)
                    locationArrow.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)))
                    // The colour filter is set only in dark mode and never cleared in light mode,
                    // so a recycled view that was bound dark keeps the white filter.
                    locationArrow.setColorFilter(context.getColor(R.color.white))
                    view.setBackgroundColor(context.getColor(R.color.dividerDark))
                } else {
                    container.setBackgroundColor(context.getColor(R.color.white))
                    locationTextView.setTextColor(context.getColor(R.color.black))
                    textTitle.setTextColor(context.getColor(R.color.black))
                    textTitle.compoundDrawableTintList = context.getColorStateList(R.color.black)
                    locationArrow.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.black)))
                    view.setBackgroundColor(context.getColor(R.color.dividerLight))
                }
                textTitle.setOnClickListener {
                    (listener as DispatchingThunk).invoke()
                }
                // Only the first character is title-cased, using the default locale; for example
                // "springfield" becomes "Springfield". An empty string stays empty.
                locationTextView.text = (payload as String).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }

            1 -> {
                holder as LocalNewsSetupBinding
                val context = host as Context
                val container = holder.container
                val textPrompt = holder.textPrompt
                val setUpButton = holder.setUpButton
                // The button text is black under both themes; only the background and prompt text
                // switch.
                when (payload as ColorTheme) {
                    ColorTheme.DAY -> {
                        container.setBackgroundResource(R.color.white)
                        textPrompt.setTextColor(context.getColor(R.color.black))
                        setUpButton.setTextColor(context.getColor(R.color.black))
                    }

                    ColorTheme.NIGHT -> {
                        container.setBackgroundResource(R.color.black)
                        textPrompt.setTextColor(context.getColor(R.color.white))
                        setUpButton.setTextColor(context.getColor(R.color.black))
                    }
                }
                // Tag 6 selects the action ItemClickListener runs for the setup button.
                setUpButton.setOnClickListener(ItemClickListener(this, 6))
            }

            2 -> {
                holder as DoubleComposeBinding
                val composeView2 = holder.secondaryComposeView
                // Re-layout of the previously composed child is requested before the content is
                // replaced, so a recycled view measures again.
                composeView2.getChildAt(0)?.requestLayout()
                composeView2.setContent(
                        ComposableLambdaImpl(
                                1959316077,
                        CarouselComposable(this, 0), true
                ))
            }

            else -> {
                holder as LinearPairComposeBinding
                LogTree.log("FragmentLifecycle")
                LogTree.trace()
                // With no items nothing is bound, and a recycled view keeps its previous content
                // and background.
                val firstItem = (host as ComponentData).items.firstOrNull()
                if (firstItem != null) {
                    val secondaryLinear = holder.secondaryLinear
                    secondaryLinear.setBackgroundColor(if ((host as ComponentData).isDarkMode) Color.BLACK else Color.WHITE)
                    holder.composeView.let { composeView ->
                        composeView.getChildAt(0)?.requestLayout()
                        composeView.setContent(ComposableLambdaImpl(
                            -1578811919,
                                ModuleComposable(this, firstItem), true
                        ))
                    }
                }
            }
        }
    }

    /**
     * Only variants 2 and 3 report module visibility; super runs first in every branch. Variant 2
     * reads its module from CarouselListBData.content, variant 3 from ComponentData directly.
     */
    override fun onViewAttachedToWindow(holder: GroupieViewHolder) {
        when (viewType) {
            2 -> {
                holder as BindingViewHolder
                super.onViewAttachedToWindow(holder)
                val listBData = (host as CarouselListBData).content
                ModuleViewTracker.track(holder.itemView, listBData.gtmModule, listBData.onHomePageModuleShown)
            }
            3 -> {
                holder as BindingViewHolder
                super.onViewAttachedToWindow(holder)
                val componentData = host as ComponentData
                ModuleViewTracker.track(holder.itemView, componentData.gtmModule, componentData.onHomePageModuleShown)
            }
            else -> super.onViewAttachedToWindow(holder)
        }
    }

    /**
     * The detach call is made only when both the module and the shown callback are non-null, so it
     * is skipped for items with no analytics module.
     */
    override fun onViewDetachedFromWindow(holder: GroupieViewHolder) {
        when (viewType) {
            2 -> {
                holder as BindingViewHolder
                super.onViewDetachedFromWindow(holder)
                val listBData = (host as CarouselListBData).content
                listBData.gtmModule?.let { module ->
                    listBData.onHomePageModuleShown?.let { tracker ->
                        (tracker as ModuleAnalytics).referenceWrapper(module.gtmModuleId)
                    }
                }
            }
            3 -> {
                holder as BindingViewHolder
                super.onViewDetachedFromWindow(holder)
                val componentData = host as ComponentData
                componentData.gtmModule?.let { module ->
                    componentData.onHomePageModuleShown?.let { tracker ->
                        (tracker as ModuleAnalytics).referenceWrapper(module.gtmModuleId)
                    }
                }
            }
            else -> super.onViewDetachedFromWindow(holder)
        }
    }
}
