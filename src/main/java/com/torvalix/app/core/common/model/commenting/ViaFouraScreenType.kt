/*
 * Builds fragment tags from a screen kind's raw text and a container id.
 */
package com.torvalix.app.core.common.model.commenting

enum class ViaFouraScreenType(val raw: String) {
    COMMENTS("comments"), NEW_COMMENT("new_comment");

    /**
     * NEW_COMMENT with "abc" yields "new_comment-abc"; the id is inserted as given.
     */
    fun toFragmentTag(containerId: String) =
        "$raw-$containerId"
}
