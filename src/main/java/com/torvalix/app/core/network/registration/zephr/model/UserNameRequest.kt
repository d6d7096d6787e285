/*
 * Serializable request body that carries only the username field, and Keep stops shrinking from
 * removing the class.
 */
package com.torvalix.app.core.network.registration.zephr.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserNameRequest(
    val username: String,
) {
    companion object
}
