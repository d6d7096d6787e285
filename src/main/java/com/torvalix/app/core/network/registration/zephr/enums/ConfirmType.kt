/*
 * Maps each confirmation kind to the path string stored in raw, with helpers that test which kind
 * it is.
 */
package com.torvalix.app.core.network.registration.zephr.enums

enum class ConfirmType(
    val raw: String,
) {

    REGISTER("/myaccount?return=true"), SET_PASSWORD("/login")

    ;
    fun isRegister() = this == REGISTER
    fun isSetPassword() = this == SET_PASSWORD

    companion object
}
