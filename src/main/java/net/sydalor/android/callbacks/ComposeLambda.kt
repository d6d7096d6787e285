/*
 * Acts as one two-argument callback that stores up to six untyped values and an id, then casts
 * those values back to the types the branch chosen by id needs. Id 0 handles picking a video from
 * a playlist: it publishes the playlist, may send a tracking event, and then navigates or reports
 * that navigation is unavailable. Ids 1 and 3 run as composable bodies: they take a Composer and
 * change bits, remember a click handler, and draw a list or a read-more link. Every other id
 * forwards the stored values to a section item. Each branch expects the constructors to put values
 * in fixed positions.
 */
package net.sydalor.android.callbacks

import android.content.Context
import android.os.Bundle

import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.analytics.GtmModule
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.common.model.video.VideoModel
import com.torvalix.app.core.common.model.video.VideoPlaylistModel
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook

import mnn.Android.R

import net.sydalor.android.actions.ActionLambda
import net.sydalor.android.ad.DispatchLambda
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.feed.KitchenSinkListKt
import net.sydalor.android.navigation.ActivityExtensions
import androidx.compose.ui.text.TextStyle
import net.sydalor.android.news.SectionsUiKt
import net.sydalor.android.state.ListState
import androidx.compose.runtime.MutableState
import net.sydalor.android.text.TextComposable
import net.sydalor.android.textlayout.TextLayoutCallback
import net.sydalor.android.theme3.Palette
import net.sydalor.android.tracking.TrackingKt
import net.sydalor.android.display.DisplayUtils
import net.sydalor.android.video.VideoScreenHolder

/**
 * A value of the wrong type makes a cast in invoke throw ClassCastException, and a null does the
 * same where the cast is non-nullable, as in component1 as VideoScreenHolder.
 */
class ComposeLambda(
    @JvmField val component1: Any?,
    @JvmField val component2: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val id: Int
) : (Any?, Any?) -> Any? {

    /**
     * Passes its values through in the same positions, and the caller's id picks the branch.
     */
    constructor(
        component1: Any?, component2: Any?, third: (() -> Any?)?, fourth: (() -> Any?)?,
        fifth: ((Any?) -> Any?)?, sixth: Any?, flags: Int, id: Int
    ) : this(component1, component2, third, fourth, fifth, sixth, id)

    /**
     * The navigator goes into sixth and onItemClick into fifth, which matches how branch 1 reads
     * them, and the id is fixed at 1.
     */
    constructor(
        showAll: (() -> Any?)?, data: KitchenSinkData?, listState: ListState?, dispatcher: AnalyticsDispatcher?,
        navigator: NavigationHost?, onItemClick: (() -> Any?)?
    ) : this(showAll, data, listState, dispatcher, onItemClick, navigator, 1)

    override fun invoke(first: Any?, second: Any?): Any? {
        // Each id selects one of the callbacks merged into this class.
        when (id) {
            0 -> {
                val screenHolder = component1 as VideoScreenHolder
                val playlistModel = component2 as VideoPlaylistModel
                val gtmModule = third as GtmModule
                // These three casts allow null: a null dispatcher is still passed to tracking, and
                // a null navigator skips navigation.
                val dispatcher = fourth as AnalyticsDispatcher?
                val context = fifth as Context?
                val navigator = sixth as NavigationHost?
                first as VideoModel
                // The second argument becomes the startPosition entry of the navigation bundle.
                val startPosition = second as Int
                val playlist = playlistModel.playlist
                // Runs before any check, so the playlist is published even when no navigation
                // follows.
                screenHolder.playlistFlow.m(null, playlist)
                // Tracking fires only when the stored current screen is TOP_NEWS.
                if (CurrentScreenBook.read() == CurrentScreen.TOP_NEWS) {
                    TrackingKt.trackGtmEvent(net.sydalor.android.logging.LogTree.a, arrayOf<Any>(), dispatcher, gtmModule)
                }
                // If the context does not lead to a MainActivity, the branch ends with only the
                // playlist update and any tracking done.
                val activity = DisplayUtils.findActivity(context) as? MainActivity
                if (activity != null) {
                    // A ready activity navigates only if a navigator exists, and a not-ready one
                    // gets onNavigationUnavailable instead.
                    if (activity.isReady) {
                        if (navigator != null) {
                            val bundle: Bundle = net.sydalor.android.lx.d.u("startPosition" to startPosition)
                            (navigator as MainActivity).findNavController()
                                ?.c(R.id.verticalVideosFragment, bundle, null)
                        }
                    } else {
                        ActivityExtensions.onNavigationUnavailable(activity)
                    }
                }
            }
            1 -> {
                // showAll runs on each composition and must return a Boolean, so true gives
                // collapsed false and the full list.
                val showAll = component1 as () -> Any?
                val data = component2 as KitchenSinkData
                val listState = third as ListState?
                val dispatcher = fourth as AnalyticsDispatcher?
                val navigator = sixth as NavigationHost?
                val onItemClick = fifth as (() -> Any?)?
                val composer = (first as androidx.compose.runtime.Composer) as androidx.compose.runtime.Composer
                val changed = second as Int
                // The body runs only when shouldExecute accepts the change bits, and otherwise the
                // group is skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val collapsed = !(showAll() as Boolean)
                    // Null items give the shared empty list, and each item becomes a title entry
                    // built from its title and live event.
                    val entries = data.items
                        ?.map { item -> item.toTitle(item.title, true, item.liveEvent) }
                        ?.let { net.sydalor.android.z00.a.M(it) }
                        ?: net.sydalor.android.collections.CollectionUtils.EMPTY
                    // Reuses the remembered click handler unless one of its inputs changed.
                    val invalid = composer.changed(showAll) or composer.changedInstance(dispatcher) or composer.changedInstance(data) or
                        composer.changedInstance(navigator) or composer.changed(onItemClick)
                    // Because or does not short-circuit, all five change checks run on every pass.
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means no handler has been stored yet, as on the first
                    // composition.
                    if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                        // Built from the same five inputs that the change check watches, so the
                        // handler it stores reflects them.
                        val callback = DispatchLambda(showAll, dispatcher, data, navigator, onItemClick, 3)
                        composer.updateRememberedValue(callback)
                        onClick = callback
                    }
                    // The remembered handler is passed to the list as a one-argument click
                    // callback.
                    KitchenSinkListKt.KitchenSinkList(entries, collapsed, listState, onClick as (Any?) -> Any?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val expandedState = component1 as MutableState<*>?
                val onToggle = component2 as ((Any?) -> Any?)?
                val text = third as String?
                val style = fourth as a1?
                val firstRef = fifth as kotlin.jvm.internal.Ref.ObjectRef<*>?
                val secondRef = sixth as kotlin.jvm.internal.Ref.ObjectRef<*>?
                val composer = (first as androidx.compose.runtime.Composer) as androidx.compose.runtime.Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The label is "... " followed by the read-more string resource.
                    val label = "... " + net.sydalor.android.tasks3.WelredorHolder.getStringResource(composer, R.string.resizable_text_read_more)
                    // Only expandedState, onToggle and text cause the handler to be rebuilt.
                    val invalid = composer.changed(expandedState) or composer.changed(onToggle) or composer.changed(text)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                        // The handler holds the toggle callback, the text and the expanded state.
                        onClick = ActionLambda(onToggle, 21, text, expandedState)
                        composer.updateRememberedValue(onClick)
                    }
                    // Wraps the base Modifier so that clicking the label calls the remembered
                    // handler.
                    val clickable = net.sydalor.android.b2.p.k(
                        androidx.compose.ui.Modifier.Companion, false, null, null, onClick as () -> Any?, 15
                    )
                    val color = Palette.linkColor
                    // Draws the label with the style from fourth and the link colour, and its
                    // layout callback gets both object refs.
                    TextComposable.StyledText(
                        clickable, label, null, null, style, 0L, 0.0f, false,
                        net.sydalor.android.p4.r(color), TextLayoutCallback(2, firstRef, secondRef),
                        composer, 805306368, 492
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Covers every id other than 0, 1 and 3.
                val label = component1 as String?
                val composer = first as androidx.compose.runtime.Composer
                second as Int
                // Forwards the stored values unchanged, and only the Composer comes from the call
                // arguments.
                SectionsUiKt.SectionItem(
                    label, component2 as ((Any?) -> Any?)?, third as (() -> Any?)?, fourth as (() -> Any?)?,
                    fifth as ((Any?) -> Any?)?, sixth as androidx.compose.ui.Modifier?, composer,
                    net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1)
                )
            }
        }
        // Every branch ends here, so invoke returns Unit for any id.
        return Unit
    }
}
