/*
 * Instances convert between Java strings and UTF-8 byte ranges, and mode chooses either an
 * array-indexed codec or one built on a charset and on byte writes through x0.j. The companion
 * gathers unrelated static helpers. The composable helpers all follow one protocol: open a restart
 * group, pack the change state of each parameter into a dirty mask, skip when every slot reports
 * unchanged, emit nodes, then store a restart lambda. WidgetSizes works out the widget's sizes and
 * composes ComposeSizedContent once for each distinct size. findMatchingViews walks views along a
 * path, indexing children through visibleChildren, and findPropertyDescriptor turns flag bits into
 * arguments for resolveSyntheticName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode
import com.torvalix.app.core.common.model.gcp.preferences.Theme
import com.torvalix.app.core.common.model.image.ApImage
import com.facebook.appevents.codeless.internal.PathComponent.MatchBitmaskType
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration

import io.paperdb.Paper

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Spliterators
import java.util.regex.Pattern
import java.util.stream.Stream
import java.util.stream.StreamSupport

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

import mnn.Android.R

import org.json.JSONObject

/**
 * [mode] selects the UTF-8 codec used by [decodeUtf8] and [encodeUtf8]: 0 works on the array
 * directly, any other value goes through the charset and direct byte writes.
 */
class DefaultLocation(@JvmField val mode: Int) {

    /**
     * Decodes byteCount bytes starting at byteOffset into a String. In both modes, malformed input
     * raises the InvalidProtocolBufferException built by its a(). The two branches agree only in
     * outcome: mode 0 validates each sequence itself, while the other mode relies on the charset
     * and re-checks the result.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun decodeUtf8(byteOffset: Int, bs: ByteArray, byteCount: Int): String {
        when (mode) {
            0 -> {

                // ORing the three values yields a negative number whenever any one of them is
                // negative, so one test catches a negative offset, a negative count and a range
                // that runs past the end. For example, offset 2, count 5 and size 6 give 6 - 2 - 5
                // = -1, which throws.
                if ((byteOffset or byteCount or bs.size - byteOffset - byteCount) < 0) {
                    throw ArrayIndexOutOfBoundsException(
                        String.format(
                            "buffer length=%d, index=%d, size=%d",
                            bs.size,
                            byteOffset,
                            byteCount
                        )
                    )
                }
                val offsetLimit = byteOffset + byteCount
                // byteCount chars are always enough: each byte yields at most one char, and a
                // four-byte sequence yields exactly two chars, a surrogate pair.
                val resultArr = CharArray(byteCount)
                var resultPos = 0
                var inPos = byteOffset

                // ASCII prefix
                while (inPos < offsetLimit) {
                    val b = bs[inPos]
                    // A Byte is signed, so values 0 to 127, which are ASCII, are non-negative. Any
                    // lead or continuation byte of a multi-byte sequence is negative.
                    if (b >= 0) {
                        inPos++
                        resultArr[resultPos++] = b.toInt().toChar()
                    } else {
                        // The loop stops without consuming the non-ASCII byte, so the general loop
                        // below reads it again as a lead byte.
                        break
                    }
                }

                // Each pass consumes one whole sequence. The sign of the lead byte as a signed
                // value selects its length: below -32 means lead bytes up to 0xDF, below -16 means
                // up to 0xEF, and the rest are four-byte leads.
                while (inPos < offsetLimit) {
                    var b = bs[inPos++]
                    if (b >= 0) {

                        resultArr[resultPos++] = b.toInt().toChar()
                        // After one ASCII byte, this inner loop copies the rest of an ASCII run
                        // directly, so mostly-ASCII text skips the length dispatch for each byte.
                        while (inPos < offsetLimit) {
                            b = bs[inPos]
                            if (b >= 0) {
                                inPos++
                                resultArr[resultPos++] = b.toInt().toChar()
                            } else {
                                break
                            }
                        }
                    } else if (b < -32) {
                        // two-byte sequence
                        if (inPos >= offsetLimit) {
                            // A two-byte lead at the very end of the range has no continuation
                            // byte, so the input is truncated.
                            throw InvalidProtocolBufferException.a()
                        }
                        val b2 = bs[inPos++]
                        // A lead below -62 is 0xC0 or 0xC1. Those can only encode values below
                        // 0x80, so they are rejected as overlong. The second byte is rejected
                        // whenever net.sydalor.android.ff.f.I returns true for it.
                        if (b < -62 || net.sydalor.android.ff.f.I(b2)) {
                            throw InvalidProtocolBufferException.a()
                        }
                        // The low six bits of b2 and the low five bits of b combine. For example,
                        // C3 A9 gives (0x29) or (0x03 shl 6) = 0xE9.
                        resultArr[resultPos++] =
                            ((b2.toInt() and 0x3f) or ((b.toInt() and 0x1f) shl 6)).toChar()
                    } else if (b < -16) {
                        // three-byte sequence
                        if (inPos >= offsetLimit - 1) {
                            // Two more bytes must remain. inPos >= offsetLimit - 1 means at most
                            // one byte is left.
                            throw InvalidProtocolBufferException.a()
                        }
                        val b2 = bs[inPos++]
                        val b3 = bs[inPos++]
                        // The lead -32 (0xE0) with b2 below -96 (0xA0) would encode a value under
                        // 0x800, which is overlong. The lead -19 (0xED) with b2 at or above 0xA0
                        // would land in 0xD800 to 0xDFFF, the surrogate range. Both are rejected.
                        if (net.sydalor.android.ff.f.I(b2) ||
                            (b.toInt() == -32 && b2 < -96) ||
                            (b.toInt() == -19 && b2 >= -96) ||
                            net.sydalor.android.ff.f.I(b3)
                        ) {
                            throw InvalidProtocolBufferException.a()
                        }
                        // For example, E2 82 AC gives (0x02 shl 6) or (0x2 shl 12) or 0x2C =
                        // 0x20AC.
                        resultArr[resultPos++] =
                            (((b2.toInt() and 0x3f) shl 6) or ((b.toInt() and 0xf) shl 12) or (b3.toInt() and 0x3f)).toChar()
                    } else {
                        // four-byte sequence, written as a surrogate pair
                        if (inPos >= offsetLimit - 2) {
                            // Three more bytes must remain after the lead byte.
                            throw InvalidProtocolBufferException.a()
                        }
                        val b2 = bs[inPos++]
                        val b3 = bs[inPos++]
                        val b4 = bs[inPos++]
                        // The shift test rejects out-of-range leads and second bytes. For lead F0,
                        // b shl 28 is 0, so b2 + 112 must fall in 0 to 63: 0x90 gives 0, while
                        // 0x80 gives -16 and fails. For lead F4, b shl 28 is 0x40000000, so only
                        // b2 from 0x80 to 0x8F keeps the sum below 0x40000000. This rejects
                        // overlong forms and values above U+10FFFF.
                        if (net.sydalor.android.ff.f.I(b2) ||
                            ((b2 + 112 + (b.toInt() shl 28)) shr 30) != 0 ||
                            net.sydalor.android.ff.f.I(b3) ||
                            net.sydalor.android.ff.f.I(b4)
                        ) {
                            throw InvalidProtocolBufferException.a()
                        }
                        val codepoint = ((b2.toInt() and 0x3f) shl 12) or ((b.toInt() and 7) shl 18) or
                            ((b3.toInt() and 0x3f) shl 6) or (b4.toInt() and 0x3f)
                        // For example, code point 0x1F600 gives (0x1F600 ushr 10) + 0xD7C0 =
                        // 0xD83D as the high surrogate and (0x200) + 0xDC00 = 0xDE00 as the low
                        // surrogate.
                        resultArr[resultPos++] = ((codepoint ushr 10) + 55232).toChar()
                        resultArr[resultPos++] = ((codepoint and 0x3ff) + 56320).toChar()
                    }
                }

                // resultPos is below byteCount whenever multi-byte sequences appeared, so only the
                // filled prefix becomes the string.
                return String(resultArr, 0, resultPos)
            }
            else -> {
                val charset = net.sydalor.android.e9.a0.a
                // This branch decodes with the charset held in net.sydalor.android.e9.a0.a, which
                // substitutes U+FFFD for bad input instead of throwing.
                val s = String(bs, byteOffset, byteCount, charset)
                // The re-encode check runs only when U+FFFD appears. Input that really contains
                // the encoded replacement character round-trips to the same bytes and is accepted.
                // Substituted garbage does not round-trip, so it throws.
                if (s.indexOf(65533.toChar()) >= 0 &&
                    !Arrays.equals(
                        s.toByteArray(charset),
                        Arrays.copyOfRange(bs, byteOffset, byteCount + byteOffset))
                ) {
                    throw InvalidProtocolBufferException.a()
                }
                return s
            }
        }

    }

    /**
     * Writes sequence into bs from offset, staying within offset + length. It returns the absolute
     * index just past the last byte written, not a count: "abc" at offset 10 returns 13. It throws
     * ArrayIndexOutOfBoundsException when room runs out and net.sydalor.android.e9.z0 for an
     * unpaired surrogate.
     */
    fun encodeUtf8(sequence: String, bs: ByteArray, offset: Int, length: Int): Int {
        when (mode) {
            0 -> {
                val utf16Length = sequence.length
                val limit = length + offset
                var index = 0
                // ASCII prefix
                while (index < utf16Length) {
                    val pos = index + offset
                    // When the region fills during the ASCII prefix, the loop stops here. The
                    // general loop below then finds no room for the same character and throws.
                    if (pos >= limit) {
                        break
                    }
                    val charAt = sequence[index]
                    if (charAt >= '\u0080') {
                        break
                    }
                    bs[pos] = charAt.code.toByte()
                    index++
                }
                var j: Int
                // When every char was ASCII and fitted, the end position is simply offset plus the
                // string length.
                if (index == utf16Length) {
                    j = offset + utf16Length
                } else {
                    j = offset + index
                    while (index < utf16Length) {
                        val charAt = sequence[index]
                        // Each branch first checks that its byte count fits before j reaches
                        // limit, so the array is never written past the region.
                        if (charAt < '\u0080' && j < limit) {
                            bs[j] = charAt.code.toByte()
                            j++
                        } else if (charAt < '\u0800' && j <= limit - 2) {
                            // OR with 0x3C0 and truncating to a byte leaves the lead 0xC0 plus the
                            // top five bits. For example, U+00E9 gives 3 or 0x3C0, which is byte
                            // 0xC3, then 0x29 or 0x80 = 0xA9.
                            bs[j] = (charAt.code ushr 6 or 0x3c0).toByte()
                            bs[j + 1] = (charAt.code and 0x3f or 0x80).toByte()
                            j += 2
                        } else if ((charAt >= '\ud800' && '\udfff' >= charAt) || j > limit - 3) {
                            if (j <= limit - 4) {
                                val next = index + 1
                                if (next == sequence.length) {
                                    // A high surrogate as the last char has no partner. The error
                                    // carries index - 1 and the string length.
                                    throw net.sydalor.android.e9.z0(index - 1, utf16Length)
                                }
                                val charAt1 = sequence[next]
                                if (!Character.isSurrogatePair(charAt, charAt1)) {
                                    throw net.sydalor.android.e9.z0(index, utf16Length)
                                }
                                val codePoint = Character.toCodePoint(charAt, charAt1)
                                // For example, U+1F600 gives 0xF0, then 0x1F or 0x80 = 0x9F, then
                                // 0x18 or 0x80 = 0x98, then 0x80.
                                bs[j] = (codePoint ushr 18 or 0xf0).toByte()
                                bs[j + 1] = (codePoint ushr 12 and 0x3f or 0x80).toByte()
                                bs[j + 2] = (codePoint ushr 6 and 0x3f or 0x80).toByte()
                                bs[j + 3] = (codePoint and 0x3f or 0x80).toByte()
                                j += 4
                                // Setting index to the low surrogate's position lets the index++
                                // at the loop end step past both halves of the pair.
                                index = next
                            } else {
                                // An unpaired surrogate is reported as z0 before the out-of-room
                                // error, even when space also ran out.
                                if ('\ud800' <= charAt && charAt <= '\udfff') {
                                    val next = index + 1
                                    if (next == sequence.length || !Character.isSurrogatePair(charAt, sequence[next])) {
                                        throw net.sydalor.android.e9.z0(index, utf16Length)
                                    }
                                }
                                throw ArrayIndexOutOfBoundsException("Failed writing $charAt at index $j")
                            }
                        } else {
                            // OR with 0x1E0 truncates to the lead 0xE0 plus the top four bits. For
                            // example, U+20AC gives 0xE2 0x82 0xAC.
                            bs[j] = (charAt.code ushr 12 or 0x1e0).toByte()
                            bs[j + 1] = (charAt.code ushr 6 and 0x3f or 0x80).toByte()
                            bs[j + 2] = (charAt.code and 0x3f or 0x80).toByte()
                            j += 3
                        }
                        index++
                    }
                }
                return j
            }
            else -> {
                // Positions are kept as a Long, starting at offset, and passed to x0.j as they
                // are. The return value converts back to Int.
                var j = offset.toLong()
                val j2 = length + j
                val length2 = sequence.length
                // Every char needs at least one byte, so a string longer than length cannot fit
                // and fails before anything is written. For example, length 3 with "abcd" throws
                // at once.
                if (length2 > length || bs.size - length < offset) {
                    throw ArrayIndexOutOfBoundsException("Failed writing ${sequence[length2 - 1]} at index ${offset + length}")
                }
                var index = 0

                while (index < length2) {
                    val charAt = sequence[index]
                    if (charAt >= '\u0080') {
                        break
                    }
                    // Every byte in this branch goes through x0.j at position j, instead of
                    // through an indexed array store.
                    net.sydalor.android.e9.x0.j(bs, j, charAt.code.toByte())
                    index++
                    j++
                }
                if (index != length2) {
                    while (index < length2) {
                        val charAt2 = sequence[index]
                        if (charAt2 < '\u0080' && j < j2) {
                            net.sydalor.android.e9.x0.j(bs, j, charAt2.code.toByte())
                            j += 1
                        } else if (charAt2 < '\u0800' && j <= j2 - 2) {
                            // 960 and 480 are the same 0x3C0 and 0x1E0 masks as in mode 0, so both
                            // modes produce identical byte sequences.
                            val i2 = 960 or (charAt2.code ushr 6)
                            val i3 = 128 or (charAt2.code and 63)
                            net.sydalor.android.e9.x0.j(bs, j, i2.toByte())
                            net.sydalor.android.e9.x0.j(bs, j + 1, i3.toByte())
                            j += 2
                        } else if ((charAt2 >= '\ud800' && '\udfff' >= charAt2) || j > j2 - 3) {
                            if (j <= j2 - 4) {
                                val i6 = index + 1
                                if (i6 == length2) {
                                    throw net.sydalor.android.e9.z0(index - 1, length2)
                                }
                                val charAt3 = sequence[i6]
                                if (!Character.isSurrogatePair(charAt2, charAt3)) {
                                    throw net.sydalor.android.e9.z0(index, length2)
                                }
                                val codePoint = Character.toCodePoint(charAt2, charAt3)
                                val i7 = 240 or (codePoint ushr 18)
                                val i8 = 128 or (codePoint ushr 12 and 63)
                                val i9 = 128 or (codePoint ushr 6 and 63)
                                val i10 = 128 or (codePoint and 63)
                                net.sydalor.android.e9.x0.j(bs, j, i7.toByte())
                                net.sydalor.android.e9.x0.j(bs, j + 1, i8.toByte())
                                net.sydalor.android.e9.x0.j(bs, j + 2, i9.toByte())
                                net.sydalor.android.e9.x0.j(bs, j + 3, i10.toByte())
                                j += 4
                                index = i6
                            } else {
                                if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                                    val i6 = index + 1
                                    if (i6 == length2 || !Character.isSurrogatePair(charAt2, sequence[i6])) {
                                        throw net.sydalor.android.e9.z0(index, length2)
                                    }
                                }
                                throw ArrayIndexOutOfBoundsException("Failed writing $charAt2 at index $j")
                            }
                        } else {
                            val i11 = 480 or (charAt2.code ushr 12)
                            val i12 = 128 or (charAt2.code ushr 6 and 63)
                            val i13 = 128 or (charAt2.code and 63)
                            net.sydalor.android.e9.x0.j(bs, j, i11.toByte())
                            net.sydalor.android.e9.x0.j(bs, j + 1, i12.toByte())
                            net.sydalor.android.e9.x0.j(bs, j + 2, i13.toByte())
                            j += 3
                        }
                        index++
                    }
                }
                // Like mode 0, this returns the position after the last byte written, not the
                // number of bytes.
                return j.toInt()
            }
        }
    }

    companion object {

        /**
         * Equals the value of mode that selects the array-indexed branches of both codec methods.
         */
        const val MODE_FAST = 0

        @JvmStatic
        fun findPropertyDescriptor(
            proto: net.sydalor.android.js0.z,
            nameResolver: net.sydalor.android.ls0.f,
            typeTable: net.sydalor.android.hc0.a,
            flags: Int
        ): net.sydalor.android.hs0.q? {
            // A clear bit enables each option. For example, flags 8 gives useField false and
            // useSynthetic true, so only the synthetic-name path of resolveSyntheticName can
            // produce a result.
            val z2 = (flags and 8) == 0
            val z3 = (flags and 16) == 0
            return resolveSyntheticName(proto, nameResolver, typeTable, z2, z3, true)
        }

        @JvmStatic
        fun setUserAgent(builder: net.sydalor.android.kp0.d, userAgent: String?) {
            // A null userAgent leaves the builder untouched. Otherwise the value is stored under
            // "User-Agent" through builder.c.E0.
            if (userAgent != null) {
                builder.c.E0("User-Agent", userAgent.toString())
            }
        }

        @JvmStatic
        fun hideViewById(fragment: net.sydalor.android.dm0.s, id: Int) {
            // 8 is View.GONE, so the view also stops taking layout space. When fragment.J or the
            // view with that id is null, nothing happens.
            fragment.J?.findViewById<View>(id)?.visibility = 8
        }

        @JvmStatic
        fun isValueEmpty(element: net.sydalor.android.y8.l): Boolean {
            // The lookup runs through several nullable steps. Any missing step, or an empty first
            // string, counts as empty. The i9.b element read here is the same type that
            // WidgetImage wraps its semantics properties in.
            val semantics = element.a.a(null, net.sydalor.android.y8.g.h) as net.sydalor.android.i9.b?
            val properties = semantics?.a
            val value = if (properties != null) {
                val values = properties.a.get(net.sydalor.android.i9.c.a) as List<*>?
                values?.get(0) as String?
            } else {
                null
            }
            // Both null and "" return true, so callers cannot tell a missing value from an empty
            // one.
            return value == null || value.length == 0
        }

        @JvmStatic
        fun isLayoutRtl(group: ViewGroup): Boolean {
            // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL, read from the resources
            // configuration rather than from the group's own resolved direction.
            return group.resources.configuration.layoutDirection == 1
        }

        @JvmStatic
        fun isViewVisible(`$this$isVisible`: View): Boolean {
            // A Button counts as visible only if it is VISIBLE and its trimmed text is not blank.
            // For example, a visible button with text "  " returns false. Other views need only
            // visibility 0.
            return if (`$this$isVisible` is Button) {
                `$this$isVisible`.visibility == 0 && !`$this$isVisible`.text.trim().isBlank()
            } else `$this$isVisible`.visibility == 0
        }

        @JvmStatic
        fun putParam(builder: net.sydalor.android.kp0.d, key: String, value: Any?) {
            // Null values are skipped, and anything else is stored in string form. The target is
            // builder.a.j, not the builder.c used by setUserAgent.
            if (value != null) {
                builder.a.j.E0(key, value.toString())
            }
        }

        @JvmStatic
        fun registerListener(host: net.sydalor.android.lk0.b, func: kotlin.jvm.functions.Function1) {
            // queue.c holds the current target through a WeakReference. queue.b is a list of
            // callbacks waiting for a target and also serves as the lock.
            val queue = host.m()
            var existing = (queue.c as WeakReference<*>?)?.get() as net.sydalor.android.lk0.r?
            if (existing == null) {
                // The second read inside the lock catches a target set between the unlocked read
                // and acquiring the lock. This keeps a callback from being queued after a target
                // appeared.
                synchronized(queue.b as ArrayList<*>) {
                    existing = (queue.c as WeakReference<*>?)?.get() as net.sydalor.android.lk0.r?
                    // no target yet: keep the callback for later, at most 500 of them
                    if (existing == null && (queue.b as ArrayList<*>).size < 500) {
                        (queue.b as ArrayList<Any?>).add(func)
                    }
                }
            }
            // The callback runs outside the lock, on the calling thread, and only when a target
            // was found.
            existing?.let { func.invoke(it) }
        }

        @JvmStatic
        fun streamOf(
            collection: net.sydalor.android.tx0.o,
            javaClass: Class<*>
        ): Stream<*> {
            // The iterator comes from tx0.p(collection, javaClass). 273 is DISTINCT (1) plus
            // ORDERED (16) plus NONNULL (256) as Spliterator characteristics, and false makes the
            // stream sequential.
            return StreamSupport.stream(
                Spliterators.spliteratorUnknownSize(
                    net.sydalor.android.tx0.p(
                        collection,
                        javaClass
                    ), 273
                ), false
            )
        }

        /**
         * Walks the semantics tree depth first and reports every visible node that can scroll,
         * descending into scrollable nodes with an increased depth.
         */
        @JvmStatic
        fun collectSemanticNodes(node: net.sydalor.android.q5.r, depth: Int, onNode: net.sydalor.android.c3.i1) {
            // The explicit stack starts with room for 16 entries and count 0. Treating stack.d as
            // the count, the code takes the last entry with k(size - 1), so nodes are visited in
            // last-pushed-first order.
            val stack = net.sydalor.android.v3.e(arrayOfNulls<net.sydalor.android.q5.r>(16), 0)
            var children = node.i(false, false)
            while (true) {
                // Children are appended after whatever is still on the stack. The outer loop runs
                // again each time the inner loop breaks with a new children list.
                stack.c(stack.d, children)
                while (true) {
                    val size = stack.d
                    // The walk ends only when the stack is empty. Scrollable nodes were already
                    // handled by their own recursive call.
                    if (size == 0) {
                        return
                    }
                    val child = stack.k(size - 1) as net.sydalor.android.q5.r
                    val excluded = net.sydalor.android.q5.u.e(child)
                    val config = child.d
                    val props = config.b
                    // A node is skipped, along with its whole subtree, when q5.u.e reports it or
                    // when its properties contain q5.v.i.
                    if (excluded || props.c(net.sydalor.android.q5.v.i)) {
                        continue
                    }
                    val coordinator = child.d()
                        ?: throw net.sydalor.android.ha.t.q("Expected semantics node to have a coordinator.")
                    val bounds = net.sydalor.android.bd0.a.a0(net.sydalor.android.g5.x.f(coordinator, true))
                    // Bounds with zero or negative width or height, such as left 10 and right 10,
                    // are dropped together with their subtree.
                    if (bounds.a >= bounds.c || bounds.b >= bounds.d) {
                        continue
                    }
                    // A node qualifies only if it has the action under q5.m.e and the range under
                    // q5.v.v, and the range's b value is above 0. A range of 0 means the node is
                    // treated like any other container.
                    val scrollAction = config.b.g(net.sydalor.android.q5.m.e) as kotlin.jvm.functions.Function2?
                    val scrollRange = props.g(net.sydalor.android.q5.v.v) as net.sydalor.android.q5.k?
                    if (scrollAction != null && scrollRange != null &&
                        (scrollRange.b.invoke() as Number).toFloat() > 0.0f
                    ) {
                        // Each qualifying node is reported one level deeper than its caller. Its
                        // descendants are walked by a fresh recursive call with a fresh stack, so
                        // a scrollable node nested inside another is reported at depth + 2.
                        val nextDepth = 1 + depth
                        onNode.invoke(net.sydalor.android.p5.i(child, nextDepth, bounds, coordinator))
                        collectSemanticNodes(child, nextDepth, onNode)
                        continue
                    }
                    // A non-qualifying node's children are pushed and walked at the same depth.
                    // The node itself is never reported.
                    children = child.i(false, false)
                    break
                }
            }
        }

        @JvmStatic
        fun observeOrientation(
            orientationKey: String?,
            onOrientationChange: kotlin.jvm.functions.Function1,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1301208983)
            // The first slot takes 4 when orientationKey changed and 2 when it did not. The second
            // slot takes 32 or 16 for the callback. The caller's changed bits are merged in.
            val dirty = (if (composerImpl.changed(orientationKey)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onOrientationChange)) 32 else 16)
            // The mask 0x13 keeps bit 0 plus the two unchanged bits. The body is skipped only when
            // the result is 18 (2 + 16), meaning both arguments are unchanged and bit 0 is clear.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val context =
                    (composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context).applicationContext
                // The remembered effect is rebuilt when the application context instance changes
                // or when the callback slot reads 32, meaning the callback changed.
                val invalid = composerImpl.changedInstance(context) or ((dirty and 0x70) == 32)
                var effect = composerImpl.rememberedValue()
                // Composer.Empty marks the first composition, when nothing is remembered yet.
                if (invalid || effect === androidx.compose.runtime.Composer.Empty) {
                    effect = net.sydalor.android.n3.w4(16, context, onOrientationChange)
                    composerImpl.updateRememberedValue(effect)
                }
                // orientationKey is passed as the effect key, so a new key disposes the previous
                // effect and starts the remembered one again.
                net.sydalor.android.state3.ComposerUtils.disposableEffect(orientationKey, effect as kotlin.jvm.functions.Function1, composerImpl)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart scope stores an.e with the original arguments, so a later
                // recomposition can call this function again.
                scope.updateScope(net.sydalor.android.an.e(orientationKey, onOrientationChange, changed, 27))
            }
        }

        @JvmStatic
        fun createFont(resId: Int, weight: net.sydalor.android.w5.r?, defaults: Int): net.sydalor.android.w5.x {
            // Bit 2 of defaults means the caller omitted weight, so w5.r.g is used in its place.
            // For example, defaults 2 ignores the weight argument entirely.
            val fontWeight = if ((defaults and 2) != 0) net.sydalor.android.w5.r.g else weight
            return net.sydalor.android.w5.x(resId, fontWeight, net.sydalor.android.w5.q())
        }

        @JvmStatic
        fun ComposeSizedContent(
            changed: Int,
            maxSize: Long,
            content: net.sydalor.android.a9.c2,
            composer: androidx.compose.runtime.Composer,
            composable: kotlin.jvm.functions.Function2
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-53921383)
            // Slot 0 is maxSize, 4 or 2 as chosen by f. Slot 1 is content, computed only when the
            // caller left bits 0x30 unset. Slot 2 is composable, 256 or 128.
            var dirty = (if (composerImpl.f(maxSize)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(content)) 32 else 16)
            }
            // 0x93 keeps bit 0 and the unchanged bit of each slot. 146 is 2 + 16 + 128, so the
            // body is skipped only when all three are unchanged and D() returns true.
            if (((dirty or (if (composerImpl.changed(composable)) 256 else 128)) and 0x93) == 146 && composerImpl.D()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Provides an f6.h built from maxSize through the y8.j.a local, then runs a
                // composable lambda wrapping composable, maxSize and content.
                net.sydalor.android.state3.ComposerUtils.provideAll(
                    arrayOf<net.sydalor.android.k00.y>(
                        net.sydalor.android.y8.j.a.a(net.sydalor.android.f6.h(maxSize))
                    ),
                    net.sydalor.android.callbacks2.ComposableLambdaFactory.b(
                        composerImpl,
                        -1209815847,
                        net.sydalor.android.a9.w1(composable, maxSize, content)
                    ),
                    composerImpl,
                    48
                )
            }
            // The restart lambda stores the caller's original changed value, not the computed
            // dirty mask.
            composerImpl.endRestartGroup()?.d = net.sydalor.android.a9.z1(maxSize, content, composable, changed, 0)
        }

        /** Composes [composable] once for every distinct size the widget options report. */
        @JvmStatic
        fun WidgetSizes(
            changed: Int,
            maxSize: Long,
            content: net.sydalor.android.a9.c2,
            composer: androidx.compose.runtime.Composer,
            composable: kotlin.jvm.functions.Function2
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1526030150)
            // Unlike ComposeSizedContent, content sits in slot 0 and maxSize in slot 1. The
            // forwarding call below has to reorder the bits for this reason.
            val dirty = (if (composerImpl.changed(content)) 4 else 2) or changed or
                (if (composerImpl.f(maxSize)) 32 else 16) or (if (composerImpl.changed(composable)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.D()) {
                composerImpl.skipToGroupEnd()
            } else {
                val listWidgetSize: List<net.sydalor.android.f6.h>
                // A b2 content always composes exactly one size, maxSize. The widget options
                // bundle is not read.
                if (content is net.sydalor.android.a9.b2) {
                    composerImpl.c0(-1173540356)
                    composerImpl.endReplaceGroup()
                    listWidgetSize = listOf(net.sydalor.android.f6.h(maxSize))
                } else {
                    // Any content that is neither b2 nor a2 closes its group and then throws
                    // NoWhenBranchMatchedException.
                    if (content !is net.sydalor.android.a9.a2) {
                        composerImpl.c0(-1173645715)
                        composerImpl.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.c0(-1173538668)
                    val sizes: List<net.sydalor.android.f6.h>
                    // On API 31 and above, the "appWidgetSizes" list from the widget options
                    // bundle takes priority. Older releases fall back to the min and max width and
                    // height integers.
                    if (Build.VERSION.SDK_INT >= 31) {
                        composerImpl.c0(-2019914396)
                        val bundle = composerImpl.consume(net.sydalor.android.a9.z.a) as Bundle
                        composerImpl.c0(-1173535336)
                        val sizeChanged = composerImpl.f(maxSize)
                        var fallback = composerImpl.rememberedValue()
                        // The fallback is remembered and rebuilt only when maxSize changes or on
                        // first composition.
                        if (sizeChanged || fallback === androidx.compose.runtime.Composer.Empty) {
                            fallback = net.sydalor.android.a9.x1(maxSize)
                            composerImpl.updateRememberedValue(fallback)
                        }
                        val defaultSize = fallback as kotlin.jvm.functions.Function0
                        composerImpl.endReplaceGroup()
                        // Each SizeF becomes an f6.h through p.c(width, height), keeping the order
                        // of the bundle.
                        val sizeList = bundle.getParcelableArrayList<SizeF>("appWidgetSizes")
                        sizes = if (sizeList != null && !sizeList.isEmpty()) {
                            sizeList.map {
                                net.sydalor.android.f6.h(com.uber.rxdogtag.p.c(it.width, it.height))
                            }
                        } else {
                            val minHeight = bundle.getInt("appWidgetMinHeight", 0)
                            val maxHeight = bundle.getInt("appWidgetMaxHeight", 0)
                            val minWidth = bundle.getInt("appWidgetMinWidth", 0)
                            val maxWidth = bundle.getInt("appWidgetMaxWidth", 0)
                            // Both pairs are produced only when all four values are nonzero:
                            // minWidth with maxHeight, and maxWidth with minHeight. For example, a
                            // missing "appWidgetMaxWidth" switches to the single remembered
                            // default size.
                            if (minHeight != 0 && maxHeight != 0 && minWidth != 0 && maxWidth != 0) {
                                listOf(
                                    net.sydalor.android.f6.h(
                                        com.uber.rxdogtag.p.c(minWidth.toFloat(), maxHeight.toFloat())
                                    ),
                                    net.sydalor.android.f6.h(
                                        com.uber.rxdogtag.p.c(maxWidth.toFloat(), minHeight.toFloat())
                                    )
                                )
                            } else {
                                listOf(defaultSize.invoke() as net.sydalor.android.f6.h)
                            }
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.c0(-2019826759)
                        // Before API 31, each pair is built on its own. It needs only its own two
                        // values to be nonzero, so one pair can appear without the other.
                        val bundle = composerImpl.consume(net.sydalor.android.a9.z.a) as Bundle
                        val minHeight = bundle.getInt("appWidgetMinHeight", 0)
                        val maxWidth = bundle.getInt("appWidgetMaxWidth", 0)
                        val landscape = if (minHeight != 0 && maxWidth != 0) {
                            net.sydalor.android.f6.h(com.uber.rxdogtag.p.c(maxWidth.toFloat(), minHeight.toFloat()))
                        } else {
                            null
                        }
                        val maxHeight = bundle.getInt("appWidgetMaxHeight", 0)
                        val minWidth = bundle.getInt("appWidgetMinWidth", 0)
                        val portrait = if (maxHeight != 0 && minWidth != 0) {
                            net.sydalor.android.f6.h(com.uber.rxdogtag.p.c(minWidth.toFloat(), maxHeight.toFloat()))
                        } else {
                            null
                        }
                        val found = listOfNotNull(landscape, portrait)
                        // When neither pair is available, the list falls back to maxSize itself,
                        // so at least one size is always composed.
                        sizes = if (found.isEmpty()) listOf(net.sydalor.android.f6.h(maxSize)) else found
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    listWidgetSize = sizes
                }
                // Duplicate sizes are composed only once. For example, equal min and max values on
                // API 31 produce two identical sizes and a single composition.
                val distinctSizes = listWidgetSize.distinct()
                // shl 3 moves content's bits from slot 0 to slot 1, where ComposeSizedContent
                // expects them: a change bit of 4 becomes 32. 0x380 keeps composable in slot 2.
                // The maxSize slot is left clear because each call passes a different size.
                distinctSizes.map { size ->
                    ComposeSizedContent(
                        (dirty shl 3 and 0x70) or (dirty and 0x380),
                        size.a,
                        content,
                        composerImpl,
                        composable
                    )
                }
            }
            // The restart lambda reruns the whole size resolution, so a change in the widget
            // options produces a new list.
            composerImpl.endRestartGroup()?.d = net.sydalor.android.a9.w1(content, maxSize, composable, changed)
        }

        @JvmStatic
        fun WidgetImage(
            provider: net.sydalor.android.y8.s,
            contentDescription: String?,
            modifier: net.sydalor.android.y8.p,
            contentScale: Int,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            var scale = contentScale
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(491792371)
            // Slots: provider in 0, contentDescription in 1 (unless the caller preset 0x30),
            // modifier in 2, and contentScale in 3.
            val dirtyProvider = changed or (if (composerImpl.changed(provider)) 4 else 2)
            val dirty = (if ((changed and 0x30) == 0) {
                dirtyProvider or (if (composerImpl.changed(contentDescription)) 32 else 16)
            } else {
                dirtyProvider
            }) or (if (composerImpl.changed(modifier)) 256 else 128)
            val scaleDefault = defaults and 8
            // When defaults bit 8 is set, contentScale was omitted, and slot 3 is marked 0xC00
            // without asking the composer about it.
            val dirtyScale = if (scaleDefault != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (composerImpl.changed(scale)) 2048 else 1024)
            }
            // Slot 4 is forced to its unchanged bit by OR 0x6000. 9362 is 0x2492, the unchanged
            // bit of slots 0 through 4 with bit 0 clear. Only that combination, together with D()
            // returning true, skips the body.
            if (((dirtyScale or 0x6000) and 0x2493) == 9362 && composerImpl.D()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The default scale of 1 is applied only on the executing path. The restart lambda
                // below receives this resolved value.
                if (scaleDefault != 0) {
                    scale = 1
                }
                composerImpl.c0(135631275)
                val finalModifier: net.sydalor.android.y8.p
                // Without a description, the modifier is used unchanged and no semantics element
                // is added.
                if (contentDescription != null) {
                    composerImpl.c0(135633130)
                    val descriptionChanged = composerImpl.changed(contentDescription)
                    var block = composerImpl.rememberedValue()
                    // The description block is remembered and rebuilt only when the description
                    // changes. It still runs on every composition to fill a fresh i9.a.
                    if (descriptionChanged || block === androidx.compose.runtime.Composer.Empty) {
                        block = net.sydalor.android.gf.j(contentDescription, 23)
                        composerImpl.updateRememberedValue(block)
                    }
                    val semanticsBlock = block as kotlin.jvm.functions.Function1
                    composerImpl.endReplaceGroup()
                    val properties = net.sydalor.android.i9.a()
                    semanticsBlock.invoke(properties)
                    finalModifier = modifier.d(net.sydalor.android.i9.b(properties))
                } else {
                    finalModifier = modifier
                }
                composerImpl.endReplaceGroup()
                val factory = net.sydalor.android.y8.q.j
                composerImpl.c0(-1115894518)
                composerImpl.c0(1886828752)
                // The node may only be emitted under a y8.b applier. Any other applier reports
                // through invalidApplier and then throws NullPointerException.
                if (composerImpl.a !is net.sydalor.android.y8.b) {
                    net.sydalor.android.state3.ComposerUtils.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.Z()
                // A new node is created only while inserting. On recomposition the existing node
                // is reused and its four properties are updated.
                if (composerImpl.inserting) {
                    composerImpl.createNode(net.sydalor.android.pt.l(factory))
                } else {
                    composerImpl.useNode()
                }
                // Each value goes to its own setter from y8.g. The fourth setter always receives
                // null.
                net.sydalor.android.state3.ComposerUtils.set(provider, composerImpl, net.sydalor.android.y8.g.d)
                net.sydalor.android.state3.ComposerUtils.set(finalModifier, composerImpl, net.sydalor.android.y8.g.e)
                net.sydalor.android.state3.ComposerUtils.set(net.sydalor.android.h9.i(scale), composerImpl, net.sydalor.android.y8.g.f)
                net.sydalor.android.state3.ComposerUtils.set(null, composerImpl, net.sydalor.android.y8.g.g)
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            // The restart lambda gets the resolved scale but the caller's original changed and
            // defaults values.
            composerImpl.endRestartGroup()?.d = net.sydalor.android.y8.r(provider, contentDescription, modifier, scale, changed, defaults)
        }

        @JvmStatic
        fun CardItem(
            data: net.sydalor.android.content.NewsItemData,
            modifier: androidx.compose.ui.Modifier,
            related: net.sydalor.android.hj.c?,
            onItemClick: kotlin.jvm.functions.Function1,
            imageModifier: androidx.compose.ui.Modifier?,
            compact: Boolean,
            trailing: kotlin.jvm.functions.Function2?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            // data.r decides whether the image column is shown, and it also affects the row
            // spacing below.
            val showImage = data.r
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-628588401)
            // Every slot check is skipped when the caller already supplied those bits. Slot 2 is
            // forced to 0x180 without asking the composer, and onItemClick takes slot 4 with 16384
            // or 8192.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(data)) 4 else 2) or changed
            } else {
                changed
            }
            dirty = (if ((changed and 0x30) == 0) {
                dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            } else {
                dirty
            }) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(related)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 16384 else 8192)
            }
            val imageModifierDefault = defaults and 0x20
            var currentImageModifier = imageModifier
            // For the three optional parameters, a set defaults bit (0x20, 0x40, 0x80) marks its
            // slot with both bits, 0x30000, 0x180000 or 0xC00000, instead of querying the
            // composer.
            if (imageModifierDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(imageModifier)) 131072 else 65536)
            }
            val compactDefault = defaults and 0x40
            var isCompact = compact
            if (compactDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(compact)) 1048576 else 524288)
            }
            val trailingDefault = defaults and 0x80
            var trailingContent = trailing
            if (trailingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(trailing)) 8388608 else 4194304)
            }
            // 0x492493 keeps bit 0 plus the unchanged bit of slots 0 through 7. 4793490 is
            // 0x492492, so the body is skipped only when every slot reports unchanged and bit 0 is
            // clear.
            if (composerImpl.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
                val baseModifier = androidx.compose.ui.Modifier.Companion
                // Defaults are filled in only when the body runs: Modifier.Companion for the image
                // modifier, false for compact, and null for trailing.
                if (imageModifierDefault != 0) {
                    currentImageModifier = baseModifier
                }
                if (compactDefault != 0) {
                    isCompact = false
                }
                if (trailingDefault != 0) {
                    trailingContent = null
                }
                // The outer column fills the width and gets a background from the theme's vn.a.b
                // value, with shape p4.z.b.
                val background = net.sydalor.android.b2.p.e(
                    net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(modifier, 1.0f),
                    (composerImpl.consume(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).b,
                    net.sydalor.android.p4.z.b
                )
                val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
                val startAlignment = androidx.compose.ui.Alignment.Start
                val outerPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(columnArrangement, startAlignment, composerImpl, 0)
                val outerHash = composerImpl.compositeKeyHashCode.hashCode()
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composerImpl)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Each layout node follows the same order: create or reuse the node, then set its
                // measure policy, composition locals, key hash and modifier. Every
                // startReusableNode is matched by an endNode further down.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                net.sydalor.android.state3.ComposerUtils.set(outerPolicy, composerImpl, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                net.sydalor.android.state3.ComposerUtils.set(outerLocals, composerImpl, setLocals)
                val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, outerHash, setHash)
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                net.sydalor.android.state3.ComposerUtils.set(outerModifier, composerImpl, setModifier)

                val fillWidth = net.sydalor.android.layout.LayoutModifiers.fillMaxWidth(baseModifier, 1.0f)
                val dimens = net.sydalor.android.xn.b.a
                val startPadding = (composerImpl.consume(dimens) as net.sydalor.android.xn.a).z()
                val endPadding = (composerImpl.consume(dimens) as net.sydalor.android.xn.a).z()
                // Both horizontal arguments come from dimens.z(), while the other two come from
                // H() and F().
                val padded = net.sydalor.android.layout.LayoutModifiers.padding(
                    fillWidth,
                    startPadding,
                    (composerImpl.consume(dimens) as net.sydalor.android.xn.a).H(),
                    endPadding,
                    (composerImpl.consume(dimens) as net.sydalor.android.xn.a).F()
                )
                // Compact cards center the row's children vertically. Full cards align them to the
                // top.
                val rowAlignment = if (isCompact) androidx.compose.ui.Alignment.CenterVertically else androidx.compose.ui.Alignment.Top
                val rowSpacing: Float
                // The spacing is 0 only when there is neither a trailing slot nor an image.
                // Otherwise it is dimens.a(). Both branches open and close a replace group, so the
                // group structure stays the same whichever one runs.
                if (trailingContent == null && !showImage) {
                    composerImpl.startReplaceGroup(-1991869849)
                    composerImpl.endReplaceGroup()
                    rowSpacing = 0f
                } else {
                    composerImpl.startReplaceGroup(-1991873119)
                    rowSpacing = (composerImpl.consume(dimens) as net.sydalor.android.xn.a).a()
                    composerImpl.endReplaceGroup()
                }
                val rowPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(
                    net.sydalor.android.layout.LayoutModifiers.spacedBy(rowSpacing), rowAlignment, composerImpl, 0
                )
                val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(rowLocals, composerImpl, setLocals)
                net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, rowHash, setHash)
                net.sydalor.android.state3.ComposerUtils.set(rowModifier, composerImpl, setModifier)

                // The text column's weight is 0.7f when compact and 0.8f otherwise, and the image
                // modifier is appended to it.
                val textColumn = net.sydalor.android.j2.x1.a(if (isCompact) 0.7f else 0.8f).p(currentImageModifier)
                val textPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(
                    net.sydalor.android.layout.LayoutModifiers.spacedBy(net.sydalor.android.yn.a.i), startAlignment, composerImpl, 6
                )
                val textHash = composerImpl.compositeKeyHashCode.hashCode()
                val textLocals = composerImpl.currentCompositionLocalMap
                val textModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(textColumn, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(textPolicy, composerImpl, setMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(textLocals, composerImpl, setLocals)
                net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, textHash, setHash)
                net.sydalor.android.state3.ComposerUtils.set(textModifier, composerImpl, setModifier)
                // firstId is the d field of the first element in related.a, and it stays null when
                // related is missing or its list is empty.
                val relatedItems = if (related is net.sydalor.android.hj.c) related else null
                val firstItem = relatedItems?.a?.firstOrNull() as net.sydalor.android.content.NewsItemData?
                val firstId: Long? = firstItem?.d
                // dirty and 0xe passes data's slot 0 straight through, because data is also the
                // first argument here.
                net.sydalor.android.ff.f.a(data, null, firstId, composerImpl, dirty and 0xe, 2)
                if (related == null) {
                    composerImpl.startReplaceGroup(-318802250)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-318802249)
                    // shr 3 and 0x1c00 moves onItemClick's bits from slot 4 to slot 3, matching
                    // its fourth position in this call. For example, 16384 becomes 2048.
                    net.sydalor.android.mx.g.c(
                        related, null, false, onItemClick, null, null, composerImpl,
                        (dirty shr 3 and 0x1c00) or 0x180, 50
                    )
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endNode()

                // The trailing box's weight is 0.3f when compact and 1.2f otherwise, the same 1.2f
                // the image uses.
                val trailingWeight = 1.2f
                if (trailingContent != null) {
                    composerImpl.startReplaceGroup(624180525)
                    val boxModifier = net.sydalor.android.j2.x1.a(if (isCompact) 0.3f else trailingWeight)
                    val boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val materializedBox = net.sydalor.android.ui.ComposedModifierFactory.materialize(boxModifier, composerImpl)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composerImpl, setMeasurePolicy)
                    net.sydalor.android.state3.ComposerUtils.set(boxLocals, composerImpl, setLocals)
                    net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, boxHash, setHash)
                    net.sydalor.android.state3.ComposerUtils.set(materializedBox, composerImpl, setModifier)
                    // shr 21 and 0xe moves trailing's slot 7 into slot 0 for its own call. For
                    // example, 8388608 becomes 4.
                    trailingContent.invoke(composerImpl, dirty shr 21 and 0xe)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(624315778)
                    // The trailing slot and the image are alternatives. The image is considered
                    // only when trailing is null, and it is drawn only when data.e is present and
                    // data.r is true.
                    val image: ApImage? = data.e
                    if (image == null) {
                        // The null-image path opens one group and the other path opens two. The
                        // two endReplaceGroup calls below together with the one inside the else
                        // branch leave both paths balanced.
                        composerImpl.startReplaceGroup(624315777)
                    } else {
                        composerImpl.startReplaceGroup(624315778)
                        if (showImage) {
                            composerImpl.startReplaceGroup(1190344792)
                            net.sydalor.android.il.g.c(
                                image,
                                net.sydalor.android.j2.x1.a(1.2f),
                                false,
                                (composerImpl.consume(dimens) as net.sydalor.android.xn.a).N(),
                                null,
                                false,
                                null,
                                null,
                                composerImpl,
                                dirty shl 6 and 0xe000,
                                228
                            )
                        } else {
                            composerImpl.startReplaceGroup(1186046766)
                        }
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                }
                // These two calls close the row node and then the outer column node, in the
                // reverse of the order they were opened.
                composerImpl.endNode()
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The restart lambda receives the resolved optional values, so a restarted composition
            // keeps the defaults that were filled in here.
            composerImpl.endRestartGroup()?.d = net.sydalor.android.n3.m(
                data, modifier, related, onItemClick, currentImageModifier, isCompact, trailingContent, changed, defaults
            )
        }

        @JvmStatic
        fun SectionDivider(
            modifier: androidx.compose.ui.Modifier?,
            fixedColors: Boolean,
            narrowPadding: Boolean,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            var useFixedColors = fixedColors
            var useNarrowPadding = narrowPadding
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1842155876)
            // Slot 0 is always 6, so the modifier is never compared. When fixedColors is
            // defaulted, dirty is rebuilt from changed with 0x36, which also keeps slot 0 at 6.
            var dirty = changed or 6
            val fixedColorsDefault = defaults and 2
            if (fixedColorsDefault != 0) {
                dirty = changed or 0x36
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(useFixedColors)) 32 else 16)
            }
            val narrowPaddingDefault = defaults and 4
            if (narrowPaddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(useNarrowPadding)) 256 else 128)
            }
            val usedModifier: androidx.compose.ui.Modifier?
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                if (fixedColorsDefault != 0) {
                    useFixedColors = false
                }
                if (narrowPaddingDefault != 0) {
                    useNarrowPadding = false
                }
                val background: Long
                // Fixed colors take constants from vn.e. Otherwise the colors come from the theme,
                // so the divider follows the theme only when useFixedColors is false.
                if (useFixedColors) {
                    composerImpl.startReplaceGroup(785277006)
                    composerImpl.endReplaceGroup()
                    background = net.sydalor.android.vn.e.m
                } else {
                    composerImpl.startReplaceGroup(785278283)
                    background = (composerImpl.consume(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).b
                    composerImpl.endReplaceGroup()
                }
                val shape = net.sydalor.android.p4.z.b
                val baseModifier = androidx.compose.ui.Modifier.Companion
                val boxModifier = net.sydalor.android.b2.p.e(baseModifier, background, shape)
                val boxAlignment = androidx.compose.ui.Alignment.TopStart
                val boxPolicy = net.sydalor.android.layout.LayoutModifiers.measurePolicy(boxAlignment, false)
                val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocals = composerImpl.currentCompositionLocalMap
                val materializedBox = net.sydalor.android.ui.ComposedModifierFactory.materialize(boxModifier, composerImpl)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                net.sydalor.android.state3.ComposerUtils.set(boxPolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                net.sydalor.android.state3.ComposerUtils.set(boxLocals, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, boxHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                net.sydalor.android.state3.ComposerUtils.set(materializedBox, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                val lineAlignment = androidx.compose.ui.Alignment.TopCenter
                val boxScope = net.sydalor.android.j2.t.a
                val lineModifier = boxScope.a(baseModifier, lineAlignment)
                val lineColor: Long
                if (useFixedColors) {
                    composerImpl.startReplaceGroup(1445219625)
                    composerImpl.endReplaceGroup()
                    lineColor = net.sydalor.android.vn.e.L
                } else {
                    composerImpl.startReplaceGroup(1445220942)
                    lineColor = (composerImpl.consume(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).Q
                    composerImpl.endReplaceGroup()
                }
                val lineThickness = 2f
                // The first t4.g call gets 2f and the theme or fixed color, aligned TopCenter
                // across the whole box.
                net.sydalor.android.n3.t4.g(lineModifier, lineThickness, lineColor, composerImpl, 48, 0)
                // The second t4.g call gets width 48, thickness 6f and the theme's P color,
                // aligned TopStart. Its start inset is yn.a.h, or the same 2f when narrow padding
                // is chosen.
                net.sydalor.android.n3.t4.g(
                    boxScope.a(
                        net.sydalor.android.layout.LayoutModifiers.width(
                            net.sydalor.android.layout.LayoutModifiers.padding(
                                baseModifier,
                                if (!useNarrowPadding) net.sydalor.android.yn.a.h else lineThickness,
                                0.0f, 0.0f, 0.0f, 14
                            ),
                            48f
                        ),
                        boxAlignment
                    ),
                    6f,
                    (composerImpl.consume(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).P,
                    composerImpl,
                    48,
                    0
                )
                composerImpl.endNode()
                // On the executing path, the restart lambda receives Modifier.Companion. On the
                // skipped path it receives the caller's modifier.
                usedModifier = baseModifier
            } else {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            }
            composerImpl.endRestartGroup()?.d = net.sydalor.android.gm.a(usedModifier, useFixedColors, useNarrowPadding, changed, defaults)
        }

        @JvmStatic
        fun themePref(): Theme {
            // A missing value and a read failure both count as true. A failure is logged under the
            // "SystemColorThemeBook" tag before falling back.
            val useSystemTheme = try {
                Paper.book().read<Boolean>("system_dark_mode") ?: true
            } catch (e: Exception) {
                net.sydalor.android.logging.LogTree.a.I("SystemColorThemeBook")
                net.sydalor.android.logging.LogTree.o()
                true
            }

            net.sydalor.android.logging.LogTree.r(*arrayOf<Any>())
            // A true preference returns SYSTEM without consulting the current color theme. Only a
            // stored false lets isDarkMode choose between DARK and LIGHT.
            return when {
                useSystemTheme -> Theme.SYSTEM
                net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode -> Theme.DARK
                else -> Theme.LIGHT
            }
        }

        @JvmStatic
        fun findNavController(activity: Activity): androidx.navigation.NavController {
            // requireViewById throws if the activity has no view with that id, so the error below
            // covers only a view that yields no controller.
            val view = activity.requireViewById<View>(R.id.nav_host_fragment_activity_main)

            // A null result from the pt0.m chain started on the host view becomes an
            // IllegalStateException naming the activity.
            return net.sydalor.android.pt0.m.Y(
                net.sydalor.android.pt0.m.g0(
                    net.sydalor.android.pt0.m.c0(
                        net.sydalor.android.wj0.a(15),
                        view
                    ),
                    net.sydalor.android.wj0.a(16)
                )
            ) as androidx.navigation.NavController?
                ?: throw IllegalStateException("Activity $activity does not have a NavController set on 2131428666")

        }

        /**
         * Matches path elements against the view tree, starting at path[pos]. view is the
         * candidate for that element, and viewIndex is its position among its parent's visible
         * children. The result pairs each match with a dotted key built from the indexes along the
         * way.
         */
        @JvmStatic
        fun findMatchingViews(
            view: View?,
            path: List<net.sydalor.android.dx.c>,
            pos: Int,
            viewIndex: Int,
            mapKey: String
        ): ArrayList<net.sydalor.android.cx.g> {
            // Keys grow one index per level: mapKey "root" with viewIndex 2 gives "root.2", and
            // its first visible child is keyed "root.2.0".
            val id = "$mapKey.${viewIndex}"
            val results = ArrayList<net.sydalor.android.cx.g>()
            view?.let { currentView ->

                if (pos >= path.size) {
                    // Once the path is used up, the view is added. The descent at the end of this
                    // block then adds every visible descendant as well, because their pos stays
                    // past the end.
                    results.add(net.sydalor.android.cx.g(view, id))
                } else {
                    val xPathElement = path[pos]
                    // ".." moves up: the search continues with each visible child of the parent,
                    // using the next element, so siblings, including this view, become candidates.
                    if (xPathElement.a == "..") {
                        val currentParent: ViewParent? = currentView.parent
                        if (currentParent is ViewGroup) {
                            val children = visibleChildren(currentParent)
                            for (i in 0 until children.size) {
                                results.addAll(findMatchingViews(children[i], path, pos + 1, i, id))
                            }
                        }
                        return results
                    } else if (xPathElement.a == ".") {
                        // "." accepts the current view at once and ends this branch, whatever
                        // elements follow it in the path.
                        results.add(net.sydalor.android.cx.g(view, id))
                        return results
                    }

                    val index = xPathElement.b
                    // An index of -1 matches any position. Otherwise the view must sit at exactly
                    // that index among its parent's visible children.
                    if (index != -1) {
                        if (viewIndex != index) {
                            return results
                        }
                    }

                    val matchedClass = xPathElement.a
                    // An exact canonical name match passes. Otherwise a name containing "android."
                    // may still match on its last segment: "android.widget.Button" accepts a class
                    // whose simple name is Button, even in another package.
                    if (currentView.javaClass.canonicalName != matchedClass) {
                        if (Pattern.compile(".*android\\..*").matcher(matchedClass).matches()) {
                            val parts = xPathElement.a.split(*arrayOf("."))
                            if (parts.isEmpty()) {
                                return results
                            }
                            val lastPart = parts.get(parts.size - 1) as String
                            if (currentView.javaClass.getSimpleName() != lastPart) {
                                return results
                            }
                        } else {
                            return results
                        }
                    }

                    val matcher = xPathElement.h
                    // Each check applies only when its bit is set in xPathElement.h. A clear bit
                    // counts as a match.
                    val matchesId =
                        (MatchBitmaskType.ID.value and matcher) <= 0 || xPathElement.c == currentView.id
                    val matchesText = if ((MatchBitmaskType.TEXT.value and matcher) <= 0) true else {
                        val text = xPathElement.d
                        val viewText: String = net.sydalor.android.dx.e.i(currentView)
                        val escapedViewText: String =
                            net.sydalor.android.rx.i0.d(net.sydalor.android.rx.i0.N(viewText))
                        // Either the raw view text or its form after i0.N and i0.d may equal the
                        // expected value. The description, hint and tag checks below follow the
                        // same rule, using "" when the view has none.
                        text == viewText || text == escapedViewText
                    }
                    val matchesDescription =
                        if ((MatchBitmaskType.DESCRIPTION.value and matcher) <= 0) {
                            true
                        } else {
                            val description = xPathElement.f
                            val viewDescription: String = currentView.contentDescription?.toString() ?: ""
                            val escapedViewDescription: String =
                                net.sydalor.android.rx.i0.d(net.sydalor.android.rx.i0.N(viewDescription))
                            description == viewDescription || description == escapedViewDescription
                        }
                    val matchesHint = if ((MatchBitmaskType.HINT.value and matcher) <= 0) true
                    else {
                        val hint = xPathElement.g
                        val viewHint: String = net.sydalor.android.dx.e.g(currentView)
                        val escapedViewHint: String =
                            net.sydalor.android.rx.i0.d(net.sydalor.android.rx.i0.N(viewHint))
                        hint == viewHint || hint == escapedViewHint
                    }
                    val matchesTag = if ((MatchBitmaskType.TAG.value and matcher) <= 0) true else {
                        val tag = xPathElement.e
                        val viewTag: String = currentView.tag?.toString() ?: ""
                        val escapedViewTag: String =
                            net.sydalor.android.rx.i0.d(net.sydalor.android.rx.i0.N(viewTag))
                        tag == viewTag || tag == escapedViewTag
                    }
                    // One failing check rejects this view and its whole subtree.
                    if (!matchesId || !matchesText || !matchesDescription || !matchesHint || !matchesTag) {
                        return results
                    }

                    // Only a view matching the last element is added here. Views matching an
                    // earlier element are used only to continue into their children.
                    if (pos == path.size - 1) {
                        results.add(net.sydalor.android.cx.g(view, id))
                    }
                }

                // Children are tried with the next path element, each keyed by its index among
                // visible children.
                if (currentView is ViewGroup) {
                    val children = visibleChildren(currentView)
                    for (i in 0 until children.size) {
                        results.addAll(findMatchingViews(children[i], path, pos + 1, i, id))
                    }
                }
            }
            return results
        }

        /**
         * Returns the children whose visibility is VISIBLE, in order. Their positions in this list
         * are the indexes findMatchingViews compares against: with children [GONE, VISIBLE], the
         * second child gets index 0.
         */
        @JvmStatic
        fun visibleChildren(vg: ViewGroup): ArrayList<View> {
            val visibleChildren = ArrayList<View>()
            for (i in 0 until vg.childCount) {
                val child = vg.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    visibleChildren.add(child)
                }
            }
            return visibleChildren
        }

        /**
         * The result is non-null only if proto carries the ms0.j.d extension. useField and
         * useSynthetic select which of two paths may produce it.
         */
        @JvmStatic
        fun resolveSyntheticName(
            proto: net.sydalor.android.js0.z,
            nameResolver: net.sydalor.android.ls0.f,
            typeTable: net.sydalor.android.hc0.a,
            useField: Boolean,
            useSynthetic: Boolean,
            requireFlag: Boolean
        ): net.sydalor.android.hs0.q? {
            val propertySignature = net.sydalor.android.ms0.j.d
            val signature = net.sydalor.android.p50.b.t(proto, propertySignature) as net.sydalor.android.ms0.e?
            if (signature != null) {
                // With useField set, only the field path is tried. A null field signature returns
                // null without falling back to the synthetic path.
                if (useField) {
                    val fieldSignature = net.sydalor.android.ns0.i.b(proto, nameResolver, typeTable, requireFlag)
                    if (fieldSignature != null) {
                        return net.sydalor.android.bl0.b.w(fieldSignature)
                    }
                } else if (useSynthetic && (signature.c and 2) == 2) {
                    val syntheticMethod = signature.e
                    val string: String = nameResolver.getString(syntheticMethod.d)
                    val string2: String = nameResolver.getString(syntheticMethod.e)
                    return net.sydalor.android.hs0.q(string + string2)
                }
            }
            return null
        }

        /**
         * Null or empty input gives "". Any other string is percent-encoded by Uri.encode, so "a
         * b" becomes "a%20b".
         */
        @JvmStatic
        fun encodeUriSafe(s: String?): String =
            s?.takeIf { it.isNotEmpty() }?.let { Uri.encode(it) } ?: ""

        /**
         * The key must follow "?" or "&" and be followed by "=". For example, "x?a=1&b=2" has "b",
         * but "x?ab=1" does not.
         */
        @JvmStatic
        fun String.hasQueryParam(key: String): Boolean
                = contains("?$key=") || contains("&$key=")

        /**
         * The separator is "&" when the string already contains "?", and "?" otherwise. It is
         * passed with the key to ha.t.i.
         */
        @JvmStatic
        fun String.appendQueryParam(key: String): String =
            net.sydalor.android.ha.t.i(this, if (contains("?")) "&" else "?", key)

        /**
         * A null property, or one whose j is false, hides the logo with GONE. Otherwise the view
         * is made visible and styled from pcLogoProperty.A.
         */
        @JvmStatic
        fun applyLogoStyle(
            viewOtLogo: TextView,
            configuration: OTConfiguration?,
            pcLogoProperty: com.lansano.otpublishers.headless.UI.UIProperty.p?) {
            if (pcLogoProperty != null) {
                if (pcLogoProperty.j) {

                    viewOtLogo.visibility = View.VISIBLE
                    // set Logo property
                    val logoUIProperty = pcLogoProperty.A
                    // common style
                    viewOtLogo.setTextColor(net.sydalor.android.fy.s0.c(-7829368, logoUIProperty.f as String?))
                    val textSize = (logoUIProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g).c
                    // The size string is applied only when it is non-empty, and it is parsed with
                    // toFloat, so a non-numeric value throws.
                    if (textSize != null && textSize.length != 0) {
                        val size = (logoUIProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g).c
                        if (size != null) {
                            viewOtLogo.textSize = size.toFloat()
                        }
                    }

                    val fontProperty = logoUIProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g
                    var typeface: Typeface? = null
                    val fontFamily = fontProperty.e
                    // A typeface from the configuration's map is used when a.q(fontFamily) is
                    // false and the map returns non-null. Otherwise the weight from g.a is
                    // applied, with fontProperty.b as the family when a.q(b) is false.
                    if (!com.lansano.otpublishers.headless.Internal.a.q(fontFamily)
                        && configuration != null && configuration.getOtTypeFaceMap(
                            fontFamily).also { typeface = it } != null) {
                        viewOtLogo.typeface = typeface
                    } else {
                        val oTFontWeight = com.lansano.otpublishers.headless.UI.UIProperty.g
                            .a(viewOtLogo, fontProperty.d)
                        if (!com.lansano.otpublishers.headless.Internal.a.q(fontProperty.b)) {
                            viewOtLogo.typeface = Typeface.create(fontProperty.b, oTFontWeight)
                        } else {
                            net.sydalor.android.w40.u.j(viewOtLogo, oTFontWeight)
                        }
                    }
                    // Text ends at the view end when a60.a.r(context) is true and is centered
                    // otherwise.
                    if (net.sydalor.android.a60.a.r(viewOtLogo.context)) {
                        viewOtLogo.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    } else {
                        viewOtLogo.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    }
                } else viewOtLogo.visibility = View.GONE
            } else viewOtLogo.visibility = View.GONE
        }

        /**
         * The flag is always logged. Only true changes the view: false leaves its existing layout
         * direction as it was.
         */
        @JvmStatic
        fun applyRtlDirection(
            tag: String?,
            useRTL: Boolean,
            view: View) {
            OTLogger.d(tag, 3, "useRTL: $useRTL")
            if (useRTL) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }

        /**
         * apply() updates the in-memory preferences at once and writes to disk asynchronously,
         * without reporting failure.
         */
        @JvmStatic
        fun JSONObject.saveJsonPref(editor: SharedPreferences.Editor, prefName: String) {
            editor.putString(prefName, toString()).apply()
        }

        /**
         * A null receiver does nothing. Only IOException from close is swallowed, and any other
         * exception still propagates.
         */
        @JvmStatic
        fun net.sydalor.android.na.f?.closeQuietly() {
            if (this != null) {
                try {
                    close()
                } catch (ignored: IOException) {
                    // No-op.
                }
            }
        }

        /**
         * Never returns normally. It throws the result of bq0.y.b(this, this), or the receiver
         * itself when that call returns null or throws.
         */
        @JvmStatic
        fun Throwable.throwUnchecked() {
            var recovered: Throwable? = null
            try {
                recovered = net.sydalor.android.bq0.y.b(this, this)
            } catch (ignored: Throwable) {
            }
            throw recovered ?: this
        }

        @JvmStatic
        fun styleCommentsTitle(fragment: net.sydalor.android.dm0.s, mode: ScreenSizeMode) {
            val commentCountText = fragment.J?.findViewById<TextView>(R.id.preview_comments_count)
            if (commentCountText != null) {
                commentCountText.text?.toString()
            }
            net.sydalor.android.logging.LogTree.e(*arrayOf<Any>())
            // The count text is read before the count view is hidden. It defaults to "(0)" when
            // the view or its text is missing.
            val countText = commentCountText?.text?.toString() ?: "(0)"
            "[ViaFoura]::countText: $countText"
            net.sydalor.android.logging.LogTree.e()
            // The count view becomes GONE, and its value is then shown inside the title text
            // instead.
            hideViewById(fragment, R.id.preview_comments_count)
            val textView = fragment.J?.findViewById<TextView>(R.id.preview_comments_title)
            if (textView != null) {
                // The cast assumes the title sits in a RelativeLayout. Any other parent's params
                // throw ClassCastException.
                val params = textView.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                textView.text = textView.context.getString(R.string.via_foura_comments_title, countText)
                textView.typeface = net.sydalor.android.x6.k.a(R.font.ap_semi_condensed_bold, textView.context)
                // Phones and portrait tablets get 24sp, while landscape and large tablets get
                // 27sp.
                when (mode) {
                    ScreenSizeMode.MOBILE, ScreenSizeMode.TABLET_PORTRAIT ->
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    ScreenSizeMode.TABLET_LANDSCAPE, ScreenSizeMode.LARGE_TABLET ->
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27f)
                }
                textView.setLineSpacing(0f, 1.2f)
                // The params are assigned back after the rule is added, so the title is laid out
                // again with the centering applied.
                textView.layoutParams = params
            }
        }

        /**
         * Maps each Variance constant to the TypeVariance with the same meaning, one-to-one.
         */
        @JvmStatic
        fun toTypeVariance(variance: Variance) =
            when (variance) {
                Variance.INVARIANT -> TypeVariance.INV
                Variance.IN_VARIANCE -> TypeVariance.IN
                Variance.OUT_VARIANCE -> TypeVariance.OUT
            }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): net.sydalor.android.sq0.b {
            return net.sydalor.android.sq0.b(entries)
        }

        /**
         * Builds an escaped text form of the bytes. Quotes, the backslash and the control bytes 7
         * to 13 get their letter escapes, printable ASCII is copied as it is, and every other byte
         * becomes a backslash plus three octal digits.
         */
        @JvmStatic
        fun escapeBytes(input: net.sydalor.android.o8.f): String {
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.a(i)
                // The byte is signed, so values 128 to 255 arrive negative. They match no case and
                // fall through to the octal escape.
                when (b.toInt()) {
                    '\"'.code -> builder.append("\\\"")
                    '\''.code -> builder.append("\\\'")
                    '\\'.code -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    '\n'.code -> builder.append("\\n")
                    '\r'.code -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    11 -> {
                        builder.append("\\v")
                    }
                    else ->
                        if (b >= 32 && b <= 126) {
                            // Only 32 to 126 are copied literally, so DEL (127) and all negative
                            // bytes are escaped.
                            builder.append(b.toInt().toChar())
                        } else {
                            // three-digit octal escape
                            val value = b.toInt()
                            // The top digit is masked with 3 so that negative bytes stay within 0
                            // to 377 octal. For example, 0x80 (-128) gives "\200" and 0x1B gives
                            // "\033".
                            builder.append('\\')
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                }
            }
            return builder.toString()
        }
    }

}
