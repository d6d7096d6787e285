@file:JvmName("SheetScaffoldCalls")
@file:OptIn(ExperimentalMaterial3Api::class)

package net.sydalor.android.signin2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The Material 3 bottom-sheet scaffold calls that the compiled SheetContent makes: their JVM names
// carry the mangling of Dp/Color parameters, which Java cannot call. Colors arrive as packed
// longs, sizes as floats in dp.

@Composable
fun rememberSheetState(
    initialValue: SheetValue?, confirmValueChange: Function1<SheetValue, Boolean>?, mask: Int,
): SheetState {
    // mask bits: initialValue 0, confirmValueChange 1, skipHiddenState 2; a set bit takes the
    // default. A given initial value may be Hidden, so a given skipHiddenState is false.
    return rememberStandardBottomSheetState(
        initialValue = if (mask and 1 == 0 && initialValue != null) initialValue else SheetValue.PartiallyExpanded,
        confirmValueChange = if (mask and 2 == 0 && confirmValueChange != null) confirmValueChange else { _ -> true },
        skipHiddenState = mask and 4 != 0,
    )
}

private fun slot(content: Function2<Composer, Int, Unit>?): (@Composable () -> Unit)? {
    if (content == null) return null
    val slot: @Composable () -> Unit = { content.invoke(currentComposer, 0) }
    return slot
}

@Composable
fun bottomSheetScaffold(
    sheetContent: Function3<ColumnScope, Composer, Int, Unit>, modifier: Modifier?,
    scaffoldState: BottomSheetScaffoldState, sheetPeekHeight: Float, sheetMaxWidth: Float, sheetShape: Shape,
    sheetContainerColor: Long, sheetContentColor: Long, sheetTonalElevation: Float, sheetShadowElevation: Float,
    sheetDragHandle: Function2<Composer, Int, Unit>?, sheetSwipeEnabled: Boolean,
    topBar: Function2<Composer, Int, Unit>?, containerColor: Long, contentColor: Long,
    content: Function3<PaddingValues, Composer, Int, Unit>,
) {
    // A null drag handle or top bar is drawn as none; a content color of 0 (the compiled call's
    // placeholder) takes the color that contrasts with its container.
    val sheetContainer = Color(sheetContainerColor.toULong())
    val container = Color(containerColor.toULong())
    BottomSheetScaffold(
        sheetContent = { sheetContent.invoke(this, currentComposer, 0) },
        modifier = modifier ?: Modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = Dp(sheetPeekHeight),
        sheetMaxWidth = Dp(sheetMaxWidth),
        sheetShape = sheetShape,
        sheetContainerColor = sheetContainer,
        sheetContentColor = if (sheetContentColor != 0L) Color(sheetContentColor.toULong()) else contentColorFor(sheetContainer),
        sheetTonalElevation = Dp(sheetTonalElevation),
        sheetShadowElevation = Dp(sheetShadowElevation),
        sheetDragHandle = slot(sheetDragHandle),
        sheetSwipeEnabled = sheetSwipeEnabled,
        topBar = slot(topBar),
        containerColor = container,
        contentColor = if (contentColor != 0L) Color(contentColor.toULong()) else contentColorFor(container),
        content = { padding -> content.invoke(padding, currentComposer, 0) },
    )
}
