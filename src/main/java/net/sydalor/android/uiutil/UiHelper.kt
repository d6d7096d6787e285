/*
 * Static helpers for views, text, RxJava, coroutines, Room and snackbars, kept in the companion of
 * an abstract class that also binds a float view property to horizontal translation.
 * findBreakPosition reads ahead through a character sequence, adding per-character costs for six
 * modes, and asks minimumCost to round those costs and record which modes tie at the minimum.
 * blockingSubscribeCallbacks checks its lambdas and hands them to blockingSubscribe, which drains
 * notifications on the calling thread. The two snackbar builders follow the same steps: inflate
 * and bind a shared layout, then make the trailing word a clickable span. The helpers keep no
 * state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.uiutil

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Property
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.torvalix.app.core.common.model.article.Article
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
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
import java.util.Arrays
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.ceil
import mnn.Android.R
import net.sydalor.android.author.ContentItem
import net.sydalor.android.bindings.BindingRegistry
import net.sydalor.android.helpers.AppUtils
import net.sydalor.android.environment.AppEnvironment
import kotlin.coroutines.Continuation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.coroutines.CancellableContinuationImpl
import net.sydalor.android.databinding.NetworkRetrySnackbarBinding
import androidx.work.DirectExecutor
import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.intrinsics.intercepted
import io.ktor.http.URLProtocol
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase.MigrationContainer
import com.google.android.material.snackbar.Snackbar
import net.sydalor.android.snackbarspans.SnackbarActionSpan
import net.sydalor.android.taskbridge.TaskResumer
import com.google.android.gms.tasks.Task
import net.sydalor.android.viewproperty.ViewFloatProperty

abstract class UiHelper : ViewFloatProperty {

    /**
     * This and getValue must name the same attribute, or the value read back would not match the
     * property being animated.
     */
    override fun property(): Property<*, *> = View.TRANSLATION_X

    override fun getValue(view: View): Float = view.translationX

    companion object {
        const val DEFAULT_FLAG_A = 0

        const val DEFAULT_FLAG_B = 0

        @JvmStatic
        fun isCompactChar(c: Char): Boolean {
            // The cheap set for mode 3 in findBreakPosition is these four symbols plus digits,
            // uppercase ASCII letters and space.
            val compactChars = "><*\r"
            return compactChars.contains(c) || isDigit(c) || c in 'A'..'Z' || c == ' '
        }

        @JvmStatic
        fun isSecureScheme(url: URLProtocol): Boolean {
            val scheme = url.name
            // The match is exact and case-sensitive, so only the lowercase names count as secure.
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
            // An offset at or past the end changes nothing, and the previous mode comes back as
            // is; prevBreakPosition must be 0 to 5, or the index on the next branch fails.
            if (offset >= sequence.length) return prevBreakPosition
            // Starting costs: from mode 0 every switch costs one, with mode 5 at 1.25; from any
            // other mode all costs go up by one and the current mode is reset to zero, e.g. prev 3
            // gives [1,2,2,0,2,2.25].
            val weightBreakAt: FloatArray = if (prevBreakPosition == 0) {
                floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
            } else {
                floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f).also { it[prevBreakPosition] = 0.0f }
            }
            var idx = 0

            while (true) {
                val position = offset + idx
                // At end of input the rounded minimum decides: mode 0 wins if it reaches the
                // minimum (ties included); otherwise a lone winner among 5, 4, 2 and 3 is
                // returned, and anything else gives 1. E.g. "12" from prev 0 rounds to
                // [1,3,3,3,3,4], so 0 is returned.
                if (position == sequence.length) {
                    val counts = ByteArray(6)
                    val mins = IntArray(6)
                    val minBreakAt = minimumCost(weightBreakAt, mins, counts)
                    var total = 0
                    for (i in 0 until 6) {
                        total += counts[i]
                    }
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
                // idx counts the characters consumed so far, so it also drives the four-character
                // minimum below.
                idx++

                if (isDigit(ch)) weightBreakAt[0] += 0.5f
                else if (isLatin1Extended(ch)) weightBreakAt[0] = ceil(weightBreakAt[0]) + 2.0f
                else weightBreakAt[0] = ceil(weightBreakAt[0]) + 1.0f

                // Modes 1 and 2 differ only in which letter case is cheap (two thirds): uppercase
                // for 1, lowercase for 2.
                if (ch == ' ' || ch in '0'..'9' || ch in 'A'..'Z')
                    weightBreakAt[1] += 0.6666667f
                else if (isLatin1Extended(ch))
                    weightBreakAt[1] += 2.6666667f
                else
                    weightBreakAt[1] += 1.3333334f

                if (ch == ' ' || ch in '0'..'9' || ch in 'a'..'z')
                    weightBreakAt[2] += 0.6666667f
                else if (isLatin1Extended(ch))
                    weightBreakAt[2] += 2.6666667f
                else
                    weightBreakAt[2] += 1.3333334f

                // Mode 3 is cheap only for isCompactChar characters, and non-cheap characters cost
                // much more here than in modes 1 and 2.
                if (isCompactChar(ch)) weightBreakAt[3] += 0.6666667f
                else if (isLatin1Extended(ch)) weightBreakAt[3] += 4.3333335f
                else weightBreakAt[3] += 3.3333333f

                // Mode 4 treats the ASCII range from space through caret as cheap.
                if (ch >= ' ' && ch <= '^') weightBreakAt[4] += 0.75f
                else if (isLatin1Extended(ch)) weightBreakAt[4] += 4.25f
                else weightBreakAt[4] += 3.25f

                weightBreakAt[5] += 1.0f

                // No decision is made before four characters have been read, unless the input ends
                // first.
                if (idx < 4) continue

                val mins = IntArray(6)
                val counts = ByteArray(6)
                // The returned minimum is not needed here; mins and counts carry the rounded costs
                // and the tie flags.
                minimumCost(weightBreakAt, mins, counts)
                var total = 0
                for (i in 0 until 6) {
                    total += counts[i]
                }

                val minFirst = mins[0]
                val minLast = mins[5]
                // Mode 0 wins mid-stream only when it is strictly cheaper than each of the other
                // five.
                if (minFirst < minLast &&
                    minFirst < mins[1] &&
                    minFirst < mins[2] &&
                    minFirst < mins[3] &&
                    minFirst < mins[4]
                ) {
                    return 0
                }

                // Breaking out of the loop falls through to the final return of 5.
                if (minLast < minFirst) break

                // Here mode 0 is at the minimum but not alone, so if none of modes 1 to 4 ties,
                // the tie is with mode 5 and 5 wins.
                if (counts[1] + counts[2] + counts[3] + counts[4] == 0) return 5

                // A lone minimum at this point can only be mode 1, 2, 3 or 4; modes 4, 2 and 3 win
                // outright, while mode 1 must pass the margin test below.
                if (total == 1 && counts[4] > 0) {
                    return 4
                }

                if (total == 1 && counts[2] > 0) {
                    return 2
                }

                if (total == 1 && counts[3] > 0) {
                    return 3
                }

                val minSecond = mins[1]
                // Mode 1 needs a lead of more than one unit over modes 0, 5, 4 and 2; if it fails,
                // or mode 3 is cheaper, reading continues.
                if (minSecond + 1 < minFirst &&
                    minSecond + 1 < minLast &&
                    minSecond + 1 < mins[4] &&
                    minSecond + 1 < mins[2]
                ) {
                    if (minSecond < mins[3]) {
                        return 1
                    } else if (minSecond == mins[3]) {
                        // On a tie with mode 3, later characters decide: the first CR, '*' or '>'
                        // picks 3, the first character outside the compact set picks 1, and
                        // uppercase letters, digits, space and '<' are skipped.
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

            // Reached only through the break on mode 5 being cheaper than mode 0.
            return 5
        }

        @JvmStatic
        fun openUrl(context: Context, path: String) {
            // The path is joined as a string onto the web base URL, so it must be written in a
            // form that completes that base.
            AppUtils.openInChrome(Uri.parse(AppEnvironment.webUrl() + path), context)
        }

        @JvmStatic
        fun <T> blockingSubscribe(source: ObservableSource<out T>, observer: Observer<in T>) {
            // BlockingObserver puts each notification into this queue; the loop below then replays
            // it to the caller's observer on the current thread, which stays blocked until the
            // stream ends.
            val queue = LinkedBlockingQueue<Any>()
            val blockingObserver = BlockingObserver<T>(queue)
            // The observer receives the BlockingObserver as its Disposable before subscription, so
            // disposing it from a callback stops the loop.
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (!blockingObserver.isDisposed) {
                // A non-blocking poll comes first, and take blocks only when the queue is empty.
                var value = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (interrupted: InterruptedException) {
                        // On interrupt, upstream is disposed and the InterruptedException goes to
                        // the observer as an error rather than being thrown.
                        blockingObserver.dispose()
                        observer.onError(interrupted)
                        return
                    }
                }
                // acceptFull delivers the value and returns true for a complete or error
                // notification; the TERMINATED marker arrives after disposal. Either one ends the
                // loop.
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
            // Null callbacks fail here with a NullPointerException before anything subscribes.
            ObjectHelper.requireNonNull(onNext, "onNext is null")
            ObjectHelper.requireNonNull(onError, "onError is null")
            ObjectHelper.requireNonNull(onComplete, "onComplete is null")
            // The empty consumer means the subscription itself is not reported to the caller.
            blockingSubscribe(source, LambdaObserver<T>(onNext, onError, onComplete, Functions.emptyConsumer()))
        }

        @JvmStatic
        fun toArticle(link: ContentItem): Article {
            // Only these four fields are carried over; other Article parameters keep their
            // defaults.
            return Article(
                link.title,
                link.url,
                apImage = link.apImage,
                graphqlQueryType = link.graphqlQueryType
            )
        }

        @JvmStatic
        fun toLowerCasePreservingAscii(text: String): String {
            // The first pass finds the first character that changes; if none does, the same String
            // instance comes back with no allocation.
            var firstIndex = -1
            for (index in text.indices) {
                val ch = text[index]
                val lower = when {
                    // ASCII uppercase moves down 32 code points, other ASCII is kept, and any
                    // other character is lowercased one char at a time without a locale.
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
            // Mapping is one char to one char, so the input length is the exact capacity; e.g.
            // "abC" copies "ab" and then appends 'c'.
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

        @JvmStatic
        fun awaitTask(task: Task<Any?>, continuation: Continuation<Any?>): Any? {
            // An already finished task is settled at once: an exception is thrown first, then
            // cancellation, else the result.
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
            // Otherwise a cancellable continuation is armed and TaskResumer is registered on a
            // direct executor, so it runs on the thread that completes the task; getResult gives
            // the suspension marker unless that resume has already happened.
            val cancellable = CancellableContinuationImpl(continuation.intercepted(), 1)
            cancellable.initCancellability()
            task.addOnCompleteListener(DirectExecutor.INSTANCE, TaskResumer(cancellable))
            return cancellable.getResult()
        }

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

        @JvmStatic
        fun containsOffset(bounds: Rect, offset: Long): Boolean {
            val left = bounds.left
            val right = bounds.right
            // The packed offset stores the float bits of x in the high 32 bits and of y in the low
            // 32 bits.
            val x = Float.fromBits((offset shr 32).toInt())
            // All four edges are inclusive, and a NaN coordinate fails the comparisons, so the
            // result is false.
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
        fun showMigrationFailedSnackbar(view: MotionLayout, onOkClicked: () -> Unit) {
            // Indefinite duration and empty text: the inflated layout carries the message, and the
            // default background is cleared so only that layout shows.
            val bar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
            val barLayout = bar.view
            barLayout.setBackgroundColor(Color.TRANSPARENT)
            val snackbarLayout: ViewGroup = barLayout as SnackbarLayout
            val layoutParams = barLayout.layoutParams
            // A hard cast, so a parent that gives the snackbar non-FrameLayout params throws
            // ClassCastException here.
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            barLayout.layoutParams = params
            val snackbarView =
                LayoutInflater.from(view.context).inflate(R.layout.network_retry_snackbar_layout, null)
            val binding = BindingRegistry.DEFAULT.bind(
                snackbarView,
                R.layout.network_retry_snackbar_layout
            ) as NetworkRetrySnackbarBinding
            val okText = view.context.getText(R.string.ok)
            // The span covers only the trailing OK text: e.g. a message of length 9 with OK of
            // length 2 spans 7 to 9.
            val message = StringBuilder().append(view.context.getText(R.string.migration_fail)).append(" ")
                .append(okText).toString()
            val spannable = SpannableString(message)
            spannable.setSpan(SnackbarActionSpan(bar, onOkClicked, 0), message.length - okText.length, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val messageView = binding.messageText
            // LinkMovementMethod is what sends taps on the span to SnackbarActionSpan.
            messageView.movementMethod = LinkMovementMethod.getInstance()
            messageView.setText(spannable, TextView.BufferType.SPANNABLE)
            // Index 0 puts the custom view ahead of the snackbar's own children.
            snackbarLayout.addView(binding.root, 0)
            bar.show()
        }

        @JvmStatic
        fun showNetworkRetrySnackbar(view: ViewGroup, onRetryClicked: () -> Unit): Snackbar {
            val bar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
            val barLayout = bar.view
            barLayout.setBackgroundColor(Color.TRANSPARENT)
            val snackbarLayout: ViewGroup = barLayout as SnackbarLayout
            val layoutParams = barLayout.layoutParams
            // Unlike the migration snackbar, this one tolerates other parents and tries
            // CoordinatorLayout params next.
            val params = layoutParams as? FrameLayout.LayoutParams
            if (params != null) {
                params.gravity = Gravity.TOP
                barLayout.layoutParams = params
            } else {
                val fallbackParams = barLayout.layoutParams as? CoordinatorLayout.LayoutParams
                if (fallbackParams != null) {
                    fallbackParams.gravity = Gravity.TOP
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
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val messageView = binding.messageText
            messageView.movementMethod = LinkMovementMethod.getInstance()
            messageView.setText(spannable, TextView.BufferType.SPANNABLE)
            snackbarLayout.addView(binding.root, 0)
            bar.show()
            // The snackbar is returned so the caller can dismiss it, because it never times out.
            return bar
        }

        @JvmStatic
        fun findMigrationPath(container: MigrationContainer, start: Int, end: Int): List<Any>? {
            // Each start version maps to a sorted map from target version to migration.
            val migrations = container.getMigrations() as Map<Int, TreeMap<Int, Any>>
            if (start == end) {
                // Equal versions need no steps, which gives an empty list, not null.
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
                        // Upgrades try targets from the highest down, and downgrades from the
                        // lowest up, so each step covers as much ground as the bounds allow.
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
                    // A version with no outgoing migrations makes the path impossible, and null is
                    // returned.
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
                    // Upgrades accept current < target <= end and downgrades accept end <= target
                    // < current; e.g. 1 to 4 with 1→2, 1→3 and 3→4 picks 1→3 and then 3→4.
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

        @JvmStatic
        fun minimumCost(weightBreakAt: FloatArray, mins: IntArray, counts: ByteArray): Int {
            // Each cost is rounded up to an Int into mins; counts flags the modes tied at the
            // running minimum and is wiped whenever a lower one appears. E.g. [1.0,2.5,1.0] gives
            // mins [1,3,1], counts [1,0,1] and returns 1.
            Arrays.fill(counts, 0.toByte())
            var minVal = Int.MAX_VALUE
            // The length comes from counts, so weightBreakAt and mins must be at least as long.
            val size = counts.size

            for (idx in 0 until size) {
                val myInt = ceil(weightBreakAt[idx]).toInt()

                mins[idx] = myInt

                if (minVal > myInt) {
                    minVal = myInt
                    Arrays.fill(counts, 0.toByte())
                }

                if (minVal == myInt) {
                    counts[idx]++
                }
            }

            return minVal
        }

        @JvmStatic
        fun illegalCharacter(c: Char) {
            // This always throws; the code is padded to four hex digits, e.g. 'é' becomes 00e9.
            val hex = Integer.toHexString(c.code)
            val padded = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $c (0x$padded)")
        }

        @JvmStatic
        fun isDigit(c: Char): Boolean = c in '0'..'9'

        @JvmStatic
        fun isLatin1Extended(c: Char): Boolean {
            val code = c.code
            // Covers U+0080 through U+00FF inclusive.
            return code in 0x0080..0x00FF
        }

        @JvmStatic
        fun isMigrationRequired(settings: DatabaseConfiguration, fromVersion: Int, toVersion: Int): Boolean {
            // A downgrade that may be destructive never needs a migration.
            if (fromVersion > toVersion && settings.allowDestructiveMigrationOnDowngrade) {
                return false
            }
            val notRequiredFrom = settings.migrationNotRequiredFrom
            // Otherwise a migration is needed only if migrations are required and fromVersion is
            // not in the exempt set.
            return settings.requireMigration && (notRequiredFrom == null || !notRequiredFrom.contains(fromVersion))
        }
    }
}
