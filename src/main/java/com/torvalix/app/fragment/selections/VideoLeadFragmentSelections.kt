/*
 * Builds the fields requested for a video lead: headline texts, duration and orientation as
 * unwrapped strings, a required player whose concrete type is chosen through inline fragments, and
 * app playback settings as unwrapped booleans and strings. __player is built before __root and
 * nested under the player field. Unlike the sibling enhancement selections, this root list has no
 * __typename entry.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.helpers.HashUtils
import net.sydalor.android.query.Argument
import net.sydalor.android.query.Field
import net.sydalor.android.query.InlineFragment
import net.sydalor.android.query.TypeWrappers
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.VideoLeadPlayerInterface
import net.sydalor.android.schema.VideoLeadType
import net.sydalor.android.selection.Selection

object VideoLeadFragmentSelections {
    /**
     * This has the same content as the player list in the other selection objects but is a
     * separate private copy, so a change to the supported player types must be made in each copy.
     */
    private val __player: List<Selection> = listOf(
        Field("__typename", TypeWrappers.nonNullScalar(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        InlineFragment("JwVideoPlayer", listOf("JwVideoPlayer"), HashUtils.emptyCondition("possibleTypes", listOf("JwVideoPlayer")), JwVideoPlayerFragmentSelections.__root),
        InlineFragment("YouTubeVideoPlayer", listOf("YouTubeVideoPlayer"), HashUtils.emptyCondition("possibleTypes", listOf("YouTubeVideoPlayer")), YoutubePlayerFragmentSelections.__root)
    )
    val __root: List<Selection> = listOf(
        Field("duration", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("headline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("subHeadline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("orientation", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("player", TypeWrappers.nonNullObject(VideoLeadPlayerInterface.type), emptyList(), run {
            // read only for its class initialisation
            VideoLeadType.videoLeadTypeId
            // The fourth Field parameter is a one-item list holding a default Argument. It is
            // built inside run so that the type id read above happens first.
            listOf(Argument())
        }, __player),
        Field("appAutostart", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
        Field("appPlayerId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("appMuteOnStart", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
        Field("appRemoveAds", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
        Field("appAdOffset", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        Field("appAdScheduleTagAndroid", ScalarTypes.stringType, emptyList(), emptyList(), emptyList())
    )
}
