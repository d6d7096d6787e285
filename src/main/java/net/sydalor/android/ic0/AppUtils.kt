/*
 * Provides an abstract index-stepping base and a large set of static helpers that Kotlin and Java
 * callers use through @JvmStatic. The class side builds two-step lookahead and lookbehind from
 * findNextIndex and findPreviousIndex, where -1 means no index. The companion keeps lazily built,
 * process-wide Media3 objects under the companion lock. getDownloadCache needs
 * getDatabaseProvider, so concurrent first calls still end up with one of each. Other helpers call
 * each other: getNavType falls back to createNavType, parseCookieDate scans tokens with
 * indexOfDelimiter, logHttpError sorts codes with isClientError, both Lottie entry points build
 * tasks with createLottieTask, and ShareButton scales its size from getAdaptivePadding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.ic0

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.BlendedGallery
import com.torvalix.app.core.common.model.graphql.enums.ContainerStyle
import com.torvalix.app.core.common.model.liveblog.post.PostItemData
import com.apollographql.apollo.api.json.JsonReader.Token
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.JsonDataException
import com.google.common.base.Preconditions
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import mnn.Android.R
import net.sydalor.android.u5.d
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Subclasses supply only findNextIndex and findPreviousIndex, and the four overrides below are all
 * derived from those two.
 */
abstract class AppUtils : d {

    /**
     * Both finders must return -1 when there is no further index. b0 and z test for exactly -1, so
     * any other negative result is treated as a real index.
     */
    abstract fun findNextIndex(index: Int): Int
    abstract fun findPreviousIndex(index: Int): Int

    /**
     * F and G pass straight through, so they keep the -1 convention unchanged.
     */
    override fun F(currentIndex: Int): Int = findNextIndex(currentIndex)
    override fun G(currentIndex: Int): Int = findPreviousIndex(currentIndex)

    /**
     * Returns the next index only when another index exists after it. Example: if next(3) is 4 and
     * next(4) is 7, b0(3) is 4. If next(4) is -1, b0(3) is -1 even though index 4 exists.
     */
    override fun b0(currentIndex: Int): Int {
        val nextIndex = findNextIndex(currentIndex)
        if (nextIndex == -1) {
            return -1
        }

        val nextNextIndex = findNextIndex(nextIndex)
        if (nextNextIndex == -1) {
            return -1
        }

        return nextIndex
    }

    /**
     * Mirrors b0 going backwards. If previous(5) is 2 and previous(2) is 0, z(5) is 2. If
     * previous(2) is -1, z(5) is -1.
     */
    override fun z(currentIndex: Int): Int {
        val previousIndex = findPreviousIndex(currentIndex)
        if (previousIndex == -1) {
            return -1
        }

        val previousPreviousIndex = findPreviousIndex(previousIndex)
        if (previousPreviousIndex == -1) {
            return -1
        }

        return previousIndex
    }

    companion object {
        /**
         * Built lazily by getDatabaseProvider and also used by the download cache. The field is
         * public and mutable, so setting it to null makes the next call build a new provider.
         */
        @JvmField
        var databaseProvider: androidx.media3.database.StandaloneDatabaseProvider? = null

        /**
         * Filled on the first getPlayerConfig call. The same factory instance is then returned to
         * every caller, so a setting changed by one caller is seen by all.
         */
        @JvmField
        var playerConfig: androidx.media3.datasource.DefaultHttpDataSource.Factory? = null

        /**
         * Decided the first time the download cache is built and reused afterwards. No method here
         * resets it.
         */
        @JvmField
        var downloadDir: File? = null

        /**
         * Holds the single SimpleCache returned by getDownloadCache. Media3 allows only one
         * SimpleCache per folder, so later calls must return this instance rather than build
         * another.
         */
        @JvmField
        var downloadManager: androidx.media3.datasource.cache.SimpleCache? = null

        @JvmField
        var downloadIndex: androidx.media3.datasource.cache.CacheDataSource.Factory? = null

        @JvmField
        var currentArticle: Article? = null

        const val DEFAULT_VALUE: Int = 0

        /**
         * Returns the name unchanged when it is absent from the collection in qs0.o.a and is made
         * only of letters, digits and underscores. Otherwise it wraps the name in backticks.
         * Example: my_field stays as is, while my-field comes back enclosed in backticks.
         * isLetterOrDigit also accepts non-ASCII letters.
         */
        @JvmStatic
        fun escapeIdentifier(segment: net.sydalor.android.os0.f): String {
            val name = segment.b()
            if (name !in net.sydalor.android.qs0.o.a && name.all { it.isLetterOrDigit() || it == '_' }) {
                return segment.b()
            }
            return "`" + segment.b() + "`"
        }

        @JvmStatic
        fun joinPathSegments(pathSegments: List<net.sydalor.android.os0.f>): String {
            return buildString {
                // Joins the escaped segments with dots, adding a dot only once the builder already
                // holds text. Example: segments a and b c give a, then a dot, then b c enclosed in
                // backticks.
                pathSegments.forEach { segment ->
                    if (isNotEmpty()) append(".")
                    append(escapeIdentifier(segment))
                }
            }
        }

        /**
         * Folds two renderings that share the same tail after their own prefixes into one string
         * led by foldedPrefix. Example: lowerRendered MutableList<T>, lowerPrefix MutableList,
         * upperRendered List<T>, upperPrefix List and foldedPrefix (Mutable)List give
         * (Mutable)List<T>. If a prefix does not match, or the tails differ in more than
         * nullability, the result is null.
         */
        @JvmStatic
        fun matchFoldedPrefix(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String,
        ): String? {
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerSuffix = lowerRendered.substring(lowerPrefix.length)
                val upperSuffix = upperRendered.substring(upperPrefix.length)
                val foldedType = "$foldedPrefix$lowerSuffix"
                if (lowerSuffix == upperSuffix) return foldedType
                // Example: tails <T> and <T>? pass isNullableVariant, so the result gets a
                // trailing exclamation mark and becomes (Mutable)List<T>!.
                if (isNullableVariant(lowerSuffix, upperSuffix)) return "$foldedType!"
            }
            return null
        }

        /**
         * Three cases return true. The first is when upper equals lower after every question mark
         * is stripped from upper. The second is when upper is lower plus one trailing question
         * mark. The third is when upper is lower in parentheses followed by a question mark.
         * Examples: Int and Int? match, and () -> Unit and (() -> Unit)? match only through the
         * third rule. Int and Long do not match.
         */
        @JvmStatic
        fun isNullableVariant(lower: String, upper: String): Boolean {
            return lower == upper.replace("?", "") ||
                    (upper.endsWith("?") && lower + "?" == upper) ||
                    "($lower)?" == upper
        }

        /**
         * Returns a replacement built from wrapperFqName only when the type is nullable, is an
         * hs0.j, and has a non-null i. Every other input, including any non-nullable one, comes
         * back as the same object.
         */
        @JvmStatic
        fun mapToWrapperType(possiblyPrimitiveType: Any, isNullableType: Boolean): Any {
            if (isNullableType && possiblyPrimitiveType is net.sydalor.android.hs0.j) {
                val primitiveType = possiblyPrimitiveType.i
                if (primitiveType != null) {
                    val internalName = net.sydalor.android.ws0.b.c(primitiveType.wrapperFqName).e()
                    return net.sydalor.android.hs0.f.d(internalName)
                }
            }
            return possiblyPrimitiveType
        }

        /**
         * Picks a NavType by what typeClass implements. Parcelable is tested before Serializable,
         * so a class implementing both gets a Parcelable type. Enums get EnumType only as single
         * values; an enum with isArray set falls through to the Serializable branch, because every
         * Java enum is Serializable. A class matching none of these yields null, which getNavType
         * turns into an exception.
         */
        @JvmStatic
        fun createNavType(
            typeClass: Class<*>,
            isArray: Boolean,
        ): androidx.navigation.NavType<*>? {
            val typeArgument =
                if (Parcelable::class.java.isAssignableFrom(typeClass)) {
                    if (isArray) {
                        androidx.navigation.NavType.ParcelableArrayType(typeClass)
                    } else {
                        androidx.navigation.NavType.ParcelableType(typeClass)
                    }
                } else if (Enum::class.java.isAssignableFrom(typeClass) && !isArray) {
                    androidx.navigation.NavType.EnumType(typeClass)
                } else if (Serializable::class.java.isAssignableFrom(typeClass)) {
                    if (isArray) {
                        androidx.navigation.NavType.SerializableArrayType(typeClass)
                    } else {
                        androidx.navigation.NavType.SerializableType(typeClass)
                    }
                } else {
                    null
                }
            return typeArgument
        }

        /**
         * Scales value by the factor for mode: 0 multiplies by dp, 1 by sp, and 2 leaves it as is.
         * Example: mode 0, dp 3 and value 2.5 give 7.5. The constant -3.4028235E38f passes through
         * untouched and is also returned for any other mode, so callers can test for it.
         */
        @JvmStatic
        fun computeScaledValue(mode: Int, sp: Int, dp: Int, value: Float): Float {
            if (value == -3.4028235E38f) return -3.4028235E38f
            return when (mode) {
                0 -> value * dp
                1 -> value * sp
                2 -> value
                else -> -3.4028235E38f
            }
        }

        /**
         * Strips absolute and relative size spans from the text held in field a. Text that is not
         * Spanned, such as a plain String, keeps its content.
         */
        @JvmStatic
        fun removeSizeSpans(spannedString: net.sydalor.android.ja.a) {
            // The k and j fields are reset before any span work, so they change even when the text
            // has no spans.
            spannedString.k = -3.4028235E38f
            spannedString.j = Int.MIN_VALUE

            // Remove any spans that cause resizing.
            val text = spannedString.a
            if (text is Spanned) {
                // Spanned text that cannot be edited is first copied into a SpannableString so its
                // spans can be removed. Field b is cleared at the same moment a is replaced.
                if (text !is Spannable) {
                    spannedString.a = SpannableString.valueOf(text)
                    spannedString.b = null
                }

                // getSpans with Any::class.java returns every span over the whole text. Only the
                // two size span types are removed, so color, style and other spans survive.
                // checkNotNull throws NullPointerException if a is null.
                val spannable = Preconditions.checkNotNull(spannedString.a) as Spannable
                val spans = spannable.getSpans(0, spannable.length, Any::class.java)
                for (span in spans) {
                    if (span is AbsoluteSizeSpan ||
                        span is RelativeSizeSpan
                    ) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /**
         * Resolves an argument type string in three stages: fixed names such as integer, long[] or
         * List<String>, then reference, then a class name. A null or empty type yields StringType.
         */
        @JvmStatic
        fun getNavType(
            type: String?,
            packageName: String?,
        ): androidx.navigation.NavType<*> {
            val stringType = androidx.navigation.NavType.StringType
            val navType: androidx.navigation.NavType<*>? =
                when (type) {
                    "integer" -> androidx.navigation.NavType.IntType
                    "integer[]" -> androidx.navigation.NavType.IntArrayType
                    "List<Int>" -> androidx.navigation.NavType.e_3
                    "long" -> androidx.navigation.NavType.LongType
                    "long[]" -> androidx.navigation.NavType.LongArrayType
                    "List<Long>" -> androidx.navigation.NavType.h
                    "boolean" -> androidx.navigation.NavType.BoolType
                    "boolean[]" -> androidx.navigation.NavType.BoolArrayType
                    "List<Boolean>" -> androidx.navigation.NavType.n
                    "string" -> stringType
                    "string[]" -> androidx.navigation.NavType.StringArrayType
                    "List<String>" -> androidx.navigation.NavType.q
                    "float" -> androidx.navigation.NavType.FloatType
                    "float[]" -> androidx.navigation.NavType.FloatArrayType
                    "List<Float>" -> androidx.navigation.NavType.k
                    else -> null
                }
            if (navType != null) {
                return navType
            }
            // handle custom argument type
            if ("reference" == type) {
                return androidx.navigation.NavType.ReferenceType
            }
            if (!type.isNullOrEmpty()) {
                try {
                    // A leading dot marks a package-relative name. Example: type .model.Item[]
                    // with packageName com.app becomes com.app.model.Item[], is flagged as an
                    // array, and loses its [] suffix before Class.forName. If packageName is null,
                    // the dotted name is used as it stands.
                    var className = if (type.startsWith(".") && packageName != null) packageName + type else type
                    val isArray = type.endsWith("[]")
                    if (isArray) {
                        className = className.substring(0, className.length - 2)
                    }
                    // A class that is neither Parcelable, Serializable nor a non-array enum raises
                    // IllegalArgumentException. A class that cannot be found is rethrown as a
                    // RuntimeException wrapping the ClassNotFoundException.
                    return createNavType(Class.forName(className), isArray)
                        ?: throw IllegalArgumentException("$className is not Serializable or Parcelable.")
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }
            }
            return stringType
        }

        /**
         * Reads arguments from a Bundle. startPosition is optional and defaults to 0. data is
         * required and must be non-null; otherwise the method throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): net.sydalor.android.bs.a {
            // The class loader is set before any read so that the stored BlendedGallery can be
            // unmarshalled with this app's classes.
            bundle.classLoader = net.sydalor.android.bs.a::class.java.classLoader
            val startPosition =
                if (bundle.containsKey("startPosition")) bundle.getInt("startPosition") else 0
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on the BlendedGallery class, not on the bundle, so it gives
            // the same result on every call.
            if (!Parcelable::class.java.isAssignableFrom(BlendedGallery::class.java) &&
                !Serializable::class.java.isAssignableFrom(BlendedGallery::class.java)
            ) {
                throw UnsupportedOperationException(BlendedGallery::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // If data holds some other type, the cast throws ClassCastException instead of
            // IllegalArgumentException.
            val data = bundle.get("data") as BlendedGallery?
            if (data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return net.sydalor.android.bs.a(data, startPosition)
        }

        @Synchronized
        @JvmStatic
        fun getDatabaseProvider(context: Context): androidx.media3.database.DatabaseProvider {
            if (databaseProvider == null) {
                databaseProvider = androidx.media3.database.StandaloneDatabaseProvider(
                    context.applicationContext,
                    "exoplayer_internal.db",
                    null,
                    1
                )
            }
            return databaseProvider!!
        }

        @Synchronized
        @JvmStatic
        fun getPlayerConfig(): androidx.media3.datasource.HttpDataSource.Factory {
            if (playerConfig == null) {
                // The shared factory is configured once. It gets a fixed user agent, 8000 ms for
                // both the connect and read timeouts, and permission to follow redirects between
                // http and https.
                playerConfig = androidx.media3.datasource.DefaultHttpDataSource.Factory().apply {
                    setUserAgent("JW Player SDK for Android")
                    setConnectTimeoutMs(8000)
                    setReadTimeoutMs(8000)
                    setAllowCrossProtocolRedirects(true)
                }
            }
            return playerConfig!!
        }

        /**
         * Returns the cached instance when one is present. Otherwise it builds one SimpleCache in
         * a downloads subfolder. With NoOpCacheEvictor, entries are never removed to free space.
         * The cache index is kept through the shared getDatabaseProvider instance, which re-enters
         * the same companion lock.
         */
        @Synchronized
        @JvmStatic
        fun getDownloadCache(context: Context): androidx.media3.datasource.cache.Cache {
            val existing = downloadManager
            if (existing != null) {
                return existing
            }
            // Prefers external storage and falls back to internal storage.
            val directory = synchronized(AppUtils::class.java) {
                // The directory is chosen only on the first pass. If downloadManager is later
                // cleared, the next build reuses the same directory even if external storage has
                // since become available or gone away.
                if (downloadDir == null) {
                    downloadDir = context.getExternalFilesDir(null)
                    if (downloadDir == null) {
                        downloadDir = context.filesDir
                    }
                }
                downloadDir
            }

            val downloadingDir = File(directory, "downloads")
            val cache = androidx.media3.datasource.cache.SimpleCache(
                downloadingDir,
                androidx.media3.datasource.cache.NoOpCacheEvictor(),
                getDatabaseProvider(context)
            )
            downloadManager = cache
            return cache
        }

        /**
         * Valid element indices run from 0 to size - 1. Example: size 3 accepts 0, 1 and 2, while
         * index 3 throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Unlike checkElementIndex, this allows an index equal to size, the position just past the
         * last element. Example: size 3 accepts 0 through 3.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are checked before order. Example with size 3: from 2 and to 1 throws
         * IllegalArgumentException, from -1 throws IndexOutOfBoundsException, and from 2 to 2 is
         * accepted as an empty range.
         */
        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * When the composition local in j5.v1.a is true, returns vi.c with all four values at 1.0f
         * without reading any state. Otherwise it returns the value that hy0.e.i derives from
         * hq.a.a_4. Each branch opens its own replace group with a distinct key, so the composer
         * keeps the two paths apart between passes.
         */
        @JvmStatic
        fun getAdaptivePadding(currentComposable: androidx.compose.runtime.Composer): net.sydalor.android.vi.c {
            val one: Float = 1.0f
            val composer = currentComposable as androidx.compose.runtime.Composer
            if (composer.consume(net.sydalor.android.j5.v1.a) as Boolean) {
                composer.startReplaceGroup(-172831844)
                composer.endReplaceGroup()
                return net.sydalor.android.vi.c(one, one, one, one)
            }
            composer.startReplaceGroup(-1252497241)
            val source = net.sydalor.android.hq.a.a_4.value as net.sydalor.android.du0.k1
            val value = net.sydalor.android.hy0.e.i(net.sydalor.android.du0.m1(source), composer)
                .value as net.sydalor.android.vi.c
            composer.endReplaceGroup()
            return value
        }

        /**
         * Adds the localized by string to the front unless the byline already starts with it plus
         * a space, ignoring case. The byline is uppercased in both cases. Example with a by string
         * of By: staff writer becomes By STAFF WRITER, and by staff writer becomes BY STAFF
         * WRITER.
         */
        @JvmStatic
        fun formatByline(byline: String, currentComposable: androidx.compose.runtime.Composer): String {
            if (byline.startsWith(net.sydalor.android.tasks3.WelredorHolder.getStringResource(currentComposable, R.string.by) + " ", ignoreCase = true)) {
                val composer = currentComposable as androidx.compose.runtime.Composer
                composer.startReplaceGroup(978832074)
                composer.endReplaceGroup()
                return byline.uppercase()
            }
            val composer = currentComposable as androidx.compose.runtime.Composer
            composer.startReplaceGroup(978832654)
            val by = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composer, R.string.by)
            val formatted = by + " " + byline.uppercase()
            composer.endReplaceGroup()
            return formatted
        }

        @JvmStatic
        fun savePreference(
            preferences: SharedPreferences,
            key: String,
            value: String,
        ) {
            // apply writes the change asynchronously and returns at once. A failed disk write is
            // not reported to the caller.
            preferences.edit().putString(key, value).apply()
        }

        /**
         * Linear interpolation without clamping. t = 0 gives a and t = 1 gives b. With a = 0, b =
         * 8 and t = 0.25 the result is 2. Values of t outside 0..1 extrapolate.
         */
        @JvmStatic
        fun lerpFloat(a: Float, b: Float, t: Float): Float = t * b + (1.0f - t) * a

        /**
         * The range is inclusive, so 400 and 499 count and 500 does not.
         */
        @JvmStatic
        fun isClientError(statusCode: Int): Boolean {
            return statusCode in 400..499
        }

        @JvmStatic
        fun isBoldStyle(style: ContainerStyle): Boolean {
            return style == ContainerStyle.Style7030Bold ||
                    style == ContainerStyle.Style5050Bold ||
                    style == ContainerStyle.StyleOneColumnBold
        }

        /**
         * Parses major.minor.patch with an optional hyphen suffix and returns null for null, blank
         * or non-matching input. All three numeric parts are required, so 1.2 gives null.
         * 1.2.3-beta.1 gives major 1, minor 2, patch 3 and pre-release beta.1.
         */
        @JvmStatic
        fun parseSemanticVersion(version: String?): net.sydalor.android.pe.i? {
            if (version.isNullOrBlank()) return null
            val matcher =
                Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version)
            if (!matcher.matches()) return null

            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            // A missing suffix becomes an empty string, never null. A numeric part too large for
            // Int makes toInt throw NumberFormatException instead of returning null.
            val preRelease = if (matcher.group(4) != null) matcher.group(4) else ""

            // Note the argument order: the pre-release string is passed third and patch fourth.
            return net.sydalor.android.pe.i(major, minor, preRelease, patch)
        }

        /**
         * Casts to fe0.a, so any other ee0.b implementation fails with ClassCastException. The
         * request uses the PUT method and takes its timeout from httpTimeout on the object
         * returned by c_3.b().
         */
        @JvmStatic
        suspend fun putJson(
            httpDataSource: net.sydalor.android.ee0.b,
            url: String,
            content: JSONObject,
        ): Any? {
            val dataSource = httpDataSource as net.sydalor.android.fe0.a
            return dataSource.e(
                url,
                "PUT",
                content,
                (dataSource.c_3.b() as net.sydalor.android.xd0.b).httpTimeout,
                null
            )
        }

        /**
         * Needs the same fe0.a cast as putJson and passes null as the final argument to d.
         */
        @JvmStatic
        suspend fun requestJson(
            httpDataSource: net.sydalor.android.ee0.b,
            url: String,
        ): Any? {
            return (httpDataSource as net.sydalor.android.fe0.a).d(url, null)
        }

        /**
         * Passes headers through to g with a trailing null. The same cast requirement applies.
         */
        @JvmStatic
        suspend fun fetchJson(
            httpDataSource: net.sydalor.android.ee0.b,
            url: String,
            headers: JSONObject,
        ): Any? {
            return (httpDataSource as net.sydalor.android.fe0.a).g(url, headers, null)
        }

        /**
         * With useEnumAsAlternativeIfEmpty set, finds whichever of first or second is in set1,
         * with first winning. It then returns other if non-null, and that found value otherwise.
         * Without the flag, it adds other to set1 and returns the only element, or null when there
         * are none or several.
         */
        @JvmStatic
        fun pickSingleEnum(
            set1: Set<Enum<*>>,
            first: Enum<*>?,
            second: Enum<*>?,
            other: Enum<*>?,
            useEnumAsAlternativeIfEmpty: Boolean,
        ): Any? {
            if (useEnumAsAlternativeIfEmpty) {
                val present = if (first in set1) first else if (second in set1) second else null
                // Null is returned when the found value equals first and other equals second.
                // Example: set1 {A}, first A, second B and other B give null, while other C gives
                // C. The found value also equals first when both are null.
                if (present == first && other == second) {
                    return null
                }
                return other ?: present
            }
            // Example: set1 {A} with other A gives A. With other B it gives null, because two
            // candidates remain. An empty set1 with other null also gives null.
            val candidates = if (other != null) (set1 + other).toSet() else set1
            return candidates.singleOrNull()
        }

        /**
         * Always throws, so a call never returns normally. The message carries only the index.
         */
        @JvmStatic
        fun throwUnknownFieldIndex(index: Int) {
            throw SerializationException("An unknown field for index $index")
        }

        /**
         * Keeps a remembered MutableState for the result and a remembered task, then starts work
         * through ComposerUtils.g keyed by spec and the fixed cache key. The state is replaced
         * with a fresh ag.p whenever spec changes. The value returned right after a change is
         * therefore that fresh object until the state is written again.
         */
        @JvmStatic
        fun rememberLottieComposition(
            spec: net.sydalor.android.ag.q,
            currentComposable: androidx.compose.runtime.Composer,
        ): net.sydalor.android.ag.p {
            val composer = currentComposable as androidx.compose.runtime.Composer
            composer.c0(-1248473602)
            val retry = net.sydalor.android.ag.t(3, null, 0)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val empty = androidx.compose.runtime.Composer.Empty

            composer.c0(1388713953)
            val specChanged = composer.changed(spec)
            var resultState = composer.rememberedValue()
            // Recreated whenever spec changes, so a result loaded for an older spec is never
            // returned for a new one.
            if (specChanged || resultState == empty) {
                resultState = androidx.compose.runtime.mutableStateOf(net.sydalor.android.ag.p())
                composer.updateRememberedValue(resultState)
            }
            val result = resultState as androidx.compose.runtime.MutableState
            composer.endReplaceGroup()

            composer.c0(1388714244)
            // Uses or rather than || so that both changed calls always run and the composer's slot
            // layout is the same on every pass. The second call compares a constant, so in
            // practice only spec decides.
            val keysChanged = composer.changed(spec) or composer.changed("__LottieInternalDefaultCacheKey__")
            var task = composer.rememberedValue()
            if (keysChanged || task == empty) {
                task = createLottieTask(context, spec, "__LottieInternalDefaultCacheKey__")
                composer.updateRememberedValue(task)
            }
            composer.endReplaceGroup()

            net.sydalor.android.state3.ComposerUtils.g(
                spec, "__LottieInternalDefaultCacheKey__",
                net.sydalor.android.ag.u(retry, context, spec, result, null),
                composer
            )
            // The state is read during composition, so the caller gets whatever the state holds on
            // this pass.
            val value = result.value as net.sydalor.android.ag.p
            composer.endReplaceGroup()
            return value
        }

        @JvmStatic
        suspend fun runSuspendCall(
            store: net.sydalor.android.md.o,
            operation: String,
        ) {
            store.c(operation, net.sydalor.android.lh.a(21))
        }

        /**
         * Suspends on a Lottie task until it resolves, then may run extra loading blocks on
         * Dispatchers.IO. The block built from imageAssetsFolder runs only when the composition's
         * d is non-empty. The block built from fontAssetsFolder and fontFileExtension runs only
         * when f is non-empty. withContext waits for each block to finish, and cancelling the
         * caller cancels the wait.
         */
        @JvmStatic
        suspend fun loadLottieComposition(
            context: Context,
            spec: net.sydalor.android.ag.q,
            imageAssetsFolder: String?,
            fontAssetsFolder: String?,
            fontFileExtension: String?,
            cacheKey: String?,
        ): com.airbnb.lottie.LottieComposition {
            val task = createLottieTask(context, spec, cacheKey)
            // Waits until the task delivers a composition or fails.
            val composition = suspendCancellableCoroutine<com.airbnb.lottie.LottieComposition> { continuation ->
                task.b(net.sydalor.android.ag.r(continuation, 0))
                task.a(net.sydalor.android.ag.r(continuation, 1))
            }
            // Compositions with empty d and f never switch to the IO dispatcher.
            if (composition.d.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                withContext(
                    Dispatchers.IO,
                    com.lansano.otpublishers.headless.cmp.api.i(composition, context, imageAssetsFolder, null, 2)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            if (composition.f.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                withContext(
                    Dispatchers.IO,
                    com.lansano.otpublishers.headless.cmp.api.g(composition, context, fontAssetsFolder, fontFileExtension, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            return composition
        }

        /**
         * With the default cache key, the real key is derived from the resource id through wf.l.l.
         * Any other value, including null, is passed straight to wf.l.f. Example: spec.a of 5 with
         * the default key uses wf.l.l(5, context) as the key.
         */
        @JvmStatic
        fun createLottieTask(
            context: Context,
            spec: net.sydalor.android.ag.q,
            cacheKey: String?,
        ): com.airbnb.lottie.LottieTask<*> {
            return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                val resId = spec.a
                net.sydalor.android.wf.l.f(context, net.sydalor.android.wf.l.l(resId, context), resId)
            } else {
                net.sydalor.android.wf.l.f(context, cacheKey, spec.a)
            }
        }

        /**
         * Applies one color string to a background and another to all text and the icon tint. Each
         * value comes from s0.c, given the matching string and a built-in color: Color.TRANSPARENT
         * for the background of e, and Color.DKGRAY for the text of a, b and c and the tint of d's
         * drawable.
         */
        @JvmStatic
        fun applyColorTheme(
            viewHolder: com.lansano.otpublishers.headless.cmp.ui.tv.adapters.e,
            primaryTextColor: String,
            backgroundColor: String,
        ) {
            viewHolder.e.setBackgroundColor(net.sydalor.android.fy.s0.c(Color.TRANSPARENT, backgroundColor))
            viewHolder.b.setTextColor(net.sydalor.android.fy.s0.c(Color.DKGRAY, primaryTextColor))
            viewHolder.a.setTextColor(net.sydalor.android.fy.s0.c(Color.DKGRAY, primaryTextColor))
            viewHolder.c.setTextColor(net.sydalor.android.fy.s0.c(Color.DKGRAY, primaryTextColor))
            viewHolder.d.drawable.setTint(net.sydalor.android.fy.s0.c(Color.DKGRAY, primaryTextColor))
        }

        /**
         * Wraps source in the operator class d with a consumer built from logger and tag. It
         * differs from withRxLoggingHandler only in the event object, the number passed to lk0.p
         * and the last argument to d.
         */
        @JvmStatic
        fun withRxLogging(
            source: io.reactivex.Single<*>,
            logger: net.sydalor.android.sk0.b,
            tag: String?,
        ): io.reactivex.internal.operators.single.d<*> {
            val onEvent = net.sydalor.android.nj0.c(logger, tag, 0)
            val consumer = net.sydalor.android.lk0.p(onEvent, 11)
            return io.reactivex.internal.operators.single.d(source, consumer, 0)
        }

        @JvmStatic
        fun withRxLoggingHandler(
            source: io.reactivex.Single<*>,
            logger: net.sydalor.android.sk0.b,
            handler: kotlin.jvm.functions.Function1,
        ): io.reactivex.internal.operators.single.d<*> {
            val onEvent = net.sydalor.android.n3.w4(1, logger, handler)
            val consumer = net.sydalor.android.lk0.p(onEvent, 12)
            return io.reactivex.internal.operators.single.d(source, consumer, 1)
        }

        /**
         * Sends an error to one of five log calls. HttpException codes are split by status: 400 to
         * 499 passes 0 to nj0.e, 500 to 599 passes 1, and anything else, such as 302, passes 2.
         * IOExceptions and all other throwables go to sk0.j.b with the same fixed tag and level,
         * told apart by 9 or 10 in ad.l.
         */
        @JvmStatic
        fun logHttpError(
            throwable: Throwable,
            logger: net.sydalor.android.sk0.b,
            tag: String?,
        ) {
            when (throwable) {
                is HttpException -> {
                    val statusCode = throwable.code()
                    when {
                        isClientError(statusCode) -> {
                            com.uber.rxdogtag.p.I(logger, net.sydalor.android.nj0.e(tag, statusCode, 0))
                        }
                        statusCode in 500..599 -> {
                            com.uber.rxdogtag.p.I(logger, net.sydalor.android.nj0.e(tag, statusCode, 1))
                        }
                        else -> {
                            com.uber.rxdogtag.p.I(logger, net.sydalor.android.nj0.e(tag, statusCode, 2))
                        }
                    }
                }
                is IOException -> {
                    net.sydalor.android.sk0.j.b("Welredor", 3, net.sydalor.android.ad.l(tag, 9), throwable)
                }
                else -> {
                    net.sydalor.android.sk0.j.b("Welredor", 3, net.sydalor.android.ad.l(tag, 10), throwable)
                }
            }
        }

        // Returns the first index before limit whose character is a delimiter (when delimiters is true)
        // or a date character (when delimiters is false).
        @JvmStatic
        fun indexOfDelimiter(
            s: String,
            pos: Int,
            delimiters: Boolean,
            limit: Int,
        ): Int {
            // Scans from pos up to limit, exclusive, and returns limit when nothing matches, so
            // callers can loop while the result is below limit.
            for (i in pos until limit) {
                val c = s[i]
                // Date characters are control characters other than tab, anything from DEL
                // upwards, ASCII letters and digits, and the colon. Spaces, tabs, commas, hyphens
                // and slashes all count as delimiters.
                val isDateCharacter = (
                        (c < ' ' && c != '\t') ||
                                c >= '\u007F' ||
                                (c in '0'..'9') ||
                                (c in 'a'..'z') ||
                                (c in 'A'..'Z') ||
                                (c == ':')
                )
                // Comparing against !delimiters lets one test serve both modes. Example: in Wed,
                // 09 Jun, searching for a delimiter from index 1 returns 3 (the comma), and
                // searching for a date character from 4 returns 5 (the digit 0).
                if (isDateCharacter == !delimiters) {
                    return i
                }
            }
            return limit
        }

        /**
         * Splits value, up to limit, into runs of date characters and tries each run as a time,
         * day of month, month and year, in that order. The first run that matches a field sets it,
         * and later matches for that field are ignored. Missing or out-of-range fields make
         * require throw IllegalArgumentException.
         */
        @JvmStatic
        fun parseCookieDate(
            limit: Int,
            value: String,
        ): Long {
            var pos = indexOfDelimiter(value, 0, false, limit)
            var year = -1
            var hour = -1
            var monthDay = -1
            var monthInt = -1
            var minute = -1
            var second = -1
            val matcher = net.sydalor.android.iw0.q.n.matcher(value)
            // Each run spans from pos to the next delimiter. The matcher's region is narrowed to
            // that run, so matches() must cover the whole run.
            while (pos < limit) {
                val end = indexOfDelimiter(value, pos + 1, true, limit)

                matcher.region(pos, end)
                // Because hour is tried first, a run such as 12:30:45 is taken as the time. Once
                // hour is set, that pattern is skipped for later runs.
                when {
                    hour == -1 && matcher.usePattern(net.sydalor.android.iw0.q.n).matches() -> {
                        hour = matcher.group(1).toInt()
                        minute = matcher.group(2).toInt()
                        second = matcher.group(3).toInt()
                    }
                    monthDay == -1 && matcher.usePattern(net.sydalor.android.iw0.q.m).matches() -> {
                        monthDay = matcher.group(1).toInt()
                    }
                    monthInt == -1 && matcher.usePattern(net.sydalor.android.iw0.q.l).matches() -> {
                        val monthString = matcher.group(1).lowercase(Locale.US)
                        // The month number is the position of the lowercased text inside the
                        // pattern source of q.l, divided by 4. The calendar later receives that
                        // number minus 1.
                        monthInt = net.sydalor.android.iw0.q.l.pattern().indexOf(monthString) / 4
                    }
                    year == -1 && matcher.usePattern(net.sydalor.android.iw0.q.k).matches() -> {
                        year = matcher.group(1).toInt()
                    }
                }

                // Moves past the delimiter that ended this run to the start of the next run, or to
                // limit if no run remains.
                pos = indexOfDelimiter(value, end + 1, false, limit)
            }

            // Two-digit years map to 1970..2069.
            if (year in 70..99) {
                // Example: 95 becomes 1995 and 23 becomes 2023. Once a year is 1970 or more it is
                // outside 0..69, so the second check never undoes the first, and four-digit years
                // pass both checks unchanged.
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }

            // Years before 1601 are rejected. monthDay is only range-checked here, so a day of 31
            // in a 30-day month is caught later by the non-lenient calendar.
            require(year >= 1601)
            require(monthInt != -1)
            require(monthDay in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            val calendar = GregorianCalendar(net.sydalor.android.jw0.e.a)
            // In non-lenient mode, timeInMillis throws for invalid field combinations instead of
            // rolling them over into the next month.
            calendar.isLenient = false
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = monthInt - 1
            calendar[Calendar.DAY_OF_MONTH] = monthDay
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = second
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

        /**
         * Parses a GraphQL response and always returns an ApolloResponse, so parse failures come
         * back inside the response instead of being thrown. use closes the reader on both paths.
         */
        @JvmStatic
        fun readResponseSafely(
            reader: com.apollographql.apollo.api.json.JsonReader,
            operation: com.apollographql.apollo.api.Query<*>,
            requestUuid: UUID?,
            customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
            errorCodes: Set<Int>,
        ): com.apollographql.apollo.api.ApolloResponse<*> {
            return reader.use {
                try {
                    val response = net.sydalor.android.zw.f.x(reader, operation, requestUuid, customScalarAdapters, errorCodes)
                    // Any token left after the parsed response, such as a second JSON value, is
                    // treated as an error and handled by the catch below.
                    if (reader.peek() != Token.END_DOCUMENT) {
                        throw JsonDataException("Expected END_DOCUMENT but was ${reader.peek()}")
                    }
                    response
                } catch (error: Throwable) {
                    // Without a request id, a random one is generated so the failed response still
                    // carries an id. Errors that are not ApolloException are wrapped in
                    // ApolloNetworkException, so callers only see ApolloException types.
                    val uuid = requestUuid ?: UUID.randomUUID()
                    val exception = error as? ApolloException
                        ?: ApolloNetworkException("Error while reading JSON response", error)
                    com.apollographql.apollo.api.ApolloResponse(
                        uuid,
                        operation,
                        null,
                        null,
                        exception,
                        emptyMap(),
                        net.sydalor.android.ru.s.a,
                        true,
                    )
                }
            }
        }

        /**
         * Draws the not-found screen as a root column holding a header column and a body column.
         * The dirty mask adds bits showing whether onHomeClick changed, and the content is skipped
         * with skipToGroupEnd when nothing needs redoing. The header holds a 64 by 6 bar, a 16
         * spacer and the title. The body holds two texts with 24 spacers and a button that calls
         * onHomeClick.
         */
        @JvmStatic
        fun PageNotFoundContent(
            changed: Int,
            modifier: androidx.compose.ui.Modifier?,
            currentComposable: androidx.compose.runtime.Composer,
            onHomeClick: kotlin.jvm.functions.Function0,
        ) {
            val composer = currentComposable as androidx.compose.runtime.Composer
            composer.startRestartGroup(-1365092151)
            val dirty = changed or (if (composer.changedInstance(onHomeClick)) 4 else 2) or 0x30
            val resolvedModifier: androidx.compose.ui.Modifier?
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val colors = composer.consume(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a
                val typography = composer.consume(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a
                val horizontalPadding = (composer.consume(net.sydalor.android.xn.b.a) as net.sydalor.android.xn.a).z()
                val fillMaxSize = net.sydalor.android.layout.LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion)
                val shape = net.sydalor.android.p4.z.b_3
                val rootModifier = net.sydalor.android.b2.p.r(
                    net.sydalor.android.b2.p.e(fillMaxSize, colors.b, shape),
                    net.sydalor.android.b2.p.q(composer),
                    true
                )
                val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
                val horizontalAlignment = androidx.compose.ui.Alignment.Start

                // Root column
                val rootPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val rootKeyHash = composer.compositeKeyHashCode.hashCode()
                val rootLocalMap = composer.currentCompositionLocalMap
                val rootMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(rootModifier, composer)
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                composer.startReusableNode()
                // createNode runs only while new content is being inserted. On recomposition,
                // useNode reuses the existing node and the setters below update it in place.
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                net.sydalor.android.state3.ComposerUtils.set(rootPolicy, composer, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                net.sydalor.android.state3.ComposerUtils.set(rootLocalMap, composer, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composer, rootKeyHash, setKeyHash)
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                net.sydalor.android.state3.ComposerUtils.set(rootMaterialized, composer, setModifier)

                // Header column
                val base = androidx.compose.ui.Modifier.Companion
                val headerBackground = net.sydalor.android.b2.p.e(
                    net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(base, 1.0f), colors.e_3, shape
                )
                val headerSpacing = 16f
                val headerModifier = net.sydalor.android.layout.LayoutModifiers.padding(headerBackground, horizontalPadding, headerSpacing)
                val headerPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                val headerLocalMap = composer.currentCompositionLocalMap
                val headerMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(headerModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(headerPolicy, composer, setMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(headerLocalMap, composer, setLocalMap)
                net.sydalor.android.c3.r1.x(headerKeyHash, composer, setKeyHash, composer, applyOnSet)
                net.sydalor.android.state3.ComposerUtils.set(headerMaterialized, composer, setModifier)
                net.sydalor.android.layout.LayoutModifiers.box(
                    net.sydalor.android.b2.p.e(
                        net.sydalor.android.layout.LayoutModifiers.height(net.sydalor.android.layout.LayoutModifiers.width(base, 64f), 6f),
                        colors.K,
                        shape
                    ),
                    composer,
                    0
                )
                net.sydalor.android.layout.LayoutModifiers.spacer(net.sydalor.android.layout.LayoutModifiers.height(base, headerSpacing), composer)
                // Remembered once with no key, so the same semantics lambda is kept for the life
                // of this composition.
                var titleSemantics = composer.rememberedValue()
                if (titleSemantics == androidx.compose.runtime.Composer.Empty) {
                    titleSemantics = net.sydalor.android.gj0.q(25)
                    composer.updateRememberedValue(titleSemantics)
                }
                net.sydalor.android.l60.t1.g(
                    net.sydalor.android.q5.p.a(base, false, titleSemantics as kotlin.jvm.functions.Function1),
                    net.sydalor.android.tasks3.WelredorHolder.getStringResource(composer, R.string.page_not_found_title), null, null, typography.I(),
                    0L, 0.0f, false, true, null, null, null, composer, 100663296, 0, 3820
                )
                // Closes the header node. The body node that follows is still a child of the root,
                // which is closed only after the body.
                composer.endNode()

                // Body column
                val bodySpacing = 48f
                val bodyModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                    net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(base, 1.0f), horizontalPadding, bodySpacing
                )
                val bodyPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val bodyKeyHash = composer.compositeKeyHashCode.hashCode()
                val bodyLocalMap = composer.currentCompositionLocalMap
                val bodyMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(bodyModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(bodyPolicy, composer, setMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(bodyLocalMap, composer, setLocalMap)
                net.sydalor.android.c3.r1.x(bodyKeyHash, composer, setKeyHash, composer, applyOnSet)
                net.sydalor.android.state3.ComposerUtils.set(bodyMaterialized, composer, setModifier)
                net.sydalor.android.ix0.b.b(
                    null, net.sydalor.android.tasks3.WelredorHolder.getStringResource(composer, R.string.page_not_found_description), null,
                    typography.W(), 0L, 0.0f, false, null, false, null, null, composer, 0, 0, 4077
                )
                val sectionSpacing = 24f
                net.sydalor.android.layout.LayoutModifiers.spacer(net.sydalor.android.layout.LayoutModifiers.height(base, sectionSpacing), composer)
                net.sydalor.android.ix0.b.b(
                    null, net.sydalor.android.tasks3.WelredorHolder.getStringResource(composer, R.string.page_unavailable_navigation), null,
                    typography.W(), 0L, 0.0f, false, null, false, null, null, composer, 0, 0, 4077
                )
                net.sydalor.android.layout.LayoutModifiers.spacer(net.sydalor.android.layout.LayoutModifiers.height(base, sectionSpacing), composer)
                val buttonModifier = net.sydalor.android.layout.LayoutModifiers.q(base, 320f)
                net.sydalor.android.a60.a.a(
                    net.sydalor.android.tasks3.WelredorHolder.getStringResource(composer, R.string.page_unavailable_home), buttonModifier, false, null,
                    0L, 0L, 0L, 0L, null, 0.0f, bodySpacing, onHomeClick, composer, 48,
                    ((dirty shl 3) and 0x70) or 6, 1020
                )
                composer.endNode()
                composer.endNode()
                // When the content runs, resolvedModifier is Modifier.Companion; when it is
                // skipped, the incoming modifier is kept. Either one is handed to the restart
                // lambda below.
                resolvedModifier = base
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            // Lets the composition restart this content with the same arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(net.sydalor.android.el.b(onHomeClick, resolvedModifier, changed))
            }
        }

        /**
         * Renders a labelled share button whose width and icon size are scaled by
         * getAdaptivePadding's d value. In inspection mode they stay at 78 and 18. Example: d =
         * 1.5 gives width 117 and icon size 27, and a null d counts as 1.0. A click calls
         * onClickShare with the item data through a remembered lambda.
         */
        @JvmStatic
        fun ShareButton(
            modifier: androidx.compose.ui.Modifier?,
            data: PostItemData?,
            onClickShare: kotlin.jvm.functions.Function1,
            currentComposable: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composer = currentComposable as androidx.compose.runtime.Composer
            composer.startRestartGroup(-512875614)
            val changedWithModifier = changed or 6
            // A non-zero result means data counts as defaulted. Its instance check is then
            // skipped, and itemData becomes null inside the body whatever was passed.
            val dataDefaulted = defaults and 2
            val dirty: Int
            var itemData: PostItemData?
            if (dataDefaulted != 0) {
                dirty = changed or 0x36
                itemData = data
            } else {
                itemData = data
                dirty = changedWithModifier or (if (composer.changedInstance(data)) 32 else 16)
            }
            // Adds 256 or 128 depending on whether onClickShare is a new instance. clickChanged
            // below reads this back by masking with 0x380.
            val dirtyWithClick = dirty or (if (composer.changedInstance(onClickShare)) 256 else 128)
            val resolvedModifier: androidx.compose.ui.Modifier?
            if (composer.shouldExecute((dirtyWithClick and 0x93) != 146, dirtyWithClick and 1)) {
                if (dataDefaulted != 0) {
                    itemData = null
                }
                val inspectionMode = net.sydalor.android.j5.v1.a
                val isInspection = composer.consume(inspectionMode) as Boolean
                val width: Float
                if (!isInspection) {
                    composer.startReplaceGroup(1047785284)
                    val scale = getAdaptivePadding(composer).d
                    width = (scale ?: 1.0f) * 78
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1047785636)
                    composer.endReplaceGroup()
                    width = 78f
                }
                val base = androidx.compose.ui.Modifier.Companion
                val buttonModifier = net.sydalor.android.layout.LayoutModifiers.width(base, width)
                val label = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composer, R.string.share)
                val textStyle = (composer.consume(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a).f()
                val iconSize: Float
                if (!(composer.consume(inspectionMode) as Boolean)) {
                    composer.startReplaceGroup(1047794340)
                    val scale = getAdaptivePadding(composer).d
                    iconSize = (scale ?: 1.0f) * 18
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1047794692)
                    composer.endReplaceGroup()
                    iconSize = 18f
                }
                // Builds the share icon once and caches it.
                var shareIcon = net.sydalor.android.py.j.e_3
                // Built only while the shared field py.j.e_3 is still null, so every later
                // ShareButton in the process reuses the same vector. The path commands describe a
                // 24 by 24 image named Filled.Share.
                if (shareIcon == null) {
                    val builder = net.sydalor.android.v4.e(
                        "Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val fill = net.sydalor.android.p4.o0(net.sydalor.android.p4.r.b)
                    val path = net.sydalor.android.eg.c(2)
                    path.h(18.0f, 16.08f)
                    path.d(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                    path.f(8.91f, 12.7f)
                    path.d(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                    path.i(-0.04f, -0.47f, -0.09f, -0.7f)
                    path.g(7.05f, -4.11f)
                    path.d(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                    path.d(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                    path.i(-1.34f, -3.0f, -3.0f, -3.0f)
                    path.i(-3.0f, 1.34f, -3.0f, 3.0f)
                    path.d(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                    path.f(8.04f, 9.81f)
                    path.c(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                    path.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                    path.i(1.34f, 3.0f, 3.0f, 3.0f)
                    path.d(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                    path.g(7.12f, 4.16f)
                    path.d(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                    path.d(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                    path.d(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                    path.i(-1.31f, -2.92f, -2.92f, -2.92f)
                    path.b()
                    net.sydalor.android.v4.e.a(builder, path.b, fill)
                    shareIcon = builder.b()
                    net.sydalor.android.py.j.e_3 = shareIcon
                }
                val iconSpacing = 32f
                val colorsLocal = net.sydalor.android.vn.b.a
                val contentColor = (composer.consume(colorsLocal) as net.sydalor.android.vn.a).b
                val borderColor = (composer.consume(colorsLocal) as net.sydalor.android.vn.a).l
                val backgroundColor = (composer.consume(colorsLocal) as net.sydalor.android.vn.a).T
                val clickChanged = (dirtyWithClick and 0x380) == 256
                val invalid = composer.changedInstance(itemData) or clickChanged
                // Rebuilt when itemData is a different instance or onClickShare changed, so a
                // click always uses the latest data and callback.
                var onClick = composer.rememberedValue()
                if (invalid || onClick == androidx.compose.runtime.Composer.Empty) {
                    onClick = net.sydalor.android.lk0.c(3, onClickShare, itemData)
                    composer.updateRememberedValue(onClick)
                }
                net.sydalor.android.a60.a.a(
                    label, buttonModifier, false, shareIcon, contentColor, borderColor, 0L, backgroundColor,
                    textStyle, iconSize, iconSpacing, onClick as kotlin.jvm.functions.Function0, composer, 0, 6, 68
                )
                resolvedModifier = base
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            // Lets the composition restart this button with the same arguments.
            val scope = composer.endRestartGroup()
            // The restart lambda captures resolvedModifier, itemData, onClickShare and the
            // original changed and defaults, so a restarted pass runs with the same inputs.
            if (scope != null) {
                scope.updateScope(net.sydalor.android.b4.d(resolvedModifier, itemData, onClickShare, changed, defaults, 9))
            }
        }
    }
}
