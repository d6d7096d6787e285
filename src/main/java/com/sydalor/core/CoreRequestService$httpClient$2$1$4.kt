/*
 * Default-request block that writes a Content-Type entry, the string form of d.a, through e.a().d1
 * for requests built by the shared client.
 */
package com.sydalor.core

import net.sydalor.android.gp0.e
import net.sydalor.android.op0.d

internal object DefaultRequestBlock : Function1<e, Unit> {
    override fun invoke(e: e) {
        val a = d.a
        e.a().d1("Content-Type", a.toString())
    }
}
