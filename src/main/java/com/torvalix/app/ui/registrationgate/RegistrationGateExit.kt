/*
 * Lists two exit outcomes, BACK and TOP_NEWS, for callers to switch on.
 */
package com.torvalix.app.ui.registrationgate

enum class RegistrationGateExit {
    BACK,
    TOP_NEWS,
}
