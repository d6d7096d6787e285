/*
 * Lists two entry points, each with a fixed lowercase string in value.
 */
package com.torvalix.app.core.analytics.interfaces

enum class AuthEntryPoint(val value: String) {
    SIGN_IN("sign_in"),
    REG_GATE("reg_gate")
}
