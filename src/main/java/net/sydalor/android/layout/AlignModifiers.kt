@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.layout

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** ColumnScope.align(alignment) on a fresh modifier: the child's place across its column. */
class HorizontalAlignModifier(alignment: Alignment.Horizontal) : Modifier by columnAlign(alignment)

/** RowScope.align(alignment) on a fresh modifier: the child's place across its row. */
class VerticalAlignModifier(alignment: Alignment.Vertical) : Modifier by rowAlign(alignment)

private fun columnAlign(alignment: Alignment.Horizontal): Modifier = with(ColumnScopeInstance) { Modifier.align(alignment) }

private fun rowAlign(alignment: Alignment.Vertical): Modifier = with(RowScopeInstance) { Modifier.align(alignment) }

/** RowScope.weight on a fresh modifier (filling). */
object RowWeights {
    @JvmStatic
    fun weight(weight: Float): Modifier = with(RowScopeInstance) { Modifier.weight(weight, true) }
}
