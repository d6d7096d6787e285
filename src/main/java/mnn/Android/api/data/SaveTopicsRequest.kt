/*
 * Bundles tag objects with a map from string keys to integer positions.
 */
package mnn.Android.api.data

import mnn.Android.api.data.story.TagObject

data class SaveTopicsRequest(
    val tagObjs: List<TagObject>,
    val tagPositions: Map<String, Int>
)
