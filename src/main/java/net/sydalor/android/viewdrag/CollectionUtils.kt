@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.viewdrag

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import androidx.glance.session.TimeoutCancellationException
import com.torvalix.app.core.common.model.article.ArticleHtmlString
import com.torvalix.app.core.common.model.article.ArticleImage
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import com.torvalix.app.exception.UrlExtractPathException
import com.jwplayer.pub.api.errors.ExceptionKey
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.uber.rxdogtag.k
import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.util.ExceptionHelper
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import mnn.Android.R
import net.sydalor.android.accessibility.FontScaleSettings
import net.sydalor.android.builtinnames.BuiltinNames
import net.sydalor.android.callbacks.CaptionCallback
import net.sydalor.android.callbacks.NoArgCallback
import net.sydalor.android.callbacks.ValueCallback
import net.sydalor.android.captionhandlers.CaptionToggleHandler
import net.sydalor.android.captions.CaptionText
import net.sydalor.android.closing.Closer
import net.sydalor.android.composablelambdas.ComposableLambdaModel
import net.sydalor.android.callbacks2.ComposableLambdaFactory
import net.sydalor.android.coroutinescopes.ScopeBuilders
import net.sydalor.android.dateformats.DateFormats
import net.sydalor.android.density.DensityModel
import net.sydalor.android.density.DensityValues
import net.sydalor.android.descriptornames.DescriptorNames
import net.sydalor.android.descriptors.ClassDeclaration
import net.sydalor.android.descriptors.ClassifierModel
import net.sydalor.android.descriptors.TypeParameterModel
import net.sydalor.android.dialogs.DialogHosts
import net.sydalor.android.extensions.MergedExtensions
import net.sydalor.android.fieldlabels.FieldLabelContent
import net.sydalor.android.fonts.FontResolver
import net.sydalor.android.fontscale.FontScales
import net.sydalor.android.foundationcore.BackgroundModifiers
import net.sydalor.android.foundationcore.OverscrollEffects
import net.sydalor.android.foundationcore.OverscrollModel
import androidx.compose.foundation.layout.Arrangement
import net.sydalor.android.layout.LayoutModifiers
import net.sydalor.android.foundationlayout.BoxScopeValues
import net.sydalor.android.foundationlayout.PaddingValuesModel
import net.sydalor.android.futures.CompleterFuture
import net.sydalor.android.futures.FutureCompleter
import net.sydalor.android.futures.FutureResolver
import net.sydalor.android.futures.IndexMessages
import net.sydalor.android.futures.PendingFuture
import net.sydalor.android.gestures.FlingBehaviorModel
import net.sydalor.android.gestures.SnapPositionModel
import net.sydalor.android.gestures.SnapPositions
import net.sydalor.android.imagecallbacks.ArticleImageRecomposer
import net.sydalor.android.imagecallbacks.PositionCallback
import net.sydalor.android.imagelambdas.ImageVisibilityHandler
import net.sydalor.android.imagelambdas.StateInitializer
import net.sydalor.android.images.ApImages
import net.sydalor.android.imageviewer.ImageViewerContent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList.Builder as PersistentListBuilder
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet.Builder as PersistentSetBuilder
import kotlinx.collections.immutable.PersistentSet
import net.sydalor.android.inlineclasses.InlineClassChecks
import net.sydalor.android.layoutnodes.LayoutModifiers
import net.sydalor.android.mergedbase.CornerTreatmentBase
import net.sydalor.android.nestedscroll.NestedScrollModel
import net.sydalor.android.nodehelpers.NodeKeyUpdates
import net.sydalor.android.orderedsets.OrderedSet
import net.sydalor.android.orderedsets.OrderedSetBuilder
import net.sydalor.android.pager.HorizontalPagerRecomposer
import net.sydalor.android.pager.PageSizeModel
import net.sydalor.android.pager.PageSizes
import net.sydalor.android.pager.PagerStateModel
import net.sydalor.android.pager.VerticalPagerRecomposer
import net.sydalor.android.registrationfield.ErrorLabelContent
import net.sydalor.android.registrationfield.RegistrationFieldRecomposer
import net.sydalor.android.roomtables.TableColumn
import net.sydalor.android.roomtables.TableForeignKey
import net.sydalor.android.roomtables.TableIndex
import net.sydalor.android.roomtables.TableSchema
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import net.sydalor.android.state3.ComposerUtils
import net.sydalor.android.runtime.WeakContextHolder
import net.sydalor.android.rxconsumers.ErrorConsumer
import net.sydalor.android.saveable.SaveableState
import net.sydalor.android.sessionblocks.SessionTimerBlock
import net.sydalor.android.sessiontimer.SessionTimer
import net.sydalor.android.shapedrawables.CutCorner
import net.sydalor.android.shapedrawables.ElevatedShapeDrawable
import net.sydalor.android.shapedrawables.RoundedCorner
import androidx.compose.ui.graphics.RectangleShape
import net.sydalor.android.sharedcode.SharedFunctions
import net.sydalor.android.sqlite.SqlConnection
import net.sydalor.android.sqlite.SqlStatement
import net.sydalor.android.sqlitecursor.StatementColumns
import net.sydalor.android.text.StringIndents
import net.sydalor.android.textinputs.InputFields
import net.sydalor.android.textmeasure.TextLineMeasure
import net.sydalor.android.textstyle.TextLayoutFunctions
import net.sydalor.android.textstyle.TextStyleModel
import net.sydalor.android.themecolors.AppColors
import net.sydalor.android.themecolors.ThemeColorLocals
import net.sydalor.android.themeshapes.AppShapes
import net.sydalor.android.themeshapes.ShapeLocals
import net.sydalor.android.types.KotlinTypeModel
import net.sydalor.android.typography.ApTypography
import net.sydalor.android.typography.TypographyLocals
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Horizontal
import net.sydalor.android.uicore.ModifierEmpty
import net.sydalor.android.ui.ComposedModifierFactory
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment.Vertical
import net.sydalor.android.uinodes.UiNodeFields
import net.sydalor.android.uiplatform.DensityLocals
import net.sydalor.android.uiplatform.InspectionLocals
import net.sydalor.android.uiplatform.SessionOwner
import net.sydalor.android.vectors.SmallVector
import net.sydalor.android.vectors.VectorBuilder
import org.json.JSONException
import org.json.JSONObject

public abstract class CollectionUtils {
    public companion object {
        @JvmField
        @Volatile
        public var primaryLogger: k? = null

        @JvmField
        @Volatile
        public var secondaryLogger: k? = null

        @JvmField
        @Volatile
        public var tertiaryLogger: k? = null

        @JvmField
        @Volatile
        public var quaternaryLogger: k? = null

        @JvmField
        @Volatile
        public var quinaryLogger: k? = null

        public const val STATE_NONE: Int = 0

        @JvmField
        public var hookInstalled: Boolean = false

        /**
         * deliverUndeliverableError copies this field into a local once per call, so a handler
         * swapped in by another thread during delivery does not change which handler that call
         * uses. Null means errors go straight to the current thread's uncaught-exception handler.
         */
        @JvmField
        @Volatile
        public var onErrorHandler: ErrorConsumer? = null

        @JvmField
        public var lastTimestamp: Long = 0L

        public const val POSITION_NONE: Int = 0

        /**
         * Appends the vararg array, viewed as a List without copying, onto the shared empty
         * SmallVector, so element order matches argument order. With no arguments the result is
         * whatever addAllElements returns for an empty list. The unchecked cast of EMPTY cannot
         * fail at runtime, because type arguments are erased and the empty vector holds no
         * elements.
         */
        @JvmStatic
        public fun <T> varargsToList(vararg elements: T): PersistentList<T> {
            return (SmallVector.EMPTY as SmallVector<T>).addAllElements(elements.asList())
        }

        /**
         * Returns the one shared SmallVector.EMPTY instance on every call, cast unchecked to the
         * requested element type, so nothing is allocated here and every caller receives the same
         * object.
         */
        @JvmStatic
        public fun <T> emptyBuilderInstance(): SmallVector<T> {
            return SmallVector.EMPTY as SmallVector<T>
        }

        /**
         * Resolves under the application context's files directory even when handed an Activity
         * context, so every caller maps the same name to the same file: fileName "settings.pb"
         * gives <filesDir>/datastore/settings.pb. Only a File object is built; neither the file
         * nor the datastore directory is created here.
         */
        @JvmStatic
        public fun getDataStoreFile(context: Context, fileName: String): File {
            return File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName)
        }

        /**
         * Decides recursively whether data has anything to show; null input gives false, which
         * also ends the recursion below.
         */
        @JvmStatic
        public fun hasVisibleContent(data: KitchenSinkData?): Boolean {
            if (data == null) {
                return false
            }

            val kitchenSinkDataType = data.dataType
            // A type other than CONTAINER and DATA is never visible. A DATA item is visible only
            // with hidePrompt false and a title holding at least one non-whitespace character.
            if (kitchenSinkDataType !== KitchenSinkDataType.CONTAINER) {
                if (kitchenSinkDataType !== KitchenSinkDataType.DATA) {
                    return false
                } else if (data.hidePrompt || data.title.isBlank()) {
                    return false
                } else {
                    return true
                }
            }

            // A CONTAINER counts as visible through its own title when its prompt is shown.
            // Otherwise only its first item is checked, recursively, and later items are never
            // consulted. Example: a container with hidePrompt true whose first item is DATA titled
            // "Top stories" with hidePrompt false returns true.
            if (!data.hidePrompt) {
                if (!data.title.isBlank()) {
                    return true
                }
            }

            // A null or empty items list yields null here, and the recursive call then returns
            // false.
            val list: ImmutableList<*>? = data.items
            return hasVisibleContent(if (list != null) list.firstOrNull() as KitchenSinkData? else null)
        }

        /**
         * Parses ISO-8601 instant text ending in Z or an offset with Instant.parse, moves it into
         * the device's default zone and formats it with DateFormats.articleDateFormatter. Null or
         * empty input gives "". Text that Instant.parse rejects throws DateTimeParseException to
         * the caller. Because the zone is the device default, one instant can show as different
         * calendar days on devices set to different zones.
         */
        @JvmStatic
        public fun formatInstantToDate(isoString: String?): String {
            if (isoString != null) {
                if (isoString.length != 0) {
                    return Instant.parse(isoString).atZone(ZoneId.systemDefault())
                        .format(DateFormats.articleDateFormatter)
                }
            }

            return ""
        }

        /**
         * Closes c as the finally step of a resource block. When originalThrowable is non-null the
         * body has already failed, so a close error is attached to it with addSuppressed and
         * swallowed, leaving the caller to rethrow the original. With a null originalThrowable,
         * close errors propagate to the caller. A null c does nothing.
         */
        @JvmStatic
        public fun closeQuietly(c: SqlStatement?, originalThrowable: Throwable?) {
            if (c != null) {
                if (originalThrowable != null) {
                    try {
                        Closer.close(c)
                    } catch (closeError: Throwable) {
                        MergedExtensions.addSuppressed(originalThrowable, closeError)
                    }
                    return
                }

                // With no pending failure the object is closed by its runtime type, and the first
                // matching branch wins, so an object that is both AutoCloseable and an
                // ExecutorService only gets close().
                if (c is AutoCloseable) {
                    c.close()
                } else if (c is ExecutorService) {
                    val executor = c as ExecutorService
                    // shutdown() has no effect on ForkJoinPool's common pool, so the termination
                    // loop below would never exit for it; that pool is left untouched.
                    if (executor !== ForkJoinPool.commonPool()) {
                        var terminated = executor.isTerminated()
                        if (!terminated) {
                            executor.shutdown()
                            var interrupted = false

                            // Waits in one-day slices until the executor reports termination. The
                            // first interrupt escalates to shutdownNow to cancel running tasks;
                            // later interrupts are absorbed and the loop keeps waiting.
                            while (!terminated) {
                                try {
                                    terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (interruption: InterruptedException) {
                                    if (!interrupted) {
                                        executor.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }

                            // Restores the interrupt status that the catch above consumed, so code
                            // further up the stack still sees that the thread was interrupted.
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                } else if (c is TypedArray) {
                    (c as TypedArray).recycle()
                } else {
                    // Any type not matched above cannot be closed here and raises
                    // IllegalArgumentException without a message.
                    if (c !is MediaMetadataRetriever) {
                        throw IllegalArgumentException()
                    }

                    (c as MediaMetadataRetriever).release()
                }
            }
        }

        /**
         * Returns a self-invoking script that sets an inline font size on h1 to h6 and several
         * headline class selectors: 22 times FontScales.headlineScale() pixels, e.g. 33px at a
         * scale of 1.5. The scale is read while this string is built, not when the script runs, so
         * after a scale change the script must be rebuilt and run again. trimIndent strips the
         * common leading whitespace of the template.
         */
        @JvmStatic
        public fun buildHeadlineFontScript(): String {
            return StringIndents.trimIndent(
                """
            (function() {
                var elements = document.querySelectorAll('h1, h2, h3, h4, h5, h6, .PagePromo-title, .PageList-header-title, .VideoPage-pageHeading, Page-headline');
                for (var i = 0; i < elements.length; i++) {
                    var scaledFontSize = 22*(${FontScales.headlineScale()});
//                    var newFontSize = Math.max(scaledFontSize, 16);
                  
                    elements[i].style.fontSize = scaledFontSize + 'px';
                }
            })();
            """
            )
        }

        /**
         * Same shape as the headline script, for time stamps, figure captions, video titles,
         * authors and dates: 12 times FontScales.captionScale() pixels, e.g. 15px at a scale of
         * 1.25. It assigns style.fontSize without priority, so a stylesheet rule marked !important
         * still wins over it.
         */
        @JvmStatic
        public fun buildLiveBlogFontScript(): String {
            return StringIndents.trimIndent(
                """
            (function() {
                var elements = document.querySelectorAll('.LiveBlogPost-time, .Figure-caption p,.Figure-caption, .VideoLead-videoTitle, .VideoLead-content, .VideoLead-player, .Page-authors, .Page-dateModified, .VideoPage-eyebrow');
                for (var i = 0; i < elements.length; i++) {
                      var scaledFontSize =12* (${FontScales.captionScale()});

//                    var newFontSize = Math.max(scaledFontSize, 16);
                   
                    elements[i].style.fontSize = scaledFontSize + 'px';
                }
            })();
            """
            )
        }

        /**
         * Sets body text to 16 times FontScales.bodyScale() pixels, e.g. 20px at 1.25, on
         * paragraphs and all their descendants, infobox content and list items. Unlike the other
         * two scripts it calls setProperty with the "important" priority, so the inline size also
         * beats stylesheet rules marked !important.
         */
        @JvmStatic
        public fun buildInfoboxFontScript(): String {
            return StringIndents.trimIndent(
                """
            (function() {
                var elements = document.querySelectorAll('p, p *, .Infobox, .Infobox-items li, .Infobox-items RichTextBody, .Infobox p, .Infobox li, .PagePromoContentIcons-text, .VideoPage-pageSubHeading, .Page-datePublished, .Infobox .RichTextBody ol li, .Infobox .RichTextBody ul li, .RichTextBody ul li');
                for (var i = 0; i < elements.length; i++) {
                    var scaledFontSize = 16*(${FontScales.bodyScale()});

//                    var newFontSize = Math.max(scaledFontSize, 16);
                  
                    elements[i].style.setProperty("font-size", scaledFontSize + 'px', "important");
                }
            })();
            """
            )
        }

        /**
         * Pushes level into the view's background only when that background is an
         * ElevatedShapeDrawable; any other or missing background makes the call a no-op.
         */
        @JvmStatic
        public fun applyElevationToBackground(view: ViewGroup, level: Float) {
            val drawable: Drawable? = view.getBackground()
            if (drawable is ElevatedShapeDrawable) {
                val elevated = drawable as ElevatedShapeDrawable
                elevated.setElevation(level)
            }
        }

        /**
         * Acts only when the background's elevation overlay exists and is enabled. The view's own
         * elevation stays out of the total; only ancestors count, e.g. a parent at 4f inside a
         * grandparent at 2f gives 6f.
         */
        @JvmStatic
        public fun updateElevation(view: View, background: ElevatedShapeDrawable) {
            val overlay = background.state.elevationOverlay
            if (overlay != null && overlay.enabled) {
                var elevation = 0.0F

                // Sum the elevation of every ancestor view.
                var parent: ViewParent? = view.getParent()
                // The walk stops at the first parent that is not a View, which at the latest is
                // the root of the hierarchy, a ViewParent that is no View.
                while (parent is View) {
                    elevation += parent.getElevation()
                    parent = parent.getParent()
                }

                val state = background.state
                // The shadow is recomputed only when the sum differs from the stored value, so
                // repeated calls on an unchanged hierarchy cost no shadow work.
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    background.updateShadow()
                }
            }
        }

        /**
         * Refreshes a view group's own background; does nothing unless that background is an
         * ElevatedShapeDrawable, and then defers to updateElevation with the group as the starting
         * view.
         */
        @JvmStatic
        public fun refreshElevation(view: ViewGroup) {
            val drawable: Drawable? = view.getBackground()
            if (drawable is ElevatedShapeDrawable) {
                updateElevation(view, drawable as ElevatedShapeDrawable)
            }
        }

        /**
         * Calls the callable and returns its Scheduler. A null result becomes a
         * NullPointerException with the message below. That error and any other throwable from the
         * call go through ExceptionHelper.wrapOrThrow, and whatever it returns is thrown, so the
         * caller sees either the original error or an unchecked one.
         */
        @JvmStatic
        public fun requireNonNullScheduler(callable: Callable<Scheduler>): Scheduler {
            try {
                return ObjectHelper.requireNonNull(callable.call(), "Scheduler Callable result can't be null")
            } catch (error: Throwable) {
                throw ExceptionHelper.wrapOrThrow(error)
            }
        }

        /**
         * Builds the result future and its completer before the task runs, then passes the
         * completer to task.attachCompleter so the task can complete the future later. The
         * completer's tag starts as the task's class and is replaced by attachCompleter's return
         * value when that is non-null. An Exception thrown by attachCompleter fails the returned
         * future instead of propagating; an Error still propagates.
         */
        @JvmStatic
        public fun runAndCaptureResult(task: FutureResolver): CompleterFuture {
            val submitter = FutureCompleter()
            submitter.cancellationFuture = PendingFuture()

            val result = CompleterFuture(submitter)
            submitter.future = result
            submitter.tag = task.javaClass
            try {
                // attachCompleter runs synchronously on the calling thread, so any work it does
                // inline happens before this method returns the future.
                val outcome: Any? = task.attachCompleter(submitter)
                if (outcome != null) {
                    submitter.tag = outcome
                }
            } catch (error: Exception) {
                result.delegate.setException(error)
            }

            return result
        }

        /**
         * Runs a SessionTimerBlock built from owner and timer through ScopeBuilders.runInScope and
         * returns the block's result. A timeout that matches this owner turns into a null return,
         * so null can mean either that timeout or a block that itself returned null; exceptions of
         * other types pass through untouched.
         */
        @JvmStatic
        public suspend fun withTimeoutResult(timer: SessionTimer, owner: SessionOwner): Any? {
            try {
                return ScopeBuilders.runInScope(SessionTimerBlock(owner, timer, null, 13))
            } catch (timeout: TimeoutCancellationException) {
                // Only a timeout raised for this owner is swallowed.
                if (timeout.c != owner.hashCode()) {
                    throw timeout
                }
                return null
            }
        }

        /**
         * Shifts instruction right by bits and keeps the low five bits, so the result always lies
         * in 0..31. Example: instruction 352 (0b101100000) with bits 5 gives 0b1011, which is 11.
         * For a negative instruction the copied sign bits are masked off as long as bits is at
         * most 27; a shift count of 32 or more wraps to its low five bits.
         */
        @JvmStatic
        public fun extractBits(instruction: Int, bits: Int): Int {
            return instruction shr bits and 31
        }

        @JvmStatic
        public fun readTableSchema(connection: SqlConnection, tableName: String): TableSchema {
            val statement = connection.prepare("PRAGMA table_info(`$tableName`)")
            var columnFailure: Throwable? = null
            // table_info yields one row per column; an unknown table name gives no rows and
            // therefore an empty map. Column positions are looked up by name once, after the first
            // step and before the loop.
            val columns: Map<String, TableColumn> = try {
                if (!statement.step()) {
                    emptyMap()
                } else {
                    val nameIndex = StatementColumns.columnIndexOf(statement, "name")
                    val typeIndex = StatementColumns.columnIndexOf(statement, "type")
                    val notNullIndex = StatementColumns.columnIndexOf(statement, "notnull")
                    val primaryKeyIndex = StatementColumns.columnIndexOf(statement, "pk")
                    val defaultValueIndex = StatementColumns.columnIndexOf(statement, "dflt_value")
                    buildMap {
                        do {
                            val columnName = statement.getText(nameIndex)
                            val columnType = statement.getText(typeIndex)
                            // notnull is 1 for NOT NULL columns. pk is 0 for columns outside the
                            // primary key and otherwise the column's 1-based position in it, e.g.
                            // 2 for the second column of a two-column key.
                            val notNull = statement.getLong(notNullIndex) != 0L
                            val primaryKeyPosition = statement.getLong(primaryKeyIndex).toInt()
                            // dflt_value is SQL NULL when the column has no default; that is kept
                            // as a Kotlin null instead of being read as text.
                            val defaultValue: String? =
                                if (statement.isNull(defaultValueIndex)) null else statement.getText(defaultValueIndex)
                            put(
                                columnName,
                                TableColumn(primaryKeyPosition, columnName, columnType, defaultValue, notNull, 2)
                            )
                        } while (statement.step())
                    }
                }
            } catch (error: Throwable) {
                columnFailure = error
                throw error
            } finally {
                closeQuietly(statement, columnFailure)
            }

            // foreign_key_list returns one row per column pair; a key over several columns spans
            // several rows that share an id and count seq upward from 0.
            val foreignKeyStmt = connection.prepare("PRAGMA foreign_key_list(`$tableName`)")
            var foreignKeyFailure: Throwable? = null
            val foreignKeys: Set<TableForeignKey> = try {
                val idIndex = StatementColumns.columnIndexOf(foreignKeyStmt, "id")
                val seqIndex = StatementColumns.columnIndexOf(foreignKeyStmt, "seq")
                val tableIndex = StatementColumns.columnIndexOf(foreignKeyStmt, "table")
                val onDeleteIndex = StatementColumns.columnIndexOf(foreignKeyStmt, "on_delete")
                val onUpdateIndex = StatementColumns.columnIndexOf(foreignKeyStmt, "on_update")
                // readForeignKeyRows consumes the rows once to collect the column pairs; reset()
                // rewinds the statement so the loop below steps through the same rows again from
                // the start instead of continuing from wherever that read stopped.
                val columnInfos = SharedFunctions.readForeignKeyRows(foreignKeyStmt)
                foreignKeyStmt.reset()
                buildSet {
                    while (foreignKeyStmt.step()) {
                        // Only the first row of each foreign key starts a new entry.
                        if (foreignKeyStmt.getLong(seqIndex) != 0L) {
                            continue
                        }

                        // Example: rows (id 0, seq 0, a to x) and (id 0, seq 1, b to y) produce
                        // one key with columnsFrom [a, b] and columnsTo [x, y], in the order
                        // readForeignKeyRows returned them.
                        val id = foreignKeyStmt.getLong(idIndex).toInt()
                        val columnsFrom = ArrayList<String>()
                        val columnsTo = ArrayList<String>()
                        for (row in columnInfos.filter { it.id == id }) {
                            columnsFrom.add(row.fromColumn)
                            columnsTo.add(row.toColumn)
                        }

                        add(
                            TableForeignKey(
                                foreignKeyStmt.getText(tableIndex),
                                foreignKeyStmt.getText(onDeleteIndex),
                                columnsFrom,
                                foreignKeyStmt.getText(onUpdateIndex),
                                columnsTo
                            )
                        )
                    }
                }
            } catch (error: Throwable) {
                foreignKeyFailure = error
                throw error
            } finally {
                closeQuietly(foreignKeyStmt, foreignKeyFailure)
            }

            val indexListStmt = connection.prepare("PRAGMA index_list(`$tableName`)")
            var indexFailure: Throwable? = null
            // Null here means the index list is unknown: index_list lacks the name, origin or
            // unique column, or some index could not be read. Otherwise the value is the set of
            // indices found, possibly empty.
            val knownIndices: Set<TableIndex>? = try {
                val nameIndex = StatementColumns.columnIndexOf(indexListStmt, "name")
                val originIndex = StatementColumns.columnIndexOf(indexListStmt, "origin")
                val uniqueIndex = StatementColumns.columnIndexOf(indexListStmt, "unique")
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    null
                } else {
                    var failed = false
                    val indices = buildSet {
                        while (indexListStmt.step()) {
                            // In SQLite, origin "c" marks an index made by CREATE INDEX; indices
                            // created for UNIQUE constraints ("u") and primary keys ("pk") are
                            // skipped.
                            if ("c" != indexListStmt.getText(originIndex)) {
                                continue
                            }

                            val index = SharedFunctions.readIndex(
                                connection,
                                indexListStmt.getText(nameIndex),
                                indexListStmt.getLong(uniqueIndex) == 1L
                            )
                            // One unreadable index makes the whole set unknown: the loop stops at
                            // once and the indices gathered so far are discarded.
                            if (index == null) {
                                failed = true
                                break
                            }

                            add(index)
                        }
                    }
                    if (failed) null else indices
                }
            } catch (error: Throwable) {
                indexFailure = error
                throw error
            } finally {
                closeQuietly(indexListStmt, indexFailure)
            }

            return TableSchema(tableName, columns, foreignKeys, knownIndices)
        }

        /**
         * Alternates characters starting with str0, so str0 must be as long as str1 or exactly one
         * longer. Examples: "ace" and "bd" give "abcde"; "ab" and "cd" give "acbd"; two empty
         * strings give "". Any other length difference, including a longer str1, throws
         * IllegalArgumentException.
         */
        @JvmStatic
        public fun interleaveStrings(str0: String, str1: String): String {
            val len0 = str0.length
            val len1 = str1.length
            if (len0 - len1 >= 0 && len0 - len1 <= 1) {
                val len = str0.length + str1.length
                val result = StringBuilder(len)

                for (i in 0..<str0.length) {
                    result.append(str0[i])
                    // Covers the final step when str0 is one longer and str1 has no character at
                    // that position.
                    if (str1.length > i) {
                        result.append(str1[i])
                    }
                }

                return result.toString()
            } else {
                throw IllegalArgumentException("Invalid input received")
            }
        }

        /**
         * An input that is already an ImmutableList is returned as the same instance, not
         * copied.
         */
        @JvmStatic
        public fun <T> toPersistentList(iterable: Iterable<T>): ImmutableList<T> {
            val immutableList = iterable as? ImmutableList<T>
            if (immutableList == null) {
                return toPersistentCollection(iterable)
            }
            return immutableList
        }

        /**
         * Returns a PersistentList holding the iterable's elements in iteration order, by the
         * shortest path: a PersistentList comes back unchanged, a list builder is finished with
         * build(), a Collection is appended in one addAllElements call, and any other Iterable is
         * fed through a fresh builder.
         */
        @JvmStatic
        public fun <T> toPersistentCollection(iterable: Iterable<T>): PersistentList<T> {
            val persistentList = iterable as? PersistentList<T>
            if (persistentList == null) {
                val listBuilder = iterable as? PersistentListBuilder<T>
                var built: PersistentList<T>? = null
                if (listBuilder != null) {
                    // The cast requires every list builder passed in to be a VectorBuilder; a
                    // builder of another class raises ClassCastException here.
                    built = (listBuilder as VectorBuilder<T>).build()
                }
                if (built == null) {
                    val empty = SmallVector.EMPTY as SmallVector<T>
                    // A Collection is appended in a single addAllElements call; a plain Iterable,
                    // which may only support one pass, is added element by element through a
                    // mutable builder and then frozen.
                    if (iterable is Collection) {
                        return empty.addAllElements(iterable)
                    }
                    val vectorBuilder = empty.builder()
                    vectorBuilder.addAll(iterable)
                    return vectorBuilder.build()
                }
                return built
            }
            return persistentList
        }

        /**
         * Set counterpart of toPersistentCollection: a PersistentSet comes back unchanged, and a
         * set builder is cast unchecked to OrderedSetBuilder and finished with build(). Every
         * other input is added through a new OrderedSetBuilder, where duplicate elements collapse
         * into one entry as in any set.
         */
        @JvmStatic
        public fun <T> toPersistentSequence(iterable: Iterable<T>): PersistentSet<T> {
            val persistentSet = iterable as? PersistentSet<T>
            if (persistentSet == null) {
                val setBuilder = iterable as? PersistentSetBuilder<T>
                var seq: OrderedSet<T>? = null
                if (setBuilder != null) {
                    seq = (setBuilder as OrderedSetBuilder<T>).build()
                }
                if (seq != null) {
                    return seq
                }
                // Only an empty Collection short-cuts to the shared OrderedSet.EMPTY; an empty
                // Iterable that is not a Collection still goes through a new builder below.
                val empty = OrderedSet.EMPTY as OrderedSet<T>
                if (iterable is Collection) {
                    if (iterable.isEmpty()) {
                        return empty
                    }
                    val seqBuilder = OrderedSetBuilder(empty)
                    seqBuilder.addAll(iterable)
                    return seqBuilder.build()
                }
                val seqBuilder = OrderedSetBuilder(empty)
                seqBuilder.addAll(iterable)
                return seqBuilder.build()
            }
            return persistentSet
        }

        /**
         * Reports an error that no subscriber can receive. Null becomes a NullPointerException.
         * OnErrorNotImplementedException, MissingBackpressureException, IllegalStateException,
         * NullPointerException, IllegalArgumentException and CompositeException pass through
         * unwrapped; anything else is wrapped in UndeliverableException, whose message ends with
         * the original error's toString() and whose cause is the original.
         */
        @JvmStatic
        public fun deliverUndeliverableError(error: Throwable?) {
            var error = error
            val errorHandler = onErrorHandler
            if (error == null) {
                error = NullPointerException(
                    "onError called with null. Null values are generally not allowed in 2.x operators and sources."
                )
            } else if (error !is OnErrorNotImplementedException
                && error !is MissingBackpressureException
                && error !is IllegalStateException
                && error !is NullPointerException
                && error !is IllegalArgumentException
                && error !is CompositeException
            ) {
                error = UndeliverableException(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " + error,
                    error
                )
            }

            // An installed handler alone receives the error and the method returns. If the handler
            // itself throws, that failure is printed and sent to the current thread's
            // uncaught-exception handler, and then the error being delivered takes the same path
            // below, so both reach it.
            if (errorHandler != null) {
                try {
                    errorHandler.accept(error)
                    return
                } catch (handlerError: Throwable) {
                    handlerError.printStackTrace()
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, handlerError)
                }
            }

            // Reached with no handler or after a failing one: the error is printed and handed to
            // the current thread's uncaught-exception handler.
            error.printStackTrace()
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, error)
        }

        /**
         * Reuses a TextLineMeasure when its layout direction and font resolver are the same
         * instances, its resolved style equals what resolveDefaults derives from hints and
         * direction, and its density value matches. It tries the caller's existing object first,
         * then the shared TextLineMeasure.last, and builds a new one only when both fail, storing
         * it in last for later calls.
         */
        @JvmStatic
        public fun getOrCreateTextMeasure(
            existing: TextLineMeasure?,
            direction: LayoutDirection,
            hints: TextStyleModel,
            density: DensityModel,
            fontFamilyResolver: FontResolver
        ): TextLineMeasure {
            if (existing != null
                && direction === existing.layoutDirection
                && TextLayoutFunctions.resolveDefaults(hints, direction) == existing.resolvedStyle
                && density.density() == existing.density.densityValue
                && fontFamilyResolver === existing.fontFamilyResolver
            ) {
                return existing
            } else {
                // TextLineMeasure.last is a single process-wide slot; each newly built object
                // replaces the previous one, so callers alternating between two settings rebuild
                // on every call.
                val cached = TextLineMeasure.last
                return if (cached != null
                    && direction === cached.layoutDirection
                    && TextLayoutFunctions.resolveDefaults(hints, direction) == cached.resolvedStyle
                    && density.density() == cached.density.densityValue
                    && fontFamilyResolver === cached.fontFamilyResolver
                ) {
                    cached
                } else {
                    val resolvedStyle = TextLayoutFunctions.resolveDefaults(hints, direction)
                    val e = DensityValues(density.density(), density.fontScale())
                    TextLineMeasure(
                        direction,
                        resolvedStyle,
                        e,
                        fontFamilyResolver
                    ).also { created ->
                        TextLineMeasure.last = created
                    }
                }
            }
        }

        /**
         * Returns true when the type's classifier is an inline class other than the built-in
         * Result class. Otherwise, if the classifier is a type parameter, the answer for its
         * representative upper bound is used, recursively, so T bounded by an inline class gives
         * true. A null classifier, Result itself or any other classifier gives false.
         */
        @JvmStatic
        public fun isInsideLocalScope(type: KotlinTypeModel): Boolean {
            val parent: ClassifierModel? = type.typeConstructor().declarationDescriptor()
            if (parent == null
                || !InlineClassChecks.isInlineClass(parent)
                || DescriptorNames.fqNameUnsafe(parent as ClassDeclaration) == BuiltinNames.resultClassName
            ) {
                val typeParameter = type.typeConstructor().declarationDescriptor() as? TypeParameterModel
                if (typeParameter == null
                    || !isInsideLocalScope(MergedExtensions.representativeUpperBound(typeParameter))
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * Checks only the first count slots; slots after them may hold nulls. The first null
         * throws NullPointerException with a message from IndexMessages.build, whose StringBuilder
         * is presized to the index's digit count plus 9, the length of "at index ", e.g. 11 for
         * index 42. A count of 0 or less checks nothing; a count beyond the array size throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        public fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
            for (index in 0 until count) {
                if (elements[index] == null) {
                    val capacity = index.toString().length + 9
                    val message = IndexMessages.build(index, "at index ", StringBuilder(capacity))
                    throw NullPointerException(message)
                }
            }
        }

        /**
         * Composable that shows an article image above an expandable caption inside a Box holding
         * a Column, followed by a dialog host whose content is ImageViewerContent. It keeps three
         * pieces of state across recompositions, a caption state, a viewer state and a measured
         * height, and passes them to callback objects that are rebuilt only when their inputs
         * change. When no input reports a change the body is skipped.
         */
        @JvmStatic
        public fun ArticleImageBlock(
            data: ArticleImage,
            expandedItems: PersistentSet<String>,
            modifier: Modifier?,
            isZoomable: Boolean,
            fixedHeightPx: Int,
            onImagePositioned: ValueCallback,
            onZoomChange: ValueCallback,
            onCaptionToggle: CaptionCallback,
            onImageClick: NoArgCallback,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-709669287)
            // Change-tracking bits, two or three per parameter.
            val dirty = changed or (if (impl.changedInstance(data)) 4 else 2) or
                (if (impl.changed(expandedItems)) 32 else 16) or 0x180 or
                (if (impl.changed(isZoomable)) 2048 else 1024) or
                (if (impl.changed(fixedHeightPx)) 16384 else 8192) or 0x30000 or
                (if (impl.changedInstance(onImagePositioned)) 1048576 else 524288) or
                (if (impl.changedInstance(onZoomChange)) 8388608 else 4194304) or
                (if (impl.changedInstance(onCaptionToggle)) 67108864 else 33554432) or
                (if (impl.changedInstance(onImageClick)) 536870912 else 268435456)
            // The body runs unless no parameter reports a change. Each parameter has a three-bit
            // slot from bit 1 upward; the mask 0x12492493 keeps bit 0 and each slot's lowest bit,
            // and equality with 0x12492492 means every slot holds a value with that bit set, such
            // as 2 or the constant 0x180, with bit 0 clear. If only data changed, its slot holds
            // 4, bit 1 is clear and the body runs.
            val finalModifier: Modifier?
            if (impl.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
                // Each rememberedValue call reads the next remembered slot and returns
                // Composer.Empty when nothing is stored yet. These calls must keep the
                // same order and count on every run, or later reads pick up the wrong objects.
                var captionStateFactory = impl.rememberedValue()
                val empty = Composer.Empty
                if (captionStateFactory === empty) {
                    captionStateFactory = StateInitializer(16)
                    impl.updateRememberedValue(captionStateFactory)
                }
                val captionState = SaveableState.rememberSaveable(
                    arrayOf<Any?>(),
                    captionStateFactory as NoArgCallback,
                    impl,
                    48
                ) as MutableState
                var viewerStateFactory = impl.rememberedValue()
                if (viewerStateFactory === empty) {
                    viewerStateFactory = StateInitializer(17)
                    impl.updateRememberedValue(viewerStateFactory)
                }
                val viewerState = SaveableState.rememberSaveable(
                    arrayOf<Any?>(),
                    viewerStateFactory as NoArgCallback,
                    impl,
                    48
                ) as MutableState
                // Unlike the two states above, this one lives in plain remembered slots rather
                // than SaveableState.rememberSaveable; it starts at -1 and the same object is
                // shared by PositionCallback, ImageVisibilityHandler and ImageViewerContent.
                var heightState = impl.rememberedValue()
                if (heightState === empty) {
                    heightState = androidx.compose.runtime.mutableIntStateOf(-1)
                    impl.updateRememberedValue(heightState)
                }
                val measuredHeight = heightState as MutableState
                impl.startReplaceGroup(907636526)
                val baseModifier = ModifierEmpty.instance
                val sizedModifier: Modifier
                // fixedHeightPx of -1 means no fixed height; any other value is turned into a
                // height with toDp of the current local density. The two branches use different
                // replace-group keys, so switching between them replaces the group rather than
                // reusing slots laid out for the other branch.
                if (fixedHeightPx != -1) {
                    impl.startReplaceGroup(698490895)
                    sizedModifier = LayoutModifiers.height(
                        baseModifier,
                        (impl.consume(DensityLocals.localDensity) as DensityModel).toDp(fixedHeightPx)
                    )
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1362938061)
                    impl.endReplaceGroup()
                    sizedModifier = baseModifier
                }
                impl.endReplaceGroup()
                // background comes before padding in the chain, so the 4f padded strip is also
                // filled with the theme's background color.
                val containerModifier = LayoutModifiers.padding(
                    BackgroundModifiers.background(
                        sizedModifier,
                        (impl.consume(ThemeColorLocals.localColors) as AppColors).background,
                        RectangleShape
                    ),
                    4.0f,
                    0.0f,
                    2
                )
                val topStart = Alignment.TopStart
                val boxPolicy = LayoutModifiers.measurePolicy(topStart, false)
                val boxKeyHash = impl.compositeKeyHashCode.hashCode()
                val boxLocals = impl.currentCompositionLocalMap
                val boxModifier = ComposedModifierFactory.materialize(containerModifier, impl)
                val nodeFactory = UiNodeFields.nodeConstructor
                // Opens the Box node: a node is created only while the composer is inserting,
                // otherwise the existing one is reused. Its measure policy, local map, key hash
                // and modifier are then set in that order on the current node.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = UiNodeFields.setMeasurePolicy
                ComposerUtils.set(boxPolicy, impl, setMeasurePolicy)
                val setLocalMap = UiNodeFields.setLocalMap
                ComposerUtils.set(boxLocals, impl, setLocalMap)
                val setKeyHash = UiNodeFields.setKeyHash
                ComposerUtils.updateKeyHash(impl, boxKeyHash, setKeyHash)
                val applyKeyHash = UiNodeFields.applyKeyHash
                ComposerUtils.initNode(impl, applyKeyHash)
                val setModifier = UiNodeFields.setModifier
                ComposerUtils.set(boxModifier, impl, setModifier)
                // The Column fills the Box's width and is aligned to the top start; it uses the
                // same node factory and setter functions as the Box.
                val fullWidth = LayoutModifiers.fillMaxWidth(baseModifier, 1.0f)
                val columnModifier = BoxScopeValues.instance.align(fullWidth, topStart)
                val columnPolicy = LayoutModifiers.measurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                val columnKeyHash = impl.compositeKeyHashCode.hashCode()
                val columnLocals = impl.currentCompositionLocalMap
                val materializedColumn = ComposedModifierFactory.materialize(columnModifier, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(columnPolicy, impl, setMeasurePolicy)
                ComposerUtils.set(columnLocals, impl, setLocalMap)
                NodeKeyUpdates.updateKeyAndInit(columnKeyHash, impl, setKeyHash, impl, applyKeyHash)
                ComposerUtils.set(materializedColumn, impl, setModifier)
                // The positioning callback is rebuilt when viewerState is a different instance or
                // onImagePositioned's slot (bits 19 to 21) holds its changed value 0x100000;
                // otherwise the remembered object is reused, so the onPositioned modifier receives
                // the same callback across recompositions.
                val positionChanged = impl.changed(viewerState) or ((dirty and 0x380000) == 1048576)
                var positionCallback = impl.rememberedValue()
                if (positionChanged || positionCallback === empty) {
                    positionCallback = PositionCallback(onImagePositioned, viewerState, measuredHeight, 2)
                    impl.updateRememberedValue(positionCallback)
                }
                val imageModifier = LayoutModifiers.onPositioned(baseModifier, positionCallback as ValueCallback)
                val imageShape = (impl.consume(ShapeLocals.localShapes) as AppShapes).imageShape()
                // The first packed number moves onImageClick's slot from bits 28 to 30 down to
                // bits 22 to 24, the slot of ApImageView's eighth argument, where that same
                // callback is passed, so its change information carries over.
                ApImages.ApImageView(
                    data.image.apImage,
                    imageModifier,
                    false,
                    imageShape,
                    null,
                    true,
                    null,
                    onImageClick,
                    impl,
                    ((dirty shr 6) and 0x1c00000) or 0x36000,
                    68
                )
                val captionModifier = LayoutModifiers.padding(baseModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13)
                val imageId = data.image.id
                val captionStyle = (impl.consume(TypographyLocals.localTypography) as ApTypography).caption()
                val captionExpanded: Boolean
                // The caption starts expanded only when the image has an id and that id is in
                // expandedItems; an image with a null id always gets false.
                if (data.image.id != null && (expandedItems as Iterable<String?>).contains(data.image.id)) {
                    captionExpanded = true
                } else {
                    captionExpanded = false
                }
                val htmlCaption: ArticleHtmlString? = data.htmlCaption
                val captionHtml: String?
                if (htmlCaption != null) {
                    captionHtml = htmlCaption.data
                } else {
                    captionHtml = null
                }
                // A missing HTML caption becomes "" before fromHtml, so ExpandableCaption always
                // receives text, possibly empty.
                val captionText = TextLayoutFunctions.fromHtml(captionHtml ?: "", null, 6)
                // The toggle handler is rebuilt when onCaptionToggle's slot (bits 25 to 27) holds
                // its changed value 0x4000000 or captionState is a different instance.
                val toggleChanged = ((dirty and 0xe000000) == 67108864) or impl.changed(captionState)
                var toggleHandler = impl.rememberedValue()
                if (toggleChanged || toggleHandler === empty) {
                    toggleHandler = CaptionToggleHandler(10, onCaptionToggle, captionState)
                    impl.updateRememberedValue(toggleHandler)
                }
                CaptionText.ExpandableCaption(
                    captionText,
                    captionModifier,
                    imageId,
                    captionExpanded,
                    0,
                    captionStyle,
                    toggleHandler as ValueCallback,
                    null,
                    impl,
                    48,
                    144
                )
                // The first endNode closes the Column and the second closes the Box, so the dialog
                // host below sits beside the Box in the composition, not inside it.
                impl.endNode()
                impl.endNode()
                // Rebuilt when captionState or viewerState is a different instance, isZoomable's
                // slot (bits 10 to 12) holds its changed value 2048, or onZoomChange's slot (bits
                // 22 to 24) holds its changed value 0x800000.
                val visibilityChanged = impl.changed(captionState) or impl.changed(viewerState) or
                    ((dirty and 0x1c00) == 2048) or ((dirty and 0x1c00000) == 8388608)
                var visibilityHandler = impl.rememberedValue()
                if (visibilityChanged || visibilityHandler === empty) {
                    val handler = ImageVisibilityHandler(isZoomable, onZoomChange, viewerState, measuredHeight, captionState, 1)
                    impl.updateRememberedValue(handler)
                    visibilityHandler = handler
                }
                // The viewer content lambda is remembered under a fixed key and receives the same
                // viewerState and measuredHeight objects as the callbacks above.
                DialogHosts.host(
                    visibilityHandler as ValueCallback,
                    ComposableLambdaFactory.rememberLambda(
                        141400187,
                        ImageViewerContent(viewerState, onImagePositioned, data, expandedItems, measuredHeight),
                        impl
                    ),
                    impl,
                    48
                )
                finalModifier = baseModifier
            } else {
                // On a skipped run the composer keeps the earlier output, and the caller's
                // modifier is what the restart object captures.
                impl.skipToGroupEnd()
                finalModifier = modifier
            }
            // A non-null scope gets a restart object holding the arguments and the caller's
            // original changed value, not dirty, so a restart computes the change bits afresh.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ArticleImageRecomposer(
                    data,
                    expandedItems,
                    finalModifier,
                    isZoomable,
                    fixedHeightPx,
                    onImagePositioned,
                    onZoomChange,
                    onCaptionToggle,
                    onImageClick,
                    changed
                ))
            }
        }

        /**
         * Composable for a horizontal pager: it resolves omitted arguments, then delegates to
         * SharedFunctions.pagerLayout with horizontal orientation and centered horizontal
         * alignment. Bits of defaults mark omitted arguments: 0x8 pageSize, 0x10
         * beyondViewportPageCount, 0x80 flingBehavior, 0x100 userScrollEnabled, 0x1000
         * snapPosition. The resolved values, not the originals, go into HorizontalPagerRecomposer.
         */
        @JvmStatic
        public fun HorizontalPagerLayout(
            state: PagerStateModel,
            modifier: Modifier,
            contentPadding: PaddingValuesModel,
            pageSize: PageSizeModel?,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            verticalAlignment: Vertical?,
            flingBehavior: FlingBehaviorModel?,
            userScrollEnabled: Boolean,
            nestedScrollConnection: NestedScrollModel?,
            snapPosition: SnapPositionModel?,
            overscrollEffect: OverscrollModel?,
            pageContent: ComposableLambdaModel,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(1860873769)
            // A slot the caller already filled in changed is kept; only empty slots are filled by
            // asking the composer, here 4 for a changed state and 2 for an unchanged one.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (impl.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            val pageSizeDefault = defaults and 8
            var resolvedPageSize = pageSize
            // An omitted pageSize is recorded as 0xc00, the value 3 in bits 10 to 12, which keeps
            // the slot's lowest bit set so a defaulted argument never counts as a change in the
            // skip check.
            if (pageSizeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(pageSize)) 2048 else 1024)
            }
            val countDefault = defaults and 0x10
            // An omitted beyondViewportPageCount is marked the same way with 0x6000, the value 3
            // in bits 13 to 15.
            if (countDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(beyondViewportPageCount)) 16384 else 8192)
            }
            // pageSpacing is compared with changedFloat on the primitive value. The 0x180000 added
            // afterwards puts 3 in the verticalAlignment slot (bits 19 to 21), so that argument
            // never counts as changed in the skip check.
            var dirty2 = (if ((changed and 0x30000) == 0) {
                dirty or (if (impl.changedFloat(pageSpacing)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            var fling = flingBehavior
            if ((changed and 0xc00000) == 0) {
                dirty2 = dirty2 or
                    (if ((defaults and 0x80) == 0 && impl.changed(flingBehavior)) 8388608 else 4194304)
            }
            val scrollDefault = defaults and 0x100
            if (scrollDefault != 0) {
                dirty2 = dirty2 or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty2 = dirty2 or (if (impl.changed(userScrollEnabled)) 67108864 else 33554432)
            }
            // 0x30000000 puts 3 in the nestedScrollConnection slot (bits 28 to 30) in the same
            // way.
            var dirty3 = dirty2 or 0x30000000
            val snapDefault = defaults and 0x1000
            var snap = snapPosition
            // snapPosition is tracked in a second word. A supplied value sets bit 8 (256) when
            // changed or bit 7 (128) when not; the defaulted form 24982 equals 0x6016 with both
            // bits set, which also reads as unchanged.
            val snapBits = if (snapDefault != 0) {
                24982
            } else {
                0x6016 or (if (impl.changed(snapPosition)) 256 else 128)
            }
            val dirtyExtra = 0x400 or snapBits
            var scrollEnabled = userScrollEnabled
            var pageCount = beyondViewportPageCount
            var defaultCount = 0
            // The body runs if either word reports a change: dirty3 masked by 0x12492493 against
            // 0x12492492 as in the other layouts, or dirtyExtra masked by 0x2493 against 9362,
            // which is 0x2492.
            val nested: NestedScrollModel?
            val verticalAlign: Vertical?
            val overscroll: OverscrollModel?
            if (impl.shouldExecute((dirty3 and 0x12492493) != 306783378 || (dirtyExtra and 0x2493) != 9362, dirty3 and 1)
            ) {
                impl.startDefaults()
                val extraMasked: Int
                // On a restart the recomposer passes back the values resolved earlier, so when bit
                // 0 of changed is set and the composer reports defaults still valid, default
                // expressions are skipped and the arguments are used as passed.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    if ((defaults and 0x80) != 0) {
                        dirty3 = dirty3 and 0x1c00000.inv()
                    }
                    verticalAlign = verticalAlignment
                    nested = nestedScrollConnection
                    overscroll = overscrollEffect
                    extraMasked = dirtyExtra and 0x1c70.inv()
                } else {
                    // First composition or invalid defaults: each omitted argument gets its
                    // default. An omitted pageSize becomes PageSizes.fill and an omitted
                    // beyondViewportPageCount becomes 0, e.g. defaults 0x10 gives pageCount 0
                    // whatever number was passed.
                    if (pageSizeDefault != 0) {
                        resolvedPageSize = PageSizes.fill
                    }
                    if (countDefault == 0) {
                        defaultCount = pageCount
                    }
                    verticalAlign = Alignment.CenterVertically
                    // An omitted fling behavior is created by rememberFlingBehavior for this
                    // state, and its slot (bits 22 to 24) is then cleared from dirty3.
                    if ((defaults and 0x80) != 0) {
                        fling = CornerTreatmentBase.rememberFlingBehavior(
                            state,
                            null,
                            null,
                            impl,
                            (dirty3 and 0xe) or 0x30000,
                            30
                        )
                        dirty3 = dirty3 and 0x1c00000.inv()
                    }
                    // An omitted userScrollEnabled becomes true; an omitted snapPosition becomes
                    // SnapPositions.start a few lines below.
                    scrollEnabled = if (scrollDefault == 0) scrollEnabled else true
                    val defaultNested = CornerTreatmentBase.rememberPageNestedScroll(
                        state,
                        Orientation.Horizontal,
                        impl,
                        (dirty3 and 0xe) or 0x1b0
                    )
                    snap = if (snapDefault != 0) SnapPositions.start else snapPosition
                    overscroll = OverscrollEffects.rememberOverscroll(impl)
                    pageCount = defaultCount
                    extraMasked = dirtyExtra and 0x1c70.inv()
                    nested = defaultNested
                }
                impl.endDefaults()
                val orientation = Orientation.Horizontal
                val horizontalAlign = Alignment.CenterHorizontally
                val shifted = dirty3 shr 6
                val shiftedLeft = dirty3 shl 12
                // The two packed integers move each argument's change slot to that argument's
                // position in pagerLayout's parameter list; reordering the arguments here requires
                // changing these shifts and masks too.
                SharedFunctions.pagerLayout(
                    modifier,
                    state,
                    contentPadding,
                    orientation,
                    fling,
                    scrollEnabled,
                    overscroll,
                    pageCount,
                    pageSpacing,
                    resolvedPageSize,
                    nested,
                    horizontalAlign,
                    verticalAlign,
                    snap,
                    pageContent,
                    impl,
                    (dirty3 and 0x380) or
                        (((dirty3 shr 3) and 0xe) or 0x6000 or ((dirty3 shl 3) and 0x70)) or
                        ((dirty3 shr 18) and 0x1c00) or
                        (shifted and 0x70000) or
                        (shifted and 0x380000) or
                        (shiftedLeft and 0xe000000) or
                        (shiftedLeft and 0x70000000),
                    ((extraMasked shl 9) and 0x70000) or
                        (((dirty3 shr 9) and 0xe) or 0xd80 or (shifted and 0xe000)) or
                        0x180000
                )
            } else {
                // Skipped run: the passed values are kept so the restart object captures them
                // unchanged.
                impl.skipToGroupEnd()
                verticalAlign = verticalAlignment
                nested = nestedScrollConnection
                overscroll = overscrollEffect
                snap = snapPosition
            }
            // The restart object receives the resolved page size, count, fling, scroll flag and
            // snap position together with the original changed and defaults values.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HorizontalPagerRecomposer(
                    state,
                    modifier,
                    contentPadding,
                    resolvedPageSize,
                    pageCount,
                    pageSpacing,
                    verticalAlign,
                    fling,
                    scrollEnabled,
                    nested,
                    snap,
                    overscroll,
                    pageContent,
                    changed,
                    defaults
                ))
            }
        }

        /**
         * Composable for a labeled registration input on a colored background. It resolves an
         * omitted error (defaults bit 0x10) to null, picks the font scale from settings, always
         * builds a label lambda and builds an error lambda only when there is an error, then
         * passes everything to InputFields.LabeledField.
         */
        @JvmStatic
        public fun RegistrationTextField(
            text: String,
            label: String,
            modifier: Modifier,
            enabled: Boolean,
            error: RegistrationError?,
            backgroundColor: Long,
            inputType: Int,
            fontScale: Float,
            onValueChange: ValueCallback,
            onAction: NoArgCallback,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-582870501)
            val dirty = changed or (if (impl.changed(text)) 4 else 2) or
                (if (impl.changed(label)) 32 else 16) or
                (if (impl.changed(modifier)) 256 else 128)
            val errorDefault = defaults and 0x10
            // The error's change check compares its ordinal as an Int, with -1 standing for no
            // error, so switching between two error constants or to none counts as a change.
            val dirty2 = (if (errorDefault != 0) {
                dirty or 0x6c00
            } else {
                (if (impl.changed(error?.ordinal ?: -1)) 16384 else 8192) or (dirty or 0xc00)
            }) or
                (if (impl.changed(backgroundColor)) 131072 else 65536) or 0x400000 or
                (if (impl.changedInstance(onValueChange)) 67108864 else 33554432) or
                (if (impl.changedInstance(onAction)) 536870912 else 268435456)
            // enabledValue and scale start with values that the branches below may replace;
            // whatever they end up as is also what the restart object captures.
            var enabledValue = true
            var scale = fontScale
            val resolvedError: RegistrationError?
            if (impl.shouldExecute((0x12492493 and dirty2) != 306783378, dirty2 and 1)) {
                impl.startDefaults()
                var errorContent: ComposableLambdaModel? = null
                val masked: Int
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    enabledValue = enabled
                    masked = dirty2 and 0x1c00000.inv()
                    resolvedError = error
                } else {
                    resolvedError = if (errorDefault != 0) null else error
                    // Outside inspection mode the scale is the user's setting from
                    // FontScaleSettings, falling back to 1.0 when unset; in inspection mode it is
                    // fixed at 1.0, so previews do not depend on stored settings.
                    if (!(impl.consume(InspectionLocals.localInspectionMode) as Boolean)) {
                        impl.startReplaceGroup(258078123)
                        val userScale: Float? = FontScaleSettings.current(impl).fontScale
                        if (userScale != null) {
                            scale = userScale
                        } else {
                            scale = 1.0F
                        }
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1323469281)
                        impl.endReplaceGroup()
                        scale = 1.0F
                    }
                    masked = dirty2 and 0x1c00000.inv()
                }
                impl.endDefaults()
                val fieldModifier = LayoutModifiers.fillSize(
                    BackgroundModifiers.background(modifier, backgroundColor, RectangleShape),
                    1.0F
                )
                // The two replace-group keys differ, so gaining or losing an error swaps the group
                // instead of reusing slots laid out for the other case; only the error branch
                // remembers an error lambda.
                if (resolvedError == null) {
                    impl.startReplaceGroup(258654567)
                } else {
                    impl.startReplaceGroup(258654568)
                    errorContent = ComposableLambdaFactory.rememberLambda(
                        -860722359,
                        ErrorLabelContent(resolvedError, backgroundColor, 1),
                        impl
                    )
                }
                impl.endReplaceGroup()
                val labelContent = ComposableLambdaFactory.rememberLambda(
                    1195071069,
                    FieldLabelContent(label, backgroundColor, 1),
                    impl
                )
                val shifted = masked shr 3
                InputFields.LabeledField(
                    text,
                    fieldModifier,
                    enabledValue,
                    resolvedError,
                    backgroundColor,
                    null,
                    scale,
                    inputType,
                    labelContent,
                    errorContent,
                    onValueChange,
                    onAction,
                    impl,
                    (shifted and 0xe000) or ((shifted and 0x1c00) or ((masked and 0xe) or 0x6000180)) or 0xc00000,
                    (masked shr 24) and 0x7e
                )
            } else {
                impl.skipToGroupEnd()
                enabledValue = enabled
                resolvedError = error
            }
            // As in the pager layouts, the restart object gets the resolved enabled value, error
            // and scale together with the caller's original changed and defaults values.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RegistrationFieldRecomposer(
                    text,
                    label,
                    modifier,
                    enabledValue,
                    resolvedError,
                    backgroundColor,
                    inputType,
                    scale,
                    onValueChange,
                    onAction,
                    changed,
                    defaults
                ))
            }
        }

        /**
         * Vertical counterpart of HorizontalPagerLayout with no defaults mask, so every argument
         * is supplied by the caller. Horizontal alignment, nested scrolling and overscroll are
         * filled in a defaults step, and the call then goes to SharedFunctions.pagerLayout with
         * vertical orientation and centered vertical alignment.
         */
        @JvmStatic
        public fun VerticalPagerLayout(
            state: PagerStateModel,
            modifier: Modifier,
            contentPadding: PaddingValuesModel,
            pageSize: PageSizeModel,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            horizontalAlignment: Horizontal?,
            flingBehavior: FlingBehaviorModel,
            userScrollEnabled: Boolean,
            nestedScrollConnection: NestedScrollModel?,
            snapPosition: SnapPositionModel,
            overscrollEffect: OverscrollModel?,
            pageContent: ComposableLambdaModel,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1590376023)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (impl.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(pageSize)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(beyondViewportPageCount)) 16384 else 8192)
            }
            var dirty2 = (if ((0x30000 and changed) == 0) {
                dirty or (if (impl.changedFloat(pageSpacing)) 131072 else 65536)
            } else {
                dirty
            }) or 0x180000
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or (if (impl.changed(flingBehavior)) 8388608 else 4194304)
            }
            val dirty3 = (if ((0x6000000 and changed) == 0) {
                dirty2 or (if (impl.changed(userScrollEnabled)) 67108864 else 33554432)
            } else {
                dirty2
            }) or 0x30000000
            // snapPosition goes into a second change word: 128 when unchanged, 256 when changed,
            // plus fixed bits 0x6416.
            val dirtyExtra = (if (!impl.changed(snapPosition)) 128 else 256) or 0x6416
            val nested: NestedScrollModel?
            val overscroll: OverscrollModel?
            val horizontalAlign: Horizontal?
            if (impl.shouldExecute((0x12492493 and dirty3) != 306783378 || (dirtyExtra and 0x2493) != 9362, dirty3 and 1)
            ) {
                impl.startDefaults()
                val extraMasked: Int
                // Restart with valid defaults: the caller's alignment, nested connection and
                // overscroll are used as passed instead of being computed again.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    extraMasked = dirtyExtra and 0x1c70.inv()
                    horizontalAlign = horizontalAlignment
                    overscroll = overscrollEffect
                    nested = nestedScrollConnection
                } else {
                    horizontalAlign = Alignment.CenterHorizontally
                    nested = CornerTreatmentBase.rememberPageNestedScroll(
                        state,
                        Orientation.Vertical,
                        impl,
                        (dirty3 and 0xe) or 0x1b0
                    )
                    overscroll = OverscrollEffects.rememberOverscroll(impl)
                    extraMasked = dirtyExtra and 0x1c70.inv()
                }
                impl.endDefaults()
                val orientation = Orientation.Vertical
                val verticalAlign = Alignment.CenterVertically
                val shifted = dirty3 shr 6
                val shiftedLeft = dirty3 shl 12
                val shiftedNine = dirty3 shr 9
                // The argument order here must match the shifts in the two packed integers, which
                // relocate each argument's change slot to its position in pagerLayout.
                SharedFunctions.pagerLayout(
                    modifier,
                    state,
                    contentPadding,
                    orientation,
                    flingBehavior,
                    userScrollEnabled,
                    overscroll,
                    beyondViewportPageCount,
                    pageSpacing,
                    pageSize,
                    nested,
                    horizontalAlign,
                    verticalAlign,
                    snapPosition,
                    pageContent,
                    impl,
                    ((dirty3 shr 3) and 0xe) or 0x6000 or ((dirty3 shl 3) and 0x70) or
                        (dirty3 and 0x380) or
                        ((dirty3 shr 18) and 0x1c00) or
                        (shifted and 0x70000) or
                        (shifted and 0x380000) or
                        (shiftedLeft and 0xe000000) or
                        (shiftedLeft and 0x70000000),
                    (shiftedNine and 0x1c00) or
                        ((shiftedNine and 0xe) or 0x6180) or
                        ((extraMasked shl 9) and 0x70000) or
                        0x180000
                )
            } else {
                impl.skipToGroupEnd()
                horizontalAlign = horizontalAlignment
                nested = nestedScrollConnection
                overscroll = overscrollEffect
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(VerticalPagerRecomposer(
                    state,
                    modifier,
                    contentPadding,
                    pageSize,
                    beyondViewportPageCount,
                    pageSpacing,
                    horizontalAlign,
                    flingBehavior,
                    userScrollEnabled,
                    nested,
                    snapPosition,
                    overscroll,
                    pageContent,
                    changed
                ))
            }
        }

        /**
         * An empty resource string comes back as null rather than ""; a resource id that does not
         * exist throws from getString.
         */
        @JvmStatic
        public fun getStringOrNull(resId: Int, context: Context): String? {
            val string = context.getString(resId)
            return if (string.isEmpty()) null else string
        }

        /**
         * Builds translations keyed by the default locale's language code, shaped as {language:
         * {"errors": {key: text}}}, one entry per listed ExceptionKey named by its enum constant;
         * for language "en" the top-level key is "en". If the context behind the weak reference
         * has been collected, or JSONException is raised, an empty object is returned.
         */
        @JvmStatic
        public fun buildErrorTranslations(holder: WeakContextHolder): JSONObject {
            try {
                val context = (holder.contextRef as WeakReference<*>).get() as Context?
                if (context == null) {
                    return JSONObject()
                }
                val translations = JSONObject()
                val language = Locale.getDefault().getLanguage()
                val localized = JSONObject()
                val errors = JSONObject()
                // JSONObject.put with a null value removes the key, so an empty string resource
                // leaves that error out of the map instead of storing empty text.
                errors.put(
                    ExceptionKey.badConnection.name,
                    getStringOrNull(R.string.jwplayer_errors_bad_connection, context)
                )
                errors.put(
                    ExceptionKey.cantLoadPlayer.name,
                    getStringOrNull(R.string.jwplayer_errors_cant_load_player, context)
                )
                errors.put(
                    ExceptionKey.cantPlayVideo.name,
                    getStringOrNull(R.string.jwplayer_errors_cant_play_video, context)
                )
                errors.put(
                    ExceptionKey.liveStreamDown.name,
                    getStringOrNull(R.string.jwplayer_errors_live_stream_down, context)
                )
                errors.put(
                    ExceptionKey.protectedContent.name,
                    getStringOrNull(R.string.jwplayer_errors_protected_content, context)
                )
                errors.put(
                    ExceptionKey.technicalError.name,
                    getStringOrNull(R.string.jwplayer_errors_technical_error, context)
                )
                localized.put("errors", errors)
                translations.put(language, localized)
                return translations
            } catch (error: JSONException) {
                error.message
                return JSONObject()
            }
        }

        /**
         * Applies the typeface first, then a text size parsed from the text property, where null
         * or text that is no valid float leaves the size unchanged, then textColor when it is
         * non-empty, and finally passes the button, background and border colors to
         * ConsentScreenHelper.l. Color.parseColor throws IllegalArgumentException for text it
         * cannot parse.
         */
        @JvmStatic
        public fun styleButton(
            button: Button,
            buttonProperty: com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty,
            backgroundColor: String?,
            textColor: String?,
            borderColor: String?,
            configuration: OTConfiguration?
        ) {
            val textProperty = buttonProperty.d as com.lansano.otpublishers.headless.UI.UIProperty.g
            applyButtonTypeface(button, textProperty, configuration)
            val textSize = textProperty.c
            if (textSize != null) {
                val size: Number? = textSize.toFloatOrNull()
                if (size != null) {
                    // setTextSize with one float treats the value as scaled pixels, so "14" gives
                    // a 14sp text size.
                    button.setTextSize(size.toFloat())
                }
            }
            if (textColor != null && textColor.length != 0) {
                button.setTextColor(Color.parseColor(textColor))
            }
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.l(
                button.getContext(),
                button,
                buttonProperty,
                backgroundColor,
                borderColor
            )
        }

        /**
         * A non-empty font name that the configuration maps to a Typeface wins outright and ends
         * the method. Otherwise a new Typeface is created in the chosen style from the font family
         * string, or from the button's current typeface when that string is null or empty.
         */
        @JvmStatic
        public fun applyButtonTypeface(
            button: Button,
            textProperty: com.lansano.otpublishers.headless.UI.UIProperty.g,
            configuration: OTConfiguration?
        ) {
            val fontName = textProperty.e
            if (fontName != null && fontName.length != 0 && configuration != null) {
                val otTypeFaceMap: Typeface? = configuration.getOtTypeFaceMap(fontName)
                if (otTypeFaceMap != null) {
                    button.setTypeface(otTypeFaceMap)
                    return
                }
            }
            var style = textProperty.d
            // When style is -1 it is replaced with the current typeface's style; with no current
            // typeface the -1 reaches Typeface.create unchanged.
            if (style == -1) {
                val typeface: Typeface? = button.getTypeface()
                if (typeface != null) {
                    style = typeface.getStyle()
                }
            }
            val fontFamily = textProperty.b
            button.setTypeface(
                if (fontFamily != null && fontFamily.length != 0) {
                    Typeface.create(textProperty.b, style)
                } else {
                    Typeface.create(button.getTypeface(), style)
                }
            )
        }

        /**
         * Family 1 gives a CutCorner; 0 and every other value give a RoundedCorner, so unknown
         * values fall back to rounded corners.
         */
        @JvmStatic
        public fun createCornerTreatment(cornerFamily: Int): CornerTreatmentBase {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCorner()
                }
                return CutCorner()
            }
            return RoundedCorner()
        }

        /**
         * Returns the path part of the URL, without query or fragment, or "" when the input is
         * null, empty, has no path or cannot be parsed. A parse failure is reported through
         * Crashlytics.nonFatal with the full input in the message and is not thrown to the caller.
         */
        @JvmStatic
        public fun extractUrlPath(url: String?): String {
            var path = ""
            if (url != null && url.length != 0) {
                try {
                    path = URL(url).getPath()
                } catch (error: Throwable) {
                    val message = "Failed to parse into URL: " + url
                    Crashlytics.nonFatal(UrlExtractPathException(message, IllegalStateException()))
                }
            }
            return path
        }
    }

    /**
     * The open members here have empty or zero-returning bodies, so a subclass overrides only what
     * it needs; the four abstract members at the end have no default, and every concrete subclass
     * must implement them.
     */
    public open fun onDragStateChanged(state: Int) {}

    public open fun onViewPositionChanged(view: View, left: Int, top: Int) {}

    public open fun getHorizontalDragRange(view: View): Int {
        return 0
    }

    public open fun dragRange(): Int {
        return 0
    }

    public open fun onViewCaptured(view: View, pointerId: Int) {}

    public abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)

    public abstract fun tryCaptureView(view: View, pointerId: Int): Boolean

    public abstract fun clampHorizontal(view: View, left: Int): Int

    public abstract fun clampVertical(view: View, top: Int): Int
}
