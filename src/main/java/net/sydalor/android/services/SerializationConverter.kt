/*
 * Turns body data into typed objects with a kotlinx.serialization Json instance, trying the
 * converters list first and falling back to Json when they give nothing. Both entry points share
 * that list, which is built once per instance. parseBody wraps any failure in its fallback as
 * ktor's JsonConvertException.
 */
package net.sydalor.android.services

import io.ktor.serialization.JsonConvertException
import java.nio.charset.Charset
import kotlinx.serialization.SerializationException
import net.sydalor.android.recovery.k
import net.sydalor.android.recovery.p

class SerializationConverter(
    private val json: kotlinx.serialization.json.Json
) {
    /**
     * Holds one converter per entry of extensionProviders, each built with the same json.
     */
    val converters: ArrayList<net.sydalor.android.up0.i> =
        extensionProviders.mapTo(ArrayList()) { net.sydalor.android.up0.i(json) }


    suspend fun parseBody(charset: Charset, typeInfo: net.sydalor.android.aq0.a, body: p): Any? {
        val decoder = net.sydalor.android.sp0.c(
            net.sydalor.android.bf.l(converters, 1),
            charset,
            typeInfo,
            body,
            1
        )
        val content = kotlinx.coroutines.flow.FlowKt.s(
            decoder,
            net.sydalor.android.sp0.e(body, null, 1)
        )

        // The converter result wins only if the list is non-empty and either content is non-null
        // or body.m() is true. With an empty list the Json fallback always runs.
        if (converters.isNotEmpty() && (content != null || (body as k).m())) return content

        val deserializer = net.sydalor.android.zw.l.D(json.b, typeInfo)
        val packet = (body as k).u()
        try {
            return json.b(net.sydalor.android.w40.u.H(packet, charset), deserializer)
        } catch (cause: Throwable) {
            // Every Throwable, not just serialization errors, is rethrown with the original as its
            // cause and its message after "Illegal input: ".
            throw JsonConvertException("Illegal input: " + cause.message, cause)
        }
    }



    suspend fun parseBodyOrNull(
        requestedType: net.sydalor.android.op0.f,
        charset: Charset,
        typeInfo: net.sydalor.android.aq0.a,
        value: Any?
    ): Any {
        val decoder = net.sydalor.android.av.k(
            net.sydalor.android.bf.l(converters, 1),
            requestedType,
            charset,
            typeInfo,
            value,
            1
        )
        val content = kotlinx.coroutines.flow.FlowKt.s(decoder, net.sydalor.android.dl.h(2, null, 6))

        // A non-null converter result ends the call, and only null falls through to the Json path.
        content?.let { return it }

        val result = try {
            net.sydalor.android.zw.l.D(json.b, typeInfo)
        } catch (cause: SerializationException) {
            net.sydalor.android.zw.l.y(value, json.b)
        }

        return net.sydalor.android.pp0.f(json.c(result, value), net.sydalor.android.p50.b.F(requestedType, charset))
    }
}
