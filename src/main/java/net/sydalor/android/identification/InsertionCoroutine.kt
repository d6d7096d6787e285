/*
 * Two suspend helpers pass one insertion's id, id space, optional randomization factor and expiry
 * to the store's debug action recorder, and they differ only in the result they report.
 */
package net.sydalor.android.identification

import com.welredor.android.debug.Identification.InsertionResult
import java.util.Date

/**
 * Reports AlreadyExpired; a null randomizationFactor is passed to record as it is.
 */
internal suspend fun insertAlreadyExpired(
    store: IdentificationStore,
    id: String,
    idSpace: String,
    randomizationFactor: Int?,
    expiresAt: Date
) {
    store.debugAction.record(
        id,
        idSpace,
        randomizationFactor,
        expiresAt,
        InsertionResult.AlreadyExpired
    )
}

internal suspend fun insertSuccess(
    store: IdentificationStore,
    id: String,
    idSpace: String,
    randomizationFactor: Int?,
    expiresAt: Date
) {
    store.debugAction.record(
        id,
        idSpace,
        randomizationFactor,
        expiresAt,
        InsertionResult.Success
    )
}
