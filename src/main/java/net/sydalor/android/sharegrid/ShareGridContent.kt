/*
 * Fills a LazyGridScope with one item per entry of targets. Each item is composed by a
 * ShareTargetItems built from the targets, the label flag, the target callback and the
 * selected-app state.
 */
package net.sydalor.android.sharegrid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import net.sydalor.android.sharecard.ShareTargetItems

/** The share targets' grid content: one round button per target (ShareTargetItems). */
class ShareGridContent(
    kind: Int, private val targets: List<*>, private val onShareTarget: Function1<Any?, Any?>,
    private val selectedApp: MutableState<Any?>, private val showLabels: Boolean,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        val item = ShareTargetItems(targets, showLabels, onShareTarget, selectedApp)
        // Item indexes run from 0 to targets.size - 1, so an empty list adds no items.
        scope.items(targets.size) { index -> item.invoke(this, index, currentComposer, 0) }
    }
}
