/*
 * Uses the same raw values and tag format as ViaFouraScreenType, so both produce identical tags
 * for the same constant and id.
 */
package com.torvalix.app.core.common.model.commenting

enum class ViaFouraTagPrefix(val raw: String) {
    COMMENTS("comments"), NEW_COMMENT("new_comment");

    fun toFragmentTag(containerId: String) =
        "$raw-$containerId"
}
