/*
 * Assigns the shared CoreSessionManager.cookieStorage to field b of the HttpCookies configuration,
 * so every request from the client uses those cookies.
 */
package com.sydalor.core

import net.sydalor.android.ip0.g

internal object CookiesBlock : Function1<g, Unit> {
    override fun invoke(g: g) {
        g.b = CoreSessionManager.cookieStorage
    }
}
