@file:JvmName("SheetCalls")

package net.sydalor.android.callbacks5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Material 3's modal bottom sheet as the compiled Java (MaterialBottomSheet) calls it: ModalBottomSheet's JVM name
// carries the mangling of its Dp/Color parameters, which Java cannot call. Colors arrive as packed
// longs, sizes as floats in dp; a set bit of the caller's default mask takes the Material default.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSheetState(skipPartiallyExpanded: Boolean): SheetState =
    rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modalBottomSheet(
    onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float,
    shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long,
    dragHandle: Function2<Composer, Int, Unit>?, contentWindowInsets: Function2<Composer, Int, WindowInsets>?,
    properties: ModalBottomSheetProperties?, content: Function3<ColumnScope, Composer, Int, Unit>, mask: Int,
) {
    // The mask's bits follow the caller's parameter list: onDismissRequest 0, modifier 1,
    // sheetState 2, sheetMaxWidth 3, sheetGesturesEnabled 4 (not in this Material version),
    // shape 5, containerColor 6, contentColor 7, tonalElevation 8, scrimColor 9, dragHandle 10,
    // contentWindowInsets 11, properties 12, content 13.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    val container = if (given(6)) Color(containerColor.toULong()) else BottomSheetDefaults.ContainerColor
    val defaultHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
    val givenHandle: @Composable () -> Unit = { dragHandle?.invoke(currentComposer, 0) }
    val handle = if (!given(10)) defaultHandle else if (dragHandle == null) null else givenHandle
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = if (given(1) && modifier != null) modifier else Modifier,
        sheetState = if (given(2) && sheetState != null) sheetState else rememberModalBottomSheetState(),
        sheetMaxWidth = if (given(3)) Dp(sheetMaxWidth) else BottomSheetDefaults.SheetMaxWidth,
        shape = if (given(5) && shape != null) shape else BottomSheetDefaults.ExpandedShape,
        containerColor = container,
        contentColor = if (given(7)) Color(contentColor.toULong()) else contentColorFor(container),
        tonalElevation = if (given(8)) Dp(tonalElevation) else Dp(0f),
        scrimColor = if (given(9)) Color(scrimColor.toULong()) else BottomSheetDefaults.ScrimColor,
        dragHandle = handle,
        contentWindowInsets = {
            if (given(11) && contentWindowInsets != null) contentWindowInsets.invoke(currentComposer, 0)
            else BottomSheetDefaults.windowInsets
        },
        properties = if (given(12) && properties != null) properties else ModalBottomSheetDefaults.properties,
    ) {
        content.invoke(this, currentComposer, 0)
    }
}
