package net.sydalor.android.eq

import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import net.sydalor.android.registration.RegistrationRepository
import net.sydalor.android.continuations.CookieSessionManager
import net.sydalor.android.tracking.RefreshingLambda
import com.torvalix.app.core.common.models.TermsAccepting
import io.paperdb.Paper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import net.sydalor.android.events.ConnectionEvent
import net.sydalor.android.qo.FeatureFlagValue
import net.sydalor.android.theme.ThemeEvent
import net.sydalor.android.tracking.TransitionStateLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import net.sydalor.android.jwpcontrols.ConnectionChangeLambda
import net.sydalor.android.wrapper.TargetWrapper
import net.sydalor.android.featureflags.FeatureFlags
import net.sydalor.android.networkstate.NetworkSnapshot
import net.sydalor.android.connectivity.OfflineTimestampStore
import net.sydalor.android.logging.LogTree
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.gcp.PreferenceSyncer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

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
        FeatureFlagValue(FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidUserName))
    )

    // Combines the session state and visibility, then the user name flag.
    val uiStateFlow = combine(
        combine(sessionStateFlow, visible, TransitionStateLambda(3, null, 1) as suspend (Boolean?, Boolean) -> ThemeEvent),
        userName,
        RefreshingLambda(3, null, 1)
    )

    /** The header's state that MainActivity draws: the session, the theme and the user name flag. */
    val connectionState: Flow<ThemeEvent> get() = uiStateFlow

    /** Whether the user is signed in; null until the session was first checked. */
    val isProState get() = sessionStateFlow

    /** Whether the privacy terms were accepted, as the device keeps it. */
    @JvmField
    val termsState = TermsState()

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
        // Ad-lite state follows the session; an inactive session also drops the account's AdLite
        // entitlement.
        AdLiteConfig.enabled = sessionActive
        if (!sessionActive) {
            AdLiteConfig.setEnabled(false)
        }

        // Written last so the comparison above sees the previous value, and collectors observe the
        // refreshing value already updated.
        sessionState.value = sessionActive
    }

    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }

    init {
        refresh(true, false)
    }

    /** MainActivity's network callback reports a change of the connection. */
    fun onEvent(event: ConnectionEvent) {
        onConnectionChanged(NetworkSnapshot(event.state))
    }

    /** The sign-in state as the account screens set it (signed out: both false). */
    fun updateSignInState(sessionActive: Boolean, isRefreshing: Boolean) {
        updateSessionState(sessionActive, isRefreshing)
    }

    /**
     * Checks the signed-in account with the account service again and reports the session state;
     * [force] false leaves a state already known as it is, [showLoading] marks the check as a
     * refresh while it runs. A check that fails (offline) keeps the state as it was.
     */
    fun refresh(force: Boolean, showLoading: Boolean) {
        if (!force && sessionState.value != null) return
        refreshing.value = showLoading
        viewModelScope.launch {
            val sessionActive = try {
                withContext(scope) { appConfig.registerUser() }
            } catch (e: Exception) {
                LogTree.error(e)
                sessionState.value ?: false
            }
            updateSessionState(sessionActive, false)
            withContext(scope) { termsState.load() }
        }
    }

    /** The privacy terms' acceptance ("has_done_privacy"); null until it was read. */
    class TermsState {
        @JvmField
        val accepted = MutableStateFlow<Boolean?>(null)

        fun load() {
            accepted.value = try {
                (Paper.book().read<TermsAccepting>("has_done_privacy", TermsAccepting()) ?: TermsAccepting()).wereTermsAccepted()
            } catch (e: Exception) {
                LogTree.warn(e)
                false
            }
        }
    }
}
