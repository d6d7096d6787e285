/*
 * Routes one two-argument call to one of many bodies chosen by caseIndex, which is fixed at
 * construction. target and capturedArg hold the captured values and first and second are the
 * call-time arguments, each cast to the types its case expects. Most cases are composable restart
 * or content bodies that take a Composer and a changed-flags Int. The others apply scroll deltas,
 * fold context elements into an array, fill text context menus, size grid columns, open a tapped
 * article link, or, in the fallback, register slot-table observers. Case 10 builds a case 11
 * instance for subcomposition, and cases 15, 13 and 10 return measure results rather than
 * UnitResult.INSTANCE.
 */
package net.sydalor.android.title

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData
import com.torvalix.app.ui.article.presentation.BookmarkListFragment
import com.lansano.otpublishers.headless.UI.UIProperty.b
import net.sydalor.android.references.NullaryReference
import mnn.Android.R
import net.sydalor.android.about.AboutComposables
import net.sydalor.android.aboutstate.AboutError
import net.sydalor.android.aboutstate.AboutSuccess
import net.sydalor.android.aboutstate.AboutToolbarState
import net.sydalor.android.aboutstate.AboutUiState
import net.sydalor.android.analytics.ArticleTracker
import net.sydalor.android.articles.ArticleComposables
import net.sydalor.android.base.UnitResult
import net.sydalor.android.bookmarks.BookmarksError
import net.sydalor.android.bookmarks.BookmarksLoading
import net.sydalor.android.bookmarks.BookmarksState
import net.sydalor.android.bookmarkviews.BookmarkComposables
import net.sydalor.android.boxes.BoxConstraintsScope
import androidx.compose.foundation.layout.Arrangement.Horizontal
import net.sydalor.android.buttons.ButtonComposables
import net.sydalor.android.checks.Preconditions
import net.sydalor.android.collections.CallbackSet
import androidx.compose.runtime.internal.ComposableLambda
import net.sydalor.android.containers.ContainerComposables
import kotlin.coroutines.CoroutineContext
import net.sydalor.android.context.ExecutionContextElement
import net.sydalor.android.contextmenu.MenuBuilder
import net.sydalor.android.coroutines.TaskScope
import net.sydalor.android.effects.DisposeLambda
import net.sydalor.android.fling.ScrollingLogic
import net.sydalor.android.functions.Action2
import net.sydalor.android.gridcells.GridCellsResult
import net.sydalor.android.grids.FixedColumns
import net.sydalor.android.headers.HeaderData
import net.sydalor.android.headerviews.HeaderComposables
import net.sydalor.android.lambdas.BiCaptureLambda
import net.sydalor.android.layout.MeasureBlock
import net.sydalor.android.layout.SubcomposeScope
import net.sydalor.android.lazylayout.CachedItemContent
import net.sydalor.android.lazylayout.ItemContent
import net.sydalor.android.lazylayout.ItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import net.sydalor.android.lazylayout.ItemScope
import androidx.compose.ui.layout.MeasurePolicy
import net.sydalor.android.lazylayout.LayoutMeasureScope
import net.sydalor.android.links.LinkComposables
import net.sydalor.android.liveblog.TabComposables
import net.sydalor.android.media.MediaItem
import net.sydalor.android.menu.MenuItems
import net.sydalor.android.menu.TextMenuState
import net.sydalor.android.menus.MenuActionLambda
import net.sydalor.android.models.ArticleModel
import androidx.compose.ui.Modifier
import net.sydalor.android.navigation.ArticleNavigator
import net.sydalor.android.reflection.CallableFunction
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import net.sydalor.android.rows.ContentRow
import net.sydalor.android.rows.RowContent
import androidx.compose.runtime.Composer
import net.sydalor.android.runtime.NodeLifecycleCallback
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserver
import net.sydalor.android.state3.ComposerUtils
import net.sydalor.android.runtime.SlotWriter
import net.sydalor.android.runtime.StateValue
import net.sydalor.android.scrolling.ScrollHandler
import net.sydalor.android.slots.ContentSlot
import net.sydalor.android.slots.ContentStyle
import net.sydalor.android.slots.MediaSlot
import net.sydalor.android.slots.StyledSlot
import net.sydalor.android.surfaces.SurfaceContent
import net.sydalor.android.textfield.TextFieldSelection
import net.sydalor.android.textmodel.AnnotatedText
import net.sydalor.android.textmodel.PackedRange
import net.sydalor.android.textmodel.RangeUtils
import net.sydalor.android.textmodel.TextStyleSpec
import net.sydalor.android.texts.TextComposables
import net.sydalor.android.tiles.TileComposables
import net.sydalor.android.tilemodels.TileData
import net.sydalor.android.tracking.LinkSource
import net.sydalor.android.unit.Constraints
import net.sydalor.android.units.DensityScope

/**
 * Two-argument lambda that dispatches on [caseIndex] to one of several captured bodies.
 */
class LambdaWrapper(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val capturedArg: Any?,
) : Action2 {
    /**
     * This constructor takes target and capturedArg first and caseIndex last. marker is accepted
     * but dropped, so instances that differ only in marker behave the same.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        target: Any?,
        capturedArg: Any?,
        marker: Int,
        caseIndex: Int,
    ) : this(caseIndex, target, capturedArg)

    /**
     * A caseIndex paired with the wrong values fails with ClassCastException at the first cast
     * that does not match, not at construction. Casts to generic or function types check only the
     * raw class, so a mismatch in element or parameter types shows up later.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (caseIndex) {
            // This is the restart body for SurfaceBody. The incoming changed value is cast but not
            // read, and the flags handed on come from ComposerUtils.updateChangedFlags on a fixed
            // constant. Cases 27, 24, 22, 21, 19, 18, 17, 12, 8, 6, 5, 1 and 0 use the same
            // forwarding shape.
            28 -> {
                val surface = target as SurfaceContent
                val content = capturedArg as ComposableLambda
                val composer = first as Composer
                // This cast only checks that the argument is an Int; its value never reaches the
                // call below.
                second as Int
                surface.SurfaceBody(content, composer, ComposerUtils.updateChangedFlags(7))
                UnitResult.INSTANCE
            }

            // This is the restart body for Link, with the url and its click callback captured when
            // the instance was built.
            27 -> {
                val url = target as String
                val onUrlClick = capturedArg as (Any?) -> Any?
                val composer = first as Composer
                second as Int
                LinkComposables.Link(url, onUrlClick, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            // This is a fold step that copies context elements into an array. first is the
            // accumulator and is only type-checked; each call stores the element at index.value
            // and then increments it. Starting from 0, three calls fill slots 0, 1 and 2 and leave
            // index at 3. The array must have room for every folded element, or the store throws
            // ArrayIndexOutOfBoundsException.
            26 -> {
                val contexts = target as Array<CoroutineContext>
                val index = capturedArg as IntRef
                first as UnitResult
                val element = second as ExecutionContextElement
                contexts[index.value++] = element
                UnitResult.INSTANCE
            }

            // offset records how much movement has already been applied, so only the difference to
            // the new position is requested. With offset 10 and position 25 the delta is 15. If
            // scrollBy consumes 12, offset becomes 22, and the unconsumed 3 stays part of the next
            // call's delta. The second Float is type-checked but unused.
            25 -> {
                val offset = target as FloatRef
                val logic = capturedArg as ScrollingLogic
                val position = first as Float
                second as Float
                val delta = position - offset.value
                val consumed = logic.scrollScope.scrollBy(delta)
                offset.value += consumed
                UnitResult.INSTANCE
            }

            // This is the restart body for AboutToolbar, with the back callback and toolbar state
            // captured.
            24 -> {
                val onBack = target as () -> Any?
                val toolbarState = capturedArg as AboutToolbarState
                val composer = first as Composer
                second as Int
                AboutComposables.AboutToolbar(onBack, toolbarState, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            // Picks the About body from the current state value. AboutError shows the error
            // content and AboutSuccess shows its items. null or any other subtype throws
            // NoWhenBranchMatchedException.
            23 -> {
                val onRetry = target as () -> Any?
                val state = capturedArg as StateValue<*>
                val composer = first as Composer
                val changed = second as Int
                val composerState = composer as Composer
                // This is the Compose skip check. The body runs unless the low two bits of changed
                // equal 2, and bit 0 is passed along. When the body does not run, skipToGroupEnd
                // keeps this group's previous output. Cases 20, 16, 14, 11 and 2 use the same
                // guard.
                if (composerState.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val value = state.value as AboutUiState?
                    if (value is AboutError) {
                        // Each branch sits in its own replace group with a distinct key. Switching
                        // between error and success therefore replaces the group's slots instead
                        // of reusing the other branch's.
                        composerState.startReplaceGroup(-1079789273)
                        AboutComposables.AboutErrorContent(onRetry, composerState, 0)
                        composerState.endReplaceGroup()
                    } else {
                        if (value !is AboutSuccess) {
                            // An empty group is opened and closed before the throw, which keeps
                            // group starts and ends balanced.
                            composerState.startReplaceGroup(-1004664750)
                            composerState.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        composerState.startReplaceGroup(-1079678882)
                        // The items are read from state.value again here, not from the value
                        // checked above.
                        AboutComposables.AboutContent((state.value as AboutSuccess).items, onRetry, composerState, 0)
                        composerState.endReplaceGroup()
                    }
                } else {
                    composerState.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }

            // This is the restart body for AboutContent. The cast does not check the list's
            // element type.
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val items = target as List<Nothing>
                val onRetry = capturedArg as () -> Any?
                val composer = first as Composer
                second as Int
                AboutComposables.AboutContent(items, onRetry, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            // This is the restart body for TabItem, with the tab data and modifier captured.
            21 -> {
                val tab = target as TabItemData
                val modifier = capturedArg as Modifier
                val composer = first as Composer
                second as Int
                TabComposables.TabItem(tab, modifier, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            20 -> {
                val text = target as AnnotatedText
                val style = capturedArg as TextStyleSpec
                val composer = first as Composer
                val changed = second as Int
                val composerState = composer as Composer
                if (composerState.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the annotated text and the style are supplied. The other positions get
                    // null, zero or false, and the trailing integers are passed to TextBlock as
                    // they are.
                    TextComposables.TextBlock(
                        null,
                        null,
                        text,
                        null,
                        style,
                        0L,
                        0.0f,
                        false,
                        null,
                        null,
                        composerState,
                        0,
                        2027,
                    )
                } else {
                    composerState.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }

            // This is the restart body for the slot's SlotContent, with the content lambda
            // captured.
            19 -> {
                val slot = target as ContentSlot
                val content = capturedArg as ComposableLambda
                val composer = first as Composer
                second as Int
                slot.SlotContent(content, composer, ComposerUtils.updateChangedFlags(7))
                UnitResult.INSTANCE
            }

            // This is the restart body for StyledContent on the captured slot, with the style
            // captured.
            18 -> {
                val slot = target as StyledSlot
                val style = capturedArg as ContentStyle
                val composer = first as Composer
                second as Int
                slot.StyledContent(style, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            // This is the restart body for MediaContent on the captured slot, with the media item
            // captured.
            17 -> {
                val slot = target as MediaSlot
                val media = capturedArg as MediaItem
                val composer = first as Composer
                second as Int
                slot.MediaContent(media, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            // Runs the captured lazy item content with itemScope as its receiver and 0 as its
            // changed flags. Case 11 does the same for a box scope.
            16 -> {
                val content = target as ComposableLambda
                val itemScope = capturedArg as ItemScope
                val composer = first as Composer
                val changed = second as Int
                val composerState = composer as Composer
                if (composerState.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invokeContent(itemScope, composerState, 0)
                } else {
                    composerState.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }

            // This is the measure entry for the lazy layout. The item content factory and the
            // subcompose scope are combined into one LayoutMeasureScope. The policy's result is
            // returned as is, so this case yields a measure result instead of UnitResult.
            15 -> {
                val factory = target as ItemContentFactory
                val policy = capturedArg as MeasurePolicy
                val scope = first as SubcomposeScope
                val constraints = second as Constraints
                policy.measure(LayoutMeasureScope(factory, scope), constraints.value)
            }

            // Composes one lazy item identified by the key stored in holder. The cached index is
            // refreshed when items have moved.
            14 -> {
                val factory = target as ItemContentFactory
                val holder = capturedArg as CachedItemContent
                val composer = first as Composer
                val changed = second as Int
                val composerState = composer as Composer
                if (composerState.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val provider = factory.itemProvider.invoke() as LazyLayoutItemProvider
                    var index = holder.index
                    val key = holder.key
                    // The cached index is stale when the item at it no longer has this key.
                    if (index >= provider.getItemCount() || !provider.getKey(index).equals(key)) {
                        // Example: holder has index 5 and key k, but the provider now has 4 items.
                        // getIndex(k) returns, say, 2, and holder.index becomes 2. If k is gone,
                        // getIndex yields -1 and holder.index keeps its old value.
                        index = provider.getIndex(key)
                        if (index != -1) {
                            holder.index = index
                        }
                    }
                    // When the key is missing, no item is composed, but a replace group with a
                    // different key is still opened. The group structure therefore has the same
                    // shape in both outcomes.
                    if (index != -1) {
                        composerState.startReplaceGroup(-1664741271)
                        ItemContent.SkippableItem(provider, factory.stateHolder, index, holder.key, composerState, 0)
                    } else {
                        composerState.startReplaceGroup(-1668376610)
                    }
                    composerState.endReplaceGroup()
                    // The dispose callback is remembered. It is rebuilt only on first composition
                    // or when a different holder instance arrives, so recompositions with the same
                    // holder reuse one callback object.
                    val holderChanged = composerState.changedInstance(holder)
                    var disposeAction = composerState.rememberedValue()
                    if (holderChanged || disposeAction === Composer.Empty) {
                        disposeAction = DisposeLambda(holder, 1)
                        composerState.updateRememberedValue(disposeAction)
                    }
                    // The item key and the remembered callback go to
                    // ComposerUtils.disposableEffect on every executed composition, whether or not
                    // the item was found.
                    ComposerUtils.disposableEffect(key, disposeAction as (Any?) -> Any?, composerState)
                } else {
                    composerState.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }

            // Computes widths and start positions for a fixed number of grid columns from the
            // available width and the horizontal spacing.
            13 -> {
                val columns = target as FixedColumns
                val arrangement = capturedArg as Horizontal
                val density = first as DensityScope
                val constraints = second as Constraints
                // An unbounded width cannot be divided into columns, so it is reported through
                // Preconditions.illegalArgument before any arithmetic.
                if (Constraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Preconditions.illegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val availableWidth = Constraints.maxWidth(constraints.value)
                val horizontalGap = density.roundToPx(arrangement.spacing())
                val columnCount = columns.count
                // Spacing is subtracted only between columns. Example: width 100, spacing rounding
                // to 4 px and 3 columns give 100 - 2*4 = 92. That is base size 30 with remainder
                // 2, so the widths are 31, 31 and 30. A count of 0 makes the division throw
                // ArithmeticException.
                val gridWidth = availableWidth - (columnCount - 1) * horizontalGap
                val baseSize = gridWidth / columnCount
                val remainder = gridWidth % columnCount
                // The first `remainder` columns take one extra pixel each.
                val columnWidthList = ArrayList<Int>(columnCount)
                for (columnIndex in 0 until columnCount) {
                    columnWidthList.add((if (columnIndex < remainder) 1 else 0) + baseSize)
                }
                val columnWidths = columnWidthList.toIntArray()
                val columnPositions = IntArray(columnWidths.size)
                // The arrangement fills columnPositions in place. The direction passed is always
                // left to right, whatever the surrounding layout direction is.
                arrangement.arrange(density, availableWidth, columnWidths, LayoutDirection.Ltr, columnPositions)
                // The widths and the filled positions are returned together, and the other
                // arguments are fixed values.
                GridCellsResult(columnWidths, 15, columnPositions, false)
            }

            // This is the restart body for Header, with the header data and its content callback
            // captured.
            12 -> {
                val header = target as HeaderData
                val content = capturedArg as Action2
                val composer = first as Composer
                second as Int
                HeaderComposables.Header(header, content, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            // This is the box-with-constraints body built by case 10. It runs the captured content
            // with the box scope as its receiver when the skip check allows.
            11 -> {
                val content = target as ComposableLambda
                val boxScope = capturedArg as BoxConstraintsScope
                val composer = first as Composer
                val changed = second as Int
                val composerState = composer as Composer
                if (composerState.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invokeContent(boxScope, composerState, 0)
                } else {
                    composerState.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }

            // This is the subcompose measure step. The box scope carries the incoming constraints,
            // and the content is wrapped in a case 11 instance inside a ComposableLambda before it
            // is subcomposed.
            10 -> {
                val measureBlock = target as MeasureBlock
                val content = capturedArg as ComposableLambda
                val scope = first as SubcomposeScope
                val constraints = second as Constraints
                val boxScope = BoxConstraintsScope(scope, constraints.value)
                val block = LambdaWrapper(11, content, boxScope)
                val composable = ComposableLambda(-431986394, block, true)
                // UnitResult.INSTANCE is the slot id passed to subcompose on every call. The
                // resulting measurables go to measureBlock together with the raw constraints
                // value.
                measureBlock.measure(scope, scope.subcompose(UnitResult.INSTANCE, composable), constraints.value)
            }

            // Fills a context menu for a text selection, after translating the selection into
            // transformed-text offsets.
            9 -> {
                val textMenu = target as TextMenuState
                val scope = capturedArg as TaskScope
                val menu = first as MenuBuilder
                val context = second as Context
                val editable = textMenu.isEditable()
                val selected = textMenu.selectedText()
                // text is null when there is no selected text.
                val text = selected?.text
                val range = textMenu.selectionRange
                val mappedRange =
                    if (range != null) {
                        // The range is packed into one Long, with the start in the high 32 bits
                        // and the end in the low 32. Each end is mapped from original to
                        // transformed offsets and packed again; start 3 and end 7 might map to 5
                        // and 9. A null selection range gives a null mapped range.
                        val packed = range.packedValue
                        val mapping = textMenu.offsetMapping
                        val mapped =
                            RangeUtils.packRange(
                                mapping.originalToTransformed((packed shr 32).toInt()),
                                mapping.originalToTransformed((packed and 0xffffffffL).toInt()),
                            )
                        PackedRange(mapped)
                    } else {
                        null
                    }
                // The last argument is a MenuActionLambda over textMenu with scope and context.
                // Case 4 builds the same thing with a different case value.
                MenuItems.addTextMenuItems(
                    menu,
                    context,
                    editable,
                    text,
                    mappedRange,
                    textMenu.menuState,
                    MenuActionLambda(textMenu, 19, scope, context),
                )
                UnitResult.INSTANCE
            }

            // This is the restart body for Container, with the modifier and content lambda
            // captured.
            8 -> {
                val modifier = target as Modifier
                val content = capturedArg as ComposableLambda
                val composer = first as Composer
                second as Int
                ContainerComposables.Container(modifier, content, composer, ComposerUtils.updateChangedFlags(49))
                UnitResult.INSTANCE
            }

            // Does the same incremental scrolling as case 25, but calls ScrollHandler.scrollBy
            // directly. The new offset is the previous offset plus whatever was consumed, so any
            // unconsumed part stays in the next delta.
            7 -> {
                val offset = target as FloatRef
                val scroller = capturedArg as ScrollHandler
                val position = first as Float
                second as Float
                val previous = offset.value
                offset.value = scroller.scrollBy(position - previous) + previous
                UnitResult.INSTANCE
            }

            // This is the restart body for RowItem on the captured row content, with the row
            // captured.
            6 -> {
                val rowContent = target as RowContent
                val contentRow = capturedArg as ContentRow
                val composer = first as Composer
                second as Int
                rowContent.RowItem(contentRow, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            // This is the restart body for ActionButton, with the click callback and content
            // lambda captured.
            5 -> {
                val onClick = target as () -> Any?
                val content = capturedArg as ComposableLambda
                val composer = first as Composer
                second as Int
                ButtonComposables.ActionButton(onClick, content, composer, ComposerUtils.updateChangedFlags(49))
                UnitResult.INSTANCE
            }

            // Builds the same kind of text context menu as case 9, but from a text field. The text
            // and selection come from the field's current value, and the selection is passed on
            // without offset mapping.
            4 -> {
                val selection = target as TextFieldSelection
                val scope = capturedArg as TaskScope
                val menu = first as MenuBuilder
                val context = second as Context
                val editable = selection.isEditable()
                val textState = selection.textState
                val text = textState.value().text
                val range = textState.value().selection
                MenuItems.addTextMenuItems(
                    menu,
                    context,
                    editable,
                    text,
                    PackedRange(range),
                    selection.menuState,
                    MenuActionLambda(selection, 7, scope, context),
                )
                UnitResult.INSTANCE
            }

            // Handles a link tapped in an article body. It looks the URL up among the loaded
            // articles, tracks the click, then opens the article along with the whole list.
            3 -> {
                val tracker = target as ArticleTracker
                val activity = capturedArg as MainActivity
                val selected = first as String
                @Suppress("UNCHECKED_CAST")
                val articles = second as List<Article>
                // The first article whose url equals the tapped string wins. When none match, a
                // new Article built from the URL alone is used, so links to unknown articles are
                // still tracked and opened.
                var article = articles.firstOrNull { it.url == selected }
                if (article == null) {
                    article = Article(url = selected)
                }
                val title = article.title
                // Tracking runs before navigation, so the click is recorded even if opening the
                // article throws.
                tracker.trackLinkClick(title, selected, LinkSource.ARTICLE_BODY, "mid_article")
                ArticleNavigator.openArticle(activity, article, null, articles, 2)
                UnitResult.INSTANCE
            }

            // Composes the bookmark screen from the current BookmarksState, turning it into items,
            // a loading flag and an optional error message.
            2 -> {
                val fragment = target as BookmarkListFragment
                val state = capturedArg as StateValue<*>
                val composer = first as Composer
                val changed = second as Int
                val composerState = composer as Composer
                if (composerState.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val items = (state.value as BookmarksState).items()
                    val isLoading = (state.value as BookmarksState) is BookmarksLoading
                    val errorMessage =
                        if ((state.value as BookmarksState) is BookmarksError) {
                            fragment.getString(R.string.bookmarks_sync_error)
                        } else {
                            null
                        }
                    // Every label is read from resources on each executed composition.
                    val retryLabel = fragment.getString(R.string.bookmarks_retry)
                    val headerTitle = fragment.getString(R.string.sections_bookmarks_title)
                    val emptyMessage = fragment.getString(R.string.bookmarks_empty_message)
                    val navigationIconContentDescription =
                        fragment.getString(R.string.content_description_button_navigation)
                    val authorPhotoContentDescription = fragment.getString(R.string.content_desc_author_photo)
                    val empty = Composer.Empty
                    // Remembered values are read back in the order they were stored, so the three
                    // remember blocks below must keep their order. The exitFragment and
                    // populateList references are rebuilt only when the fragment instance changes.
                    // The click handler is also rebuilt when state changes.
                    val exitChanged = composerState.changedInstance(fragment)
                    var exitAction = composerState.rememberedValue()
                    if (exitChanged || exitAction === empty) {
                        val reference =
                            s(0, fragment, BookmarkListFragment::class.java, "exitFragment", "exitFragment()V", 0, 3)
                        composerState.updateRememberedValue(reference)
                        exitAction = reference
                    }
                    val exitReference = exitAction as CallableFunction
                    val populateChanged = composerState.changedInstance(fragment)
                    var populateAction = composerState.rememberedValue()
                    if (populateChanged || populateAction === empty) {
                        val reference =
                            s(0, fragment, BookmarkListFragment::class.java, "populateList", "populateList()V", 0, 4)
                        composerState.updateRememberedValue(reference)
                        populateAction = reference
                    }
                    val populateReference = populateAction as CallableFunction
                    val onCloseButtonClick = exitReference as () -> Any?
                    val onListUpdate = populateReference as () -> Any?
                    val clickChanged = composerState.changedInstance(fragment) or composerState.changed(state)
                    var onBookmarkItemClick = composerState.rememberedValue()
                    if (clickChanged || onBookmarkItemClick === empty) {
                        onBookmarkItemClick = BiCaptureLambda(12, fragment, state)
                        composerState.updateRememberedValue(onBookmarkItemClick)
                    }
                    // The argument after the click handler is null, and the changed flags passed
                    // are 0.
                    BookmarkComposables.BookmarkScreen(
                        items,
                        headerTitle,
                        emptyMessage,
                        navigationIconContentDescription,
                        authorPhotoContentDescription,
                        onCloseButtonClick,
                        onListUpdate,
                        onBookmarkItemClick as (Any?) -> Any?,
                        null,
                        isLoading,
                        errorMessage,
                        retryLabel,
                        composerState,
                        0,
                    )
                } else {
                    composerState.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }

            // This is the restart body for ArticleTile, with the tile data and click callback
            // captured.
            1 -> {
                val tile = target as TileData
                val onClick = capturedArg as (Any?) -> Any?
                val composer = first as Composer
                second as Int
                TileComposables.ArticleTile(tile, onClick, composer, ComposerUtils.updateChangedFlags(7))
                UnitResult.INSTANCE
            }

            // This is the restart body for ArticleItem, with the article model and click callback
            // captured.
            0 -> {
                val article = target as ArticleModel
                val onClick = capturedArg as (Any?) -> Any?
                val composer = first as Composer
                second as Int
                ArticleComposables.ArticleItem(article, onClick, composer, ComposerUtils.updateChangedFlags(1))
                UnitResult.INSTANCE
            }

            else -> {
                // This fallback handles any caseIndex outside 0 to 28, negatives included, and
                // sorts second by type against the slot index in first. NodeLifecycleCallback
                // values are added to a CallbackSet taken from owner. ReusableRememberObserver
                // values are skipped. RememberObserverHolder values are registered with writer at
                // slot and then handed to owner, and RecomposeScope values are registered and then
                // released. Any other value is ignored.
                val owner = target as b
                val writer = capturedArg as SlotWriter
                val slot = first as Int
                if (second is NodeLifecycleCallback) {
                    (owner.f as CallbackSet).add(second)
                } else if (second !is ReusableRememberObserver) {
                    if (second is RememberObserverHolder) {
                        ComposerUtils.registerSlot(writer, slot, second)
                        owner.e(second)
                    } else if (second is RecomposeScope) {
                        ComposerUtils.registerSlot(writer, slot, second)
                        second.release()
                    }
                }
                UnitResult.INSTANCE
            }
        }
}
