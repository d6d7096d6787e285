@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.uiutil

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.motion.widget.MotionLayout
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.android.screen.enums.ScreenSizeMode
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.lansano.otpublishers.headless.UI.Helper.e
import com.lansano.otpublishers.headless.UI.adapter.y
import com.lansano.otpublishers.headless.UI.fragment.e0
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.util.NotificationLite
import java.io.Closeable
import java.io.EOFException
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.ceil
import kotlin.math.min
import mnn.Android.R
import net.sydalor.android.activitytasks.ActivityRunnable
import net.sydalor.android.adsconfig.AdExecutors
import net.sydalor.android.adsconfig.AdFeatureFlags
import net.sydalor.android.adsconfig.FutureLogging
import net.sydalor.android.adsdebug.AdDebugSignalsClient
import net.sydalor.android.adslog.AdDebugLogState
import net.sydalor.android.adslog.AdLog
import net.sydalor.android.animationdecay.DecayAnimations
import net.sydalor.android.author.ContentItem
import net.sydalor.android.bindings.BindingRegistry
import net.sydalor.android.helpers.AppUtils
import net.sydalor.android.bytes.ByteInput
import net.sydalor.android.carouselmodel.CarouselItem
import net.sydalor.android.carouselmodel.CarouselSectionData
import net.sydalor.android.carouselui.CarouselItemRestart
import net.sydalor.android.carouselui.CarouselItemsContent
import net.sydalor.android.carouselui.CarouselLayoutRestart
import net.sydalor.android.carouselui.CarouselMeasurePolicy
import net.sydalor.android.chunkio.ChunkCopy
import net.sydalor.android.chunks.Chunk
import net.sydalor.android.chunks.ChunkReads
import net.sydalor.android.clicks.ClickThrottle
import net.sydalor.android.lambdas2.ToStringHelper
import androidx.compose.runtime.Composer
import net.sydalor.android.composeruntime.ComposerUpdates
import net.sydalor.android.environment.AppEnvironment
import kotlin.coroutines.Continuation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.coroutines.CancellableContinuationImpl
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import net.sydalor.android.databinding.NetworkRetrySnackbarBinding
import net.sydalor.android.dates.DateFormatting
import net.sydalor.android.dimens.Dimens
import net.sydalor.android.dimens.DimensionLocals
import net.sydalor.android.drawing.DrawModifiers
import net.sydalor.android.drawlambdas.DrawLambdas
import net.sydalor.android.emittablefactory.EmittableFactory
import net.sydalor.android.emittablenodes.EmittableKinds
import net.sydalor.android.emittablenodes.EmittableSetters
import net.sydalor.android.emittables.NodeSpec
import net.sydalor.android.emittables.SpecApplier
import androidx.work.DirectExecutor
import net.sydalor.android.formatting.InfoFormatter
import net.sydalor.android.foundation.FoundationModifiers
import net.sydalor.android.foundation.OverscrollEffect
import net.sydalor.android.foundation.Overscrolls
import androidx.compose.ui.geometry.Rect
import net.sydalor.android.gestures.DefaultFlingBehavior
import net.sydalor.android.gestures.FlingBehavior
import androidx.compose.ui.graphics.RectangleShape
import net.sydalor.android.images.ArticleImage
import kotlin.coroutines.intrinsics.intercepted
import net.sydalor.android.keytemplates.KeyTemplateRegistry
import androidx.compose.runtime.internal.ComposableLambda
import net.sydalor.android.callbacks2.ComposableLambdaFactory
import net.sydalor.android.layoutchecks.LayoutChecks
import net.sydalor.android.layoutcoords.LayoutBounds
import net.sydalor.android.layoutcoords.LayoutPolicy
import net.sydalor.android.layoutcoords.NodeCoordinates
import androidx.compose.foundation.layout.Arrangement
import net.sydalor.android.layout.LayoutModifiers
import androidx.compose.foundation.layout.PaddingValues
import net.sydalor.android.layoutprimitives.FixedContentPadding
import net.sydalor.android.layoutprimitives.Spacers
import androidx.compose.foundation.layout.Arrangement.Vertical
import androidx.compose.foundation.layout.LayoutWeightElement
import net.sydalor.android.lazycore.LazyListCore
import net.sydalor.android.lazylist.LazyListRestart
import androidx.compose.foundation.lazy.LazyListState
import net.sydalor.android.lazylist.ListStates
import net.sydalor.android.material.DividerComposables
import net.sydalor.android.material.IconComposables
import net.sydalor.android.modifierextras.ModifierExtras
import androidx.navigation.NavController
import io.ktor.http.URLProtocol
import net.sydalor.android.painters.PainterResources
import net.sydalor.android.resources.StringResources
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase.MigrationContainer
import net.sydalor.android.screen.ScreenLocals
import net.sydalor.android.sectionlambdas.SectionLambdas
import net.sydalor.android.sectionrestarts.SectionRestarts
import androidx.compose.ui.semantics.SemanticsModifierKt
import net.sydalor.android.semantics.SemanticsRole
import net.sydalor.android.semanticslambdas.SemanticsLambdas
import net.sydalor.android.shared.SharedComposables
import net.sydalor.android.snackbaranim.SnackbarShowListener
import com.google.android.material.snackbar.Snackbar
import net.sydalor.android.snackbarspans.SnackbarActionSpan
import kotlin.jvm.internal.Intrinsics
import com.facebook.appevents.suggestedevents.ViewObserver
import net.sydalor.android.taskbridge.TaskResumer
import com.google.android.gms.tasks.Task
import net.sydalor.android.text.AnnotatedTextBuilder
import net.sydalor.android.text.SpanStyleSpec
import androidx.compose.ui.text.TextStyle
import net.sydalor.android.textui.TextComposables
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.typography.ApTypography
import net.sydalor.android.typography.TypographyLocals
import androidx.compose.ui.Alignment
import net.sydalor.android.ui.ComposedModifierFactory
import androidx.compose.ui.Modifier
import net.sydalor.android.uimodifier.VerticalBias
import androidx.compose.ui.node.ComposeUiNode
import net.sydalor.android.unitvalues.TextUnitValues
import net.sydalor.android.units.UnitHelpers
import net.sydalor.android.urlpaths.UrlPath
import net.sydalor.android.urls.ArticleIdParser
import net.sydalor.android.valuegroups.ValueGroup
import androidx.viewbinding.ViewBindings
import com.facebook.appevents.internal.AppEventUtility
import net.sydalor.android.viewproperty.ViewFloatProperty
import net.sydalor.android.windowcompat.WindowInsetsApi

/**
 * Animates and reads a view's horizontal translation; the property returned and the value read
 * must name the same attribute, or an animation would start from the wrong value.
 */
abstract class UiHelper : ViewFloatProperty {

    override fun property(): Property<*, *> = View.TRANSLATION_X

    override fun getValue(view: View): Float = view.translationX

    companion object {
        const val DEFAULT_FLAG_A = 0

        const val DEFAULT_FLAG_B = 0

        /**
         * True for '>', '<', '*', carriage return, ASCII digits, uppercase A to Z and space, the
         * set that mode 3 of findBreakPosition charges its lowest rate for.
         */
        @JvmStatic
        fun isCompactChar(c: Char): Boolean {
            val compactChars = "><*\r"
            return compactChars.contains(c) || isDigit(c) || c in 'A'..'Z' || c == ' '
        }

        /**
         * Compares the scheme exactly, so only the lowercase strings "https" and "wss" count as
         * secure; any other spelling or case returns false.
         */
        @JvmStatic
        fun isSecureScheme(url: URLProtocol): Boolean {
            val scheme = url.name
            return scheme == "https" || scheme == "wss"
        }

        /**
         * Looks ahead from [offset] and picks the cheapest of six weighted modes,
         * starting from the costs implied by [prevBreakPosition].
         */
        @JvmStatic
        fun findBreakPosition(
            offset: Int,
            prevBreakPosition: Int,
            sequence: CharSequence
        ): Int {
            // With no characters left from offset, the previous mode is kept and nothing is
            // scanned.
            if (offset >= sequence.length) return prevBreakPosition
            // Index 0 to 5 are the six modes. Staying in the current mode costs nothing, and every
            // other mode starts one unit dearer. For example, with prevBreakPosition 2 the start
            // is 1, 2, 0, 2, 2, 2.25. prevBreakPosition must be in 0..5, or the write into the
            // array throws.
            val weightBreakAt: FloatArray = if (prevBreakPosition == 0) {
                floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
            } else {
                floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f).also { it[prevBreakPosition] = 0.0f }
            }
            var idx = 0

            // Each pass adds one character's cost to all six modes. The loop ends by returning a
            // mode, or through the break below when mode 5 becomes cheaper than mode 0.
            while (true) {
                val position = offset + idx
                // The end of the sequence was reached before a decision, so the choice is made on
                // the costs built up so far.
                if (position == sequence.length) {
                    val counts = ByteArray(6)
                    val mins = IntArray(6)
                    val minBreakAt = minimumCost(weightBreakAt, mins, counts)
                    var total = 0
                    for (i in 0 until 6) {
                        total += counts[i]
                    }
                    // minBreakAt is the lowest rounded cost. Mode 0 wins whenever it is among the
                    // cheapest, even when tied. Otherwise a mode that is the single cheapest is
                    // returned, checked in the order 5, 4, 2, 3, and any remaining case falls back
                    // to mode 1.
                    if (mins[0] != minBreakAt) {
                        if (total == 1 && counts[5] > 0) return 5
                        if (total == 1 && counts[4] > 0) return 4
                        if (total == 1 && counts[2] > 0) return 2
                        if (total == 1 && counts[3] > 0) return 3
                        return 1
                    }
                    return 0
                }
                val ch = sequence[position]
                idx++

                if (isDigit(ch)) weightBreakAt[0] += 0.5f
                else if (isLatin1Extended(ch)) weightBreakAt[0] = ceil(weightBreakAt[0]) + 2.0f
                else weightBreakAt[0] = ceil(weightBreakAt[0]) + 1.0f

                // Mode 1 charges two thirds of a unit for space, digits and uppercase letters. A
                // Latin-1 character above 0x7F costs two more units than the ordinary rate.
                if (ch == ' ' || ch in '0'..'9' || ch in 'A'..'Z')
                    weightBreakAt[1] += 0.6666667f
                else if (isLatin1Extended(ch))
                    weightBreakAt[1] += 2.6666667f
                else
                    weightBreakAt[1] += 1.3333334f

                // Mode 2 mirrors mode 1 but favours lowercase letters in place of uppercase.
                if (ch == ' ' || ch in '0'..'9' || ch in 'a'..'z')
                    weightBreakAt[2] += 0.6666667f
                else if (isLatin1Extended(ch))
                    weightBreakAt[2] += 2.6666667f
                else
                    weightBreakAt[2] += 1.3333334f

                // Mode 3 is cheap only for isCompactChar characters. Everything else costs 3⅓
                // units, or 4⅓ for Latin-1 characters above 0x7F.
                if (isCompactChar(ch)) weightBreakAt[3] += 0.6666667f
                else if (isLatin1Extended(ch)) weightBreakAt[3] += 4.3333335f
                else weightBreakAt[3] += 3.3333333f

                // Mode 4 charges three quarters of a unit for every character from space through
                // '^', covering digits, uppercase letters and most ASCII punctuation.
                if (ch >= ' ' && ch <= '^') weightBreakAt[4] += 0.75f
                else if (isLatin1Extended(ch)) weightBreakAt[4] += 4.25f
                else weightBreakAt[4] += 3.25f

                // Mode 5 charges one flat unit per character, whatever the character.
                weightBreakAt[5] += 1.0f

                // At least four characters are read before any decision, so a short run cannot
                // switch modes on its own.
                if (idx < 4) continue

                val mins = IntArray(6)
                val counts = ByteArray(6)
                minimumCost(weightBreakAt, mins, counts)
                var total = 0
                for (i in 0 until 6) {
                    total += counts[i]
                }

                // Mode 0 is chosen only when its rounded cost is strictly below all five other
                // modes.
                val minFirst = mins[0]
                val minLast = mins[5]
                if (minFirst < minLast &&
                    minFirst < mins[1] &&
                    minFirst < mins[2] &&
                    minFirst < mins[3] &&
                    minFirst < mins[4]
                ) {
                    return 0
                }

                // Once mode 5 is strictly cheaper than mode 0, the scan stops and mode 5 is
                // returned after the loop.
                if (minLast < minFirst) break

                // None of modes 1 to 4 is among the cheapest. Here mode 0 is not strictly cheaper
                // and mode 5 is not cheaper than mode 0, so mode 5 is the pick.
                if (counts[1] + counts[2] + counts[3] + counts[4] == 0) return 5

                if (total == 1 && counts[4] > 0) {
                    return 4
                }

                if (total == 1 && counts[2] > 0) {
                    return 2
                }

                if (total == 1 && counts[3] > 0) {
                    return 3
                }

                // Mode 1 needs a lead of more than one unit over modes 0, 2, 4 and 5 before it is
                // taken. Mode 3 is compared separately just below.
                val minSecond = mins[1]
                if (minSecond + 1 < minFirst &&
                    minSecond + 1 < minLast &&
                    minSecond + 1 < mins[4] &&
                    minSecond + 1 < mins[2]
                ) {
                    if (minSecond < mins[3]) {
                        return 1
                    } else if (minSecond == mins[3]) {
                        for (i in offset + idx + 1 until sequence.length) {
                            val c = sequence[i]
                            if (c == '\r' || c == '*' || c == '>') {
                                return 3
                            }
                            if (!isCompactChar(c)) {
                                return 1
                            }
                        }
                        return 1
                    }
                }
            }

            return 5
        }

        @JvmStatic
        fun openUrl(context: Context, path: String) {
            AppUtils.openInChrome(Uri.parse(AppEnvironment.webUrl() + path), context)
        }

        /**
         * Copies up to length bytes into destination starting at offset, pulling one chunk at a
         * time. It returns the number of bytes actually copied, which is 0 when no first chunk is
         * available.
         */
        @JvmStatic
        @Throws(EOFException::class)
        fun readAvailable(input: ByteInput, destination: ByteArray, offset: Int, length: Int): Int {
            var position = offset
            var remaining = length
            val first = ChunkReads.firstReadChunk(input, 1)
            if (first != null) {
                var chunk: Chunk = first
                // The current chunk is released unless fetching the next one failed or ran out.
                var release = true
                try {
                    while (true) {
                        // Takes whichever is smaller, the bytes still wanted or the bytes left in
                        // the current chunk, so one chunk never overfills the request.
                        val count = min(remaining, chunk.limit - chunk.position)
                        ChunkCopy.copyTo(chunk, destination, position, count)
                        remaining -= count
                        position += count
                        if (remaining <= 0) break
                        // While the next chunk is being fetched, the current chunk is not released
                        // here. If nextReadChunk throws or returns null, the finally block leaves
                        // it alone.
                        release = false
                        chunk = ChunkReads.nextReadChunk(input, chunk) ?: break
                        release = true
                    }
                } finally {
                    if (release) {
                        ChunkReads.releaseReadChunk(input, chunk)
                    }
                }
            }
            // A short read is signalled by a return value smaller than length, not by an
            // exception.
            return length - remaining
        }

        @JvmStatic
        fun setSystemBarsLightMode(
            window: Window,
            isLightMode: Boolean
        ) {
            // The API 35 check must come before the API 30 check, because a device on 35 also
            // satisfies the R condition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowInsetsApi.applyApi35(window, isLightMode)
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsApi.applyApi30(window, isLightMode)
                return
            }
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // 0x700: layout-stable, hide-navigation and fullscreen layout flags
            decorView.systemUiVisibility =
                if (isLightMode) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
        }

        /**
         * Listeners are keyed by the activity's hashCode, so each activity gets at most one
         * ViewObserver.
         */
        @JvmStatic
        fun registerLayoutListener(window: Activity) {
            val key = window.hashCode()
            var observers: MutableMap<Int, ViewObserver>? = null
            if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                try {
                    observers = ViewObserver.observers
                } catch (error: Throwable) {
                    CrashShieldHandler.handleThrowable(error, ViewObserver::class.java)
                }
            }
            // If CrashShieldHandler has flagged the observer class, observers stays null and this line
            // throws NullPointerException.
            val activeObservers = observers!!
            var listener = activeObservers[key]
            if (listener == null) {
                listener = ViewObserver(window)
                activeObservers[key] = listener
            }
            if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                try {
                    if (!CrashShieldHandler.isObjectCrashing(listener)) {
                        try {
                            // getAndSet makes attaching happen only once per listener, even if
                            // registration is repeated. process runs right after attaching, so the
                            // current layout is handled without waiting for the next layout pass.
                            if (!listener.isTracking.getAndSet(true)) {
                                val rootView = AppEventUtility.getRootView(listener.activityWeakReference.get() as Activity?)
                                // With no root view or a dead tree observer, nothing is attached,
                                // but isTracking stays set.
                                if (rootView != null) {
                                    val viewTreeObserver = rootView.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(listener)
                                        listener.process()
                                    }
                                }
                            }
                        } catch (error: Throwable) {
                            CrashShieldHandler.handleThrowable(error, listener)
                        }
                    }
                } catch (error: Throwable) {
                    CrashShieldHandler.handleThrowable(error, ViewObserver::class.java)
                }
            }
        }

        @JvmStatic
        fun unregisterLayoutListener(window: Activity) {
            val key = window.hashCode()
            var observers: MutableMap<Int, ViewObserver>? = null
            if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                try {
                    observers = ViewObserver.observers
                } catch (error: Throwable) {
                    CrashShieldHandler.handleThrowable(error, ViewObserver::class.java)
                }
            }
            // The map entry is removed before the detach work, so a failure while detaching still
            // leaves the activity unregistered.
            val listener = observers!!.remove(key)
            if (listener != null && !CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                try {
                    if (!CrashShieldHandler.isObjectCrashing(listener)) {
                        try {
                            // Detaches only a listener that was tracking, and clears the flag so a
                            // later registration can attach it again.
                            if (listener.isTracking.getAndSet(false)) {
                                val rootView = AppEventUtility.getRootView(listener.activityWeakReference.get() as Activity?)
                                if (rootView != null) {
                                    val viewTreeObserver = rootView.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        } catch (error: Throwable) {
                            CrashShieldHandler.handleThrowable(error, listener)
                        }
                    }
                } catch (error: Throwable) {
                    CrashShieldHandler.handleThrowable(error, ViewObserver::class.java)
                }
            }
        }

        /**
         * Runs the source on the calling thread and delivers its events to observer until the
         * stream ends or the subscription is disposed.
         */
        @JvmStatic
        fun <T> blockingSubscribe(source: ObservableSource<out T>, observer: Observer<in T>) {
            val queue = LinkedBlockingQueue<Any>()
            val blockingObserver = BlockingObserver<T>(queue)
            // onSubscribe runs before subscribe, so the observer holds the disposable before any
            // event can arrive.
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (!blockingObserver.isDisposed) {
                // A non-blocking poll is tried first, and the thread only blocks in take when the
                // queue is empty.
                var value = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (interrupted: InterruptedException) {
                        blockingObserver.dispose()
                        observer.onError(interrupted)
                        return
                    }
                }
                // acceptFull returns true for a terminal notification, which ends the loop after
                // the observer has seen onComplete or onError.
                if (blockingObserver.isDisposed ||
                    value === BlockingObserver.TERMINATED ||
                    NotificationLite.acceptFull(value, observer)
                ) {
                    break
                }
            }
        }

        @JvmStatic
        fun <T> blockingSubscribeCallbacks(
            source: ObservableSource<out T>,
            onNext: Consumer<in T>,
            onError: Consumer<in Throwable>,
            onComplete: Action
        ) {
            // The three callbacks are checked for null here, before any subscription is made.
            ObjectHelper.requireNonNull(onNext, "onNext is null")
            ObjectHelper.requireNonNull(onError, "onError is null")
            ObjectHelper.requireNonNull(onComplete, "onComplete is null")
            blockingSubscribe(source, LambdaObserver<T>(onNext, onError, onComplete, Functions.emptyConsumer()))
        }

        @JvmStatic
        fun toArticle(link: ContentItem): Article {
            return Article(
                link.title,
                link.url,
                apImage = link.apImage,
                graphqlQueryType = link.graphqlQueryType,
                id = ArticleIdParser.idFromUrl(link.url)
            )
        }

        /**
         * Lowercases text without using the default locale for ASCII. If nothing changes, the same
         * String instance is returned and nothing is allocated.
         */
        @JvmStatic
        fun toLowerCasePreservingAscii(text: String): String {
            var firstIndex = -1
            for (index in text.indices) {
                val ch = text[index]
                val lower = when {
                    // ASCII uppercase maps by adding 32, for example 'A' (65) becomes 'a' (97).
                    // Other ASCII is unchanged, and only non-ASCII goes through
                    // Character.toLowerCase.
                    ch in 'A'..'Z' -> ch + 32
                    ch in '\u0000'..'\u007f' -> ch
                    else -> Character.toLowerCase(ch)
                }
                if (lower != ch) {
                    firstIndex = index
                    break
                }
            }
            if (firstIndex == -1) {
                return text
            }
            // The unchanged prefix is copied in one piece. For example, "abC" copies "ab" and then
            // lowercases from index 2.
            return buildString(text.length) {
                append(text, 0, firstIndex)
                for (index in firstIndex..text.lastIndex) {
                    val ch = text[index]
                    append(
                        when {
                            ch in 'A'..'Z' -> ch + 32
                            ch in '\u0000'..'\u007f' -> ch
                            else -> Character.toLowerCase(ch)
                        }
                    )
                }
            }
        }

        /**
         * Offsets are packed into a Long, with the x float's bits in the high 32 bits and the y
         * float's bits in the low 32 bits.
         */
        @JvmStatic
        fun boundsInWindow(coordinates: NodeCoordinates): Rect {
            val localBounds = LayoutBounds.localBounds(coordinates, true)
            val topLeft = coordinates.localToWindow(localBounds.topLeft())
            val right = localBounds.right
            val bottom = localBounds.bottom
            // Packs (right, bottom) the same way, for example right 10f in the high half and
            // bottom 20f in the low half, so that the corner can be mapped to window space.
            val bottomRight = coordinates.localToWindow(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            )
            return Rect(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            // The development-settings check runs only when the debug-logging flag is on.
            // Enablement is fetched only when developer options are on and logging is not already
            // enabled.
            if (AdFeatureFlags.debugLogging.value() as Boolean) {
                val developmentSettings: Int
                try {
                    developmentSettings =
                        Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
                } catch (error: Exception) {
                    AdLog.warn("Fail to determine debug setting.", error)
                    return
                }
                if (developmentSettings != 0) {
                    // The enabled state is read under the shared lock, so it agrees with other
                    // threads that update it.
                    val enabled = synchronized(AdDebugLogState.lock) {
                        AdDebugLogState.enabled
                    }
                    if (!enabled) {
                        val future = AdDebugSignalsClient(context).fetchEnablement()
                        AdLog.info("Updating ad debug logging enablement.")
                        // The fetch is not awaited. A failure is only logged on the background
                        // executor.
                        FutureLogging.logOnFailure(future, "AdDebugLogUpdater.updateEnablement", AdExecutors.background)
                        return
                    }
                }
            }
        }

        /**
         * Draws a carousel section made of an optional title block, the horizontal items, and an
         * optional footer with more-coverage text and a divider.
         */
        @JvmStatic
        fun carouselSection(
            data: CarouselSectionData,
            modifier: Modifier?,
            onItemClicked: (CarouselItem) -> Unit,
            onMoreCoverageClicked: () -> Unit,
            composerHandle: Composer,
            changed: Int
        ) {
            val showDivider = data.showDivider
            val showMoreCoverage = data.showMoreCoverage
            val itemGroup = data.itemGroup
            val titleData = data.titleData
            val composer = composerHandle as Composer
            composer.startRestartGroup(-602272326)
            // The low bits of dirty record which parameters changed. The body is skipped only when
            // nothing changed and the composer allows skipping.
            val dirty = changed or (if (composer.changedInstance(data)) 4 else 2) or 0x30 or
                (if (composer.changedInstance(onItemClicked)) 256 else 128) or
                (if (composer.changedInstance(onMoreCoverageClicked)) 2048 else 1024)
            val resultModifier: Modifier?
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                // A section with no items emits no node. It still ends the restart group and sets
                // a restart block, so it recomposes when the data changes.
                if (itemGroup.items.isEmpty()) {
                    val emptyScope = composer.endRestartGroup()
                    if (emptyScope != null) {
                        emptyScope.updateScope(SectionLambdas(changed, 18, data, onItemClicked, onMoreCoverageClicked))
                        return
                    }
                    return
                }
                val items = itemGroup.items
                val hasImages = items.any { it.hasImage() }
                val screenSizeMode = composer.consume(ScreenLocals.screenSizeMode) as ScreenSizeMode
                val isLargeScreen =
                    screenSizeMode == ScreenSizeMode.TABLET_LANDSCAPE || screenSizeMode == ScreenSizeMode.LARGE_TABLET
                val horizontalPadding = (composer.consume(DimensionLocals.LOCAL) as Dimens).horizontalPadding()
                val base = Modifier
                val fullWidth = LayoutModifiers.fillMaxWidth(base, 1.0f)
                val backgroundColor = ApThemeColors.current(composer).background
                val rectangle = RectangleShape
                val withBackground = FoundationModifiers.background(fullWidth, backgroundColor, rectangle)
                val largeSpacing = Dimens.large
                // The last section gets a fixed 32-unit bottom padding instead of the large
                // spacing.
                val padded = LayoutModifiers.padding(
                    withBackground, 0.0f, largeSpacing, 0.0f,
                    if (data.isLast) 32f else largeSpacing, 5
                )
                val spacedArrangement = Arrangement.spacedBy(largeSpacing)
                val start = Alignment.Start
                val columnPolicy = LayoutModifiers.measurePolicy(spacedArrangement, start, composer, 6)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierFactory.materialize(padded, composer)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.measurePolicy
                ComposerUpdates.set(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.localMap
                ComposerUpdates.set(localMap, composer, setLocalMap)
                val setKeyHash = ComposeUiNode.keyHash
                ComposerUpdates.setKeyHash(composer, keyHash, setKeyHash)
                val reconcile = ComposeUiNode.reconcile
                ComposerUpdates.reconcile(composer, reconcile)
                val setModifier = ComposeUiNode.modifier
                ComposerUpdates.set(materialized, composer, setModifier)
                // The whole title block is left out when the title is blank. Each branch opens its
                // own replace group so the composition structure stays stable.
                if (!titleData.title.isBlank()) {
                    composer.startReplaceGroup(1868037315)
                    val titleColumnModifier = LayoutModifiers.padding(base, horizontalPadding, 0.0f, 2)
                    val smallSpacing = Dimens.small
                    val titlePolicy = LayoutModifiers.measurePolicy(Arrangement.spacedBy(smallSpacing), start, composer, 6)
                    val titleKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleLocalMap = composer.currentCompositionLocalMap
                    val titleMaterialized = ComposedModifierFactory.materialize(titleColumnModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdates.set(titlePolicy, composer, setMeasurePolicy)
                    ComposerUpdates.set(titleLocalMap, composer, setLocalMap)
                    ComposerUtils.setKeyHashAndApply(titleKeyHash, composer, setKeyHash, composer, reconcile)
                    ComposerUpdates.set(titleMaterialized, composer, setModifier)
                    if (!titleData.shouldHidePrompt) {
                        composer.startReplaceGroup(1330722160)
                        DividerComposables.divider(
                            LayoutModifiers.padding(base, 0.0f, 0.0f, 0.0f, smallSpacing, 7), 0.0f,
                            ApThemeColors.current(composer).divider, composer, 6, 2
                        )
                        Spacers.spacer(
                            FoundationModifiers.background(
                                LayoutModifiers.size(base, if (isLargeScreen) 48f else 32f, if (isLargeScreen) 6f else 4f),
                                ApThemeColors.current(composer).promptAccent, rectangle
                            ),
                            composer, 0
                        )
                    } else {
                        composer.startReplaceGroup(1326001697)
                    }
                    composer.endReplaceGroup()
                    val centerVertically = Alignment.CenterVertically
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = SemanticsLambdas(24)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val merged = SemanticsModifierKt.semantics(base, false, semanticsBlock as (Any?) -> Unit)
                    // The title row is clickable only when there is a URL, and the caret icon
                    // below follows the same condition.
                    val clickModifier: Modifier = if (!titleData.url.isBlank()) {
                        FoundationModifiers.clickable(base, false, null, SemanticsRole(0), onMoreCoverageClicked, 11)
                    } else {
                        base
                    }
                    val rowModifier = merged.then(clickModifier)
                    val rowPolicy = LayoutModifiers.measurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierFactory.materialize(rowModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdates.set(rowPolicy, composer, setMeasurePolicy)
                    ComposerUpdates.set(rowLocalMap, composer, setLocalMap)
                    ComposerUtils.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, reconcile)
                    ComposerUpdates.set(rowMaterialized, composer, setModifier)
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so
                    // letters such as 'i' do not change under locale-specific rules.
                    val upperTitle = titleData.title.uppercase(Locale.ROOT)
                    val typographyLocal = TypographyLocals.typography
                    val titleStyle = (composer.consume(typographyLocal) as ApTypography).sectionTitle()
                    if (!(1.0f > 0.0)) {
                        LayoutChecks.fail("invalid weight; must be greater than zero")
                    }
                    TextComposables.text(
                        LayoutWeightElement(1.0f, false), upperTitle, null, null, titleStyle, 0L, 0.0f, false, false,
                        null, null, null, composer, 0, 0, 4076
                    )
                    if (!titleData.url.isBlank()) {
                        composer.startReplaceGroup(-762419299)
                        val caret = PainterResources.load(R.drawable.section_carat, 0, composer)
                        val caretTint = ApThemeColors.current(composer).labelColor
                        IconComposables.icon(
                            caret, null, ModifierExtras.iconModifier(LayoutModifiers.squareSize(base, 24f)),
                            caretTint, composer, 440, 0
                        )
                    } else {
                        composer.startReplaceGroup(-768381219)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // A blank description is treated the same as none, and no text node is
                    // emitted.
                    var description = titleData.description
                    if (description == null || description.isBlank()) {
                        description = null
                    }
                    if (description == null) {
                        composer.startReplaceGroup(1332422819)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1332422820)
                        SharedComposables.text(
                            null, description, null, null,
                            (composer.consume(typographyLocal) as ApTypography).sectionDescription(),
                            0L, 0.0f, false, null, null, composer, 0, 2029
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1863516306)
                    composer.endReplaceGroup()
                }
                LayoutModifiers.boxWithConstraints(
                    LayoutModifiers.fillMaxWidth(base, 1.0f), null,
                    ComposableLambdaFactory.rememberComposableLambda(
                        -542243962,
                        CarouselItemsContent(horizontalPadding, hasImages, data, isLargeScreen, onItemClicked),
                        composer
                    ),
                    composer, 3078
                )
                // The footer column exists only when at least one of the more-coverage link or the
                // divider is shown.
                if (!showMoreCoverage && !showDivider) {
                    composer.startReplaceGroup(1863516306)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1872554852)
                    val footerPolicy = LayoutModifiers.measurePolicy(Arrangement.spacedBy(largeSpacing), start, composer, 6)
                    val footerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val footerLocalMap = composer.currentCompositionLocalMap
                    val footerMaterialized = ComposedModifierFactory.materialize(base, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdates.set(footerPolicy, composer, setMeasurePolicy)
                    ComposerUpdates.set(footerLocalMap, composer, setLocalMap)
                    ComposerUtils.setKeyHashAndApply(footerKeyHash, composer, setKeyHash, composer, reconcile)
                    ComposerUpdates.set(footerMaterialized, composer, setModifier)
                    if (showMoreCoverage) {
                        composer.startReplaceGroup(-2137717261)
                        // Blank more-coverage text from the data falls back to the string
                        // resource.
                        var moreCoverageText: String? = data.moreCoverageText
                        if (data.moreCoverageText.isBlank()) {
                            moreCoverageText = null
                        }
                        if (moreCoverageText == null) {
                            composer.startReplaceGroup(346686759)
                            moreCoverageText = StringResources.load(composer, R.string.carousel_more_coverage)
                        } else {
                            composer.startReplaceGroup(346685271)
                        }
                        composer.endReplaceGroup()
                        val moreCoverageStyle = TextStyle.copy(
                            (composer.consume(TypographyLocals.typography) as ApTypography).moreCoverage(), 0L,
                            UnitHelpers.sp(14), null, null, 0L, UnitHelpers.spFromDouble(18.2), null,
                            null, 16642045
                        )
                        SharedComposables.text(
                            FoundationModifiers.clickable(
                                LayoutModifiers.padding(base, horizontalPadding, 0.0f, 2),
                                false, null, SemanticsRole(0), onMoreCoverageClicked, 11
                            ),
                            moreCoverageText, null, null, moreCoverageStyle, 0L, 0.0f, false,
                            null, null, composer, 0, 2028
                        )
                    } else {
                        composer.startReplaceGroup(-2146875126)
                    }
                    composer.endReplaceGroup()
                    if (showDivider) {
                        composer.startReplaceGroup(-2137089666)
                        DividerComposables.divider(
                            LayoutModifiers.padding(base, horizontalPadding, 0.0f, 2), 0.0f,
                            ApThemeColors.current(composer).divider, composer, 0, 2
                        )
                    } else {
                        composer.startReplaceGroup(-2146875126)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                composer.endNode()
                resultModifier = base
            } else {
                composer.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SectionRestarts(data, resultModifier, onItemClicked, onMoreCoverageClicked, changed, 8))
            }
        }

        @JvmStatic
        fun carouselItemLayout(
            width: Float,
            content: ComposableLambda,
            overlay: ComposableLambda,
            composerHandle: Composer,
            changed: Int
        ) {
            val slotChanged = 6
            val composer = composerHandle as Composer
            composer.startRestartGroup(1734290827)
            val dirty = (if (composer.changedFloat(width)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The measure policy is rebuilt only when width changed, or on the first
                // composition, so an unchanged width reuses the remembered policy.
                val widthChanged = (dirty and 0xe) == 4
                var policy = composer.rememberedValue()
                if (widthChanged || policy === Composer.Empty) {
                    policy = CarouselMeasurePolicy(width)
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as LayoutPolicy
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val base = Modifier
                val materialized = ComposedModifierFactory.materialize(base, composer)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.measurePolicy
                ComposerUpdates.set(measurePolicy, composer, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.localMap
                ComposerUpdates.set(localMap, composer, setLocalMap)
                val setKeyHash = ComposeUiNode.keyHash
                ComposerUpdates.setKeyHash(composer, keyHash, setKeyHash)
                val reconcile = ComposeUiNode.reconcile
                ComposerUpdates.reconcile(composer, reconcile)
                val setModifier = ComposeUiNode.modifier
                ComposerUpdates.set(materialized, composer, setModifier)
                val boxPolicy = Spacers.boxPolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = ComposedModifierFactory.materialize(base, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdates.set(boxPolicy, composer, setMeasurePolicy)
                ComposerUpdates.set(boxLocalMap, composer, setLocalMap)
                ComposerUtils.setKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, reconcile)
                ComposerUpdates.set(boxMaterialized, composer, setModifier)
                // content is drawn inside an inner box, and overlay is drawn after that box
                // closes. This puts overlay in the outer node, stacked after the content.
                content.invoke(composer, slotChanged)
                composer.endNode()
                overlay.invoke(composer, slotChanged)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CarouselLayoutRestart(width, content, overlay, changed))
            }
        }

        @JvmStatic
        fun carouselItem(
            item: CarouselItem,
            width: Float,
            showImageBackground: Boolean,
            isPlaceholder: Boolean,
            onClick: () -> Unit,
            composerHandle: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composer = composerHandle as Composer
            composer.startRestartGroup(-2113536701)
            var dirty = (if (composer.changedInstance(item)) 4 else 2) or changed or
                (if (composer.changedFloat(width)) 32 else 16) or
                (if (composer.changed(showImageBackground)) 256 else 128)
            // If the placeholder argument is defaulted, it is evaluated as false.
            val placeholderDefault = defaults and 8
            var placeholder = isPlaceholder
            if (placeholderDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(placeholder)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                if (placeholderDefault != 0) {
                    placeholder = false
                }
                val placeholderColor = ApThemeColors.current(composer).imagePlaceholder
                val base: Modifier = Modifier
                // A placeholder keeps its width but does not fill the height, and it gets no click
                // handler.
                val sized = LayoutModifiers.width(base, width)
                    .then(if (placeholder) base else LayoutModifiers.fillMaxHeight(base, 1.0f))
                val background: Modifier
                if (showImageBackground) {
                    composer.startReplaceGroup(410773975)
                    // The remembered background draw block is rebuilt only when the placeholder
                    // colour changes.
                    val colorChanged = composer.changed(placeholderColor)
                    var drawBlock = composer.rememberedValue()
                    if (colorChanged || drawBlock === Composer.Empty) {
                        drawBlock = DrawLambdas(placeholderColor, 9)
                        composer.updateRememberedValue(drawBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    background = DrawModifiers.drawBehind(base, drawBlock as (Any?) -> Unit)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(410781739)
                    composer.endReplaceGroup()
                    background = base
                }
                val withBackground = sized.then(background)
                val click: Modifier = if (placeholder) {
                    base
                } else {
                    val role = SemanticsRole(0)
                    FoundationModifiers.clickable(base, false, null, role, onClick, 11)
                }
                val itemModifier = withBackground.then(click)
                val smallSpacing = Dimens.small
                val start = Alignment.Start
                val columnPolicy = LayoutModifiers.measurePolicy(Arrangement.spacedBy(smallSpacing), start, composer, 6)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierFactory.materialize(itemModifier, composer)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.measurePolicy
                ComposerUpdates.set(columnPolicy, composer, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.localMap
                ComposerUpdates.set(localMap, composer, setLocalMap)
                val setKeyHash = ComposeUiNode.keyHash
                ComposerUpdates.setKeyHash(composer, keyHash, setKeyHash)
                val reconcile = ComposeUiNode.reconcile
                ComposerUpdates.reconcile(composer, reconcile)
                val setModifier = ComposeUiNode.modifier
                ComposerUpdates.set(materialized, composer, setModifier)
                val hasImage = item.hasImage()
                val secondaryInfo = item.secondaryInfo
                val label = item.label
                val headline = item.headline
                val hideTimestamp = item.hideTimestamp
                val timestamp = item.timestamp
                val displayDate = item.displayDate
                if (hasImage) {
                    composer.startReplaceGroup(-352474777)
                    if (placeholder) {
                        composer.startReplaceGroup(-352456208)
                        Spacers.spacer(LayoutModifiers.aspectRatio(LayoutModifiers.fillMaxWidth(base, 1.0f), 1.5f), composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1235562025)
                        // Images use a 1.5 aspect ratio, so the height is width / 1.5. For
                        // example, a width of 300 gives a height of 200. A placeholder reserves
                        // the same space with an empty spacer.
                        ArticleImage.render(
                            width, width / 1.5f, item.image,
                            LayoutModifiers.aspectRatio(LayoutModifiers.fillMaxWidth(base, 1.0f), 1.5f),
                            null, null, false, false, null,
                            (composer.consume(DimensionLocals.LOCAL) as Dimens).imageShape(), false, null, composer,
                            ((dirty shr 3) and 0xe) or 0xc00, 0, 7664
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(-364239339)
                }
                composer.endReplaceGroup()
                val textPolicy = LayoutModifiers.measurePolicy(Arrangement.spacedBy(smallSpacing), start, composer, 6)
                val textKeyHash = composer.compositeKeyHashCode.hashCode()
                val textLocalMap = composer.currentCompositionLocalMap
                val textMaterialized = ComposedModifierFactory.materialize(base, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdates.set(textPolicy, composer, setMeasurePolicy)
                ComposerUpdates.set(textLocalMap, composer, setLocalMap)
                ComposerUtils.setKeyHashAndApply(textKeyHash, composer, setKeyHash, composer, reconcile)
                ComposerUpdates.set(textMaterialized, composer, setModifier)
                val isLive = item.isLive
                val isVideo = item.isVideo
                val boxedTimestamp: Long = timestamp
                var isRecent: Boolean? = null
                UnitHelpers.statusBadge(
                    isLive, isVideo, if (hideTimestamp || displayDate.isNever()) null else boxedTimestamp,
                    null, false, composer, 24576, 8
                )
                // When showIndex is set, the headline gets a number prefix, for example "3.
                // Title".
                val headlineText = if (item.showIndex) "${item.index}. $headline" else headline
                composer.startReplaceGroup(-1874871172)
                val typographyLocal = TypographyLocals.typography
                val headlineBase = (composer.consume(typographyLocal) as ApTypography).headline()
                val screenLocal = ScreenLocals.screenSizeMode
                val isCompact: Boolean
                // Mobile and tablet portrait use a 16 sp headline; every other screen size uses 18
                // sp.
                if (composer.consume(screenLocal) == ScreenSizeMode.MOBILE) {
                    composer.startReplaceGroup(-1898881668)
                    composer.endReplaceGroup()
                    isCompact = true
                } else {
                    composer.startReplaceGroup(-2139461636)
                    isCompact = composer.consume(screenLocal) == ScreenSizeMode.TABLET_PORTRAIT
                    composer.endReplaceGroup()
                }
                val fontSize = if (isCompact) UnitHelpers.sp(16) else UnitHelpers.sp(18)
                UnitHelpers.checkUnit(fontSize)
                // The line height is 1.3 times the font size in the same unit, for example 16 sp
                // gives 20.8 sp.
                val headlineStyle = TextStyle.copy(
                    headlineBase, 0L, fontSize, null, null, 0L,
                    UnitHelpers.packUnit(fontSize and 0xff00000000L, TextUnitValues.valueOf(fontSize) * 1.3f),
                    null, null, 16646141
                )
                composer.endReplaceGroup()
                TextComposables.text(
                    null, headlineText, null, null, headlineStyle, 0L, 0.0f, false, false, null, null, null,
                    composer, 0, 0, 4077
                )
                val metaBase = (composer.consume(typographyLocal) as ApTypography).meta()
                val metaFontSize = UnitHelpers.sp(12)
                val metaLineHeight = UnitHelpers.spFromDouble(15.6)
                val metaStyle = TextStyle.copy(
                    metaBase, 0L, metaFontSize, null, null, UnitHelpers.sp(1), metaLineHeight, null, null, 16646013
                )
                var visibleTimestamp: Long? = timestamp
                // The date is shown only when the timestamp is not hidden, the item is not live,
                // the timestamp is positive and the display date is not never.
                if (!(!hideTimestamp && !item.isLive && timestamp > 0L && !displayDate.isNever())) {
                    visibleTimestamp = null
                }
                val formattedDate: String?
                if (visibleTimestamp == null) {
                    composer.startReplaceGroup(2009328266)
                    composer.endReplaceGroup()
                    formattedDate = null
                } else {
                    composer.startReplaceGroup(-1874845609)
                    formattedDate = DateFormatting.format(
                        visibleTimestamp, composer.consume(LocalContext) as Context, displayDate.isDefault(), 4
                    )
                    composer.endReplaceGroup()
                }
                if (formattedDate == null) {
                    composer.startReplaceGroup(2009469440)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1874841055)
                    val recent = SharedComposables.isRecent(formattedDate, composer)
                    composer.endReplaceGroup()
                    isRecent = recent
                }
                val dateColor: Long
                // isRecent stays null when there is no formatted date, which selects the normal
                // timestamp colour.
                if (isRecent == true) {
                    composer.startReplaceGroup(-1874839651)
                    dateColor = ApThemeColors.current(composer).recentTimestamp
                } else {
                    composer.startReplaceGroup(-1874838496)
                    dateColor = ApThemeColors.current(composer).timestamp
                }
                composer.endReplaceGroup()
                val metaPolicy = LayoutModifiers.measurePolicy(Arrangement.Top, start, composer, 0)
                val metaKeyHash = composer.compositeKeyHashCode.hashCode()
                val metaLocalMap = composer.currentCompositionLocalMap
                val metaMaterialized = ComposedModifierFactory.materialize(base, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdates.set(metaPolicy, composer, setMeasurePolicy)
                ComposerUpdates.set(metaLocalMap, composer, setLocalMap)
                ComposerUtils.setKeyHashAndApply(metaKeyHash, composer, setKeyHash, composer, reconcile)
                ComposerUpdates.set(metaMaterialized, composer, setModifier)
                if (formattedDate != null) {
                    composer.startReplaceGroup(-1879256203)
                    composer.startReplaceGroup(909212598)
                    val builder = AnnotatedTextBuilder()
                    // The date style is popped in finally, so the builder's style stack stays
                    // balanced even if appending fails.
                    val dateStyleIndex = builder.pushStyle(
                        SpanStyleSpec(
                            dateColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                        )
                    )
                    try {
                        builder.append(formattedDate)
                    } finally {
                        builder.pop(dateStyleIndex)
                    }
                    // A non-blank label follows the date after " · ", uppercased and in the label
                    // colour. Without a date, the label is not shown at all.
                    if (!label.isBlank()) {
                        composer.startReplaceGroup(2120881273)
                        builder.append(" \u00b7 ")
                        val labelStyleIndex = builder.pushStyle(
                            SpanStyleSpec(
                                ApThemeColors.current(composer).labelColor, 0L, null, null, null, null, null,
                                UnitHelpers.sp(0), null, null, null, 0L, null, null, 65406
                            )
                        )
                        try {
                            val upperLabel = label.uppercase(Locale.ROOT)
                            builder.append(upperLabel)
                        } finally {
                            builder.pop(labelStyleIndex)
                        }
                    } else {
                        composer.startReplaceGroup(2106580136)
                    }
                    composer.endReplaceGroup()
                    val annotated = builder.build()
                    composer.endReplaceGroup()
                    SharedComposables.text(
                        null, null, annotated, null, metaStyle, ApThemeColors.current(composer).metaText, 0.0f, false,
                        null, null, composer, 0, 1995
                    )
                } else {
                    composer.startReplaceGroup(-1893255679)
                }
                composer.endReplaceGroup()
                // Secondary info is shown only when the item asks for it and the text is not
                // blank.
                if (item.showSecondaryInfo && !secondaryInfo.isBlank()) {
                    composer.startReplaceGroup(-1878388513)
                    SharedComposables.text(
                        null, InfoFormatter.format(composer.consume(LocalContext) as Context, secondaryInfo), null,
                        null, metaStyle, ApThemeColors.current(composer).metaText, 0.0f, false, null, null, composer,
                        0, 1997
                    )
                } else {
                    composer.startReplaceGroup(-1893255679)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CarouselItemRestart(item, width, showImageBackground, placeholder, onClick, changed, defaults))
            }
        }

        /**
         * Bit 1 of defaults selects the default modifier, bit 2 the default state and bit 4 the
         * default padding. When defaults are evaluated, this version always uses top arrangement,
         * start alignment, the default fling and enabled scrolling.
         */
        @JvmStatic
        fun verticalLazyList(
            modifier: Modifier?,
            state: LazyListState?,
            contentPadding: PaddingValues?,
            verticalArrangement: Vertical?,
            horizontalAlignment: Alignment.Horizontal?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            content: (Any?) -> Unit,
            composerHandle: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composer = composerHandle as Composer
            composer.startRestartGroup(53695811)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedObject(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var currentState = state
            if ((changed and 0x30) == 0) {
                val stateBits = if ((defaults and 2) == 0) {
                    if (composer.changedObject(state)) 32 else 16
                } else {
                    16
                }
                dirty = dirty or stateBits
            }
            val paddingDefault = defaults and 4
            var currentPadding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedObject(contentPadding)) 256 else 128)
            }
            var withArrangement = dirty or 0xc00
            if ((changed and 0x6000) == 0) {
                withArrangement = dirty or 0x2c00
            }
            var withFling = 0x30000 or withArrangement
            if ((0x180000 and changed) == 0) {
                withFling = 0xb0000 or withArrangement
            }
            var dirtyAll = 0xc00000 or withFling
            if ((0x6000000 and changed) == 0) {
                dirtyAll = 0x2c00000 or withFling
            }
            if ((0x30000000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            var enabled = userScrollEnabled
            val currentFling: FlingBehavior?
            val currentOverscroll: OverscrollEffect?
            val currentHorizontal: Alignment.Horizontal?
            val currentVertical: Vertical?
            if (composer.shouldExecute((0x12492493 and dirtyAll) != 306783378, dirtyAll and 1)) {
                composer.startDefaults()
                val flags: Int
                // On a recomposition that reuses earlier defaults, the arguments passed in are
                // kept unchanged.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = (if ((defaults and 2) != 0) dirtyAll and 0x70.inv() else dirtyAll) and 0xf1c71fff.toInt()
                    currentVertical = verticalArrangement
                    currentHorizontal = horizontalAlignment
                    currentFling = flingBehavior
                    currentOverscroll = overscrollEffect
                } else {
                    currentModifier = if (modifierDefault != 0) Modifier else currentModifier
                    if ((defaults and 2) != 0) {
                        // The default list state starts at item 0 with an offset of 0.
                        currentState = ListStates.rememberListState(0, 0, composer, 3)
                        dirtyAll = dirtyAll and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        currentPadding = FixedContentPadding(zero, zero, zero, zero)
                    }
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val decay = DecayAnimations.rememberSplineDecay(composer)
                    val decayChanged = composer.changedObject(decay)
                    var fling = composer.rememberedValue()
                    // The fling behaviour is rebuilt only when the decay animation instance
                    // changes.
                    if (decayChanged || fling === Composer.Empty) {
                        fling = DefaultFlingBehavior(decay)
                        composer.updateRememberedValue(fling)
                    }
                    val defaultFling = fling as DefaultFlingBehavior
                    currentOverscroll = Overscrolls.rememberOverscroll(composer)
                    currentVertical = top
                    currentHorizontal = start
                    currentFling = defaultFling
                    enabled = true
                    flags = dirtyAll and 0xf1c71fff.toInt()
                }
                composer.endDefaults()
                LazyListCore.lazyList(
                    currentModifier, currentState, currentPadding, true, currentFling, enabled, currentOverscroll,
                    currentHorizontal, currentVertical, null, null, content, composer,
                    (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                        ((flags shr 3) and 0x380000) or ((flags shl 12) and 0x70000000),
                    (flags shr 18) and 0x1c00, 6400
                )
            } else {
                // When the body is skipped, the incoming values are carried into the restart block
                // so the next recomposition sees the same arguments.
                composer.skipToGroupEnd()
                currentHorizontal = horizontalAlignment
                currentOverscroll = overscrollEffect
                currentVertical = verticalArrangement
                currentFling = flingBehavior
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LazyListRestart(
                    currentModifier, currentState, currentPadding, currentVertical, currentHorizontal, currentFling,
                    enabled, currentOverscroll, content, changed, defaults, 0
                ))
            }
        }

        /**
         * Defaults bit 0x10 selects the start arrangement and bit 0x40 the default fling. The
         * vertical alignment always becomes top, and scrolling is enabled whenever defaults are
         * evaluated.
         */
        @JvmStatic
        fun horizontalLazyList(
            modifier: Modifier?,
            state: LazyListState?,
            contentPadding: PaddingValues?,
            horizontalArrangement: Arrangement.Horizontal?,
            verticalAlignment: VerticalBias?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            content: (Any?) -> Unit,
            composerHandle: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composer = composerHandle as Composer
            composer.startRestartGroup(-1884325601)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedObject(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var currentState = state
            val stateBits = if ((defaults and 2) == 0) {
                if (composer.changedObject(state)) 32 else 16
            } else {
                16
            }
            dirty = dirty or stateBits
            val paddingDefault = defaults and 4
            var currentPadding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedObject(contentPadding)) 256 else 128)
            }
            dirty = dirty or 0xc00
            var currentArrangement = horizontalArrangement
            if ((changed and 0x6000) == 0) {
                val arrangementBits = if ((defaults and 0x10) == 0) {
                    if (composer.changedObject(horizontalArrangement)) 16384 else 8192
                } else {
                    8192
                }
                dirty = dirty or arrangementBits
            }
            dirty = dirty or 0x30000
            var currentFling = flingBehavior
            val flingBits = if ((defaults and 0x40) == 0) {
                if (composer.changedObject(flingBehavior)) 1048576 else 524288
            } else {
                524288
            }
            dirty = dirty or flingBits or 0x2c00000 or (if (composer.changedInstance(content)) 536870912 else 268435456)
            var enabled = userScrollEnabled
            val currentOverscroll: OverscrollEffect?
            val currentAlignment: VerticalBias?
            if (composer.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
                composer.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    flags = (if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty) and 0xf1ffffff.toInt()
                    currentAlignment = verticalAlignment
                    currentOverscroll = overscrollEffect
                } else {
                    currentModifier = if (modifierDefault != 0) Modifier else currentModifier
                    if ((defaults and 2) != 0) {
                        currentState = ListStates.rememberListState(0, 0, composer, 3)
                        dirty = dirty and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        currentPadding = FixedContentPadding(zero, zero, zero, zero)
                    }
                    if ((defaults and 0x10) != 0) {
                        val start = Arrangement.Start
                        dirty = dirty and 0xe000.inv()
                        currentArrangement = start
                    }
                    currentAlignment = Alignment.Top
                    if ((defaults and 0x40) != 0) {
                        val decay = DecayAnimations.rememberSplineDecay(composer)
                        val decayChanged = composer.changedObject(decay)
                        var fling = composer.rememberedValue()
                        if (decayChanged || fling === Composer.Empty) {
                            fling = DefaultFlingBehavior(decay)
                            composer.updateRememberedValue(fling)
                        }
                        currentFling = fling as DefaultFlingBehavior
                        dirty = dirty and 0x380000.inv()
                    }
                    currentOverscroll = Overscrolls.rememberOverscroll(composer)
                    flags = dirty and 0xf1ffffff.toInt()
                    enabled = true
                }
                composer.endDefaults()
                LazyListCore.lazyList(
                    currentModifier, currentState, currentPadding, false, currentFling, enabled, currentOverscroll,
                    null, null, currentAlignment, currentArrangement, content, composer,
                    (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or 0xc00 or
                        ((flags shr 3) and 0x70000) or 0x180000,
                    ((flags shr 6) and 0x380) or 0x30 or ((flags shr 18) and 0x1c00), 1792
                )
            } else {
                composer.skipToGroupEnd()
                currentAlignment = verticalAlignment
                currentOverscroll = overscrollEffect
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LazyListRestart(
                    currentModifier, currentState, currentPadding, currentArrangement, currentAlignment, currentFling,
                    enabled, currentOverscroll, content, changed, defaults, 1
                ))
            }
        }

        @JvmStatic
        fun emitSpecNode(spec: NodeSpec, composerHandle: Composer, changed: Int) {
            val composer = composerHandle as Composer
            composer.startRestartGroup(1380468206)
            if ((((if (composer.changedObject(spec)) 4 else 2) or changed) and 3) == 2 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val kind = EmittableKinds.DEFAULT
                composer.startReplaceableGroup(-1115894518)
                composer.startReplaceableGroup(1886828752)
                // The node can only be emitted under a SpecApplier. Any other applier is reported
                // through invalidApplier.
                if (composer.applier !is SpecApplier) {
                    ComposerUpdates.invalidApplier()
                }
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(EmittableFactory(kind))
                } else {
                    composer.useNode()
                }
                ComposerUpdates.set(spec, composer, EmittableSetters.applySpec)
                composer.endNode()
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(e0(spec, changed, 6))
            }
        }

        /**
         * Which of the left or right focus links gets set depends on e.a, so the start side
         * follows that flag.
         */
        @JvmStatic
        fun setNextFocusStartId(view: View, id: Int) {
            if (!e.a) {
                view.nextFocusLeftId = id
                return
            }
            view.nextFocusRightId = id
        }

        @JvmStatic
        fun awaitTask(task: Task<Any?>, continuation: Continuation<Any?>): Any? {
            // For a finished task, the exception is checked first, then cancellation, then the
            // result. Only an unfinished task suspends.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            val cancellable = CancellableContinuationImpl(continuation.intercepted(), 1)
            cancellable.initCancellability()
            // The listener runs on the thread that completes the task, with no extra dispatch.
            task.addOnCompleteListener(DirectExecutor.INSTANCE, TaskResumer(cancellable))
            return cancellable.getResult()
        }

        @JvmStatic
        fun setNextFocusEndId(view: View, id: Int) {
            if (!e.a) {
                view.nextFocusRightId = id
                return
            }
            view.nextFocusLeftId = id
        }

        @JvmStatic
        fun String.toUrlPath(): UrlPath = UrlPath(this)

        /**
         * Without a cause, an exception from close propagates. With a cause, it is added to that
         * cause as suppressed, so the original error stays primary.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                    return
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                    return
                }
            }
        }

        /**
         * The edges count as inside. The offset packs x in the high 32 bits and y in the low 32
         * bits.
         */
        @JvmStatic
        fun containsOffset(bounds: Rect, offset: Long): Boolean {
            val left = bounds.left
            val right = bounds.right
            val x = Float.fromBits((offset shr 32).toInt())
            if (left <= x && x <= right) {
                val top = bounds.top
                val bottom = bounds.bottom
                val y = Float.fromBits((offset and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun showBookmarkSnackbar(
            fragment: androidx.fragment.app.Fragment,
            message: String,
            navController: NavController
        ) {
            // Does nothing unless the fragment's host is MainActivity.
            val clickThrottle = ClickThrottle(8)
            val hostActivity = fragment.requireActivity()
            val activity: MainActivity? = if (hostActivity is MainActivity) hostActivity else null
            if (activity != null) {
                val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.bookmark_snackbar_layout, null)
                // missingId always names the first view not found, so the exception names the view
                // that is actually absent.
                var missingId = R.id.icon
                if (ViewBindings.findChildViewById(view, R.id.icon) as ImageView? != null) {
                    missingId = R.id.infoTv
                    val infoView: TextView? =
                        ViewBindings.findChildViewById(view, R.id.infoTv) as ScaledExcerptTextView?
                    if (infoView != null) {
                        missingId = R.id.seeAllTv
                        val seeAllView: View? =
                            ViewBindings.findChildViewById(view, R.id.seeAllTv) as ScaledExcerptTextView?
                        if (seeAllView != null) {
                            val layout = view as FrameLayout
                            seeAllView.isClickable = true
                            seeAllView.setFocusable(1)
                            seeAllView.setOnClickListener(y(clickThrottle, 4, navController, activity))
                            infoView.text = message
                            val container: ViewGroup = activity.binding.snackbarContainer
                            // The bar goes in at index 0 of the container and fades and scales in
                            // over 300 ms. A follow-up runnable is posted 2750 ms later.
                            container.addView(layout, 0)
                            val animatedContainer: View = activity.binding.snackbarContainer
                            animatedContainer.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L)
                                .setListener(SnackbarShowListener(activity, 1))
                            animatedContainer.postDelayed(ActivityRunnable(activity, 7), 2750L)
                            return
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }

        @JvmStatic
        fun showMigrationFailedSnackbar(view: MotionLayout, onOkClicked: () -> Unit) {
            // A duration of -2 keeps the bar on screen until it is dismissed, and gravity 48 is
            // Gravity.TOP.
            val bar = Snackbar.make(view, "", -2)
            val barLayout = bar.view
            // The bar's own background is cleared, so only the inflated layout is visible.
            barLayout.setBackgroundColor(0)
            val snackbarLayout: ViewGroup = barLayout as SnackbarLayout
            val layoutParams = barLayout.layoutParams
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = 48
            barLayout.layoutParams = params
            val snackbarView =
                LayoutInflater.from(view.context).inflate(R.layout.network_retry_snackbar_layout, null)
            val binding = BindingRegistry.DEFAULT.bind(
                snackbarView,
                R.layout.network_retry_snackbar_layout
            ) as NetworkRetrySnackbarBinding
            val okText = view.context.getText(R.string.ok)
            val message = StringBuilder().append(view.context.getText(R.string.migration_fail)).append(" ")
                .append(okText).toString()
            val spannable = SpannableString(message)
            // The clickable span covers only the trailing action word. For example, "Failed. OK"
            // spans its last 2 characters. Flag 33 keeps the span from growing when text is
            // inserted at its edges.
            spannable.setSpan(SnackbarActionSpan(bar, onOkClicked, 0), message.length - okText.length, message.length, 33)
            val messageView = binding.messageText
            // LinkMovementMethod is what lets a tap on the span reach its click handler.
            messageView.movementMethod = LinkMovementMethod.getInstance()
            messageView.setText(spannable, TextView.BufferType.SPANNABLE)
            snackbarLayout.addView(binding.root, 0)
            bar.show()
        }

        @JvmStatic
        fun showNetworkRetrySnackbar(view: ViewGroup, onRetryClicked: () -> Unit): Snackbar {
            val bar = Snackbar.make(view, "", -2)
            val barLayout = bar.view
            barLayout.setBackgroundColor(0)
            val snackbarLayout: ViewGroup = barLayout as SnackbarLayout
            val layoutParams = barLayout.layoutParams
            // The bar's layout params may be a plain FrameLayout type or the anchored type, so
            // both are tried when moving the bar to the top.
            val params = layoutParams as? FrameLayout.LayoutParams
            if (params != null) {
                params.gravity = 48
                barLayout.layoutParams = params
            } else {
                val fallbackParams = barLayout.layoutParams as? CoordinatorLayout.LayoutParams
                if (fallbackParams != null) {
                    fallbackParams.gravity = 48
                }
                barLayout.setLayoutParams(fallbackParams)
            }
            val snackbarView =
                LayoutInflater.from(view.context).inflate(R.layout.network_retry_snackbar_layout, null)
            val binding = BindingRegistry.DEFAULT.bind(
                snackbarView,
                R.layout.network_retry_snackbar_layout
            ) as NetworkRetrySnackbarBinding
            val retryText = view.context.getText(R.string.network_retry_snackbar_retry_text)
            val message = StringBuilder().append(view.context.getText(R.string.network_retry_snackbar_text))
                .append(" ").append(retryText).toString()
            val spannable = SpannableString(message)
            spannable.setSpan(
                SnackbarActionSpan(bar, onRetryClicked, 1),
                message.length - retryText.length,
                message.length,
                33
            )
            val messageView = binding.messageText
            messageView.movementMethod = LinkMovementMethod.getInstance()
            messageView.setText(spannable, TextView.BufferType.SPANNABLE)
            snackbarLayout.addView(binding.root, 0)
            bar.show()
            return bar
        }

        /**
         * Walks greedily from start to end. On an upgrade, it takes the highest target that does
         * not pass end; on a downgrade, it takes the lowest target that is still at or above end.
         * It returns an empty list when start equals end, and null when some step has no
         * migration. For example, with 1→2, 1→3 and 3→4, the path from 1 to 4 is 1→3, 3→4.
         */
        @JvmStatic
        fun findMigrationPath(container: MigrationContainer, start: Int, end: Int): List<Any>? {
            val migrations = container.migrations as Map<Int, TreeMap<Int, Any>>
            if (start == end) {
                return emptyList()
            }
            val upgrade = end > start
            val result = ArrayList<Any>()
            var current = start
            while (if (upgrade) current < end else current > end) {
                val targets: Pair<TreeMap<Int, Any>, Iterable<Int>>?
                if (upgrade) {
                    val map = migrations[current]
                    targets = if (map != null) {
                        // Descending key order puts the farthest target first for upgrades.
                        // Ascending order does the same for downgrades.
                        val set = map.descendingKeySet()
                        Pair(map, set)
                    } else {
                        null
                    }
                } else {
                    val map = migrations[current]
                    targets = if (map != null) {
                        val set = map.keys
                        Pair(map, set)
                    } else {
                        null
                    }
                }
                if (targets == null) {
                    return null
                }
                val targetNodes = targets.first
                val iterator = targets.second.iterator()
                var found: Boolean
                while (true) {
                    if (!iterator.hasNext()) {
                        found = false
                        break
                    }
                    val targetVersion = iterator.next().toInt()
                    // The candidate is skipped if it does not move toward end or if it overshoots
                    // end.
                    if (if (upgrade) current + 1 > targetVersion || targetVersion > end
                        else end > targetVersion || targetVersion >= current
                    ) {
                        continue
                    }
                    val migration = targetNodes[targetVersion]
                    result.add(migration!!)
                    found = true
                    current = targetVersion
                    break
                }
                if (!found) {
                    return null
                }
            }
            return result
        }

        /**
         * Rounds each weight up into mins and returns the smallest. counts ends with 1 at every
         * index tied for that minimum. For example, weights 2, 1.5, 1.2, 3 round to 2, 2, 2, 3,
         * giving minimum 2 and counts at indices 0 to 2.
         */
        @JvmStatic
        fun minimumCost(weightBreakAt: FloatArray, mins: IntArray, counts: ByteArray): Int {
            Arrays.fill(counts, 0.toByte())
            var minVal = Int.MAX_VALUE
            val size = counts.size

            for (idx in 0 until size) {
                val myInt = ceil(weightBreakAt[idx]).toInt()

                mins[idx] = myInt

                if (minVal > myInt) {
                    minVal = myInt
                    // A new lower minimum clears the earlier ties before the current index is
                    // counted.
                    Arrays.fill(counts, 0.toByte())
                }

                if (minVal == myInt) {
                    counts[idx]++
                }
            }

            return minVal
        }

        /**
         * Returns null as soon as any group has null values, dropping what was already collected.
         */
        @JvmStatic
        fun unionOfValues(groups: Iterable<ValueGroup>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            for (group in groups) {
                @Suppress("UNCHECKED_CAST")
                val values = group.values() as Iterable<Any?>? ?: return null
                set.addAll(values)
            }
            return set
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun requireKeyTemplate(name: String) {
            // The templates are read under the registry lock.
            val templates = synchronized(KeyTemplateRegistry::class.java) {
                Collections.unmodifiableMap(KeyTemplateRegistry.templates)
            }
            // This always throws. A missing name gives GeneralSecurityException, and a present one
            // gives ClassCastException.
            if (templates[name] == null) {
                throw GeneralSecurityException(Intrinsics.stringPlus("cannot find key template: ", name))
            }
            throw ClassCastException()
        }

        @JvmStatic
        fun illegalCharacter(c: Char) {
            val hex = Integer.toHexString(c.code)
            // Pads to four hex digits, for example code 0xe9 gives "00e9". A Char's hex form never
            // exceeds four digits, so the substring bounds hold.
            val padded = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $c (0x$padded)")
        }

        @JvmStatic
        fun isDigit(c: Char): Boolean = c in '0'..'9'

        @JvmStatic
        fun isLatin1Extended(c: Char): Boolean {
            val code = c.code
            // Covers the code points 0x80 to 0xFF, above ASCII. findBreakPosition charges these
            // more in every mode except mode 5.
            return code in 0x0080..0x00FF
        }

        @JvmStatic
        fun isMigrationRequired(settings: DatabaseConfiguration, fromVersion: Int, toVersion: Int): Boolean {
            // A downgrade that allows destructive migration never needs a migration path.
            if (fromVersion > toVersion && settings.allowDestructiveMigrationOnDowngrade) {
                return false
            }
            val notRequiredFrom = settings.migrationNotRequiredFrom
            // Otherwise, a migration is needed only when requireMigration is set and fromVersion
            // is not in the exempt set. A null set exempts no version.
            return settings.requireMigration && (notRequiredFrom == null || !notRequiredFrom.contains(fromVersion))
        }
    }
}
