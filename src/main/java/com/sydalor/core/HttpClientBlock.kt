package com.sydalor.core

import net.sydalor.android.ap0.h
import net.sydalor.android.gp0.f
import net.sydalor.android.gp0.i0
import net.sydalor.android.hp0.g
import net.sydalor.android.ip0.l

/**
 * Configuration block for the shared HTTP client: installs its plugins.
 */
internal object HttpClientBlock : (h) -> Unit {
    /**
     * Each call installs one plugin with an empty configuration block, so every plugin runs on its
     * defaults.
     */
    override fun invoke(c: h) {
        c.a(g.c) { }
        c.a(l.e) { }
        c.a(i0.d) { }
        c.a(f.b) { }
    }
}
