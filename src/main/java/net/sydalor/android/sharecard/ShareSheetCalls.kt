@file:JvmName("ShareSheetCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.sharecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Compose layouts that the share sheet's compiled Java calls (through material.Surfaces,
// pagerviews.HorizontalPagers, grids.LazyGrids, LayoutModifiers.boxWithConstraints): their JVM
// names carry the mangling of Dp/Color parameters, which Java cannot call. Colors arrive as packed
// longs, sizes as floats in dp.

/** Material 3's Surface; a set bit of mask (modifier 0, shape 1, color 2, contentColor 3,
 * tonalElevation 4, shadowElevation 5) takes Material's default. */
@Composable
@NonSkippableComposable
fun surface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, content: Function2<Composer, Int, Unit>, mask: Int,
) {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    val container = if (given(2)) Color(color.toULong()) else MaterialTheme.colorScheme.surface
    Surface(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        shape = if (given(1) && shape != null) shape else RectangleShape,
        color = container,
        contentColor = if (given(3)) Color(contentColor.toULong()) else contentColorFor(container),
        tonalElevation = if (given(4)) Dp(tonalElevation) else Dp(0f),
        shadowElevation = if (given(5)) Dp(shadowElevation) else Dp(0f),
    ) { content.invoke(currentComposer, 0) }
}

@Composable
@NonSkippableComposable
fun boxWithConstraints(
    modifier: Modifier?, contentAlignment: Alignment?, content: Function3<BoxWithConstraintsScope, Composer, Int, Unit>,
) {
    BoxWithConstraints(modifier ?: Modifier, contentAlignment ?: Alignment.TopStart) {
        content.invoke(this, currentComposer, 0)
    }
}

@Composable
@NonSkippableComposable
fun horizontalPager(
    state: PagerState, modifier: Modifier?, contentPadding: PaddingValues?, pageSpacing: Float,
    content: Function4<PagerScope, Int, Composer, Int, Unit>,
) {
    HorizontalPager(
        state = state, modifier = modifier ?: Modifier, contentPadding = contentPadding ?: PaddingValues(Dp(0f)),
        pageSpacing = Dp(pageSpacing),
    ) { page -> content.invoke(this, page, currentComposer, 0) }
}

/** The share targets' grid: four columns, the given arrangement between rows and columns. */
@Composable
@NonSkippableComposable
fun lazyVerticalGrid(
    modifier: Modifier?, contentPadding: PaddingValues?, spacing: Arrangement.HorizontalOrVertical?,
    content: Function1<LazyGridScope, Unit>,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4), modifier = modifier ?: Modifier,
        contentPadding = contentPadding ?: PaddingValues(Dp(0f)),
        verticalArrangement = spacing ?: Arrangement.Top,
        horizontalArrangement = spacing ?: Arrangement.Start,
        content = { content.invoke(this) },
    )
}

/** Whether the sheet is shown: the sheet's content composes only while visible is set. */
@Composable
@NonSkippableComposable
fun sheetHost(visible: Boolean, content: Function2<Composer, Int, Unit>) {
    if (visible) {
        content.invoke(currentComposer, 0)
    }
}
