/*
 * Date display modes, each with a raw string form. Parcel code stores the constant name, not raw.
 */
package com.torvalix.app.core.common.model.page

enum class PageDisplayDate(val raw: String) {
    ALWAYS(raw = "alwaysdisplay"),
    NEVER(raw = "nodisplay"),
    DEFAULT(raw = "default");

    companion object

    val isAlways: Boolean get() = this == ALWAYS
    val isDefault: Boolean get() = this == DEFAULT
    val isNever: Boolean get() = this == NEVER
}
