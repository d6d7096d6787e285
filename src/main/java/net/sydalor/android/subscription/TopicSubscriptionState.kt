package net.sydalor.android.subscription

import net.sydalor.android.alerts.AlertsUiState

/**
 * The push alert topics as last synced: the news alert groups with each topic's subscription
 * ([newsAlerts]), and whether push alerts are on for the device ([enabled]).
 */
data class TopicSubscriptionState(
    val newsAlerts: AlertsUiState,
    val enabled: Boolean,
)
