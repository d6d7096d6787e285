package net.sydalor.android.adsignals

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torvalix.app.core.common.model.graphql.ListStyle
import kotlin.coroutines.CoroutineContext

/**
 * Small shared helpers the feed rows, the widgets and the background jobs call: joining coroutine
 * contexts, reading a drawable, turning a module's style name into its list style.
 */
object ApplicationContexts {

    /** The warning icon of the sign-in screens, built on first use and kept. */
    @JvmField
    var warningIcon: ImageVector? = null

    /** The two contexts joined; an element of [second] replaces one of the same key in [first]. */
    @JvmStatic
    fun plus(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    /** As [plus], for a context and one more element. */
    @JvmStatic
    fun plusContext(context: CoroutineContext, element: CoroutineContext): CoroutineContext = context + element

    /** The drawable of the resource id, themed by the context. */
    @JvmStatic
    fun getDrawable(resId: Int, context: Context): Drawable? = AppCompatResources.getDrawable(context, resId)

    /** A length in density-independent pixels, boxed for the Java callers. */
    @JvmStatic
    fun dp(value: Float): Dp? = value.dp

    /**
     * The list style named by a module's style field; the names are the styles' own names, and an
     * unknown or missing name is the default style.
     */
    @JvmStatic
    fun toListStyle(name: String?): ListStyle = ListStyle.entries.firstOrNull { it.name == name } ?: ListStyle.Default

    /**
     * Whether a link tapped in an article's web view goes to the browser instead: documents the
     * web view cannot show (PDF).
     */
    @JvmStatic
    fun shouldOpenExternally(link: String): Boolean =
        android.net.Uri.parse(link).path.orEmpty().endsWith(".pdf", ignoreCase = true)
}
