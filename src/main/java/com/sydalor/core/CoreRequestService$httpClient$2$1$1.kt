/*
 * Configuration block for the ContentNegotiation plugin: it builds a value from JsonConfigBlock,
 * wraps it in converter g, and appends an a entry pairing that converter with content type d.a and
 * the matcher j.b to list b.b.
 */
package com.sydalor.core

import net.sydalor.android.hp0.a
import net.sydalor.android.hp0.b
import net.sydalor.android.hp0.j
import net.sydalor.android.op0.d
import net.sydalor.android.services.g
import net.sydalor.android.ye.s
import net.sydalor.android.yu0.m

internal object ContentNegotiationBlock : Function1<b, Unit> {
    override fun invoke(b: b) {
        val json: m = s.g(JsonConfigBlock)
        val contentType = d.a
        val converter = g(json)
        val matcher: net.sydalor.android.op0.g =
            if (contentType == d.a) j.b else net.sydalor.android.hg.d(contentType, 27)
        b.b.add(a(converter, contentType, matcher))
    }
}
