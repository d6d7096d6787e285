/*
 * Draws a divider row: a line tinted for dark or light mode and inset on both sides by a dimension
 * resource, over a frame that is black in dark mode and white otherwise.
 */
package net.sydalor.android.article4

import android.view.View
import android.view.ViewGroup
import mnn.Android.R
import net.sydalor.android.tagged.StringUtils
import net.sydalor.android.logging.LogTree
import net.sydalor.android.viewbinding.FrameDividerBinding
import net.sydalor.android.viewholder.BindingAdapter

internal class DividerItem(
    private val isDarkMode: Boolean
) : BindingAdapter<FrameDividerBinding>() {
    /**
     * Holds a resource id, not a pixel value; bind resolves it to pixels.
     */
    private val dividerMarginRes: Int = R.dimen._20dp

    override fun getLayout(): Int = R.layout.divider_item

    override fun initializeViewBinding(view: View): FrameDividerBinding {
        return FrameDividerBinding.bind(view)
    }

    override fun bind(viewBinding: FrameDividerBinding, position: Int) {
        StringUtils.logWithTag(LogTree.instance, "FragmentLifecycle", DividerItem::class.java, " is visible")
        LogTree.log()


        viewBinding.divider.apply {

            val bgColor = if (isDarkMode) R.color.dividerDark else R.color.dividerLight
            setBackgroundColor(context.getColor(bgColor))

            // apply horizontal margins when a margin resource is set
            if (dividerMarginRes > 0) {
                val margin = context.resources.getDimensionPixelSize(this@DividerItem.dividerMarginRes)
                with(layoutParams as ViewGroup.MarginLayoutParams) {
                    marginStart = margin
                    marginEnd = margin
                    layoutParams = this
                }
            }
        }

        val bgColor = if (isDarkMode) R.color.black else R.color.white
        viewBinding.secondaryFrame.setBackgroundColor(viewBinding.root.context.getColor(bgColor))

    }
}
