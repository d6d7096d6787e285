package net.sydalor.android.eq

import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import net.sydalor.android.registration.RegistrationRepository
import net.sydalor.android.continuations.CookieSessionManager
import net.sydalor.android.tracking.RefreshingLambda
import net.sydalor.android.tracking.TransitionStateLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import net.sydalor.android.jwpcontrols.ConnectionChangeLambda
import net.sydalor.android.wrapper.TargetWrapper
import net.sydalor.android.mo.FeatureFlags
import net.sydalor.android.networkstate.NetworkSnapshot
import net.sydalor.android.connectivity.OfflineTimestampStore
import net.sydalor.android.logging.LogTree
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.qo.FeatureFlagValue
import net.sydalor.android.gcp.PreferenceSyncer
import net.sydalor.android.v9.ViewModel
import net.sydalor.android.v9.viewModelScope

class SessionViewModel(
    val appConfig: RegistrationRepository,
    val sessionStore: CookieSessionManager,
    val targetWrapper: TargetWrapper,
    val connection: OfflineTimestampStore,
    val gcoPreferencesRepository: PreferenceSyncer,
    val scope: CoroutineDispatcher
) : ViewModel() {
    /**
     * Null means no session state has been reported yet, distinct from an inactive session.
     */
    val sessionState = MutableStateFlow<Boolean?>(null)

    val sessionStateFlow = sessionState.asStateFlow()

    val refreshing = MutableStateFlow(false)

    val refreshingFlow = refreshing.asStateFlow()

    val visible = MutableStateFlow(false)

    val userName = MutableStateFlow(
        FeatureFlagValue(FeatureFlags.getFlag(FirebaseFeatureFlag.AndroidUserName))
    )

    // Combines the session state and visibility, then the user name flag.
    val uiStateFlow = combine(
        combine(sessionStateFlow, visible, TransitionStateLambda(3, null, 1)),
        userName,
        RefreshingLambda(3, null, 1)
    )

    var changed = false
    /**
     * Starts true and is only cleared by completeFirstLoad.
     */
    var firstLoad = true

    fun completeFirstLoad() {
        LogTree.logger.e()
        firstLoad = false
    }

    /**
     * False when no connection state or connection info is present yet, as well as when offline.
     */
    fun hasInternet() = connection.state.value?.connectionState?.hasInternet() == true

    fun onConnectionChanged(data: NetworkSnapshot) {
        viewModelScope.launch(block = ConnectionChangeLambda(this, data, null, 3))
    }

    fun updateSessionState(
        sessionActive: Boolean,
        isRefreshing: Boolean
    ) {
        refreshing.value = isRefreshing
        // Set only on a real transition; it is never cleared here, so it stays true after the
        // first change.
        if (sessionState.value != sessionActive) {
            changed = true
        }
        // Ad-lite state follows the session; an inactive session also raises the ad-lite session
        // flag.
        AdLiteConfig.adLiteEnabled = sessionActive
        if (!sessionActive) {
            AdLiteConfig.adLiteSessionState.value = true
        }

        // Written last so the comparison above sees the previous value, and collectors observe the
        // refreshing value already updated.
        sessionState.value = sessionActive
    }

    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }
}
