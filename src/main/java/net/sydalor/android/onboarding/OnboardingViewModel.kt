package net.sydalor.android.onboarding

import androidx.lifecycle.ViewModel
import com.torvalix.app.core.common.models.TermsAccepting
import io.paperdb.Paper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The onboarding pages' view model. The privacy policy page keeps the tracking choice itself; this
 * holds whether the reader accepted the terms.
 */
class OnboardingViewModel : ViewModel() {
    val stateFlow = MutableStateFlow(TermsAccepting())

    /** Keeps the acceptance where the main screen reads it at its start ("has_done_privacy"). */
    fun acceptTerms() {
        val accepted = TermsAccepting(true, System.currentTimeMillis())
        Paper.book().write("has_done_privacy", accepted)
        stateFlow.value = accepted
    }
}
