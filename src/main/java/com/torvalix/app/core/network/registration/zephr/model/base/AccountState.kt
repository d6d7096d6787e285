/*
 * Serializable account completeness state, whose raw values match the serial names.
 */
package com.torvalix.app.core.network.registration.zephr.model.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AccountState(
    val raw: String,
) {
    /**
     * Each SerialName matches raw, so the JSON values "partial" and "complete" decode to these
     * constants.
     */
    @SerialName("partial")
    PARTIAL("partial"),
    @SerialName("complete")
    COMPLETE("complete")
    ;

    companion object
}
