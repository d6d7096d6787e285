package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
import net.sydalor.android.schema.o0
import net.sydalor.android.schema.s
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

/**
 * Field list for the JW video player fragment. Every public and private list here begins with a
 * "__typename" entry, and nested lists follow the same pattern, so keep that entry first when
 * editing.
 */
object JwVideoPlayerFragmentSelections {
    /**
     * Nested entries for videoThumbnailImage. They add the Image fragment's entries under a single
     * "Image" type name. That name appears three times and the copies must stay identical.
     */
    private val __videoThumbnailImage: List<e> = listOf(
        k("__typename", m.b(c0.d), emptyList(), emptyList(),
            emptyList()),
        l("Image",
            listOf("Image"),
            f0.e("possibleTypes", listOf("Image")),
            ImageFragmentSelections.__root)
    )

    /**
     * Nested entries for dataLayerObject, built the same way as the thumbnail list but for the
     * "DataLayer" type name and DataLayerFragmentSelections.
     */
    private val __dataLayerObject: List<e> = listOf(
        k("__typename", m.b(c0.d), emptyList(), emptyList(),
            emptyList()),
        l("DataLayer",
            listOf("DataLayer"),
            f0.e("possibleTypes", listOf("DataLayer")),
            DataLayerFragmentSelections.__root)
    )

    /**
     * Top-level entries in a fixed order. The two object-valued fields come last in their groups,
     * and each passes its nested list twice: once under the "selections" key and once as the final
     * argument. Both places must refer to the same list, or the two copies will disagree.
     */
    val __root: List<e> = listOf(
        k("__typename", m.b(c0.d), emptyList(), emptyList(),
            emptyList()),
        k("id", c0.d, emptyList(), emptyList(), emptyList()),
        k("typeId", c0.d, emptyList(), emptyList(), emptyList()),
        k("autoplay", c0.a, emptyList(), emptyList(), emptyList()),
        k("liveVideo", c0.a, emptyList(), emptyList(), emptyList()),
        k("mediaId", c0.d, emptyList(), emptyList(), emptyList()),
        k("muted", c0.a, emptyList(), emptyList(), emptyList()),
        k("playerId", c0.d, emptyList(), emptyList(), emptyList()),
        k("seekSeconds", c0.b, emptyList(), emptyList(), emptyList()),
        k("videoFileType", c0.d, emptyList(), emptyList(), emptyList()),
        k("videoId", c0.d, emptyList(), emptyList(), emptyList()),
        k("videoSourceUrl", c0.d, emptyList(), emptyList(), emptyList()),
        k("videoTitle", c0.d, emptyList(), emptyList(), emptyList()),
        k("videoUuid", c0.d, emptyList(), emptyList(), emptyList()),
        k("closedCaptionsUrl", c0.d, emptyList(), emptyList(),
            emptyList()),
        k("videoThumbnailImage", o0.a, emptyList(), f0.g("selections",
            __videoThumbnailImage), __videoThumbnailImage),
        k("duration", c0.d, emptyList(), emptyList(), emptyList()),
        k("headline", c0.d, emptyList(), emptyList(), emptyList()),
        k("appPlayerId", c0.d, emptyList(), emptyList(), emptyList()),
        k("appAdOffset", c0.d, emptyList(), emptyList(), emptyList()),
        k("appAdScheduleTagAndroid", c0.d, emptyList(), emptyList(),
            emptyList()),
        k("appAutostart", c0.a, emptyList(), emptyList(), emptyList()),
        k("appMuteOnStart", c0.a, emptyList(), emptyList(),
            emptyList()),
        k("appRemoveAds", c0.a, emptyList(), emptyList(), emptyList()),
        k("subHeadline", c0.d, emptyList(), emptyList(), emptyList()),
        k("dataLayerObject", s.a, emptyList(), f0.g("selections",
            __dataLayerObject), __dataLayerObject)
    )
}
