/*
 * Records the outcome of one state synchronisation attempt in two preference slots.
 * processSyncResult always rewrites the last-sent slot with the given query states. On success it
 * also takes b from the response, builds an external state string on a dispatcher backed by an
 * RxJava scheduler, and stores that string paired with a_4. On error it keeps the previous b and
 * leaves the external slot unchanged.
 */
package net.sydalor.android.state2

import com.welredor.android.state.PersistedState
import com.welredor.android.state.api.QueryStateApi
import com.welredor.android.state.api.model.StateResponse
import io.reactivex.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.sydalor.android.config2.ConfigProvider
import net.sydalor.android.hu0.SchedulerCoroutineDispatcher
import net.sydalor.android.metrics.MetricsTracker
import net.sydalor.android.network2.NetworkSource
import net.sydalor.android.queryengine.QueryStatesBase
import net.sydalor.android.result.Result2
import net.sydalor.android.session.DeviceIdProvider
import net.sydalor.android.coroutines.SessionRepository
import net.sydalor.android.storage.PreferenceSlot

public class StateSyncer(
    val lastSentStateRepository: PreferenceSlot<PersistedState>,
    val externalStateRepository: PreferenceSlot<Pair<String, String>>,
    val deviceIdProvider: DeviceIdProvider,
    val configProvider: ConfigProvider,
    val api: QueryStateApi,
    val networkErrorHandler: NetworkSource,
    val metricTracker: MetricsTracker,
    val coroutineDispatcher: CoroutineDispatcher,
    val currentTimeFunction: () -> Long
) {

    public companion object {
        /**
         * The two SessionRepository arguments have separate roles: sessionRepository produces the
         * external state string, and schedulerSource only supplies the scheduler it runs on.
         * Swapping them at a call site still compiles.
         */
        internal suspend fun processSyncResult(
            manager: StateSyncer,
            result: Result2<StateResponse>,
            persistedState: PersistedState,
            queryStates: QueryStatesBase,
            sessionRepository: SessionRepository,
            schedulerSource: SessionRepository
        ) {

            when (result) {
                is Result2.Error -> {
                    // The last-sent slot is written before returning, so the new query states are
                    // recorded even when the request failed.
                    manager.lastSentStateRepository.setValue(
                        PersistedState(persistedState.a_4, persistedState.b, queryStates),
                    )
                    return
                }

                is Result2.Success -> {
                    // This write happens before the external state is computed, so if that step
                    // throws, the slot already holds the response's b.
                    manager.lastSentStateRepository.setValue(
                        PersistedState(
                            persistedState.a_4,
                            result.value.b,
                            queryStates
                        )
                    )

                    val response = result.value
                    val scheduler: Scheduler = schedulerSource.getScheduler()
                    // Builds the external state on the scheduler supplied by the session repository.
                    val externalState: String = withContext(SchedulerCoroutineDispatcher(scheduler)) {
                        sessionRepository.externalStateOf(manager, response)
                    }

                    val externalRepository = manager.externalStateRepository
                    val deviceId = persistedState.a_4
                    externalRepository.setValue(deviceId to externalState)
                }
            }
        }
    }
}
