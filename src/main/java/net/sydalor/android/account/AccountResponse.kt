package net.sydalor.android.account

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The answer of the account endpoint (ZephrApi.fetchAccount): the account's fields under "data".
 */
@Serializable
class AccountResponse(val data: JsonObject)
