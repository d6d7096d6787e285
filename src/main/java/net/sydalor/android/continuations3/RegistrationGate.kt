package net.sydalor.android.continuations3

import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import net.sydalor.android.featureflags.FeatureFlags
import net.sydalor.android.registration.RegistrationTrigger

/** The registration gate's state for this process. */
object RegistrationGateState {
    /** Set once the user closed the gate; it is not shown again after that. */
    @JvmField
    val isDismissed = MutableStateFlow(false)
}

internal suspend fun runRegistrationGate(activity: MainActivity, resolver: () -> RegistrationTrigger) {
    // Waits until login state is known; null means not yet resolved, so the gate is never decided
    // on it.
    val isLoggedIn = activity.mainViewModel.isProState.first { it != null }
    val gateDismissed = RegistrationGateState.isDismissed.value
    val enabled = FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidRegistrationGate)
    // The gate is only shown to logged-out users while the feature flag is on.
    if (isLoggedIn != false || gateDismissed || !enabled) {
        activity.continueLaunch()
        return
    }
    // Waits 500 ms before choosing and showing the gate.
    delay(500)
    val source = resolver().contentType
    val gate = when {
        // Matching is case-insensitive and "Quiz" is checked first, so a type containing both
        // words picks the quiz variant.
        source.contains("Quiz", true) -> RegistrationGateVariant.QUIZ
        source.contains("Article", true) -> RegistrationGateVariant.ARTICLE
        else -> RegistrationGateVariant.GENERIC
    }
    activity.selectedNavId = resolver
    activity.registrationGateVariant.value = gate
    // The sign-in sheet opens as the gate, with the variant's source; the held-back callback
    // runs once the user gets through.
    activity.showLoginRegister(gate.registrationSource, activity.pendingCallback)
}
