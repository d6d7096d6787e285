package net.sydalor.android.compose6

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.notifications.NotificationSettingsViewModel
import net.sydalor.android.result.QueryStateIdle

/**
 * The notification settings dialog's load effect: reloads the settings each time the dialog opens,
 * and the first time for this view model also starts the push SDK and listens for its answer,
 * turning notifications on when it reports true.
 */
internal class NotificationSettingsLoadEffect(
    private val viewModel: NotificationSettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncSettings()
        if (!viewModel.isInitialized) {
            viewModel.isInitialized = true
            viewModel.oneSignal.initialize()
            OneSignalManager.addOneSignalIdListener { granted: Any? ->
                if (granted as Boolean) {
                    viewModel.setNotificationsEnabled(true)
                }
                Unit
            }
        }
    }
}

/**
 * The notification settings dialog's dismiss effect, run for each new settings state: a sync that
 * fell back to idle after a failure leaves nothing to show, so the dialog is dismissed.
 */
internal class NotificationSettingsDismissEffect(
    private val onDismiss: () -> Unit,
    private val consentState: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (consentState.value === QueryStateIdle) {
            onDismiss()
        }
    }
}
