package net.sydalor.android.responsecache

import io.ktor.serialization.JsonConvertException
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.android.channelio.writeFully
import net.sydalor.android.debounce.FlowValue
import net.sydalor.android.recovery.InputChannel
import net.sydalor.android.recovery.OutputChannel
import net.sydalor.android.reflect.TypeInfo
import net.sydalor.android.serialization.JsonFormat
import net.sydalor.android.serializer.ElementSerializer

/**
 * Writes the elements of a flow to an output channel, framed by bytes that are
 * cached per charset, and decodes UTF-8 input that is read as a [Sequence].
 *
 * @param source the format used for decoding
 */
class ContentCache(@JvmField val source: JsonFormat) {
    @JvmField
    val cache = LinkedHashMap<Charset, CacheEntry>()

    suspend fun loadCached(c: FlowValue<*>, serializer: ElementSerializer, charset: Charset, complete: OutputChannel) {
        // The entry for a charset is built on first use and reused by later calls.
        val entry = cache.getOrPut(charset) { CacheEntry(charset) }
        writeFully(complete, entry.prefix)
        // Elements are written between prefix and suffix; if collection throws, the suffix is
        // never written.
        c.collect(LoadContinuation(complete, entry, this, serializer, charset))
        writeFully(complete, entry.suffix)
    }

    suspend fun decode(charset: Charset, typeInfo: TypeInfo, scope: InputChannel): Any? {

        // Only UTF-8 input requested as a Sequence is decoded here; any other charset or type
        // returns null.
        if (charset == Charsets.UTF_8 && typeInfo.type == Sequence::class) {
            try {
                return withContext(
                    Dispatchers.IO,
                    com.lansano.otpublishers.headless.cmp.api.i(scope, typeInfo, source, null, 12)
                )
            } catch (e: Throwable) {
                // Every Throwable, cancellation included, is rethrown as JsonConvertException with
                // the original as its cause.
                throw JsonConvertException("Illegal input: ${e.message}", e)
            }


        }


        return null
    }
}
