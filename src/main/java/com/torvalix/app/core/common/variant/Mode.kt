/*
 * Lists three run modes; the empty companion lets extension functions be declared on
 * Mode.Companion.
 */
package com.torvalix.app.core.common.variant

enum class Mode {
    QA,
    UAT,
    PROD,
    ;

    companion object
}
