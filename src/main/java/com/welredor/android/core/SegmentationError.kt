/*
 * Enumerates the error kinds segmentation can report, from query parsing and JSON failures to
 * invalid inputs.
 */
package com.welredor.android.core

internal enum class SegmentationError {
    FailedToParseQueries,

    /**
     * Some JSON error occurred
     */
    Json,
    RuntimeError,
    InvalidEffects,
    InvalidEventArray,
    InvalidExternalStates,
    InvalidUserId,
    InvalidQueryId,
    InvalidUserState,
    InvalidLookalikeModels,
    InvalidThirdPartyData
}
