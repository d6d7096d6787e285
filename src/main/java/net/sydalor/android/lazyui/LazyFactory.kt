/*
 * Builds one title chip from the theme colors held by LocalApTheme. The modifier chain clips to a
 * 16 dp rounded shape, optionally draws a 1 dp border, handles the tap and then pads the content.
 * Inside the padding, a Row lays out the optional dot and a one-line title.
 */
package net.sydalor.android.lazyui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvalix.app.core.common.model.page.TitleData
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.theme3.LocalApTheme

/**
 * The title row's item composable, which titlerow.TrendingTitleRowsKt.TitleListContent calls for
 * each title (declared nowhere in the tree): a rounded, tappable label with the title, a live dot
 * before it for a live event, a border when the row shows borders, the lead entry's title in bold.
 */
object LazyFactory {
    /**
     * JvmStatic lets Java callers reach this as a static method on LazyFactory.
     */
    @JvmStatic
    @Composable
    fun TitleRowContent(
        title: TitleData,
        showBorders: Boolean,
        isFirst: Boolean,
        modifier: Modifier?,
        onItemClicked: (TitleData) -> Unit,
    ) {
        // The cast fails at runtime if the composition local holds any other type.
        val colors = LocalApTheme.LOCAL.current as ApThemeColors
        val shape = RoundedCornerShape(16.dp)
        // A null modifier starts from the empty Modifier. Clipping before clickable keeps the
        // press ripple inside the rounded corners.
        var box = (modifier ?: Modifier).clip(shape)
        if (showBorders) box = box.border(1.dp, Color(colors.buttonBorder.toULong()), shape)
        // Padding comes after clickable, so taps on the 12 by 6 dp padding still count;
        // onItemClicked receives this chip's title.
        Box(box.clickable { onItemClicked(title) }.padding(horizontal = 12.dp, vertical = 6.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                if (title.isLiveEvent) {
                    // The dot is shown only for live events, and spacedBy(4.dp) puts 4 dp between
                    // it and the text.
                    Box(Modifier.size(8.dp).background(Color(colors.statusError.toULong()), CircleShape))
                }
                // A long title is cut to one line ending in an ellipsis.
                Text(
                    title.title,
                    color = Color(colors.textPrimary.toULong()),
                    fontSize = 14.sp,
                    fontWeight = if (isFirst) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
