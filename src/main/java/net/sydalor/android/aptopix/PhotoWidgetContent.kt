package net.sydalor.android.aptopix

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.ui.widgets.photos.AptopixPhoto
import com.torvalix.app.ui.widgets.photos.prefetchImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mnn.Android.R
import net.sydalor.android.environment.AppEnvironment

/** What the photo widget draws: the selected photo and its loaded image (null until loaded). */
data class PhotoWidgetState(val photo: AptopixPhoto?, val bitmap: Bitmap?)

/**
 * The photo widget's content: follows the selected photo from [photos], loads its image each time
 * it changes (the last loaded photo stays shown until then), and opens the app's photography page
 * on a tap.
 */
@Composable
fun PhotoWidgetContent(photos: Flow<AptopixPhoto?>, initialPhoto: AptopixPhoto?, initialState: PhotoWidgetState, context: Context) {
    val currentPhoto by photos.collectAsState(initialPhoto)
    val state by produceState(initialState, currentPhoto, context) {
        val image = currentPhoto?.apImage
        value = PhotoWidgetState(currentPhoto, image?.let { withContext(Dispatchers.IO) { prefetchImage(context, it) } })
    }
    val heading = context.getString(R.string.photography_widget_heading)
    val headingShort = context.getString(R.string.photography_widget_heading_short)
    val emptyText = context.getString(R.string.photography_widget_empty)
    val photo = state.photo
    // FLAG_ACTIVITY_NEW_TASK: the widget starts it from outside any activity.
    val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(AppEnvironment.wwwUrl() + "/photography"), context, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra("photo_widget_click", true)
        .putExtra("photo_widget_title", photo?.title)
    PhotoCard(heading, headingShort, emptyText, photo?.location, state.bitmap, photo != null, actionStartActivity(openIntent))
}

/**
 * The photo over the whole widget (16 dp corners) with the heading and the photo's location on a
 * dark label below; the short heading when the full one would be drawn under 11 sp; the empty
 * text while there is no photo.
 */
@Composable
private fun PhotoCard(heading: String, headingShort: String, emptyText: String, location: String?, bitmap: Bitmap?, hasPhoto: Boolean, onClick: Action) {
    val labelColor = Color(0xFF101010)
    val width = LocalSize.current.width.value.takeIf { it > 0f } ?: 240f
    val title = if (width * 0.7f / (heading.length * 0.58f) >= 11f) heading else headingShort
    Box(
        modifier = GlanceModifier.fillMaxSize().background(labelColor).cornerRadius(16.dp).clickable(onClick),
        contentAlignment = Alignment.BottomStart,
    ) {
        if (hasPhoto && bitmap != null) {
            Image(ImageProvider(bitmap), contentDescription = location, contentScale = ContentScale.Crop, modifier = GlanceModifier.fillMaxSize())
        } else {
            Box(modifier = GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(emptyText, style = TextStyle(color = ColorProvider(Color.White), fontSize = 13.sp))
            }
        }
        Column(modifier = GlanceModifier.fillMaxWidth().background(labelColor).padding(horizontal = 12.dp, vertical = 10.dp)) {
            Text(title, style = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp, fontWeight = FontWeight.Bold), maxLines = 1)
            if (hasPhoto && !location.isNullOrEmpty()) {
                Text(location, style = TextStyle(color = ColorProvider(Color.White), fontSize = 11.sp), maxLines = 1)
            }
        }
    }
}
