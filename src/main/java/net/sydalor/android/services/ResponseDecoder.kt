/*
 * Wraps another m, and its j turns an incoming value into content before passing it on. The value
 * is cast to i, and content is built only when both charset and typeInfo.a match a fixed pair.
 * That content comes from an element serializer plus the requested type and charset. In every
 * other case the delegate's j is called with null.
 */
package net.sydalor.android.services

import java.nio.charset.Charset
import net.sydalor.android.debounce.l
import net.sydalor.android.debounce.m
import net.sydalor.android.responsecache.i

class ResponseDecoder(
    private val delegate: m,
    private val requestedType: net.sydalor.android.op0.f,
    private val charset: Charset,
    private val typeInfo: net.sydalor.android.aq0.a,
    private val context: Any?

) : m {
    override suspend fun j(value: Any?) {
        // The cast runs before the charset check, so a value that is not an i throws
        // ClassCastException even where content would have been null.
        val extension = value as i
        // Only values of the l type written in the default charset are streamed through the extension.
        val content: Any? = if (charset == net.sydalor.android.qt0.c.a &&
            typeInfo.a == l::class
        ) {
            val elementTypeInfo = net.sydalor.android.rx0.g.j(typeInfo)
            val serializer = net.sydalor.android.zw.l.D(extension.a.b, elementTypeInfo)
            net.sydalor.android.pp0.a(
                com.lansano.otpublishers.headless.cmp.api.f(extension, context, serializer, charset, null, 19),
                net.sydalor.android.p50.b.F(
                    requestedType,
                    charset
                )
            )
        } else {
            null
        }
        delegate.j(content)
    }
}
