@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package net.sydalor.android.tasks3

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.work.BackoffPolicy
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import com.facebook.internal.FeatureManager.Feature
import com.facebook.internal.instrument.InstrumentData.Type
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.welredor.android.Welredor
import io.paperdb.Paper
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.channels.BufferOverflow
import mnn.Android.R
import net.sydalor.android.accessibility.AccessibilityUtils
import net.sydalor.android.tabaction.TabSelectAction
import net.sydalor.android.animation.VisibilityAnimations
import net.sydalor.android.user2.AppIdResolution
import net.sydalor.android.ic0.AppUtils
import net.sydalor.android.i60.BundleTranslator
import net.sydalor.android.callbacks.ActionContent
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel.Factory as ChannelFactory
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import androidx.compose.material3.carousel.Keyline
import androidx.compose.material3.carousel.KeylineListScopeImpl.TmpKeyline
import androidx.compose.material3.carousel.KeylineListScopeImpl
import androidx.compose.material3.carousel.KeylineList
import net.sydalor.android.config.ConfigModel
import net.sydalor.android.content.SectionContent
import net.sydalor.android.util3.CookieParser
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil
import net.sydalor.android.dispatch9.CallbackDispatcher
import net.sydalor.android.display.DisplayState
import net.sydalor.android.compose6.LazyFactory
import net.sydalor.android.features.FeatureRegistry
import net.sydalor.android.ui4.PageTypes
import net.sydalor.android.ui.form.ErrorMessageContent
import net.sydalor.android.ui.form.FormFieldContent
import net.sydalor.android.ui.form.ScaledTextFieldContent
import androidx.fragment.app.DialogFragment as BaseDialogFragment
import net.sydalor.android.graphics.FieldDecoration
import net.sydalor.android.feedui.ImageLoader
import androidx.compose.ui.text.input.TextFieldValue as EditorState
import net.sydalor.android.instrument.AnalysisReport
import net.sydalor.android.intents.OpenUriAction
import net.sydalor.android.callbacks2.ComposableLambdaFactory
import androidx.compose.foundation.layout.Arrangement
import net.sydalor.android.layout.LayoutModifiers
import net.sydalor.android.logging.LogTree
import androidx.compose.material3.LocalTextStyle
import net.sydalor.android.callbacks5.MultiCallback
import net.sydalor.android.interop.NativeUtils
import androidx.compose.ui.node.ComposeUiNode
import net.sydalor.android.nodes.Node
import net.sydalor.android.nodes.NodeApplier
import net.sydalor.android.nodes.NodeGroup
import androidx.core.graphics.PathParser.PathDataNode
import net.sydalor.android.coroutine.LocalReducedMotion
import net.sydalor.android.dao.Preconditions2
import net.sydalor.android.prefs.PreferencesService
import net.sydalor.android.queryengine.ErrorsState
import net.sydalor.android.queryengine.PredicateFunction
import net.sydalor.android.queryengine.QueryStatesBase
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
import net.sydalor.android.state3.ComposerUtils
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import net.sydalor.android.signin.SwitchedAction
import net.sydalor.android.settings3.SettingsUiData
import net.sydalor.android.text.InputOptions
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import net.sydalor.android.toggles.ToggleAction
import androidx.compose.ui.Alignment
import net.sydalor.android.ui.ComposedModifierFactory
import androidx.compose.ui.Modifier
import net.sydalor.android.widget.EmitNodeRestart
import net.sydalor.android.widget.MarkerNode
import kotlin.jvm.functions.Function0
import net.sydalor.android.widget.WidgetDefaults
import org.json.JSONArray
import org.json.JSONObject

abstract class WelredorHolder {
    abstract fun writeBytes(
        tag: Int,
        data: ByteArray?,
        offset: Int,
    )

    abstract fun getAccessor(
        type: Class<*>?,
        field: Field?,
    ): Method?

    abstract fun getCanonicalRecordConstructor(type: Class<*>?): Constructor<*>?

    abstract fun getRecordComponentNames(type: Class<*>?): Array<String?>?

    abstract fun isRecord(type: Class<*>?): Boolean

    open fun getPrimaryValue(): String? = null

    open fun getSecondaryValue(): String? = null

    companion object {
        /**
         * Gates reportFeatureUsage: while it is false, that method returns at once.
         */
        @JvmField
        var debugEnabled: Boolean = false

        @JvmField
        var welredor: Welredor? = null

        @JvmStatic
        fun createChannel(
            capacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
            onUndeliveredElement: CallbackDispatcher? = null,
        ): BufferedChannel<Any?> {
            // -1 is handled as conflated and 0 as unbuffered; -2 and Int.MAX_VALUE are also
            // special. Any other value, negative ones included, reaches the else branch unchanged.
            when (capacity) {
                -2 -> {
                    // -2 asks for ChannelFactory.defaultCapacity, but only with SUSPEND; any other
                    // policy gets a one-slot ConflatedBufferedChannel carrying that policy.
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return BufferedChannel(
                            ChannelFactory.CHANNEL_DEFAULT_CAPACITY,
                            onUndeliveredElement,
                        )
                    }
                    return ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
                }

                -1 -> {
                    // Conflation is fixed to DROP_OLDEST below, so a non-SUSPEND policy is
                    // rejected instead of being ignored.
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
                    // With SUSPEND, 0 means no buffer at all; a dropping policy gets one slot
                    // instead.
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        return BufferedChannel(
                            0,
                            onUndeliveredElement,
                        )
                    }
                    return ConflatedBufferedChannel(1, onBufferOverflow, onUndeliveredElement)
                }

                // onBufferOverflow is ignored here: an unbounded buffer never fills, so no
                // overflow policy applies.
                Int.MAX_VALUE -> {
                    return BufferedChannel(
                        Int.MAX_VALUE,
                        onUndeliveredElement,
                    )
                }

                else -> {
                    // Bounded capacity: SUSPEND keeps a plain BufferedChannel, and other policies
                    // get a ConflatedBufferedChannel of the same capacity.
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
         * Reads the theme from Paper storage. When "system_dark_mode" is true, which is also the
         * default if the key is missing or unreadable, the system uiMode decides; otherwise the
         * saved "color_theme" does. Any other failure gives DAY.
         */
        @JvmStatic
        fun getCurrentColorTheme(): ColorTheme {
            var isSystemDarkEnabled = true
            var colorTheme: ColorTheme
            try {
                // A failed read of the flag is logged and leaves it true, so the system setting is
                // followed.
                try {
                    val systemTheme =
                        Paper
                            .book()
                            .read<Boolean>("system_dark_mode")
                    if (systemTheme != null) {
                        isSystemDarkEnabled = systemTheme
                    }
                } catch (e: Exception) {
                    LogTree.Logger.tag("SystemColorThemeBook")
                    LogTree.error()
                }

                LogTree.debug()
                if (isSystemDarkEnabled) {
                    // Without a DisplayState the system configuration is not consulted and DAY is
                    // used.
                    if (DisplayState.current != null) {
                        colorTheme =
                            when (Resources.getSystem().configuration.uiMode and 0x30) {
                                16 -> ColorTheme.DAY
                                32 -> ColorTheme.NIGHT
                                else -> ColorTheme.DAY
                            }
                    } else {
                        colorTheme = ColorTheme.DAY
                    }
                } else {
                    // A missing saved theme also gives DAY.
                    colorTheme =
                        Paper.book().read<ColorTheme>("color_theme")
                            ?: ColorTheme.DAY
                }
            } catch (e: Exception) {
                // Covers failures of the system lookup and of the color_theme read; in that case
                // the result is always DAY.
                LogTree.Logger.tag("ColorThemeBook")
                LogTree.error()
                colorTheme = ColorTheme.DAY
            }
            Objects.toString(colorTheme)
            LogTree.debug()
            return colorTheme
        }

        /**
         * Writes the same "color_theme" key that getCurrentColorTheme reads when system_dark_mode
         * is false. A write failure is logged and swallowed, so the caller cannot tell that the
         * theme was not saved.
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
         * Copies into a new array of exactly size elements: shorter input is zero-padded and
         * longer input is truncated. Example: [1, 2, 3] with size 5 gives [1, 2, 3, 0, 0], and
         * with size 2 gives [1, 2]. A negative size throws IllegalArgumentException.
         */
        @JvmStatic
        fun copyFloatArray(
            f: FloatArray,
            size: Int,
        ): FloatArray {
            if (size < 0) {
                throw IllegalArgumentException()
            } else {
                val fs = f.size
                if (fs < 0) {
                    throw ArrayIndexOutOfBoundsException()
                } else {
                    // arraycopy must neither read past f nor write past the result, hence the
                    // smaller of the two lengths.
                    val min = Math.min(size, fs)
                    val fArray = FloatArray(size)
                    System.arraycopy(f, 0, fArray, 0, min)
                    return fArray
                }
            }
        }

        /**
         * Each element is a new PathDataNode built from the source node, so the returned array shares
         * no slots with source.
         */
        @JvmStatic
        fun copyPathNodes(source: Array<PathDataNode>): Array<PathDataNode> =
            Array(source.size) { index -> PathDataNode(source[index]) }

        /**
         * Builds keylines from the entries the line lambda adds to a fresh scope, starting at
         * scope.startIndex. placementOverride 0 centres the run, 1 starts half an item inside
         * availableWidth, and any other value starts half an item from 0.
         */
        @JvmStatic
        fun createFlowLayout(
            availableWidth: Float,
            availableHeight: Float,
            placementOverride: Int,
            line: (KeylineListScopeImpl) -> Unit,
        ): KeylineList {
            val scope = KeylineListScopeImpl()
            line.invoke(scope)
            var currentLineStart = scope.startIndex
            // Extends the run while the next entry's size equals scope.itemSize, stopping at the
            // first differing entry or at the last one. Entries must be TmpKeyline, or the cast
            // throws.
            while (currentLineStart < scope.items.lastIndex &&
                (scope.items[currentLineStart + 1] as TmpKeyline).size == scope.itemSize
            ) {
                currentLineStart++
            }
            // Counts the matching entries after startIndex, not startIndex itself; e.g. startIndex
            // 2 with entries 3 and 4 matching gives 2.
            val itemsInLine = currentLineStart - scope.startIndex
            var startX: Float
            if (placementOverride == 0) {
                var verticalOffset = 0.0f
                // Half the height is subtracted only when the height is non-zero and the run
                // length is odd.
                if (availableHeight != 0.0f && itemsInLine.mod(2) != 0) {
                    verticalOffset = availableHeight / 2.0f
                }
                // Example: width 100, itemSize 10, 3 items, height 8 gives 50 - 15 - 4 = 31; with
                // height 0 it gives 35.
                startX = availableWidth / 2.0f - scope.itemSize / 2.0f * itemsInLine - verticalOffset
            } else if (placementOverride == 1) {
                startX = availableWidth - scope.itemSize / 2
            } else {
                startX = scope.itemSize / 2.0f
            }
            val currentItemStart = scope.startIndex
            return KeylineList(
                KeylineListScopeImpl.layoutItems(currentItemStart, startX, currentItemStart, currentLineStart,
                    scope.itemSize, availableWidth, availableHeight, scope.items),
            )
        }

        /**
         * VIEW intent for the Play Store overlay flow, built on buildPlayStoreUri (path "d").
         * callerId and the fixed "hsdp_caller_source" travel as extras, not in the URI.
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
            // Restricted to the Play Store package; where that package is absent, starting the
            // intent finds no activity and throws ActivityNotFoundException.
            marketIntent.setPackage("com.android.vending")
            marketIntent.putExtra("overlay", true)
            marketIntent.putExtra("callerId", callerId)
            marketIntent.putExtra("hsdp_caller_source", "hpoa")
            return marketIntent
        }

        /**
         * Details-page VIEW intent. Unlike the overlay variant, params may be null and no extras
         * are added.
         */
        @JvmStatic
        fun createPlayStoreIntent(
            docId: String?,
            referrer: String?,
            params: Map<String, String>?,
        ): Intent {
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

        @JvmStatic
        fun getStringResource(
            composer: Composer,
            resId: Int,
        ): String {
            // Same lookup as getFormattedString, without format arguments.
            val resources = (composer as Composer).consume(LocalResources) as Resources
            return resources.getString(resId)
        }

        @JvmStatic
        fun getSelectionOrDefault(
            translator: BundleTranslator,
            productId: String,
            defaultId: String,
            styleVariant: Int,
        ): String? {
            // styleVariant 1 reads the singular form of productId. Every other value reads the
            // plural form of defaultId, with styleVariant passed through.
            val selectedProductId =
                if (styleVariant ==
                    1
                ) {
                    translator.getSingular(productId)
                } else {
                    translator.getPlural(defaultId, styleVariant)
                }
            return selectedProductId
        }

        /**
         * Returns false as soon as any backing Java field, getter, setter or caller member exists
         * and is inaccessible. A member that resolves to null does not count against the result.
         * Unknown callable kinds throw.
         */
        @JvmStatic
        fun isCallableAccessible(callable: KCallable<*>): Boolean {
            // The cast below treats a KMutableProperty as an KProperty; testing
            // KProperty first would skip the setter check.
            if (callable is KMutableProperty<*>) {
                val property = callable as KProperty<*>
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
                // For functions, the caller's member counts when it is any AccessibleObject, but
                // the default caller's member only when it is a Constructor.
                val callerMember = callable.asKCallableImpl()?.caller?.member
                if ((callerMember as? AccessibleObject)?.isAccessible == false) {
                    return false
                }
                val defaultMember = callable.asKCallableImpl()?.defaultCaller?.member
                if ((defaultMember as? Constructor<*>)?.isAccessible == false) {
                    return false
                }
            } else {
                throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
            }
            return true
        }

        /**
         * OTLogger.d takes the tag first and the level second; prefix and message are joined with
         * no separator.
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
         * Mirrors isCallableAccessible: it sets isAccessible on the same members in the same type
         * order, so both methods must change together.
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
         * Depth-first search: null and leaf nodes give false, and the recursion depth grows with
         * the tree depth.
         */
        @JvmStatic
        fun containsMarkerNode(node: Node?): Boolean {
            if (node is MarkerNode) {
                return true
            }
            if (node is NodeGroup) {
                for (child in node.children) {
                    if (containsMarkerNode(child)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Parses SVG-style path data into one PathDataNode per command letter, each holding its
         * numeric arguments. Example: "M10-5.5.5Z" gives M [10, -5.5, 0.5] and Z []. An empty
         * string gives an empty array. A number that cannot be parsed throws RuntimeException
         * naming the segment.
         */
        @JvmStatic
        fun parsePathData(pathData: String): Array<PathDataNode> {
            val nodes = ArrayList<PathDataNode>()
            var start = 0
            // end starts at 1, so the character at index 0 always opens the first segment.
            var end = 1
            while (end < pathData.length) {
                // Advance to the next command letter; exponent markers are part of numbers
                while (end < pathData.length) {
                    val c = pathData[end]
                    // Each product is <= 0 exactly for codes 65–90 ('A'..'Z') or 97–122
                    // ('a'..'z').
                    if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) &&
                        c != 'e' && c != 'E'
                    ) {
                        break
                    }
                    end++
                }
                // Trimming drops every character up to and including space, so tabs and newlines
                // around a command are ignored.
                val nodeData = pathData.substring(start, end).trim { it <= ' ' }
                if (!nodeData.isEmpty()) {
                    val args: FloatArray
                    // Close commands carry no arguments and are not parsed.
                    if (nodeData[0] != 'z' && nodeData[0] != 'Z') {
                        try {
                            // Every number needs at least one character, so the segment length
                            // bounds the count; copyFloatArray trims the unused tail.
                            val results = FloatArray(nodeData.length)
                            val totalLength = nodeData.length
                            var count = 0
                            // Index 0 is the command letter, so numbers start at 1.
                            var startPosition = 1
                            while (startPosition < totalLength) {
                                var isPrevExp = false
                                var seenDot = false
                                var endOfNumber = false
                                var endsWithNegOrDot = false
                                var currentIndex = startPosition
                                while (currentIndex < nodeData.length) {
                                    val currentChar = nodeData[currentIndex]
                                    if (currentChar != ' ') {
                                        if (currentChar != 'E' && currentChar != 'e') {
                                            when (currentChar) {
                                                ',' -> {
                                                    isPrevExp = false
                                                    endOfNumber = true
                                                }

                                                '-' -> {
                                                    // A minus sign not following an exponent starts a new number
                                                    if (currentIndex != startPosition && !isPrevExp) {
                                                        isPrevExp = false
                                                        endOfNumber = true
                                                        endsWithNegOrDot = true
                                                    } else {
                                                        isPrevExp = false
                                                    }
                                                }

                                                '.' -> {
                                                    // A second dot starts a new number
                                                    if (!seenDot) {
                                                        isPrevExp = false
                                                        seenDot = true
                                                    } else {
                                                        isPrevExp = false
                                                        endOfNumber = true
                                                        endsWithNegOrDot = true
                                                    }
                                                }

                                                else -> isPrevExp = false
                                            }
                                        } else {
                                            // Marks the exponent so that a '-' right after it
                                            // stays in the same number, as in "1e-5".
                                            isPrevExp = true
                                        }
                                    } else {
                                        isPrevExp = false
                                        endOfNumber = true
                                    }
                                    if (endOfNumber) {
                                        break
                                    }
                                    currentIndex++
                                }
                                // Consecutive separators leave an empty span, which is skipped
                                // rather than parsed.
                                if (startPosition < currentIndex) {
                                    results[count] = nodeData.substring(startPosition, currentIndex).toFloat()
                                    count++
                                }
                                // After a '-' or a second '.', the next number starts on that
                                // character; after a space or a comma it starts one past it.
                                startPosition =
                                    if (endsWithNegOrDot) {
                                        currentIndex
                                    } else {
                                        currentIndex + 1
                                    }
                            }
                            args = copyFloatArray(results, count)
                        } catch (e: NumberFormatException) {
                            // Callers see a RuntimeException carrying the segment text, not the
                            // bare NumberFormatException.
                            throw RuntimeException("error in parsing \"$nodeData\"", e)
                        }
                    } else {
                        args = FloatArray(0)
                    }
                    nodes.add(PathDataNode(nodeData[0], args))
                }
                // The next segment begins at the command letter just found.
                start = end
                ++end
            }
            // The loop exits before handling a final segment that is only a command letter at the
            // very end, such as the Z in "M0 0Z", so that letter is added here with no arguments.
            // start < length stops this from firing once the last segment was already consumed.
            if (end - start == 1 && start < pathData.length) {
                val endArgs = FloatArray(0)
                nodes.add(
                    PathDataNode(
                        pathData[start],
                        endArgs
                    )
                )
            }
            return nodes.toTypedArray()
        }

        /**
         * Does nothing unless debugEnabled is set. For each stack frame it finds the first feature
         * whose class-name prefix matches and stores the version literal under that feature's key
         * in the FEATURE_MANAGER preferences. When UserSettingsManager allows, it then saves one analysis
         * report naming all matched features.
         */
        @JvmStatic
        fun reportFeatureUsage(exception: Throwable) {
            if (!debugEnabled) {
                return
            }
            val collectedFeatures = HashSet<String>()
            val stack = exception.stackTrace
            for (element in stack) {
                val elementClassName = element.className
                val mapping: HashMap<Feature, Array<String>> =
                    synchronized(FeatureRegistry.lock) {
                        val featureMapping: HashMap<Feature, Array<String>> = FeatureRegistry.featureMapping
                        if (featureMapping.isEmpty()) {
                            featureMapping[Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                            featureMapping[Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            featureMapping[Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                            featureMapping[Feature.ErrorReport] =
                                arrayOf("com.facebook.internal.instrument.errorreport.")
                            featureMapping[Feature.AnrReport] =
                                arrayOf("com.facebook.internal.instrument.anrreport.")
                            featureMapping[Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            featureMapping[Feature.SuggestedEvents] =
                                arrayOf("com.facebook.appevents.suggestedevents.")
                            featureMapping[Feature.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            featureMapping[Feature.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            featureMapping[Feature.ProtectedMode] =
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                            featureMapping[Feature.MACARuleMatching] =
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                            featureMapping[Feature.BlocklistEvents] =
                                arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                            featureMapping[Feature.FilterRedactedEvents] =
                                arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                            featureMapping[Feature.FilterSensitiveParams] =
                                arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                            featureMapping[Feature.EventDeactivation] =
                                arrayOf("com.facebook.appevents.eventdeactivation.")
                            featureMapping[Feature.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            featureMapping[Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            featureMapping[Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                            featureMapping[Feature.GPSARATriggers] =
                                arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
                            featureMapping[Feature.GPSPACAProcessing] =
                                arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                            featureMapping[Feature.GPSTopicsObservation] =
                                arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                        }
                        featureMapping
                    }

                // First feature whose package prefix matches the frame's class
                var feature = Feature.Unknown
                // The prefix match is case-sensitive. HashMap order is unspecified, so the result
                // stays stable only while no two prefixes can match the same class.
                search@ for ((candidate, prefixes) in mapping) {
                    for (prefix in prefixes) {
                        if (elementClassName.startsWith(prefix, false)) {
                            feature = candidate
                            break@search
                        }
                    }
                }
                // Frames outside the table stay Unknown and are ignored. Every matching frame
                // writes again; apply() updates memory at once and writes to disk in the
                // background.
                if (feature != Feature.Unknown) {
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
                        .edit()
                        .putString(feature.toKey(), "18.2.3")
                        .apply()
                    // Collected in a set, so a feature hit by many frames is reported once.
                    collectedFeatures.add(feature.toString())
                }
            }
            if (UserSettingsManager.getAutoLogAppEventsEnabled() && !collectedFeatures.isEmpty()) {
                val featureNames = JSONArray(collectedFeatures)
                val report = AnalysisReport()
                report.type = Type.Analysis
                // The timestamp is in seconds, so two reports within the same second share a file
                // name, e.g. "analysis_log_1234.json".
                val timestamp = System.currentTimeMillis() / 1000
                report.timestamp = timestamp
                report.featureNames = featureNames
                report.filename =
                    StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
                report.save()
            }
        }

        /**
         * Picks the app id in this order: extractedAppId, then the config's "appId", then the
         * stored "GT_APP_ID", else null. The second AppIdResolution argument is true when the
         * extracted id differs from the config's, and when the stored id is used. The third is
         * true only when nothing was found.
         */
        @JvmStatic
        fun resolveAppConfig(
            extractedAppId: String?,
            configModel: ConfigModel,
            preferencesService: PreferencesService,
        ): AppIdResolution {
            val keys = configModel.values
            if (extractedAppId != null) {
                // Mismatch unless the config already holds this same appId
                val mismatch = !(keys.containsKey("appId") && configModel.getAppId() == extractedAppId)
                return AppIdResolution(extractedAppId, mismatch, false)
            }

            if (keys.containsKey("appId")) {
                return AppIdResolution(configModel.getAppId(), false, false)
            }

            val storedAppId = Preconditions2.readString("GT_APP_ID", preferencesService)
            if (storedAppId != null) {
                return AppIdResolution(storedAppId, true, false)
            }
            return AppIdResolution(null, false, true)
        }

        /**
         * Only ErrorsState is accepted; other QueryStatesBase types fail the cast. The sequence is
         * filtered and mapped lazily and then copied with toList, so the result does not follow
         * later changes to states.
         */
        @JvmStatic
        fun toEntryList(state: QueryStatesBase): List<*> {
            return (state as ErrorsState).states.entries.asSequence()
                .filter(PredicateFunction.entryFilter)
                .map(PredicateFunction.entryMapper)
                .asIterable().toList()
        }

        /**
         * Always reports the whole text, never a partial change: startOffset is 0 and
         * partialStartOffset is -1, which ExtractedText reads as a full-text report.
         */
        @JvmStatic
        fun toExtractedText(state: EditorState): ExtractedText {
            val extractedText = ExtractedText()
            val text = state.annotatedString.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            val selection = state.selection
            extractedText.selectionStart = selection.start
            extractedText.selectionEnd = selection.end
            // Single-line text when there is no line break
            extractedText.flags = if (!state.annotatedString.text.contains('\n')) 1 else 0
            return extractedText
        }

        /**
         * Lowercases one char at a time, independent of locale, so the output length always equals
         * the input length. This can differ from String.lowercase(): 'İ' becomes a plain 'i' here,
         * without the combining dot.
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
         * Same query layout as createPlayStoreIntent but on path "d", and params must not be null.
         * Caller entries named "id" or "referrer" are dropped, so those two keep their explicit
         * values.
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
            var resolvedTextRes = textRes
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
            // The parent is made visible as well, so the text shows even if the parent was hidden.
            // The parent must be a View, or the cast throws.
            if (content != null) {
                (textView.parent as View).visibility = View.VISIBLE
                textView.visibility = View.VISIBLE
                textView.text = content
                // A null typeface keeps whatever typeface the view already had.
                if (typeface != null) {
                    textView.typeface = typeface
                }
                MDUtil.run { textView.maybeSetTextColor(viewConfig.windowContext, colorAttr) }
            } else {
                // Only the text view is hidden; the parent's visibility is left as it was.
                textView.visibility = View.GONE
            }
        }

        /**
         * Dismisses only when every check passes: the fragment is added, the dialog is showing,
         * the host activity is neither finishing nor destroyed, and a window exists with its decor
         * view attached. Dismissing a dialog whose window is gone makes the window manager throw
         * IllegalArgumentException, which these checks avoid.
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
            // A null activity does not block dismissal; only a finishing or destroyed one does.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return
            }
            val window = dialog.getWindow() ?: return
            val decorView = window.getDecorView()
            // A null decor view is likewise let through.
            if (decorView != null && !decorView.isAttachedToWindow()) {
                return
            }
            fragment.dismissAllowingStateLoss()
        }

        /**
         * Returns the next run time in ms, based on lastEnqueueTime. Branch order matters: a
         * periodic run-window override wins first, then backoff, then the periodic schedule, then
         * the one-off case.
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
            // With an override and at least one failure, the result is never earlier than 900000
            // ms (15 minutes) after the last enqueue.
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
                // Example with backoffDelayDuration 30000 and runAttemptCount 3: LINEAR gives
                // 90000, any other policy gives 30000 * 2^2 = 120000.
                val backoffDelay: Long =
                    if (backoffPolicy ==
                        BackoffPolicy.LINEAR
                    ) {
                        backoffDelayDuration * runAttemptCount
                    } else {
                        // For large counts scalb overflows to infinity, and toLong() turns that
                        // into Long.MAX_VALUE; the cap below then brings it back down.
                        Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong()
                    }
                // The delay is capped at 18000000 ms (5 hours).
                return lastEnqueueTime + (if (backoffDelay > 18000000L) 18000000L else backoffDelay)
            } else if (isPeriodic) {
                val firstRunTime: Long =
                    if (numFailedAttempts == 0) {
                        lastEnqueueTime + flexInterval
                    } else {
                        lastEnqueueTime + periodInterval
                    }
                // Example: lastEnqueueTime 1000, flexInterval 300, periodInterval 900,
                // initialDelay 600, no failures. firstRunTime is 1300 and the result is 900 - 600
                // + 1300 = 1600.
                if (initialDelay != periodInterval && numFailedAttempts == 0) {
                    return periodInterval - initialDelay + firstRunTime
                }
                return firstRunTime
            } else {
                // A lastEnqueueTime of -1 yields Long.MAX_VALUE instead of a time computed from
                // -1.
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
         * Maps one purpose group from JSON. Missing keys fall back to org.json defaults: optInt
         * gives 0, optBoolean false, optString "" unless a default is passed. So a missing
         * consentToggleStatus still shows the toggle (0 > -1) but does not count as consent, which
         * needs exactly 2.
         */
        @JvmStatic
        fun toPurposeItem(json: JSONObject): com.lansano.otpublishers.headless.cmp.ui.datamodels.b {
            val isConsentGiven = json.optInt("consentToggleStatus") == 2
            val isIabPurpose = json.optBoolean("isIabPurpose")
            val legalDescription = json.optString("descriptionLegal", "")
            // A non-empty descriptionLegal selects "legal"; a missing or empty one gives
            // "user_friendly".
            val descriptionType = if (legalDescription.length > 0) "legal" else "user_friendly"
            val groupId = json.optString("groupId")
            val hasChildren = !AccessibilityUtils.isNullOrEmpty(json.optJSONArray("children"))
            val showConsentToggle = json.optInt("consentToggleStatus") > -1
            val showLegIntToggle = json.optInt("legIntStatus") > -1
            val showSdkListLink: Boolean
            // The link is shown directly when this group has first-party cookies and
            // showSDKListLink is true.
            if (AccessibilityUtils.isNullOrEmpty(json.optJSONArray("firstPartyCookies")) ||
                !json.optBoolean("showSDKListLink")
            ) {
                // Otherwise the link is shown when any child group qualifies
                val children = json.optJSONArray("children")
                // children is checked for null only, and an empty array gives false. getJSONObject
                // throws JSONException if an entry is not an object.
                showSdkListLink =
                    children != null &&
                    (0 until children.length()).any { index ->
                        val child = children.getJSONObject(index)
                        !AccessibilityUtils.isNullOrEmpty(child.optJSONArray("firstPartyCookies")) &&
                            child.optBoolean("showSDKListLink")
                    }
            } else {
                showSdkListLink = true
            }
            val purposeId = json.optString("purposeId")
            val type = json.optString("type")
            val hasIllustrations = !AccessibilityUtils.isNullOrEmpty(json.optJSONArray("iabIllustrations"))
            val hasFirstPartyCookies = !AccessibilityUtils.isNullOrEmpty(json.optJSONArray("firstPartyCookies"))
            // Arguments are positional: showLegIntToggle is passed before showConsentToggle,
            // unlike the order declared above.
            return com.lansano.otpublishers.headless.cmp.ui.datamodels.b(
                isConsentGiven,
                descriptionType,
                showLegIntToggle,
                showConsentToggle,
                hasChildren,
                isIabPurpose,
                groupId,
                showSdkListLink,
                purposeId,
                type,
                hasIllustrations,
                hasFirstPartyCookies,
            )
        }

        /**
         * The numeric fields are interpolated by fraction, while the three flags switch at 0.5.
         * Below 0.5 they come from start, and from 0.5 on from stop, so fraction 0.5 already
         * yields stop.isFocal.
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
         * Only a ValueResult is transformed. EmptyResult and ErrorResult are returned as the same
         * instance, and transform is not called for them. Any other Result subtype throws.
         */
        @JvmStatic
        fun mapValue(
            result: Result,
            transform: (Any?) -> Any?,
        ): Result =
            when (result) {
                is EmptyResult -> result
                is ErrorResult -> result
                is ValueResult -> ValueResult(transform.invoke(result.value))
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Emits a single node from Function0(0, 2) with no content. When nothing changed and the
         * composer is skipping, the whole group is skipped.
         */
        @JvmStatic
        fun MarkerNodeContent(
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1257244356)
            if (changed == 0 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val defaultFlags = WidgetDefaults.defaultFlags
                composerImpl.startReplaceableGroup(-1115894518)
                composerImpl.startReplaceableGroup(1886828752)
                // Emitting under a different applier type is reported before any node is started.
                if (composerImpl.applier !is NodeApplier) {
                    ComposerUtils.invalidApplier()
                }
                composerImpl.startNode()
                // A node is created only while inserting; on recomposition the existing one is
                // reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(Function0(0, 2))
                } else {
                    composerImpl.useNode()
                }
                // Closes the node first and then the two replaceable groups, in reverse order of
                // opening.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            // The restart reruns with the same changed flags.
            composerImpl.endRestartGroup()?.restartBlock = EmitNodeRestart(changed)
        }

        /**
         * Each parameter owns a 3-bit slot in changed/dirty, or in changed1/dirty1 for the second
         * group, starting at bit 1; bit 0 forces a run. Within a slot, 4 marks a changed value, 2
         * an unchanged one and 6 a defaulted one. In dirty the slots are value, label, modifier,
         * enabled, supportingText, supportingColor, error, isError, contentColor and textStyle. In
         * dirty1 they are inputOptions, scale, decoration, onClick and onValueChange.
         */
        @JvmStatic
        fun LabeledFormField(
            value: String,
            label: String,
            modifier: Modifier,
            enabled: Boolean,
            supportingText: String?,
            supportingColor: Long,
            error: RegistrationError?,
            isError: Boolean,
            contentColor: Long,
            textStyle: TextStyle,
            inputOptions: InputOptions,
            scale: Float,
            decoration: FieldDecoration?,
            onClick: () -> Unit,
            onValueChange: (String) -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1575330323)
            // A caller can pre-fill a slot; the composer compares a parameter only when its slot
            // arrives as 0.
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composerImpl.changed(value)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(enabled)) 2048 else 1024)
            }
            val supportingDefault = defaults and 0x10
            if (supportingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(supportingText)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(supportingColor)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                // error is compared by its ordinal, with -1 standing for null.
                dirty = dirty or (if (composerImpl.changed(error?.ordinal ?: -1)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isError)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentColor)) 67108864 else 33554432)
            }
            // textStyle is never compared here; its slot is filled as unchanged.
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or 0x10000000
            }
            var dirty1 =
                if ((changed1 and 6) == 0) {
                    changed1 or (if (composerImpl.changed(inputOptions)) 4 else 2)
                } else {
                    changed1
                }
            if ((changed1 and 0x30) == 0) {
                // scale is likewise never compared.
                dirty1 = dirty1 or 0x10
            }
            val decorationDefault = defaults and 0x1000
            if (decorationDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(decoration)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onValueChange)) 16384 else 8192)
            }
            val textStyleValue: TextStyle
            val decorationValue: FieldDecoration?
            val supportingValue: String?
            var enabledValue = enabled
            var scaleValue = scale
            // Runs the body unless bit 0 is clear and every slot reports unchanged or defaulted.
            // The mask keeps bit 0 plus each slot's low bit, and 0x12492492 (306783378) has every
            // slot's low bit set with bit 0 clear. Example: a changed value puts 4 in slot 0, its
            // low bit is missing, and the body runs.
            if (composerImpl.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362,
                )
            ) {
                composerImpl.startDefaults()
                val dirtyOut: Int
                val dirty1Out: Int
                // Bit 0 of changed together with valid defaults means the defaults were already
                // resolved, so the passed values are kept.
                if ((changed and 1) != 0 && !composerImpl.areDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    supportingValue = supportingText
                    decorationValue = decoration
                    // Clears scale's slot in dirty1 and textStyle's slot (bits 28–30) in dirty;
                    // both branches do this.
                    dirty1Out = dirty1 and 0x70.inv()
                    dirtyOut = dirty and 0x8fffffff.toInt()
                    textStyleValue = textStyle
                } else {
                    if (enabledDefault != 0) {
                        enabledValue = false
                    }
                    supportingValue = if (supportingDefault != 0) null else supportingText
                    // In this branch textStyle comes from ContextMenu.LocalTextStyle, whatever the
                    // argument was.
                    textStyleValue = composerImpl.consume(LocalTextStyle) as TextStyle
                    dirtyOut = dirty and 0x8fffffff.toInt()
                    val reducedMotion = composerImpl.consume(LocalReducedMotion.local) as Boolean
                    // scale is reset to 1.0. The configured font scale replaces it only when
                    // reduced motion is off and that scale is non-null.
                    scaleValue = 1.0f
                    if (!reducedMotion) {
                        composerImpl.startReplaceGroup(442670297)
                        val configuredScale = AppUtils.fontScaleSettings(composerImpl).scale
                        if (configuredScale != null) {
                            scaleValue = configuredScale
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1508061455)
                        composerImpl.endReplaceGroup()
                    }
                    decorationValue = if (decorationDefault != 0) null else decoration
                    dirty1Out = dirty1 and 0x70.inv()
                }
                composerImpl.endDefaults()
                val labelContent =
                    ComposableLambdaFactory.composableLambda(
                        537139310,
                        ScaledTextFieldContent(label, contentColor, 0),
                        composerImpl,
                    )
                val errorContent =
                    ComposableLambdaFactory.composableLambda(
                        -596013808,
                        ErrorMessageContent(enabledValue, error, supportingColor, contentColor, supportingValue),
                        composerImpl,
                    )
                val shifted = dirtyOut shr 12
                // Re-packs the slots into formField's parameter order. Example: modifier's slot
                // (bits 7–9) shifted right by 3 lands in bits 4–6, formField's second slot, and
                // shr 12 moves error, isError and contentColor into slots 2–4. 0x36000000 puts 6
                // in slots 8 and 9, the two lambda arguments. dirty1Out shl 18 moves inputOptions
                // to slot 6. The second mask carries decoration, onClick and onValueChange into
                // slots 0–2.
                PageTypes.formField(
                    value, modifier, error, isError, contentColor, textStyleValue, inputOptions, scaleValue,
                    labelContent, errorContent, decorationValue, onClick, onValueChange, composerImpl,
                    (dirtyOut and 0xe) or 0x36000000 or ((dirtyOut shr 3) and 0x70) or (shifted and 0x380) or
                        (shifted and 0x1c00) or (shifted and 0xe000) or ((dirty1Out shl 18) and 0x380000),
                    (dirty1Out shr 6) and 0x3fe,
                )
            } else {
                composerImpl.skipToGroupEnd()
                supportingValue = supportingText
                textStyleValue = textStyle
                decorationValue = decoration
            }
            // The restart block receives the resolved enabled, supportingText, textStyle, scale
            // and decoration values, together with the original changed, changed1 and defaults
            // masks.
            composerImpl.endRestartGroup()?.restartBlock =
                FormFieldContent(
                    value, label, modifier, enabledValue, supportingValue, supportingColor, error, isError,
                    contentColor, textStyleValue, inputOptions, scaleValue, decorationValue, onClick,
                    onValueChange, changed, changed1, defaults,
                )
        }

        /**
         * Settings screen: a full-width column holding a vertically scrolling column of sections,
         * followed by the bottom bar, which stays outside the scroll. The dirty slots are uiData
         * 0, modifier 1, onDismiss 2, onPreferenceChange 3 and onAction 4.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun SettingsContent(
            uiData: SettingsUiData,
            modifier: Modifier,
            onDismiss: () -> Unit,
            onPreferenceChange: (Any?) -> Unit,
            onAction: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val preferences = uiData.preferences
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(2025417054)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composerImpl.changedInstance(uiData)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDismiss)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onPreferenceChange)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAction)) 16384 else 8192)
            }
            // Runs unless bit 0 is clear and all five slots report unchanged; 9362 (0x2492) is the
            // value with every slot's low bit set.
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                val scrollState = ClickableModifiers.rememberScrollState(composerImpl)
                val context = composerImpl.consume(LocalContext) as Context

                // Outer column
                val outerModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0f)
                val top = Arrangement.Top
                val start = Alignment.Start
                val outerPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0)
                val outerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerMaterialized = ComposedModifierFactory.materialize(outerModifier, composerImpl)
                val nodeFactory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                ComposerUtils.updateNode(outerPolicy, composerImpl, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                ComposerUtils.updateNode(outerLocals, composerImpl, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                ComposerUtils.setCompositeKeyHash(composerImpl, outerKeyHash, setKeyHash)
                val setModifier = ComposeUiNode.SetModifier
                ComposerUtils.updateNode(outerMaterialized, composerImpl, setModifier)

                // Scrollable inner column
                val scrollModifier =
                    ClickableModifiers.verticalScroll(
                        LayoutModifiers.applyLayout(LayoutModifiers.fillMaxWidth(modifier, 1.0f)),
                        scrollState,
                        true,
                    )
                val innerPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0)
                val innerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val innerLocals = composerImpl.currentCompositionLocalMap
                val innerMaterialized = ComposedModifierFactory.materialize(scrollModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.updateNode(innerPolicy, composerImpl, setMeasurePolicy)
                ComposerUtils.updateNode(innerLocals, composerImpl, setLocals)
                ComposerUtils.setKeyHashAndApply(innerKeyHash, composerImpl, setKeyHash, composerImpl, applyOnAttach)
                ComposerUtils.updateNode(innerMaterialized, composerImpl, setModifier)

                ImageLoader.sectionHeader(getStringResource(composerImpl, R.string.preference), null, composerImpl, 0)
                // actionChanged == 16384 means onAction's slot reports changed (4 << 12). Each
                // click handler below is rebuilt then, or when its remembered slot is still empty.
                val actionChanged = dirty and 0xe000
                val notificationsInvalid = actionChanged == 16384
                // rememberedValue() takes no key, so each call is matched by position; the order
                // of these remember blocks must stay the same between compositions.
                var notificationsClick = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (notificationsInvalid || notificationsClick === empty) {
                    notificationsClick = TabSelectAction(3, onAction)
                    composerImpl.updateRememberedValue(notificationsClick)
                }
                val companion = Modifier.Companion
                val notificationsModifier =
                    ClickableModifiers.clickable(companion, false, null, null, notificationsClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.notifications),
                    notificationsModifier,
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val locationBasedNews = preferences.locationBasedNews
                // A null locationBasedNews counts as off, both for the switch and for the section
                // below it.
                val locationEnabled = locationBasedNews ?: false
                val locationLabel = getStringResource(composerImpl, R.string.location_based_news)
                val preferenceChanged = dirty and 0x1c00
                // Rebuilt when onAction or onPreferenceChange reports changed, or when uiData
                // changes.
                val locationInvalid =
                    (actionChanged == 16384) or (preferenceChanged == 2048) or composerImpl.changedInstance(uiData)
                var locationToggle = composerImpl.rememberedValue()
                if (locationInvalid || locationToggle === empty) {
                    locationToggle = ToggleAction(onAction, 7, onPreferenceChange, uiData)
                    composerImpl.updateRememberedValue(locationToggle)
                }
                NativeUtils.switchRow(locationLabel, locationEnabled, null, locationToggle as (Any?) -> Unit, composerImpl, 0)
                // The location section under the switch is shown only while locationEnabled is
                // true.
                VisibilityAnimations.animatedVisibility(
                    locationEnabled,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaFactory.composableLambda(-484058854, SectionContent(uiData, 11), composerImpl),
                    composerImpl,
                    1572870,
                )

                // A null theme uses the default_theme string. Otherwise the first letter of its
                // raw name is title-cased, e.g. "dark" becomes "Dark", and the result is formatted
                // into the theme string.
                val theme = preferences.theme
                var themeLabel: String?
                if (theme == null) {
                    composerImpl.startReplaceGroup(-491312269)
                    composerImpl.endReplaceGroup()
                    themeLabel = null
                } else {
                    composerImpl.startReplaceGroup(-491312268)
                    val raw =
                        theme.raw.replaceFirstChar {
                            // Locale.ROOT keeps the title-casing independent of the device locale.
                            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                        }
                    themeLabel = getFormattedString(R.string.theme, arrayOf<Any?>(raw), composerImpl)
                    composerImpl.endReplaceGroup()
                }
                if (themeLabel == null) {
                    composerImpl.startReplaceGroup(-491217594)
                    themeLabel = getStringResource(composerImpl, R.string.default_theme)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(953981876)
                    composerImpl.endReplaceGroup()
                }
                LogTree.verbose()
                val themeInvalid = actionChanged == 16384
                var themeClick = composerImpl.rememberedValue()
                if (themeInvalid || themeClick === empty) {
                    themeClick = TabSelectAction(4, onAction)
                    composerImpl.updateRememberedValue(themeClick)
                }
                CookieParser.settingsRow(
                    themeLabel,
                    ClickableModifiers.clickable(companion, false, null, null, themeClick as () -> Unit, 15),
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val fewerPhotosLabel = getStringResource(composerImpl, R.string.show_fewer_photos)
                val showFewerPhotos = preferences.showFewerPhotos
                val fewerPhotosEnabled = showFewerPhotos ?: false
                // Rebuilt when onPreferenceChange reports changed or when uiData changes; onAction
                // plays no part.
                val preferenceInvalid = preferenceChanged == 2048
                val fewerPhotosInvalid = composerImpl.changedInstance(uiData) or preferenceInvalid
                var fewerPhotosToggle = composerImpl.rememberedValue()
                if (fewerPhotosInvalid || fewerPhotosToggle === empty) {
                    fewerPhotosToggle = MultiCallback(27, onPreferenceChange, uiData)
                    composerImpl.updateRememberedValue(fewerPhotosToggle)
                }
                NativeUtils.switchRow(
                    fewerPhotosLabel,
                    fewerPhotosEnabled,
                    null,
                    fewerPhotosToggle as (Any?) -> Unit,
                    composerImpl,
                    0,
                )

                val fontSizeInvalid = actionChanged == 16384
                var fontSizeClick = composerImpl.rememberedValue()
                if (fontSizeInvalid || fontSizeClick === empty) {
                    fontSizeClick = TabSelectAction(5, onAction)
                    composerImpl.updateRememberedValue(fontSizeClick)
                }
                val fontSizeModifier =
                    ClickableModifiers.clickable(companion, false, null, null, fontSizeClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.font_size),
                    fontSizeModifier,
                    false,
                    true,
                    composerImpl,
                    3072,
                    4,
                )

                ImageLoader.sectionHeader(
                    getStringResource(composerImpl, R.string.privacy_and_legal_terms),
                    null,
                    composerImpl,
                    0,
                )
                val termsInvalid = actionChanged == 16384
                var termsClick = composerImpl.rememberedValue()
                if (termsInvalid || termsClick === empty) {
                    termsClick = TabSelectAction(6, onAction)
                    composerImpl.updateRememberedValue(termsClick)
                }
                val termsModifier =
                    ClickableModifiers.clickable(companion, false, null, null, termsClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.terms_of_use),
                    termsModifier,
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val privacyPolicyInvalid = actionChanged == 16384
                var privacyPolicyClick = composerImpl.rememberedValue()
                if (privacyPolicyInvalid || privacyPolicyClick === empty) {
                    privacyPolicyClick = TabSelectAction(2, onAction)
                    composerImpl.updateRememberedValue(privacyPolicyClick)
                }
                val privacyPolicyModifier =
                    ClickableModifiers.clickable(companion, false, null, null, privacyPolicyClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.privacy_policy),
                    privacyPolicyModifier,
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val privacyChoicesInvalid = actionChanged == 16384
                var privacyChoicesClick = composerImpl.rememberedValue()
                if (privacyChoicesInvalid || privacyChoicesClick === empty) {
                    privacyChoicesClick = TabSelectAction(9, onAction)
                    composerImpl.updateRememberedValue(privacyChoicesClick)
                }
                val privacyChoicesModifier =
                    ClickableModifiers.clickable(companion, false, null, null, privacyChoicesClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.your_privacy_choices),
                    privacyChoicesModifier,
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val doNotSellInvalid = actionChanged == 16384
                var doNotSellClick = composerImpl.rememberedValue()
                if (doNotSellInvalid || doNotSellClick === empty) {
                    doNotSellClick = TabSelectAction(10, onAction)
                    composerImpl.updateRememberedValue(doNotSellClick)
                }
                val doNotSellModifier =
                    ClickableModifiers.clickable(companion, false, null, null, doNotSellClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.do_not_sell_share_info),
                    doNotSellModifier,
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val limitUseInvalid = actionChanged == 16384
                var limitUseClick = composerImpl.rememberedValue()
                if (limitUseInvalid || limitUseClick === empty) {
                    limitUseClick = TabSelectAction(11, onAction)
                    composerImpl.updateRememberedValue(limitUseClick)
                }
                val limitUseModifier =
                    ClickableModifiers.clickable(companion, false, null, null, limitUseClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.limit_use_and_disclosure),
                    limitUseModifier,
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val noticeInvalid = actionChanged == 16384
                var noticeClick = composerImpl.rememberedValue()
                if (noticeInvalid || noticeClick === empty) {
                    noticeClick = TabSelectAction(12, onAction)
                    composerImpl.updateRememberedValue(noticeClick)
                }
                val noticeModifier =
                    ClickableModifiers.clickable(companion, false, null, null, noticeClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.ca_notice_of_collection),
                    noticeModifier,
                    false,
                    true,
                    composerImpl,
                    3072,
                    4,
                )

                ImageLoader.sectionHeader(getStringResource(composerImpl, R.string.ap_news), null, composerImpl, 0)
                val aboutInvalid = actionChanged == 16384
                var aboutClick = composerImpl.rememberedValue()
                if (aboutInvalid || aboutClick === empty) {
                    aboutClick = TabSelectAction(13, onAction)
                    composerImpl.updateRememberedValue(aboutClick)
                }
                val aboutModifier =
                    ClickableModifiers.clickable(companion, false, null, null, aboutClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.about_associate_press),
                    aboutModifier,
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val feedbackInvalid = actionChanged == 16384
                var feedbackClick = composerImpl.rememberedValue()
                if (feedbackInvalid || feedbackClick === empty) {
                    feedbackClick = TabSelectAction(14, onAction)
                    composerImpl.updateRememberedValue(feedbackClick)
                }
                val feedbackModifier =
                    ClickableModifiers.clickable(companion, false, null, null, feedbackClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.send_us_feedback),
                    feedbackModifier,
                    false,
                    false,
                    composerImpl,
                    0,
                    12,
                )

                val betaUri = Uri.parse(getStringResource(composerImpl, R.string.beta_tester_url))
                val betaInvalid = composerImpl.changedInstance(context) or composerImpl.changedInstance(betaUri)
                var betaClick = composerImpl.rememberedValue()
                if (betaInvalid || betaClick === empty) {
                    betaClick = OpenUriAction(context, betaUri, 16)
                    composerImpl.updateRememberedValue(betaClick)
                }
                val betaModifier =
                    ClickableModifiers.clickable(companion, false, null, null, betaClick as () -> Unit, 15)
                CookieParser.settingsRow(
                    getStringResource(composerImpl, R.string.become_beta_tester),
                    betaModifier,
                    false,
                    true,
                    composerImpl,
                    3072,
                    4,
                )
                // The footer content is shown only while uiData.showFooter is true.
                VisibilityAnimations.animatedVisibility(
                    uiData.showFooter,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaFactory.composableLambda(-75773885, ActionContent(1, onAction), composerImpl),
                    composerImpl,
                    1572870,
                )
                // Closes the scrolling column, so the bottom bar below lies outside the scroll.
                composerImpl.endNode()
                // (dirty shl 3) and 0x1c00 moves onDismiss's slot from bits 7–9 to bits 10–12,
                // bottomBar's fourth slot, matching its argument position.
                LazyFactory.bottomBar(
                    uiData.barPrimary,
                    uiData.barSecondary,
                    null,
                    onDismiss,
                    composerImpl,
                    (dirty shl 3) and 0x1c00,
                )
                // Closes the outer column.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The restart passes the original changed mask, not dirty.
            composerImpl.endRestartGroup()?.restartBlock =
                SwitchedAction(uiData, modifier, onDismiss, onPreferenceChange, onAction, changed)
        }
    }
}
