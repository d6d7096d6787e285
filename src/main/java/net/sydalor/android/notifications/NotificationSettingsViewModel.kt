/*
 * Keeps the notification settings screen's state in fields that TopicSubscriptionSync reads and
 * writes. uiState goes from QueryStateLoading to a SuccessResult, or to QueryStateIdle on failure.
 * isEnabled holds the enabled flag, and categories holds the last loaded or patched groups. Both
 * public actions only launch work in viewModelScope, so they return at once and the work is
 * cancelled when the ViewModel is cleared.
 */
package net.sydalor.android.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.sydalor.android.actions.SuspendActionRunner
import net.sydalor.android.alerts.AlertsUiState
import net.sydalor.android.subscription.TopicSubscriptionSync as NotificationCategoriesRepository
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.result.QueryStateLoading
import net.sydalor.android.result.Result

/**
 * Holds the notification settings state: the category subscriptions and
 * whether notifications are enabled.
 */
internal class NotificationSettingsViewModel(
    internal val oneSignal: OneSignalManager,
    internal val notificationCategoriesRepository: NotificationCategoriesRepository,
    internal val analyticsManager: AnalyticsDispatcher,
) : ViewModel() {
    internal var isInitialized = false

    /**
     * Starts as QueryStateLoading before any sync has run, and loadSettings sets it back to that
     * value at the start of each reload.
     */
    internal val uiState = MutableStateFlow<Result>(QueryStateLoading)
    internal val isEnabled = MutableStateFlow(false)
    /**
     * A read-only view of isEnabled for observers, while TopicSubscriptionSync writes through
     * isEnabled itself.
     */
    internal val isEnabledState = isEnabled.asStateFlow()

    /**
     * This placeholder stays until loadSettings stores the repository's categories, and
     * setCategoryEnabled rebuilds from it, so a toggle made before the first load patches an empty
     * list.
     */
    internal var categories = AlertsUiState(true, persistentListOf<Any?>())

    init {
        viewModelScope.launch {
            observeOneSignal(viewModelScope)
        }
    }

    /**
     * Reloads the notification categories and the enabled state.
     *
     * @param id passed on to the categories repository.
     */
    fun syncSettings(id: String? = null) {
        viewModelScope.launch {
            TopicSubscriptionSync(this@NotificationSettingsViewModel, id).sync()
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        // The runner is invoked with the launched coroutine's own scope.
        viewModelScope.launch { SuspendActionRunner(enabled, this@NotificationSettingsViewModel)(this) }
    }
}
