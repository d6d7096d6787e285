/*
 * Builds, once on first access, fixed lists naming the GraphQL fields this fragment selects, such
 * as autoplay, seekSeconds and videoSourceUrl. The two object-valued fields take their nested
 * shape from private lists. Each private list holds a "__typename" entry and one l entry that
 * hands off to another object's __root, so reading __root here also initializes
 * ImageFragmentSelections and DataLayerFragmentSelections. Kotlin runs these property initializers
 * in the order written, so the private lists must stay above __root.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.o0
import net.sydalor.android.schema.s
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

object JwVideoPlayerFragmentSelections {
    /**
     * This is the nested shape for "videoThumbnailImage". The type name "Image" is written three
     * times: as l's first argument, in its list, and under "possibleTypes". All three must agree.
     * The nested fields come from ImageFragmentSelections.__root and are not listed here.
     */
    private val __videoThumbnailImage: List<e> = listOf(
        k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(),
            emptyList()),
        l("Image",
            listOf("Image"),
            f0.e("possibleTypes", listOf("Image")),
            ImageFragmentSelections.__root)
    )

    /**
     * Follows the same pattern for "DataLayer" and DataLayerFragmentSelections.__root, and is read
     * only by the last entry of __root.
     */
    private val __dataLayerObject: List<e> = listOf(
        k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(),
            emptyList()),
        l("DataLayer",
            listOf("DataLayer"),
            f0.e("possibleTypes", listOf("DataLayer")),
            DataLayerFragmentSelections.__root)
    )

    /**
     * Only "__typename" is wrapped in m.b, and every other scalar goes in bare. The two
     * object-valued entries use o0.a and s.a in place of a ScalarTypes value. Each of them passes
     * its private list twice, once wrapped by f0.g under "selections" and once directly, so
     * editing that private list changes both. seekSeconds is the sole floatType entry.
     */
    val __root: List<e> = listOf(
        k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(),
            emptyList()),
        k("id", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("typeId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("autoplay", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
        k("liveVideo", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
        k("mediaId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("muted", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
        k("playerId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("seekSeconds", ScalarTypes.floatType, emptyList(), emptyList(), emptyList()),
        k("videoFileType", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("videoId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("videoSourceUrl", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("videoTitle", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("videoUuid", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("closedCaptionsUrl", ScalarTypes.stringType, emptyList(), emptyList(),
            emptyList()),
        k("videoThumbnailImage", o0.a, emptyList(), f0.g("selections",
            __videoThumbnailImage), __videoThumbnailImage),
        k("duration", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("headline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("appPlayerId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("appAdOffset", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("appAdScheduleTagAndroid", ScalarTypes.stringType, emptyList(), emptyList(),
            emptyList()),
        k("appAutostart", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
        k("appMuteOnStart", ScalarTypes.booleanType, emptyList(), emptyList(),
            emptyList()),
        k("appRemoveAds", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
        k("subHeadline", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("dataLayerObject", s.a, emptyList(), f0.g("selections",
            __dataLayerObject), __dataLayerObject)
    )
}
