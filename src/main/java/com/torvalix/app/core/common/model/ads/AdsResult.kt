/*
 * The final ad outcome, received or failed, each with its raw string.
 */
package com.torvalix.app.core.common.model.ads

enum class AdsResult(val raw: String) {
    FAILED("failed"),
    RECEIVED("received")
}
