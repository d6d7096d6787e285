package net.sydalor.android.alerts;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI state for news alerts.
 */
public final class AlertsUiState {
    public final boolean alertsOn;
    public final net.sydalor.android.ut0.b newsAlertsGroups;

    public AlertsUiState(boolean alertsOn, net.sydalor.android.ut0.b newsAlertsGroups) {
        Intrinsics.checkNotNullParameter(newsAlertsGroups, "newsAlertsGroups");
        this.alertsOn = alertsOn;
        this.newsAlertsGroups = newsAlertsGroups;
    }

    /**
     * Copy helper: bit 1 of i keeps the current alertsOn and bit 2 keeps the current groups. For
     * example, i = 3 returns an equal copy.
     */
    public static AlertsUiState copy(AlertsUiState alertsUiState, boolean z, net.sydalor.android.ut0.b itemList,
                                     int i) {
        if ((i & 1) != 0) {
            z = alertsUiState.alertsOn;
        }
        if ((i & 2) != 0) {
            itemList = alertsUiState.newsAlertsGroups;
        }
        // Throws NullPointerException when alertsUiState is null, even if both mask bits are set.
        alertsUiState.getClass();
        Intrinsics.checkNotNullParameter(itemList, "newsAlertsGroups");
        return new AlertsUiState(z, itemList);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertsUiState)) {
            return false;
        }
        AlertsUiState other2 = (AlertsUiState) other;
        if (this.alertsOn != other2.alertsOn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newsAlertsGroups, other2.newsAlertsGroups)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31 * Boolean.hashCode(alertsOn) + groups hash, so the fields are ordered the same way as
        // in equals.
        return this.newsAlertsGroups.hashCode() + (Boolean.hashCode(this.alertsOn) * 31);
    }

    @Override
    public String toString() {
        return "AlertsUiState(alertsOn=" + this.alertsOn + ", newsAlertsGroups=" + this.newsAlertsGroups + ")";
    }
}
