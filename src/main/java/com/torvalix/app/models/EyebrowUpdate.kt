/*
 * Pairs an id with eyebrow text; both are mutable and default to empty strings.
 */
package com.torvalix.app.models

class EyebrowUpdate(
    var id: String = "",
    var eyebrow: String = ""
)
