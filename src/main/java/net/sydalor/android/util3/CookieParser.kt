/*
 * Collects unrelated static helpers in the companion of an abstract class: Java reflection over
 * classes and generic types, float tensor kernels, a tagged binary key/value format, Compose UI
 * functions, a PKCE code challenge, unsigned number parsing, and loading of offline consent data
 * into a headless consent SDK's preferences. The tensor kernels share one contract: they return
 * null or do nothing when wx.a.b reports this class, and any Throwable goes to wx.a.a instead of
 * reaching the caller. serializeData calls writeEntry once per map entry, and readValue decodes
 * one value for each type code that writeEntry emits, so the two numberings must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package net.sydalor.android.util3

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.UserManager
import android.util.Base64
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.tooling.DiagnosticComposeException
import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderRightConfig
import com.facebook.FacebookException
import com.facebook.login.CodeChallengeMethod
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.annotation.Annotation
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import mnn.Android.R
import net.sydalor.android.coroutines.e0
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import net.sydalor.android.au0.z
import net.sydalor.android.lambdas2.DataClassHelpers
import net.sydalor.android.state3.ComposerUtils
import net.sydalor.android.account2.b0
import net.sydalor.android.g2.i
import net.sydalor.android.layout.LayoutModifiers
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import net.sydalor.android.coroutine.l2
import net.sydalor.android.l2.n
import net.sydalor.android.compose6.t1
import net.sydalor.android.util3.a
import net.sydalor.android.util3.h
import net.sydalor.android.callbacks5.MaterialIcon
import net.sydalor.android.callbacks5.u4
import net.sydalor.android.p4.o0
import androidx.compose.ui.text.TextStyle
import net.sydalor.android.state3.k
import androidx.compose.runtime.Composer
import org.json.JSONException
import org.json.JSONObject

/**
 * Static helpers: class and type reflection, tensor operations, key/value serialization,
 * offline consent data handling and a few composables.
 */
abstract class CookieParser {

    constructor()

    constructor(variant: Int)

    companion object {

        const val DEFAULT_VALUE = 0

        // Annotated @JvmField, so Java code reads and writes it as a plain static field with no
        // getter or setter; it starts as null.
        @JvmField
        var sharedState: net.sydalor.android.v4.g? = null

        /** Boxed class for a primitive class, or the class itself otherwise. */
        @JvmStatic
        fun toJavaObjectType(kClass: net.sydalor.android.gr0.d): Class<*> {
            // The cast throws ClassCastException for any argument not backed by
            // ClassBasedDeclarationContainer; jClass is the Java class behind it, which may be a
            // primitive such as int.
            var type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            // Reference types, arrays included, come back unchanged; only primitive classes, void
            // among them, reach the name switch below.
            if (!type.isPrimitive) {
                return type
            }
            // Matches on the primitive's name, so int becomes java.lang.Integer and void becomes
            // java.lang.Void; the empty else branch keeps the class as it was.
            when (type.name) {
                "double" -> type = java.lang.Double::class.java
                "int" -> type = java.lang.Integer::class.java
                "byte" -> type = java.lang.Byte::class.java
                "char" -> type = java.lang.Character::class.java
                "long" -> type = java.lang.Long::class.java
                "void" -> type = java.lang.Void::class.java
                "boolean" -> type = java.lang.Boolean::class.java
                "float" -> type = java.lang.Float::class.java
                "short" -> type = java.lang.Short::class.java
                else -> {}
            }
            return type
        }

        /** Primitive class for a boxed class, or null when there is none. */
        @JvmStatic
        fun toJavaPrimitiveType(kClass: net.sydalor.android.gr0.d): Class<*>? {
            // Works on the same underlying Java class as toJavaObjectType, but maps in the
            // opposite direction.
            val type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            // A primitive class is already its own answer, so int returns int.
            if (type.isPrimitive) {
                return type
            }
            // Only the nine wrapper class names map to a primitive, through each wrapper's TYPE
            // constant; java.lang.Integer gives int.
            when (type.name) {
                "java.lang.Integer" -> return java.lang.Integer.TYPE
                "java.lang.Float" -> return java.lang.Float.TYPE
                "java.lang.Short" -> return java.lang.Short.TYPE
                "java.lang.Character" -> return java.lang.Character.TYPE
                "java.lang.Boolean" -> return java.lang.Boolean.TYPE
                "java.lang.Byte" -> return java.lang.Byte.TYPE
                "java.lang.Long" -> return java.lang.Long.TYPE
                "java.lang.Void" -> return java.lang.Void.TYPE
                "java.lang.Double" -> return java.lang.Double.TYPE
                else -> {}
            }
            // Any other class, such as String or an array, has no primitive form and yields null.
            return null
        }

        @JvmStatic
        fun toKotlinClass(type: Class<*>): net.sydalor.android.gr0.d {
            // annotationClass below also goes through this method to wrap an annotation's type.
            return Reflection.getOrCreateKotlinClass(type)
        }

        @JvmStatic
        fun getRawType(type: Type?): Class<*> {
            // Reduces any reflection Type to the Class it erases to, recursing for arrays and
            // wildcards; a Class is its own raw type.
            if (type is Class<*>) {
                return type
            }
            if (type is ParameterizedType) {
                // For List<String> the raw type is List.
                return type.rawType as Class<*>
            }
            if (type is GenericArrayType) {
                // A generic array such as List<String>[] is erased by first resolving its
                // component to List, then building an empty List[] instance only to read its array
                // class.
                return java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
            }
            if (type is TypeVariable<*>) {
                // A type variable such as T erases to Object here, whatever its declared bounds
                // are.
                return Any::class.java
            }
            // Anything that is not a wildcard, null included, is rejected with a message that
            // names the type and its class name, the text null for a null input.
            if (type !is WildcardType) {
                val className = if (type == null) "null" else type.javaClass.name
                throw IllegalArgumentException(
                    "Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $className"
                )
            }
            // A wildcard erases through its first upper bound: ? extends Number gives Number,
            // while ? super Integer has upper bound Object and gives Object.
            return getRawType(type.upperBounds[0])
        }

        /** Size along the main axis: the height when vertical, else the width. */
        @JvmStatic
        fun mainAxisViewportSize(layoutInfo: n): Int {
            // e() returns a Long holding two 32-bit halves; the vertical case masks off the low
            // half and the other case shifts down the high half. A packed value of
            // 0x0000043800000780 gives 1920 when vertical and 1080 otherwise.
            return (if (layoutInfo.o == Orientation.Vertical) layoutInfo.e() and 0xffffffffL else layoutInfo.e() shr 32).toInt()
        }

        @JvmStatic
        fun isUserUnlocked(context: Context): Boolean {
            // UserManager.isUserUnlocked stays false until the user first unlocks the device after
            // boot, so callers can use it to avoid credential-protected storage before then.
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        @JvmStatic
        fun isValidCodeVerifier(codeVerifier: String): Boolean {
            // The length must lie in 43 to 128 inclusive: a 42-character verifier fails here, and
            // one of 43 characters goes on to the pattern check. The isEmpty test is already
            // covered by the lower length bound.
            if (codeVerifier.isEmpty() || codeVerifier.length < 43 || codeVerifier.length > 128) {
                return false
            }
            val pattern = Pattern.compile("")
            return pattern.matcher(codeVerifier).matches()
        }

        @JvmStatic
        fun maxPool1D(input: a, poolSize: Int): a? {
            // Returns null without computing when wx.a.b reports this class; the same guard opens
            // every tensor method below.
            if (net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                return null
            }
            try {
                // The input is read as three dimensions (batch, rows, columns) of a flat row-major
                // array; a shorter shape throws and ends in the catch below.
                val shape = input.a
                val batch = shape[0]
                val rows = shape[1]
                val cols = shape[2]
                // Windows slide one row at a time and never pass the last row, so 10 rows pooled
                // by 3 give 8 output rows; a poolSize larger than rows leaves no full window.
                val outRows = rows - poolSize + 1
                val output = a(intArrayOf(batch, outRows, cols))
                val inData = input.c
                val outData = output.c
                for (sample in 0 until batch) {
                    for (col in 0 until cols) {
                        for (row in 0 until outRows) {
                            // offset is the start of the output row inside one sample; input and
                            // output rows share the column stride cols, so the same offset serves
                            // both and only the sample bases differ.
                            val offset = row * cols
                            val outIndex = sample * outRows * cols + offset + col
                            val inIndex = sample * rows * cols + offset + col
                            outData[outIndex] = Float.MIN_VALUE
                            for (step in 0 until poolSize) {
                                // step * cols moves one input row down per step, so output row r
                                // takes the column maximum over input rows r to r + poolSize - 1;
                                // for column values 1, 4, 2 and poolSize 2 the outputs are 4 and
                                // 4.
                                outData[outIndex] = Math.max(outData[outIndex], inData[step * cols + inIndex])
                            }
                        }
                    }
                }
                return output
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun matrixMultiply(left: a, right: a): a? {
            if (net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                return null
            }
            try {
                // left is treated as rows x inner and right as inner x cols, with inner taken from
                // right's shape only; left's second dimension is not checked against it, and an
                // index past the end ends in the catch.
                val rows = left.a[0]
                val rightShape = right.a
                val inner = rightShape[0]
                val cols = rightShape[1]
                val output = a(intArrayOf(rows, cols))
                val leftData = left.c
                val rightData = right.c
                val outData = output.c
                for (row in 0 until rows) {
                    for (col in 0 until cols) {
                        // index is the row-major position of (row, col); each output cell is reset
                        // to zero and then accumulates inner products, so a 2x3 by 3x4 product
                        // fills a 2x4 result with 3 terms per cell.
                        val index = row * cols + col
                        outData[index] = 0.0f
                        for (step in 0 until inner) {
                            val current = outData[index]
                            // leftData[row * inner + step] walks along one left row while
                            // rightData[step * cols + col] walks down one right column.
                            outData[index] = leftData[row * inner + step] * rightData[step * cols + col] + current
                        }
                    }
                }
                return output
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun newParameterizedType(rawType: Class<*>, vararg typeArguments: Type): net.sydalor.android.pl0.b {
            // At least one type argument is required; a call with only the raw class throws
            // IllegalArgumentException with a message built by v3.f.o.
            if (typeArguments.isEmpty()) {
                throw IllegalArgumentException(net.sydalor.android.v3.f.o("Missing type arguments for ", rawType))
            }
            // The owner type is passed as null, so the result has no enclosing type; typesEqual
            // below reads its arguments through its d_3 field.
            return net.sydalor.android.pl0.b(null, rawType, typeArguments)
        }

        @JvmStatic
        fun presentData(host: net.sydalor.android.callbacks.NavigationHelper, data: net.sydalor.android.author.ContentItem, list: ArrayList<*>) {
            // Nothing happens unless host is an Activity; the same host and data then go to t1.v
            // together with callbacks built from them and from list.
            val activity = host as? Activity
            if (activity != null) {
                t1.v(
                    activity, data, net.sydalor.android.fk0.e(16, host, data), e0(list, host, data, 25),
                    net.sydalor.android.f4.b(host, 13)
                )
            }
        }

        @JvmStatic
        fun relu(tensor: a) {
            if (!net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                try {
                    // Clamps in place: the tensor's own array is modified and nothing is returned,
                    // so values -1.5, 0, 2 become 0, 0, 2. NaN compares false with zero and stays
                    // NaN.
                    val data = tensor.c
                    val length = data.size
                    for (index in 0 until length) {
                        if (data[index] < 0.0f) {
                            data[index] = 0.0f
                        }
                    }
                } catch (e: Throwable) {
                    net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                    return
                }
            }
        }

        @JvmStatic
        fun rememberSnapFlingBehavior(state: net.sydalor.android.l2.u, composer: Composer): i {
            // Reads two remembered slots in a fixed order, the layout-info provider first and the
            // behavior second; Compose matches remembered values by position, so this order must
            // not change between calls.
            val stateChanged = composer.changed(state)
            var provider = composer.rememberedValue()
            val empty = k.a
            // The provider is rebuilt from state only when state differs from the last call or
            // when the slot still holds the empty marker on first use.
            if (stateChanged || provider === empty) {
                provider = net.sydalor.android.g2.c(state)
                composer.updateRememberedValue(provider)
            }
            val layoutInfoProvider = provider as net.sydalor.android.g2.n
            val defaultThreshold = net.sydalor.android.g2.m.a
            val density = composer.consume(LocalDensity) as net.sydalor.android.f6.c
            val decay = net.sydalor.android.y1.e0.a(composer)
            // Every changed call runs each time, hence or instead of ||; short-circuiting would
            // skip recording the later values and shift the comparison state for the next call.
            val providerChanged = composer.changed(layoutInfoProvider) or composer.changed(decay)
            val anyChanged = composer.changed(density) or providerChanged
            var behavior = composer.rememberedValue()
            // The behavior is rebuilt when the provider, the decay spec or the density changed, so
            // a new LocalDensity yields a new fling behavior.
            if (anyChanged || behavior === empty) {
                val snapSpec = net.sydalor.android.z1.c.p(0.0f, 400.0f, null, 5)
                behavior = i(layoutInfoProvider, decay, snapSpec)
                composer.updateRememberedValue(behavior)
            }
            return behavior as i
        }

        @JvmStatic
        @Throws(IOException::class, ClassNotFoundException::class)
        fun readSerializable(context: Context, fileName: String): Serializable? {
            // Reads from the app's private files directory only; fileName is resolved relative to
            // it.
            val file = File(context.filesDir, fileName)
            // A missing or unreadable file yields null instead of an exception; canRead is false
            // for a file that does not exist.
            if (!file.canRead()) {
                return null
            }
            // use closes both streams even when readObject throws; IOException and
            // ClassNotFoundException propagate, and an object that is not Serializable fails the
            // cast with ClassCastException.
            return FileInputStream(file).use { stream ->
                ObjectInputStream(stream).use { objectStream ->
                    objectStream.readObject() as Serializable
                }
            }
        }

        @JvmStatic
        fun rxSingle(
            context: net.sydalor.android.pq0.i,
            block: kotlin.jvm.functions.Function2
        ): io.reactivex.internal.operators.single.b {
            // Rejects a context that holds an element under key z.c, which the message describes
            // as a job; the Single's lifetime is left to its Disposable handle.
            if (context.R(z.c) != null) {
                val message =
                    "Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had $context"
                throw IllegalArgumentException(message)
            }
            val source = com.pubmatic.sdk.common.ctaoverlay.a(context, block)
            return io.reactivex.internal.operators.single.b(source, 0)
        }

        @JvmStatic
        fun softmax(tensor: a) {
            if (!net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                try {
                    val shape = tensor.a
                    // Works row by row on a rows x cols matrix in place; each row of the flat
                    // array becomes values that sum to 1.
                    val rows = shape[0]
                    val cols = shape[1]
                    val data = tensor.c
                    for (row in 0 until rows) {
                        var start = row * cols
                        val end = start + cols
                        var max = Float.MIN_VALUE
                        // The row maximum is found first so that exp below runs on values no
                        // greater than zero and cannot overflow for large scores.
                        for (index in start until end) {
                            val value = data[index]
                            if (value > max) {
                                max = value
                            }
                        }
                        var sum = 0.0f
                        for (index in start until end) {
                            // Shifting by the maximum does not change the result: for a row 1, 2
                            // the exps are 0.368 and 1, their sum 1.368, giving 0.269 and 0.731
                            // after the division below.
                            data[index] = Math.exp((data[index] - max).toDouble()).toFloat()
                            sum += data[index]
                        }
                        // start is reused as the loop index for the normalising pass, which is why
                        // it was declared var.
                        while (start < end) {
                            data[start] = data[start] / sum
                            start++
                        }
                    }
                } catch (e: Throwable) {
                    net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                    return
                }
            }
        }

        @JvmStatic
        fun pairOf(first: Any?, second: Any?) = Pair(first, second)

        /** Serializes the key/value map of [data]; returns an empty array on I/O failure. */
        @JvmStatic
        fun serializeData(data: net.sydalor.android.xe.i): ByteArray {
            // data.a is the map being written; each key is cast to String, so a non-String key
            // throws ClassCastException, which the IOException handler below does not catch.
            val values = data.a
            return try {
                val stream = ByteArrayOutputStream()
                DataOutputStream(stream).use { out ->
                    out.writeShort(-21521)
                    out.writeShort(1)
                    out.writeInt(values.size)
                    for (entry in values.entries) {
                        // Entries go out in the map's iteration order; an Int 5 under key x takes
                        // one type byte, four value bytes and three bytes of modified UTF-8 for
                        // the key, eight bytes in all.
                        writeEntry(out, entry.key as String, entry.value)
                    }
                    out.flush()
                    // The size limit is checked only after every entry has been written; 10241
                    // bytes or more raise IllegalStateException, which escapes this method instead
                    // of becoming an empty array.
                    if (out.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    // The bytes are copied out of the buffer inside use, before the
                    // DataOutputStream closes; closing a ByteArrayOutputStream leaves its contents
                    // intact.
                    stream.toByteArray()
                }
            } catch (e: IOException) {
                val tag = net.sydalor.android.xe.j.a
                net.sydalor.android.xe.u.d().c(tag, "", e)
                ByteArray(0)
            }
        }

        /** Writes a type code, the value and then the key. */
        @JvmStatic
        @Throws(IOException::class)
        fun writeEntry(stream: DataOutputStream, key: String, value: Any?) {
            // Type codes 0 to 7 cover null and the scalar boxes, 8 to 14 the object arrays, and
            // readValue must use the same numbering. A value whose class is not matched, primitive
            // arrays such as IntArray included, throws IllegalArgumentException.
            when (value) {
                null -> stream.writeByte(0)
                is Boolean -> {
                    stream.writeByte(1)
                    stream.writeBoolean(value)
                }
                is Byte -> {
                    stream.writeByte(2)
                    // writeByte keeps only the low eight bits of the int, which covers a Byte's
                    // whole range.
                    stream.writeByte(value.toInt())
                }
                is Int -> {
                    stream.writeByte(3)
                    stream.writeInt(value)
                }
                is Long -> {
                    stream.writeByte(4)
                    stream.writeLong(value)
                }
                is Float -> {
                    stream.writeByte(5)
                    stream.writeFloat(value)
                }
                is Double -> {
                    stream.writeByte(6)
                    stream.writeDouble(value)
                }
                is String -> {
                    stream.writeByte(7)
                    // writeUTF stores a two-byte length prefix, so a string whose modified UTF-8
                    // form exceeds 65535 bytes throws UTFDataFormatException.
                    stream.writeUTF(value)
                }
                is Array<*> -> {
                    val reflection = Reflection.a
                    // The runtime array class is compared with each boxed array class in turn; an
                    // Array<Any> or an array of any other element type reaches the else branch.
                    val arrayClass = reflection.b(value.javaClass)
                    val typeCode = when {
                        arrayClass == reflection.b(Array<Boolean>::class.java) -> 8
                        arrayClass == reflection.b(Array<Byte>::class.java) -> 9
                        arrayClass == reflection.b(Array<Int>::class.java) -> 10
                        arrayClass == reflection.b(Array<Long>::class.java) -> 11
                        arrayClass == reflection.b(Array<Float>::class.java) -> 12
                        arrayClass == reflection.b(Array<Double>::class.java) -> 13
                        arrayClass == reflection.b(Array<String>::class.java) -> 14
                        else -> throw IllegalArgumentException(
                            "Unsupported value type " + reflection.b(value.javaClass).A()
                        )
                    }
                    stream.writeByte(typeCode)
                    // The element count precedes the elements, and readValue uses it to size the
                    // array it fills.
                    stream.writeInt(value.size)
                    for (element in value) {
                        when (typeCode) {
                            // A null or mismatched element is written as the type's default value:
                            // false, zero, or an empty string for code 14.
                            8 -> stream.writeBoolean((element as? Boolean) ?: false)
                            9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                            10 -> stream.writeInt((element as? Int) ?: 0)
                            11 -> stream.writeLong((element as? Long) ?: 0L)
                            12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                            13 -> stream.writeDouble((element as? Double) ?: 0.0)
                            14 -> stream.writeUTF((element as? String) ?: "")
                        }
                    }
                }
                else -> throw IllegalArgumentException(
                    "Unsupported value type " + Reflection.getOrCreateKotlinClass(value.javaClass).B()
                )
            }
            // The key is written after the value, so a reader takes the type byte, then the value
            // through readValue, then the key with readUTF.
            stream.writeUTF(key)
        }

        @JvmStatic
        fun toUIntOrNull(text: String): net.sydalor.android.lq0.s? {
            net.sydalor.android.ix0.b.m(10)
            val length = text.length
            // An empty string gives null, and so does a sign with no digits after it.
            if (length != 0) {
                var result = 0
                val first = text[0]
                var index: Int
                // Any first character below '0' must be '+' followed by at least one more
                // character: +42 parses, while -1 and a lone + return null.
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                } else {
                    index = 0
                }
                // A first, smaller limit avoids dividing on most inputs; when the running value
                // exceeds it, the exact bound divideUnsigned(-1, 10) = 429496729 is computed once
                // and checked instead.
                var limitBeforeMul = 119304647
                while (index < length) {
                    // Character.digit with radix 10 rejects anything that is not a decimal digit,
                    // so spaces or letters return null.
                    val digit = Character.digit(text[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                        // A second overshoot after switching to the exact bound means the next
                        // multiplication by 10 would overflow, so the parse fails.
                        if (limitBeforeMul != 119304647) {
                            return null
                        }
                        limitBeforeMul = Integer.divideUnsigned(-1, 10)
                        if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                            return null
                        }
                    }
                    val scaled = result * 10
                    result = digit + scaled
                    // Detects wraparound from adding the digit: for 4294967296 the value 429496729
                    // scales to 4294967290, adding 6 wraps to 0, which is below the scaled value,
                    // so null is returned; 4294967295 still fits.
                    if (Integer.compareUnsigned(result, scaled) < 0) {
                        return null
                    }
                    index++
                }
                // The result is the unsigned bit pattern held in an Int and wrapped in lq0.s;
                // 4294967295 is stored as -1.
                return net.sydalor.android.lq0.s(result)
            }
            return null
        }

        @JvmStatic
        fun toULongOrNull(text: String): net.sydalor.android.lq0.u? {
            net.sydalor.android.ix0.b.m(10)
            val length = text.length
            // Follows the same steps as toUIntOrNull with 64-bit arithmetic, including the sign
            // rule and the two-stage bound check.
            if (length != 0) {
                var index = 0
                val first = text[0]
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                }
                val radix = 10L
                var result = 0L
                var limitBeforeMul = 512409557603043100L
                while (index < length) {
                    val digit = Character.digit(text[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                        if (limitBeforeMul != 512409557603043100L) {
                            return null
                        }
                        // The exact bound is 18446744073709551615 / 10 = 1844674407370955161; a
                        // value above it means result * 10 cannot fit.
                        limitBeforeMul = java.lang.Long.divideUnsigned(-1L, radix)
                        if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                            return null
                        }
                    }
                    val scaled = result * radix
                    // The digit is masked to its unsigned low 32 bits before the add; it is never
                    // negative here because the check above has already returned.
                    result = (digit.toLong() and 0xffffffffL) + scaled
                    // For 18446744073709551616 the last add wraps past 2^64 and leaves a value
                    // below scaled, so null is returned.
                    if (java.lang.Long.compareUnsigned(result, scaled) < 0) {
                        return null
                    }
                    index++
                }
                return net.sydalor.android.lq0.u(result)
            }
            return null
        }

        @JvmStatic
        fun transpose2D(tensor: a): a? {
            if (net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                return null
            }
            try {
                val shape = tensor.a
                val rows = shape[0]
                val cols = shape[1]
                // The result has the two dimensions swapped, so a 2x3 input gives a 3x2 output in
                // a new tensor and the input is left untouched.
                val output = a(intArrayOf(cols, rows))
                val inData = tensor.c
                val outData = output.c
                for (row in 0 until rows) {
                    for (col in 0 until cols) {
                        // Element (row, col) moves to (col, row): in a 2x3 input the value at (0,
                        // 1), flat index 1, lands at flat index 1 * 2 + 0 = 2.
                        outData[col * rows + row] = inData[row * cols + col]
                    }
                }
                return output
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun transpose3D(tensor: a): a? {
            if (net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                return null
            }
            try {
                val shape = tensor.a
                val dim0 = shape[0]
                val dim1 = shape[1]
                val dim2 = shape[2]
                // The output shape reverses all three dimensions, so (2, 3, 4) becomes (4, 3, 2)
                // and the middle dimension keeps its size.
                val output = a(intArrayOf(dim2, dim1, dim0))
                val inData = tensor.c
                val outData = output.c
                for (first in 0 until dim0) {
                    for (second in 0 until dim1) {
                        for (third in 0 until dim2) {
                            // The base offsets show the outer axes swapping: the output base steps
                            // by dim0 * dim1 for each third index and the input base by dim1 *
                            // dim2 for each first index.
                            outData[DataClassHelpers.flatIndex(second, dim0, third * dim0 * dim1, first)] =
                                inData[DataClassHelpers.flatIndex(second, dim2, first * dim1 * dim2, third)]
                        }
                    }
                }
                return output
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return null
            }
        }

        /**
         * Attaches the compose stack trace to [th] as a suppressed exception unless one is already there.
         * Returns whether a non-empty stack trace was found.
         */
        @JvmStatic
        fun addComposeSuppressed(
            th: Throwable,
            provideComposeStackTrace: kotlin.jvm.functions.Function0
        ): Boolean {
            // On API levels below 19 Throwable.getSuppressed is not available, so the list comes
            // from the reflective method tq0.a.b when present and is empty otherwise; a null
            // apiVersion takes the direct path.
            val apiVersion = net.sydalor.android.uq0.a.a
            val currentSuppressed: List<Throwable> = if (apiVersion != null && apiVersion < 19) {
                val method = net.sydalor.android.tq0.a.b
                if (method != null) {
                    val result = method.invoke(th)
                    if (result != null) (result as Array<Throwable>).asList() else emptyList()
                } else {
                    emptyList()
                }
            } else {
                th.suppressed.asList()
            }
            // When a DiagnosticComposeException is already attached the method returns false at
            // once and never calls provideComposeStackTrace, so repeated reports do not add
            // duplicates.
            val shouldAddDiagnostics = currentSuppressed.none { it is DiagnosticComposeException }
            if (!shouldAddDiagnostics) return false

            var hasStackTrace = false
            // A throw from the provider becomes the attached cause itself, but hasStackTrace stays
            // false in that case.
            val cause = try {
                val composeStackTrace = provideComposeStackTrace.invoke() as net.sydalor.android.h4.a?
                if (composeStackTrace != null && (composeStackTrace.a as Collection<*>).isNotEmpty()) {
                    // Only a non-null trace whose a collection is non-empty sets hasStackTrace and
                    // becomes the cause; otherwise nothing is attached unless the provider threw.
                    hasStackTrace = true
                    DiagnosticComposeException(composeStackTrace)
                } else null
            } catch (exception: Throwable) {
                exception
            }
            if (cause != null) {
                // The chosen cause is attached to th through jx.s.h.
                net.sydalor.android.jx.s.h(th, cause)
            }
            return hasStackTrace
        }

        @JvmStatic
        fun ClickableTextRow(
            modifier: androidx.compose.ui.Modifier?,
            text: String,
            style: TextStyle?,
            color: Long,
            background: Long,
            onClick: kotlin.jvm.functions.Function0,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as o
            composerImpl.d0(783399576)
            // dirty packs one three-bit group per parameter from bit 1: modifier 2 or 4, text 16
            // or 32, onClick 65536 or 131072, taking the higher value when the composer's check
            // returns true. 0x6480 puts fixed bits into the style, colour and background groups
            // instead of comparing them.
            val dirty = (if ((changed and 6) == 0) changed or (if (composerImpl.g(modifier)) 4 else 2) else changed) or
                (if (composerImpl.g(text)) 32 else 16) or 0x6480 or
                (if (composerImpl.i(onClick)) 131072 else 65536)
            var textStyle: TextStyle?
            var textColor = color
            var backgroundColor = background
            // The body runs unless bit 0 is clear and every group under mask 0x12493 equals the
            // pattern 0x12492 (74898); on that skip path the arguments are kept as passed.
            if (composerImpl.R(dirty and 1, (0x12493 and dirty) != 74898)) {
                composerImpl.W()
                val resolvedDirty: Int
                // Only when bit 0 of changed is set and B() returns false are the passed style and
                // colours kept; otherwise the style and text colour come from the composition
                // locals and the background from p4.r.h_2, replacing the arguments.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.U()
                    // Clearing 0x1f80 drops the style and colour groups, bits 7 to 12, from the
                    // flags passed on, since those values may now be resolved defaults.
                    resolvedDirty = dirty and 0x1f80.inv()
                    textStyle = style
                } else {
                    textStyle = (composerImpl.k(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a).i()
                    textColor = (composerImpl.k(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).U
                    backgroundColor = net.sydalor.android.p4.r.h_2
                    resolvedDirty = dirty and 0x1f80.inv()
                }
                composerImpl.r()
                // Builds a row-like layout from Arrangement.Start and Alignment.Top; after the
                // node is created or reused, its measure policy, composition locals, key hash and
                // materialized modifier are set in that order.
                val rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(modifier, composerImpl)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                composerImpl.f0()
                // When S is true a new node comes from ComposeUiNode.Constructor; otherwise p0 is
                // called for the existing one.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                ComposerUtils.set(rowPolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                ComposerUtils.setCompositeKeyHash(composerImpl, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // The interaction source is created once, when its slot holds the empty marker,
                // and reused after that; it is not keyed on any argument.
                var interactionSource = composerImpl.O()
                if (interactionSource === k.a) {
                    interactionSource = net.sydalor.android.h2.k()
                    composerImpl.m0(interactionSource)
                }
                val indication = u4.b(0.0f, 7, false)
                val role = net.sydalor.android.q5.j(0)
                // Only the text group, resolvedDirty and 0x70, is forwarded as change flags; the
                // clickable modifier combines the interaction source, indication, role and
                // onClick.
                net.sydalor.android.ix0.b.b(
                    net.sydalor.android.b2.p.i(
                        androidx.compose.ui.Modifier.Companion, interactionSource as net.sydalor.android.h2.k, indication, false,
                        role, onClick, 12
                    ), text, null, textStyle, textColor, 0.0f, false, null, false,
                    net.sydalor.android.p4.r(backgroundColor), null, composerImpl, resolvedDirty and 0x70, 6, 3020
                )
                composerImpl.q(true)
            } else {
                composerImpl.U()
                textStyle = style
            }
            // When a scope is returned it receives an object holding every argument, with the
            // resolved style and colours in place of the originals, plus the caller's changed
            // flags.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = net.sydalor.android.mk.c(modifier, text, textStyle, textColor, backgroundColor, onClick, changed)
            }
        }

        @JvmStatic
        fun TabItem(
            tabItemData: TabItemData,
            modifier: androidx.compose.ui.Modifier?,
            style: TextStyle?,
            onTabClick: kotlin.jvm.functions.Function1?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as o
            composerImpl.d0(1574922446)
            // tabItemData always takes part in the flags; the style is compared only when bit 4 of
            // defaults is clear and is marked 128 otherwise.
            val dataBits = changed or (if (composerImpl.i(tabItemData)) 4 else 2)
            var textStyle = style
            val styleBits = if ((defaults and 4) == 0) {
                if (composerImpl.g(style)) 256 else 128
            } else {
                128
            }
            var dirty = dataBits or styleBits or (if (composerImpl.i(onTabClick)) 2048 else 1024)
            // Mask 0x493 covers bit 0 and the data, style and click groups; 1170 (0x492) is the
            // all-unchanged pattern that, with bit 0 clear, takes the else branch.
            if (composerImpl.R(dirty and 1, (dirty and 0x493) != 1170)) {
                composerImpl.W()
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.U()
                    // With a defaulted style, the style group 0x380 is cleared from dirty in both
                    // branches, since the value used may differ from what the caller passed.
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else if ((defaults and 4) != 0) {
                    // The default style is built by TextStyle.a from the theme's Q() style, with
                    // its font field set to fo.a.b.
                    textStyle = TextStyle.a(
                        (composerImpl.k(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a).Q(), 0L, 0L,
                        net.sydalor.android.fo.a.b, null, 0L, 0L, null, null, 16777211
                    )
                    dirty = dirty and 0x380.inv()
                }
                composerImpl.r()
                val colorsLocal = net.sydalor.android.vn.b.a
                val outlineUnselected = (composerImpl.k(colorsLocal) as net.sydalor.android.vn.a).a_4
                composerImpl.b0(1671998820)
                // The click handler is rebuilt when onTabClick's group reads 2048 in bits 10 to 12
                // or when tabItemData changed; lk0.c(10, ...) captures both.
                val clickChanged = ((dirty and 0x1c00) == 2048) or composerImpl.i(tabItemData)
                var clickHandler = composerImpl.O()
                if (clickChanged || clickHandler === k.a) {
                    clickHandler = net.sydalor.android.lk0.c(10, onTabClick, tabItemData)
                    composerImpl.m0(clickHandler)
                }
                var tabModifier = net.sydalor.android.b2.p.k(
                    modifier, false, null, null, clickHandler as kotlin.jvm.functions.Function0, 15
                )
                // A one-unit border in the vn.e.l colour and the theme shape is added only when
                // the theme's a_4 flag is true and the tab is not selected.
                if (outlineUnselected && !tabItemData.isSelected) {
                    composerImpl.b0(-1662685106)
                    val borderColor = net.sydalor.android.vn.e.l
                    val shape = (composerImpl.k(net.sydalor.android.xn.b.a) as net.sydalor.android.xn.a).N()
                    val brush = o0(borderColor)
                    tabModifier = tabModifier.p(net.sydalor.android.b2.w(1, brush, shape))
                    composerImpl.q(false)
                } else {
                    composerImpl.b0(-1662678818)
                    composerImpl.q(false)
                }
                composerImpl.q(false)
                // The clip uses the same theme shape as the border, and the background below is
                // drawn inside it.
                val clipped = net.sydalor.android.m4.g.b(
                    tabModifier,
                    (composerImpl.k(net.sydalor.android.xn.b.a) as net.sydalor.android.xn.a).N()
                )
                val backgroundColor: Long
                // Selected tabs use the fixed vn.e.p background and unselected ones the theme's a0
                // colour; each branch calls b0 with its own key and pairs it with q(false), and
                // that pairing must be kept when either branch is edited.
                if (tabItemData.isSelected) {
                    composerImpl.b0(1672013085)
                    composerImpl.q(false)
                    backgroundColor = net.sydalor.android.vn.e.p
                } else {
                    composerImpl.b0(1672014623)
                    backgroundColor = (composerImpl.k(colorsLocal) as net.sydalor.android.vn.a).a0
                    composerImpl.q(false)
                }
                val padded = net.sydalor.android.layout.LayoutModifiers.padding(
                    net.sydalor.android.b2.p.e(clipped, backgroundColor, net.sydalor.android.p4.z.b_3), 8f, 4f
                )
                // Locale.ROOT keeps uppercasing independent of the device language, so title
                // becomes TITLE even under a Turkish locale, where the default locale would give a
                // dotted capital I.
                val label = tabItemData.name.uppercase(Locale.ROOT)
                val labelBackgroundColor: Long
                if (tabItemData.isSelected) {
                    composerImpl.b0(1672021053)
                    composerImpl.q(false)
                    labelBackgroundColor = net.sydalor.android.vn.e.p
                } else {
                    composerImpl.b0(1672022591)
                    labelBackgroundColor = (composerImpl.k(colorsLocal) as net.sydalor.android.vn.a).a0
                    composerImpl.q(false)
                }
                val labelColor: Long
                // The text colour mirrors the background choice: vn.e.l when selected, the theme's
                // l colour otherwise.
                if (tabItemData.isSelected) {
                    composerImpl.b0(1672025720)
                    composerImpl.q(false)
                    labelColor = net.sydalor.android.vn.e.l
                } else {
                    composerImpl.b0(1672027351)
                    labelColor = (composerImpl.k(colorsLocal) as net.sydalor.android.vn.a).l
                    composerImpl.q(false)
                }
                // (dirty shl 6) and 0xe000 moves the style group from bits 7 to 9 into bits 13 to
                // 15, the fifth group, where textStyle sits among lx.d.d's arguments.
                net.sydalor.android.lx.d.d(
                    label, padded, null, null, textStyle, labelColor, 0.0f, false, false, false,
                    net.sydalor.android.p4.r(labelBackgroundColor), null, composerImpl, (dirty shl 6) and 0xe000, 0, 6092
                )
            } else {
                composerImpl.U()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = net.sydalor.android.b4.f(tabItemData, modifier, textStyle, onTabClick, changed, defaults)
            }
        }

        @JvmStatic
        fun SlotContent(
            slot: net.sydalor.android.hj.c,
            modifier: androidx.compose.ui.Modifier?,
            enabled: Boolean,
            onAction: kotlin.jvm.functions.Function1?,
            onFirst: kotlin.jvm.functions.Function1?,
            onSecond: kotlin.jvm.functions.Function1?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as o
            composerImpl.d0(717991761)
            // The slot group is compared only when the caller's bits 1 and 2 are both clear;
            // otherwise the caller's flag is used as given.
            val slotBits = if ((changed and 6) == 0) {
                (if (composerImpl.g(slot)) 4 else 2) or changed
            } else {
                changed
            }
            // The modifier group is fixed at 0x30 instead of being compared; a defaulted enabled
            // flag sets 0x1b0 so that the enabled group is fixed as well.
            var dirty = slotBits or 0x30
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = slotBits or 0x1b0
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 256 else 128)
            }
            // onAction is compared unless the caller already filled bits 10 and 11; 2048 marks a
            // change.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onAction)) 2048 else 1024)
            }
            val firstDefault = defaults and 0x10
            var firstCallback = onFirst
            // Defaulted callbacks get the fixed groups 0x6000 and 0x30000, since their remembered
            // defaults are created once and then reused.
            if (firstDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(onFirst)) 16384 else 8192)
            }
            val secondDefault = defaults and 0x20
            var secondCallback = onSecond
            if (secondDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onSecond)) 131072 else 65536)
            }
            var isEnabled = true
            val resolvedModifier: androidx.compose.ui.Modifier?
            if (composerImpl.R(dirty and 1, (0x12493 and dirty) != 74898)) {
                // A defaulted enabled flag stays true; otherwise the caller's value is used.
                if (enabledDefault == 0) {
                    isEnabled = enabled
                }
                val empty = k.a
                if (firstDefault != 0) {
                    // Each defaulted callback is a b0 instance built once, with 5 for the first
                    // and 6 for the second, then cached; the two reads take consecutive remembered
                    // slots, so their order matters.
                    var cached = composerImpl.O()
                    if (cached === empty) {
                        cached = b0(5)
                        composerImpl.m0(cached)
                    }
                    firstCallback = cached as kotlin.jvm.functions.Function1
                }
                if (secondDefault != 0) {
                    var cached = composerImpl.O()
                    if (cached === empty) {
                        cached = b0(6)
                        composerImpl.m0(cached)
                    }
                    secondCallback = cached as kotlin.jvm.functions.Function1
                }
                if (slot !is net.sydalor.android.hj.c) {
                    composerImpl.b0(-1499641430)
                    composerImpl.q(false)
                    throw NoWhenBranchMatchedException()
                }
                composerImpl.b0(755792725)
                // Only slot.a, the enabled flag and onAction reach em.e.a, together with dirty and
                // 0x1ff0, the groups from bit 4 to bit 12.
                net.sydalor.android.em.e.a(slot.a, isEnabled, onAction, composerImpl, dirty and 0x1ff0)
                composerImpl.q(false)
                // After a run the stored modifier is Modifier.Companion; after a skip it is the
                // caller's modifier.
                resolvedModifier = androidx.compose.ui.Modifier.Companion
            } else {
                composerImpl.U()
                resolvedModifier = modifier
                isEnabled = enabled
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = net.sydalor.android.em.f(
                    slot, resolvedModifier, isEnabled, onAction, firstCallback, secondCallback, changed, defaults, 0
                )
            }
        }

        @JvmStatic
        fun CommentsBottomSheet(
            data: net.sydalor.android.mi.a,
            headerLeftConfig: BottomSheetHeaderLeftConfig,
            activity: androidx.fragment.app.j?,
            modifier: androidx.compose.ui.Modifier?,
            createFragment: kotlin.jvm.functions.Function0,
            onFragmentCreated: kotlin.jvm.functions.Function1?,
            intent: kotlin.jvm.functions.Function1,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // data.j holds the screen type, which later picks the header's right control and the
            // fragment tag.
            val screenType = data.j
            val composerImpl = composer as o
            composerImpl.d0(-1864457968)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(data)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // headerLeftConfig is compared by its ordinal, so two calls with the same enum
                // constant count as unchanged.
                dirty = dirty or (if (composerImpl.e(headerLeftConfig.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(activity)) 256 else 128)
            }
            // Bit 8 of defaults means no modifier was passed; the group is then fixed at 0xc00 and
            // the modifier becomes Modifier.Companion in the body.
            val modifierDefault = defaults and 8
            var sheetModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(createFragment)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onFragmentCreated)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(intent)) 1048576 else 524288)
            }
            // The seven groups under mask 0x92493 must all read unchanged, the pattern 0x92492 or
            // 599186, with bit 0 clear before the else branch is taken.
            if (composerImpl.R(dirty and 1, (0x92493 and dirty) != 599186)) {
                val companion = androidx.compose.ui.Modifier.Companion
                if (modifierDefault != 0) {
                    sheetModifier = companion
                }
                // The keyboard controller is read once here and captured by the close action
                // below.
                val keyboardController = composerImpl.k(LocalSoftwareKeyboardController) as l2
                val background = net.sydalor.android.b2.p.e(
                    sheetModifier,
                    (composerImpl.k(net.sydalor.android.vn.b.a) as net.sydalor.android.vn.a).b,
                    net.sydalor.android.p4.z.b_3
                )
                val columnPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composerImpl)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                ComposerUtils.set(columnPolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                ComposerUtils.setCompositeKeyHash(composerImpl, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                ComposerUtils.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // The header gets bottom padding yn.a.e plus the z() and Q() dimensions from the
                // theme's dimension local.
                val headerPadding = net.sydalor.android.layout.LayoutModifiers.padding(companion, 0.0f, 0.0f, 0.0f, net.sydalor.android.yn.a.e, 7)
                val dimensLocal = net.sydalor.android.xn.b.a
                val headerModifier = net.sydalor.android.layout.LayoutModifiers.padding(
                    headerPadding,
                    (composerImpl.k(dimensLocal) as net.sydalor.android.xn.a).z(),
                    (composerImpl.k(dimensLocal) as net.sydalor.android.xn.a).Q()
                )
                // Only the COMMENTS screen type shows the X control on the right; every other
                // screen type gets NONE.
                val rightConfig = if (screenType == ViaFouraScreenType.COMMENTS) BottomSheetHeaderRightConfig.X
                else BottomSheetHeaderRightConfig.NONE
                val keyboardChanged = composerImpl.g(keyboardController)
                // intentBits is the intent group in bits 19 to 21; 1048576 (0x100000) there means
                // the intent changed since the last call.
                val intentBits = dirty and 0x380000
                // The close action is rebuilt when the keyboard controller, the intent or data
                // changed, and sk0.k captures all three with the tag 4.
                val closeChanged = keyboardChanged or (intentBits == 1048576) or composerImpl.i(data)
                var onClose = composerImpl.O()
                val empty = k.a
                if (closeChanged || onClose === empty) {
                    onClose = net.sydalor.android.sk0.k(keyboardController, 4, intent, data)
                    composerImpl.m0(onClose)
                }
                val closeAction = onClose as kotlin.jvm.functions.Function0
                val intentChanged = intentBits == 1048576
                var onBack = composerImpl.O()
                // The back action depends only on intent, so a new data object keeps the cached
                // one.
                if (intentChanged || onBack === empty) {
                    onBack = net.sydalor.android.ek.a(16, intent)
                    composerImpl.m0(onBack)
                }
                // dirty and 0x70 forwards the header-left-config group unchanged, since it is the
                // second argument both here and in cl.i.b.
                net.sydalor.android.cl.i.b(
                    headerModifier, headerLeftConfig, rightConfig, closeAction, null,
                    onBack as kotlin.jvm.functions.Function0, composerImpl, dirty and 0x70, 16
                )
                val intentChangedAgain = intentBits == 1048576
                val dismissChanged = composerImpl.i(data) or intentChangedAgain
                var onDismiss = composerImpl.O()
                // The dismiss action is keyed on data and intent and is registered with ye.s.f
                // together with the false flag.
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = net.sydalor.android.tu0.d(1, intent, data)
                    composerImpl.m0(onDismiss)
                }
                net.sydalor.android.ye.s.f(false, onDismiss as kotlin.jvm.functions.Function0, composerImpl, 0)
                val articleId = data.a
                // A null article id is replaced with an empty string before the tag is built, so
                // toFragmentTag never receives null.
                val fragmentTag = screenType.toFragmentTag(articleId ?: "")
                val fillModifier = LayoutModifiers.fillMaxSize(androidx.compose.ui.Modifier.Companion)
                val shifted = dirty shr 3
                // The flags are remapped for zz.s.d: activity's group moves from bits 7 to 9 down
                // to bits 1 to 3, fillModifier gets the fixed 0x180, and createFragment and
                // onFragmentCreated shift three bits down into bits 10 to 15.
                net.sydalor.android.zz.s.d(
                    activity, fragmentTag, fillModifier, createFragment, onFragmentCreated, composerImpl,
                    ((dirty shr 6) and 0xe) or 0x180 or (shifted and 0x1c00) or (shifted and 0xe000)
                )
                composerImpl.q(true)
            } else {
                composerImpl.U()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The stored object receives sheetModifier, which is Modifier.Companion after a
                // run with the default and the caller's value otherwise.
                scope.d = net.sydalor.android.uk.a(
                    data, headerLeftConfig, activity, sheetModifier, createFragment, onFragmentCreated, intent,
                    changed, defaults
                )
            }
        }

        @JvmStatic
        fun SectionHeader(
            text: String,
            modifier: androidx.compose.ui.Modifier?,
            showArrow: Boolean,
            fullWidthDivider: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as o
            composerImpl.d0(1290792228)
            // The text group is always compared, and the caller's bits are ORed in without being
            // checked first.
            val textBits = (if (composerImpl.g(text)) 4 else 2) or changed
            // Defaults bits: 2 for modifier, 4 for showArrow, 8 for fullWidthDivider; a defaulted
            // parameter gets a fixed group instead of a comparison.
            val modifierDefault = defaults and 2
            var dirty: Int
            var headerModifier = modifier
            if (modifierDefault != 0) {
                dirty = textBits or 0x30
            } else {
                dirty = textBits or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val arrowDefault = defaults and 4
            if (arrowDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(showArrow)) 256 else 128)
            }
            val dividerDefault = defaults and 8
            if (dividerDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(fullWidthDivider)) 2048 else 1024)
            }
            var arrowVisible = showArrow
            var dividerFullWidth = fullWidthDivider
            if (composerImpl.R(dirty and 1, (dirty and 0x493) != 1170)) {
                val companion = androidx.compose.ui.Modifier.Companion
                if (modifierDefault != 0) {
                    headerModifier = companion
                }
                // The defaults resolve to an arrow shown and an inset divider.
                if (arrowDefault != 0) {
                    arrowVisible = true
                }
                if (dividerDefault != 0) {
                    dividerFullWidth = false
                }
                // The outer column fills the width over a vn.e.m background, and the same colour
                // is passed to the text as its background.
                val fillWidth = LayoutModifiers.fillMaxWidth(headerModifier, 1.0f)
                val backgroundColor = net.sydalor.android.vn.e.m
                val background = net.sydalor.android.b2.p.e(fillWidth, backgroundColor, net.sydalor.android.p4.z.b_3)
                val columnPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
                val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.m()
                val materialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(background, composerImpl)
                val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                ComposerUtils.set(localMap, composerImpl, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                ComposerUtils.setCompositeKeyHash(composerImpl, compositeKeyHash, setCompositeKeyHash)
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                ComposerUtils.set(materialized, composerImpl, setModifier)
                // The inner row fills the width with 20 and 16 padding and centres its children
                // vertically.
                val rowModifier = net.sydalor.android.layout.LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(companion, 1.0f), 20f, 16f)
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.f, verticalAlignment, composerImpl, 54)
                val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val rowLocalMap = composerImpl.m()
                val rowMaterialized = net.sydalor.android.ui.ComposedModifierFactory.materialize(rowModifier, composerImpl)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy)
                ComposerUtils.set(rowLocalMap, composerImpl, setLocalMap)
                ComposerUtils.setCompositeKeyHash(composerImpl, rowKeyHash, setCompositeKeyHash)
                ComposerUtils.set(rowMaterialized, composerImpl, setModifier)
                if (!(1.0f > 0.0)) {
                    net.sydalor.android.k2.a.a("invalid weight; must be greater than zero")
                }
                // The text takes weight 1 with fill true, so it occupies all the width the arrow
                // does not use.
                val weight = androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)
                val textStyle = (composerImpl.k(net.sydalor.android.eo.b.a) as net.sydalor.android.eo.a).g()
                val textColor = net.sydalor.android.vn.e.b
                // ((dirty shl 3) and 0x70) moves the text group from bits 1 to 3 into bits 4 to 6,
                // the second group, where text sits among jx.s.d's arguments.
                net.sydalor.android.jx.s.d(
                    weight, text, null, null, textStyle, textColor, 0.0f, false,
                    net.sydalor.android.p4.r(backgroundColor), null, composerImpl,
                    ((dirty shl 3) and 0x70) or 0x30030000, 1484
                )
                // The arrow uses the same colour as the text; both branches call b0 with distinct
                // keys and share the q(false) after them.
                if (arrowVisible) {
                    composerImpl.b0(-1591009208)
                    MaterialIcon.iconPainter(
                        net.sydalor.android.cr0.a.s(R.drawable.icon_arrow_right, 0, composerImpl), null, null,
                        textColor, composerImpl, 3128, 4
                    )
                } else {
                    composerImpl.b0(-2078755112)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                // The divider starts at 0 when fullWidthDivider is true and is inset by 20
                // otherwise.
                net.sydalor.android.gb0.a.a(
                    net.sydalor.android.layout.LayoutModifiers.padding(companion, if (dividerFullWidth) 0f else 20f, 0.0f, 0.0f, 0.0f, 14),
                    true, composerImpl, 48, 0
                )
                composerImpl.q(true)
            } else {
                composerImpl.U()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The stored object receives the resolved arrow and divider values and the
                // resolved modifier, not the caller's originals.
                scope.d = net.sydalor.android.lk.a(text, headerModifier, arrowVisible, dividerFullWidth, changed, defaults)
            }
        }

        @JvmStatic
        fun ItemList(
            data: kotlinx.collections.immutable.ImmutableList,
            onItemClicked: kotlin.jvm.functions.Function1,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as o
            composerImpl.d0(-1194134085)
            // Both parameters are always compared; mask 0x13 with pattern 18 (0x12) requires bit 0
            // clear and the unchanged bits 2 and 16 set before the else branch is taken.
            val dirty = (if (composerImpl.i(data)) 4 else 2) or changed or (if (composerImpl.i(onItemClicked)) 32 else 16)
            if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
                val backgroundColor = net.sydalor.android.vn.e.m
                val shape = net.sydalor.android.p4.z.b_3
                val background = net.sydalor.android.b2.p.e(androidx.compose.ui.Modifier.Companion, backgroundColor, shape)
                val dimensLocal = net.sydalor.android.xn.b.a
                // The list fills the width over a vn.e.m background and is padded with the theme
                // dimension E() twice.
                val listModifier = LayoutModifiers.fillMaxWidth(
                    net.sydalor.android.layout.LayoutModifiers.padding(
                        background, 0.0f, (composerImpl.k(dimensLocal) as net.sydalor.android.xn.a).E(), 0.0f,
                        (composerImpl.k(dimensLocal) as net.sydalor.android.xn.a).E(), 5
                    ), 1.0f
                )
                // The content padding uses the theme's A() dimension as its only non-zero value.
                val contentPadding = net.sydalor.android.layout.LayoutModifiers.paddingValues(
                    (composerImpl.k(dimensLocal) as net.sydalor.android.xn.a).A(), 0.0f, 0.0f, 0.0f, 14
                )
                // The item content is rebuilt when data changed or the click group reads 32; am.b
                // captures both, so a new callback with the same list still rebuilds it.
                val contentChanged = composerImpl.i(data) or ((dirty and 0x70) == 32)
                var content = composerImpl.O()
                if (contentChanged || content === k.a) {
                    content = net.sydalor.android.am.b(data, onItemClicked, 1)
                    composerImpl.m0(content)
                }
                net.sydalor.android.tw0.g.h(
                    listModifier, null, contentPadding, null, null, null, false, null,
                    content as kotlin.jvm.functions.Function1, composerImpl, 0, 506
                )
            } else {
                composerImpl.U()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = net.sydalor.android.an.e(data, onItemClicked, changed, 0)
            }
        }

        /**
         * Returns whether a View is hidden (visibility is not View.VISIBLE) and, if so, why
         */
        @JvmStatic
        fun getViewHiddenReason(view: View): String? {
            // Checks run in order and the first match wins: a detached view reports notAttached
            // even when it is also GONE, and alpha is tested only for attached, visible views. An
            // attached VISIBLE view with non-zero alpha returns null.
            return when {
                !view.isAttachedToWindow -> "notAttached"
                view.visibility == View.GONE -> "viewGone"
                view.visibility == View.INVISIBLE -> "viewInvisible"
                view.visibility != View.VISIBLE -> "viewNotVisible"
                view.alpha == 0f -> "viewAlphaZero"
                else -> null
            }
        }

        /**
         * Applies offline consent data supplied by the host app to the SDK's stored data.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun restoreOfflineData(
            context: Context,
            otPublishersHeadlessSDK: OTPublishersHeadlessSDK,
            jsonFilesData: JSONObject
        ) {
            // Holds two different loaders: when e20.d.c is set, the JSON's three sections are
            // merged into the SDK preferences under consent rules; otherwise the legacy otData and
            // vendor-list files are written directly.
            if (net.sydalor.android.e20.d.c) {
                val json = jsonFilesData

                // otSharedPreferenceUtils both reads the SDK preferences through d_3 and saves
                // each section through its i, t and w methods.
                val otSharedPreferenceUtils = net.sydalor.android.ff.e(context, 3)
                val sdkSharedPref = otSharedPreferenceUtils.d_3 as SharedPreferences?
                val migrationState = net.sydalor.android.e20.d.s(context)

                // Migration states 2 to 4 inclusive stop the load with a log message; any other
                // state continues.
                if (migrationState >= 2 && migrationState < 5) {
                    OTLogger.d(
                        "OfflineSupportUtils",
                        5,
                        "Migration is in progress. Cannot use offline data during migration. A successful API call is required to migrate existing data."
                    )
                    return
                }
                // All three sections must be present and pass the ct0.d.o check; a missing or
                // failing one aborts before anything is written.
                val hasBannerData =
                    json.has("bannerData") && !net.sydalor.android.ct0.d.o(json.optJSONObject("bannerData"))
                val hasPreferenceCenterData =
                    json.has("preferenceCenterData") && !net.sydalor.android.ct0.d.o(json.optJSONObject("preferenceCenterData"))
                val hasVendorListData =
                    json.has("vendorListData") && !net.sydalor.android.ct0.d.o(json.optJSONObject("vendorListData"))

                if (!hasBannerData || !hasPreferenceCenterData || !hasVendorListData) {
                    OTLogger.d(
                        "OfflineSupportUtils",
                        6,
                        "Corrupted offline data detected. Data does not contain required keys (bannerData, preferenceCenterData, or vendorListData). Offline data will not be saved."
                    )
                    return
                }

                // sharedPreferences and defaultUserPreferences open the same file name, so reads
                // from either see the same data.
                val sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                val defaultUserPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                var sharedPreferenceForAPV: SharedPreferences? = defaultUserPreferences
                var sharedPreferenceForaMultiProfile: SharedPreferences? = null
                var sharedPreferenceForLegacyProfile: SharedPreferences? = null
                var activeAppProfileFlag = false

                val multiProfileCheck = net.sydalor.android.e20.d.c
                // Picks per-profile preferences when Helper.a.B reports OT_ENABLE_MULTI_PROFILE,
                // with mode 0 in this branch and mode 1 in the else-if; without the flag the
                // default preferences stay in use.
                if (multiProfileCheck && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                        false,
                        (if (multiProfileCheck) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.d("", 3, "activeprofileId = $profileId")
                    sharedPreferenceForaMultiProfile = com.lansano.otpublishers.headless.Internal.Preferences.a(
                        context, defaultUserPreferences, profileId, 0
                    )
                    activeAppProfileFlag = true
                } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                        false,
                        (if (net.sydalor.android.e20.d.c) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    sharedPreferenceForLegacyProfile = com.lansano.otpublishers.headless.Internal.Preferences.a(
                        context, defaultUserPreferences, profileId, 1
                    )
                    activeAppProfileFlag = true
                }

                // sharedPreferenceForAPV stays the default file unless a profile was found, in
                // which case it becomes the profile file from Preferences.a.
                if (net.sydalor.android.e20.d.c && activeAppProfileFlag) {
                    sharedPreferenceForAPV = sharedPreferenceForaMultiProfile
                } else if (activeAppProfileFlag) {
                    sharedPreferenceForAPV = sharedPreferenceForLegacyProfile
                }

                // A consent date counts when a.q does not flag it and it is not "0"; the default
                // file is checked first, then the active profile file.
                val consentedDate = sharedPreferences.getString("OT_CMP_LAST_CONSENTED_DATE", "")
                var consentDateExists =
                    !com.lansano.otpublishers.headless.Internal.a.q(consentedDate) && consentedDate != "0"
                if (!consentDateExists) {
                    val otherConsentedDate = sharedPreferenceForAPV!!.getString("OT_CMP_LAST_CONSENTED_DATE", "")
                    consentDateExists =
                        !com.lansano.otpublishers.headless.Internal.a.q(otherConsentedDate) && otherConsentedDate != "0"
                }
                // With no consent date, an explicit OT_CMP_SHOW_BANNER set to false in either file
                // also counts as a prior consent choice; a missing key does not.
                if (!consentDateExists) {
                    if (sharedPreferences.contains("OT_CMP_SHOW_BANNER") &&
                        !sharedPreferences.getBoolean("OT_CMP_SHOW_BANNER", false) ||
                        sharedPreferenceForAPV!!.contains("OT_CMP_SHOW_BANNER") &&
                        !sharedPreferenceForAPV.getBoolean("OT_CMP_SHOW_BANNER", false)
                    ) {
                        consentDateExists = true
                    }
                }

                val hasConsentSignals = consentDateExists

                // After consent, storageKeys and appConfig are removed from every section before
                // any write, so stored consent settings are not replaced. This also affects the
                // mixed path below, which runs before the consent check returns.
                if (hasConsentSignals) {
                    OTLogger.d(
                        "OfflineSupportUtils",
                        3,
                        "Consent given previously. Stripping appConfig and storageKeys from offline data to preserve consent state."
                    )
                    json.optJSONObject("bannerData")?.apply {
                        remove("storageKeys")
                        remove("appConfig")
                    }
                    json.optJSONObject("preferenceCenterData")?.apply {
                        remove("storageKeys")
                        remove("appConfig")
                    }
                    json.optJSONObject("vendorListData")?.apply {
                        remove("storageKeys")
                        remove("appConfig")
                    }
                }

                // A missing SDK preferences object reads as a sync time of 0, which rules out the
                // mixed path.
                val lastSyncedTime = sdkSharedPref?.getLong("OT_CMP_SDK_LAST_SYNCED_TIME", 0L) ?: 0L
                // The mixed online/offline path needs both stored banner data from
                // otSharedPreferenceUtils.B() and a sync time above zero.
                val hasExistingOnlineBannerData = !net.sydalor.android.ct0.d.o(otSharedPreferenceUtils.B()) &&
                    lastSyncedTime > 0L

                if (hasExistingOnlineBannerData) {
                    OTLogger.d(
                        "OfflineSupportUtils",
                        4,
                        "SDK already has data from previous fetches. Checking if fallback to offline PC/Vendor data is needed."
                    )
                    // A fresh ff.e instance is used to re-read the stored banner, preference
                    // center and vendor data.
                    val fallbackPreferenceUtils = net.sydalor.android.ff.e(context, 3)
                    val onlineBannerData = fallbackPreferenceUtils.B()
                    val hasOnlineBannerData =
                        !net.sydalor.android.ct0.d.o(onlineBannerData) && onlineBannerData.length() != 0

                    // Without stored banner data the offline preference center and vendor sections
                    // are ignored entirely.
                    if (!hasOnlineBannerData) {
                        OTLogger.d(
                            "OfflineSupportUtils",
                            3,
                            "No online banner data found. Skipping offline PC/Vendor data application."
                        )
                        return
                    }

                    val preferenceCenterDataJSON = json.optJSONObject("preferenceCenterData")
                    if (!net.sydalor.android.ct0.d.o(preferenceCenterDataJSON)) {
                        val onlinePCData = fallbackPreferenceUtils.D()
                        // Offline preference center data is written only when the stored one is
                        // missing or empty, after stripSensitiveKeys and the removal of
                        // storageKeys and appConfig.
                        if (net.sydalor.android.ct0.d.o(onlinePCData) || onlinePCData.length() == 0) {
                            OTLogger.d(
                                "OfflineSupportUtils",
                                3,
                                "Applying offline PC data as fallback."
                            )
                            stripSensitiveKeys(preferenceCenterDataJSON)
                            preferenceCenterDataJSON.remove("storageKeys")
                            preferenceCenterDataJSON.remove("appConfig")
                            fallbackPreferenceUtils.t(preferenceCenterDataJSON.toString(), otPublishersHeadlessSDK)
                        }
                    }

                    val vendorListDataJSON = json.optJSONObject("vendorListData")
                    if (!net.sydalor.android.ct0.d.o(vendorListDataJSON)) {
                        val fallbackSharedPref = fallbackPreferenceUtils.d_3 as SharedPreferences?
                        val onlineVendorData = fallbackSharedPref?.getString("OT_CMP_VENDOR_DATA", "") ?: ""
                        // Vendor data falls back the same way, keyed on the OT_CMP_VENDOR_DATA
                        // string being empty or absent; the offline banner is never written on
                        // this path.
                        if (onlineVendorData.isEmpty()) {
                            stripSensitiveKeys(vendorListDataJSON)
                            vendorListDataJSON.remove("storageKeys")
                            vendorListDataJSON.remove("appConfig")
                            OTLogger.d(
                                "OfflineSupportUtils",
                                3,
                                "Applying offline Vendor data as fallback."
                            )
                            fallbackPreferenceUtils.w(vendorListDataJSON.toString(), otPublishersHeadlessSDK)
                        }
                    }
                    OTLogger.d(
                        "OfflineSupportUtils",
                        3,
                        "Offline PC/Vendor data applied for mixed online/offline scenario."
                    )
                    // The mixed path always ends here, so OT_CMP_DATA_FROM_OFFLINE_SOURCE and the
                    // fetch-required flag keep their previous values.
                    return
                }

                // Reached only without stored online data; prior consent then blocks the whole
                // offline load.
                if (hasConsentSignals) {
                    OTLogger.d(
                        "OfflineSupportUtils",
                        4,
                        "User has already made consent choices. Skipping offline data to preserve user interactions."
                    )
                    return
                }

                // The offline-source marker is written before the sections with apply, so it is
                // saved asynchronously.
                sdkSharedPref?.edit()?.putBoolean("OT_CMP_DATA_FROM_OFFLINE_SOURCE", true)?.apply()
                OTLogger.d("", 3, "Data marked as from offline source")

                // Each section is stripped of its storage keys and consent string and then saved
                // in order: banner, preference center, vendor list.
                val bannerDataJSON = json.optJSONObject("bannerData")
                if (!net.sydalor.android.ct0.d.o(bannerDataJSON)) {
                    stripSensitiveKeys(bannerDataJSON)
                    otSharedPreferenceUtils.i(bannerDataJSON.toString(), otPublishersHeadlessSDK)
                }

                val preferenceCenterDataJSON = json.optJSONObject("preferenceCenterData")
                if (!net.sydalor.android.ct0.d.o(preferenceCenterDataJSON)) {
                    stripSensitiveKeys(preferenceCenterDataJSON)
                    otSharedPreferenceUtils.t(preferenceCenterDataJSON.toString(), otPublishersHeadlessSDK)
                }

                val vendorListDataJSON = json.optJSONObject("vendorListData")
                if (!net.sydalor.android.ct0.d.o(vendorListDataJSON)) {
                    stripSensitiveKeys(vendorListDataJSON)
                    otSharedPreferenceUtils.w(vendorListDataJSON.toString(), otPublishersHeadlessSDK)
                }

                // The active profile is resolved again, the same way as above, to pick the file
                // that receives the fetch-required flag.
                val defaultUserPreferences2 = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                var sharedPreferenceForMultiProfileSDK: SharedPreferences? = defaultUserPreferences2
                var sharedPreferenceForaMultiProfile0: SharedPreferences? = null
                var sharedPreferenceForLegacyProfile0: SharedPreferences? = null
                var activeAppProfileFlag0 = false

                val multiProfileCheck0 = net.sydalor.android.e20.d.c
                if (multiProfileCheck0 && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                        false,
                        (if (multiProfileCheck0) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = defaultUserPreferences2.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.d("", 3, "activeprofileId = $profileId")
                    sharedPreferenceForaMultiProfile0 = com.lansano.otpublishers.headless.Internal.Preferences.a(
                        context, defaultUserPreferences2, profileId, 0
                    )
                    activeAppProfileFlag0 = true
                } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                        false,
                        (if (net.sydalor.android.e20.d.c) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = defaultUserPreferences2.getString("OT_ACTIVE_PROFILE_ID", "")
                    sharedPreferenceForLegacyProfile0 = com.lansano.otpublishers.headless.Internal.Preferences.a(
                        context, defaultUserPreferences2, profileId, 1
                    )
                    activeAppProfileFlag0 = true
                }

                if (net.sydalor.android.e20.d.c && activeAppProfileFlag0) {
                    sharedPreferenceForMultiProfileSDK = sharedPreferenceForaMultiProfile0
                } else if (activeAppProfileFlag0) {
                    sharedPreferenceForMultiProfileSDK = sharedPreferenceForLegacyProfile0
                }
                // OT_CMP_PC_DATA_FETCH_REQUIRED is set to false in the resolved profile file
                // through k6.k.u.
                net.sydalor.android.k6.k.u(
                    sharedPreferenceForMultiProfileSDK,
                    "OT_CMP_PC_DATA_FETCH_REQUIRED",
                    false
                )
                return
            }

            // Legacy path: the otData section is optional and, when present, must be a JSON object
            // or getJSONObject throws JSONException.
            val otData: JSONObject? = if (jsonFilesData.has("otData")) {
                jsonFilesData.getJSONObject("otData")
            } else {
                null
            }
            val oTPCFile: JSONObject?
            val gCVFile: JSONObject?
            if (jsonFilesData.has("vendorListData")) {
                // Two files come out of vendorListData, the preference center file under its key
                // and the googleData object; both are null when vendorListData is absent.
                val vlJsonData = jsonFilesData.getJSONObject("vendorListData")
                oTPCFile = if (vlJsonData.has("")) vlJsonData.getJSONObject("") else null
                gCVFile = if (vlJsonData.has("googleData")) vlJsonData.getJSONObject("googleData") else null
            } else {
                oTPCFile = null
                gCVFile = null
            }

            val sdkSharedPref = if (net.sydalor.android.e20.d.c) {
                com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
            } else {
                com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)
            }
            // When no active profile id is stored, the generic identifier is used instead, first
            // created as a random UUID and stored if it is blank too.
            if (com.lansano.otpublishers.headless.Internal.a.q(sdkSharedPref.l().getString("OT_ACTIVE_PROFILE_ID", ""))) {
                var genericProfileIdentifier: String? =
                    sdkSharedPref.l().getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
                if (com.lansano.otpublishers.headless.Internal.a.q(genericProfileIdentifier)) {
                    genericProfileIdentifier = UUID.randomUUID().toString()
                    net.sydalor.android.cr0.a.i(
                        sdkSharedPref,
                        "OT_GENERIC_PROFILE_IDENTIFIER",
                        genericProfileIdentifier
                    )
                }
                // The id is lowercased with Locale.US before saving, so a stored identifier in any
                // case is saved in lowercase.
                sdkSharedPref.l().edit()
                    .putString("OT_ACTIVE_PROFILE_ID", genericProfileIdentifier!!.lowercase(Locale.US))
                    .apply()
            }

            // Each file is passed on only when present: otData to Network.h, the preference center
            // file to Helper.e and googleData to Helper.d.c.
            if (otData != null) {
                com.lansano.otpublishers.headless.Internal.Network.h(context)
                    .h(null, otData.toString(), null, null, otPublishersHeadlessSDK, false)
            }
            if (oTPCFile != null) {
                com.lansano.otpublishers.headless.Internal.Helper.e(context, 0.toByte())
                    .h(context, oTPCFile.toString())
            }
            if (gCVFile != null) {
                com.lansano.otpublishers.headless.Internal.Helper.d.c(context, gCVFile.toString())
            }
        }

        /**
         * Removes entries from the storageKeys object and drops otConsentString.
         */
        @JvmStatic
        fun stripSensitiveKeys(jsonData: JSONObject) {
            // Edits jsonData in place; a missing or non-object storageKeys entry is skipped.
            jsonData.optJSONObject("storageKeys")?.apply {
                remove("")
                remove("")
                remove("")
            }
            // otConsentString is dropped whatever type its value has.
            if (jsonData.has("otConsentString")) {
                jsonData.remove("otConsentString")
            }
        }

        /**
         * Whether offline data loading is enabled, read from the active profile's preferences.
         */
        @JvmStatic
        fun isOfflineDataEnabled(context: Context): Boolean {
            // With e20.d.c set, the answer comes straight from e20.d.Q.
            if (net.sydalor.android.e20.d.c) {
                return net.sydalor.android.e20.d.Q(context)
            }
            val sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var sharedPreferencesForAPV: SharedPreferences? = sharedPreferences
            var sharedPreferencesForaMultiProfile: SharedPreferences? = null
            var sharedPreferencesForLegacyProfile: SharedPreferences? = null
            var activeAppProfileFlag = false

            val multiProfileCheck = net.sydalor.android.e20.d.c
            // Resolves the active profile file the same way restoreOfflineData does, with mode 0
            // in the first branch and 1 in the second.
            if (multiProfileCheck && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (multiProfileCheck) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("", 3, "activeprofileId = $profileId")
                sharedPreferencesForaMultiProfile = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    context, sharedPreferences, profileId, 0
                )
                activeAppProfileFlag = true
            } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (net.sydalor.android.e20.d.c) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                sharedPreferencesForLegacyProfile = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    context, sharedPreferences, profileId, 1
                )
                activeAppProfileFlag = true
            }

            val sharedPreferencesForOfflineData = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            val offlineProfileCheck = net.sydalor.android.e20.d.c
            // This block calls Helper.a.z with a profile preferences name built from the active
            // profile id, falling back to profileHelper.p() when q finds no key for that id.
            if (offlineProfileCheck && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (offlineProfileCheck) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPreferencesForOfflineData.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = com.lansano.otpublishers.headless.Internal.Helper.a.l(
                    "activeprofileId = ", 3, profileId, "", "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                )
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a(context)
                val profileKey = profileHelper.q(profileId)
                com.lansano.otpublishers.headless.Internal.Helper.a.z(
                    builder, profileKey ?: profileHelper.p(), context, 0, sharedPreferencesForOfflineData
                )
            } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (net.sydalor.android.e20.d.c) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPreferencesForOfflineData.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a(context)
                val profileKey = profileHelper.q(profileId)
                com.lansano.otpublishers.headless.Internal.Helper.a.z(
                    builder, profileKey ?: profileHelper.p(), context, 0, sharedPreferencesForOfflineData
                )
            }

            if (net.sydalor.android.e20.d.c && activeAppProfileFlag) {
                sharedPreferencesForAPV = sharedPreferencesForaMultiProfile
            } else if (activeAppProfileFlag) {
                sharedPreferencesForAPV = sharedPreferencesForLegacyProfile
            }

            // Returns OTT_LOAD_OFFLINE_DATA from the resolved file, false when the key is absent.
            return sharedPreferencesForAPV!!.getBoolean("OTT_LOAD_OFFLINE_DATA", false)
        }

        @JvmStatic
        fun addBias(tensor: a, bias: a) {
            if (!net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                try {
                    // Adds bias[third] to every element in place, so the bias runs along the last
                    // dimension: for shape (1, 2, 3) and bias 1, 2, 3, each row of three gains 1,
                    // 2 and 3.
                    val shape = tensor.a
                    val dim0 = shape[0]
                    val dim1 = shape[1]
                    val dim2 = shape[2]
                    val data = tensor.c
                    val biasData = bias.c
                    for (first in 0 until dim0) {
                        for (second in 0 until dim1) {
                            for (third in 0 until dim2) {
                                val index = DataClassHelpers.flatIndex(second, dim2, first * dim1 * dim2, third)
                                data[index] = data[index] + biasData[third]
                            }
                        }
                    }
                } catch (e: Throwable) {
                    net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                    return
                }
            }
        }

        /**
         * Reads the offline data flag from the active profile's preferences.
         */
        @JvmStatic
        fun hasOfflineDataFlag(context: Context): Boolean {
            // With e20.d.c set, the flag read is OT_CMP_OFFLINE_DATA_FLAG from the active profile
            // file; otherwise it is OTT_OFFLINE_DATA_SET_FLAG.
            if (net.sydalor.android.e20.d.c) {
                val sharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                var sharedPreferencesForAPV: SharedPreferences? = sharedPreferences
                var sharedPreferencesForaMultiProfile: SharedPreferences? = null
                var sharedPreferencesForLegacyProfile: SharedPreferences? = null
                var activeAppProfileFlag = false

                val multiProfileCheck = net.sydalor.android.e20.d.c
                if (multiProfileCheck && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                        false,
                        (if (multiProfileCheck) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.d("", 3, "activeprofileId = $profileId")
                    sharedPreferencesForaMultiProfile = com.lansano.otpublishers.headless.Internal.Preferences.a(
                        context, sharedPreferences, profileId, 0
                    )
                    activeAppProfileFlag = true
                } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                        false,
                        (if (net.sydalor.android.e20.d.c) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                        else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    sharedPreferencesForLegacyProfile = com.lansano.otpublishers.headless.Internal.Preferences.a(
                        context, sharedPreferences, profileId, 1
                    )
                    activeAppProfileFlag = true
                }

                if (net.sydalor.android.e20.d.c && activeAppProfileFlag) {
                    sharedPreferencesForAPV = sharedPreferencesForaMultiProfile
                } else if (activeAppProfileFlag) {
                    sharedPreferencesForAPV = sharedPreferencesForLegacyProfile
                }

                return sharedPreferencesForAPV!!.getBoolean("OT_CMP_OFFLINE_DATA_FLAG", false)
            }

            // Without e20.d.c, the profile resolution repeats isOfflineDataEnabled's steps before
            // reading this method's own key.
            val sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var sharedPreferencesForAPV: SharedPreferences? = sharedPreferences
            var sharedPreferencesForaMultiProfile: SharedPreferences? = null
            var sharedPreferencesForLegacyProfile: SharedPreferences? = null
            var activeAppProfileFlag = false

            val multiProfileCheck = net.sydalor.android.e20.d.c
            if (multiProfileCheck && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (multiProfileCheck) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("", 3, "activeprofileId = $profileId")
                sharedPreferencesForaMultiProfile = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    context, sharedPreferences, profileId, 0
                )
                activeAppProfileFlag = true
            } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (net.sydalor.android.e20.d.c) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                sharedPreferencesForLegacyProfile = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    context, sharedPreferences, profileId, 1
                )
                activeAppProfileFlag = true
            }

            val sharedPreferencesForOfflineData = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            val offlineProfileCheck = net.sydalor.android.e20.d.c
            if (offlineProfileCheck && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (offlineProfileCheck) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPreferencesForOfflineData.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = com.lansano.otpublishers.headless.Internal.Helper.a.l(
                    "activeprofileId = ", 3, profileId, "", "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                )
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a(context)
                val profileKey = profileHelper.q(profileId)
                com.lansano.otpublishers.headless.Internal.Helper.a.z(
                    builder, profileKey ?: profileHelper.p(), context, 0, sharedPreferencesForOfflineData
                )
            } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (net.sydalor.android.e20.d.c) com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    else com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = sharedPreferencesForOfflineData.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a(context)
                val profileKey = profileHelper.q(profileId)
                com.lansano.otpublishers.headless.Internal.Helper.a.z(
                    builder, profileKey ?: profileHelper.p(), context, 0, sharedPreferencesForOfflineData
                )
            }

            if (net.sydalor.android.e20.d.c && activeAppProfileFlag) {
                sharedPreferencesForAPV = sharedPreferencesForaMultiProfile
            } else if (activeAppProfileFlag) {
                sharedPreferencesForAPV = sharedPreferencesForLegacyProfile
            }

            // Returns false when the key is absent from the resolved file.
            return sharedPreferencesForAPV!!.getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false)
        }

        /** Element type of a collection type, or Object when it cannot be resolved. */
        @JvmStatic
        fun getCollectionElementType(context: Type): Type {
            if (!Collection::class.java.isAssignableFrom(Collection::class.java)) {
                throw IllegalArgumentException()
            }
            // pl0.d.d and pl0.d.i resolve context against Collection, with a fresh LinkedHashSet
            // passed in for the resolution.
            var collectionType = net.sydalor.android.pl0.d.i(
                context, Collection::class.java,
                net.sydalor.android.pl0.d.d(context, Collection::class.java, Collection::class.java), LinkedHashSet()
            )
            // A wildcard result is narrowed to its first upper bound before the argument check.
            if (collectionType is WildcardType) {
                collectionType = collectionType.upperBounds[0]
            }
            // For a resolved Collection<String> the first type argument, String, is returned; a
            // raw result falls through to Object.
            if (collectionType is ParameterizedType) {
                return collectionType.actualTypeArguments[0]
            }
            return Any::class.java
        }

        /** Concatenates 2D tensors along their second dimension. */
        @JvmStatic
        fun concatenate(tensors: Array<a>): a? {
            if (net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                return null
            }
            try {
                // The row count is taken from the first tensor only; an empty array throws here
                // and the catch returns null.
                val rows = tensors[0].a[0]
                val count = tensors.size
                var totalCols = 0
                for (index in 0 until count) {
                    totalCols += tensors[index].a[1]
                }
                // Concatenating a 2x3 and a 2x2 tensor gives a 2x5 result.
                val output = a(intArrayOf(rows, totalCols))
                val outData = output.c
                for (row in 0 until rows) {
                    var offset = row * totalCols
                    for (tensor in tensors) {
                        val data = tensor.c
                        val cols = tensor.a[1]
                        // Each source row is copied whole into the output row after the previous
                        // tensors' columns: in the 2x5 example, row 1 takes the first tensor's row
                        // at 5 to 7 and the second's at 8 to 9.
                        System.arraycopy(data, row * cols, outData, offset, cols)
                        offset += cols
                    }
                }
                return output
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun conv1D(input: a, weight: a): a? {
            if (net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                return null
            }
            try {
                // By how they are indexed, input is (batch, rows, inChannels) and weight is
                // (kernelSize, inChannels, outChannels); no bias is added and no padding is
                // applied.
                val inputShape = input.a
                val batch = inputShape[0]
                val rows = inputShape[1]
                val inChannels = inputShape[2]
                val weightShape = weight.a
                val kernelSize = weightShape[0]
                // A kernel of 3 over 128 rows gives 126 output rows, one per full window.
                val outRows = rows - kernelSize + 1
                val outChannels = weightShape[2]
                val output = a(intArrayOf(batch, outRows, outChannels))
                val inData = input.c
                val outData = output.c
                val kernel = weight.c
                for (sample in 0 until batch) {
                    for (channel in 0 until outChannels) {
                        for (row in 0 until outRows) {
                            var sum = 0.0f
                            for (step in 0 until kernelSize) {
                                for (inChannel in 0 until inChannels) {
                                    // The sum runs over the kernel window and every input channel:
                                    // input row row + step of the current sample times the weight
                                    // for (step, inChannel, channel).
                                    sum = inData[(step + row) * inChannels + rows * inChannels * sample + inChannel] *
                                        kernel[(step * inChannels + inChannel) * outChannels + channel] + sum
                                }
                            }
                            // The result is written once per (sample, row, channel) after the
                            // window sum is complete.
                            outData[DataClassHelpers.flatIndex(row, outChannels, outRows * outChannels * sample, channel)] = sum
                        }
                    }
                }
                return output
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun dense(input: a, weight: a, bias: a): a? {
            if (net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                return null
            }
            try {
                // The column count comes from the bias length, which must match the weight's
                // column count for rows to line up.
                val rows = input.a[0]
                val cols = bias.a[0]
                // A null product from matrixMultiply fails the !! assertion, and the catch turns
                // that into null.
                val output = matrixMultiply(input, weight)!!
                val biasData = bias.c
                val outData = output.c
                for (row in 0 until rows) {
                    for (col in 0 until cols) {
                        val index = row * cols + col
                        // bias[col] is added to every row, so a 2x3 product with bias 1, 2, 3
                        // gains those values in each row.
                        outData[index] = outData[index] + biasData[col]
                    }
                }
                return output
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun embedding(texts: Array<String>, weight: a): a? {
            if (net.sydalor.android.wx.a.b(CookieParser::class.java)) {
                return null
            }
            try {
                val count = texts.size
                // Each text is mapped to exactly 128 positions; embeddingSize is the weight's
                // second dimension.
                val embeddingSize = weight.a[1]
                val output = a(intArrayOf(count, 128, embeddingSize))
                val outData = output.c
                val weightData = weight.c
                for (textIndex in 0 until count) {
                    // h.a_4.d turns the text into token indexes; the first 128 are read, and each
                    // selects one weight row.
                    val tokens = h.a_4.d(texts[textIndex])
                    for (position in 0 until 128) {
                        // Row tokens[position] of weight is copied into place: with embeddingSize
                        // 64, token 7 at position 2 of text 0 copies weight floats 448 to 511 into
                        // output floats 128 to 191.
                        System.arraycopy(
                            weightData, tokens[position] * embeddingSize, outData,
                            embeddingSize * position + embeddingSize * 128 * textIndex, embeddingSize
                        )
                    }
                }
                return output
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun typesEqual(first: Type?, second: Type?): Boolean {
            // Identity covers the same object and two nulls; any other pairing with null falls
            // through to false.
            if (first === second) {
                return true
            }
            if (first is Class<*>) {
                // A Class matches a generic array when the component types match, so String[]
                // equals a GenericArrayType with component String; a non-array class has a null
                // componentType, which gives false.
                if (second is GenericArrayType) {
                    return typesEqual(first.componentType, second.genericComponentType)
                }
                return first == second
            }
            if (first is ParameterizedType) {
                if (second !is ParameterizedType) {
                    return false
                }
                // pl0.b arguments are read from its d_3 field instead of actualTypeArguments.
                val firstArguments = if (first is net.sydalor.android.pl0.b) first.d_3 else first.actualTypeArguments
                val secondArguments = if (second is net.sydalor.android.pl0.b) second.d_3 else second.actualTypeArguments
                // Owner, raw type and arguments must all match; contentEquals compares the
                // arguments with equals, not recursively through typesEqual.
                return typesEqual(first.ownerType, second.ownerType) && first.rawType == second.rawType &&
                    firstArguments.contentEquals(secondArguments)
            }
            if (first is GenericArrayType) {
                if (second is Class<*>) {
                    return typesEqual(second.componentType, first.genericComponentType)
                }
                if (second !is GenericArrayType) {
                    return false
                }
                return typesEqual(first.genericComponentType, second.genericComponentType)
            }
            if (first is WildcardType) {
                if (second !is WildcardType) {
                    return false
                }
                // Wildcards match when both bound arrays are equal element by element, so ?
                // extends Number equals only another ? extends Number.
                return first.upperBounds.contentEquals(second.upperBounds) &&
                    first.lowerBounds.contentEquals(second.lowerBounds)
            }
            if (first is TypeVariable<*>) {
                if (second !is TypeVariable<*>) {
                    return false
                }
                // Type variables match by declaring element identity and name, so T of two
                // different classes is not equal.
                if (first.genericDeclaration === second.genericDeclaration && first.name == second.name) {
                    return true
                }
            }
            return false
        }

        /** Collects frames up to a marker group; a group of type 100 drops the last collected frame. */
        @JvmStatic
        fun trimStackFrames(trace: net.sydalor.android.h4.a): ArrayList<net.sydalor.android.h4.c> {
            val ignoredKeys = intArrayOf()
            val frames = trace.a
            val size = frames.size
            val result = ArrayList<net.sydalor.android.h4.c>()
            var index = 0
            // Walks the frames in order; for keys 5, 7, 100, 9, 1000, the 100 at index 2 sees 1000
            // two positions ahead and the method returns 5, 7.
            while (index < size) {
                val next = index + 1
                val frame = frames[index] as net.sydalor.android.h4.c
                if (!ignoredKeys.contains(frame.a)) {
                    if (frame.a == 100) {
                        val lookAhead = index + 2
                        if (lookAhead < size && (frames[lookAhead] as net.sydalor.android.h4.c).a == 1000) {
                            return result
                        }
                        // Without the marker two ahead, a 100 frame removes the last collected
                        // frame and is not added itself: keys 5, 100, 9 give just 9, and an empty
                        // result stays empty.
                        result.removeLastOrNull()
                    } else {
                        result.add(frame)
                    }
                }
                index = next
            }
            return result
        }

        /** Reshapes a tensor to two dimensions: the first dimension and the product of the rest. */
        @JvmStatic
        fun flatten(tensor: a) {
            val crashing = net.sydalor.android.wx.a.b(CookieParser::class.java)
            try {
                if (!crashing) {
                    val shape = tensor.a
                    // A one-dimensional tensor is left alone; for shape (2, 3, 4) the new shape is
                    // (2, 12).
                    if (1 < shape.size) {
                        val length = shape.size
                        var product = 1
                        for (index in 1 until length) {
                            product *= tensor.a[index]
                        }
                        tensor.a = intArrayOf(shape[0], product)
                        // The data array is replaced by one sized from h.a on the new shape,
                        // min(b, size) floats are copied into it, and b is set to the new size.
                        val size = h.a(tensor.a)
                        val data = FloatArray(size)
                        System.arraycopy(tensor.c, 0, data, 0, Math.min(tensor.b, size))
                        tensor.c = data
                        tensor.b = size
                        return
                    }
                }
                return
            } catch (e: Throwable) {
                net.sydalor.android.wx.a.a(CookieParser::class.java, e)
                return
            }
        }

        /** Reads a value written by [writeEntry] for the given type code. */
        @JvmStatic
        @Throws(IOException::class)
        fun readValue(stream: DataInputStream, type: Byte): Serializable? {
            // Decodes exactly one value and not the key; callers read the key with readUTF
            // afterwards, matching writeEntry's order.
            val code = type.toInt()
            if (code == 0) {
                return null
            }
            if (code == 1) {
                return stream.readBoolean()
            }
            if (code == 2) {
                return stream.readByte()
            }
            if (code == 3) {
                return stream.readInt()
            }
            if (code == 4) {
                return stream.readLong()
            }
            if (code == 5) {
                return stream.readFloat()
            }
            if (code == 6) {
                return stream.readDouble()
            }
            if (code == 7) {
                return stream.readUTF()
            }
            if (code == 8) {
                // Arrays come back as arrays of nullable boxes sized from the count prefix; a
                // negative count throws NegativeArraySizeException.
                val count = stream.readInt()
                val values = arrayOfNulls<Boolean>(count)
                for (index in 0 until count) {
                    values[index] = stream.readBoolean()
                }
                return values
            }
            if (code == 9) {
                val count = stream.readInt()
                val values = arrayOfNulls<Byte>(count)
                for (index in 0 until count) {
                    values[index] = stream.readByte()
                }
                return values
            }
            if (code == 10) {
                val count = stream.readInt()
                val values = arrayOfNulls<Int>(count)
                for (index in 0 until count) {
                    values[index] = stream.readInt()
                }
                return values
            }
            if (code == 11) {
                val count = stream.readInt()
                val values = arrayOfNulls<Long>(count)
                for (index in 0 until count) {
                    values[index] = stream.readLong()
                }
                return values
            }
            if (code == 12) {
                val count = stream.readInt()
                val values = arrayOfNulls<Float>(count)
                for (index in 0 until count) {
                    values[index] = stream.readFloat()
                }
                return values
            }
            if (code == 13) {
                val count = stream.readInt()
                val values = arrayOfNulls<Double>(count)
                for (index in 0 until count) {
                    values[index] = stream.readDouble()
                }
                return values
            }
            // Any code outside 0 to 14, 15 for example, throws IllegalStateException with the code
            // in its message.
            if (code != 14) {
                throw IllegalStateException(net.sydalor.android.k6.k.f(code, "Unsupported type "))
            }
            val count = stream.readInt()
            val values = arrayOfNulls<String>(count)
            for (index in 0 until count) {
                var value: String? = stream.readUTF()
                // String elements that writeEntry wrote from null come back as null, and so does
                // any empty element.
                if (value == "") {
                    value = null
                }
                values[index] = value
            }
            return values
        }

        @JvmStatic
        fun generateCodeChallenge(codeVerifier: String, codeChallengeMethod: CodeChallengeMethod): String {
            // Throws before any hashing when isValidCodeVerifier rejects the verifier.
            if (!isValidCodeVerifier(codeVerifier)) {
                throw FacebookException("Invalid Code Verifier.")
            }
            // PLAIN returns the verifier unchanged; any other method is hashed with SHA-256.
            if (codeChallengeMethod == CodeChallengeMethod.PLAIN) {
                return codeVerifier
            }
            try {
                val bytes = codeVerifier.toByteArray(net.sydalor.android.qt0.c.d)
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(bytes, 0, bytes.size)
                // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so the 32-byte digest becomes
                // 43 characters using - and _ with no trailing =.
                return Base64.encodeToString(digest.digest(), 11)
            } catch (e: Exception) {
                // Any hashing or encoding failure is rethrown wrapped in the same exception type
                // as an invalid verifier.
                throw FacebookException(e)
            }
        }

        @JvmStatic
        fun annotationClass(annotation: Annotation): net.sydalor.android.gr0.d {
            // annotationType gives the annotation's declared interface, not its runtime proxy
            // class, and that interface is passed to toKotlinClass.
            val type = annotation.annotationType()
            return toKotlinClass(type)
        }

        @JvmStatic
        fun toJavaClass(kClass: net.sydalor.android.gr0.d): Class<*> {
            // Reverses toKotlinClass with the same ClassBasedDeclarationContainer cast as
            // toJavaObjectType but without boxing, so int stays int.
            return (kClass as ClassBasedDeclarationContainer).jClass
        }
    }
}
