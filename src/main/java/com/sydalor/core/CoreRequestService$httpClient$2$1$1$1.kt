/*
 * Function object that sets the c and a flags of its argument to true.
 */
package com.sydalor.core

import net.sydalor.android.yu0.e

internal object JsonConfigBlock : Function1<e, Unit> {
    override fun invoke(e: e) {
        e.c = true
        e.a = true
    }
}
