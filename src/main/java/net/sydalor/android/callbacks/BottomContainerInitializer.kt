/*
 * Fills a FrameLayout with a horizontally scrolling list built from KitchenSinkData, and works as
 * a (FrameLayout) -> Unit. A null item list leaves the container alone, and an empty list hides
 * it. Any other list shows it and adds a new RecyclerView backed by a GroupieAdapter. Each item is
 * copied with the data set's hideDate. HTML-embed items are added through KitchenSinkListBuilder;
 * all others become PromoItems, each with its own ScreenClickListener.
 */
package net.sydalor.android.callbacks

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.xwray.groupie.GroupieAdapter
import net.sydalor.android.ads.AdUnit
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.listitems.PromoItem
import net.sydalor.android.rendering.OnScreenRenderer
import net.sydalor.android.views.hide
import net.sydalor.android.views.show

/**
 * Fills the bottom container with a horizontal list of the kitchen sink items.
 */
internal class BottomContainerInitializer(
    private val kitchenSinkData: KitchenSinkData,
    private val activity: Activity,
    private val adUnit: AdUnit,
    private val isCompact: Boolean,
    private val renderer: OnScreenRenderer,
    private val colorTheme: ColorTheme,
    private val tracker: AnalyticsDispatcher,
    private val listener: ControllerAccessor
) : (FrameLayout) -> Unit {

    /**
     * Each call adds another RecyclerView to bottomContainer and does not remove views that are
     * already there.
     */
    override fun invoke(bottomContainer: FrameLayout) {
        val items = kitchenSinkData.items
        // A null list falls through with no branch taken, so the container's visibility stays as
        // it was.
        if (items != null) {
            if (items.isEmpty()) {
                bottomContainer.hide()
            } else {
                bottomContainer.show()
                val horizontalRecyclerView = RecyclerView(activity)
                bottomContainer.addView(horizontalRecyclerView)
                val sectionAdapter = GroupieAdapter()
                horizontalRecyclerView.apply {
                    adapter = sectionAdapter
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                sectionAdapter.reset()
                items.forEachIndexed { index, item ->
                    val supplyItem = item.copy(hideDate = kitchenSinkData.hideDate)
                    if (item.htmlEmbed != null) {
                        // isFirst and isLast come from the index: with three items, index 0 is
                        // first and index 2 is last, and a single item is both.
                        KitchenSinkListBuilder.addHtmlEmbedItem(
                            activity = activity,
                            sectionAdapter = sectionAdapter,
                            selfPromoItem = supplyItem,
                            adUnit = adUnit,
                            editionWrapper = true,
                            isCompact = isCompact,
                            renderer = renderer,
                            isFirst = index == 0,
                            isLast = index == items.size - 1
                        )
                    } else {
                        // This local name shadows the ControllerAccessor property, which is why
                        // the constructor argument below is written as this.listener.
                        val listener =
                            ScreenClickListener(
                                kitchenSinkData,
                                tracker,
                                supplyItem,
                                this.listener,
                                item,
                                items
                            )
                        sectionAdapter.addItem(
                            PromoItem(
                                activity = activity,
                                selfPromoItem = supplyItem,
                                colorTheme = colorTheme,
                                listener = listener
                            )
                        )
                    }
                }
            }
        }
    }


}
