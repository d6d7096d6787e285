package net.sydalor.android.image2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import mnn.Android.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * The Compose calls ImageKt makes in their compiled form (dp as a plain float, packed colours as
 * longs, composer and change word last).
 */
object ImageCalls {
    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    @JvmStatic
    fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    /** The image's rounded corners: the modifier clipped to [shape]. */
    @JvmStatic
    fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** An empty box on [modifier] (its background is the placeholder). */
    @Composable
    @JvmStatic
    fun box(modifier: Modifier) {
        Box(modifier)
    }

    /** The loading state: a 32 dp indicator centred in a box on [modifier]. */
    @JvmStatic
    fun loading(modifier: Modifier): @Composable () -> Unit = {
        Box(modifier) { CircularProgressIndicator(Modifier.align(Alignment.Center).size(32.dp)) }
    }

    /** The retry button: a filled button with a hairline border, [shape] and even [padding] in dp. */
    @Composable
    @JvmStatic
    fun button(onClick: () -> Unit, modifier: Modifier, shape: Shape, containerColor: Long, borderColor: Long,
               padding: Float, content: @Composable RowScope.() -> Unit) {
        Button(onClick, modifier, shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong())),
            border = BorderStroke(0.dp, Color(borderColor.toULong())),
            contentPadding = PaddingValues(padding.dp), content = content)
    }

    /** The retry button's content: the expand icon filling the button, no description. */
    @JvmStatic
    fun expandIcon(): @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_expand), "", Modifier.fillMaxSize())
    }
}
