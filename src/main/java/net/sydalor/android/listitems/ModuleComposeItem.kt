/*
 * Binds a Compose module row in one of two layouts chosen by viewType and hooks the row to module
 * tracking while it is on screen. getLayout and initializeViewBinding pick the layout and wrap the
 * inflated view in a binding class. bind then casts to that same class, so all three must take the
 * same viewType branch. On attach, the row's itemView, gtmModule and onHomePageModuleShown go to
 * ModuleViewTracker.track; on detach, the shown callback, cast to ModuleAnalytics, gets
 * referenceWrapper with the module id. host must be a CarouselListBData for viewType 2 and a
 * ComponentData for the rest.
 */
package net.sydalor.android.listitems

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import mnn.Android.R
import net.sydalor.android.analytics.ModuleAnalytics
import androidx.viewbinding.ViewBinding
import androidx.compose.runtime.internal.ComposableLambdaImpl
import net.sydalor.android.carousel.CarouselComposable
import net.sydalor.android.compose.ComposeRef
import net.sydalor.android.content.CarouselListBData
import net.sydalor.android.content.ComponentData
import kotlin.jvm.functions.Function1
import net.sydalor.android.logging.LogTree
import net.sydalor.android.modules.ModuleComposable
import com.xwray.groupie.GroupieViewHolder
import net.sydalor.android.tracking.ModuleViewTracker
import net.sydalor.android.viewbinding.DoubleComposeBinding
import net.sydalor.android.viewbinding.LinearPairComposeBinding
import net.sydalor.android.viewholder.BindingAdapter
import net.sydalor.android.viewholder.BindingViewHolder
import net.sydalor.android.views.ViewUtils

/**
 * The module rows that the obfuscated build merged into MultiTypeAdapter as view types 2 (the
 * list B carousel) and 3 (the first item of narrow list A): a Compose module whose visibility is
 * tracked while attached. Nothing in the tree builds them yet, and their content lambdas
 * (carousel.CarouselComposable, modules.ModuleComposable) are declared nowhere.
 */
class ModuleComposeItem : BindingAdapter {
    // 2 is the carousel, any other value the narrow list's first item
    val viewType: Int
    /**
     * Module data read by bind and the attach and detach hooks; a host of the wrong type for the
     * viewType fails there with ClassCastException, not in the constructor.
     */
    val host: Any?
    val payload: Any?
    val listener: Any?

    constructor(host: Any?, payload: Function1<*, *>?, listener: ComposeRef?, viewType: Int) {
        this.viewType = viewType
        this.host = host
        this.payload = payload
        this.listener = listener
    }

    override fun getLayout(): Int {
        // Only 2 picks the carousel layout; every other value, 3 included, gets the narrow list's
        // first item layout, the same split that initializeViewBinding and bind use.
        return when (viewType) {
            2 -> R.layout.carousel_list_b_item
            else -> R.layout.narrow_list_a_first_item
        }
    }

    override fun initializeViewBinding(v: View): ViewBinding {
        return when (viewType) {
            2 -> {
                // The carousel layout's root is the ComposeView itself, so one view fills both
                // slots of DoubleComposeBinding, and bind draws into it as secondaryComposeView.
                val composeView = v as ComposeView
                DoubleComposeBinding(composeView, composeView)
            }
            else -> {
                val container = v as LinearLayout
                val composeView = ViewUtils.findChildViewById<ComposeView>(v, R.id.narrow_list_a_first_item_compose_view)
                // Throws when the binding is created and names the missing id's resource, so a
                // layout without the ComposeView fails before bind runs.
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
            2 -> {
                holder as DoubleComposeBinding
                val composeView2 = holder.secondaryComposeView
                // On a recycled row the ComposeView can still hold a child from an earlier
                // setContent; on a first bind it has none, and the null check skips the call.
                composeView2.getChildAt(0)?.requestLayout()
                // setContent replaces any earlier composition with CarouselComposable built over
                // this item, wrapped in ComposableLambdaImpl with the tracked flag set to true.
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
                // Only the first item of the host's list is drawn; with an empty list nothing is
                // set, so a recycled view keeps what an earlier bind left in it.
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

    override fun onViewAttachedToWindow(holder: GroupieViewHolder) {
        // Only 2 and 3 start tracking; any other viewType only calls super, so a viewType of 1
        // shows the narrow layout but is never tracked.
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

    override fun onViewDetachedFromWindow(holder: GroupieViewHolder) {
        when (viewType) {
            2 -> {
                holder as BindingViewHolder
                super.onViewDetachedFromWindow(holder)
                val listBData = (host as CarouselListBData).content
                // The callback runs only when both gtmModule and onHomePageModuleShown are
                // non-null, and it must then be a ModuleAnalytics or the cast throws.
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
