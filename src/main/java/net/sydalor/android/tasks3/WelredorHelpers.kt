/*
 * Gathers separate static helpers: a carousel keyline layout builder, a singular/plural text
 * picker, a stack-trace scan that records which Facebook SDK features appear in a throwable, an
 * app id resolver, a list view of query state entries, and an SVG-style path data parser with a
 * node-array copy. The helpers do not call one another and keep no state of their own.
 * reportFeatureUsage reads WelredorHolder's debugEnabled flag and fills
 * FeatureRegistry.featureMapping the first time it finds that map empty. parsePathData trims its
 * number buffer with WelredorHolder's copyFloatArray.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package net.sydalor.android.tasks3

import com.facebook.internal.FeatureManager.Feature
import com.facebook.internal.instrument.InstrumentData.Type
import java.util.HashMap
import java.util.HashSet
import net.sydalor.android.accessibility.AccessibilityUtils
import net.sydalor.android.user2.AppIdResolution
import net.sydalor.android.i60.BundleTranslator
import androidx.compose.material3.carousel.KeylineListScopeImpl.TmpKeyline
import androidx.compose.material3.carousel.KeylineListScopeImpl
import androidx.compose.material3.carousel.KeylineList
import net.sydalor.android.config.ConfigModel
import net.sydalor.android.features.FeatureRegistry
import net.sydalor.android.instrument.AnalysisReport
import net.sydalor.android.dao.Preconditions2
import net.sydalor.android.prefs.PreferencesService
import net.sydalor.android.queryengine.ErrorsState
import net.sydalor.android.queryengine.PredicateFunction
import net.sydalor.android.queryengine.QueryStatesBase
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import org.json.JSONArray
import org.json.JSONObject
import androidx.core.graphics.PathParser.PathDataNode
import java.util.ArrayList
import net.sydalor.android.tasks3.WelredorHolder.Companion.copyFloatArray
import net.sydalor.android.tasks3.WelredorHolder.Companion.debugEnabled

/**
 * Static helpers that the obfuscated build had merged into [WelredorHolder], split out as they were
 * written: the carousel keyline layout, the feature-usage report of the social SDK, the consent
 * purpose item, the translated selection, the app id resolution, the query states' entry list and
 * the path data parser (it builds PathDataNode through its package-private constructors).
 */
object WelredorHelpers {
    /**
     * Runs the caller's builder on a fresh scope, then measures the run of entries after
     * startIndex that share itemSize. It picks a start x from placementOverride and passes
     * everything to layoutItems. Example with placementOverride 0, width 100, height 0, itemSize
     * 20 and itemsInLine 2: startX = 50 - 10 * 2 = 30.
     */
    @JvmStatic
    fun createFlowLayout(
        availableWidth: Float,
        availableHeight: Float,
        placementOverride: Int,
        line: (KeylineListScopeImpl) -> Unit,
    ): KeylineList {
        val scope = KeylineListScopeImpl()
        // The builder has to fill startIndex, itemSize and items before the scan below reads them.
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
        // This is 0 when the entry after startIndex has a different size or when startIndex is
        // already the last index.
        val itemsInLine = currentLineStart - scope.startIndex
        var startX: Float
        // Value 0 centres the run. Value 1 puts the first item's centre half an item in from the
        // right edge. Any other value puts it half an item in from the left edge.
        if (placementOverride == 0) {
            var verticalOffset = 0.0f
            // An odd itemsInLine with a nonzero height moves the start left by half the height.
            // Example: width 100, height 10, itemSize 20, itemsInLine 3 gives 50 - 30 - 5 = 15.
            if (availableHeight != 0.0f && itemsInLine.mod(2) != 0) {
                verticalOffset = availableHeight / 2.0f
            }
            startX = availableWidth / 2.0f - scope.itemSize / 2.0f * itemsInLine - verticalOffset
        } else if (placementOverride == 1) {
            startX = availableWidth - scope.itemSize / 2
        } else {
            startX = scope.itemSize / 2.0f
        }
        // The same start index goes into layoutItems in two argument positions.
        val currentItemStart = scope.startIndex
        return KeylineList(
            KeylineListScopeImpl.layoutItems(currentItemStart, startX, currentItemStart, currentLineStart,
                scope.itemSize, availableWidth, availableHeight, scope.items),
        )
    }

    /**
     * A styleVariant of 1 asks for the singular form of productId. Every other value asks for the
     * plural form of defaultId and passes styleVariant along. The translator's result is returned
     * as it is, so it may be null.
     */
    @JvmStatic
    fun getSelectionOrDefault(
        translator: BundleTranslator,
        productId: String,
        defaultId: String,
        styleVariant: Int,
    ): String? {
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
     * Does nothing unless debugEnabled is set. For each stack frame it finds the first feature
     * whose class-name prefix matches and stores the version literal under that feature's key
     * in the FEATURE_MANAGER preferences. When UserSettingsManager allows, it then saves one analysis
     * report naming all matched features.
     */
    @JvmStatic
    fun reportFeatureUsage(exception: Throwable) {
        // With debugging off, nothing is written to preferences and no report is saved.
        if (!debugEnabled) {
            return
        }
        // A set, so a feature that appears in several frames is reported only once.
        val collectedFeatures = HashSet<String>()
        val stack = exception.stackTrace
        for (element in stack) {
            val elementClassName = element.className
            // The map is filled only when it is found empty, and the check and fill both happen
            // inside FeatureRegistry.lock. Later calls get the same filled map back. Each feature
            // has one prefix, and none of the listed prefixes is a prefix of another.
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
            // The labelled break leaves both loops at the first prefix that matches. The match is
            // case-sensitive, and features are tried in the HashMap's iteration order.
            search@ for ((candidate, prefixes) in mapping) {
                for (prefix in prefixes) {
                    if (elementClassName.startsWith(prefix, false)) {
                        feature = candidate
                        break@search
                    }
                }
            }
            // Frames that match no prefix stay Unknown and are skipped.
            if (feature != Feature.Unknown) {
                // Mode 0 is Context.MODE_PRIVATE, and apply writes in the background. A feature
                // hit by several frames has the same key written several times with the same
                // value.
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
                    .edit()
                    .putString(feature.toKey(), "18.2.3")
                    .apply()
                collectedFeatures.add(feature.toString())
            }
        }
        // A report is saved only when automatic app event logging is on and at least one frame
        // matched.
        if (UserSettingsManager.getAutoLogAppEventsEnabled() && !collectedFeatures.isEmpty()) {
            val featureNames = JSONArray(collectedFeatures)
            val report = AnalysisReport()
            report.type = Type.Analysis
            // The time is in seconds and is used for both the report and its file name. For
            // example, 42 gives analysis_log_42.json.
            val timestamp = System.currentTimeMillis() / 1000
            report.timestamp = timestamp
            report.featureNames = featureNames
            report.filename =
                StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
            report.save()
        }
    }

    /**
     * Takes the first source that is present: the extracted id, then the config's appId, then the
     * stored GT_APP_ID, and otherwise null. The last case is the only one whose third flag is
     * true. The second flag is true for a stored id, and for an extracted id that the config lacks
     * or holds differently.
     */
    @JvmStatic
    fun resolveAppConfig(
        extractedAppId: String?,
        configModel: ConfigModel,
        preferencesService: PreferencesService,
    ): AppIdResolution {
        val keys = configModel.values
        // Example: extracted "a" with config appId "a" gives false in the second flag. Config
        // appId "b", or no appId key, gives true.
        if (extractedAppId != null) {
            // Mismatch unless the config already holds this same appId
            val mismatch = !(keys.containsKey("appId") && configModel.getAppId() == extractedAppId)
            return AppIdResolution(extractedAppId, mismatch, false)
        }

        if (keys.containsKey("appId")) {
            return AppIdResolution(configModel.getAppId(), false, false)
        }

        // A null result here falls through to the all-empty resolution.
        val storedAppId = Preconditions2.readString("GT_APP_ID", preferencesService)
        if (storedAppId != null) {
            return AppIdResolution(storedAppId, true, false)
        }
        return AppIdResolution(null, false, true)
    }

    /**
     * The cast throws ClassCastException for any QueryStatesBase that is not an ErrorsState. The
     * entries are filtered and then mapped in the states map's iteration order, and the results go
     * into a new list.
     */
    @JvmStatic
    fun toEntryList(state: QueryStatesBase): List<*> {
        return (state as ErrorsState).states.entries.asSequence()
            .filter(PredicateFunction.entryFilter)
            .map(PredicateFunction.entryMapper)
            .asIterable().toList()
    }

    /**
     * Each element is a new PathDataNode built from the source node, so the returned array shares
     * no slots with source.
     */
    @JvmStatic
    fun copyPathNodes(source: Array<PathDataNode>): Array<PathDataNode> =
        Array(source.size) { index -> PathDataNode(source[index]) }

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
        // end starts at 1 so the command letter at index 0 is not taken as the boundary. Each
        // segment runs from one letter up to, but not including, the next letter.
        var end = 1
        while (end < pathData.length) {
            // Advance to the next command letter; exponent markers are part of numbers
            while (end < pathData.length) {
                val c = pathData[end]
                // (c - 90) * (c - 65) <= 0 holds exactly for 'A'..'Z', and the second product does
                // the same for 'a'..'z'. The letters e and E are let through, so "1e5" stays
                // inside its segment.
                if (((c.code - 90) * (c.code - 65) <= 0 || (c.code - 122) * (c.code - 97) <= 0) &&
                    c != 'e' && c != 'E'
                ) {
                    break
                }
                end++
            }
            // Strips spaces and control characters (every char <= ' ') from both ends. A segment
            // that is only whitespace becomes empty and is skipped.
            val nodeData = pathData.substring(start, end).trim { it <= ' ' }
            if (!nodeData.isEmpty()) {
                val args: FloatArray
                if (nodeData[0] != 'z' && nodeData[0] != 'Z') {
                    try {
                        // Every number takes at least one character, so the segment length is
                        // enough room. The buffer is cut down to count below.
                        val results = FloatArray(nodeData.length)
                        val totalLength = nodeData.length
                        var count = 0
                        // Starts at 1 to skip the command letter.
                        var startPosition = 1
                        while (startPosition < totalLength) {
                            var isPrevExp = false
                            var seenDot = false
                            var endOfNumber = false
                            var endsWithNegOrDot = false
                            var currentIndex = startPosition
                            // A number ends at a space or comma, which is consumed. It also ends
                            // before a '-' that does not follow an exponent, or before a second
                            // dot. Those two characters are kept as the start of the next number.
                            // Example: "l1e-2,3" gives 0.01 and 3, because the 'e' keeps its '-'.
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
                            // An empty slice, such as the comma in "1 ,2", adds no number.
                            if (startPosition < currentIndex) {
                                results[count] = nodeData.substring(startPosition, currentIndex).toFloat()
                                count++
                            }
                            // Traced on "M10-5.5.5": "10" stops at '-' and the next number starts
                            // there. "-5.5" stops at the second dot, and ".5" runs to the end.
                            startPosition =
                                if (endsWithNegOrDot) {
                                    currentIndex
                                } else {
                                    currentIndex + 1
                                }
                        }
                        args = copyFloatArray(results, count)
                    } catch (e: NumberFormatException) {
                        throw RuntimeException("error in parsing \"$nodeData\"", e)
                    }
                } else {
                    args = FloatArray(0)
                }
                nodes.add(PathDataNode(nodeData[0], args))
            }
            // The next segment starts at the letter that ended this one.
            start = end
            ++end
        }
        // A letter at the final index is never made into a segment by the loop, so it is added
        // here with no arguments. "M10Z" gives Z here, and a lone "Z" becomes one node. For "M10",
        // start ends at the length, so nothing is added.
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
}
