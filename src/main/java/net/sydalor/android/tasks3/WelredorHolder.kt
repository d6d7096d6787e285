/*
 * Bundles unrelated static helpers under one abstract base whose subclasses must supply byte
 * writing and record reflection hooks (accessor lookup, canonical constructor, component names,
 * record test). The companion covers channel creation by capacity code, a color theme stored in
 * Paper under "color_theme" and "system_dark_mode", store intents built on one shared URI builder,
 * Compose string lookup, reflective accessibility for Kotlin callables, editor state conversion
 * for input methods, dialog text binding and dismissal, scheduling time arithmetic, keyline
 * interpolation and result mapping. saveColorTheme writes the key that getCurrentColorTheme reads
 * back, and createOverlayStoreIntent depends on buildPlayStoreUri. The suppressions at the top let
 * the code reference members not normally visible, such as asKCallableImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package net.sydalor.android.tasks3

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import androidx.compose.ui.platform.LocalResources
import androidx.work.BackoffPolicy
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.welredor.android.Welredor
import io.paperdb.Paper
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.HashMap
import java.util.Objects
import kotlinx.coroutines.channels.BufferOverflow
import mnn.Android.R
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel.Factory as ChannelFactory
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import androidx.compose.material3.carousel.Keyline
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil
import net.sydalor.android.e20.LanguageParser
import androidx.fragment.app.DialogFragment as BaseDialogFragment
import androidx.compose.ui.text.input.TextFieldValue as EditorState
import net.sydalor.android.logging.LogTree
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction as FunctionRef
import kotlin.reflect.KProperty.Getter
import kotlin.reflect.KProperty
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KMutableProperty.Setter
import net.sydalor.android.bridge.FlowCollectorUtil
import kotlin.reflect.jvm.internal.asKCallableImpl
import net.sydalor.android.crdt.EmptyResult
import net.sydalor.android.crdt.ErrorResult
import net.sydalor.android.crdt.Result
import net.sydalor.android.crdt.ValueResult
import androidx.compose.runtime.Composer

abstract class WelredorHolder {
    /**
     * Subclasses decide how bytes are written for a tag; data may be null and offset is passed
     * through unchanged.
     */
    abstract fun writeBytes(
        tag: Int,
        data: ByteArray?,
        offset: Int,
    )

    /**
     * Subclasses map a type and one of its fields to the accessor Method; both inputs and the
     * result may be null.
     */
    abstract fun getAccessor(
        type: Class<*>?,
        field: Field?,
    ): Method?

    abstract fun getCanonicalRecordConstructor(type: Class<*>?): Constructor<*>?

    abstract fun getRecordComponentNames(type: Class<*>?): Array<String?>?

    abstract fun isRecord(type: Class<*>?): Boolean

    /**
     * Defaults to null; subclasses may override this and getSecondaryValue to expose values.
     */
    open fun getPrimaryValue(): String? = null

    open fun getSecondaryValue(): String? = null

    companion object {
        @JvmField
        var debugEnabled: Boolean = false

        @JvmField
        var welredor: Welredor? = null

        /**
         * Maps a capacity code plus overflow policy to a concrete channel; callers get a
         * BufferedChannel or its conflated subclass, never another type.
         */
        @JvmStatic
        fun createChannel(
            capacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
            onUndeliveredElement: ((Any?) -> Unit)? = null,
        ): BufferedChannel<Any?> {
            // -2 and -1 are codes, not sizes; any other negative value falls to the else branch
            // and is passed on as the capacity.
            when (capacity) {
                -2 -> {
                    // With SUSPEND, -2 selects the library's default buffer size; any other policy
                    // yields a conflated channel of capacity 1 keeping that policy, e.g.
                    // DROP_OLDEST gives ConflatedBufferedChannel(1, DROP_OLDEST).
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return BufferedChannel(
                            ChannelFactory.CHANNEL_DEFAULT_CAPACITY,
                            onUndeliveredElement,
                        )
                    }
                    return ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
                }

                -1 -> {
                    // Per the error message, -1 is the conflated code, so only SUSPEND is accepted
                    // here and is then replaced by DROP_OLDEST.
                    if (onBufferOverflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    return ConflatedBufferedChannel(
                        1,
                        BufferOverflow.DROP_OLDEST,
                        onUndeliveredElement,
                    )
                }

                0 -> {
                    // 0 with SUSPEND gives an unbuffered channel; with a dropping policy, e.g.
                    // DROP_LATEST, a size-1 conflated channel is made instead, since zero slots
                    // cannot drop anything.
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return BufferedChannel(
                            0,
                            onUndeliveredElement,
                        )
                    }
                    return ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
                }

                // The overflow policy is ignored here: an unbounded buffer never overflows.
                Int.MAX_VALUE -> {
                    return BufferedChannel(
                        Int.MAX_VALUE,
                        onUndeliveredElement,
                    )
                }

                else -> {
                    // A plain size, e.g. 5 with SUSPEND, gives BufferedChannel(5); 5 with
                    // DROP_OLDEST gives ConflatedBufferedChannel(5, DROP_OLDEST).
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return BufferedChannel(
                            capacity,
                            onUndeliveredElement,
                        )
                    }
                    return ConflatedBufferedChannel(
                        capacity,
                        onBufferOverflow,
                        onUndeliveredElement,
                    )
                }
            }
        }

        /**
         * Resolves the theme to show: follow the system night mode unless the stored flag is
         * false, in which case the saved theme is used; any failure along the way yields DAY.
         */
        @JvmStatic
        fun getCurrentColorTheme(): ColorTheme {
            // Starts true, so a missing or unreadable "system_dark_mode" entry means the system
            // setting is followed.
            var isSystemDarkEnabled = true
            var colorTheme: ColorTheme
            try {
                try {
                    val systemTheme =
                        Paper
                            .book()
                            .read<Boolean>("system_dark_mode")
                    // A null read means the key was never written; the default stays in force.
                    if (systemTheme != null) {
                        isSystemDarkEnabled = systemTheme
                    }
                } catch (e: Exception) {
                    // A failed flag read is logged but not rethrown, so the theme is still
                    // resolved with the default flag.
                    LogTree.Logger.tag("SystemColorThemeBook")
                    LogTree.error()
                }

                LogTree.debug()
                if (isSystemDarkEnabled) {
                    // Without the main activity (LanguageParser.activity) the system configuration is
                    // not consulted and DAY is used.
                    if (LanguageParser.activity != null) {
                        colorTheme =
                            when (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                                // Only the night bits of uiMode matter; UNDEFINED falls to the
                                // else branch and also gives DAY.
                                Configuration.UI_MODE_NIGHT_NO -> ColorTheme.DAY
                                Configuration.UI_MODE_NIGHT_YES -> ColorTheme.NIGHT
                                else -> ColorTheme.DAY
                            }
                    } else {
                        colorTheme = ColorTheme.DAY
                    }
                } else {
                    // Reads the value saveColorTheme writes; a missing entry gives DAY.
                    colorTheme =
                        Paper.book().read<ColorTheme>("color_theme")
                            ?: ColorTheme.DAY
                }
            } catch (e: Exception) {
                // Any exception from the system branch or the stored-theme read ends here, so the
                // function always returns a theme instead of throwing.
                LogTree.Logger.tag("ColorThemeBook")
                LogTree.error()
                colorTheme = ColorTheme.DAY
            }
            Objects.toString(colorTheme)
            LogTree.debug()
            return colorTheme
        }

        /**
         * Persists the theme under "color_theme", the key getCurrentColorTheme reads when the
         * system flag is false; write failures are logged and swallowed.
         */
        @JvmStatic
        fun saveColorTheme(colorTheme: ColorTheme) {
            try {
                colorTheme.toString()
                LogTree.debug()
                Paper.book().write("color_theme", colorTheme)
            } catch (e: Exception) {
                LogTree.Logger.tag("ColorThemeBook")
                colorTheme.toString()
                LogTree.error()
            }
        }

        /**
         * Returns a new array of exactly size elements, copying the first min(size, f.size) values
         * and leaving the rest 0. For [1,2,3,4,5]: size 3 gives [1,2,3], size 6 gives
         * [1,2,3,4,5,0], size 0 gives an empty array.
         */
        @JvmStatic
        fun copyFloatArray(
            f: FloatArray,
            size: Int,
        ): FloatArray {
            // A negative target length is rejected before any allocation.
            if (size < 0) {
                throw IllegalArgumentException()
            } else {
                val fs = f.size
                if (fs < 0) {
                    throw ArrayIndexOutOfBoundsException()
                } else {
                    val min = Math.min(size, fs)
                    val fArray = FloatArray(size)
                    System.arraycopy(f, 0, fArray, 0, min)
                    return fArray
                }
            }
        }

        /**
         * Opens a store listing in overlay mode: the URI comes from buildPlayStoreUri, and the
         * extras carry the overlay flag, the caller id and a fixed caller source.
         */
        @JvmStatic
        fun createOverlayStoreIntent(
            docId: String?,
            referrer: String?,
            callerId: String?,
            params: HashMap<String, String>,
        ): Intent {
            val marketIntent =
                Intent(
                    "android.intent.action.VIEW",
                    buildPlayStoreUri(docId, referrer, params)
                )
            // Pinning the package makes the VIEW intent go to the store app rather than a browser
            // or chooser.
            marketIntent.setPackage("com.android.vending")
            marketIntent.putExtra("overlay", true)
            marketIntent.putExtra("callerId", callerId)
            marketIntent.putExtra("hsdp_caller_source", "hpoa")
            return marketIntent
        }

        /**
         * Builds a store details link: docId and referrer become the "id" and "referrer" query
         * values, then each remaining params entry is appended; a null params map adds nothing.
         */
        @JvmStatic
        fun createPlayStoreIntent(
            docId: String?,
            referrer: String?,
            params: Map<String, String>?,
        ): Intent {
            // For params {"id": "x", "utm": "y"} the result carries the docId argument as id plus
            // utm=y; the map's own id is dropped.
            val builder =
                Uri.Builder()
                    .scheme("https")
                    .authority("play.google.com")
                    .path("store/apps/details")
                    .appendQueryParameter("id", docId)
                    .appendQueryParameter("referrer", referrer)
            if (params != null) {
                for ((key, value) in params) {
                    // "id" and "referrer" are already set above
                    if (key != "id" && key != "referrer") {
                        builder.appendQueryParameter(key, value)
                    }
                }
            }
            val uri = builder.build()
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setPackage("com.android.vending")
            return intent
        }

        /**
         * Formats a string resource with the given arguments using the Resources from the current
         * composition; the arguments are spread into getString as varargs.
         */
        @JvmStatic
        fun getFormattedString(
            resId: Int,
            formatArgs: Array<Any?>,
            composer: Composer,
        ): String {
            // Only a Composer is accepted; any other Composer fails the cast. Resources come
            // from LocalResources, so this must run inside composition.
            val resources = (composer as Composer).consume(LocalResources) as Resources
            return resources.getString(resId, *formatArgs)
        }

        /**
         * Same lookup as getFormattedString without format arguments; it also must be called
         * during composition.
         */
        @JvmStatic
        fun getStringResource(
            composer: Composer,
            resId: Int,
        ): String {
            val resources = (composer as Composer).consume(LocalResources) as Resources
            return resources.getString(resId)
        }

        /**
         * Returns false as soon as any Java member behind the callable (field, getter, setter,
         * method, caller or default constructor) has isAccessible false; members that cannot be
         * found compare as null and do not count against it.
         */
        @JvmStatic
        fun isCallableAccessible(callable: KCallable<*>): Boolean {
            // The cast below treats a KMutableProperty as an KProperty; testing
            // KProperty first would skip the setter check.
            if (callable is KMutableProperty<*>) {
                val property = callable as KProperty<*>
                // null == false is false, so a property without a backing field passes this check.
                if (FlowCollectorUtil.javaFieldOf(property)?.isAccessible == false) {
                    return false
                }
                if (FlowCollectorUtil.javaMethodOf(property.getter)?.isAccessible == false) {
                    return false
                }
                if (FlowCollectorUtil.javaMethodOf(callable.setter)?.isAccessible == false) {
                    return false
                }
            } else if (callable is KProperty<*>) {
                if (FlowCollectorUtil.javaFieldOf(callable)?.isAccessible == false) {
                    return false
                }
                if (FlowCollectorUtil.javaMethodOf(callable.getter)?.isAccessible == false) {
                    return false
                }
            } else if (callable is Getter<*>) {
                if (FlowCollectorUtil.javaFieldOf(callable.property)?.isAccessible == false) {
                    return false
                }
                if (FlowCollectorUtil.javaMethodOf(callable as FunctionRef<*>)?.isAccessible == false) {
                    return false
                }
            } else if (callable is Setter<*>) {
                if (FlowCollectorUtil.javaFieldOf(callable.property)?.isAccessible == false) {
                    return false
                }
                if (FlowCollectorUtil.javaMethodOf(callable as FunctionRef<*>)?.isAccessible == false) {
                    return false
                }
            } else if (callable is FunctionRef<*>) {
                if (FlowCollectorUtil.javaMethodOf(callable)?.isAccessible == false) {
                    return false
                }
                val callerMember = callable.asKCallableImpl()?.caller?.member
                if ((callerMember as? AccessibleObject)?.isAccessible == false) {
                    return false
                }
                val defaultMember = callable.asKCallableImpl()?.defaultCaller?.member
                if ((defaultMember as? Constructor<*>)?.isAccessible == false) {
                    return false
                }
            } else {
                // Any other kind of callable is rejected with an exception rather than reported as
                // accessible.
                throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
            }
            return true
        }

        /**
         * Joins prefix and message directly, with no separator, and forwards them to OTLogger.d;
         * note the logger takes tag before level, unlike this function's parameter order.
         */
        @JvmStatic
        fun logDebug(
            level: Int,
            prefix: String,
            message: String,
            tag: String,
        ) {
            OTLogger.d(
                tag,
                level,
                prefix +
                    message,
            )
        }

        /**
         * Mirrors isCallableAccessible branch by branch, setting isAccessible to true on every
         * Java member it finds and skipping those that resolve to null, so a true result from the
         * check afterwards covers the same members.
         */
        @JvmStatic
        fun makeAccessible(callable: KCallable<*>) {
            if (callable is KMutableProperty<*>) {
                val property = callable as KProperty<*>
                FlowCollectorUtil.javaFieldOf(property)?.isAccessible = true
                FlowCollectorUtil.javaMethodOf(property.getter)?.isAccessible = true
                FlowCollectorUtil.javaMethodOf(callable.setter)?.isAccessible = true
            } else if (callable is KProperty<*>) {
                FlowCollectorUtil.javaFieldOf(callable)?.isAccessible = true
                FlowCollectorUtil.javaMethodOf(callable.getter)?.isAccessible = true
            } else if (callable is Getter<*>) {
                FlowCollectorUtil.javaFieldOf(callable.property)?.isAccessible = true
                FlowCollectorUtil.javaMethodOf(callable as FunctionRef<*>)?.isAccessible = true
            } else if (callable is Setter<*>) {
                FlowCollectorUtil.javaFieldOf(callable.property)?.isAccessible = true
                FlowCollectorUtil.javaMethodOf(callable as FunctionRef<*>)?.isAccessible = true
            } else if (callable is FunctionRef<*>) {
                FlowCollectorUtil.javaMethodOf(callable)?.isAccessible = true
                val callerMember = callable.asKCallableImpl()?.caller?.member
                (callerMember as? AccessibleObject)?.isAccessible = true
                val defaultMember = callable.asKCallableImpl()?.defaultCaller?.member
                (defaultMember as? Constructor<*>)?.isAccessible = true
            } else {
                throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
            }
        }

        /**
         * Converts an editor state into the full-text snapshot form input methods use; e.g.
         * "ab\ncd" with selection 1..3 gives startOffset 0, selection 1 and 3, and flags 0 because
         * of the line break.
         */
        @JvmStatic
        fun toExtractedText(state: EditorState): ExtractedText {
            val extractedText = ExtractedText()
            val text = state.annotatedString.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // partialStartOffset -1 marks the snapshot as the whole text rather than a changed
            // range; partialEndOffset is still set to the text length.
            extractedText.partialStartOffset = -1
            val selection = state.selection
            // Selection ends are copied as they are, so a reversed selection keeps start greater
            // than end.
            extractedText.selectionStart = selection.start
            extractedText.selectionEnd = selection.end
            // Single-line text when there is no line break
            extractedText.flags = if (!state.annotatedString.text.contains('\n')) 1 else 0
            return extractedText
        }

        /**
         * Lowercases one char at a time, appending exactly one char per input char, so the result
         * always has the input's length; e.g. "ABc" gives "abc".
         */
        @JvmStatic
        fun toLowerCaseString(raw: String): String {
            val len = raw.length
            val buf = StringBuilder(len)
            for (i in 0..<raw.length) {
                buf.append(raw[i].lowercaseChar())
            }

            return buf.toString()
        }

        /**
         * Shared by createOverlayStoreIntent: same query rules as createPlayStoreIntent but with
         * path "d" and a non-null params map.
         */
        @JvmStatic
        fun buildPlayStoreUri(
            docId: String?,
            referrer: String?,
            params: HashMap<String, String>,
        ): Uri {
            val builder =
                Uri.Builder()
                    .scheme("https")
                    .authority("play.google.com")
                    .path("d")
                    .appendQueryParameter("id", docId)
                    .appendQueryParameter("referrer", referrer)
            for ((key, value) in params) {
                // "id" and "referrer" are set from the arguments above, so map entries with those
                // keys are skipped to avoid duplicate parameters.
                if (key != "id" && key != "referrer") {
                    builder.appendQueryParameter(key, value)
                }
            }
            return builder.build()
        }

        /**
         * An explicit text wins; otherwise textRes is resolved through MDUtil. Bit 8 of
         * defaultsMask drops textRes (0 is passed instead), and bit 0x20 drops the title color
         * attribute.
         */
        @JvmStatic
        fun bindTextToView(
            viewConfig: MaterialDialog,
            textView: TextView,
            text: CharSequence?,
            textRes: Int,
            typeface: Typeface?,
            defaultsMask: Int,
        ) {
            // For mask 8 with text null and textRes pointing at a string, MDUtil.resolveString is
            // asked for resource 0 instead.
            var resolvedTextRes = textRes
            // The title color attribute is applied by default; mask bit 0x20 clears it to null
            // before maybeSetTextColor runs.
            var colorAttr: Int? = R.attr.md_color_title
            if ((defaultsMask and 8) != 0) {
                resolvedTextRes = 0
            }
            if ((defaultsMask and 0x20) != 0) {
                colorAttr = null
            }
            var content = text
            if (content == null) {
                content = MDUtil.resolveString(viewConfig, resolvedTextRes)
            }
            // When text is found, both the text view and its parent are made visible; when none is
            // found only the text view is hidden and the parent is left as it was.
            if (content != null) {
                (textView.parent as View).visibility = View.VISIBLE
                textView.visibility = View.VISIBLE
                textView.text = content
                if (typeface != null) {
                    textView.typeface = typeface
                }
                // Runs inside MDUtil's scope so its TextView extension can apply the color
                // attribute against the dialog's window context.
                MDUtil.run { textView.maybeSetTextColor(viewConfig.windowContext, colorAttr) }
            } else {
                textView.visibility = View.GONE
            }
        }

        /**
         * Dismisses only when every guard passes: fragment added, dialog showing, activity not
         * finishing or destroyed, window present and decor view attached; otherwise it returns
         * silently.
         */
        @JvmStatic
        fun dismissDialogIfAttached(fragment: BaseDialogFragment) {
            if (!fragment.isAdded()) {
                return
            }
            val dialog = fragment.dialog
            if (dialog == null || !dialog.isShowing()) {
                return
            }
            val activity = fragment.getActivity()
            // A null activity does not stop dismissal; only a present activity that is finishing
            // or destroyed does.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return
            }
            val window = dialog.getWindow() ?: return
            val decorView = window.getDecorView()
            // A null decor view also lets dismissal go ahead; only a detached one blocks it.
            if (decorView != null && !decorView.isAttachedToWindow()) {
                return
            }
            // The state-loss variant avoids the exception a normal dismiss throws once the
            // fragment's state has been saved.
            fragment.dismissAllowingStateLoss()
        }

        /**
         * Returns an absolute time on lastEnqueueTime's scale, not a delay length. Cases are tried
         * in order: a set run window for periodic work, then backoff when hasKeepRunningThreshold
         * is true, then periodic scheduling, then one-off work.
         */
        @JvmStatic
        fun calculateBackoffDelay(
            hasKeepRunningThreshold: Boolean,
            runAttemptCount: Int,
            backoffPolicy: BackoffPolicy,
            backoffDelayDuration: Long,
            lastEnqueueTime: Long,
            numFailedAttempts: Int,
            isPeriodic: Boolean,
            flexInterval: Long,
            initialDelay: Long,
            periodInterval: Long,
            runWindowThreshold: Long,
        ): Long {
            // Long.MAX_VALUE means no run window is set. Example: threshold 1000, lastEnqueueTime
            // 0, one failed attempt gives firstRunTime 900000, and since 1000 < 900000 the result
            // is 900000; with no failures the result is 1000.
            if (runWindowThreshold != Long.MAX_VALUE && isPeriodic) {
                if (numFailedAttempts != 0) {
                    val firstRunTime: Long = lastEnqueueTime + 900000L
                    if (runWindowThreshold < firstRunTime) {
                        return firstRunTime
                    }
                }
                return runWindowThreshold
            }
            if (hasKeepRunningThreshold) {
                // Linear: delay 30000 with 3 attempts gives 90000. Otherwise scalb doubles per
                // attempt after the first: 30000 with 3 attempts gives 120000, with 1 attempt
                // 30000.
                val backoffDelay: Long =
                    if (backoffPolicy ==
                        BackoffPolicy.LINEAR
                    ) {
                        backoffDelayDuration * runAttemptCount
                    } else {
                        Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong()
                    }
                // The delay is capped at 18000000 before being added to lastEnqueueTime.
                return lastEnqueueTime + (if (backoffDelay > 18000000L) 18000000L else backoffDelay)
            } else if (isPeriodic) {
                // The first run is timed from the flex interval and retries from the full period.
                val firstRunTime: Long =
                    if (numFailedAttempts == 0) {
                        lastEnqueueTime + flexInterval
                    } else {
                        lastEnqueueTime + periodInterval
                    }
                if (initialDelay != periodInterval && numFailedAttempts == 0) {
                    // Example: lastEnqueueTime 1000, flex 300, initialDelay 100, period 500, no
                    // failures: firstRunTime 1300, and since 100 != 500 the result is 500 - 100 +
                    // 1300 = 1700.
                    return periodInterval - initialDelay + firstRunTime
                }
                return firstRunTime
            } else {
                // -1 marks work never enqueued, which yields Long.MAX_VALUE so it is never due.
                return if (lastEnqueueTime ==
                    -1L
                ) {
                    Long.MAX_VALUE
                } else {
                    lastEnqueueTime +
                        flexInterval
                }
            }
        }

        /**
         * Numeric fields are interpolated linearly; the three flags switch from start to stop at
         * fraction 0.5, with exactly 0.5 taking stop. E.g. size 10 to 20 at 0.25 gives 12.5 with
         * start's flags.
         */
        @JvmStatic
        fun lerpColumnParams(
            start: Keyline,
            stop: Keyline,
            fraction: Float,
        ): Keyline =
            Keyline(
                androidx.compose.ui.util.lerp(start.size, stop.size, fraction),
                androidx.compose.ui.util.lerp(start.offset, stop.offset, fraction),
                androidx.compose.ui.util.lerp(start.unadjustedOffset, stop.unadjustedOffset, fraction),
                if (fraction < 0.5f) start.isFocal else stop.isFocal,
                if (fraction < 0.5f) start.isAnchor else stop.isAnchor,
                if (fraction < 0.5f) start.isPivot else stop.isPivot,
                androidx.compose.ui.util.lerp(start.cutoff, stop.cutoff, fraction),
            )

        /**
         * Only ValueResult is transformed, into a new ValueResult; EmptyResult and ErrorResult
         * instances are returned unchanged without calling transform, and any other Result subtype
         * throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun mapValue(
            result: Result,
            transform: (Any?) -> Any?,
        ): Result =
            when (result) {
                is EmptyResult -> result
                is ErrorResult -> result
                is ValueResult -> ValueResult(transform.invoke(result.v))
                else -> throw NoWhenBranchMatchedException()
            }
    }
}
