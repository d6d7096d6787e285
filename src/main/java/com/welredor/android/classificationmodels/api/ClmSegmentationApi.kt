package com.welredor.android.classificationmodels.api

import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Interface to the classification model segmentation service.
 */
internal interface ClmSegmentationApi {

    /**
     * Posts the current cohorts to the segmentation endpoint.
     *
     * @param clmSegmentationRequest the request carrying the current cohorts
     *
     * @return The segmentation response.
     */
    @POST("/clm/v1/segment")
    suspend fun getClassificationModelSegments(
        @Body clmSegmentationRequest: ClmSegmentationRequest
    ): ClmSegmentationResponse
}
