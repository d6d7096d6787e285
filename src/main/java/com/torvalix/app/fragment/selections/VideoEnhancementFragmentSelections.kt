/*
 * Builds, as a fixed tree of selection objects, the fields requested for a video enhancement: its
 * type name, three strings not wrapped as non-null, a required player and a required thumbnail.
 * The player and thumbnail sublists are built first and then nested into __root. Their inline
 * fragments read the root lists of the player and image selection objects, so reading __root also
 * initialises those objects.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.helpers.HashUtils
import net.sydalor.android.query.Argument
import net.sydalor.android.query.Field
import net.sydalor.android.query.InlineFragment
import net.sydalor.android.query.TypeWrappers
import net.sydalor.android.schema.ImageType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.VideoEnhancementType
import net.sydalor.android.schema.VideoPlayerInterface
import net.sydalor.android.selection.Selection

object VideoEnhancementFragmentSelections {
    /**
     * The concrete player type can vary, so each result carries __typename and only the matching
     * inline fragment applies: a JwVideoPlayer result gets the JwVideoPlayerFragmentSelections
     * fields, and a YouTubeVideoPlayer result gets the YoutubePlayerFragmentSelections fields.
     */
    private val __player: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("JwVideoPlayer", listOf("JwVideoPlayer"), HashUtils.emptyCondition("possibleTypes", listOf("JwVideoPlayer")), JwVideoPlayerFragmentSelections.__root),
        InlineFragment("YouTubeVideoPlayer", listOf("YouTubeVideoPlayer"), HashUtils.emptyCondition("possibleTypes", listOf("YouTubeVideoPlayer")), YoutubePlayerFragmentSelections.__root)
    )
    private val __thumbnail: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("Image", listOf("Image"), HashUtils.emptyCondition("possibleTypes", listOf("Image")), ImageFragmentSelections.__root)
    )
    /**
     * Must stay below __player and __thumbnail, because object properties initialise in textual
     * order; moved above them, it would nest lists that are still null.
     */
    val __root: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        Field("anchorId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("description", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("title", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("player", TypeWrappers.nonNullObject(VideoPlayerInterface.type), emptyList(), run {
            // read only for its class initialisation
            VideoEnhancementType.videoEnhancementTypeId
            listOf(Argument())
        }, __player),
        Field("thumbnail", TypeWrappers.nonNullObject(ImageType.imageDescriptor), emptyList(), HashUtils.emptyArguments("selections", __thumbnail), __thumbnail)
    )
}
