/*
 * The outcome of an ad request with its raw string, where NONE stands for no outcome.
 */
package com.torvalix.app.core.common.model.ads

enum class AdsRequestResult(val raw: String) {
    FAILED("failed"),
    RECEIVED("received"),
    NONE("none")
}
