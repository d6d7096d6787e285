/*
 * Collects unrelated static helpers in the companion of an abstract class whose own members are
 * five abstract text-field operations. One group reads navigation arguments out of a Bundle,
 * builds a TLS handshake record from an SSLSession, and loads a consent form. Another group
 * merges, regroups and applies notification-category maps keyed by reference, drives a
 * backtracking parser, fits a least-squares polynomial, and feeds pointer samples to a velocity
 * tracker. The consent-status helpers share JSON objects and shared-preference stores and call
 * each other in a fixed order: applyDefaultParentStatus runs applyParentConsentStatus, then
 * optionally updateParentLegitimateInterests, and each of those resolves a parent's status with
 * resolveParentStatus before writing it. The rest are small text, range, Compose, HTTP, proxy and
 * SQL utilities.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.util2

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.ArticleGallery
import com.torvalix.app.core.common.model.article.Topic
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle
import com.facebook.FacebookException
import com.google.android.gms.internal.consent_sdk.zzg
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.internal.functions.i
import io.reactivex.internal.operators.flowable.m
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.Queue
import java.util.regex.Pattern
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.datetime.internal.format.parser.ParseException
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.alerts.AlertGroup
import net.sydalor.android.appevents.EventRegistry
import net.sydalor.android.bytepackets.BytePacket
import net.sydalor.android.checks.InputChecks
import net.sydalor.android.viewdrag.CollectionUtils
import net.sydalor.android.consent.ConsentComponent
import net.sydalor.android.consent.ConsentErrorListener
import net.sydalor.android.consent.ConsentFactory
import net.sydalor.android.consent.ConsentFormImpl
import net.sydalor.android.consent.ConsentRequestModule
import net.sydalor.android.consent.ConsentStatusHolder
import net.sydalor.android.consent.ConsentTask
import net.sydalor.android.consent.FormBuilder
import net.sydalor.android.consent.FormLoader
import net.sydalor.android.consent.FormRequestTracker
import net.sydalor.android.consent.FormSource
import net.sydalor.android.consent.LazyProvider
import net.sydalor.android.consent.ThreadChecks
import net.sydalor.android.consentflags.ConsentStorageFlags
import net.sydalor.android.consentflow.FormFactory
import net.sydalor.android.consentproviders.FormProvider
import net.sydalor.android.consentui.ConsentFormCallback
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.dateparse.EndOfInputMessage
import net.sydalor.android.dateparse.FailureComparator
import net.sydalor.android.dateparse.ParseFailure
import net.sydalor.android.dateparse.ParseOperation
import net.sydalor.android.dateparse.ParsedValues
import net.sydalor.android.dateparse.ParserFrame
import net.sydalor.android.dateparse.ParserPlan
import net.sydalor.android.decoding.Decoding
import com.afollestad.materialdialogs.MaterialDialog
import net.sydalor.android.webkitcompat.FeatureRegistry
import net.sydalor.android.features.SupportCheckable
import net.sydalor.android.features.WebFeature
import net.sydalor.android.foundation.FoundationModifiers
import net.sydalor.android.gallery.GalleryFragmentArgs
import net.sydalor.android.geometry.OffsetMath
import net.sydalor.android.graphics.ColorFilter2
import androidx.compose.ui.graphics.RectangleShape
import net.sydalor.android.httpresponse.HttpResponseData
import net.sydalor.android.httpsupport.HttpSupport
import net.sydalor.android.httputil.ImmutableLists
import net.sydalor.android.jobs.JobKeys
import net.sydalor.android.jobs.JobState
import net.sydalor.android.lambdas.SharedLambdas
import net.sydalor.android.layout.MeasureTarget
import net.sydalor.android.layoutnode.LayoutNodes
import net.sydalor.android.logging.EventLogger
import net.sydalor.android.logs.LogForest
import net.sydalor.android.material.LocalStyles
import net.sydalor.android.material.PairAccumulator
import net.sydalor.android.material.PairUnwrapper
import net.sydalor.android.measure.MeasureLambdas
import net.sydalor.android.misc.MiscUtils
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import net.sydalor.android.platform.PlatformLocals
import net.sydalor.android.pointer.PointerTrackingState
import net.sydalor.android.pointerinput.HistoricalSample
import net.sydalor.android.pointerinput.PointerChangeChecks
import net.sydalor.android.pointerinput.PointerChangeInfo
import net.sydalor.android.ranges.FloatSpan
import net.sydalor.android.ranges.IntSpan
import net.sydalor.android.ranges.IntStepSpan
import net.sydalor.android.ranges.LongSpan
import net.sydalor.android.reflection.ReflectionAccess
import androidx.compose.runtime.Composer
import net.sydalor.android.rxadapters.RxFunction
import net.sydalor.android.rxlogging.LogAction
import net.sydalor.android.sdkstatus.SdkStatusUpdater
import net.sydalor.android.sequences.SequenceOps
import net.sydalor.android.shared.SharedFunctions
import net.sydalor.android.sqlite.SqlConnection
import net.sydalor.android.strings.StringFormats
import net.sydalor.android.suppliers.ListSupplier
import net.sydalor.android.text.TextChecks
import net.sydalor.android.textbuild.TextBuilders
import net.sydalor.android.textlayout.TextAlignSpec
import net.sydalor.android.textstyle.FontSpec
import net.sydalor.android.textstyle.TextStyleSpec
import net.sydalor.android.textui.ThemedTextRestarter
import net.sydalor.android.theme3.Palette
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.theme.ThemeLocals
import net.sydalor.android.themescale.ScaleSettings
import net.sydalor.android.tls.SessionCipher
import net.sydalor.android.tls.TlsHandshake
import net.sydalor.android.tls.TlsVersionParser
import net.sydalor.android.subscription.TopicSubscriptionState
import net.sydalor.android.typeutils.JavaTypes
import net.sydalor.android.notificationcategory.NotificationCategory
import net.sydalor.android.units.Dimension
import net.sydalor.android.velocity.PlanarVelocityTracker
import net.sydalor.android.velocitysamples.AxisVelocityTracker
import net.sydalor.android.velocitysamples.DataPoint
import net.sydalor.android.viewlambdas.ViewLambdas
import net.sydalor.android.webarticle.WebArticleArgs
import okhttp3.TlsVersion
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the five abstract text-field operations; every helper in the companion is
 * static and needs no instance.
 */
abstract class CharUtils {
    abstract fun applyFilters(filterList: Array<InputFilter>): Array<InputFilter>

    abstract fun isExpanded(): Boolean

    abstract fun setCollapsed(collapsed: Boolean)

    abstract fun setTransformationMethod(value: TransformationMethod): TransformationMethod?

    abstract fun setVisibleState(visible: Boolean)

    companion object {
        const val DEFAULT_INDEX = 0

        const val DEFAULT_OFFSET = 0

        // Builds GalleryFragmentArgs from a Bundle. startPosition is optional and falls back to 0.
        // data is required, and a missing key or a stored null both end in
        // IllegalArgumentException, each with its own message.
        @JvmStatic
        fun galleryArgsFromBundle(bundle: Bundle): GalleryFragmentArgs {
            // The class loader is set before any read so that the Parcelable or Serializable value
            // under "data" is unmarshalled with a loader that can resolve ArticleGallery.
            bundle.classLoader = GalleryFragmentArgs::class.java.classLoader
            val startPosition: Int
            if (bundle.containsKey("startPosition")) {
                startPosition = bundle.getInt("startPosition")
            } else {
                startPosition = 0
            }
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // A runtime guard on the type itself, not on the value. If ArticleGallery implemented
            // neither interface, the cast below could not be trusted, so the method stops with
            // UnsupportedOperationException first.
            if (!Parcelable::class.java.isAssignableFrom(ArticleGallery::class.java) && !Serializable::class.java.isAssignableFrom(ArticleGallery::class.java)) {
                throw UnsupportedOperationException(ArticleGallery::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum."))
            }
            // The cast is to a nullable type so that a stored null passes the cast and reaches the
            // explicit null check, which gives the clearer message.
            val data = bundle.get("data") as ArticleGallery?
            if (data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return GalleryFragmentArgs(data, startPosition)
        }

        // Builds WebArticleArgs, where both url and title are required and must be non-null. An
        // absent key gives the "Required argument" message, while a key stored with a null value
        // gives the "marked as non-null" message, so the exception text tells the two cases apart.
        @JvmStatic
        fun urlTitleArgsFromBundle(bundle: Bundle): WebArticleArgs {
            bundle.classLoader = WebArticleArgs::class.java.classLoader
            val url: String
            if (bundle.containsKey("url")) {
                val stringValue = bundle.getString("url")
                if (stringValue == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
                url = stringValue
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title: String? = bundle.getString("title")
            if (title == null) {
                throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            return WebArticleArgs(url, title)
        }

        // Turns a completed SSLSession into a TlsHandshake. A null cipher suite or protocol throws
        // IllegalStateException. A session that negotiated the null cipher suite, or reports
        // protocol "NONE", throws IOException, so callers can treat it as a failed connection. An
        // unauthenticated peer does not fail the call: it yields an empty peer-certificate list.
        @JvmStatic
        @Throws(IOException::class)
        fun tlsInfoFromSession(sslSession: SSLSession): TlsHandshake {
            val cipherSuite: String? = sslSession.cipherSuite
            if (cipherSuite == null) throw IllegalStateException("cipherSuite == null")
            // These two suite names are the standard ones for "no key exchange, no cipher, no
            // MAC". A session reporting them carries no usable encryption.
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val suite = SessionCipher.registry.fromJavaName(cipherSuite)
            val protocol: String? = sslSession.protocol
            if (protocol == null) throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) throw IOException("tlsVersion == NONE")
            val tlsVersion: TlsVersion = TlsVersionParser.fromJavaName(protocol)
            // SSLSession.getPeerCertificates throws SSLPeerUnverifiedException when the peer was
            // not authenticated. Catching it lets anonymous sessions still produce a handshake
            // record.
            val peerCertificates: List<*> = try {
                ImmutableLists.of(sslSession.peerCertificates)
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
            return TlsHandshake(tlsVersion, suite, ImmutableLists.of(sslSession.localCertificates), ListSupplier(peerCertificates, 2))
        }

        // Returns the action button at which.index in the dialog's buttons layout. A missing
        // layout, a missing button array, or an empty slot all end in the same
        // IllegalStateException. Its message names the layout even when only the slot is empty.
        @JvmStatic
        fun getActionButton(dialog: MaterialDialog, which: WhichButton): DialogActionButton {
            val buttonsLayout = dialog.view.buttonsLayout
            if (buttonsLayout != null) {
                val actionButtons = buttonsLayout.actionButtons
                if (actionButtons != null) {
                    val button = actionButtons[which.index]
                    if (button != null) {
                        return button
                    }
                }
            }
            throw IllegalStateException("The dialog does not have an attached buttons layout.")
        }

        // Shows the consent form from the given activity unless the stored state says none is
        // needed. The status is read from the status holder's store. A time is recorded in the
        // request tracker's queue. The form factories are then wired by hand: formFactory gets
        // formProvider as its delegate, and the form it yields is marked started and shown. The
        // show task and the error listener are built around one ConsentFormCallback, so success
        // and failure report to the same object. When is_pub_misconfigured is set, nothing happens
        // at all.
        @JvmStatic
        fun loadConsentForm(activity: MainActivity) {
            val consentCallback = ConsentFormCallback()
            val component = ConsentComponent.from(activity)
            val statusHolder = (component.statusProvider as LazyProvider).zzb() as ConsentStatusHolder
            val store = statusHolder.store
            val preferences = store.preferences
            // Stays 0 unless the holder is ready. An unready holder therefore always goes on to
            // try showing a form.
            var consentStatus = 0
            if (!preferences.getBoolean("is_pub_misconfigured", false)) {
                // The ready flag is read while holding the holder's lock object. Only a ready
                // holder's stored consent_status is used.
                val ready = synchronized(statusHolder.lock) {
                    statusHolder.ready
                }
                if (ready) {
                    consentStatus = store.preferences.getInt("consent_status", 0)
                }
                // 1 and 3 mean no form is needed
                if (consentStatus != 1 && consentStatus != 3) {
                    val tracker = (component.requestTrackerProvider as LazyProvider).zzb() as FormRequestTracker
                    @Suppress("UNCHECKED_CAST")
                    (tracker.requestTimes.get() as Queue<Long>).add(System.currentTimeMillis())
                    val formLoader = (component.formLoaderProvider as LazyProvider).zzb() as FormLoader
                    // The form is looked up, built and shown after this main-thread check. A
                    // second check precedes the form lookup below.
                    ThreadChecks.requireMainThread()
                    val showTask = ConsentTask(activity, consentCallback)
                    val errorListener = ConsentErrorListener(consentCallback)
                    ThreadChecks.requireMainThread()
                    val formSource = formLoader.availableForm.get() as FormSource?
                    if (formSource == null) {
                        ConsentFormCallback.reportFormError(zzg(3, "No available form can be built.").a())
                        return
                    }
                    val formBuilder = formLoader.builderProvider.zzb() as FormBuilder
                    val builderComponent = formBuilder.component
                    val contextFactory = builderComponent.applicationFactory as ConsentFactory
                    // This single provider object is passed to FormFactory, to presentTask and to
                    // FormProvider, so all three share it.
                    val contextProvider = LazyProvider.of(ConsentFactory(contextFactory, 3))
                    val sourceFactory = ConsentFactory(formSource, 7)
                    val formFactory = ConsentFactory(6)
                    val applicationFactory = builderComponent.applicationFactory as ConsentFactory
                    val executorProvider = builderComponent.executorProvider as LazyProvider
                    val requestModule = builderComponent.requestModule as ConsentRequestModule
                    val appInfoProvider = builderComponent.appInfoProvider as LazyProvider
                    val webViewFactory = FormFactory(applicationFactory, contextProvider, executorProvider, requestModule, formFactory, appInfoProvider)
                    val presentTask = ConsentTask(contextProvider, webViewFactory)
                    val handlerProvider = builderComponent.handlerProvider as LazyProvider
                    val trackerProvider = builderComponent.requestTrackerProvider as LazyProvider
                    val formProvider = LazyProvider.of(FormProvider(applicationFactory, handlerProvider, contextProvider, appInfoProvider, sourceFactory, presentTask, trackerProvider, 4))
                    // formFactory is created just above, and its delegate may only be assigned
                    // while it is still null. A non-null delegate throws before anything is shown.
                    if ((formFactory.delegate as LazyProvider?) != null) {
                        throw IllegalStateException()
                    }
                    formFactory.delegate = formProvider
                    val form = formFactory.zzb() as ConsentFormImpl
                    form.started = true
                    form.show(showTask, errorListener)
                    return
                }
            }
        }

        // Finds every WebFeature whose publicName equals featureName. An unmatched name throws
        // RuntimeException. The result is true as soon as any match is supported either by the
        // framework or by the WebView; it is false only when no match is supported.
        @JvmStatic
        fun isFeatureSupported(featureName: String): Boolean {
            // The value is not used. Reading it makes the JVM initialize FeatureRegistry before
            // WebFeature.all is read.
            FeatureRegistry.first
            @Suppress("UNCHECKED_CAST")
            val features = Collections.unmodifiableSet(WebFeature.all) as Collection<SupportCheckable>
            // Several features may share one public name, so every match is collected, and any
            // single supported match is enough.
            val matches = HashSet<SupportCheckable>()
            for (feature in features) {
                if ((feature as WebFeature).publicName == featureName) {
                    matches.add(feature)
                }
            }
            if (matches.isEmpty()) {
                throw RuntimeException("Unknown feature $featureName")
            }
            for (feature in matches) {
                val webFeature = feature as WebFeature
                if (webFeature.isSupportedByFramework() || webFeature.isSupportedByWebView()) {
                    return true
                }
            }
            return false
        }

        /** Whether the code point belongs to one of the punctuation categories. */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Character.getType returns the Unicode general-category code. The code point counts
            // as punctuation when its code is one of the seven listed.
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun isWhitespaceChar(ch: Char): Boolean {
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        // Builds a LogAction from the logger and tag, wraps it in RxFunction, and passes it
        // together with the source to m. A null tag is handed to LogAction as is.
        @JvmStatic
        fun <T> withSubscriptionLogging(source: Flowable<T>, logger: EventLogger, tag: String?): m<T> {
            val logAction = LogAction(logger, tag, 1)
            val onSubscribe = RxFunction(logAction, 16)
            val action = i.d
            return m(source, onSubscribe, action)
        }

        // Backtracking parser driver over a stack of ParserFrames. Each frame holds a partial
        // output, a plan and an input position. A frame runs its plan's operations in order. An
        // Int result moves the position forward, and a ParseFailure is recorded and abandons the
        // frame. If the plan has no continuations, it succeeds only when the whole input is
        // consumed. Otherwise it pushes one frame per continuation. The first frame to reach the
        // end of the input wins. If the stack empties, every recorded failure goes into one
        // ParseException.
        @JvmStatic
        fun parseWithPlan(plan: ParserPlan, input: String, initialContainer: ParsedValues): ParsedValues {
            val errors = ArrayList<ParseFailure>()
            val pending = mutableListOf(ParserFrame(initialContainer, plan, 0))
            outer@ while (true) {
                val frame = pending.removeLastOrNull()
                if (frame == null) {
                    // Failures from all abandoned branches are ordered by FailureComparator before
                    // being joined. A single failure needs no sorting.
                    if (errors.size > 1) {
                        errors.sortWith(FailureComparator(0))
                    }
                    val message: String
                    // One failure at position 4 gives "Position 4: " followed by its message.
                    // Several failures give "Errors: " followed by each one as rendered by
                    // SharedLambdas(28), separated by ", ". The capacity of 33 characters per
                    // failure only presizes the builder.
                    if (errors.size == 1) {
                        message = "Position " + errors[0].position + ": " + (errors[0].message.invoke() as String)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        message = errors.joinTo(
                            StringBuilder(errors.size * 33), ", ", "Errors: ",
                            transform = SharedLambdas(28) as (ParseFailure) -> CharSequence
                        ).toString()
                    }
                    throw ParseException(message)
                }
                val output = (frame.output as ParsedValues).copy() as ParsedValues
                var position = frame.position
                val current = frame.plan
                val operations = current.operations
                val followedBy = current.followedBy
                val size = operations.size
                var index = 0
                while (index < size) {
                    val result = (current.operations[index] as ParseOperation).consume(output, input, position)
                    // An operation returns either the next position as an Int or a ParseFailure.
                    // Any other result is a broken operation and throws IllegalStateException.
                    if (result is Int) {
                        position = result
                        index++
                        continue
                    }
                    if (result !is ParseFailure) {
                        throw IllegalStateException("Unexpected parse result: $result".toString())
                    }
                    errors.add(result)
                    continue@outer
                }
                // End of a branch: leftover input counts as a failure at the current position, and
                // the search moves on to the next pending frame.
                if (followedBy.isEmpty()) {
                    if (position == input.length) {
                        return output
                    }
                    errors.add(ParseFailure(position, EndOfInputMessage.instance))
                    continue
                }
                // pushed in reverse so the first alternative is tried first
                for (next in followedBy.size - 1 downTo 0) {
                    pending.add(ParserFrame(output, followedBy[next] as ParserPlan, position))
                }
            }
        }

        // Merges local and server category lists that share references. Pass one walks local
        // order. Each reference is kept at its first local occurrence, and when the server has the
        // same reference, the server copy replaces it. That copy keeps the server's subscribed
        // value and takes the local updatedAt and title only where the server's are null. Pass two
        // appends server-only references under the server's category names. Example: with local
        // {a:[r1]} and server {b:[r1, r2]}, the result is {a:[server r1], b:[r2]}.
        @JvmStatic
        fun mergeTopicMaps(
            local: Map<String, List<NotificationCategory>>,
            server: Map<String, List<NotificationCategory>>
        ): LinkedHashMap<String, MutableList<NotificationCategory>> {
            // associateBy keeps the last entry when a reference repeats across lists, so each
            // index holds one category per reference.
            val localIndex: Map<String, NotificationCategory> = local.values.flatten().associateBy { it.reference }
            val serverIndex: Map<String, NotificationCategory> = server.values.flatten().associateBy { it.reference }
            val merged = LinkedHashMap<String, MutableList<NotificationCategory>>()
            val seenReferences: MutableSet<String> = LinkedHashSet()
            for ((categoryName, localCategories) in local) {
                // The entry is created even if every category in it turns out to be a duplicate. A
                // local category name can therefore map to an empty list.
                val target: MutableList<NotificationCategory> = merged.getOrPut(categoryName) { ArrayList() }
                for (category in localCategories) {
                    var localCategory = category
                    // seenReferences spans both passes. A reference merged from local is never
                    // added again, even when the server files it under a different category name.
                    if (seenReferences.add(localCategory.reference)) {
                        val serverCategory: NotificationCategory? = serverIndex.get(localCategory.reference)
                        if (serverCategory != null) {
                            localCategory = serverCategory.copy(
                                updatedAt = serverCategory.updatedAt ?: localCategory.updatedAt,
                                title = serverCategory.title ?: localCategory.title
                            )
                        }
                        target.add(localCategory)
                    }
                }
            }
            for ((categoryName, serverCategories) in server) {
                for (serverCategory in serverCategories) {
                    if (seenReferences.add(serverCategory.reference)) {
                        // A server category name gets an entry only when at least one of its
                        // references is new.
                        val target: MutableList<NotificationCategory> = merged.getOrPut(categoryName) { ArrayList() }
                        var topAnchor = serverCategory.title
                        if (topAnchor == null) {
                            val localEntry: NotificationCategory? = localIndex.get(serverCategory.reference)
                            if (localEntry != null) {
                                topAnchor = localEntry.title
                            } else {
                                topAnchor = null
                            }
                        }
                        target.add(serverCategory.copy(title = topAnchor))
                    }
                }
            }
            return merged
        }

        /** Emits each item together with the one before it, starting from the second item. */
        @JvmStatic
        fun pairwiseTransform(source: Observable<Any?>): Observable<Any?> {
            // RxJava's scan emits the seed first and then one accumulated value per item. Skipping
            // two drops the seed and the value for the first item, which has no predecessor. For
            // items a, b and c, the two values left correspond to b and c.
            val seed: Any? = Pair(null, null)
            val shifted = source
                .scan(seed, RxFunction(PairAccumulator(8), 18))
                .skip(2L)
            return shifted.map(RxFunction(PairUnwrapper(12), 19))
        }

        /** Least-squares polynomial fit of degree up to 2 using Gram-Schmidt orthogonalization. */
        @JvmStatic
        fun solveLeastSquares(
            xvec: FloatArray,
            yvec: FloatArray,
            nVals: Int,
            result: FloatArray,
        ) {
            // Fits y ≈ result[0] + result[1]·x + result[2]·x² by a QR decomposition and writes
            // nTerms coefficients into result. xvec and yvec must hold at least nVals entries, and
            // result needs room for nTerms. Zero points are handed to InputChecks.fail before any
            // array is sized.
            if (nVals == 0) {
                InputChecks.fail("At least one point must be provided")
            }
            // The degree is capped by the number of points. With nVals = 1 this gives 1 term (a
            // constant), 2 gives 2 terms (a line), and 5 gives 3 terms (a quadratic).
            val nTerms: Int = min(2, nVals - 1) + 1
            val ortVecs = Array(nTerms) { FloatArray(nVals) }
            // Row j holds x^j for every sample, so the rows are the columns 1, x, x² of the design
            // matrix.
            for (i in 0 until nVals) {
                ortVecs[0][i] = 1.0f
                for (j in 1 until nTerms) {
                    ortVecs[j][i] = ortVecs[j - 1][i] * xvec[i]
                }
            }
            // basisVecs become the orthonormal Q columns. rhsCoeffs becomes the upper-triangular
            // R, with R[i][j] = q_i · a_j for j ≥ i and zero below the diagonal.
            val basisVecs = Array(nTerms) { FloatArray(nVals) }
            val rhsCoeffs = Array(nTerms) { FloatArray(nTerms) }
            for (i in 0 until nTerms) {
                val vec = basisVecs[i]
                System.arraycopy(ortVecs[i], 0, vec, 0, nVals)
                // Each projection uses the already reduced vec, which is the modified form of
                // Gram-Schmidt. The earlier basis vectors are already unit length, so no division
                // is needed here.
                for (j in 0 until i) {
                    val otherVec = basisVecs[j]
                    val dp: Float = dotProduct(vec, otherVec)
                    for (k in 0 until nVals) {
                        vec[k] -= dp * otherVec[k]
                    }
                }
                // The floor of 1e-6 keeps the division finite for a degenerate column. For
                // example, if every x equals 2, the x column minus its projection on the constant
                // column is all zero, and its magnitude is clamped.
                val magnitude = max(sqrt(dotProduct(vec, vec).toDouble()).toFloat(), 1e-06f)
                val invMagnitude = 1.0f / magnitude
                for (k in 0 until nVals) {
                    vec[k] *= invMagnitude
                }
                for (j in 0 until nTerms) {
                    rhsCoeffs[i][j] = if (j < i) 0.0f else dotProduct(vec, ortVecs[j])
                }
            }
            // Back substitution solves R·c = Qᵀ·y from the highest coefficient down. Example: one
            // point (3, 5) gives q0 = [1] and R00 = 1, so result[0] = 5.
            for (i in nTerms - 1 downTo 0) {
                var rhs: Float = dotProduct(basisVecs[i], yvec)
                for (j in nTerms - 1 downTo i + 1) {
                    rhs -= rhsCoeffs[i][j] * result[j]
                }
                result[i] = rhs / rhsCoeffs[i][i]
            }
        }

        // Rebuilds the span with the same endpoints and a new step magnitude, with the sign taken
        // from the receiver's step. For example, a span from 10 down to 1 with step -1 becomes
        // step -3 when given 3. Zero or a negative argument throws.
        @JvmStatic
        fun IntSpan.withStep(step: Int): IntStepSpan {
            if (step > 0) {
                return IntStepSpan(
                    this.first,
                    this.last,
                    if (this.step > 0) step else -step
                )
            } else {
                throw IllegalArgumentException("Step must be positive, was: $step.".toString())
            }
        }

        // Always throws android.database.SQLException. Code 5 with message "busy" gives "Error
        // code: 5, message: busy". With a null message the text ends after the code.
        @JvmStatic
        fun throwSqlError(code: Int, message: String?) {
            val sb = StringBuilder()
            sb.append("Error code: ")
            sb.append(code)
            if (message != null) {
                sb.append(", message: " + message)
            }
            throw SQLException(sb.toString())
        }

        // Buckets alert groups by lower-cased name, so "News" and "news" share one bucket. Each
        // bucket's topics are flattened and topics with blank references are dropped. The rest
        // become NotificationCategory values stamped with the current time in epoch seconds. The
        // clock is read once per topic, so stamps within one call can differ.
        @JvmStatic
        fun buildTopicMap(currentState: TopicSubscriptionState): LinkedHashMap<String, List<NotificationCategory>> {
            val networkTopics: Iterable<AlertGroup> = currentState.alerts.groups
            val categoryBuckets: MutableMap<String, MutableList<AlertGroup>> = LinkedHashMap()
            for (networkGroup in networkTopics) {
                categoryBuckets.getOrPut(networkGroup.name.lowercase()) { ArrayList() }.add(networkGroup)
            }
            val latestCategories = LinkedHashMap<String, List<NotificationCategory>>()
            for ((categoryName, networkGroups) in categoryBuckets) {
                val validTopics: List<Topic> = networkGroups.flatMap { it.topics }.filter { !TextChecks.isBlank(it.reference) }
                val latestCategories2: List<NotificationCategory> =
                    validTopics.map { topic ->
                        NotificationCategory(
                            topic.reference, topic.subscribed, System.currentTimeMillis() / 1000, topic.title
                        )
                    }
                val seenCategories: MutableSet<String> = hashSetOf()
                // HashSet.add returns false for a repeat, so only the first category per reference
                // survives within a bucket. Duplicates in different buckets are all kept.
                latestCategories[categoryName] = latestCategories2.filter { newCategory ->
                    seenCategories.add(newCategory.reference)
                }
            }
            return latestCategories
        }

        // Converts a half-open [from, until) into an inclusive span ending at until - 1. Example:
        // (3, 6) gives 3..5.
        @JvmStatic
        fun toExclusiveRange(from: Int, until: Int): IntSpan {
            // until - 1 would overflow at Int.MIN_VALUE and wrap to Int.MAX_VALUE, so that case
            // returns IntSpan.EMPTY instead.
            if (until <= Int.MIN_VALUE) {
                return IntSpan.EMPTY
            }
            return IntSpan(from, until - 1, 1)
        }

        // Accepts names of 1 to 40 characters. The first character must be a letter, digit or
        // underscore, and later characters may also be spaces or hyphens. Example: "my event-1"
        // passes, while "-x" and " x" fail the pattern. Names that pass are cached in the shared
        // set, so later calls return before the regex.
        @JvmStatic
        fun validateEventName(eventName: String) {
            if (eventName.isEmpty() || eventName.length > 40) {
                throw FacebookException(
                    String.format(
                        Locale.ROOT,
                        "Identifier '%s' must be less than %d characters",
                        eventName,
                        40
                    )
                )
            }
            // The set is shared across threads, and the lock is held only for the contains and add
            // calls. Two threads may both validate the same new name, and adding it twice still
            // leaves one entry.
            val existingEvents: MutableSet<String> = EventRegistry.validatedIdentifiers
            synchronized(existingEvents) {
                if (existingEvents.contains(eventName)) {
                    return
                }
            }
            val copy: Pattern = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$")
            if (!copy.matcher(eventName).matches()) {
                throw FacebookException(
                    String.format(
                        "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                        eventName
                    )
                )
            }
            synchronized(existingEvents) { existingEvents.add(eventName) }
        }

        // Returns a copy of the snapshot where each topic whose reference matches a category takes
        // that category's subscribed flag. Unmatched topics keep their own flag, and no other
        // field changes. When a reference repeats across the input lists, the last category wins.
        @JvmStatic
        fun applyCategoryOverrides(
            stateSnapshot: TopicSubscriptionState,
            latestCategories: Map<String, List<NotificationCategory>>
        ): TopicSubscriptionState {
            val toCategoryMap: Map<String, NotificationCategory> = latestCategories.values.flatten().associateBy { it.reference }
            val alerts = stateSnapshot.alerts
            val topicStates = alerts.groups.map { topicMaps ->
                val resolvedTopics = topicMaps.topics.map { topic ->
                    val categoryDefinition: NotificationCategory? = toCategoryMap.get(topic.reference)
                    topic.copy(
                        subscribed = if (categoryDefinition != null) categoryDefinition.subscribed else topic.subscribed
                    )
                }
                topicMaps.copy(topics = CollectionUtils.toImmutableList(resolvedTopics))
            }
            return stateSnapshot.copy(
                alerts = alerts.copy(groups = CollectionUtils.toImmutableList(topicStates))
            )
        }

        // Regroups the topics of categoryTopics under the group name that storeCategories gives
        // each reference. References the store does not know keep their original key. Example:
        // categoryTopics {a:[r1, r2]} with store {b:[r1]} gives {b:[r1], a:[r2]}. Keys appear in
        // the order their first topic is met, and a reference listed twice in the store maps to
        // its last group.
        @JvmStatic
        fun invertCategoryMapping(
            categoryTopics: Map<String, List<NotificationCategory>>,
            storeCategories: Map<String, List<NotificationCategory>>
        ): LinkedHashMap<String, MutableList<NotificationCategory>> {
            val referenceToGroupName: Map<String, String> =
                storeCategories
                    .flatMap { paramScope ->
                        paramScope.value.map { topic ->
                            topic.reference to paramScope.key
                        }
                    }.toMap()

            return categoryTopics
                .flatMap { labelScope ->
                    labelScope.value.map { topic ->
                        val resolvedGroupName: String =
                            referenceToGroupName.get(topic.reference) ?: labelScope.key
                        resolvedGroupName to topic
                    }
                }
                .groupByTo(
                    LinkedHashMap(),
                    keySelector = { (scope, _) -> scope },
                    valueTransform = { (_, topic) -> topic })
        }

        // Restartable composable that lays out a node with a remembered measure policy. The policy
        // is built from target and onMeasured, and it is rebuilt only when onMeasured changes or
        // nothing is stored yet.
        @JvmStatic
        fun measuredContent(onMeasured: Function1<*, *>, target: MeasureTarget?, composer: Composer, changed: Int) {
            val runtime = composer as Composer
            runtime.startRestartGroup(802937832)
            val dirty = (if (runtime.changedInstance(onMeasured)) 4 else 2) or changed
            if (runtime.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val onMeasuredChanged = (dirty and 0xe) == 4
                var measurePolicy = runtime.rememberedValue()
                if (onMeasuredChanged || measurePolicy === Composer.Empty) {
                    measurePolicy = MeasureLambdas(target, onMeasured)
                    runtime.updateRememberedValue(measurePolicy)
                }
                LayoutNodes.layout(null, measurePolicy as Function2<*, *, *>, runtime, 0, 1)
            } else {
                runtime.skipToGroupEnd()
            }
            // endRestartGroup returns a scope only when this call can be recomposed on its own.
            // The scope is given a MeasureLambdas built from the same arguments so the runtime can
            // invoke this function again.
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateScope(MeasureLambdas(onMeasured, target, changed))
            }
        }

        // Composable text with theme-aware defaults. Each set bit in defaults swaps in a default:
        // empty text, null font, the style from LocalStyles, the theme's text color, a scale from
        // ScaleSettings, false for secondary and plain, and null for align and background.
        // Secondary text drawn in the theme text color switches to the muted palette color. Unless
        // plain is set, the modifier gets a background: the explicit one, else the muted
        // background for secondary text, else the theme background.
        @JvmStatic
        fun themedText(
            modifier: Modifier?,
            text: String?,
            fontFamily: FontSpec?,
            style: TextStyleSpec?,
            color: Long,
            fontScale: Float,
            secondary: Boolean,
            textAlign: TextAlignSpec?,
            plain: Boolean,
            background: ColorFilter2?,
            onTextLayout: Function1<*, *>?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val runtime = composer as Composer
            runtime.startRestartGroup(910423335)
            // Each parameter that can default has its own bit in defaults: 1 modifier, 2 text, 4
            // font, 0x10 style, 0x20 color, 0x80 secondary, 0x100 align, 0x200 plain, 0x400
            // background.
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier: Modifier?
            if (modifierDefault != 0) {
                // A defaulted parameter has both of its dirty bits set without calling changed. A
                // caller-supplied one is compared only when the caller's changed mask has not
                // already decided it.
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = (if (runtime.changed(modifier)) 4 else 2) or changed
            } else {
                currentModifier = modifier
                dirty = changed
            }
            val textDefault = defaults and 2
            var currentText: String?
            if (textDefault != 0) {
                dirty = dirty or 0x30
                currentText = text
            } else if ((changed and 0x30) == 0) {
                currentText = text
                dirty = dirty or (if (runtime.changed(text)) 32 else 16)
            } else {
                currentText = text
            }
            val fontDefault = defaults and 4
            var currentFont: FontSpec?
            if (fontDefault != 0) {
                dirty = dirty or 0x180
                currentFont = fontFamily
            } else if ((changed and 0x180) == 0) {
                currentFont = fontFamily
                dirty = dirty or (if (runtime.changed(fontFamily)) 256 else 128)
            } else {
                currentFont = fontFamily
            }
            var flags = dirty or 0xc00
            var currentStyle: TextStyleSpec?
            if ((changed and 0x6000) == 0) {
                val styleBits: Int
                if ((defaults and 0x10) == 0) {
                    currentStyle = style
                    styleBits = if (runtime.changed(style)) 16384 else 8192
                } else {
                    currentStyle = style
                    styleBits = 8192
                }
                flags = flags or styleBits
            } else {
                currentStyle = style
            }
            if ((0x30000 and changed) == 0) {
                flags = flags or (if ((defaults and 0x20) == 0 && runtime.changed(color)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                flags = flags or 0x80000
            }
            val secondaryDefault = defaults and 0x80
            if (secondaryDefault != 0) {
                flags = flags or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                flags = flags or (if (runtime.changed(secondary)) 8388608 else 4194304)
            }
            val alignDefault = defaults and 0x100
            if (alignDefault != 0) {
                flags = flags or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                flags = flags or (if (runtime.changed(textAlign)) 67108864 else 33554432)
            }
            val plainDefault = defaults and 0x200
            if (plainDefault != 0) {
                flags = flags or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                flags = flags or (if (runtime.changed(plain)) 536870912 else 268435456)
            }
            val backgroundDefault = defaults and 0x400
            val backgroundFlags: Int
            if (backgroundDefault != 0) {
                backgroundFlags = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                backgroundFlags = changed1 or (if (runtime.changed(background)) 4 else 2)
            } else {
                backgroundFlags = changed1
            }
            val flags1 = backgroundFlags or 0x30
            var currentColor = color
            var currentScale = fontScale
            var currentSecondary = secondary
            var currentPlain = plain
            var layoutCallback: Function1<*, *>?
            var currentAlign: TextAlignSpec?
            var currentBackground: ColorFilter2?
            if (runtime.shouldExecute((flags and 0x12492493) != 306783378 || (flags1 and 0x13) != 18, flags and 1)) {
                runtime.startDefaults()
                val textFlags: Int
                // Bit 1 of changed with valid defaults means the defaults were already resolved in
                // an earlier pass. Their group is skipped, and the incoming values are kept as
                // they are.
                if ((changed and 1) != 0 && !runtime.getDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                    if ((defaults and 0x10) != 0) {
                        flags = flags and 0xe000.inv()
                    }
                    currentAlign = textAlign
                    currentBackground = background
                    textFlags = (if ((defaults and 0x20) != 0) flags and 0x70000.inv() else flags) and 0x380000.inv()
                    layoutCallback = onTextLayout
                } else {
                    currentModifier = if (modifierDefault != 0) Modifier.Companion else currentModifier
                    currentText = if (textDefault != 0) "" else currentText
                    currentBackground = null
                    if (fontDefault != 0) {
                        currentFont = null
                    }
                    if ((defaults and 0x10) != 0) {
                        currentStyle = runtime.consume(LocalStyles.textStyle) as TextStyleSpec
                        flags = flags and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        currentColor = (runtime.consume(ThemeLocals.colors) as ApThemeColors).textColor
                        flags = flags and 0x70000.inv()
                    }
                    // In inspection mode the ScaleSettings lookup is skipped and the scale stays
                    // 1.0.
                    val inspectionMode = runtime.consume(PlatformLocals.inspectionMode) as Boolean
                    currentScale = 1.0f
                    if (!inspectionMode) {
                        // Each branch opens a replace group with its own key, so switching
                        // branches between compositions replaces the group's slots rather than
                        // reusing them.
                        runtime.startReplaceGroup(-296500609)
                        val scale: Float? = ScaleSettings.current(runtime).textScale
                        if (scale != null) {
                            currentScale = scale
                        }
                        runtime.endReplaceGroup()
                    } else {
                        runtime.startReplaceGroup(768890549)
                        runtime.endReplaceGroup()
                    }
                    textFlags = 0x380000.inv() and flags
                    if (secondaryDefault != 0) {
                        currentSecondary = false
                    }
                    currentAlign = if (alignDefault != 0) null else textAlign
                    if (plainDefault != 0) {
                        currentPlain = false
                    }
                    if (backgroundDefault == 0) {
                        currentBackground = background
                    }
                    // The layout callback lambda is created once per call site and then reused
                    // from remembered state.
                    var remembered = runtime.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = SharedLambdas(4)
                        runtime.updateRememberedValue(remembered)
                    }
                    layoutCallback = remembered as Function1<*, *>
                }
                runtime.endDefaults()
                val useMutedText: Boolean
                if (currentSecondary) {
                    runtime.startReplaceGroup(-1256477892)
                    // Only text that is secondary and uses exactly the theme text color becomes
                    // muted. A custom color stays as given even when the text is secondary.
                    useMutedText = ColorFilter2.matches(currentColor, (runtime.consume(ThemeLocals.colors) as ApThemeColors).textColor)
                    runtime.endReplaceGroup()
                } else {
                    runtime.startReplaceGroup(-296107751)
                    runtime.endReplaceGroup()
                    useMutedText = false
                }
                // resolvedStyle is currentStyle with the chosen color passed into copyWith.
                val resolvedStyle = TextStyleSpec.copyWith(
                    currentStyle, if (useMutedText) Palette.mutedText else currentColor,
                    0L, null, null, 0L, 0L, null, null, 16777214
                )
                // The font size is a fixed value scaled by currentScale, so the text scale setting
                // alone decides the size.
                val fontSize = MiscUtils.scaleUnit(8589934592L, currentScale)
                val textModifier: Modifier?
                if (!currentPlain) {
                    // Background precedence: an explicit background is used first, then the muted
                    // background for secondary text, then the theme background. Plain text skips
                    // the background modifier entirely.
                    runtime.startReplaceGroup(-1256471131)
                    val backgroundColor: Long
                    if (currentBackground == null) {
                        runtime.startReplaceGroup(-295858382)
                        if (currentSecondary) {
                            runtime.startReplaceGroup(1544352439)
                            runtime.endReplaceGroup()
                            backgroundColor = Palette.mutedBackground
                        } else {
                            runtime.startReplaceGroup(1544353812)
                            backgroundColor = (runtime.consume(ThemeLocals.colors) as ApThemeColors).backgroundColor
                            runtime.endReplaceGroup()
                        }
                        runtime.endReplaceGroup()
                    } else {
                        runtime.startReplaceGroup(-1256470397)
                        runtime.endReplaceGroup()
                        backgroundColor = currentBackground.value
                    }
                    textModifier = FoundationModifiers.background(currentModifier, backgroundColor, RectangleShape)
                    runtime.endReplaceGroup()
                } else {
                    runtime.startReplaceGroup(-1256466033)
                    runtime.endReplaceGroup()
                    textModifier = currentModifier
                }
                // The flag bits gathered above are repacked into the bit positions basicText
                // expects for the arguments it shares with this function.
                SharedFunctions.basicText(
                    currentText, textModifier, currentFont, null, resolvedStyle, fontSize, currentAlign, layoutCallback, runtime,
                    ((textFlags shr 3) and 0xe) or (textFlags and 0x380) or (textFlags and 0x1c00) or
                        ((textFlags shr 6) and 0x380000) or (0x1c00000 and (flags1 shl 18))
                )
            } else {
                runtime.skipToGroupEnd()
                currentAlign = textAlign
                currentBackground = background
                layoutCallback = onTextLayout
            }
            // The restart lambda receives the resolved values together with the original changed
            // and defaults masks, so a restart repeats the same default handling.
            val scope = runtime.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ThemedTextRestarter(
                    currentModifier, currentText, currentFont, currentStyle, currentColor, currentScale,
                    currentSecondary, currentAlign, currentPlain, currentBackground, layoutCallback,
                    changed, changed1, defaults
                ))
            }
        }

        /** Derives a parent category's status from its subgroups; 0 as soon as one subgroup is 0. */
        @JvmStatic
        @Throws(JSONException::class)
        fun resolveParentStatus(
            consentStatus: JSONObject,
            currentStatus: Int,
            group: JSONObject,
            useLegitimateInterest: Boolean,
            helper: com.lansano.otpublishers.headless.Internal.Helper.e?,
            preferences: com.lansano.otpublishers.headless.Internal.Preferences.d?,
            cultureData: JSONObject?
        ): Int {
            // Subgroups whose Status starts with "always" count as both always-active and
            // undetermined. The others take their status from helper when useLegitimateInterest is
            // set and both helper and preferences are non-null, from consentStatus by
            // CustomGroupId when that key exists, and otherwise -1. A missing SubGroups array
            // throws JSONException.
            val subGroups = group.getJSONArray("SubGroups")
            var alwaysActive = 0
            var undetermined = 0
            for (index in 0 until subGroups.length()) {
                val subGroup = subGroups.getJSONObject(index)
                if (subGroup.optString("Status", "").startsWith("always")) {
                    undetermined++
                    alwaysActive++
                } else {
                    val groupId = subGroup.optString("CustomGroupId", "-1")
                    val status: Int
                    if (useLegitimateInterest && helper != null && preferences != null) {
                        status = helper.a(
                            com.lansano.otpublishers.headless.Internal.Helper.e.s(groupId),
                            "purposeLegitimateInterests", "active", preferences, false, cultureData
                        )
                    } else if (consentStatus.has(groupId)) {
                        status = consentStatus.getInt(groupId)
                    } else {
                        status = -1
                    }
                    // A single explicit 0 decides the parent at once, regardless of the subgroups
                    // not yet read.
                    if (status == 0) {
                        return 0
                    }
                    if (status < 0) {
                        undetermined++
                    }
                }
            }
            // If any subgroup is always-active, currentStatus is kept only when all of them are.
            // Otherwise it is kept only when every status is unknown. Examples: [always, -1] gives
            // 1; [-1, -1] gives currentStatus; [1, -1, 1] gives 1; an empty SubGroups array gives
            // currentStatus.
            if (if (alwaysActive > 0) alwaysActive == subGroups.length() else undetermined == subGroups.length()) {
                return currentStatus
            }
            return 1
        }

        // Writes a parent's new legitimate-interest status into purposes, but only when the
        // purposeLegitimateInterests object exists. A negative previous status means unknown and
        // is left untouched. Example: previous 0 and new 1 writes 1 and logs it; previous -1 does
        // nothing.
        @JvmStatic
        @Throws(JSONException::class)
        fun updateParentLegitimateInterest(previousStatus: Int, newStatus: Int, groupId: String, purposes: JSONObject) {
            if (purposes.has("purposeLegitimateInterests")) {
                val interests = purposes.getJSONObject("purposeLegitimateInterests")
                if (previousStatus >= 0 && previousStatus != newStatus) {
                    interests.put(com.lansano.otpublishers.headless.Internal.Helper.e.s(groupId), newStatus)
                    purposes.put("purposeLegitimateInterests", interests)
                    OTLogger.d(
                        "OneTrust", 3,
                        StringFormats.finishWithInt(
                            StringBuilder("setting LI status of ").append(groupId), " to ", newStatus,
                            "as per status configured for its subgroups"
                        )
                    )
                }
            }
        }

        // When a.q(value) is false, the label and value are shown in their views. Otherwise the
        // container's visibility is set to 8 and both views keep whatever they held.
        @JvmStatic
        fun bindLabeledValue(labelView: TextView, label: String?, valueView: TextView, value: String?, container: LinearLayout) {
            if (!com.lansano.otpublishers.headless.Internal.a.q(value)) {
                labelView.text = label
                valueView.text = value
                return
            }
            container.visibility = 8
        }

        // Recomputes every parent category's consent status from its subgroups and writes the
        // result back under OTT_CONSENT_STATUS. When the caller and the PAllowLI setting both
        // allow it, it also recomputes legitimate-interest statuses. Any JSONException from the
        // stored status, from groupsJson, from a missing Groups array, or from PAllowLI is logged
        // and skips everything, including the final write.
        @JvmStatic
        fun applyDefaultParentStatus(
            groupsJson: String,
            useLegitimateInterest: Boolean,
            commonData: JSONObject?,
            preferences: com.lansano.otpublishers.headless.Internal.Preferences.d,
            context: Context
        ) {
            val storedStatus = preferences.l().getString("OTT_CONSENT_STATUS", "{}")
            try {
                val consentStatus = JSONObject(storedStatus)
                val groups: JSONArray? = JSONObject(groupsJson).getJSONArray("Groups")
                val allowLegitimateInterest: Boolean
                if (commonData != null) {
                    // getBoolean throws when commonData lacks PAllowLI, which sends the whole
                    // method to the catch block.
                    allowLegitimateInterest = commonData.getBoolean("PAllowLI")
                } else {
                    allowLegitimateInterest = false
                }
                val defaultPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference".plus("OTT_DEFAULT_USER"), 0
                )
                val cmpStorage = ConsentStorageFlags.useCmpStorage
                var cmpProfilePreferences: SharedPreferences? = null
                var profilePreferences: SharedPreferences? = null
                var multiProfile = 0
                var resolved = false
                // multiProfile ends up 1 whenever the user preferences chosen by the storage flag
                // report OT_ENABLE_MULTI_PROFILE as true. With CMP storage on, the profile store
                // comes from Preferences.a with a last argument of 0; otherwise it comes from the
                // call with a last argument of 1.
                if (cmpStorage) {
                    val userPreferences: com.lansano.otpublishers.headless.Internal.Preferences.d
                    if (cmpStorage) {
                        userPreferences = com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    } else {
                        userPreferences = com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)
                    }
                    if (SharedFunctions.isTrue(userPreferences.l().getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                        val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId)
                        cmpProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(context, defaultPreferences, profileId, 0)
                        multiProfile = 1
                        resolved = true
                    }
                }
                if (!resolved) {
                    if (SharedFunctions.isTrue(
                            (if (ConsentStorageFlags.useCmpStorage)
                                com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                            else
                                com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                                .l().getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                        )
                    ) {
                        val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(context, defaultPreferences, profileId, 1)
                        multiProfile = 1
                    } else {
                        multiProfile = 0
                        profilePreferences = null
                    }
                    cmpProfilePreferences = null
                }
                val cmpDefaultPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference".plus(".OT_CMP_DEFAULT_USER"), 0
                )
                val cmpStorage2 = ConsentStorageFlags.useCmpStorage
                var opened = false
                if (cmpStorage2) {
                    val userPreferences: com.lansano.otpublishers.headless.Internal.Preferences.d
                    if (cmpStorage2) {
                        userPreferences = com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    } else {
                        userPreferences = com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)
                    }
                    if (SharedFunctions.isTrue(userPreferences.l().getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                        val profileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId)
                        val storageName = StringBuilder("com.lansano.otpublishers.headless.preference.OT_CMP_USER.")
                        val profiles = com.lansano.otpublishers.headless.Internal.profile.a(context)
                        val profileName = profiles.q(profileId)
                        val profileStorage = context.getSharedPreferences(storageName.append(profileName ?: profiles.p()).toString(), 0)
                        cmpDefaultPreferences.edit()
                        profileStorage.edit()
                        opened = true
                    }
                }
                if (!opened) {
                    if (SharedFunctions.isTrue(
                            (if (ConsentStorageFlags.useCmpStorage)
                                com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                            else
                                com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                                .l().getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                        )
                    ) {
                        val profileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        val storageName = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                        val profiles = com.lansano.otpublishers.headless.Internal.profile.a(context)
                        val profileName = profiles.q(profileId)
                        val profileStorage = context.getSharedPreferences(storageName.append(profileName ?: profiles.p()).toString(), 0)
                        cmpDefaultPreferences.edit()
                        profileStorage.edit()
                    }
                }
                // Culture data is read from the CMP profile store when CMP storage and
                // multi-profile are both on, from the plain profile store when only multi-profile
                // is on, and from the default store otherwise.
                val cultureDataJson = (if (ConsentStorageFlags.useCmpStorage && multiProfile != 0) cmpProfilePreferences
                else if (multiProfile != 0) profilePreferences
                else defaultPreferences)!!.getString("OTT_CULTURE_DOMAIN_DATA", "")
                var cultureData: JSONObject? = null
                if (!com.lansano.otpublishers.headless.Internal.a.q(cultureDataJson)) {
                    try {
                        cultureData = JSONObject(cultureDataJson)
                    } catch (e: JSONException) {
                        OTLogger.d("OneTrust", 6, "error while returning culture domain data, err: " + e.message)
                    }
                }
                // Whether the stored text was rejected by a.q or failed to parse, cultureData ends
                // up as an empty object, so the helpers below never receive null.
                if (cultureData == null) {
                    cultureData = JSONObject()
                }
                if (groups != null && groups.length() > 0) {
                    applyParentConsentStatus(groups, consentStatus, context, cultureData)
                    if (useLegitimateInterest && allowLegitimateInterest) {
                        updateParentLegitimateInterests(
                            groups,
                            com.lansano.otpublishers.headless.Internal.Helper.e(context, 0.toByte()),
                            preferences,
                            cultureData
                        )
                    }
                }
                // SharedPreferences.apply queues the write and returns without waiting for it.
                preferences.l().edit().putString("OTT_CONSENT_STATUS", consentStatus.toString()).apply()
            } catch (e: JSONException) {
                com.lansano.otpublishers.headless.Internal.Helper.a.y(
                    "error while setting default status of parent category,err: ", e, "OneTrust"
                )
            }
        }

        // Loads the stored consentable purposes, which start as an empty object when a.q rejects
        // the stored string. For every group with SubGroups it reads the current
        // legitimate-interest status through helper, resolves a new one from the subgroups, and
        // stores the change in purposes. The whole object is then saved once. A JSONException
        // stops the loop and skips the save.
        @JvmStatic
        fun updateParentLegitimateInterests(
            groups: JSONArray,
            helper: com.lansano.otpublishers.headless.Internal.Helper.e,
            preferences: com.lansano.otpublishers.headless.Internal.Preferences.d,
            cultureData: JSONObject?
        ) {
            try {
                val stored = preferences.l().getString("OTT_IAB_CONSENTABLE_PURPOSES", "")
                var purposes = JSONObject()
                if (!com.lansano.otpublishers.headless.Internal.a.q(stored)) {
                    purposes = JSONObject(stored)
                }
                var index = 0
                while (index < groups.length()) {
                    val group = groups.getJSONObject(index)
                    if (group.has("SubGroups")) {
                        val groupId = group.optString("CustomGroupId", "-1")
                        val status = helper.a(
                            com.lansano.otpublishers.headless.Internal.Helper.e.s(groupId),
                            "purposeLegitimateInterests", "active", preferences, false, cultureData
                        )
                        // An empty consent object is passed because, with useLegitimateInterest
                        // true and a non-null helper and preferences, resolveParentStatus reads
                        // every subgroup through helper and never consults it.
                        updateParentLegitimateInterest(
                            status,
                            resolveParentStatus(JSONObject(), status, group, true, helper, preferences, cultureData),
                            groupId,
                            purposes
                        )
                    }
                    index++
                }
                preferences.l().edit().putString("OTT_IAB_CONSENTABLE_PURPOSES", purposes.toString()).apply()
            } catch (e: JSONException) {
                com.lansano.otpublishers.headless.Internal.Helper.a.y(
                    "error while setting default LI status of parent category,err: ", e, "OneTrust"
                )
            }
        }

        // Updates consentStatus in place for every group that has SubGroups and a CustomGroupId
        // and whose Status lacks "always". Groups are handled in array order, and
        // resolveParentStatus reads the same consentStatus. A parent updated earlier can therefore
        // change the result for a later parent that lists it as a subgroup.
        @JvmStatic
        fun applyParentConsentStatus(groups: JSONArray, consentStatus: JSONObject, context: Context, cultureData: JSONObject?) {
            try {
                var index = 0
                while (index < groups.length()) {
                    val group = groups.getJSONObject(index)
                    if (group.has("SubGroups") && group.has("CustomGroupId") &&
                        !group.getString("Status").contains("always")
                    ) {
                        val groupId = group.getString("CustomGroupId")
                        // getInt throws when the group has no stored status. The catch below then
                        // stops the loop, so later groups are skipped while earlier updates stay
                        // in consentStatus.
                        val currentStatus = consentStatus.getInt(groupId)
                        updateParentConsentStatus(
                            consentStatus,
                            groupId,
                            resolveParentStatus(consentStatus, currentStatus, group, false, null, null, cultureData),
                            currentStatus,
                            context
                        )
                    }
                    index++
                }
            } catch (e: JSONException) {
                com.lansano.otpublishers.headless.Internal.Helper.a.y(
                    "error while setting default consent status of parent category,err: ", e, "OneTrust"
                )
            }
        }

        // Applies a changed parent status, but only when the previous status is known (≥ 0) and
        // differs. It stores the new value, logs it, and passes the decision to every SDK linked
        // to the group. A status of 1 grants; any other value revokes. Example: previous 1 and new
        // 0 revokes consent for each linked SDK.
        @JvmStatic
        @Throws(JSONException::class)
        fun updateParentConsentStatus(consentStatus: JSONObject, groupId: String, newStatus: Int, previousStatus: Int, context: Context) {
            if (previousStatus >= 0 && previousStatus != newStatus) {
                consentStatus.put(groupId, newStatus)
                OTLogger.d(
                    "OneTrust", 3,
                    StringFormats.finishWithInt(
                        StringBuilder("setting consent status of ").append(groupId), " to ", newStatus,
                        "as per status configured for its subgroups"
                    )
                )
                OTLogger.d("OTT_CONSENT_STATUS", 3, "Updating SDK status of the parent category.")
                val sdkStatus = SdkStatusUpdater(context)
                val granted = newStatus == 1
                val sdkIds = sdkStatus.sdkIdsForGroup(groupId)
                var updated = 0
                // Each SDK is updated on its own, and a failure is logged and skipped. updated
                // becomes 1 after the first success.
                for (index in 0 until sdkIds.length()) {
                    try {
                        sdkStatus.updateSdkConsent(sdkIds.get(index).toString(), granted)
                        updated = 1
                    } catch (e: JSONException) {
                        com.lansano.otpublishers.headless.Internal.Helper.a.x(
                            "Error while Updating consent of SDK ", e, 6, "SdkListHelper"
                        )
                    }
                }
                // The stored SDK status map is re-saved only if at least one SDK update succeeded.
                if (updated != 0) {
                    val defaultPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
                    )
                    val cmpStorage = ConsentStorageFlags.useCmpStorage
                    var profilePreferences: SharedPreferences? = null
                    var cmpProfilePreferences: SharedPreferences? = null
                    var multiProfile = 0
                    var resolved = false
                    if (cmpStorage) {
                        val userPreferences = (if (cmpStorage)
                            com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else
                            com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l()
                        if (com.lansano.otpublishers.headless.Internal.Helper.a.B(false, userPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId)
                            cmpProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(context, defaultPreferences, profileId, 0)
                            multiProfile = 1
                            resolved = true
                        }
                    }
                    if (!resolved) {
                        val userPreferences = (if (ConsentStorageFlags.useCmpStorage)
                            com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else
                            com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l()
                        if (!com.lansano.otpublishers.headless.Internal.Helper.a.B(false, userPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            multiProfile = 0
                            cmpProfilePreferences = null
                        } else {
                            val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(context, defaultPreferences, profileId, 1)
                            cmpProfilePreferences = null
                            multiProfile = 1
                        }
                    }
                    val cmpDefaultPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
                    )
                    val cmpStorage2 = ConsentStorageFlags.useCmpStorage
                    var opened = false
                    if (cmpStorage2) {
                        val userPreferences = (if (cmpStorage2)
                            com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else
                            com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l()
                        if (com.lansano.otpublishers.headless.Internal.Helper.a.B(false, userPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val profileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            val storageName = MiscUtils.logAndBuild(
                                "activeprofileId = ", 3, profileId, "OTCMP",
                                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                            )
                            val profiles = com.lansano.otpublishers.headless.Internal.profile.a(context)
                            val profileName = profiles.q(profileId)
                            com.lansano.otpublishers.headless.Internal.Helper.a.z(
                                storageName, profileName ?: profiles.p(), context, 0, cmpDefaultPreferences
                            )
                            opened = true
                        }
                    }
                    if (!opened) {
                        val userPreferences = (if (ConsentStorageFlags.useCmpStorage)
                            com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else
                            com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l()
                        if (com.lansano.otpublishers.headless.Internal.Helper.a.B(false, userPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val profileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            val storageName = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                            val profiles = com.lansano.otpublishers.headless.Internal.profile.a(context)
                            val profileName = profiles.q(profileId)
                            com.lansano.otpublishers.headless.Internal.Helper.a.z(
                                storageName, profileName ?: profiles.p(), context, 0, cmpDefaultPreferences
                            )
                        }
                    }
                    // Chosen the same way as the culture-data store: the CMP profile store, then
                    // the plain profile store, then the default store.
                    var statusPreferences: SharedPreferences? = defaultPreferences
                    if (ConsentStorageFlags.useCmpStorage && multiProfile != 0) {
                        statusPreferences = cmpProfilePreferences
                    } else if (multiProfile != 0) {
                        statusPreferences = profilePreferences
                    }
                    sdkStatus.saveStatusMap(statusPreferences!!.getString("OT_INTERNAL_SDK_STATUS_MAP", ""))
                }
            }
        }

        // Feeds one pointer change into the planar velocity tracker, with every position shifted
        // by offset. A press clears both axis buffers, so velocity starts fresh for each gesture.
        // Moves add their historical samples first and then the current position. A release adds
        // nothing and clears the buffers after a pause of more than 40 ms. Example: last event at
        // 1000 ms and release at 1050 ms clears the buffers; release at 1030 ms keeps them.
        @JvmStatic
        fun addPointerInputChange(trackingState: PointerTrackingState, change: PointerChangeInfo, offset: Long) {
            val tracker = trackingState.velocityTracker as PlanarVelocityTracker
            val yTracker = tracker.yTracker as AxisVelocityTracker
            val xTracker = tracker.xTracker as AxisVelocityTracker
            val changedToDown = PointerChangeChecks.changedToDown(change)
            val uptime = change.uptimeMillis
            if (changedToDown) {
                @Suppress("UNCHECKED_CAST")
                (xTracker.samples as Array<DataPoint?>).fill(null)
                xTracker.index = 0
                @Suppress("UNCHECKED_CAST")
                (yTracker.samples as Array<DataPoint?>).fill(null)
                yTracker.index = 0
                tracker.lastEventTime = 0L
            }
            if (!PointerChangeChecks.changedToUp(change)) {
                val historical: List<*> = change.historical ?: emptyList<Any>()
                val size = historical.size
                for (index in 0 until size) {
                    val sample = historical[index] as HistoricalSample
                    // Historical samples are older than the change itself, so adding them first
                    // keeps the timestamps ascending.
                    tracker.addPosition(sample.uptimeMillis, OffsetMath.plus(sample.position, offset))
                }
                tracker.addPosition(uptime, OffsetMath.plus(change.position, offset))
            }
            // a long pause before lifting the pointer discards the collected samples
            if (PointerChangeChecks.changedToUp(change) && uptime - tracker.lastEventTime > 40L) {
                @Suppress("UNCHECKED_CAST")
                (xTracker.samples as Array<DataPoint?>).fill(null)
                xTracker.index = 0
                @Suppress("UNCHECKED_CAST")
                (yTracker.samples as Array<DataPoint?>).fill(null)
                yTracker.index = 0
                tracker.lastEventTime = 0L
            }
            // This runs on every path, including after the resets that set lastEventTime to 0, so
            // the next change always measures its pause from this one.
            tracker.lastEventTime = uptime
        }

        /** Reads the body as text, using the response's charset or the fallback. */
        @JvmStatic
        suspend fun readBodyText(response: HttpResponseData, fallbackCharset: Charset): String {
            // The charset comes from the Content-Type header only when the header is present,
            // parses, and yields a charset; any other case uses fallbackCharset.
            val headers = response.headers()
            val contentTypeHeader = headers.get("Content-Type")
            var charset: Charset? = null
            val contentType = if (contentTypeHeader != null) {
                HttpSupport.parseContentType(contentTypeHeader)
            } else {
                null
            }
            if (contentType != null) {
                charset = SharedFunctions.charsetOf(contentType)
            }
            // A new decoder is made per call because CharsetDecoder keeps state and is not meant
            // to be shared between threads.
            val decoder = (if (charset != null) charset else fallbackCharset).newDecoder()
            val call = response.call()
            val packetType = ReflectionAccess.typeOf(BytePacket::class.java)
            val typeInfo = HttpSupport.typeInfo(
                JavaTypes.javaTypeOf(packetType),
                ReflectionAccess.factory.kotlinClassOf(BytePacket::class.java),
                packetType
            )
            // The body is requested as a BytePacket through reflected type info. A null body makes
            // this non-null cast throw.
            val packet = call.bodyNullable(typeInfo) as BytePacket
            return Decoding.decode(decoder, packet)
        }

        // A null handler returns null and creates no proxy. Otherwise the proxy implements only
        // type and is defined in CharUtils's class loader, and every call on it goes to
        // handler.invoke. Proxy.newProxyInstance throws IllegalArgumentException when type is not
        // an interface.
        @JvmStatic
        fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(CharUtils::class.java.classLoader, arrayOf<Class<*>>(type), handler))
        }

        // Accepts radixes 2 through 36 inclusive. For example, 1 and 37 throw, with a message that
        // includes the radix and the printed 2..36 span.
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    TextBuilders.startWithInt(radix, "radix ", " was not in valid range ")
                        .append(IntSpan(2, 36, 1)).toString()
                )
            }
        }

        // Returns second only when first compares strictly smaller, so a tie returns first.
        @JvmStatic
        fun maxDimension(first: Dimension, second: Dimension): Comparable<*> {
            if (first.compareTo(second) < 0) {
                return second
            }
            return first
        }

        // Clamps into [minimum, maximum], and equal bounds are allowed. Example: 5 in [0, 3] gives
        // 3. A NaN value fails both comparisons and comes back unchanged, and NaN bounds also get
        // past the empty-range check.
        @JvmStatic
        fun coerceDouble(value: Double, minimum: Double, maximum: Double): Double {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + "."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // Float version with the same rules, including NaN values passing through unchanged.
        @JvmStatic
        fun coerceFloat(value: Float, minimum: Float, maximum: Float): Float {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + "."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // Example: -2 in [0, 10] gives 0, and 4 in [4, 4] gives 4. Only minimum > maximum is
        // rejected.
        @JvmStatic
        fun coerceInt(value: Int, minimum: Int, maximum: Int): Int {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + "."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // Same clamping as the other overloads. The error text is assembled through StringFormats.
        @JvmStatic
        fun coerceLong(value: Long, minimum: Long, maximum: Long): Long {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    StringFormats.finishWithLong(
                        StringFormats.startWithLong(maximum, "Cannot coerce value to an empty range: maximum ", " is less than minimum "),
                        minimum,
                        '.'
                    )
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // An empty span throws before any comparison. Otherwise, for example, 12 in 0..10 gives 10
        // and -1 gives 0.
        @JvmStatic
        fun coerceLongInRange(value: Long, range: LongSpan): Long {
            val last = range.last
            val first = range.first
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            if (value < first) {
                return first
            }
            return if (value > last) last else value
        }

        // Each pair of lessThanOrEqual calls makes a strict test: start is returned only when
        // value ≤ start and not start ≤ value. When neither strict test holds, including a value
        // equal to a bound, value is returned unchanged.
        @JvmStatic
        fun coerceFloatInRange(value: Comparable<*>, range: FloatSpan): Comparable<*> {
            val end = range.endInclusive
            val start = range.start
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            if (FloatSpan.lessThanOrEqual(value, start) && !FloatSpan.lessThanOrEqual(start, value)) {
                return start
            }
            return if (FloatSpan.lessThanOrEqual(end, value) && !FloatSpan.lessThanOrEqual(value, end)) end else value
        }

        // Cancels the job found in the response's coroutine context. A context with no job fails
        // at the non-null assertion.
        @JvmStatic
        fun cancelCall(response: HttpResponseData) {
            val job = response.coroutineContext().get(JobKeys.key)
            (job!! as JobState).cancelJob()
        }

        // Character.digit accepts every Unicode decimal digit, not only ASCII. For example, '7'
        // gives 7, an Arabic-Indic seven also gives 7, and 'a' throws.
        @JvmStatic
        fun decimalDigitValue(ch: Char): Int {
            val digit = Character.digit(ch.code, 10)
            if (digit < 0) {
                throw IllegalArgumentException("Char $ch is not a decimal digit")
            }
            return digit
        }

        // The loop length comes from first. second must be at least that long, and any extra
        // entries in it are ignored. solveLeastSquares relies on this by always passing a basis
        // vector of length nVals first.
        @JvmStatic
        fun dotProduct(first: FloatArray, second: FloatArray): Float {
            val length = first.size
            var sum = 0.0f
            for (index in 0 until length) {
                sum += first[index] * second[index]
            }
            return sum
        }

        // Matches exact characters, then case-insensitive ones when ignoreCase is set. The second
        // comparison lowercases the uppercase forms to catch pairs whose uppercase forms differ.
        // For example, 'i' and 'İ' (U+0130) differ in uppercase but both lowercase to 'i'.
        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        // Prepares the statement and steps it once, so only its first step runs. The statement is
        // closed on both paths. On failure, closeFinally receives the throwable, and the original
        // exception still propagates through the finally block.
        @JvmStatic
        fun execSql(connection: SqlConnection, sql: String) {
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    CollectionUtils.closeFinally(statement, e)
                }
            }
            CollectionUtils.closeFinally(statement, null)
        }

        // Generates a sequence from the view with ViewLambdas(15), maps each element with
        // ViewLambdas(16) while dropping nulls, and takes the first result. If nothing yields a
        // NavController, an IllegalStateException names the view.
        @JvmStatic
        fun findNavController(view: View): NavController {
            val controller = SequenceOps.firstOrNull(
                SequenceOps.mapNotNull(SequenceOps.generate(ViewLambdas(15), view), ViewLambdas(16))
            ) as NavController?
            if (controller == null) {
                throw IllegalStateException("View $view does not have a NavController set")
            }
            return controller
        }
    }
}
