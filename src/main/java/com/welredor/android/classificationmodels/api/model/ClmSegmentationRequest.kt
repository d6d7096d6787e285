/*
 * Request body that carries the list of cohorts sent for segmentation.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ClmSegmentationRequest(
    val cohorts: List<String>
)
