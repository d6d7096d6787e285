/*
 * Deletes stored errors older than a cut-off derived from the latest configuration, turning
 * exceptions into OtherFailure and a null transaction result into Idle.
 */
package net.sydalor.android.errors

import java.util.Date
import java.util.concurrent.TimeUnit
import net.sydalor.android.config2.ConfigProvider
import net.sydalor.android.maintenance.ErrorRepository
import net.sydalor.android.result.Result
import net.sydalor.android.result.asFailure
import net.sydalor.android.result.success
import net.sydalor.android.rx.first
import net.sydalor.android.store.ConfigStore

internal class ErrorPurger(
    private val errorDao: ErrorRepository,
    private val configProvider: ConfigProvider,
    private val currentTimeFunc: () -> Long
) {
    suspend fun purgeOldErrors(store: ConfigStore): Result<Unit, ErrorPurgeFailure> {
        // Exceptions become OtherFailure via mapFailure, which runs before flatMap, so Idle is
        // never wrapped.
        return Result.catching {
            // Takes the first configuration emitted; e.g. a current time of 1,000,000 ms and j of
            // 600 give cut-off Date(400,000).
            val lastConfig = configProvider.configUpdates.first { true }

            // Errors older than the configured retention (in seconds) are purged
            val cutOffDate = Date(currentTimeFunc() -
                TimeUnit.MILLISECONDS.convert(lastConfig.j, TimeUnit.SECONDS)
            )

            errorDao.runTransaction(
                store,
                cutOffDate,
                lastConfig.h
            )
        }
            .mapFailure(ErrorPurgeFailure::OtherFailure)
            .flatMap { errorPurge ->
                when (errorPurge) {
                    // Only a non-null transaction result counts as success.
                    null -> Idle.asFailure()
                    else -> Unit.success()
                }
            }
    }
}
