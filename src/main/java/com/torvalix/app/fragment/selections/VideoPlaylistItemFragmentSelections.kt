/*
 * Builds the fields requested for one video playlist item: the type name, ten unwrapped strings
 * for text, links, ids, date and duration, and the player, poster image and thumbnail image
 * objects. Each of those three nested objects has its own private list of __typename plus inline
 * fragments, linked into __root both through HashUtils.emptyArguments and as child selections.
 * Unlike in the enhancement selections, the three object fields use the bare schema types without
 * a nonNullObject wrapper, so a result may leave them null.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.helpers.HashUtils
import net.sydalor.android.query.Field
import net.sydalor.android.query.InlineFragment
import net.sydalor.android.query.TypeWrappers
import net.sydalor.android.schema.ImageType
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.VideoPlayerInterface
import net.sydalor.android.selection.Selection

object VideoPlaylistItemFragmentSelections {
    /**
     * Players resolve through the same two inline fragments used elsewhere; a player whose type is
     * neither JwVideoPlayer nor YouTubeVideoPlayer yields only __typename.
     */
    private val __player: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("JwVideoPlayer", listOf("JwVideoPlayer"), HashUtils.emptyCondition("possibleTypes", listOf("JwVideoPlayer")), JwVideoPlayerFragmentSelections.__root),
        InlineFragment("YouTubeVideoPlayer", listOf("YouTubeVideoPlayer"), HashUtils.emptyCondition("possibleTypes", listOf("YouTubeVideoPlayer")), YoutubePlayerFragmentSelections.__root)
    )
    /**
     * The poster and thumbnail lists have identical content but are kept separate, so each image
     * field can be changed on its own.
     */
    private val __posterImage: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("Image", listOf("Image"), HashUtils.emptyCondition("possibleTypes", listOf("Image")), ImageFragmentSelections.__root)
    )
    private val __thumbnailImage: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("Image", listOf("Image"), HashUtils.emptyCondition("possibleTypes", listOf("Image")), ImageFragmentSelections.__root)
    )
    /**
     * Must follow the three private lists, because object property initialisers run top to bottom
     * and would otherwise see null.
     */
    val __root: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        Field("title", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("description", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("target", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("type", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("url", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("closedCaptionsUrl", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("videoSourceUrl", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("contentId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("date", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("duration", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("player", VideoPlayerInterface.type, emptyList(), HashUtils.emptyArguments("selections", __player), __player),
        Field("posterImage", ImageType.imageDescriptor, emptyList(), HashUtils.emptyArguments("selections", __posterImage), __posterImage),
        Field("thumbnailImage", ImageType.imageDescriptor, emptyList(), HashUtils.emptyArguments("selections", __thumbnailImage), __thumbnailImage)
    )
}
