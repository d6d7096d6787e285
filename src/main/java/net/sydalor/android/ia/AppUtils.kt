/*
 * Gathers static helpers: a sha256 pin string, override collection guarded by argument checks,
 * reflection that finds a receiver's Java class and calls its unbox-impl method, JVM-style method
 * signatures, RxJava and coroutine wiring, and Compose screens for live-blog posts, Lottie
 * animations and section titles. collectOverridesNonStatic and collectOverridesStatic delegate to
 * collectOverrides. unboxInlineValue runs through getReturnTypeOf, toJavaClass, classToJava and
 * getUnboxMethod. getFqClassName calls buildMethodSignature, and runAsync calls launchCoroutine.
 * The companion holds process-wide state: the cached AudioManager, the one-time mViewFlags lookup,
 * and the flag that drops the alpha accessors back to View.alpha.
 */
package net.sydalor.android.ia

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.AudioManager
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.text.input.internal.IndexTransformationType
import androidx.compose.foundation.text.input.internal.WedgeAffinity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.RenderMode
import com.torvalix.app.core.common.model.article.ArticleDataContainer
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.liveblog.post.PostItemData
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData
import com.torvalix.app.core.common.model.page.TitleData
import com.google.common.base.Preconditions
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.welredor.android.common.room.WelredorDb_Impl
import io.reactivex.BackpressureStrategy
import kotlin.reflect.KVariance
import mnn.Android.R
import org.json.JSONException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * Subclasses supply provideValue and resolveItem. The instance helpers below read and write only
 * the companion flags and the View they are given, so every instance shares the same fallback
 * state.
 */
abstract class AppUtils {


    abstract fun provideValue(): Any



    companion object {
        const val noFlags: Int = 0

        /**
         * Set to true after the first attempt to look up View.mViewFlags, whether or not the field
         * was found. Because of this, setViewVisibility never repeats the reflection lookup.
         */
        @JvmField
        var viewFlagsFetched = false

        /**
         * Holds the accessible mViewFlags field after a successful lookup. It stays null when the
         * lookup failed, and in that case setViewVisibility writes nothing.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Starts true. Either alpha accessor clears it the first time d7.h throws
         * NoSuchMethodError. Because it lives in the companion, from then on both accessors use
         * View.alpha directly for every instance.
         */
        @JvmField
        var alphaApiAvailable = true


        /**
         * Builds the pin as "sha256/" followed by a value derived from the certificate's encoded
         * public key. The bytes from publicKey.encoded go through l40.f.j, then .c with the
         * algorithm name "SHA-256", then .a, and the result is appended after the prefix.
         */
        @JvmStatic
        fun sha256Pin(certificate: X509Certificate): String =
            "sha256/${net.sydalor.android.l40.f.j(certificate.publicKey.encoded).c("SHA-256").a()}"


        /**
         * Validates every argument except isStaticContext. It then calls overridingUtil.h with the
         * name, both member collections, the class descriptor, and a zr0.a built from
         * errorReporter, a fresh set and isStaticContext. The set starts empty and is returned
         * after h finishes, so it holds whatever was added through that object during the call.
         * LinkedHashSet keeps insertion order and drops duplicates.
         */
        @JvmStatic
        fun collectOverrides(
            name: net.sydalor.android.os0.f?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: net.sydalor.android.pr0.e?,
            errorReporter: net.sydalor.android.bt0.k?,
            overridingUtil: net.sydalor.android.rs0.k?,
            isStaticContext: Boolean,
        ): LinkedHashSet<Any?> {
            // Indices 12 to 17 make throwNotNullError name resolveOverrides; for example, a null
            // name gives index 12 and an IllegalArgumentException naming parameter 'name'. Because
            // throwNotNullError returns Nothing, each parameter is smart-cast to non-null after
            // its check.
            if (name == null) throwNotNullError(12)
            if (membersFromSupertypes == null) throwNotNullError(13)
            if (membersFromCurrent == null) throwNotNullError(14)
            if (classDescriptor == null) throwNotNullError(15)
            if (errorReporter == null) throwNotNullError(16)
            if (overridingUtil == null) throwNotNullError(17)
            // The set is passed on only inside the zr0.a object given to h below.
            val linkedHashSet = LinkedHashSet<Any?>()
            overridingUtil.h(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor, net.sydalor.android.zr0.a(errorReporter, linkedHashSet, isStaticContext)
            )
            return linkedHashSet
        }


        /**
         * Non-static entry point. It checks the same six arguments with indices 0 to 5, which
         * throwNotNullError reports under resolveOverridesForNonStaticMembers, then delegates with
         * isStaticContext false. These checks run before collectOverrides repeats them, so a null
         * is reported against this method's name rather than resolveOverrides.
         */
        @JvmStatic
        fun collectOverridesNonStatic(
            name: net.sydalor.android.os0.f?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: net.sydalor.android.pr0.e?,
            errorReporter: net.sydalor.android.bt0.k?,
            overridingUtil: net.sydalor.android.rs0.k?,
        ): LinkedHashSet<Any?> {
            if (name == null) throwNotNullError(0)
            if (membersFromSupertypes == null) throwNotNullError(1)
            if (membersFromCurrent == null) throwNotNullError(2)
            if (classDescriptor == null) throwNotNullError(3)
            if (errorReporter == null) throwNotNullError(4)
            if (overridingUtil == null) throwNotNullError(5)
            return collectOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                false
            )
        }


        /**
         * Static entry point. It checks indices 6, 7, 9, 10 and 11, which throwNotNullError
         * reports under resolveOverridesForStaticMembers, then delegates with isStaticContext
         * true. membersFromCurrent has no check here, so a null for it reaches collectOverrides
         * and is reported there with index 14 under resolveOverrides.
         */
        @JvmStatic
        fun collectOverridesStatic(
            name: net.sydalor.android.os0.f?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: java.util.AbstractCollection<*>?,
            classDescriptor: net.sydalor.android.cs0.j?,
            errorReporter: net.sydalor.android.bt0.k?,
            overridingUtil: net.sydalor.android.rs0.k?,
        ): LinkedHashSet<Any?> {
            if (name == null) throwNotNullError(6)
            if (membersFromSupertypes == null) throwNotNullError(7)
            if (classDescriptor == null) throwNotNullError(9)
            if (errorReporter == null) throwNotNullError(10)
            if (overridingUtil == null) throwNotNullError(11)
            return collectOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                true
            )
        }


        /**
         * Assembles one reactive chain over all sources. Each source is wrapped by completable.q
         * with kf.d.a and mapped through single.f with a k80.c mapper. The list of results becomes
         * a flowable through flowable.o and is flattened by flowable.a0. That stream is filtered
         * by a predicate built around the shared counter and finished with a reducer through c.
         * With no sources, the counter starts at 0 and the list is empty.
         */
        @JvmStatic
        fun combineCompletables(vararg sources: io.reactivex.a): io.reactivex.internal.operators.flowable.z<Boolean?> {
            // Starts at the number of sources and is handed only to the mq0.a object below. That
            // one counter is therefore shared by the items from every source.
            val count = AtomicInteger(sources.size)
            val singles = ArrayList<Any?>(sources.size)
            for (source in sources) {
                val completable = io.reactivex.internal.operators.completable.q(
                    source,
                    null,
                    net.sydalor.android.kf.d.a,
                    0
                )
                val mapper = net.sydalor.android.k80.c(27)
                singles.add(io.reactivex.internal.operators.single.f(completable, mapper, 2))
            }
            // The per-source operators are only assembled here. Nothing in this method subscribes
            // to them, so no source runs until the returned flowable is subscribed.
            val fromIterable = io.reactivex.internal.operators.flowable.o(singles, 1)
            val flatMap = io.reactivex.internal.operators.flowable.a0(fromIterable, io.reactivex.f.b)
            val counter = net.sydalor.android.mq0.a(count, 9)
            val predicate = net.sydalor.android.lk0.p(counter, 9)
            val filtered: io.reactivex.f<*> = io.reactivex.internal.operators.flowable.r(flatMap, predicate, 4)
            val reducer = net.sydalor.android.n3.f3(10)
            // The cast checks that c returned a flowable.z instance. Any other operator type
            // throws ClassCastException at this point.
            return filtered.c(net.sydalor.android.lk0.p(reducer, 10)) as io.reactivex.internal.operators.flowable.z<Boolean?>
        }

        /**
         * Formats an ARGB int as a CSS-style rgba() string, with alpha scaled to 0..1 and three
         * decimals. For example, 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128/255 =
         * 0.502, so "rgba(255,0,0,0.502)". Locale.US keeps the decimal separator a dot whatever
         * the device locale is.
         */
        @JvmStatic
        fun toRgbaString(color: Int): String {
            return String.format(
                Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color),
                Color.green(color),
                Color.blue(color),
                (Color.alpha(color) / 255.toDouble())
            )
        }

        /**
         * Maps a type to a Java class through the descriptor from type.K().l(), returning null
         * when classToJava finds none. When x0.e holds for the type, it also needs an underlying
         * type from rs0.f.f for which neither x0.e nor mr0.h.F holds. Otherwise it returns null
         * even though a class was found.
         */
        @JvmStatic
        fun toJavaClass(type: net.sydalor.android.ft0.x): Class<*>? {
            val javaClass = classToJava(type.K().l())
            if (javaClass == null) return null
            if (net.sydalor.android.ft0.x0.e(type)) {
                val underlyingType = net.sydalor.android.rs0.f.f(type)
                if (underlyingType == null || net.sydalor.android.ft0.x0.e(underlyingType) ||
                    net.sydalor.android.mr0.h.F(underlyingType)
                ) {
                    return null
                }
            }

            return javaClass
        }

        /**
         * Returns null unless the descriptor is a pr0.e accepted by rs0.f.b. For such a
         * descriptor, a null from jr0.z1.j is treated as an error: au0.e0 is thrown with the
         * descriptor name and the classId from vs0.d.f in the message.
         */
        @JvmStatic
        fun classToJava(descriptor: net.sydalor.android.pr0.j?): Class<*>? {
            if (descriptor !is net.sydalor.android.pr0.e || !net.sydalor.android.rs0.f.b(descriptor)) return null
            return net.sydalor.android.jr0.z1.j(descriptor) ?: throw net.sydalor.android.au0.e0(
                "Class object for the class ${descriptor.name} cannot be found (classId=${
                    net.sydalor.android.vs0.d.f(
                        descriptor as net.sydalor.android.pr0.g
                    )
                })"
            )
        }

        /**
         * Returns the value (b) of the first header whose name (a) equals "Content-Type", ignoring
         * case, and null when none matches or the list is empty. For example, a header named
         * "content-type" with value "text/html" yields "text/html". Every element examined before
         * a match is cast to su.d, so an element of another type throws ClassCastException.
         */
        @JvmStatic
        fun findContentTypeHeader(headers: ArrayList<*>): String? {
            return headers
                .firstOrNull { header ->
                    (header as net.sydalor.android.su.d).a.equals("Content-Type", true)
                }
                ?.let { header ->
                    (header as net.sydalor.android.su.d).b
                }
        }


        /**
         * Convenience over launchCoroutine: it creates the channel through bq0.k from isConflated
         * and always passes true for isScoped.
         */
        @JvmStatic
        fun runAsync(
            scope: kotlinx.coroutines.CoroutineScope,
            coroutineContext: net.sydalor.android.pq0.i,
            isConflated: Boolean,
            block: kotlin.jvm.functions.Function2,
        ): net.sydalor.android.bq0.t {
            return launchCoroutine(
                scope,
                coroutineContext,
                net.sydalor.android.bq0.k(isConflated),
                true, block
            )
        }

        /**
         * Launches block in scope with the extra context, wrapped in bq0.v together with isScoped,
         * the channel and the dispatcher value taken from the scope. It then attaches bq0.j for
         * the channel to the job through e0. The returned bq0.t pairs the job with the channel, so
         * callers keep both the running coroutine and the channel it was given.
         */
        @JvmStatic
        fun launchCoroutine(
            scope: kotlinx.coroutines.CoroutineScope,
            context: net.sydalor.android.pq0.i,
            channel: net.sydalor.android.bq0.k,
            isScoped: Boolean,
            block: kotlin.jvm.functions.Function2,
        ): net.sydalor.android.bq0.t {
            // The value from R with CoroutineDispatcher.c_3 on the scope's context is cast to a
            // nullable dispatcher. A null passes on to bq0.v as is; any non-dispatcher value
            // throws ClassCastException.
            val handler = scope.c().R(kotlinx.coroutines.CoroutineDispatcher.c_3) as kotlinx.coroutines.CoroutineDispatcher?
            val job: kotlinx.coroutines.Job = launch(
                scope,
                context,
                null,
                net.sydalor.android.bq0.v(isScoped, channel, block, handler, null),
                2
            )
            // Attached after launch returns, so the bq0.j object is registered on this exact job
            // before the handle is returned to the caller.
            job.e0(net.sydalor.android.bq0.j(channel, 2))
            return net.sydalor.android.bq0.t(job, channel)
        }

        @JvmStatic
        fun throwNotNullError(index: Int): Nothing {
            // Index 18 uses the return-value format, which has only two %s slots, so args is sized
            // 2 for it and 3 otherwise. String.format ignores extra arguments but throws when one
            // is missing.
            val format = if (index != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            // Parameter names repeat in steps of six: 1, 7 and 13 are membersFromSupertypes, and
            // so on up to 5, 11 and 17 for overridingUtil. Indices 0, 6, 12 and 19 fall to the
            // else branch and name 'name'. For 18, the class path fills the first slot instead.
            args[0] = when (index) {
                1, 7, 13 -> "membersFromSupertypes"
                2, 8, 14 -> "membersFromCurrent"
                3, 9, 15 -> "classDescriptor"
                4, 10, 16 -> "errorReporter"
                5, 11, 17 -> "overridingUtil"
                18 -> "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> "annotationClass"
                else -> "name"
            }
            // For index 18 the slots shift: the class path is already in args[0] and the method
            // name goes here, matching the shorter format.
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Method names by range: 6 to 11 give resolveOverridesForStaticMembers, 12 to 17 give
            // resolveOverrides, and 19 and 20 give getAnnotationParameterByName. 0 to 5, and any
            // other index except 18, give resolveOverridesForNonStaticMembers.
            when (index) {
                in 6..11 -> args[2] = "resolveOverridesForStaticMembers"
                in 12..17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // Argument errors surface as IllegalArgumentException and the return-value case 18 as
            // IllegalStateException. The function never returns normally, which matches its
            // Nothing type.
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Returns null when rs0.d.o accepts the descriptor, when its l_3() container is not a
         * pr0.e, when that container's name has c set, or when a() is not an sr0.k0. Otherwise it
         * returns hy0.e.A applied to the container and the signature from buildMethodSignature
         * with flags 3 (name plus return type).
         */
        @JvmStatic
        fun getFqClassName(descriptor: net.sydalor.android.pr0.b): String? {
            if (!net.sydalor.android.rs0.d.o(descriptor)) {
                val containingClass = descriptor.l_3() as? net.sydalor.android.pr0.e
                if (containingClass != null && !containingClass.name.c) {
                    val original = descriptor.a() as? net.sydalor.android.sr0.k0
                    if (original != null) {
                        return net.sydalor.android.hy0.e.A(containingClass, buildMethodSignature(original, 3))
                    }
                }
            }
            return null
        }

        /**
         * Builds a JVM-style method descriptor: an optional name, then inside parentheses the
         * receiver type from W() (if any) and each parameter type from P(), all mapped by fy.s0.t
         * with hs0.t.k and ot0.c.b, then an optional return type. Bit 1 of flags adds the return
         * type and bit 2 adds the name. So 3 adds both and 0 gives only the parenthesised list.
         * For example, a two-parameter constructor under flags 3 gives "<init>(" + both mapped
         * types + ")V".
         */
        @JvmStatic
        fun buildMethodSignature(f: net.sydalor.android.pr0.t, flags: Int): String {
            val withReturnType = (flags and 1) != 0
            val withName = (flags and 2) != 0
            val builder = StringBuilder()
            // Constructors (pr0.i) take the JVM name <init>. Any other descriptor is cast to sr0.l
            // for its name, so a non-constructor that is not an sr0.l throws ClassCastException
            // here.
            if (withName) {
                builder.append(
                    when (f) {
                        is net.sydalor.android.pr0.i -> "<init>"
                        else -> (f as net.sydalor.android.sr0.l).name.b()
                    }
                )
            }
            builder.append("(")

            val ex = f.W()
            val typeMapping = net.sydalor.android.ot0.c.b
            // The extension receiver is written before the declared parameters, so in the
            // signature it reads as an extra first parameter.
            if (ex != null) {
                builder.append(
                    net.sydalor.android.fy.s0.t(ex.type, net.sydalor.android.hs0.t.k, typeMapping)
                        as net.sydalor.android.hs0.k
                )
            }

            for (parameter in f.P()) {
                val parameterType = (parameter as net.sydalor.android.sr0.r0).type
                builder.append(
                    net.sydalor.android.fy.s0.t(parameterType, net.sydalor.android.hs0.t.k, typeMapping)
                        as net.sydalor.android.hs0.k
                )
            }
            builder.append(")")
            // A constructor always gets V. Otherwise V is written only when mr0.h.D matches the
            // return type against mr0.m.d, x0.e does not hold for it, and f is not an sr0.i0.
            // Every other case writes the mapped return type. f.g() is force-unwrapped, so a null
            // return type throws NullPointerException when bit 1 is set.
            if (withReturnType) {
                if (f !is net.sydalor.android.pr0.i) {
                    if (net.sydalor.android.mr0.h.D(f.g()!!, net.sydalor.android.mr0.m.d)) {
                        if (!net.sydalor.android.ft0.x0.e(f.g()!!) && f !is net.sydalor.android.sr0.i0) {
                            builder.append("V")
                        } else {
                            builder.append(
                                net.sydalor.android.fy.s0.t(f.g()!!, net.sydalor.android.hs0.t.k, typeMapping)
                                    as net.sydalor.android.hs0.k
                            )
                        }
                    } else {
                        builder.append(
                            net.sydalor.android.fy.s0.t(f.g()!!, net.sydalor.android.hs0.t.k, typeMapping)
                                as net.sydalor.android.hs0.k
                        )
                    }
                } else {
                    builder.append("V")
                }
            }
            return builder.toString()
        }



        /**
         * Cache read and written by getAudioManager. On the background-looper path,
         * getAudioManager returns whatever this field holds once conditionVariable.b() returns.
         */
        @JvmField
        var audioManager: AudioManager? = null

        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val appContext = context.applicationContext
            if (appContext != null) {
                audioManager = null
            }
            val current = audioManager
            if (current != null) {
                return current
            }
            // Looper.myLooper() is null on a plain thread without a looper. Such a thread takes
            // the direct path below, just like the main thread.
            val mLooper = Looper.myLooper()
            if (mLooper != null && mLooper != Looper.getMainLooper()) {
                val conditionVariable = net.sydalor.android.ka.k()
                net.sydalor.android.ka.b.e().execute(
                    net.sydalor.android.ha0.q(
                        7,
                        appContext,
                        conditionVariable
                    )
                )
                conditionVariable.b()
                // checkNotNull throws NullPointerException when the field is still null at this
                // point, instead of returning null to the caller.
                return Preconditions.checkNotNull(audioManager)
            }
            audioManager = appContext.getSystemService("audio") as AudioManager
            return Preconditions.checkNotNull(audioManager)
        }


        /**
         * Avoids wrapping when either side is empty by returning the other side unchanged; only
         * two non-empty scopes are combined into a qr0.h, first then second. When both are empty,
         * second is returned.
         */
        @JvmStatic
        fun mergeScopes(first: net.sydalor.android.qr0.g, second: net.sydalor.android.qr0.g): net.sydalor.android.qr0.g =
            when {
                first.isEmpty() -> second
                second.isEmpty() -> first
                else -> net.sydalor.android.qr0.h(arrayOf(first, second))
            }


        /**
         * Returns caller unchanged only when all of these hold: rs0.f.a rejects the descriptor, no
         * parameter type passes rs0.f.c, and the return type from g() is null or fails rs0.f.c. In
         * addition, either caller must be a kr0.d, or the receiver type from getReturnTypeOf must
         * be absent or fail rs0.f.c. Every other case wraps caller in kr0.u with the descriptor
         * and isMapVoid.
         */
        @JvmStatic
        fun wrapIfNeeded(
            caller: net.sydalor.android.kr0.e,
            descriptor: net.sydalor.android.pr0.c,
            isMapVoid: Boolean,
        ): net.sydalor.android.kr0.e {
            val isFlexibleType: Boolean
            if (!net.sydalor.android.rs0.f.a(descriptor)) {
                // Checked only when rs0.f.a has not already forced wrapping. A single matching
                // parameter is enough.
                val parameters = descriptor.P()
                isFlexibleType = parameters.any {
                    net.sydalor.android.rs0.f.c((it as net.sydalor.android.sr0.r0).type)
                }
            } else {
                isFlexibleType = true
            }
            if (isFlexibleType) {
                return net.sydalor.android.kr0.u(caller, descriptor, isMapVoid)
            }
            val returnType = descriptor.g()
            if ((returnType == null || !net.sydalor.android.rs0.f.c(returnType)) &&
                (caller is net.sydalor.android.kr0.d ||
                    getReturnTypeOf(descriptor)?.let { net.sydalor.android.rs0.f.c(it) } != true)
            ) {
                return caller
            }
            return net.sydalor.android.kr0.u(caller, descriptor, isMapVoid)
        }


        /**
         * Decides from the theme's primary text color: dark text is read as a light background.
         * The weighted brightness 0.299 R + 0.587 G + 0.114 B, divided by 255, is subtracted from
         * 1. Black text gives 1.0 >= 0.5 and returns true; white text gives 0.0 and returns false.
         * Alpha is ignored, and a resolved value of 0 returns false without the calculation.
         */
        @JvmStatic
        fun isLightBackground(context: Context): Boolean {
            val color =
                net.sydalor.android.vf.a.c(
                    context,
                    null,
                    android.R.attr.textColorPrimary,
                    null,
                    10
                )
            if (color == 0) return false
            return 1.0 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
                color
            )) / 255.0 >= 0.5
        }


        /**
         * Turns a database query into a Flowable. bl0.b.q builds a callable from the database, the
         * interruptible flag, the table names and computeFunction, and bf.l wraps it as a source.
         * Observable.create then runs an emitter built from db.l() and that source.
         * BackpressureStrategy.LATEST keeps only the newest pending item when the subscriber is
         * slower than the emissions, dropping older ones.
         */
        @JvmStatic
        fun createFlowable(
            db: net.sydalor.android.md.w,
            interruptible: Boolean,
            tableNames: Array<out String>,
            computeFunction: kotlin.jvm.functions.Function1,
        ): io.reactivex.f<Any?> {
            val callable =
                net.sydalor.android.bl0.b.q(
                    db,
                    interruptible,
                    tableNames,
                    computeFunction
                )
            val source = net.sydalor.android.bf.l(callable, 5)
            val queryContext = db.l()
            val createFlowable =
                io.reactivex.Observable.create(com.pubmatic.sdk.common.ctaoverlay.a(21, queryContext, source))
            return createFlowable.toFlowable(BackpressureStrategy.LATEST)
        }

        /**
         * Wraps type in a gr0.a0 together with KVariance.INVARIANT, the variance of a type
         * argument declared with neither in nor out.
         */
        @JvmStatic
        fun toInvariantProjection(type: net.sydalor.android.gr0.x): net.sydalor.android.gr0.a0 =
            net.sydalor.android.gr0.a0(KVariance.INVARIANT, type)

        /**
         * Looks up the declared no-argument method named unbox-impl, the JVM name of an inline
         * class's unboxing accessor. getDeclaredMethod does not search superclasses. A missing
         * method becomes au0.e0, naming both the class and the descriptor being called.
         */
        @JvmStatic
        fun getUnboxMethod(box: Class<*>, descriptor: net.sydalor.android.pr0.c): Method {
            try {
                // The empty array spreads to no parameter types, which selects the no-argument
                // overload.
                return box.getDeclaredMethod("unbox-impl", *emptyArray<Class<*>>())
            } catch (e: NoSuchMethodException) {
                throw net.sydalor.android.au0.e0("No unbox method found in inline class: $box (calling $descriptor)")
            }
        }

        /**
         * Returns a receiver type, not the declared return type. It takes the extension receiver's
         * type when there is one. Otherwise, with a dispatch receiver, it takes that receiver's
         * type for a pr0.i, or the containing pr0.e class's o() for other descriptors. It returns
         * null when there is no receiver or the container is not a pr0.e. unboxInlineValue uses
         * the result to pick the class whose unbox-impl is called, and wrapIfNeeded tests it with
         * rs0.f.c.
         */
        @JvmStatic
        fun getReturnTypeOf(descriptor: net.sydalor.android.pr0.c): net.sydalor.android.ft0.x? {
            val extensionReceiver = descriptor.W()
            val dispatchReceiver = descriptor.T()

            if (extensionReceiver != null) {
                return extensionReceiver.type
            }
            if (dispatchReceiver != null) {
                if (descriptor is net.sydalor.android.pr0.i) {
                    return dispatchReceiver.type
                }
                val containingClass = descriptor.l_3() as? net.sydalor.android.pr0.e
                if (containingClass != null) {
                    return containingClass.o()
                }
            }
            return null
        }


        /**
         * Wraps an object built from db and callable in a single.b operator and returns it;
         * nothing here subscribes to it.
         */
        @JvmStatic
        fun createSingle(
            db: WelredorDb_Impl,
            callable: kotlin.jvm.functions.Function1,
        ): io.reactivex.internal.operators.single.b<Any?> {
            return io.reactivex.internal.operators.single.b(
                com.pubmatic.sdk.common.ctaoverlay.a(26, db, callable),
                0
            )
        }


        /**
         * Checks its arguments with indices 19 and 20, which are reported under
         * getAnnotationParameterByName. Returns null unless A() on the annotation class has
         * exactly one element, so with zero or several elements the name is never compared.
         * Otherwise it returns the first parameter of that element whose name equals name, or null
         * when none does.
         */
        @JvmStatic
        fun findParamByName(
            name: net.sydalor.android.os0.f?,
            annotationClass: net.sydalor.android.pr0.e?,
        ): net.sydalor.android.sr0.q0? {
            if (name == null) throwNotNullError(19)
            if (annotationClass == null) throwNotNullError(20)
            val constructors = annotationClass.A()
            if (constructors.size != 1) {
                return null
            }
            return (constructors.single() as net.sydalor.android.sr0.s).P().firstOrNull { parameter ->
                (parameter as net.sydalor.android.sr0.l).name == name
            }
        }


        /**
         * Returns "<name> value: <value>" through string templates, so a null name prints as
         * "null". For example, name "width" and value 12 give "width value: 12".
         */
        @JvmStatic
        fun formatValue(value: Any, name: String?): String {
            val m = "$name value: $value"
            return m
        }


        /**
         * Returns value unchanged when the descriptor is a pr0.k0 accepted by rs0.f.d. Otherwise
         * it takes the receiver type from getReturnTypeOf and that type's class from toJavaClass.
         * When both exist, it calls the class's unbox-impl on value through reflection and returns
         * the result. A missing type or class leaves value as it was.
         */
        @JvmStatic
        fun unboxInlineValue(value: Any?, descriptor: net.sydalor.android.pr0.c): Any? {
            var value = value
            if (descriptor !is net.sydalor.android.pr0.k0 ||
                !net.sydalor.android.rs0.f.d(descriptor as net.sydalor.android.pr0.s0)
            ) {
                val type = getReturnTypeOf(descriptor)
                if (type != null) {
                    val javaClass = toJavaClass(type)

                    if (null != javaClass) {
                        // Method.invoke wraps an exception thrown by unbox-impl in
                        // InvocationTargetException, and a value of the wrong class fails with
                        // IllegalArgumentException; neither is caught here. A missing unbox-impl
                        // surfaces as au0.e0 from getUnboxMethod.
                        value = getUnboxMethod(javaClass, descriptor).invoke(value)
                    }
                }
                return value
            }

            return value
        }


        /**
         * Appends the exception's toString() directly after message, with no separator, and passes
         * the text to OTLogger.d with the given tag and level. For example, "Parse failed: " with
         * an exception whose message is "bad" gives "Parse failed: org.json.JSONException: bad".
         */
        @JvmStatic
        fun logJsonError(message: String, exception: JSONException, level: Int, tag: String) {
            StringBuilder().run {
                append(message)
                append(exception)
                OTLogger.d(tag, level, toString())
            }
        }


        // Maps an offset through the field's output transformation and picks the wedge side
        // from the direction the cursor is moving in.
        @JvmStatic
        fun transformOffset(
            offset: Int,
            previousOffset: Int,
            state: net.sydalor.android.c3.a2,
        ): Long {
            // The result packs two 32-bit halves. This case and Deletion build it directly, with
            // an offset in the high half and all ones in the low half. For example, offset -1 with
            // previousOffset 5 gives 0x00000005FFFFFFFF.
            if (offset == -1) {
                return (previousOffset.toLong() shl 32) or (0xffffffffL and -1L)
            }
            // An offset equal to previousOffset counts as moving backward, which picks the End
            // side in the Untransformed case.
            val isMovingForward = offset > previousOffset
            val stateHolder = state.d_3
            val layout = stateHolder?.value as net.sydalor.android.c3.x1?
            val mapping: net.sydalor.android.c3.j0? = layout?.b
            // When there is no layout or no mapping, the source range is built from offset to
            // offset with s5.u.b.
            val sourceRange = if (mapping != null) {
                mapping.a(offset, false)
            } else {
                net.sydalor.android.s5.u.b(offset, offset)
            }
            // Ranges are packed longs with the start in the high 32 bits and the end in the low 32
            // bits, as the shr 32 and and 0xffffffffL reads below show.
            val transformedRange = state.f(sourceRange)
            // The case depends on whether z0.d holds for the source range and for the transformed
            // range. Both gives Untransformed, neither gives Replacement, only the source gives
            // Insertion, and only the transformed range gives Deletion.
            val type = if (net.sydalor.android.s5.z0.d(sourceRange) && net.sydalor.android.s5.z0.d(transformedRange)) {
                IndexTransformationType.Untransformed
            } else if (!net.sydalor.android.s5.z0.d(sourceRange) && !net.sydalor.android.s5.z0.d(transformedRange)) {
                IndexTransformationType.Replacement
            } else if (net.sydalor.android.s5.z0.d(sourceRange) && !net.sydalor.android.s5.z0.d(transformedRange)) {
                IndexTransformationType.Insertion
            } else {
                IndexTransformationType.Deletion
            }
            return when (type) {
                IndexTransformationType.Untransformed -> net.sydalor.android.bl0.b.k(
                    offset,
                    if (isMovingForward) WedgeAffinity.Start else WedgeAffinity.End
                )
                // Deletion ignores the direction and uses the same packing as the -1 case, with
                // offset in the high half.
                IndexTransformationType.Deletion -> (offset.toLong() shl 32) or (0xffffffffL and -1L)
                // Replacement jumps over the whole transformed range in the direction of travel.
                // For example, a range from 3 to 7 gives 7 with Start when moving forward and 3
                // with End when moving backward.
                IndexTransformationType.Replacement -> if (isMovingForward) {
                    net.sydalor.android.bl0.b.k((transformedRange and 0xffffffffL).toInt(), WedgeAffinity.Start)
                } else {
                    net.sydalor.android.bl0.b.k((transformedRange shr 32).toInt(), WedgeAffinity.End)
                }
                // For an insertion, moving forward from the range start stays on offset with
                // Start; otherwise it jumps to the range end with End. Moving backward mirrors
                // this: at the range end it stays on offset with End, otherwise it jumps to the
                // start with Start.
                IndexTransformationType.Insertion -> if (isMovingForward) {
                    if (offset == (transformedRange shr 32).toInt()) {
                        net.sydalor.android.bl0.b.k(offset, WedgeAffinity.Start)
                    } else {
                        net.sydalor.android.bl0.b.k((transformedRange and 0xffffffffL).toInt(), WedgeAffinity.End)
                    }
                } else {
                    if (offset == (transformedRange and 0xffffffffL).toInt()) {
                        net.sydalor.android.bl0.b.k(offset, WedgeAffinity.End)
                    } else {
                        net.sydalor.android.bl0.b.k((transformedRange shr 32).toInt(), WedgeAffinity.Start)
                    }
                }
            }
        }

        /**
         * Drops one leading "By " in any case and compares the rest, ignoring case, with the two
         * agency names. For example, "by Sample Wire Service" becomes "Sample Wire Service" and
         * returns true. No trimming is done, so extra spaces or trailing text make the match fail.
         */
        @JvmStatic
        fun isAgencyByline(byline: String): Boolean {
            var name = byline
            if (name.startsWith("By ", true)) {
                name = name.substring(3)
            }
            return name.equals("A SAMPLE WIRE SERVICE", ignoreCase = true) ||
                name.equals("SAMPLE WIRE SERVICE", ignoreCase = true)
        }

        // Loads the article for the requested tab; when the tab is not part of the article,
        // it loads again without a tab and clears the selection.
        @JvmStatic
        suspend fun loadArticleForTab(
            tabId: String?,
            loadArticle: suspend (String?) -> net.sydalor.android.wg.j,
        ): net.sydalor.android.wg.j {
            val result = loadArticle(tabId)
            // A result other than wg.i, or a wg.i whose a is null, is returned as loaded, without
            // any tab check.
            if (result !is net.sydalor.android.wg.i) {
                return result
            }
            val container = result.a as ArticleDataContainer? ?: return result
            // A null or empty tabId skips the tab check and is copied into selectedTabId as is, so
            // selectedTabId can end up null or empty.
            if (!tabId.isNullOrEmpty()) {
                val tabs = container.tabs
                // A null or empty tab list counts as not containing the tab, so it also triggers
                // the second load.
                val hasTab = tabs != null && !tabs.isEmpty() && tabs.any { tab: TabItemData -> tab.id == tabId }
                if (!hasTab) {
                    // At most two loads happen. The fallback result is returned as it is when it
                    // is not a wg.i or when its container is null.
                    val fallback = loadArticle(null)
                    if (fallback is net.sydalor.android.wg.i) {
                        val fallbackContainer = fallback.a
                        if (fallbackContainer != null) {
                            // The selection is set to the empty string here rather than to null.
                            return net.sydalor.android.wg.i(
                                (fallbackContainer as ArticleDataContainer).copy(selectedTabId = ""),
                                2
                            )
                        }
                    }
                    return fallback
                }
            }
            return net.sydalor.android.wg.i(container.copy(selectedTabId = tabId), 2)
        }


        /**
         * Only ever adds UNDERLINE_TEXT_FLAG. The flag is set when properties is null or its c is
         * true. When c is false, the existing paint flags are left as they are, not cleared.
         */
        @JvmStatic
        fun setUnderline(tv: TextView, properties: com.lansano.otpublishers.headless.UI.UIProperty.n?) {
            if (properties != null) {
                if (properties.c) {
                    tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            } else {
                // Default to underline if no properties are provided
                tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }


        /**
         * Lays out one post as a column with several parts in order. First comes a gb0.a element,
         * used only when the post has a timestamp, headline or byline. Next is a header row with
         * the timestamp and, for live blogs with tabs, the tab strip. Then comes the headline,
         * followed by a byline row holding the linked author byline and the ic0.b.b item. Every
         * group and node opened here is closed in the same order on all branches, so slot-table
         * keys line up between compositions.
         */
        @JvmStatic
        fun PostItemView(
            data: PostItemData,
            modifier: androidx.compose.ui.Modifier?,
            isLiveBlog: Boolean,
            onCarouselItemClicked: kotlin.jvm.functions.Function1,
            onTabSelected: kotlin.jvm.functions.Function1,
            onAuthorClicked: kotlin.jvm.functions.Function1,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1928759568)
            // Each argument has a three-bit slot starting at bit 1, set to 0b100 when its value
            // differs from the last composition and 0b010 when it is the same. The values are data
            // 4/2, isLiveBlog 256/128, onCarouselItemClicked 2048/1024, onTabSelected 16384/8192
            // and onAuthorClicked 131072/65536. The modifier slot is always 0x30.
            val dirty = changed or (if (composerImpl.changedInstance(data)) 4 else 2) or 0x30 or
                (if (composerImpl.changed(isLiveBlog)) 256 else 128) or
                (if (composerImpl.changedInstance(onCarouselItemClicked)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onTabSelected)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onAuthorClicked)) 131072 else 65536)
            // 0x12493 masks bit 0 and the middle bit of each slot. The body is skipped only when
            // the masked value equals 74898, meaning bit 0 is clear and every slot reads same. For
            // example, if only isLiveBlog changed, its slot holds 256, bit 7 is clear, the masked
            // value is 74770, and the body runs.
            val resultModifier: androidx.compose.ui.Modifier?
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                // Every modifier built in the body starts from Modifier.Companion.
                val baseModifier = androidx.compose.ui.Modifier.Companion
                // The outer column fills the width and takes padding from the z() value of the
                // xn.b.a dimensions local.
                val columnModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                    net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(baseModifier, 1.0f),
                    (composerImpl.consume(net.sydalor.android.xn.b.a) as net.sydalor.android.xn.a).z(),
                    0.0f,
                    2
                )
                val columnPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start,
                    composerImpl,
                    0
                )
                // Node setup order: after startReusableNode, the measure policy, resolved locals,
                // composite key hash and materialized modifier are set before any children.
                // createNode runs on first insertion and useNode when the existing node is reused.
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedColumn = net.sydalor.android.ui.ComposedModifierFactory.materialize(columnModifier, composerImpl)
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, setCompositeKeyHash)
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                net.sydalor.android.state3.ComposerUtils.set(materializedColumn, composerImpl, setModifier)
                composerImpl.startReplaceGroup(-2101070645)
                // When timestamp, headline and byline are all null, an empty group with its own
                // key stands in for the gb0.a element. Switching between the two cases changes the
                // group key, which keeps the slot table consistent.
                if (data.postedTimestamp == null && data.headline == null && data.authorByline == null) {
                    composerImpl.startReplaceGroup(-390325017)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-387886991)
                    // The gb0.a element sits above the header row inside the column, with 36 of
                    // padding from LayoutModifiers.padding.
                    net.sydalor.android.gb0.a.a(
                        net.sydalor.android.layout.LayoutModifiers.padding(baseModifier, 0.0f, 0.0f, 0.0f, 36f, 7),
                        false,
                        composerImpl,
                        6,
                        2
                    )
                    composerImpl.endReplaceGroup()
                }
                val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
                val rowArrangement = androidx.compose.foundation.layout.Arrangement.Start
                // The header row lays out from the start and centers the timestamp and tabs
                // vertically.
                val headerRowPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(rowArrangement, rowAlignment, composerImpl, 48)
                val headerHashCode = composerImpl.compositeKeyHashCode.hashCode()
                val headerLocalMap = composerImpl.currentCompositionLocalMap
                val materializedHeader = net.sydalor.android.ui.ComposedModifierFactory.materialize(baseModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(headerRowPolicy, composerImpl, setMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(headerLocalMap, composerImpl, setLocalMap)
                net.sydalor.android.c3.r1.x(
                    headerHashCode,
                    composerImpl,
                    setCompositeKeyHash,
                    composerImpl,
                    applyCompositeKeyHash
                )
                net.sydalor.android.state3.ComposerUtils.set(materializedHeader, composerImpl, setModifier)
                val timestamp = data.postedTimestamp
                // The group is opened in either branch and closed once after the if. The two keys
                // differ by one so the branches stay distinct.
                if (timestamp == null) {
                    composerImpl.startReplaceGroup(1460862240)
                } else {
                    composerImpl.startReplaceGroup(1460862241)
                    net.sydalor.android.rv.c.c(timestamp.toLong(), null, composerImpl, 0)
                }
                composerImpl.endReplaceGroup()
                val empty = androidx.compose.runtime.Composer.Empty
                // Tabs appear only for live blogs that carry tabs. A non-live post opens a group
                // here, and the shared endReplaceGroup after the if closes it.
                if (isLiveBlog) {
                    composerImpl.startReplaceGroup(739865133)
                    val tabs = data.tabs
                    if (tabs == null) {
                        composerImpl.startReplaceGroup(1461008994)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1461008995)
                        val tabsModifier = net.sydalor.android.layout.LayoutModifiers.padding(baseModifier, 8f, 0.0f, 2)
                        // (0xe000 and dirty) == 16384 reads onTabSelected's slot as changed. The
                        // remembered am.b handler is rebuilt when either the tabs instance or
                        // onTabSelected changes. rememberedValue returns Composer.Empty when
                        // nothing has been stored yet.
                        val tabsChanged = composerImpl.changedInstance(tabs) or ((0xe000 and dirty) == 16384)
                        var onTabClicked = composerImpl.rememberedValue()
                        if (tabsChanged || onTabClicked === empty) {
                            onTabClicked = net.sydalor.android.am.b(tabs, onTabSelected, 2)
                            composerImpl.updateRememberedValue(onTabClicked)
                        }
                        net.sydalor.android.tw0.g.h(
                            tabsModifier, null, null, null, null, null, false, null,
                            onTabClicked as kotlin.jvm.functions.Function1, composerImpl, 6, 510
                        )
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.startReplaceGroup(1458116323)
                }
                composerImpl.endReplaceGroup()
                // Closes the header row node, so the headline that follows is a direct child of
                // the outer column.
                composerImpl.endNode()
                val headline = data.headline
                if (headline == null) {
                    composerImpl.startReplaceGroup(-386567477)
                } else {
                    composerImpl.startReplaceGroup(-386567476)
                    // The whole branch is skipped when headline is null. Otherwise the text is
                    // drawn with the u() style and the theme's l color.
                    val headlineText = net.sydalor.android.s5.u.h(headline, null, 6)
                    val headlineStyle = (composerImpl.consume(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a).u()
                    val headlineColor = (composerImpl.consume(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).l
                    val accentColor = net.sydalor.android.vn.e.k
                    net.sydalor.android.l60.t1.g(
                        null, null, headlineText, null, headlineStyle, headlineColor, 0.0f, false, false, null,
                        net.sydalor.android.p4.r(accentColor), null, composerImpl, 0, 6, 3019
                    )
                }
                composerImpl.endReplaceGroup()
                // The byline row uses the same node setup as the header row, with 12 of padding.
                // It holds both the author byline and the ic0.b.b item.
                val bylineRowModifier = net.sydalor.android.layout.LayoutModifiers.padding(baseModifier, 0.0f, 12f, 1)
                val bylineRowPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(rowArrangement, rowAlignment, composerImpl, 48)
                val bylineHashCode = composerImpl.compositeKeyHashCode.hashCode()
                val bylineLocalMap = composerImpl.currentCompositionLocalMap
                val materializedByline = net.sydalor.android.ui.ComposedModifierFactory.materialize(bylineRowModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(bylineRowPolicy, composerImpl, setMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(bylineLocalMap, composerImpl, setLocalMap)
                net.sydalor.android.c3.r1.x(
                    bylineHashCode,
                    composerImpl,
                    setCompositeKeyHash,
                    composerImpl,
                    applyCompositeKeyHash
                )
                net.sydalor.android.state3.ComposerUtils.set(materializedByline, composerImpl, setModifier)
                val authorByline = data.authorByline
                if (authorByline == null) {
                    composerImpl.startReplaceGroup(-1103780972)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1103780971)
                    if (!(1.0f > 0.0)) {
                        net.sydalor.android.k2.a.a("invalid weight; must be greater than zero")
                    }
                    val bylineModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                        androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true),
                        0.0f,
                        0.0f,
                        8f,
                        0.0f,
                        11
                    )
                    val authors = data.authors
                    val isLightTheme = (composerImpl.consume(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).a_4
                    val builder = StringBuilder(16)
                    // Link ranges are collected here and turned into annotations only after every
                    // author has been scanned.
                    val spans = ArrayList<net.sydalor.android.s5.e>()

                    // The visible text is the upper-cased byline, while link ranges are found in
                    // the original authorByline with a case-insensitive indexOf. The offsets line
                    // up only as long as upper-casing keeps the length the same.
                    val str = authorByline.uppercase()
                    builder.append(str)

                    // An author becomes a link only when url, graphqlPath and graphqlQueryType are
                    // all non-empty and the name occurs in the byline; only the first occurrence
                    // is linked. For example, byline "By Staff Writer" with author "Staff Writer"
                    // gives start 3 and end 3 + 12 = 15.
                    authors?.forEach { author ->
                        if (!author.url.isNullOrEmpty() && !author.graphqlPath.isNullOrEmpty() && !author.graphqlQueryType.isNullOrEmpty()) {
                            val start = authorByline.indexOf(author.name, 0, true)

                            if (start != -1) {
                                val charCount = author.name.length + start
                                // The link color follows the theme flag a_4: vn.e.l when it is
                                // true, vn.e.m otherwise. The el.d0 click handler carries
                                // onAuthorClicked and this author.
                                val link = net.sydalor.android.s5.v(
                                    author.name,
                                    net.sydalor.android.s5.x0(
                                        net.sydalor.android.s5.r0(
                                            if (isLightTheme) net.sydalor.android.vn.e.l else net.sydalor.android.vn.e.m,
                                            0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                            net.sydalor.android.d6.k.c, null, 61438
                                        ),
                                        null,
                                        null,
                                        null
                                    ),
                                    net.sydalor.android.el.d0(2, onAuthorClicked, author)
                                )
                                val span = net.sydalor.android.s5.e(start, charCount, 8, link)
                                spans.add(span)
                            }
                        }
                    }

                    val bylineText = builder.toString()
                    val annotations = ArrayList<Any?>(spans.size)
                    val size = spans.size
                    // Each span is finished against the full text length through a(builder.length)
                    // before it is handed to s5.i with the text.
                    for (index in 0 until size) {
                        annotations.add(spans[index].a(builder.length))
                    }
                    val annotatedByline = net.sydalor.android.s5.i(bylineText, annotations)
                    val bylineStyle = (composerImpl.consume(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a).q()
                    val bylineColor = (composerImpl.consume(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).l
                    val accentColor = net.sydalor.android.vn.e.k
                    net.sydalor.android.lx.d.d(
                        authorByline, bylineModifier, annotatedByline, null, bylineStyle, bylineColor, 0.0f, false,
                        false, false, net.sydalor.android.p4.r(accentColor), null, composerImpl, 0, 48, 6088
                    )
                    composerImpl.endReplaceGroup()
                }
                // (dirty and 0x1c00) == 2048 reads onCarouselItemClicked's slot as changed.
                // Together with a changed data instance, this forces the remembered fk0.e handler
                // to be rebuilt.
                val callbackChanged = (dirty and 0x1c00) == 2048
                val dataChanged = composerImpl.changedInstance(data) or callbackChanged
                var onItemClicked = composerImpl.rememberedValue()
                if (dataChanged || onItemClicked === empty) {
                    onItemClicked = net.sydalor.android.fk0.e(21, onCarouselItemClicked, data)
                    composerImpl.updateRememberedValue(onItemClicked)
                }
                net.sydalor.android.ic0.b.b(null, data, onItemClicked as kotlin.jvm.functions.Function1, composerImpl, 0, 1)
                // Three closings follow in order: the byline row node, the replace group opened
                // before the header, and the outer column node.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                // This value is passed to the restart lambda below as the modifier for the next
                // recomposition.
                resultModifier = baseModifier
            } else {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            }
            // endRestartGroup returns null when there is no scope to restart. Otherwise lm.a
            // re-invokes this function with the same arguments and the original changed value.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(net.sydalor.android.lm.a(
                    data,
                    resultModifier,
                    isLiveBlog,
                    onCarouselItemClicked,
                    onTabSelected,
                    onAuthorClicked,
                    changed
                ))
            }
        }


        // Draws the composition sized to its bounds; an empty composition only takes up the modifier's space.
        @JvmStatic
        fun LottieAnimationView(
            composition: com.airbnb.lottie.LottieComposition?,
            progress: kotlin.jvm.functions.Function0,
            modifier: androidx.compose.ui.Modifier,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(382909894)
            // Render mode and async updates are fixed to AUTOMATIC and are passed to the restart
            // lambda as well.
            val renderMode = RenderMode.AUTOMATIC
            val asyncUpdates = AsyncUpdates.AUTOMATIC
            composerImpl.c0(185152185)
            // The drawable and the Matrix below are remembered without keys. One instance of each
            // is created on the first composition and reused by every later one.
            var cachedDrawable = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (cachedDrawable === empty) {
                cachedDrawable = net.sydalor.android.wf.t()
                composerImpl.updateRememberedValue(cachedDrawable)
            }
            // Each c0 call in this function is closed by the endReplaceGroup that follows its
            // remembered value.
            val lottieDrawable = cachedDrawable as net.sydalor.android.wf.t
            composerImpl.endReplaceGroup()
            composerImpl.c0(185152232)
            var cachedMatrix = composerImpl.rememberedValue()
            if (cachedMatrix === empty) {
                cachedMatrix = Matrix()
                composerImpl.updateRememberedValue(cachedMatrix)
            }
            val matrix = cachedMatrix as Matrix
            composerImpl.endReplaceGroup()
            composerImpl.c0(185152312)
            // The state slot is replaced by a new mutableStateOf(null) whenever composition
            // differs from the previous one, so anything stored for an older composition is
            // dropped.
            val compositionChanged = composerImpl.changed(composition)
            var cachedState = composerImpl.rememberedValue()
            if (compositionChanged || cachedState === empty) {
                cachedState = androidx.compose.runtime.mutableStateOf(null)
                composerImpl.updateRememberedValue(cachedState)
            }
            val compositionState = cachedState as androidx.compose.runtime.MutableState
            composerImpl.endReplaceGroup()
            composerImpl.c0(185152364)
            // A composition whose b() is 0 takes the same path as a null composition.
            if (composition != null && composition.b() != 0.0f) {
                composerImpl.endReplaceGroup()
                // The composition's bounds set the size. Its width and height go to ag.l, chained
                // onto the caller's modifier through p. The same rect, together with the matrix,
                // drawable, context, progress and state, goes to the ag.k draw object.
                val rect: Rect = composition.k
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                val width = rect.width()
                val height = rect.height()
                net.sydalor.android.b2.p.b(
                    0,
                    modifier.p(net.sydalor.android.ag.l(width, height)),
                    composerImpl,
                    net.sydalor.android.ag.k(
                        rect,
                        matrix,
                        lottieDrawable,
                        renderMode,
                        asyncUpdates,
                        composition,
                        context,
                        progress,
                        compositionState
                    )
                )
                // Both branches register ag.j with the same arguments and differ only in the last
                // value, 1 here and 0 in the empty branch.
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(net.sydalor.android.ag.j(
                        composition,
                        progress,
                        modifier,
                        renderMode,
                        asyncUpdates,
                        changed,
                        1
                    ))
                    return
                }
            } else {
                // modifier is the third argument, so its changed bits sit at bits 7 to 9. Shifting
                // right by 6 moves them to bits 1 to 3, and 0xe keeps exactly those bits, the
                // first-argument slot that box reads.
                net.sydalor.android.layout.LayoutModifiers.box(modifier, composerImpl, (changed shr 6) and 0xe)
                composerImpl.endReplaceGroup()
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(net.sydalor.android.ag.j(
                        composition,
                        progress,
                        modifier,
                        renderMode,
                        asyncUpdates,
                        changed,
                        0
                    ))
                }
            }
        }


        /**
         * Renders a section header as a full-width column styled with the color theme's b value.
         * The column is clickable when url is non-empty and top-padded when topPadding is set. It
         * holds an optional prompt element, then a row with the title icon, the upper-cased title
         * and a carat, then an optional description. A remembered height state, given to the
         * title's text-layout callback, offsets the icon and the title against each other.
         */
        @JvmStatic
        fun SectionTitleView(
            data: TitleData,
            modifier: androidx.compose.ui.Modifier?,
            onItemClicked: kotlin.jvm.functions.Function1,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1067647330)
            // The slots are data 4 changed or 2 same, modifier fixed at 0x30, and onItemClicked
            // 256 or 128. The mask 0x93 covers bit 0 and the middle bit of each of these three
            // slots. The body is skipped only when the masked value is 146, meaning all three read
            // same and bit 0 is clear.
            val dirty = changed or (if (composerImpl.changedInstance(data)) 4 else 2) or 0x30 or
                (if (composerImpl.changedInstance(onItemClicked)) 256 else 128)
            val resultModifier: androidx.compose.ui.Modifier?
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val density = composerImpl.consume(net.sydalor.android.j5.j1.h) as net.sydalor.android.f6.c
                val titleIcon = net.sydalor.android.rv.b.I(data.titleIcon, data.isDarkMode)

                val isTitleBlank = data.title.isBlank()
                // A null titleIcon removes the icon branch below and raises the bottom padding
                // from 6 to 10.
                val bottomPadding = if (titleIcon != null) 6f else 10f
                composerImpl.startReplaceGroup(488119560)
                composerImpl.startReplaceGroup(488114924)
                val baseModifier = androidx.compose.ui.Modifier.Companion
                val fillWidth = net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(baseModifier, 1.0f)
                val colorsLocal = net.sydalor.android.vn.b.a
                var containerModifier: androidx.compose.ui.Modifier = net.sydalor.android.b2.p.e(
                    fillWidth,
                    (composerImpl.consume(colorsLocal) as net.sydalor.android.vn.a).b,
                    net.sydalor.android.p4.z.b_3
                )
                val urlLength = data.url.length
                val empty = androidx.compose.runtime.Composer.Empty
                // The container is clickable only when url is non-empty. The remembered an.b
                // handler is rebuilt when data changes or when onItemClicked's slot, (dirty and
                // 0x380) == 256, reads changed.
                if (urlLength > 0) {
                    composerImpl.startReplaceGroup(1600755687)
                    val clickChanged = ((dirty and 0x380) == 256) or composerImpl.changedInstance(data)
                    var onClick = composerImpl.rememberedValue()
                    if (clickChanged || onClick === empty) {
                        onClick = net.sydalor.android.an.b(onItemClicked, data, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    containerModifier = net.sydalor.android.b2.p.k(
                        containerModifier,
                        false,
                        null,
                        null,
                        onClick as kotlin.jvm.functions.Function0,
                        15
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1600758022)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()

                // Top padding takes the Q() value from the dimensions local and is applied only
                // when data.topPadding is true.
                if (data.topPadding) {
                    composerImpl.startReplaceGroup(-1040398361)
                    containerModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                        containerModifier,
                        0.0f,
                        (composerImpl.consume(net.sydalor.android.xn.b.a) as net.sydalor.android.xn.a).Q(),
                        0.0f,
                        0.0f,
                        13
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1040394584)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                // bottomPadding pads the container here and is reused in the title column's
                // padding below. The icon case therefore uses 6 in both places and the no-icon
                // case uses 10.
                val paddedModifier = net.sydalor.android.layout.LayoutModifiers.padding(containerModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
                val columnAlignment = androidx.compose.ui.Alignment.Start
                val columnPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(columnArrangement, columnAlignment, composerImpl, 0)
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedColumn = net.sydalor.android.ui.ComposedModifierFactory.materialize(paddedModifier, composerImpl)
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, setCompositeKeyHash)
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                net.sydalor.android.state3.ComposerUtils.set(materializedColumn, composerImpl, setModifier)
                // Unless shouldHidePrompt is set, a blank title with an icon shows gb0.a and every
                // other combination shows e9.y0.f. The hide case opens a group that the shared
                // endReplaceGroup after the if closes.
                if (!data.shouldHidePrompt) {
                    composerImpl.startReplaceGroup(1781670988)
                    if (isTitleBlank && titleIcon != null) {
                        composerImpl.startReplaceGroup(1781720185)
                        net.sydalor.android.gb0.a.a(null, false, composerImpl, 0, 3)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1781778310)
                        net.sydalor.android.e9.y0.f(null, false, false, composerImpl, 0, 7)
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.startReplaceGroup(1778422126)
                }
                composerImpl.endReplaceGroup()
                val dimensionsLocal = net.sydalor.android.xn.b.a
                (composerImpl.consume(dimensionsLocal) as net.sydalor.android.xn.a).B()
                // horizontalPadding is the fixed yn.a.h value, not a value read from the
                // dimensions local.
                val horizontalPadding = net.sydalor.android.yn.a.h
                (composerImpl.consume(dimensionsLocal) as net.sydalor.android.xn.a).B()
                val titleColumnModifier = net.sydalor.android.layout.LayoutModifiers.wrapContentHeight(
                    net.sydalor.android.layout.LayoutModifiers.padding(baseModifier, horizontalPadding, bottomPadding, horizontalPadding, 0.0f, 8)
                )
                val titleColumnPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(columnArrangement, columnAlignment, composerImpl, 0)
                val titleColumnHashCode = composerImpl.compositeKeyHashCode.hashCode()
                val titleColumnLocalMap = composerImpl.currentCompositionLocalMap
                val materializedTitleColumn = net.sydalor.android.ui.ComposedModifierFactory.materialize(titleColumnModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(titleColumnPolicy, composerImpl, setMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(titleColumnLocalMap, composerImpl, setLocalMap)
                net.sydalor.android.c3.r1.x(
                    titleColumnHashCode,
                    composerImpl,
                    setCompositeKeyHash,
                    composerImpl,
                    applyCompositeKeyHash
                )
                net.sydalor.android.state3.ComposerUtils.set(materializedTitleColumn, composerImpl, setModifier)
                // Remembered once, starting at the icon size gm.b.a_4. Because it is read below
                // during composition, any change to it recomposes and recomputes both the icon
                // offset and the title offset.
                var cachedHeight = composerImpl.rememberedValue()
                if (cachedHeight === empty) {
                    val iconSize = net.sydalor.android.gm.b.a_4
                    cachedHeight = androidx.compose.runtime.mutableStateOf(net.sydalor.android.f6.f(iconSize))
                    composerImpl.updateRememberedValue(cachedHeight)
                }
                val titleHeight = cachedHeight as androidx.compose.runtime.MutableState
                // IntrinsicSize.Min makes the row as tall as its children's minimum intrinsic
                // height, and the carat's fillMaxHeight then fills that height.
                val rowModifier = net.sydalor.android.layout.LayoutModifiers.height(baseModifier, IntrinsicSize.Min)
                val rowPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(
                    androidx.compose.foundation.layout.Arrangement.Start,
                    androidx.compose.ui.Alignment.Top,
                    composerImpl,
                    0
                )
                val rowHashCode = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val materializedRow = net.sydalor.android.ui.ComposedModifierFactory.materialize(rowModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(rowLocalMap, composerImpl, setLocalMap)
                net.sydalor.android.c3.r1.x(
                    rowHashCode,
                    composerImpl,
                    setCompositeKeyHash,
                    composerImpl,
                    applyCompositeKeyHash
                )
                net.sydalor.android.state3.ComposerUtils.set(materializedRow, composerImpl, setModifier)
                if (titleIcon == null) {
                    composerImpl.startReplaceGroup(1313907113)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1313907114)
                    val iconImage: ApImage? = data.titleIcon
                    // The icon and title offsets have opposite signs. The icon uses (titleHeight -
                    // iconSize) / 2 and the title uses (iconSize - titleHeight) / 2, and each is
                    // paired with 0 through ix0.b.n. For example, a title 24 high with a 16 icon
                    // gives 4 for the icon and -4 for the title.
                    val offset = ((titleHeight.value as net.sydalor.android.f6.f).b - net.sydalor.android.gm.b.a_4) / 2
                    // endPadding is still 0 when it is passed to ix0.b.n just below. Only after
                    // that is it set to K() when the title is not blank, and that later value pads
                    // the icon's end.
                    var endPadding = 0f
                    val iconTopPadding = (net.sydalor.android.ix0.b.n(
                        net.sydalor.android.f6.f(offset),
                        net.sydalor.android.f6.f(endPadding)
                    ) as net.sydalor.android.f6.f).b
                    if (!isTitleBlank) {
                        composerImpl.startReplaceGroup(-869195070)
                        endPadding = (composerImpl.consume(dimensionsLocal) as net.sydalor.android.xn.a).K()
                    } else {
                        composerImpl.startReplaceGroup(-869194254)
                    }
                    composerImpl.endReplaceGroup()
                    net.sydalor.android.gm.b.a(
                        titleIcon,
                        iconImage,
                        net.sydalor.android.layout.LayoutModifiers.padding(baseModifier, 0.0f, iconTopPadding, endPadding, 0.0f, 9),
                        composerImpl,
                        0
                    )
                    composerImpl.endReplaceGroup()
                }

                if (!isTitleBlank) {
                    composerImpl.startReplaceGroup(1314435230)
                    val titleModifier: androidx.compose.ui.Modifier = if (titleIcon != null) {
                        val offset = (net.sydalor.android.gm.b.a_4 - (titleHeight.value as net.sydalor.android.f6.f).b) / 2
                        net.sydalor.android.layout.LayoutModifiers.padding(
                            baseModifier,
                            0.0f,
                            (net.sydalor.android.ix0.b.n(
                                net.sydalor.android.f6.f(offset),
                                net.sydalor.android.f6.f(0f)
                            ) as net.sydalor.android.f6.f).b,
                            0.0f,
                            0.0f,
                            13
                        )
                    } else {
                        baseModifier
                    }
                    // The title is drawn upper-cased with the v() style. Its fm.a text-layout
                    // callback gets the density and the height state and is rebuilt only when
                    // density changes.
                    val title = data.title.uppercase()
                    val titleStyle = (composerImpl.consume(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a).v()
                    val densityChanged = composerImpl.changed(density)
                    var onTextLayout = composerImpl.rememberedValue()
                    if (densityChanged || onTextLayout === empty) {
                        onTextLayout = net.sydalor.android.fm.a(density, titleHeight, 0)
                        composerImpl.updateRememberedValue(onTextLayout)
                    }
                    net.sydalor.android.l60.t1.g(
                        titleModifier, title, null, null, titleStyle, 0L, 0.0f, false, false, null, null,
                        onTextLayout as kotlin.jvm.functions.Function1, composerImpl, 0, 0, 2028
                    )
                } else {
                    composerImpl.startReplaceGroup(1309962612)
                }
                composerImpl.endReplaceGroup()
                // The carat needs both a non-blank title and a non-empty url. It fills the row
                // height and is tinted with the theme's n color through p4.k.
                if (!isTitleBlank && data.url.length > 0) {
                    composerImpl.startReplaceGroup(1315327100)
                    val caratModifier = net.sydalor.android.layout.LayoutModifiers.fillMaxHeight(baseModifier, 1.0f)
                    val chevronIcon = net.sydalor.android.cr0.a.s(R.drawable.section_carat, 0, composerImpl)
                    val caratAlignment = androidx.compose.ui.Alignment.TopStart
                    val caratColor = (composerImpl.consume(colorsLocal) as net.sydalor.android.vn.a).n
                    val colorFilter = net.sydalor.android.p4.k(caratColor, 5)
                    net.sydalor.android.b2.p.c(
                        chevronIcon, null, caratModifier, caratAlignment, net.sydalor.android.g5.j.c, 0.0f,
                        colorFilter, composerImpl, 28088, 32
                    )
                } else {
                    composerImpl.startReplaceGroup(1309962612)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                // The description appears only when it is non-null and non-empty, drawn by jx.s.d
                // with 5 and the X() style. The null and empty cases each open their own keyed
                // group.
                val description = data.description
                if (description == null) {
                    composerImpl.startReplaceGroup(1569590759)
                } else {
                    composerImpl.startReplaceGroup(1569590760)
                    if (description.length > 0) {
                        composerImpl.startReplaceGroup(285332983)
                        net.sydalor.android.jx.s.d(
                            null, description, null, 5,
                            (composerImpl.consume(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a).X(), 0L, 0.0f,
                            false, null, null, composerImpl, 3072, 2021
                        )
                    } else {
                        composerImpl.startReplaceGroup(279365142)
                    }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                // These two closings end the title column and then the outer container column; the
                // icon row was already closed above.
                composerImpl.endNode()
                composerImpl.endNode()
                resultModifier = baseModifier
            } else {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the same data, callback and changed value, plus the
                // modifier chosen above.
                scope.updateScope(net.sydalor.android.an.c(data, resultModifier, onItemClicked, changed, 1))
            }
        }

    }

    abstract fun resolveItem(value: String, execute: kotlin.jvm.functions.Function1): AppUtils



    constructor() {
    }


    // Prefers the helper's alpha setter and falls back to plain alpha once it turns out to be missing.
    fun setAlphaCompat(view: View, alpha: Float) {
        // The shared flag is checked before each attempt. After the first NoSuchMethodError, no
        // later call on any instance tries d7.h again.
        if (alphaApiAvailable) {
            try {
                net.sydalor.android.d7.h.m(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        // Reached both when the flag was already false and right after a failed attempt, so the
        // alpha is applied either way.
        view.alpha = alpha
    }

    // Prefers the helper's alpha getter and falls back to plain alpha once it turns out to be missing.
    fun getAlphaCompat(view: View): Float {
        // Shares the flag with setAlphaCompat, so a failure in either accessor switches both to
        // View.alpha.
        if (Companion.alphaApiAvailable) {
            try {
                return net.sydalor.android.d7.h.d(view)
            } catch (unused: NoSuchMethodError) {
                Companion.alphaApiAvailable = false
            }
        }
        return view.alpha
    }


    // Writes the visibility bits of View.mViewFlags directly through reflection.
    fun setViewVisibility(view: View, visibility: Int) {
        // The lookup runs only once. viewFlagsFetched is set even when the field is missing, so a
        // failed lookup is not retried and later calls return without writing.
        if (!viewFlagsFetched) {
            try {
                val declaredField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = declaredField
                declaredField.isAccessible = true
            } catch (unused: NoSuchFieldException) {
                // A missing field is only logged at info level; after that this method writes
                // nothing.
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }

        val field = viewFlagsField
        if (field != null) {
            // An IllegalAccessException from getInt or setInt is swallowed, which leaves the flags
            // unchanged and logs nothing.
            try {
                val viewFlags = field.getInt(view)
                // ~0xc clears bits 2 and 3, where View keeps VISIBLE (0), INVISIBLE (4) and GONE
                // (8), and visibility is then ORed in. For example, flags 0x18 with visibility 0
                // become 0x10. visibility itself is not masked, so callers must pass only one of
                // those three constants.
                field.setInt(view, visibility or (viewFlags and 0xc.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }
}
