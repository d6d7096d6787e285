/*
 * Builds the fields requested for a video playlist enhancement: the type name, an unwrapped title,
 * and three required nested objects for player, playlist and thumbnail. Each nested object has its
 * own private list that starts with __typename and holds one inline fragment per possible type.
 * __root links each list twice, once through HashUtils.emptyArguments and once as the field's
 * child selections. The playlist branch reads VideoPlaylistItemFragmentSelections, so initialising
 * this object also initialises that one and, through it, the player and image selections.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.helpers.HashUtils
import net.sydalor.android.query.Field
import net.sydalor.android.query.InlineFragment
import net.sydalor.android.query.TypeWrappers
import net.sydalor.android.schema.ImageType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.VideoPlayerInterface
import net.sydalor.android.schema.VideoPlaylistItemType
import net.sydalor.android.selection.Selection

object VideoPlaylistEnhancementFragmentSelections {
    private val __player: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("JwVideoPlayer", listOf("JwVideoPlayer"), HashUtils.emptyCondition("possibleTypes", listOf("JwVideoPlayer")), JwVideoPlayerFragmentSelections.__root),
        InlineFragment("YouTubeVideoPlayer", listOf("YouTubeVideoPlayer"), HashUtils.emptyCondition("possibleTypes", listOf("YouTubeVideoPlayer")), YoutubePlayerFragmentSelections.__root)
    )
    /**
     * Only VideoPlaylistItem is listed, so a playlist result of any other type gets only its
     * __typename from this selection.
     */
    private val __playlist: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("VideoPlaylistItem", listOf("VideoPlaylistItem"), HashUtils.emptyCondition("possibleTypes", listOf("VideoPlaylistItem")), VideoPlaylistItemFragmentSelections.__root)
    )
    private val __thumbnail: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("Image", listOf("Image"), HashUtils.emptyCondition("possibleTypes", listOf("Image")), ImageFragmentSelections.__root)
    )
    /**
     * Declared last because it reads the three private lists, which would still be null if __root
     * came earlier in the object.
     */
    val __root: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        Field("title", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("player", TypeWrappers.nonNullObject(VideoPlayerInterface.type), emptyList(), HashUtils.emptyArguments("selections", __player), __player),
        Field("playlist", TypeWrappers.nonNullObject(VideoPlaylistItemType.type), emptyList(), HashUtils.emptyArguments("selections", __playlist), __playlist),
        Field("thumbnail", TypeWrappers.nonNullObject(ImageType.imageDescriptor), emptyList(), HashUtils.emptyArguments("selections", __thumbnail), __thumbnail)
    )
}
