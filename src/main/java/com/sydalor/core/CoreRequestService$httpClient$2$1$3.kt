/*
 * HttpTimeout configuration block that passes 3000 to g0.a and then stores 3000 in the config's a
 * field.
 */
package com.sydalor.core

import net.sydalor.android.gp0.g0

internal object TimeoutBlock : Function1<g0, Unit> {
    override fun invoke(config: g0) {
        val l = 3000L
        g0.a(l)
        config.a = l
    }
}
